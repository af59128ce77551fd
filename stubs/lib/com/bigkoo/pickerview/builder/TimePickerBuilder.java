// Stand-in for Android-PickerView's TimePickerBuilder (stubs/).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shown fields (year, month, day, hours, minutes, seconds); the stand-in's dialog always
     *  shows year, month and day, and callers format only the fields they asked for. */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
