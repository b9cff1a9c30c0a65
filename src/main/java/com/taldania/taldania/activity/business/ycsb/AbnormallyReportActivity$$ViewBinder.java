/*
 * Binds the report screen's title, tab bar, pager and right header text into the target's fields.
 * header_right_text and header_left each get a debounced listener that forwards to
 * target.onViewClicked. unbind clears the four stored fields.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.google.android.material.tabs.TabLayout;

public class AbnormallyReportActivity$$ViewBinder<T extends AbnormallyReportActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( final ButterKnife.Finder finder, final T target,  Object source )
    {
        View view;
        target.headerText = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.header_text, "field 'headerText'" ), R.id.header_text, "field 'headerText'" );
        target.tabLayout = (TabLayout) finder.castView( (View) finder.findRequiredView( source, R.id.tabLayout, "field 'tabLayout'" ), R.id.tabLayout, "field 'tabLayout'" );
        target.viewPager = (ViewPager) finder.castView( (View) finder.findRequiredView( source, R.id.viewpager, "field 'viewPager'" ), R.id.viewpager, "field 'viewPager'" );
        view = (View) finder.findRequiredView( source, R.id.header_right_text, "field 'headerRightText' and method 'onViewClicked'" );
        target.headerRightText = (TextView) finder.castView( view, R.id.header_right_text, "field 'headerRightText'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        // header_left is looked up only so it can get a listener; the target has no field for it,
        // so the description names just the method.
        view = (View) finder.findRequiredView( source, R.id.header_left, "method 'onViewClicked'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
    }

    /**
     * header_left is not cleared here because it was never stored; every listener stays attached
     * to its view.
     */
    @Override
    public void unbind( T target )
    {
        target.headerText = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.headerRightText = null;
    }
}
