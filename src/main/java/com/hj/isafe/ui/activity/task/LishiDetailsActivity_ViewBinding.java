/*
 * Links six view fields of LishiDetailsActivity to views found by id under a root view, and sends
 * clicks on the back view to its onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and the back listener. It works once; a second
 * call throws IllegalStateException.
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

public class LishiDetailsActivity_ViewBinding implements Unbinder {
    private LishiDetailsActivity target;

    /**
     * Holds the back view so unbind can remove its click listener.
     */
    private View view2131230805;

    @UiThread
    public LishiDetailsActivity_ViewBinding(LishiDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LishiDetailsActivity_ViewBinding(final LishiDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type, so a
        // layout mismatch fails at binding time.
        target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
        target.taskContentTv = Utils.findRequiredViewAsType(source, R.id.task_content_tv, "field 'taskContentTv'", TextView.class);
        target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.taskInfoCommit = Utils.findRequiredViewAsType(source, R.id.task_info_commit, "field 'taskInfoCommit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230805 = view;
        // The clicked view is not passed on, because onViewClicked takes no argument; the
        // debouncing listener ignores a rapid second click.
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
        LishiDetailsActivity target = this.target;
        // Clearing target right after this check makes any second unbind throw instead of
        // dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskTitleTv = null;
        target.taskContentTv = null;
        target.taskTimeTv = null;
        target.rv = null;
        target.title = null;
        target.taskInfoCommit = null;

        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
