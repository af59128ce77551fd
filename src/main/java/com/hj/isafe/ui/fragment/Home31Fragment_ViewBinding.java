/*
 * Assigns the title TextView into Home31Fragment and attaches a debouncing click listener to each
 * of the three buttons. Every listener forwards the clicked view to the fragment's onViewClicked.
 * The buttons are not fields of the fragment, so their views are held here only so that unbind can
 * remove the listeners. unbind also clears the title field and throws if it is called a second
 * time.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class Home31Fragment_ViewBinding implements Unbinder {
    private Home31Fragment target;

    private View view7f090145;
    private View view7f090146;
    private View view7f090147;

    @UiThread
    public Home31Fragment_ViewBinding(final Home31Fragment target, View source) {
        this.target = target;

        View view;
        target.wokerTitle = Utils.findRequiredViewAsType(source, R.id.woker_title, "field 'wokerTitle'", TextView.class);
        // This view is looked up only for its click handler and is not stored on the fragment. The
        // description names just the method, and that text appears in the exception if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.leader_btn1_1, "method 'onViewClicked'");
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons share one handler, which tells them apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn1_2, "method 'onViewClicked'");
        view7f090146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn1_3, "method 'onViewClicked'");
        view7f090147 = view;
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
        Home31Fragment target = this.target;
        // target is cleared before the views, so a repeated unbind throws here and does not call
        // setOnClickListener on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wokerTitle = null;

        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
    }
}
