/*
 * Fragment that shows a list of evaluations for one key passed in its arguments, loading only when
 * it becomes visible. getInstance stores the key; each visible change rebuilds the layout manager
 * and adapter, and the first one also wires the refresh layout, whose listener fetches the list
 * over the network. The response callback fills the adapter and ends the refresh animation. The
 * inherited isFirst flag and the isRefresh flag are the state shared between these steps.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.adapter.AbnormalityDetailAdapter;
import com.taldania.taldania.bean.EvaluateListBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.view.BigImageActivity;
import com.taldania.taldania.view.StarView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import okhttp3.Call;

/**
 *  全部评价
 */
public class AllEvaluationFragment extends BaseLazyFragment {
    /**
     * Package-private so the generated view binder can assign and clear them.
     */
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<EvaluateListBean.DataBean> mAdapter;
    /**
     * Decides whether a response replaces the adapter contents; the refresh listener sets it to
     * true before each load.
     */
    private boolean isRefresh = true;//刷新
    private String args;
    /**
     * Reassigned on every row bind, so it holds the image adapter of the most recently bound row.
     */
    private AbnormalityDetailAdapter pjAdapter;

    /**
     * Use this factory rather than the constructor; the value stored under "args" is read back in
     * initData.
     */
    public static AllEvaluationFragment getInstance(String args) {
        AllEvaluationFragment fragment = new AllEvaluationFragment();
        // 把参数传过来
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {   //fragment可见时才加载数据
        // Loading happens only on a change to visible, never on becoming hidden.
        if(isVisible){
            initData();//加载数据
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Runs on every visible change: layout manager and adapter are recreated each time, while
     * refresh setup happens once. The adapter must exist before initViews starts the auto refresh,
     * because the response callback writes into mAdapter.
     */
    private void initData() {
        args = getArguments().getString("args");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // isFirst comes from BaseLazyFragment; setting it here keeps the auto refresh and listener
        // registration from repeating on later visits.
        if(!isFirst){
            initViews();
            isFirst = true;
        }
    }

    private void initAdapter() {
        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<EvaluateListBean.DataBean>(R.layout.all_evaluation_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EvaluateListBean.DataBean model, int position) {
                holder.setText(R.id.name,model.getUser_name())
                        .setText(R.id.time,model.getComment_date());
                StarView Star= (StarView) holder.getView(R.id.Star);
                Star.setScore(model.getComment_star());
                // A null or empty comment shows the placeholder text instead of a blank line.
                if(TextUtils.isEmpty(model.getComment_content())){
                    holder.setText(R.id.context,"暂无评价内容");
                }else{
                    holder.setText(R.id.context,model.getComment_content());
                }
                RecyclerView recycleView = (RecyclerView) holder.getView(R.id.brandCoreRecycleView);
                //显示评价图片
                if(model.getImgs()!=null){
                    holder.visible(R.id.brandCoreRecycleView);
                    // Four images per row in the nested grid.
                    recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    pjAdapter = new AbnormalityDetailAdapter(R.layout.abnormalitydetail_item, model.getImgs(), getActivity());
                    recycleView.setAdapter(pjAdapter);
                    // position1 is the tapped image's index inside this row, and the whole row
                    // bean is passed as "pathList2" with type "pingjia".
                    pjAdapter.setOnItemClickListener((adapter, view, position1) -> {
                        Intent intent = new Intent(getActivity(), BigImageActivity.class);
                        intent.putExtra("pathList2", model);
                        intent.putExtra("type", "pingjia");
                        intent.putExtra("posi", position1);
                        startActivity(intent);
                    });
                }else {
                    // Hidden explicitly because recycled holders may still show the grid from an
                    // earlier row.
                    holder.gone(R.id.brandCoreRecycleView);
                }



            }
        });



    }

    /**
     * 刷新等操作
     */
    private void initViews() {
        // No direct load is made here; data is fetched only through the refresh listener.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();//自动刷新
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                isRefresh = true;
                loadData();
            });

        }

    }

    private void loadData() {
        //获取评价列表
        getEvaluateList(args);
    }

    /**
     * Sends the key with the cookie saved in SPUtils and suppresses the progress dialog.
     */
    public void getEvaluateList(String args) {
        Appi.getEvaluateList(
                getActivity(),
                args,
                SPUtils.getString(getActivity(),"Cookie"),
                new AppGsonCallback<EvaluateListBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(EvaluateListBean response, int id) {
                        super.onResponseOK(response, id);

                        List<EvaluateListBean.DataBean> lists = response.getData();
                        // A null data list makes refresh or size() throw; the empty catch drops
                        // the exception silently.
                        try {
                            if (isRefresh) {
                                mAdapter.refresh(lists);
                                // Fewer than 1000 rows is treated as the complete list: 12 rows
                                // ends with no more data, 1000 rows ends with a plain finish.
                                if (lists.size() < 1000)
                                    refreshLayout.finishRefreshWithNoMoreData();
                                else
                                    refreshLayout.finishRefresh();

                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();//隐藏刷新
                            refreshLayout.finishLoadMore();//结束加载更多
                        }
                    }

                    @Override
                    public void onResponseOtherCase(EvaluateListBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        if (refreshLayout != null){
                            // That server message means the waybill has no evaluation yet, so the
                            // layout is marked as having no more data instead of just stopping.
                            if(response.getText().equals("该运单尚未评价")){
                                refreshLayout.finishRefreshWithNoMoreData();
                            }else {
                                refreshLayout.finishRefresh();//隐藏刷新
                                refreshLayout.finishLoadMore();//结束加载更多
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Indicators are stopped before the exception is logged under the
                        // "OkHttpRequest" tag.
                        super.onError(call, e, id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();//隐藏刷新
                            refreshLayout.finishLoadMore();//结束加载更多
                        }
                        Log.e("OkHttpRequest", e.toString());
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        // The base fragment inflates this layout.
        return R.layout.fragment_yjts;
    }
}
