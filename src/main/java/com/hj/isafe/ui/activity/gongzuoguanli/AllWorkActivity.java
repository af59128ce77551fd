/*
 * Shows a vertical list of work history for the id passed in the "id" intent extra. On creation it
 * sends one deptUserHistory request and builds a RenYuanHuaxiangDetailsAdapter from the reply. The
 * back button closes the screen.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.GongZuoJiLuBean;
import com.hj.isafe.ui.adapter.RenYuanHuaxiangDetailsAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllWorkActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays null until a response with a body arrives; it is then replaced, not updated, by each
     * new adapter.
     */
    private RenYuanHuaxiangDetailsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_work);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // A missing "id" extra defaults to 0. The base value is trimmed before the call.
        MiniApp.isApi.deptUserHistory(getIntent().getIntExtra("id",0), MiniApp.BASE.trim())
                .enqueue(new Callback<GongZuoJiLuBean>() {
                    @Override
                    public void onResponse(Call<GongZuoJiLuBean> call,
                                           Response<GongZuoJiLuBean> response) {
                        // Covers non-success HTTP replies, where Retrofit gives a null body; only
                        // a toast is shown.
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        GongZuoJiLuBean body = response.body();
                        // Null data is replaced by an empty list, so the adapter is never handed
                        // null.
                        if (body.getData() == null)
                        {
                            adapter = new RenYuanHuaxiangDetailsAdapter(AllWorkActivity.this, new ArrayList<>());
                        }else {
                            adapter = new RenYuanHuaxiangDetailsAdapter(AllWorkActivity.this, body.getData());
                        }
                        // Attaching the adapter on the callback is valid because Retrofit's
                        // enqueue delivers callbacks on the Android main thread.
                        rv.setAdapter(adapter);
                    }

                    // Failures pass silently and the list remains empty.
                    @Override
                    public void onFailure(Call<GongZuoJiLuBean> call, Throwable t) {

                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
