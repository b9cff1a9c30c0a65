/*
 * Screen for the activity_jztag layout that declares the header, four filter rows, a table, a
 * no-data text and a page number text as view fields; onCreate only calls the base class.
 */
package com.taldania.taldania.activity.business.settlement;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.utils.IconFontTextView;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_jztag)
public class JzTagActivity extends BaseTwoActivity {

    /**
     * Package-private so the binder in this package can assign them; each is null until binding
     * runs and again after unbind.
     */
    ImageView headerLeft;
    TextView headerText;
    LinearLayout llShz;
    TextView etshz;
    IconFontTextView clearShz;
    LinearLayout llStartMonth;
    TextView etStartMonth;
    IconFontTextView clearStartMonth;
    LinearLayout llEndMonth;
    TextView etEndMonth;
    IconFontTextView clearEndMonth;
    LinearLayout llClientName;
    TextView etClientName;
    IconFontTextView clearClientName;
    SmartTable smartTable;
    LinearLayout llData;
    TextView noData;
    TextView pageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
