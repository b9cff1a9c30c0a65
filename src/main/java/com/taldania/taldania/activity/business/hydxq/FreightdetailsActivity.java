/*
 * Hosts the freight order detail screen. It reads the order id from the launching intent, builds
 * five pages from it and shows them in a pager under a fixed tab strip. Tapping the header's left
 * view closes the screen.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_freightdetails)
public class FreightdetailsActivity extends BaseTwoActivity {

    TextView headerText;
    TabLayout tabLayout;
    ViewPager Viewpager;

    //传递的id
    private String id;

    private Intent intent;

    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        headerText.setText("货运单详情");


        // The id comes from the "id" intent extra and goes to four of the pages; the third page
        // gets the literal "2" instead.
        id = getIntent().getStringExtra("id");
        Log.e("initViewid", id);
        mFragment.add(FreightdetailsFragment.getInstance(id));
        mFragment.add(FreightdetailsTwoFragment.getInstance(id));
        mFragment.add(FreightdetailsFragment.getInstance("2"));
        mFragment.add(AllEvaluationFragment.getInstance(id));
        mFragment.add(ElectronicStubFragment.getInstance(id));

        // Titles are added in the same order as the fragments, so position i in both lists
        // describes the same page.
        mTitle.add("运单详情");
        mTitle.add("异常上报");
        mTitle.add("签收回单");
        mTitle.add("订单评价");
        mTitle.add("电子存根");


        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter adapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        Viewpager.setAdapter(adapter);
        // The pager gets its adapter before the tab strip is linked to it, so the tabs are built
        // from the adapter's pages.
        tabLayout.setupWithViewPager(Viewpager);
        Viewpager.setCurrentItem(0);
        // With five pages, a limit of four keeps every other page alive from any position, so
        // ElectronicStubFragment keeps its view and does not repeat its request when the user
        // swipes away and back.
        Viewpager.setOffscreenPageLimit(4);


    }

    /**
     * Only header_left, which the binder wires here, is handled; a tap on it ends the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }
}
