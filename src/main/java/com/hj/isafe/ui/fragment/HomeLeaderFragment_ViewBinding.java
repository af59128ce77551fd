/*
 * Connects HomeLeaderFragment to the views of its inflated layout. The constructor runs once per
 * bind on the UI thread: it writes the title view into the fragment's field, then looks up each
 * leader button under source, keeps it in a field of its own and gives it a listener that forwards
 * the tapped view to target.onViewClicked. unbind undoes this in the same order, clearing the
 * fragment's field and then each button's listener, and may be called only once per instance.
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

/**
 * Binds wokerTitle and attaches one debounced listener to each of the fifteen buttons. All of them
 * call onViewClicked with the clicked view.
 */
public class HomeLeaderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private HomeLeaderFragment target;
    /**
     * These fifteen fields hold the buttons that got listeners, in the order they are bound, so
     * unbind can reach them again without searching source; each is non-null from the end of the
     * constructor until unbind.
     */
    private View view7f090145;
    private View view7f090146;
    private View view7f090147;
    private View view7f090148;
    private View view7f090149;
    private View view7f09014a;
    private View view7f09014b;
    private View view7f09014c;
    private View view7f09014d;
    private View view7f09014e;
    private View view7f09014f;
    private View view7f090150;
    private View view7f090151;
    private View view7f090152;
    private View view7f090153;

    /**
     * Every lookup is required: if source lacks one of these ids, or woker_title is not a
     * TextView, ButterKnife throws, and whatever was bound before that point stays bound.
     */
    @UiThread
    public HomeLeaderFragment_ViewBinding(final HomeLeaderFragment target, View source) {
        this.target = target;

        // One local is reused for each button; the field assignment right after each lookup is
        // what keeps the reference.
        View view;
        // The description string is used only in the exception message when the view is missing.
        target.wokerTitle = Utils.findRequiredViewAsType(source, R.id.woker_title, "field 'wokerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leader_btn1_1, "method 'onViewClicked'");
        view7f090145 = view;
        // The debouncing listener shares one on/off switch with every other
        // DebouncingOnClickListener, so a click on any of them drops further debounced clicks
        // until the switch is turned back on in a later main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed, so onViewClicked can tell the fifteen buttons
                // apart by id; every listener here makes this same call.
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
        view = Utils.findRequiredView(source, R.id.leader_btn1_4, "method 'onViewClicked'");
        view7f090148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ids run in rows: four in row 1, three in row 2, four in row 3, three in row 4 and
        // one in row 5, fifteen in all.
        view = Utils.findRequiredView(source, R.id.leader_btn2_1, "method 'onViewClicked'");
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn2_2, "method 'onViewClicked'");
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn2_3, "method 'onViewClicked'");
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn3_1, "method 'onViewClicked'");
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn3_2, "method 'onViewClicked'");
        view7f09014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn3_3, "method 'onViewClicked'");
        view7f09014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn3_4, "method 'onViewClicked'");
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn4_1, "method 'onViewClicked'");
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn4_2, "method 'onViewClicked'");
        view7f090151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_btn4_3, "method 'onViewClicked'");
        view7f090152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last button bound; if its lookup throws, the fourteen before it already carry
        // listeners.
        view = Utils.findRequiredView(source, R.id.leader_btn5_1, "method 'onViewClicked'");
        view7f090153 = view;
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
        // The target is read into a local and the field cleared before any view is touched, so a
        // second call throws at once.
        HomeLeaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's field is cleared; the TextView itself is left as it is.
        target.wokerTitle = null;

        // Each button loses its listener before its field is nulled, so a tap after unbind no
        // longer reaches the fragment.
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;
        view7f09014e.setOnClickListener(null);
        view7f09014e = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
    }
}
