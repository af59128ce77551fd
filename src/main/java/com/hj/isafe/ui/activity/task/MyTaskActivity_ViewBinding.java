/*
 * Links MyTaskActivity's tab layout and pager fields to views found by id under a root view, and
 * sends back clicks to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.hj.isafe.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hj.isafe.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
    private MyTaskActivity target;

    /**
     * Holds the back view so unbind can remove its listener.
     */
    private View view2131230805;

    @UiThread
    public MyTaskActivity_ViewBinding(MyTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the id is missing or the view has another type.
        target.home3SlidingTab = Utils.findRequiredViewAsType(source, R.id.home3_sliding_tab, "field 'home3SlidingTab'", SlidingTabLayout.class);
        target.home3Viewpager = Utils.findRequiredViewAsType(source, R.id.home3_viewpager, "field 'home3Viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230805 = view;
        // The debouncing listener ignores a rapid second click on the back view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTaskActivity target = this.target;
        // target is nulled right after this check, so this check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home3SlidingTab = null;
        target.home3Viewpager = null;

        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
