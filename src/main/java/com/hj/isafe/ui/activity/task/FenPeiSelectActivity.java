/*
 * Builds one task's participant selection from two asynchronous loads that fill two RecyclerViews.
 * initSelected fills selectAdapter with the task's current users, and initRenyuan fills
 * renyuanAdapter with department members. selectAdapter's data list is the single shared
 * selection, and indexOf searches it by id. Because indexOf guards every add, the two responses
 * may arrive in either order without adding a user twice. The commit button hands a copy of that
 * list to EventBus and then closes the screen.
 */
package com.hj.isafe.ui.activity.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.TaskDetailsIdBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.adapter.TaskFenPeiDetailsAdapter;
import com.hj.isafe.ui.adapter.TaskFenPeiRenyuanAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the participants of the task in the "taskId" extra. The chosen list starts with the task's
 * current users (taskDetailsId); tapping a department member (deptUsers) adds them, a row's close
 * button removes them. Commit posts "fenpei" with the chosen users (a new list, which
 * TaskFenPeiActivity extends with its footer) and finishes.
 */
public class FenPeiSelectActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; holds the department member list.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Bound in onCreate; holds the chosen users.
     */
    @BindView(R.id.fenpei_select_rv)
    RecyclerView fenpeiSelectRv;

    /**
     * Null until deptUsers answers with a code other than "301"; a new instance replaces it on
     * each such response.
     */
    private TaskFenPeiRenyuanAdapter renyuanAdapter;
    /**
     * Created synchronously in initSelected, so it exists before either network callback runs; its
     * data list is the selection that indexOf, both callbacks and commit all read.
     */
    private TaskFenPeiDetailsAdapter selectAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenpei_select);
        // Must follow setContentView and precede initSelected, which uses fenpeiSelectRv right
        // away.
        ButterKnife.bind(this);
        // Runs first because the member tap handler and indexOf both read selectAdapter, which
        // initSelected creates.
        initSelected();
        initRenyuan();
    }

    /**
     * The chosen users, preloaded with those already assigned to the task.
     */
    private void initSelected() {
        fenpeiSelectRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts from a new mutable ArrayList so the later add and remove calls have a list to
        // change.
        selectAdapter = new TaskFenPeiDetailsAdapter(this, new ArrayList<TaskDetailsIdBean.DataBean.UsersBean>());
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the close button of a row removes; other child clicks are ignored.
                if (view.getId() == R.id.item_close) {
                    // position is the tapped row's index in the selection; after the remove, every
                    // later row moves up by one, and notifyDataSetChanged redraws them all.
                    selectAdapter.getData().remove(position);
                    selectAdapter.notifyDataSetChanged();
                }
            }
        });
        fenpeiSelectRv.setAdapter(selectAdapter);

        MiniApp.isApi.taskDetailsId(getIntent().getStringExtra("taskId"), MiniApp.BASE).enqueue(new Callback<TaskDetailsIdBean>() {
            @Override
            public void onResponse(Call<TaskDetailsIdBean> call, Response<TaskDetailsIdBean> response) {
                TaskDetailsIdBean body = response.body();
                // A missing body, data or users list leaves the selection unchanged, with no
                // message.
                if (body == null || body.getData() == null || body.getData().getUsers() == null) {
                    return;
                }
                for (TaskDetailsIdBean.DataBean.UsersBean user : body.getData().getUsers()) {
                    // Skips entries whose isIsfoot is set and ids already chosen. For example, if
                    // a member tap added id 7 before this response arrived, the task's own id 7
                    // entry is not added a second time.
                    if (!user.isIsfoot() && indexOf(user.getId()) < 0) {
                        selectAdapter.getData().add(user);
                    }
                }
                // Called once after the loop rather than once per added user.
                selectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<TaskDetailsIdBean> call, Throwable t) {

            }
        });
    }

    /**
     * The department's members, without the leader himself.
     */
    private void initRenyuan() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // BASE is trimmed for this call but passed unchanged to taskDetailsId.
        MiniApp.isApi.deptUsers(MiniApp.BASE.trim()).enqueue(new Callback<RenyuanListBean>() {
            @Override
            public void onResponse(Call<RenyuanListBean> call, Response<RenyuanListBean> response) {
                RenyuanListBean body = response.body();
                if (body == null) {
                    return;
                }
                // Code "301" stops with a prompt to restart the app; no adapter is set, so no
                // members are shown.
                if ("301".equals(body.getCode())) {
                    showToast("请退出APP重新进入");
                    return;
                }
                List<RenyuanListBean.DataBean> users = new ArrayList<>();
                if (body.getData() != null) {
                    for (RenyuanListBean.DataBean user : body.getData()) {
                        // Leaves out the logged-in user; reads MiniApp.userinfo, which must
                        // already hold data at this point.
                        if (user.getId() != MiniApp.userinfo.getData().getId()) {
                            users.add(user);
                        }
                    }
                }
                // Backed by the filtered copy, not by the response's own list.
                renyuanAdapter = new TaskFenPeiRenyuanAdapter(FenPeiSelectActivity.this, users);
                renyuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RenyuanListBean.DataBean user = renyuanAdapter.getItem(position);
                        // A user already in the selection, whether loaded from the task or added
                        // by an earlier tap, gets a toast instead of a second row.
                        if (indexOf(user.getId()) >= 0) {
                            showToast("已选择" + user.getName());
                            return;
                        }
                        // Only the id and the name are copied into the new selection entry.
                        TaskDetailsIdBean.DataBean.UsersBean usersBean = new TaskDetailsIdBean.DataBean.UsersBean();
                        usersBean.setId(user.getId());
                        usersBean.setName(user.getName());
                        selectAdapter.getData().add(usersBean);
                        selectAdapter.notifyDataSetChanged();
                    }
                });
                rv.setAdapter(renyuanAdapter);
            }

            @Override
            public void onFailure(Call<RenyuanListBean> call, Throwable t) {

            }
        });
    }

    /**
     * Linear scan of the selection that returns the first index whose id equals userId, or -1;
     * callers use it only as a membership test before adding.
     */
    private int indexOf(int userId) {
        List<TaskDetailsIdBean.DataBean.UsersBean> selected = selectAdapter.getData();
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getId() == userId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both buttons arrive here through the binding's click listeners, which pass the clicked view.
     */
    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // A copy: TaskFenPeiActivity appends its footer entry to the list it receives.
                List<TaskDetailsIdBean.DataBean.UsersBean> selected = new ArrayList<>(selectAdapter.getData());
                // Receivers select this event by its message "fenpei"; an empty selection is
                // posted just the same.
                EventBus.getDefault().post(new BaseEventBus("fenpei", selected));
                finish();
                break;
        }
    }
}
