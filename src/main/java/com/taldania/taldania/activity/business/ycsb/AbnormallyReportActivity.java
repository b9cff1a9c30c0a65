/*
 * Shows the user's exception reports in pages. The "type" string stored in SPUtils decides the
 * layout: "ownLogistCenter" or "ownLogistArea" get two AbnormallyReportFragment pages, created
 * with "1" and "0", under visible tabs, and any other value gets the single page "1" with the tab
 * bar hidden. Fragments and titles are added in matching order, then handed to MViewAdapter on the
 * ViewPager, and the TabLayout is linked to that pager. The right header text opens
 * AbnormalityOfeportingActivity, and the back arrow finishes the screen.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.taldania.taldania.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_abnormally_report)
public class AbnormallyReportActivity extends BaseTwoActivity {
    TextView headerText;

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView headerRightText;
    /**
     * Filled only in initView, and in the same order as mTitle, so the page at each index is added
     * together with its title.
     */
    List<Fragment> mFragment = new ArrayList<Fragment>();
    private String type;
    List<String> mTitle = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        headerRightText.setVisibility(View.VISIBLE);
        headerRightText.setText("上报异常");
        headerRightText.setTextColor(getResources().getColor(R.color.shape));

        type = SPUtils.getString(c, "type");

            // The single | is a non-short-circuit OR: both equals calls always run, and the result
            // matches ||.
            if (type.equals("ownLogistCenter") | type.equals("ownLogistArea")) {
                headerText.setText("异常上报"); //标题
                tabLayout.setVisibility(View.VISIBLE);
                mFragment.add(AbnormallyReportFragment.getInstance("1"));
                mFragment.add(AbnormallyReportFragment.getInstance("0"));
                mTitle.add("我上报的");
                mTitle.add("通知我的");
            } else {
                tabLayout.setVisibility(View.GONE);
                headerText.setText("我上报的异常"); //标题
                mFragment.add(AbnormallyReportFragment.getInstance("1"));
                mTitle.add("我上报的");
            }

        // MODE_FIXED spreads the one or two tabs across the full width instead of letting them
        // scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter mVpAdapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(mVpAdapter);//给Viewpager设置适配器

        // The tabs are built from the adapter's pages, so this call has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        viewPager.setCurrentItem(0);
        // A limit of 1 keeps one page on each side alive, so with two pages both fragments stay
        // built while the user switches between them.
        viewPager.setOffscreenPageLimit(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_right_text:
                //上报异常
                startIntent(AbnormalityOfeportingActivity.class, "type", "");
                break;
        }
    }
}
