/*
 * Assigns Home3Fragment's tab strip and pager from the inflated root view. It throws at bind time
 * if either id is missing or the view is of the wrong type. unbind clears both fields and throws
 * if called a second time. No click handlers are bound, so no views are held here.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hj.isafe.R;

public class Home3Fragment_ViewBinding implements Unbinder {
    private Home3Fragment target;

    @UiThread
    public Home3Fragment_ViewBinding(Home3Fragment target, View source) {
        this.target = target;

        target.home3SlidingTab = Utils.findRequiredViewAsType(source, R.id.home3_sliding_tab, "field 'home3SlidingTab'", SlidingTabLayout.class);
        target.home3Viewpager = Utils.findRequiredViewAsType(source, R.id.home3_viewpager, "field 'home3Viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Home3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home3SlidingTab = null;
        target.home3Viewpager = null;
    }
}
