/*
 * Links GenZongDetailsActivity's view fields to views found by id under a root view, and sends
 * clicks on the commit and back views to its onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and both click listeners. It works
 * once; a second call throws IllegalStateException.
 */
package com.hj.isafe.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class GenZongDetailsActivity_ViewBinding implements Unbinder {
    private GenZongDetailsActivity target;

    /**
     * This and the next field hold the commit view and the back view, so unbind can detach their
     * click listeners.
     */
    private View view2131231323;

    private View view2131230805;

    @UiThread
    public GenZongDetailsActivity_ViewBinding(GenZongDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GenZongDetailsActivity_ViewBinding(final GenZongDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout mismatch fails here at binding time instead of later.
        target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
        target.taskContentTv = Utils.findRequiredViewAsType(source, R.id.task_content_tv, "field 'taskContentTv'", TextView.class);
        target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The commit view is looked up once and serves both as the taskInfoCommit field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.task_info_commit, "field 'taskInfoCommit' and method 'onViewClicked'");
        target.taskInfoCommit = Utils.castView(view, R.id.task_info_commit, "field 'taskInfoCommit'", TextView.class);
        view2131231323 = view;
        // The debouncing listener ignores a rapid second click, so a quick double tap on the
        // commit view opens one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        GenZongDetailsActivity target = this.target;
        // target is nulled right after this check, so this is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskTitleTv = null;
        target.taskContentTv = null;
        target.taskTimeTv = null;
        target.rv = null;
        target.taskInfoCommit = null;

        view2131231323.setOnClickListener(null);
        view2131231323 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
