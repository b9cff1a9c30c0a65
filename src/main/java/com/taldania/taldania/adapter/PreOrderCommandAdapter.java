/*
 * Lists pre-order commands, showing each Command's command_text in the item view of the layout
 * passed to the constructor.
 */
package com.taldania.taldania.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldania.taldania.R;
import com.taldania.taldania.bean.PreOrderBean;

import java.util.List;

public class PreOrderCommandAdapter extends BaseQuickAdapter<PreOrderBean.DataBean.Command, BaseViewHolder> {

    public PreOrderCommandAdapter(int layoutResId, List<PreOrderBean.DataBean.Command> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreOrderBean.DataBean.Command bean) {
        bean.getCommand();
        // Each convert overwrites the item text, so a recycled row never keeps an earlier command.
        helper.setText(R.id.item, bean.getCommand_text());
    }
}
