/*
 * Lists the user's work-record history and expands a row with details on tap. initData sets a new
 * layout manager, requests history for the logged-in user's id and, on reply, installs a fresh
 * WorkHisAdapter with an item-click listener; a swipe on sr reruns initData. Tapping a closed row
 * sends a second request built from that row's fields and fills the row's views, while tapping an
 * open row just closes it. Open state lives on each data item, so the adapter redraws rows from
 * it.
 */
package com.hj.isafe.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WorkRecordDetailBean;
import com.hj.isafe.core.eneyti.WorkRecordHistoryBean;
import com.hj.isafe.ui.adapter.WorkHisAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkHis2Fragment extends BaseFragment {


    @BindView(R.id.work_his_2rv)
    RecyclerView workHis2rv;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    private WorkHisAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_his_2, null);
        ButterKnife.bind(this, view);
        // initData runs before initRefresh, but the reply is delivered later on the main thread,
        // so sr is set up before the callback can use it.
        initData();
        initRefresh();
        return view;
    }

    private void initRefresh() {
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(() -> initData());
    }

    private void initData() {
        // A new layout manager is set on every load, including each refresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        workHis2rv.setLayoutManager(layoutManager);

        // MiniApp.userinfo must already hold data here, since its id is read before the call is
        // sent.
        MiniApp.isApi.workRecordHistory(MiniApp.userinfo.getData().getId(), MiniApp.BASE).enqueue(new Callback<WorkRecordHistoryBean>() {
            @Override
            public void onResponse(Call<WorkRecordHistoryBean> call, Response<WorkRecordHistoryBean> response) {
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                WorkRecordHistoryBean whb = response.body();

                // A null data list gives an empty adapter, so a reload with no records clears the
                // old rows.
                if (whb.getData() == null) {
                    adapter = new WorkHisAdapter(getActivity(), new ArrayList<WorkRecordHistoryBean.DataBean>());
                } else {
                    adapter = new WorkHisAdapter(getActivity(), whb.getData());
                }
                workHis2rv.setAdapter(adapter);
                sr.setRefreshing(false);

                // The listener is set after setAdapter. Each reload replaces both the adapter and
                // the listener, and the listener's whb is that load's reply.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        // adapter here is the field, which holds the newest adapter; the parameter
                        // is named adapter1, so it does not hide the field.
                        if (adapter.getData().get(position).isOpen()) {
                            adapter.getData().get(position).setOpen(false);
                            adapter.notifyItemChanged(position);
                            return;
                        } else {
                            // Each value becomes a string by prefixing an empty string, so a null
                            // field is sent as "null". For example, an item with company 3 and id
                            // 7 sends company=3 and user=7.
                            Map<String, String> params = new HashMap<>();
                            params.put("company", "" + whb.getData().get(position).getCompany());
                            params.put("project", "" + whb.getData().get(position).getProject());
                            params.put("dept", "" + whb.getData().get(position).getDept());
                            params.put("user", "" + whb.getData().get(position).getId());

                            // The position captured from the tap is reused when the reply arrives,
                            // so the views filled are whichever ones sit at that position then.
                            MiniApp.isApi.workRecordDetail(params, MiniApp.BASE).enqueue(new Callback<WorkRecordDetailBean>() {
                                @Override
                                public void onResponse(Call<WorkRecordDetailBean> call, Response<WorkRecordDetailBean> response) {
                                    if (response.body() == null) {
                                        showToast("请求失败");
                                        return;
                                    }
                                    WorkRecordDetailBean body = response.body();

                                    // Any code other than "200" shows the server's message and
                                    // leaves the row closed.
                                    if (!body.getCode().equals("200")) {
                                        showToast(body.getMsg());
                                        return;
                                    }
                                    // Text goes straight into the row's current views.
                                    // setOpen(true) and notifyItemChanged come after, so the
                                    // rebind sees the row as open; the payload makes the rebind
                                    // reuse these views instead of a fresh, empty row. A row
                                    // scrolled off screen has no views and stays closed.
                                    TextView workTv2 = (TextView) adapter.getViewByPosition(workHis2rv, position, R.id.item_work_tv2);
                                    TextView workTv3 = (TextView) adapter.getViewByPosition(workHis2rv, position, R.id.item_work_tv3);
                                    TextView workTv4 = (TextView) adapter.getViewByPosition(workHis2rv, position, R.id.item_work_tv4);
                                    TextView workTv5 = (TextView) adapter.getViewByPosition(workHis2rv, position, R.id.item_work_tv5);
                                    TextView workbtn = (TextView) adapter.getViewByPosition(workHis2rv, position, R.id.item_work_btn);
                                    if (workTv2 == null) {
                                        return;
                                    }
                                    // Only tv2 to tv5 are filled. For example, a day count of 20
                                    // and an illegal count of 2 show as "20天" and "2次".
                                    workTv2.setText("" + body.getData().getDept_name());
                                    workTv3.setText("管理员：" + body.getData().getLeader_name());
                                    workTv4.setText(body.getData().getWorkTimeCount() + "天");
                                    workTv5.setText(body.getData().getIllegalCount() + "次");
                                    adapter.getData().get(position).setOpen(true);
                                    adapter.notifyItemChanged(position, "open");
                                }

                                // A failed call does nothing, which leaves the row closed.
                                @Override
                                public void onFailure(Call<WorkRecordDetailBean> call, Throwable t) {

                                }
                            });

                        }

                    }
                });
            }

            @Override
            public void onFailure(Call<WorkRecordHistoryBean> call, Throwable t) {
                // The spinner is stopped on a network failure too, so a pull does not leave it
                // running.
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
