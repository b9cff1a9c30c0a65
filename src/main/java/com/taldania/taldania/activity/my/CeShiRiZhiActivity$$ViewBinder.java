/*
 * Finds the five views of the test failure log screen in the given source and assigns them to the
 * target's fields. This binder attaches no click listeners, so the activity wires headerLeft and
 * headerRightText itself. unbind sets the same five fields back to null.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class CeShiRiZhiActivity$$ViewBinder<T extends com.taldania.taldania.activity.my.CeShiRiZhiActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a layout missing any of these ids makes binding fail with
		// the quoted field description.
		view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
		target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
		view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
		target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
		target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
		view = finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'");
		target.headerRightText = finder.castView(view, R.id.header_right_text, "field 'headerRightText'");
	}

	@Override
	public void unbind(T target) {
		target.headerLeft = null;
		target.headerText = null;
		target.recyclerView = null;
		target.noData = null;
		target.headerRightText = null;
	}
}
