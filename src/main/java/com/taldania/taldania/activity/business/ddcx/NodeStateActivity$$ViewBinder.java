/*
 * Wires the views of NodeStateActivity's layout to its package-private fields and sends clicks on
 * thirteen of them to the activity's single onViewClicked method, which tells them apart by view
 * id. bind must run after the layout exists. Each findRequiredView looks an id up in source and
 * throws if it is absent, naming the quoted field or method in the message. castView then converts
 * the view to the field's declared type. unbind nulls the same twenty-six fields that bind fills,
 * and the click listeners attached in bind stay on their views.
 */
package com.taldania.taldania.activity.business.ddcx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class NodeStateActivity$$ViewBinder<T extends NodeStateActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The view local is reused. Ids that need both a field and a listener keep the found view in
     * it long enough to attach the listener. Ids that need only a field are found and cast in one
     * expression.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // Every listener here is a DebouncingOnClickListener, which ignores further clicks until
        // it re-enables itself on a posted main-thread runnable. Each one forwards to the same
        // onViewClicked, so a new clickable view also needs its id handled in that switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // header_text forwards to onViewClicked just like header_left; only the view id decides
        // what the click does there.
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These views get a field but no listener; the activity fills them from the order-detail
        // response and toggles their visibility.
        target.num = finder.castView((View) finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.fahuo = finder.castView((View) finder.findRequiredView(source, R.id.fahuo, "field 'fahuo'"), R.id.fahuo, "field 'fahuo'");
        target.fahuonum = finder.castView((View) finder.findRequiredView(source, R.id.fahuonum, "field 'fahuonum'"), R.id.fahuonum, "field 'fahuonum'");
        target.Surplusnum = finder.castView((View) finder.findRequiredView(source, R.id.Surplusnum, "field 'Surplusnum'"), R.id.Surplusnum, "field 'Surplusnum'");
        target.llNum = finder.castView((View) finder.findRequiredView(source, R.id.ll_num, "field 'llNum'"), R.id.ll_num, "field 'llNum'");
        target.Placeanorder = finder.castView((View) finder.findRequiredView(source, R.id.Placeanorder, "field 'Placeanorder'"), R.id.Placeanorder, "field 'Placeanorder'");
        target.factory = finder.castView((View) finder.findRequiredView(source, R.id.factory, "field 'factory'"), R.id.factory, "field 'factory'");
        target.Centralwarehouse = finder.castView((View) finder.findRequiredView(source, R.id.Centralwarehouse, "field 'Centralwarehouse'"), R.id.Centralwarehouse, "field 'Centralwarehouse'");
        target.Regionalstorehouse = finder.castView((View) finder.findRequiredView(source, R.id.Regionalstorehouse, "field 'Regionalstorehouse'"), R.id.Regionalstorehouse, "field 'Regionalstorehouse'");
        target.Arrive = finder.castView((View) finder.findRequiredView(source, R.id.Arrive, "field 'Arrive'"), R.id.Arrive, "field 'Arrive'");
        target.Signin = finder.castView((View) finder.findRequiredView(source, R.id.Signin, "field 'Signin'"), R.id.Signin, "field 'Signin'");
        target.carnum3 = finder.castView((View) finder.findRequiredView(source, R.id.carnum3, "field 'carnum3'"), R.id.carnum3, "field 'carnum3'");
        target.carnum4 = finder.castView((View) finder.findRequiredView(source, R.id.carnum4, "field 'carnum4'"), R.id.carnum4, "field 'carnum4'");
        // node3 and node4 are both stored and clickable. The activity shows or hides them by car
        // count, and a click loads the trace rows for car 0 or car 1.
        view = finder.findRequiredView(source, R.id.node3, "field 'node3' and method 'onViewClicked'");
        target.node3 = finder.castView(view, R.id.node3, "field 'node3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.node4, "field 'node4' and method 'onViewClicked'");
        target.node4 = finder.castView(view, R.id.node4, "field 'node4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The five batch labels are bound from batch1 to batch5. On click, the activity maps label
        // n to batch index n-1 for loading and to n for highlighting.
        view = finder.findRequiredView(source, R.id.batch1, "field 'batch1' and method 'onViewClicked'");
        target.batch1 = finder.castView(view, R.id.batch1, "field 'batch1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.batch2, "field 'batch2' and method 'onViewClicked'");
        target.batch2 = finder.castView(view, R.id.batch2, "field 'batch2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.batch3, "field 'batch3' and method 'onViewClicked'");
        target.batch3 = finder.castView(view, R.id.batch3, "field 'batch3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.batch4, "field 'batch4' and method 'onViewClicked'");
        target.batch4 = finder.castView(view, R.id.batch4, "field 'batch4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.batch5, "field 'batch5' and method 'onViewClicked'");
        target.batch5 = finder.castView(view, R.id.batch5, "field 'batch5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // traceRv only needs its field here; the activity gives it a layout manager in initview
        // and an adapter once the detail response arrives.
        target.traceRv = finder.castView((View) finder.findRequiredView(source, R.id.traceRv, "field 'traceRv'"), R.id.traceRv, "field 'traceRv'");
        target.tips = finder.castView((View) finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
        // tipsfahuo is stored so its visibility and background can follow the response, and it is
        // clickable so the activity can send a shipment reminder.
        view = finder.findRequiredView(source, R.id.tipsfahuo, "field 'tipsfahuo' and method 'onViewClicked'");
        target.tipsfahuo = finder.castView(view, R.id.tipsfahuo, "field 'tipsfahuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // node1, node2 and node5 get a listener but no field, so the description names only the
        // method and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.node1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.node2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.node5, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears exactly the fields bind assigned, in the same order. Any activity code that runs
     * afterwards, such as a late network callback, reads null from these fields.
     */
    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.num = null;
        target.name = null;
        target.fahuo = null;
        target.fahuonum = null;
        target.Surplusnum = null;
        target.llNum = null;
        target.Placeanorder = null;
        target.factory = null;
        target.Centralwarehouse = null;
        target.Regionalstorehouse = null;
        target.Arrive = null;
        target.Signin = null;
        target.carnum3 = null;
        target.carnum4 = null;
        target.node3 = null;
        target.node4 = null;
        target.batch1 = null;
        target.batch2 = null;
        target.batch3 = null;
        target.batch4 = null;
        target.batch5 = null;
        target.traceRv = null;
        target.tips = null;
        target.tipsfahuo = null;
    }
}
