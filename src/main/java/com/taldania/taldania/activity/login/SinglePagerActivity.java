package com.taldania.taldania.activity.login;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.view.MImageGetter;

import liufan.dev.view.annotation.InjectLayout;

/**
 * 隐私政策: shows the single page of the privacy type from Appi.getSinglePage (HTML content with
 * its images). Opened from the login screen and its first-run notice, before any session exists.
 */
@InjectLayout(R.layout.activity_single_pager)
public class SinglePagerActivity extends BaseTwoActivity {
    // Views are bound by SinglePagerActivity$$ViewBinder
    ImageView headerLeft;
    TextView headerText;
    TextView title;
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText(pageName());
        getSinglePage();
    }

    /** Header text of the page. */
    protected String pageName() {
        return "隐私政策";
    }

    /** single_page_type sent to the server. */
    protected String pageType() {
        return "privacy";
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.header_left) {
            finish();
        }
    }

    private void getSinglePage() {
        Appi.getSinglePage(c, SPUtils.getString(c, "Cookie"), pageType(), new AppGsonCallback<SinglePagerInfo>(new RequestModel(c)) {
            @Override
            public void onResponseOK(SinglePagerInfo bean, int id) {
                super.onResponseOK(bean, id);
                SinglePagerInfo.DataBean data = bean.getData();
                title.setText(data.getTitle());
                if (!TextUtils.isEmpty(data.getContent())) {
                    content.setText(Html.fromHtml(data.getContent(), new MImageGetter(content, c), null));
                }
            }
        });
    }
}
