/*
 * Binds the task-statistics activity's nine TextView fields and two click handlers to views found
 * under a source view, and undoes both on unbind. The one-argument constructor uses the activity
 * window's decor view as that source. A back click calls both onViewClicked overloads, and a
 * time-select click calls only the View overload. unbind works once per binding; a second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class TongJiRenWuActivity_ViewBinding implements Unbinder {
    private TongJiRenWuActivity target;

    /**
     * Kept so unbind can remove the back view's click listener.
     */
    private View view2131230805;
    /**
     * Kept so unbind can remove the time-select button's click listener.
     */
    private View view2131231339;

    @UiThread
    public TongJiRenWuActivity_ViewBinding(TongJiRenWuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TongJiRenWuActivity_ViewBinding(final TongJiRenWuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.taskAllTv = Utils.findRequiredViewAsType(source, R.id.task_all_tv, "field 'taskAllTv'", TextView.class);
        target.taskJinxingTv = Utils.findRequiredViewAsType(source, R.id.task_jinxing_tv, "field 'taskJinxingTv'", TextView.class);
        target.taskWanchengTv = Utils.findRequiredViewAsType(source, R.id.task_wancheng_tv, "field 'taskWanchengTv'", TextView.class);
        target.taskTimeoutTv = Utils.findRequiredViewAsType(source, R.id.task_timeout_tv, "field 'taskTimeoutTv'", TextView.class);
        target.taskTimeSelectTv = Utils.findRequiredViewAsType(source, R.id.task_time_select_tv, "field 'taskTimeSelectTv'", TextView.class);
        target.taskDown1Tv = Utils.findRequiredViewAsType(source, R.id.task_down1_tv, "field 'taskDown1Tv'", TextView.class);
        target.taskDown2Tv = Utils.findRequiredViewAsType(source, R.id.task_down2_tv, "field 'taskDown2Tv'", TextView.class);
        target.taskDown3Tv = Utils.findRequiredViewAsType(source, R.id.task_down3_tv, "field 'taskDown3Tv'", TextView.class);
        target.taskDown4Tv = Utils.findRequiredViewAsType(source, R.id.task_down4_tv, "field 'taskDown4Tv'", TextView.class);
        // The description names the method twice because this one view triggers two handlers.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked' and method 'onViewClicked'");
        view2131230805 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The no-argument overload runs first, then the overload that receives the clicked
                // view.
                target.onViewClicked();
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_time_select_btn, "method 'onViewClicked'");
        view2131231339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TongJiRenWuActivity target = this.target;
        // target is nulled below, so this guard stops a second unbind from clearing the bindings
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskAllTv = null;
        target.taskJinxingTv = null;
        target.taskWanchengTv = null;
        target.taskTimeoutTv = null;
        target.taskTimeSelectTv = null;
        target.taskDown1Tv = null;
        target.taskDown2Tv = null;
        target.taskDown3Tv = null;
        target.taskDown4Tv = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener or the activity it captures.
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131231339.setOnClickListener(null);
        view2131231339 = null;
    }
}
