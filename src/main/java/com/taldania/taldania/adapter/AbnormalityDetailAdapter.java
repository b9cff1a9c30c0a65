package com.taldania.taldania.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldania.taldania.R;
import com.taldania.taldania.utils.GlideUtil;

import java.util.List;

/**
 * Grid of picture thumbnails, one per URL.
 */
public class AbnormalityDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;

    public AbnormalityDetailAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        GlideUtil.loadImgTwo((ImageView) helper.getView(R.id.image), url);
    }
}
