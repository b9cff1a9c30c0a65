package com.taldania.taldania.activity.my;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.login.SinglePagerActivity;

import liufan.dev.view.annotation.InjectLayout;

/**
 * 使用指南: the single page of the user-guide type, shown like the privacy page.
 */
@InjectLayout(R.layout.activity_single_pager)
public class UserGuideActivity extends SinglePagerActivity {

    @Override
    protected String pageName() {
        return "使用指南";
    }

    @Override
    protected String pageType() {
        return "guide";
    }
}
