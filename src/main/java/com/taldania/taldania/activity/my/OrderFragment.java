/*
 * Shows one role's navigation data as a horizontal list, fetching it once per fragment instance
 * the first time the fragment is both created and visible to the user. getInstance stores the role
 * string in the arguments, and onViewCreated copies it into args. The lifecycle and visibility
 * callbacks then call load, which sends the request only after the view exists. The network
 * callback builds the adapter and attaches it if the view is still bound. If the view is destroyed
 * and rebuilt later, onViewCreated reattaches the cached adapter without a new request.
 */
package com.taldania.taldania.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.adapter.OrderAdapter;
import com.taldania.taldania.bean.NavDataByRoleBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_order_fragment)
public class OrderFragment extends BaseFragment {
    /**
     * Set by the generated binder and set to null by ButterKnife.unbind in onDestroyView, so it is
     * only usable between those two calls.
     */
    RecyclerView recycleView;
    private String args;
    private OrderAdapter madapter;
    private List<NavDataByRoleBean.DataBean> data;
    /**
     * True from onViewCreated until the first request is sent. It keeps load from firing before
     * args is read and the view is bound.
     */
    private boolean isCreate = false;
    /**
     * Once true, it stays true for the life of this instance, so later visibility changes never
     * send the request again.
     */
    private  boolean isHasLaodOnce=false;

    public static OrderFragment getInstance(String args) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint may arrive before or after onActivityCreated, so both callbacks call
        // load and the last one to find all conditions true sends the request.
        load();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, getView());
        args = getArguments().getString("args");
        isCreate=true;
        // When the view is recreated after data has already arrived, this reattaches the cached
        // adapter, since load will not fetch again.
        if (madapter != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setAdapter(madapter);
        }
    }

    private  void load(){
        // All three conditions must hold. For example, if the hint becomes true before
        // onViewCreated, isCreate is still false and nothing is sent; the call from
        // onActivityCreated then sends it.
        if (isCreate&&getUserVisibleHint()&&!isHasLaodOnce) {
            loadData(args);
            isCreate=false;
            isHasLaodOnce=true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        load();
    }

    private void loadData(String role) {
        getNavDataByRole(role);
    }

    /**
     * 获取对应的数据
     */
    public void getNavDataByRole(String role) {
        // The session cookie is read from shared preferences, and progress and error UI are turned
        // off.
        Appi.getNavDataByRole(getActivity(), role,
                SPUtils.getString(getActivity(), "Cookie"),
                new AppGsonCallback<NavDataByRoleBean>(new RequestModel(getActivity()).setShowProgress(false).setShowError(false)) {
                    @Override
                    public void onResponseOK(NavDataByRoleBean bean, int code) {
                        super.onResponseOK(bean, code);
                        // The list is kept in a field so the adapter can be rebuilt from the same
                        // bean data.
                        data = bean.getData();
                        // The response can arrive after the fragment is detached, so without an
                        // activity no adapter is built.
                        if (getActivity() != null) {
                            madapter = new OrderAdapter(R.layout.order_stats_item, data, getActivity());
                            // The view may have been unbound in the meantime. In that case the
                            // adapter is still cached, and onViewCreated attaches it later.
                            if (recycleView != null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recycleView.setLayoutManager(linearLayoutManager);
                                recycleView.setAdapter(madapter);
                            }
                        }
                    }

                    @Override
                    public void onAfter(int code) {
                        super.onAfter(code);
                    }

                    @Override
                    public void onError(Call call, Exception e, int code) {
                        super.onError(call, e, code);
                        Log.d("onError", e.toString());
                    }

                    @Override
                    public void onResponseOtherCase(NavDataByRoleBean bean, int code) {
                        super.onResponseOtherCase(bean, code);
                        // Any non-OK response whose bean parsed is shown to the user as a toast
                        // with the server's text.
                        if (bean == null) {
                            return;
                        }
                        ToastUtils.s(bean.getText());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void lazyinitData() {

    }

    private void initview() {
    }
}
