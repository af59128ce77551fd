/*
 * Lists the members of one historical department and imports the checked ones, together with a
 * worker entry picked from a dialog. The department id and two header names come from the intent
 * extras set by LiShiXiaoZuActivity. initView loads the member list once, and onViewClicked
 * handles back, select-all and commit. Commit chains two calls: wokerList fills a dialog, and
 * tapping a row sends that worker's id, the department id and the checked member ids to
 * deptImportUser, whose message is then shown as a toast. The adapter field is the state the two
 * calls share; select-all and commit do nothing until the member list response has created it.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.WorkerListBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.LishiXiaoZuDaoRuBean;
import com.hj.isafe.ui.adapter.LiShiXiaoZuDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiShiXiaoZuDetailsActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lishixiaozu_name1)
    TextView lishixiaozuName1;
    @BindView(R.id.lishixiaozu_name2)
    TextView lishixiaozuName2;


    /**
     * Set only once a member list response with a body arrives. The checked flags on its data are
     * what select-all writes and what commit reads.
     */
    private LiShiXiaoZuDetailsAdapter adapter;
    /**
     * Holds the last member list response; its data list is filtered and then handed to the
     * adapter.
     */
    private LishiXiaoZuDaoRuBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lishixiaozu_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        lishixiaozuName1.setText(getIntent().getStringExtra("deptName1"));
        lishixiaozuName2.setText(getIntent().getStringExtra("deptName2"));
        // deptUserId falls back to 0 when the extra is missing or is not an int. The same id is
        // sent again later as the import target.
        MiniApp.isApi.deptHistoryUserList(getIntent().getIntExtra("deptUserId", 0), MiniApp.BASE).enqueue(new Callback<LishiXiaoZuDaoRuBean>() {
            @Override
            public void onResponse(Call<LishiXiaoZuDaoRuBean> call, Response<LishiXiaoZuDaoRuBean> response) {
                // With no body the adapter stays null, so select-all and commit remain inert.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                bean = response.body();
                // Null data still creates an empty adapter, so the buttons become active but have
                // nothing to check or send.
                if (bean.getData() == null) {
                    adapter = new LiShiXiaoZuDetailsAdapter(LiShiXiaoZuDetailsActivity.this, new ArrayList<>());
                } else {
                    // leave the logged-in user out of the list
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // MiniApp.userinfo and its data must already be loaded here. Matching
                        // entries are removed in place from the response list before the adapter
                        // gets it.
                        if (bean.getData().get(i).getId() == MiniApp.userinfo.getData().getId()){
                            bean.getData().remove(i);
                        }
                    }
                    adapter = new LiShiXiaoZuDetailsAdapter(LiShiXiaoZuDetailsActivity.this, bean.getData());
                }
                rv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<LishiXiaoZuDaoRuBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.back, R.id.commit, R.id.lishixiaozu_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lishixiaozu_all:
                // Select-all only ever sets checks and never clears them, so tapping it a second
                // time changes nothing.
                if (adapter == null) {
                    return;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIscheck(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.commit:
                // With no list loaded there are no ids to send, so commit returns before any
                // request is made.
                if (adapter == null) {
                    return;
                }
                // The worker list is fetched again on each commit tap; it is not cached.
                MiniApp.isApi.wokerList(MiniApp.BASE).enqueue(new Callback<WorkerListBean>() {
                    @Override
                    public void onResponse(Call<WorkerListBean> call,  Response<WorkerListBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // A "301" code shows a toast and opens no dialog. getCode must not be null
                        // here.
                        if (response.body().getCode().equals("301")){
                            showToast("请退出APP重新进入");
                            return;
                        }
                        WorkerListBean workerListBean = response.body();
                        // The dialog rows keep the order of getData, so the index i given to
                        // onClick picks the id of the same entry.
                        String[] names = new String[workerListBean.getData().size()];
                        for (int i = 0; i < workerListBean.getData().size(); i++) {
                            names[i] = workerListBean.getData().get(i).getName();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(LiShiXiaoZuDetailsActivity.this);
                        builder.setTitle("工种选择");
                        builder.setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Shown for the import call and dismissed when its response
                                // arrives or the call fails.
                                loadingDialog.show();
                                // Body fields are worker (the tapped entry's id), dept (the
                                // department id from the intent) and users (the checked member
                                // ids).
                                Map<String, String> map = new HashMap<>();
                                map.put("worker",workerListBean.getData().get(i).getId()+"");
                                map.put("dept", getIntent().getIntExtra("deptUserId", 0) + "");

                                // Each id after the first is preceded by a comma, so there is no
                                // trailing comma. For example, rows with ids 12, 15 and 20, where
                                // 12 and 20 are checked, give "12,20". With nothing checked, users
                                // is an empty string and the call is still sent.
                                StringBuffer sb = new StringBuffer();
                                for (int j = 0; j < adapter.getData().size(); j++) {
                                    if (adapter.getData().get(j).isIscheck()) {
                                        if (sb.length() > 0) {
                                            sb.append(",");
                                        }
                                        sb.append(adapter.getData().get(j).getId());
                                    }
                                }
                                map.put("users", sb.toString());
                                MiniApp.isApi.deptImportUser(map,MiniApp.BASE).enqueue(new Callback<ISBean>() {
                                    @Override
                                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                        if (response.body() == null) {
                                            // The loading dialog is dismissed on every outcome: no
                                            // body, a body, or a failed call.
                                            loadingDialog.dismiss();
                                            showToast("请求失败");
                                            return;
                                        }
                                        // The server's msg is shown whatever it says; the code
                                        // does not check whether the import succeeded.
                                        showToast(response.body().getMsg());
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(Call<ISBean> call, Throwable t) {
                                        loadingDialog.dismiss();
                                        showToast("请求失败");
                                    }
                                });
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void onFailure(Call<WorkerListBean> call, Throwable t) {

                    }
                });
                break;
        }
    }
}
