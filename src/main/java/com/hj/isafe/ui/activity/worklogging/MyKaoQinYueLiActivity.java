/*
 * Builds a one-month grid of day cells, seven to a row, from the device's calendar and hands it to
 * YueLiAdapter. The cells hold only the day numbers 1 through the month's length, and tapping back
 * closes the screen.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;
import com.hj.isafe.ui.adapter.YueLiAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Attendance month calendar: one cell per day of the current month, seven to a row. A day opens
 * MyKaoQinShenQingActivity (YueLiAdapter).
 */
public class MyKaoQinYueLiActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rv)
    RecyclerView rv;
    private YueLiAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kaoqin_yueli);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Seven columns, so each row holds seven consecutive day numbers.
        rv.setLayoutManager(new GridLayoutManager(this, 7));
        // The length of the current month in the default time zone. For example, a 30-day month
        // gives 30 cells: four full rows of 7 and a fifth row of 2.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Object> list = new ArrayList<>();
        // Adds the day numbers 1 to days as boxed Integers into a List<Object>.
        for (int i = 1; i <= days; i++) {
            list.add(i);
        }
        adapter = new YueLiAdapter(this, list);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
