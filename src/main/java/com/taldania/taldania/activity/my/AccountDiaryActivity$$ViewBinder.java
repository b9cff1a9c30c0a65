/*
 * Looks up the four views of the login log screen in the given source and stores them in the
 * target activity's fields. It also routes clicks on the left header view to onViewClicked, and
 * unbind later clears those same fields.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class AccountDiaryActivity$$ViewBinder<T extends com.taldania.taldania.activity.my.AccountDiaryActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the layout lacks this id, so every
		// id used here must exist in the activity's layout.
		view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
		target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
		// The debouncing listener drops a click that arrives right after another one, so a double
		// tap calls onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
		target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
		view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
		target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.headerLeft = null;
		target.headerText = null;
		target.refreshLayout = null;
		target.recyclerView = null;
	}
}
