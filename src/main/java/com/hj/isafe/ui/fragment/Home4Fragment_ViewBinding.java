/*
 * Assigns Home4Fragment's tab strip and pager, and attaches a debouncing click listener to the
 * search button that calls the fragment's no-argument onViewClicked. The button view is held only
 * so that unbind can remove that listener after clearing the two fields. A second call to unbind
 * throws.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hj.isafe.R;

public class Home4Fragment_ViewBinding implements Unbinder {
    private Home4Fragment target;

    private View view7f090196;

    @UiThread
    public Home4Fragment_ViewBinding(final Home4Fragment target, View source) {
        this.target = target;

        View view;
        target.home4SlidingTab = Utils.findRequiredViewAsType(source, R.id.home4_sliding_tab, "field 'home4SlidingTab'", SlidingTabLayout.class);
        target.home4Viewpager = Utils.findRequiredViewAsType(source, R.id.home4_viewpager, "field 'home4Viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.home4_search_btn, "method 'onViewClicked'");
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is not forwarded, unlike the
                // bindings that pass p0.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Home4Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the repeated-call check above work.
        this.target = null;

        target.home4SlidingTab = null;
        target.home4Viewpager = null;

        view7f090196.setOnClickListener(null);
        view7f090196 = null;
    }
}
