/*
 * Connects the views of the BusinessCarrierFragment layout to the fragment's fields and sends the
 * clicks of its tiles to the fragment's single onViewClicked handler. bind looks up each id in the
 * source and stores thirteen views on the target. It also attaches a debouncing click listener to
 * the scan and add icons and to twenty-four further ids that have no field. unbind clears only the
 * stored fields. The listeners stay on the views and are released together with the layout.
 */
package com.taldania.taldania.activity.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.taldania.taldania.view.AutoVerticalViewView;
import com.taldania.taldania.view.GradationScrollView;
import com.youth.banner.Banner;

/**
 * T is any BusinessCarrierFragment subclass, and this class writes the fragment's fields directly.
 * Those fields must therefore stay visible within the package; making one private would stop this
 * class from assigning it.
 */
public class BusinessCarrierFragment$$ViewBinder<T extends BusinessCarrierFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each cast or listener attachment uses the
        // view from the lookup just before it, so each lookup and the statements that use it must
        // stay together when entries are added or reordered.
        View view;
        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field in that error. A layout that lacks any of these ids therefore fails at bind time
        // instead of leaving a null field to fail later.
        view = finder.findRequiredView(source, R.id.headimage, "field 'headimage'");
        // castView converts the found view to the type of the field being assigned. A layout
        // element of another class fails here, with the same description in the message.
        target.headimage = finder.castView(view, R.id.headimage, "field 'headimage'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
        target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
        // scan is both stored and clickable, so its description names both the field and the
        // method. The single lookup result serves both the cast and the listener below.
        view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
        target.scan = finder.castView(view, R.id.scan, "field 'scan'");
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another debounced
        // click before the main thread re-enables clicks, so a double tap on bound tiles opens one
        // screen. doClick passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // add follows the same pattern as scan: the view is stored in a field and its clicks are
        // forwarded to onViewClicked.
        view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = finder.castView(view, R.id.add, "field 'add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // The field is homeMarquee while the layout id is homeViewFlipper. Only the R.id value has
        // to match the layout; the quoted name only feeds error messages.
        view = finder.findRequiredView(source, R.id.homeViewFlipper, "field 'homeMarquee'");
        target.homeMarquee = finder.castView(view, R.id.homeViewFlipper, "field 'homeMarquee'");
        view = finder.findRequiredView(source, R.id.ll_zyc, "field 'llZyc'");
        target.llZyc = finder.castView(view, R.id.ll_zyc, "field 'llZyc'");
        view = finder.findRequiredView(source, R.id.ll_kh, "field 'llKh'");
        target.llKh = finder.castView(view, R.id.ll_kh, "field 'llKh'");
        view = finder.findRequiredView(source, R.id.ll_cys, "field 'llCys'");
        target.llCys = finder.castView(view, R.id.ll_cys, "field 'llCys'");
        view = finder.findRequiredView(source, R.id.ll_cys_allacount, "field 'llCysAllAcount'");
        target.llCysAllAcount = finder.castView(view, R.id.ll_cys_allacount, "field 'llCysAllAcount'");
        view = finder.findRequiredView(source, R.id.ll_cys_driver_account, "field 'llCysDriverAcount'");
        target.llCysDriverAcount = finder.castView(view, R.id.ll_cys_driver_account, "field 'llCysDriverAcount'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        // From here on, each id is looked up only to attach a listener. No field holds these
        // views, which is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ddcx_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.yyxd_zys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.hydjj_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.hydqs_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wlgz_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ycsb_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tjbb_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.yjts_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kjcx_zyc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.yyjd_cys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.hydjs_cys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wlgz_cys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ycsb_cys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tjbb_cys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kjcx_cys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ddcx_kh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wlgz_kh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.hydqs_kh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ycsb_kh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tjbb_kh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kjcx_kh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.jsdzd_cys, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The driver variants of the report and query tiles have their own ids. onViewClicked
        // therefore needs a case for each of them next to the regular carrier ids.
        view = finder.findRequiredView(source, R.id.tjbb_cys_driver, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kjcx_cys_driver, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Sets every field that bind wrote back to null, so the fragment keeps no reference to the
     * destroyed layout. Views reached only through listeners need no clearing here.
     */
    @Override
    public void unbind(T target) {
        target.headimage = null;
        target.name = null;
        target.tvReceive = null;
        target.scan = null;
        target.add = null;
        target.scrollView = null;
        target.homeMarquee = null;
        target.llZyc = null;
        target.llKh = null;
        target.llCys = null;
        target.llCysAllAcount = null;
        target.llCysDriverAcount = null;
        target.banner = null;
    }
}
