/*
 * Binds the tab strip, the pager and the three counter views of PeiDuiRenYuanActivity. Clicks on
 * the counters and on the back view are routed to onViewClicked. Each clickable view is stored in
 * its own field, so unbind can remove exactly the listeners it set.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hj.isafe.R;

public class PeiDuiRenYuanActivity_ViewBinding implements Unbinder {
    private PeiDuiRenYuanActivity target;

    private View view2131230805;
    private View view2131231195;
    private View view2131231196;
    private View view2131231197;

    @UiThread
    public PeiDuiRenYuanActivity_ViewBinding(PeiDuiRenYuanActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeiDuiRenYuanActivity_ViewBinding(final PeiDuiRenYuanActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the view is missing or of another type, and puts the
        // quoted field name in the message.
        target.maoziSlidingTab = Utils.findRequiredViewAsType(source, R.id.maozi_sliding_tab, "field 'maoziSlidingTab'", SlidingTabLayout.class);
        target.maoziViewpager = Utils.findRequiredViewAsType(source, R.id.maozi_viewpager, "field 'maoziViewpager'", ViewPager.class);
        // The counter views are both bound fields and click targets, so each view is found once,
        // then cast to TextView and given a listener.
        view = Utils.findRequiredView(source, R.id.peidui_tv1, "field 'peiduiTv1' and method 'onViewClicked'");
        target.peiduiTv1 = Utils.castView(view, R.id.peidui_tv1, "field 'peiduiTv1'", TextView.class);
        view2131231195 = view;
        // Debouncing ignores a second tap that comes before the next frame, so one tap switches
        // the tab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.peidui_tv2, "field 'peiduiTv2' and method 'onViewClicked'");
        target.peiduiTv2 = Utils.castView(view, R.id.peidui_tv2, "field 'peiduiTv2'", TextView.class);
        view2131231196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.peidui_tv3, "field 'peiduiTv3' and method 'onViewClicked'");
        target.peiduiTv3 = Utils.castView(view, R.id.peidui_tv3, "field 'peiduiTv3'", TextView.class);
        view2131231197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PeiDuiRenYuanActivity target = this.target;
        // Calling unbind twice fails here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and the listeners lets the activity be collected even if this
        // binding object lives on.
        target.maoziSlidingTab = null;
        target.maoziViewpager = null;
        target.peiduiTv1 = null;
        target.peiduiTv2 = null;
        target.peiduiTv3 = null;

        view2131231195.setOnClickListener(null);
        view2131231195 = null;
        view2131231196.setOnClickListener(null);
        view2131231196 = null;
        view2131231197.setOnClickListener(null);
        view2131231197 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
