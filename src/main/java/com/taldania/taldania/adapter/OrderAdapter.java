/*
 * Shows one cell per role navigation entry, with a count and a name, and sizes each cell to a
 * quarter of the screen width.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldania.taldania.R;
import com.taldania.taldania.bean.NavDataByRoleBean;
import com.liufan.utils.ScreenUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<NavDataByRoleBean.DataBean, BaseViewHolder> {
    private int width;

    public OrderAdapter(int layoutResId, List<NavDataByRoleBean.DataBean> data, Context context) {
        super(layoutResId, data);
        // Screen width is read once, when the adapter is created.
        width = ScreenUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavDataByRoleBean.DataBean bean) {
        ViewGroup.LayoutParams params = helper.getView(R.id.states).getLayoutParams();
        // Integer division gives each states cell a quarter of the stored width, so both 1080 and
        // 1081 give 270.
        params.width = width / 4;
        helper.getView(R.id.states).setLayoutParams(params);
        // Both values are turned into strings by concatenation before they reach the num and state
        // views.
        helper.setText(R.id.num, "" + bean.getCount())
                .setText(R.id.state, "" + bean.getName());
    }
}
