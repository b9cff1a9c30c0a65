package com.taldania.taldania.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoFragment;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.MessageTypeByRoleBean;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;

import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * 消息通知 (tab 2): the message types of the member's role with their unread counts. A tap opens
 * the messages of that type. Reloaded whenever the tab is shown, so counts follow what was read.
 */
@InjectLayout(R.layout.fragment_news)
public class FragmentNews extends BaseTwoFragment {
    // Views are bound by FragmentNews$$ViewBinder
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyText;

    private BaseRecyclerAdapter<MessageTypeByRoleBean.DataBean> mAdapter;
    private DBDlInfoManager dbDlInfoManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, getView());
        dbDlInfoManager = new DBDlInfoManager(getActivity());
        initAdapter();
        refreshLayout.setOnRefreshListener(() -> loadData());
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseRecyclerAdapter<MessageTypeByRoleBean.DataBean>(R.layout.fragment_news_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MessageTypeByRoleBean.DataBean model, int position) {
                holder.setText(R.id.name, model.getName());
                int count = model.getUnread_message_count();
                if (count == 0) {
                    holder.gone(R.id.num);
                } else {
                    holder.visible(R.id.num);
                    holder.setText(R.id.num, count >= 100 ? "99+" : count + "");
                }
                if (TextUtils.isEmpty(model.getImg())) {
                    holder.image(R.id.image, R.mipmap.my10);
                } else {
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.image), model.getImg());
                }
                // OrdermessageActivity parses "count" from a String.
                holder.getView(R.id.ll_item).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), OrdermessageActivity.class);
                    intent.putExtra("name", model.getName());
                    intent.putExtra("type", model.getId());
                    intent.putExtra("count", count + "");
                    intent.putExtra("img", model.getImg());
                    startActivity(intent);
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        Appi.getMessageTypeByRole(getActivity(), SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<MessageTypeByRoleBean>(new RequestModel(getActivity()).setShowProgress(false)) {
            @Override
            public void onResponseOK(MessageTypeByRoleBean bean, int id) {
                super.onResponseOK(bean, id);
                List<MessageTypeByRoleBean.DataBean> data = bean.getData();
                mAdapter.refresh(data);
                emptyText.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponseOtherCase(MessageTypeByRoleBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                if (bean == null) {
                    return;
                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("消息类型查询");
                dlInfoBean.setFailedText(bean.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("消息类型查询");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
