/*
 * Binds the views of Home2Fragment's layout to the fragment's fields and sends clicks on the user
 * icon and on the class-message text to the fragment's onViewClicked, passing along the clicked
 * view. The constructor runs on the UI thread against the inflated root view. unbind undoes each
 * field assignment and removes both click listeners. The two clickable views are kept in this
 * object so that unbind can still reach them after the fragment's own references are cleared.
 */
package com.hj.isafe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.isafe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Home2Fragment_ViewBinding implements Unbinder {
    private Home2Fragment target;

    /**
     * Held only for unbind, which removes the click listener set on this view.
     */
    private View view7f09019d;
    private View view7f09019a;

    @UiThread
    public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that includes this description text when source has
        // no view with the id. A layout missing either clickable view therefore fails here, at
        // bind time, and not later on first use.
        view = Utils.findRequiredView(source, R.id.home2_user_icon, "field 'home2UserIcon' and method 'onViewClicked'");
        target.home2UserIcon = Utils.castView(view, R.id.home2_user_icon, "field 'home2UserIcon'", CircleImageView.class);
        view7f09019d = view;
        // Both listeners call the same onViewClicked with the clicked view, so the fragment can
        // tell the icon and the message apart by that view. DebouncingOnClickListener drops rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType also checks the view's type, so a layout view of the wrong class
        // fails here with this description in the message.
        target.home2Edit = Utils.findRequiredViewAsType(source, R.id.home2_edit, "field 'home2Edit'", EditText.class);
        target.home2Rv = Utils.findRequiredViewAsType(source, R.id.home2_rv, "field 'home2Rv'", RecyclerView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home2_class_msg, "field 'home2ClassMsg' and method 'onViewClicked'");
        target.home2ClassMsg = Utils.castView(view, R.id.home2_class_msg, "field 'home2ClassMsg'", TextView.class);
        view7f09019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Home2Fragment target = this.target;
        // target is cleared before anything else, so a second unbind call fails at this check and
        // never touches fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home2UserIcon = null;
        target.home2Edit = null;
        target.home2Rv = null;
        target.title1 = null;
        target.title2 = null;
        target.home2ClassMsg = null;
        target.sr = null;

        view7f09019d.setOnClickListener(null);
        view7f09019d = null;
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
    }
}
