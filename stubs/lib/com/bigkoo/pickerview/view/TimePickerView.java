// Stand-in for Android-PickerView's TimePickerView: a DatePickerDialog that hands the chosen
// date to the OnTimeSelectListener (stubs/).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView {

    private final DatePickerDialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener) {
        Calendar now = Calendar.getInstance();
        // A platform DatePickerDialog opened on today replaces the library's wheel picker, so the
        // Date passed on is always local midnight.
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    listener.onTimeSelect(new GregorianCalendar(year, month, dayOfMonth).getTime(), null);
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }
}
