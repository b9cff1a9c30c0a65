/*
 * Shows a fixed header over a pager with two pages, SettlementFragment and JzFragment, plus two
 * tab labels that switch between them. A tap on tvZD or tvMX goes through onViewClicked to setBar,
 * which restyles both labels and moves the pager. A page selected any other way also reaches
 * setBar through the page-change listener, so the label styling follows the current page.
 */
package com.taldania.taldania.activity.business.settlement;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.taldania.taldania.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_settlement_item)
public class SettlementItemActivity extends BaseTwoActivity {
    /**
     * SettlementItemActivity$$ViewBinder assigns these and clears them in unbind, so they cannot
     * be private.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    CustomViewPager Viewpager;
    TextView tvZD;
    TextView tvMX;

    /**
     * The order of the list fixes the indices that setBar uses: 0 is the settlement page and 1 is
     * the JzFragment page.
     */
    List<Fragment> mFragment = new ArrayList<Fragment>();
    List<String> mTitle = new ArrayList<String>();
    private String partnerCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText("运费结算");
        headerLeft.setOnClickListener(v -> finish());

        initViewPager();
    }

    private void initViewPager() {
        // The string passed to each getInstance call is that page's index written as text.
        mFragment.add(SettlementFragment.getInstance("0"));
        mFragment.add(JzFragment.getInstance("1"));

        MViewAdapter adapter = new MViewAdapter(getSupportFragmentManager(), mFragment);
        Viewpager.setAdapter(adapter);
        Viewpager.setScanScroll(false);
        Viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            // When the pager moves on its own, this keeps the label styling in step with it.
            @Override
            public void onPageSelected(int position) {
                setBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Only positions 0 and 1 change anything; any other value leaves the labels and the page as
     * they are. For example, position 1 gives tvMX white text on bg_select_right and tvZD #333333
     * text on bg_normal_left, then shows page 1.
     */
    private void setBar(int position) {
        if (position == 0) {
            tvZD.setTextColor(Color.WHITE);
            tvZD.setBackgroundResource(R.drawable.bg_select_lef);

            tvMX.setTextColor(Color.parseColor("#333333"));
            tvMX.setBackgroundResource(R.drawable.bg_normal_right);
            // When this is reached from onPageSelected, the pager is already on this item.
            Viewpager.setCurrentItem(0);
        } else if (position == 1) {
            tvZD.setTextColor(Color.parseColor("#333333"));
            tvZD.setBackgroundResource(R.drawable.bg_normal_left);

            tvMX.setTextColor(Color.WHITE);
            tvMX.setBackgroundResource(R.drawable.bg_select_right);
            Viewpager.setCurrentItem(1);
        }
    }

    /**
     * Any id other than tv_zd or tv_mx falls through to default and is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zd:
                setBar(0);
                break;
            case R.id.tv_mx:
                setBar(1);
                break;
            default:
                break;
        }
    }
}
