/*
 * Declares the activity_route_search layout through @InjectLayout and adds nothing to the base
 * class's onCreate.
 */
package com.taldania.taldania.activity.map;

import android.os.Bundle;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_route_search)
public class RouteSearchActivity extends BaseTwoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
