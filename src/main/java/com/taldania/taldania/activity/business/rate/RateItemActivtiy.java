/*
 * Shows a list of rate reports picked by the "rate" intent extra, sets the header title by
 * category, and opens a detail screen for the tapped entry. onCreate reads the extra and the
 * stored "name" preference, fills data, and only then builds the list. Because of that order, the
 * click handler sees the same rateStr and data that produced the rows. Its position checks depend
 * on the order in which entries are added here.
 */
package com.taldania.taldania.activity.business.rate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.business.ceshi.CeShiActivity;
import com.taldania.taldania.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_rate_item)
public class RateItemActivtiy extends BaseTwoActivity {

    TextView headerText;
    RecyclerView recyclerView;

    private String rateStr;
    private List<String> data = new ArrayList<>();
    private String loginname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value that matches none of the three groups leaves data empty and the header text
        // unchanged, so the list shows no rows.
        rateStr = getIntent().getStringExtra("rate");
        loginname = SPUtils.getString(this, "name");
        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
            headerText.setText("客户");
            data.add("承运商及时率（发货）");
            data.add("承运商及时率（退货）");
            data.add("客户签收率");
        } else if (rateStr.equals("carrier") | rateStr.equals("networkAgent")) {
            headerText.setText("承运商");
            data.add("承运商及时率");
        } else if (rateStr.equals("ownLogistCenter") | rateStr.equals("ownLogistArea")) {
            headerText.setText("物流仓");
            data.add("承运商及时率（发货）");
            data.add("承运商及时率（退货）");
            data.add("客户签收率");
            // Only the DE10 login gets this fourth entry, which the click handler maps to position
            // 3.
            if(loginname.equals("DE10")){
                data.add("承运商发货量排行榜");
            }
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        Adapter adapter = new Adapter(R.layout.rate_item_item, data);
        recyclerView.setAdapter(adapter);
        // Positions index data directly. For a customer or warehouse rate, position 2 is the
        // sign-rate entry and opens SignRateActivity. Position 3, which exists only for a
        // warehouse rate with DE10, opens CeShiActivity. Every other tap, including every carrier
        // tap, falls through to RateActivity with the entry text as its title.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
                if (position == 2) {
                    startIntent(SignRateActivity.class, "rate", rateStr, "title", data.get(position));
                    return;
                }
            } else if (rateStr.equals("carrier") | rateStr.equals("networkAgent")) {
            } else if (rateStr.equals("ownLogistCenter") | rateStr.equals("ownLogistArea")) {
                if (position == 2) {
                    startIntent(SignRateActivity.class, "rate", rateStr, "title", data.get(position));
                    return;
                }
                if(position == 3){
                    startIntent(CeShiActivity.class);
                    return;
                }

            }
            // Example: tapping position 0 under "carrier" starts RateActivity with rate "carrier"
            // and that single entry's text as title.
            startIntent(RateActivity.class, "rate", rateStr, "title", data.get(position));
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.header_left) {
            finish();
        }
    }

    class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public Adapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row shows only the report name string from data.
            helper.setText(R.id.text1, item);
        }
    }
}
