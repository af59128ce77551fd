/*
 * Switches one screen between a statistics panel and a list, driven by EventBus messages.
 * onCreateView binds the views and registers for events. "tongji" shows the panel and hides the
 * list, while "fenpei" and "genzong" each install a fresh layout manager and adapter on the same
 * RecyclerView and show it. The time button's text follows the current mode, and tapping the
 * button opens a GongzuoDialog.
 */
package com.hj.isafe.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseFragment;
import com.hj.isafe.R;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.adapter.Task3FenPeiAdapter;
import com.hj.isafe.ui.adapter.Task3GenZongAdapter;
import com.hj.isafe.ui.weight.GongzuoDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Task3Fragment extends BaseFragment {


    @BindView(R.id.task3_temp_view)
    LinearLayout task3TempView;
    @BindView(R.id.task3_rv)
    RecyclerView task3Rv;
    @BindView(R.id.task3_time_btn)
    TextView task3TimeBtn;
    private Task3FenPeiAdapter fenPeiAdapter;
    private Task3GenZongAdapter genZongAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_3, null);
        // Binding must come before registration, since the event handler writes to the bound
        // views.
        ButterKnife.bind(this, view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Builds a fresh layout manager and a Task3FenPeiAdapter over a list of eleven empty strings,
     * replacing whatever adapter task3Rv held.
     */
    private void initfenpei() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        task3Rv.setLayoutManager(layoutManager);
        List<Object> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");

        fenPeiAdapter = new Task3FenPeiAdapter(getActivity(), strings);
        task3Rv.setAdapter(fenPeiAdapter);
    }

    /**
     * Takes the same steps as initfenpei, but with Task3GenZongAdapter and ten entries. Each call
     * makes new objects rather than reusing earlier ones.
     */
    private void initgenzong() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        task3Rv.setLayoutManager(layoutManager);
        List<Object> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        genZongAdapter = new Task3GenZongAdapter(getActivity(), strings);
        task3Rv.setAdapter(genZongAdapter);
    }

    private void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R.id.task3_time_btn)
    public void onViewClicked() {
        // Each tap builds a new GongzuoDialog, so no dialog object carries over between taps.
        GongzuoDialog gzd = new GongzuoDialog(getActivity());
        gzd.createDialog();
    }

    /**
     * Unknown messages match no case and leave the screen as it is. In both list cases the adapter
     * is set before the list is made visible, so the list does not appear showing the previous
     * mode's adapter.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus eventBus) {
        switch (eventBus.getMsg()){
            case "tongji":
                // The statistics panel needs no adapter, and the list keeps its last adapter while
                // hidden.
                task3TempView.setVisibility(View.VISIBLE);
                task3Rv.setVisibility(View.GONE);
                task3TimeBtn.setText("工作统计");
                break;
            case "fenpei":
                initfenpei();
                task3TempView.setVisibility(View.GONE);
                task3Rv.setVisibility(View.VISIBLE);
                task3TimeBtn.setText("ff_rwfp1");
                break;
            case "genzong":
                initgenzong();
                task3TempView.setVisibility(View.GONE);
                task3Rv.setVisibility(View.VISIBLE);
                task3TimeBtn.setText("ff_rwgz");
                break;
        }
    }
}
