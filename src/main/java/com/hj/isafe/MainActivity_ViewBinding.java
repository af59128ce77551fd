/*
 * Connects MainActivity to its layout. It looks up the drawer, the four tabs and nine drawer
 * entries by id, and stores the views MainActivity declares as fields. Each of the thirteen
 * clickable views gets a listener that forwards to onViewClicked. The constructor must run after
 * the activity's content view is set, since every lookup is required and a missing id throws.
 * unbind undoes both halves, nulling the fields and detaching every listener, and it may run only
 * once.
 */
package com.hj.isafe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private MainActivity target;
    /**
     * Each clickable view is also kept here, because the drawer entries have no field on the
     * activity and unbind needs every view to detach its listener.
     */
    private View view_main_tab1;
    private View view_main_tab2;
    private View view_main_tab3;
    private View view_main_tab4;
    private View view_menu_user;
    private View view_menu_shiming;
    private View view_menu_work_history;
    private View view_menu_kaoqin;
    private View view_menu_peidai;
    private View view_menu_xitong;
    private View view_menu_class_msg;
    private View view_menu_fankui;
    private View view_menu_logout;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window's decor view, which holds both the drawer and its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one step. The quoted text only labels the error thrown when the id is
        // absent or the view has another type.
        target.mainDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mainDrawer'", DrawerLayout.class);
        // Found once as a plain View, so the same instance is cast into the field and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.main_tab1, "field 'mainTab1' and method 'onViewClicked'");
        target.mainTab1 = Utils.castView(view, R.id.main_tab1, "field 'mainTab1'", TextView.class);
        view_main_tab1 = view;
        // The debouncing listener drops a second click that arrives before the main thread's next
        // turn, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Captures the final target parameter, not the field, so it keeps calling the
                // activity until unbind removes the listener.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab2, "field 'mainTab2' and method 'onViewClicked'");
        target.mainTab2 = Utils.castView(view, R.id.main_tab2, "field 'mainTab2'", TextView.class);
        view_main_tab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab3, "field 'mainTab3' and method 'onViewClicked'");
        target.mainTab3 = Utils.castView(view, R.id.main_tab3, "field 'mainTab3'", TextView.class);
        view_main_tab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tab4, "field 'mainTab4' and method 'onViewClicked'");
        target.mainTab4 = Utils.castView(view, R.id.main_tab4, "field 'mainTab4'", TextView.class);
        view_main_tab4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Drawer entries are only click sources; nothing is stored on the activity for them.
        view = Utils.findRequiredView(source, R.id.menu_user, "method 'onViewClicked'");
        view_menu_user = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_shiming, "method 'onViewClicked'");
        view_menu_shiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_work_history, "method 'onViewClicked'");
        view_menu_work_history = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_kaoqin, "method 'onViewClicked'");
        view_menu_kaoqin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_peidai, "method 'onViewClicked'");
        view_menu_peidai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_xitong, "method 'onViewClicked'");
        view_menu_xitong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_class_msg, "method 'onViewClicked'");
        view_menu_class_msg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_fankui, "method 'onViewClicked'");
        view_menu_fankui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Logout uses the same debounced listener, so a double tap within one turn sends a single
        // logout request.
        view = Utils.findRequiredView(source, R.id.menu_logout, "method 'onViewClicked'");
        view_menu_logout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields first, then detaches and drops each kept view.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target null and throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so the binding already reads as unbound if a later line throws.
        this.target = null;

        // Only the five fields the activity declares are nulled. The activity itself stays alive
        // but must not touch these views afterwards.
        target.mainDrawer = null;
        target.mainTab1 = null;
        target.mainTab2 = null;
        target.mainTab3 = null;
        target.mainTab4 = null;

        // The listener still holds the activity, so the listener itself is removed; dropping only
        // this reference would leave clicks routed to the activity.
        view_main_tab1.setOnClickListener(null);
        view_main_tab1 = null;
        view_main_tab2.setOnClickListener(null);
        view_main_tab2 = null;
        view_main_tab3.setOnClickListener(null);
        view_main_tab3 = null;
        view_main_tab4.setOnClickListener(null);
        view_main_tab4 = null;
        view_menu_user.setOnClickListener(null);
        view_menu_user = null;
        view_menu_shiming.setOnClickListener(null);
        view_menu_shiming = null;
        view_menu_work_history.setOnClickListener(null);
        view_menu_work_history = null;
        view_menu_kaoqin.setOnClickListener(null);
        view_menu_kaoqin = null;
        view_menu_peidai.setOnClickListener(null);
        view_menu_peidai = null;
        view_menu_xitong.setOnClickListener(null);
        view_menu_xitong = null;
        view_menu_class_msg.setOnClickListener(null);
        view_menu_class_msg = null;
        view_menu_fankui.setOnClickListener(null);
        view_menu_fankui = null;
        view_menu_logout.setOnClickListener(null);
        view_menu_logout = null;
    }
}
