/*
 * A RecyclerView that measures itself twice: first with the parent's specs, then again with an
 * AT_MOST height limit far larger than any screen, so its height follows its content rather than
 * the parent's limit.
 */
package com.hj.isafe.ui.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 先正常测量，再以AT_MOST和极大的高度限制重新测量
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec,
        // whose top two bits hold the mode.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
