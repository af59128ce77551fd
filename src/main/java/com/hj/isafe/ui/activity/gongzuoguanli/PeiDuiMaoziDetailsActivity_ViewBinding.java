/*
 * Binds the views declared in PeiDuiMaoziDetailsActivity and wires its back view to onViewClicked,
 * then undoes both in unbind. The constructor must run after the content view is set, because
 * every lookup is required to succeed.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

public class PeiDuiMaoziDetailsActivity_ViewBinding implements Unbinder {
    private PeiDuiMaoziDetailsActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the back view.
     */
    private View view2131230805;

    @UiThread
    public PeiDuiMaoziDetailsActivity_ViewBinding(PeiDuiMaoziDetailsActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeiDuiMaoziDetailsActivity_ViewBinding(final PeiDuiMaoziDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not of the given type, and names the quoted
        // field in the message.
        target.peiduiRv = Utils.findRequiredViewAsType(source, R.id.peidui_rv, "field 'peiduiRv'", RecyclerView.class);
        target.maoziId = Utils.findRequiredViewAsType(source, R.id.maozi_id, "field 'maoziId'", TextView.class);
        target.maoziName = Utils.findRequiredViewAsType(source, R.id.maozi_name, "field 'maoziName'", TextView.class);
        target.maoziQrcode = Utils.findRequiredViewAsType(source, R.id.maozi_qrcode, "field 'maoziQrcode'", ImageView.class);
        target.maoziColor = Utils.findRequiredViewAsType(source, R.id.maozi_color, "field 'maoziColor'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230805 = view;
        // The debouncing listener drops further clicks that arrive before the next frame, so a
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PeiDuiMaoziDetailsActivity target = this.target;
        // A second unbind call fails here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.peiduiRv = null;
        target.maoziId = null;
        target.maoziName = null;
        target.maoziQrcode = null;
        target.maoziColor = null;
        target.name = null;
        target.time = null;

        // Removing the listener releases the anonymous class that holds the activity.
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
