/*
 * Message list screen whose title, request and row adapter are chosen by the integer "type" extra,
 * with values 1 to 5 each naming one list as the case labels show. initView sets a vertical layout
 * manager and starts a single asynchronous request through MiniApp.isApi for page 1. The request's
 * callback builds that type's adapter, attaches it and scrolls to the last row. Only the adapter
 * field of the chosen type is ever assigned, which is why onDestroy null-checks each one. Rows of
 * types 2 and 4 react to taps by opening other screens or closing this one.
 */
package com.hj.isafe.ui.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.AnQuanTongZhiBean;
import com.hj.isafe.core.eneyti.JiaoDiBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.HomeAnxuanBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.HomeTaskBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.AxPeixunActivity;
import com.hj.isafe.ui.activity.task.TaskFenPeiActivity;
import com.hj.isafe.ui.activity.task.TaskInfoActivity;
import com.hj.isafe.ui.adapter.AnQuanTongZhiAdapter;
import com.hj.isafe.ui.adapter.JiaoDiAdapter;
import com.hj.isafe.ui.adapter.JiaoDiAnxuanAdapter;
import com.hj.isafe.ui.adapter.JiaoDiGuanLiYuanAdapter;
import com.hj.isafe.ui.adapter.JiaoDiTaskAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageJiaoDiActivity extends BaseActivity {

    @BindView(R.id.class_msg_rv)
    RecyclerView classMsgRv;
    @BindView(R.id.title)
    TextView title;
    /**
     * This field and the four below are assigned only by the callback of the case that ran, so at
     * most one is non-null for a given screen.
     */
    private JiaoDiAdapter adapter;
    private JiaoDiGuanLiYuanAdapter guanLiYuanAdapter;
    private JiaoDiTaskAdapter taskAdapter;
    private JiaoDiAnxuanAdapter jiaoDiAnxuanAdapter;
    private AnQuanTongZhiAdapter adapterAq;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaodi);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Called once from onCreate, so each screen instance sends at most one request.
     */
    private void initView() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局
        classMsgRv.setLayoutManager(lm);

        // The extra defaults to 0 when absent; 0 or any value outside 1 to 5 matches no case, so
        // no title is set and no request is made.
        switch (getIntent().getIntExtra("type", 0)) {
            //管理员消息  1
            case 1:
                title.setText("管理员消息");
                // Each case requests page 1 only. The adapter is created inside the callback, so
                // the list has no adapter until a response arrives. An error status shows a toast
                // and onFailure does nothing; both leave the list without one.
                MiniApp.isApi.adminList(1, MiniApp.BASE).enqueue(new Callback<JiaoDiBean>() {
                    @Override
                    public void onResponse(Call<JiaoDiBean> call, Response<JiaoDiBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        JiaoDiBean jiaoDiBean = response.body();
                        // A body without data still gets an adapter, over an empty list, so the
                        // screen shows an empty list. Each case below follows the same pattern.
                        if (jiaoDiBean.getData() == null) {
                            guanLiYuanAdapter = new JiaoDiGuanLiYuanAdapter(MessageJiaoDiActivity.this, new ArrayList<JiaoDiBean.DataBean.ListBean>());
                        } else {
                            guanLiYuanAdapter = new JiaoDiGuanLiYuanAdapter(MessageJiaoDiActivity.this, jiaoDiBean.getData().getList());
                        }
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // RecyclerView can be changed here directly.
                        classMsgRv.setAdapter(guanLiYuanAdapter);
                        // Scrolls to the last item in the loaded list, if it has one.
                        if (!guanLiYuanAdapter.getData().isEmpty()) {
                            // For example, ten rows give position 9; the isEmpty check keeps the
                            // position from ever being -1.
                            classMsgRv.smoothScrollToPosition(guanLiYuanAdapter.getData().size() - 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JiaoDiBean> call, Throwable t) {
                    }
                });

                break;
            //安宣提示  2
            case 2:
                title.setText("安宣提示");
                // Unlike cases 1, 3 and 5, this adapter gets an item click listener before it is
                // attached.
                MiniApp.isApi.informAqxgList(1, MiniApp.BASE).enqueue(new Callback<HomeAnxuanBean>() {
                    @Override
                    public void onResponse(Call<HomeAnxuanBean> call, Response<HomeAnxuanBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        HomeAnxuanBean bean = response.body();

                        if (bean.getData() == null) {
                            jiaoDiAnxuanAdapter = new JiaoDiAnxuanAdapter(MessageJiaoDiActivity.this, new ArrayList<HomeAnxuanBean.DataBean.ListBean>());
                        } else {
                            jiaoDiAnxuanAdapter = new JiaoDiAnxuanAdapter(MessageJiaoDiActivity.this, bean.getData().getList());
                        }
                        jiaoDiAnxuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                String str = jiaoDiAnxuanAdapter.getItem(position).getContent().substring(jiaoDiAnxuanAdapter.getItem(position).getContent().length() - 2);
                                // The row type picks the action. Types 21 and 23 close this screen
                                // and post a BaseEventBus event named anxuan0 or anxuan2 to
                                // registered subscribers. Type 22 starts AxPeixunActivity with the
                                // row's ref as the "id" extra.
                                switch (jiaoDiAnxuanAdapter.getItem(position).getType()) {
                                    case 21:
                                        // finish only marks the activity to close, so the post on
                                        // the next line still runs.
                                        finish();
                                        EventBus.getDefault().post(new BaseEventBus("anxuan0"));
                                        break;
                                    case 22:
                                        startActivity(new Intent(MessageJiaoDiActivity.this, AxPeixunActivity.class).putExtra("id", jiaoDiAnxuanAdapter.getItem(position).getRef()));
                                        break;
                                    case 23:
                                        finish();
                                        EventBus.getDefault().post(new BaseEventBus("anxuan2"));
                                        break;
                                }
                                // Runs for every row type, so a tap always closes this list,
                                // including after AxPeixunActivity has been started for type 22.
                                finish();
                            }
                        });
                        classMsgRv.setAdapter(jiaoDiAnxuanAdapter);
                        if (!jiaoDiAnxuanAdapter.getData().isEmpty()) {
                            classMsgRv.smoothScrollToPosition(jiaoDiAnxuanAdapter.getData().size() - 1);
                        }

                    }

                    @Override
                    public void onFailure(Call<HomeAnxuanBean> call, Throwable t) {
                    }
                });
                break;
            //安全通知  3
            case 3:
                title.setText("安全通知");
                // As in case 1, these rows get no click listener.
                MiniApp.isApi.aqtzList(1, MiniApp.BASE).enqueue(new Callback<AnQuanTongZhiBean>() {
                    @Override
                    public void onResponse(Call<AnQuanTongZhiBean> call, Response<AnQuanTongZhiBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        AnQuanTongZhiBean bean = response.body();
                        if (bean.getData() == null) {
                            adapterAq = new AnQuanTongZhiAdapter(MessageJiaoDiActivity.this, new ArrayList<AnQuanTongZhiBean.DataBean.ListBean>());
                        } else {
                            adapterAq = new AnQuanTongZhiAdapter(MessageJiaoDiActivity.this, bean.getData().getList());
                        }
                        classMsgRv.setAdapter(adapterAq);
                        if (!adapterAq.getData().isEmpty()) {
                            classMsgRv.smoothScrollToPosition(adapterAq.getData().size() - 1);
                        }

                    }

                    @Override
                    public void onFailure(Call<AnQuanTongZhiBean> call, Throwable t) {
                    }
                });
                break;
            //任务提示 4
            case 4:
                title.setText("任务提示");
                MiniApp.isApi.informTaskList(1, MiniApp.BASE).enqueue(new Callback<HomeTaskBean>() {
                    @Override
                    public void onResponse(Call<HomeTaskBean> call, Response<HomeTaskBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        HomeTaskBean bean = response.body();
                        if (bean.getData() == null) {
                            taskAdapter = new JiaoDiTaskAdapter(MessageJiaoDiActivity.this, new ArrayList<HomeTaskBean.DataBean.ListBean>());
                        } else {
                            taskAdapter = new JiaoDiTaskAdapter(MessageJiaoDiActivity.this, bean.getData().getList());
                        }
                        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // 按任务类型打开详情页或分配页
                                switch (taskAdapter.getItem(position).getType()) {
                                    // Any type other than 41 to 44 matches no case, and unlike
                                    // case 2 the screen stays open.
                                    case 41:
                                    case 43:
                                    case 44:
                                        // getRef() + "" turns the ref into a String, so the target
                                        // screens receive taskId as a String extra.
                                        startActivity(new Intent(MessageJiaoDiActivity.this, TaskInfoActivity.class).putExtra("taskId", taskAdapter.getItem(position).getRef() + ""));
                                        break;
                                    case 42:
                                        startActivity(new Intent(MessageJiaoDiActivity.this, TaskFenPeiActivity.class).putExtra("taskId", taskAdapter.getItem(position).getRef() + ""));
                                        break;
                                }
                            }
                        });
                        classMsgRv.setAdapter(taskAdapter);
                        if (!taskAdapter.getData().isEmpty()) {
                            classMsgRv.smoothScrollToPosition(taskAdapter.getData().size() - 1);
                        }

                    }

                    @Override
                    public void onFailure(Call<HomeTaskBean> call, Throwable t) {
                    }
                });
                break;
            //交底消息 5
            case 5:
                title.setText("交底消息");
                // Uses the same JiaoDiBean response type as case 1, but a different endpoint and
                // adapter class.
                MiniApp.isApi.jiaodiList(1, MiniApp.BASE).enqueue(new Callback<JiaoDiBean>() {
                    @Override
                    public void onResponse(Call<JiaoDiBean> call, Response<JiaoDiBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        JiaoDiBean jiaoDiBean = response.body();
                        if (jiaoDiBean.getData() == null) {
                            adapter = new JiaoDiAdapter(MessageJiaoDiActivity.this, new ArrayList<JiaoDiBean.DataBean.ListBean>());
                        } else {
                            adapter = new JiaoDiAdapter(MessageJiaoDiActivity.this, jiaoDiBean.getData().getList());
                        }
                        classMsgRv.setAdapter(adapter);
                        if (!adapter.getData().isEmpty()) {
                            classMsgRv.smoothScrollToPosition(adapter.getData().size() - 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JiaoDiBean> call, Throwable t) {
                    }
                });

                break;
        }


    }

    /** Releases the players of the voice lists (admin, safety notice and briefing). */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each check is needed because only the chosen type's adapter exists, and none exists if
        // no response with a body arrived.
        if (guanLiYuanAdapter != null) {
            guanLiYuanAdapter.release();
        }
        if (adapterAq != null) {
            adapterAq.release();
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * The generated binding calls this handler, which takes no arguments, when the back view is
     * clicked.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
