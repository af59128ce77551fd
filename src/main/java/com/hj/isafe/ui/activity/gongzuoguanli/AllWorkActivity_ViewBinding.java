/*
 * Binds AllWorkActivity's RecyclerView field and routes clicks on back to onViewClicked. unbind
 * clears both and allows only one call.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class AllWorkActivity_ViewBinding implements Unbinder {
    private AllWorkActivity target;

    /**
     * Kept only so that unbind can remove the back listener.
     */
    private View view2131230805;

    @UiThread
    public AllWorkActivity_ViewBinding(AllWorkActivity target) {
        // Uses the decor view so that lookups cover the full window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllWorkActivity_ViewBinding(final AllWorkActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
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
        AllWorkActivity target = this.target;
        // Throws on a repeated unbind, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        // Detaching the listener frees the activity captured by the click callback.
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
