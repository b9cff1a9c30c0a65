/*
 * Displays the activity_custom_report_a layout and nothing more: onCreate only calls the
 * superclass and sets that content view.
 */
package com.taldania.taldania.activity.business.report;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taldania.taldania.R;

public class CustomReportAActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_report_a);
    }
}
