/*
 * Attaches AxPeixunActivity's eight text views and its sign-in layout to views under a source
 * view. It sends clicks on qiandao_commit and back to the activity's onViewClicked(View). unbind
 * nulls those fields, removes both listeners and refuses to run a second time.
 */
package com.hj.isafe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class AxPeixunActivity_ViewBinding implements Unbinder {
    private AxPeixunActivity target;

    /**
     * Holds the sign-in view so that unbind can remove its listener.
     */
    private View view2131231217;
    /**
     * Holds the back view so that unbind can remove its listener.
     */
    private View view2131230805;

    @UiThread
    public AxPeixunActivity_ViewBinding(AxPeixunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AxPeixunActivity_ViewBinding(final AxPeixunActivity target, View source) {
        this.target = target;

        View view;
        target.zhuti = Utils.findRequiredViewAsType(source, R.id.zhuti, "field 'zhuti'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.zuzhizhe = Utils.findRequiredViewAsType(source, R.id.zuzhizhe, "field 'zuzhizhe'", TextView.class);
        target.canyuzhe = Utils.findRequiredViewAsType(source, R.id.canyuzhe, "field 'canyuzhe'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.qiandao1 = Utils.findRequiredViewAsType(source, R.id.qiandao1, "field 'qiandao1'", TextView.class);
        target.qiandao2 = Utils.findRequiredViewAsType(source, R.id.qiandao2, "field 'qiandao2'", TextView.class);
        // One lookup serves as both the qiandaoCommit field, cast to LinearLayout below, and the
        // click target.
        view = Utils.findRequiredView(source, R.id.qiandao_commit, "field 'qiandaoCommit' and method 'onViewClicked'");
        target.qiandaoCommit = Utils.castView(view, R.id.qiandao_commit, "field 'qiandaoCommit'", LinearLayout.class);
        view2131231217 = view;
        // The debouncing listener drops a repeated tap that arrives before the current click has
        // finished being handled. It passes the clicked view on so that onViewClicked can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back has no field of its own; the view is kept only to wire and later clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AxPeixunActivity target = this.target;
        // Reading target into a local first means a repeated unbind fails here, before any field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhuti = null;
        target.time = null;
        target.address = null;
        target.zuzhizhe = null;
        target.canyuzhe = null;
        target.time2 = null;
        target.qiandao1 = null;
        target.qiandao2 = null;
        target.qiandaoCommit = null;

        // Removing both listeners releases their captured reference to the activity.
        view2131231217.setOnClickListener(null);
        view2131231217 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
