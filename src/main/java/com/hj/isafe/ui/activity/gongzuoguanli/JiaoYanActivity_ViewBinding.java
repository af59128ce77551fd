/*
 * Routes clicks on JiaoYanActivity's back view to onViewClicked and binds no fields. unbind
 * removes that listener, and only the first call succeeds.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class JiaoYanActivity_ViewBinding implements Unbinder {
    private JiaoYanActivity target;

    /**
     * Holds the back view so that its listener can be removed in unbind.
     */
    private View view2131230805;

    @UiThread
    public JiaoYanActivity_ViewBinding(JiaoYanActivity target) {
        // Binds against the decor view, so back is searched for across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiaoYanActivity_ViewBinding(final JiaoYanActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230805 = view;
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
        JiaoYanActivity target = this.target;
        // A second call throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the listener drops the anonymous class's reference to the activity.
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
