/*
 * Looks up each view the exception-details screen needs in the given source, casts it to its
 * widget type and stores it in the matching field of the target activity; unbind later clears
 * those same fields. ButterKnife puts the description string passed to findRequiredView and
 * castView into the error it raises when an id is missing or a view has the wrong type. Two views,
 * header_left and lxfs, also get a debounced click listener that forwards to target.onViewClicked,
 * which then switches on the clicked view's id. bind has to run before the activity reads any of
 * these fields.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * The generic bound lets this one binder serve AbnormalityDetailsActivity or any subclass, writing
 * straight into its package-private view fields.
 */
public class AbnormalityDetailsActivity$$ViewBinder<T extends AbnormalityDetailsActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( final ButterKnife.Finder finder, final T target,  Object source )
    {
        // Holds the looked-up view only for the two ids that need both a field and a click
        // listener, so the same instance can be cast and then given its listener.
        View view;
        // The description names both the field and the handler, so a missing header_left id
        // produces an error that mentions each of them.
        view = (View) finder.findRequiredView( source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'" );
        target.headerLeft = (ImageView) finder.castView( view, R.id.header_left, "field 'headerLeft'" );
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // finished dispatching, so a fast double tap on the back arrow calls onViewClicked once.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                // target is declared final so this anonymous listener can capture it; the click
                // reaches the activity's own onViewClicked with the tapped view.
                target.onViewClicked( v );
            }
        } );
        // Views with no listener are found and cast in one expression; a missing id throws here
        // and stops the binding of every later field.
        target.headerText = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.header_text, "field 'headerText'" ), R.id.header_text, "field 'headerText'" );
        target.ycdh = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.ycdh, "field 'ycdh'" ), R.id.ycdh, "field 'ycdh'" );
        target.state = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.state, "field 'state'" ), R.id.state, "field 'state'" );
        target.yclx = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.yclx, "field 'yclx'" ), R.id.yclx, "field 'yclx'" );
        target.fshj = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.fshj, "field 'fshj'" ), R.id.fshj, "field 'fshj'" );
        target.fssj = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.fssj, "field 'fssj'" ), R.id.fssj, "field 'fssj'" );
        target.fsdd = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.fsdd, "field 'fsdd'" ), R.id.fsdd, "field 'fsdd'" );
        target.lxr = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.lxr, "field 'lxr'" ), R.id.lxr, "field 'lxr'" );
        // lxfs takes the same two-step path as header_left because it is both a stored field and a
        // click source.
        view = (View) finder.findRequiredView( source, R.id.lxfs, "field 'lxfs' and method 'onViewClicked'" );
        target.lxfs = (TextView) finder.castView( view, R.id.lxfs, "field 'lxfs'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        target.gldjlx = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.gldjlx, "field 'gldjlx'" ), R.id.gldjlx, "field 'gldjlx'" );
        target.gldh = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.gldh, "field 'gldh'" ), R.id.gldh, "field 'gldh'" );
        target.sbnr = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.sbnr, "field 'sbnr'" ), R.id.sbnr, "field 'sbnr'" );
        target.cjr = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.cjr, "field 'cjr'" ), R.id.cjr, "field 'cjr'" );
        target.cjsj = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.cjsj, "field 'cjsj'" ), R.id.cjsj, "field 'cjsj'" );
        target.cyr = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.cyr, "field 'cyr'" ), R.id.cyr, "field 'cyr'" );
        target.cysj = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.cysj, "field 'cysj'" ), R.id.cysj, "field 'cysj'" );
        target.cyjg = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.cyjg, "field 'cyjg'" ), R.id.cyjg, "field 'cyjg'" );
        target.clr = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.clr, "field 'clr'" ), R.id.clr, "field 'clr'" );
        target.clsj = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.clsj, "field 'clsj'" ), R.id.clsj, "field 'clsj'" );
        target.cljg = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.cljg, "field 'cljg'" ), R.id.cljg, "field 'cljg'" );
        // The field name recyclerView differs from its layout id brandCoreRecycleView, so renaming
        // either one means changing both this lookup and its description.
        target.recyclerView = (RecyclerView) finder.castView( (View) finder.findRequiredView( source, R.id.brandCoreRecycleView, "field 'recyclerView'" ), R.id.brandCoreRecycleView, "field 'recyclerView'" );
        // These four LinearLayouts are the rows that the activity shows or hides once the response
        // arrives.
        target.llCy = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_cy, "field 'llCy'" ), R.id.ll_cy, "field 'llCy'" );
        target.llCl = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_cl, "field 'llCl'" ), R.id.ll_cl, "field 'llCl'" );
        target.llGldh = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_gldh, "field 'llGldh'" ), R.id.ll_gldh, "field 'llGldh'" );
        target.llGldjlx = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_gldjlx, "field 'llGldjlx'" ), R.id.ll_gldjlx, "field 'llGldjlx'" );
    }

    /**
     * Only the fields are set back to null; the click listeners attached in bind stay on their
     * views.
     */
    @Override
    public void unbind( T target )
    {
        target.headerLeft = null;
        target.headerText = null;
        target.ycdh = null;
        target.state = null;
        target.yclx = null;
        target.fshj = null;
        target.fssj = null;
        target.fsdd = null;
        target.lxr = null;
        target.lxfs = null;
        target.gldjlx = null;
        target.gldh = null;
        target.sbnr = null;
        target.cjr = null;
        target.cjsj = null;
        target.cyr = null;
        target.cysj = null;
        target.cyjg = null;
        target.clr = null;
        target.clsj = null;
        target.cljg = null;
        target.recyclerView = null;
        target.llCy = null;
        target.llCl = null;
        target.llGldh = null;
        target.llGldjlx = null;
    }
}
