/*
 * Binds the violation-statistics activity's list, total text, line chart and placeholder view,
 * routes back clicks to onViewClicked, and clears all of them on unbind. The one-argument
 * constructor searches the window's decor view. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hj.isafe.R;

public class TongJiWeiZhangActivity_ViewBinding implements Unbinder {
    private TongJiWeiZhangActivity target;

    /**
     * Kept so unbind can remove the back view's click listener.
     */
    private View view2131230805;

    @UiThread
    public TongJiWeiZhangActivity_ViewBinding(TongJiWeiZhangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TongJiWeiZhangActivity_ViewBinding(final TongJiWeiZhangActivity target, View source) {
        this.target = target;

        View view;
        target.tongjiweizhangRv = Utils.findRequiredViewAsType(source, R.id.tongjiweizhang_rv, "field 'tongjiweizhangRv'", RecyclerView.class);
        target.weizhangtongjiAllTv = Utils.findRequiredViewAsType(source, R.id.weizhangtongji_all_tv, "field 'weizhangtongjiAllTv'", TextView.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
        // This field is declared as a plain View, so findRequiredView is used with no type check;
        // it still throws if the id is missing.
        target.weizhangtongjiTemp = Utils.findRequiredView(source, R.id.weizhangtongji_temp, "field 'weizhangtongjiTemp'");
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Only the no-argument overload exists here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TongJiWeiZhangActivity target = this.target;
        // target is nulled next, so a repeated unbind fails here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tongjiweizhangRv = null;
        target.weizhangtongjiAllTv = null;
        target.mLineChart = null;
        target.weizhangtongjiTemp = null;

        // The listener is removed before the reference is dropped, so the view stops holding the
        // listener and, through it, the activity.
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
    }
}
