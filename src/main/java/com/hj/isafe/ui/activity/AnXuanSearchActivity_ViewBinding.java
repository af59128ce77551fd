/*
 * Connects AnXuanSearchActivity's search box and result list fields to views found under a source
 * view. It also routes clicks on the ax_search_cancel view to the activity's no-argument
 * onViewClicked. unbind undoes both steps and can succeed only once.
 */
package com.hj.isafe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class AnXuanSearchActivity_ViewBinding implements Unbinder {
    private AnXuanSearchActivity target;

    /**
     * Keeps the cancel view so that unbind can detach its click listener after the target
     * reference is gone.
     */
    private View view2131230802;

    @UiThread
    public AnXuanSearchActivity_ViewBinding(AnXuanSearchActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnXuanSearchActivity_ViewBinding(final AnXuanSearchActivity target, View source) {
        this.target = target;

        View view;
        target.axSearchEdit = Utils.findRequiredViewAsType(source, R.id.ax_search_edit, "field 'axSearchEdit'", EditText.class);
        target.axSearchRv = Utils.findRequiredViewAsType(source, R.id.ax_search_rv, "field 'axSearchRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ax_search_cancle, "method 'onViewClicked'");
        view2131230802 = view;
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
        AnXuanSearchActivity target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.axSearchEdit = null;
        target.axSearchRv = null;

        // Clearing the listener drops the anonymous class's hold on the activity captured as
        // target.
        view2131230802.setOnClickListener(null);
        view2131230802 = null;
    }
}
