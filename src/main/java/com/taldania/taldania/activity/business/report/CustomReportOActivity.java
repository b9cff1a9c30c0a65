/*
 * Screen that only inflates the activity_custom_report_o layout when created; it has no fields,
 * listeners or data loading of its own.
 */
package com.taldania.taldania.activity.business.report;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taldania.taldania.R;

public class CustomReportOActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_report_o);
    }
}
