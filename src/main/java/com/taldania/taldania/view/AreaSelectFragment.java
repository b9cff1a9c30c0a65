/*
 * Shows one level of regions (province, city or district, picked by the "area_type" argument) in a
 * grid inside the pager of the hosting AreaSelectorDialog, and writes the user's pick into that
 * activity. The activity's ids, names, refresh flags and viewPager are the state all pages share.
 * A click clears the lower levels, sets refresh flags and moves the pager on. When the next page
 * becomes visible, it reloads children of the parent id now stored. After each fetch, the
 * highlight is restored from the stored id, and chosen names are posted on EventBus.
 */
package com.taldania.taldania.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoFragment;
import com.taldania.taldania.adapter.AreaSelectAdapter;
import com.taldania.taldania.bean.SysMapBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@InjectLayout(R.layout.area_select_fragment)
public class AreaSelectFragment extends BaseTwoFragment {

    private View view;
    private GridView gridView;
    ProgressBar progressBar;
    /**
     * Set only after onViewCreated, so setUserVisibleHint cannot call loadData before gridView and
     * mAdapter exist.
     */
    private boolean isCreate = false;

    private Integer pos;
    private AreaSelectAdapter mAdapter;

    /**
     * Region code whose children are fetched; empty for the top level.
     */
    private String parent = "";
    private String areaType = "";
    /**
     * Holds the top-level list after its first fetch, so revisiting that page does not fetch it
     * again.
     */
    private List<SysMapBean.DataBean> provinceList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //启用依赖注入
        view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);                // 启用依赖注入
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
        // getArguments() must be non-null here; a missing area_type falls back to the top level
        // "1".
        pos = getArguments().getInt("pos", 0);
        areaType = getArguments().getString("area_type", "1");
        init(view);
        isCreate = true;
    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void init(View view) {
        gridView = view.findViewById(R.id.area);
        if (mAdapter == null) {
            mAdapter = new AreaSelectAdapter(getActivity());
        }
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new Listener());
        loadData();
    }

    private void loadData() {
        // Assumes the host activity is an AreaSelectorDialog; the parent id comes from the page
        // above.
        AreaSelectorDialog activity = (AreaSelectorDialog) getActivity();
        if (areaType.equals("1")) {
            parent = "";
        } else if (areaType.equals("2")) {
            parent = activity.provinceId;
        } else if (areaType.equals("3")) {
            parent = activity.cityId;
        }
        // Only the top level is cached, because city and district lists change with their parent.
        if (areaType.equals("1") && provinceList.size() > 0) {
            mAdapter.setDataSource(provinceList);
        } else {
            // With no province or city chosen yet, nothing is fetched and the grid keeps its
            // current contents.
            if ((areaType.equals("2") && parent.equals(""))
                    || (areaType.equals("3") && parent.equals(""))) {
                // no parent selected yet, nothing to load
            } else {
                getSysMap(parent);
            }
        }
    }

    /**
     * 获取地区
     *
     * @param parent
     */
    private void getSysMap(String parent) {
        // Sends the stored "Cookie" string with the request and hides the progress indicator.
        Appi.getSysMap(getActivity(), SPUtils.getString(getActivity(), "Cookie"), "1", parent,
                new AppGsonCallback<SysMapBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(SysMapBean response, int id) {
                        super.onResponseOK(response, id);
                        // The grid is filled before the null check, so data still shows if the
                        // activity is gone when the reply arrives.
                        mAdapter.setDataSource(response.getData());
                        AreaSelectorDialog activity = (AreaSelectorDialog) getActivity();
                        if (activity == null) {
                            return;
                        }
                        ViewPager viewPager = activity.viewPager;
                        if (areaType.equals("1")) {
                            provinceList = response.getData();
                        } else if (areaType.equals("2")) {
                            // cityRefrsh is true on the first load after a new province is
                            // clicked. If that province has exactly one city, the city is
                            // auto-selected: its code and name are stored, the district is reset
                            // and flagged for reload, the pager jumps to item 2, and the name is
                            // posted. Otherwise the highlight is cleared, so an old index does not
                            // mark the wrong city. The flag is then cleared, so later reloads only
                            // restore.
                            if (activity.cityRefrsh) {
                                if (response.getData().size() == 1) {
                                    mAdapter.setSelection(0);
                                    activity.cityId = response.getData().get(0).getCode();
                                    activity.districtId = "";
                                    activity.cityName = response.getData().get(0).getName();
                                    activity.districtRefrsh = true;
                                    viewPager.setCurrentItem(2);
                                    EventBus.getDefault().post(response.getData().get(0).getName());
                                } else {
                                    mAdapter.setSelection(-1);
                                }
                                activity.cityRefrsh = false;
                            }
                        } else if (areaType.equals("3")) {
                            // After a city change, the district highlight from the old city is
                            // dropped once.
                            if (activity.districtRefrsh) {
                                mAdapter.setSelection(-1);
                                activity.districtRefrsh = false;
                            }
                        }
                        // Only when nothing is highlighted is the stored id matched against the
                        // list. For example, a stored cityId equal to the code of the third item
                        // gives selection 2. With no match, the selection stays -1.
                        if (mAdapter.getSelection() == -1) {
                            if (areaType.equals("1")) {
                                if (!activity.provinceId.equals("")) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        if (response.getData().get(i).getCode().equals(activity.provinceId)) {
                                            mAdapter.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            } else if (areaType.equals("2")) {
                                if (!activity.cityId.equals("")) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        if (response.getData().get(i).getCode().equals(activity.cityId)) {
                                            mAdapter.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            } else if (areaType.equals("3")) {
                                if (!activity.districtId.equals("")) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        if (response.getData().get(i).getCode().equals(activity.districtId)) {
                                            mAdapter.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onResponseOtherCase(SysMapBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        // The response may be null; otherwise the server's text is shown as a
                        // toast.
                        if (response == null) {
                            return;
                        }
                        ToastUtils.s(response.getText());
                    }

                    @Override
                    public void onError(Call call, Exception error, int id) {
                        super.onError(call, error, id);
                        // Network errors are only logged, so the grid keeps its previous data.
                        Log.e("onError", error.toString());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible after creation, so it picks up a parent
        // chosen on an earlier page.
        if (isVisibleToUser && isCreate) {
            loadData();
        }
    }

    class Listener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked item comes from the adapter's current data list.
            SysMapBean.DataBean data = (SysMapBean.DataBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            AreaSelectorDialog activity = (AreaSelectorDialog) getActivity();
            // Picking a province clears the city and district and flags both for refresh. Picking
            // a city clears the district and flags it. Picking a district only stores it.
            if (areaType.equals("1")) {
                activity.provinceId = data.getCode();
                activity.cityId = "";
                activity.districtId = "";
                activity.provinceName = data.getName();
                activity.cityRefrsh = true;
                activity.districtRefrsh = true;
            } else if (areaType.equals("2")) {
                activity.cityId = data.getCode();
                activity.districtId = "";
                activity.cityName = data.getName();
                activity.districtRefrsh = true;
            } else if (areaType.equals("3")) {
                activity.districtId = data.getCode();
                activity.districtName = data.getName();
            }
            ViewPager viewPager = activity.viewPager;
            // The pager moves to the next level after a province or city pick. A district pick
            // stays on its page. The name is posted in every case.
            if (areaType.equals("1")) {
                viewPager.setCurrentItem(1);
            } else if (areaType.equals("2")) {
                viewPager.setCurrentItem(2);
            }
            EventBus.getDefault().post(data.getName());
        }
    }

}
