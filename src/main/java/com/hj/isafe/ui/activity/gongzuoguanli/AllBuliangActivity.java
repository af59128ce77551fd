/*
 * Lists user records for the record id passed in the "id" intent extra, using a vertical
 * RecyclerView. A single request fills a new UserRecordAdapter once it answers. The back button
 * finishes the screen.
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
import com.hj.isafe.core.eneyti.UserRecordIdBean;
import com.hj.isafe.ui.adapter.UserRecordAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBuliangActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created only inside the response callback; until then the list has no adapter and shows
     * nothing.
     */
    private UserRecordAdapter userRecordAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buliang);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // Unlike the sibling screens, this passes MiniApp.BASE without trimming it. A missing "id"
        // extra becomes 0.
        MiniApp.isApi.userRecordId(getIntent().getIntExtra("id",0),MiniApp.BASE)
                .enqueue(new Callback<UserRecordIdBean>() {
                    @Override
                    public void onResponse(Call<UserRecordIdBean> call,
                                           Response<UserRecordIdBean> response) {
                        // A response without a body ends with a toast and no adapter, so the list
                        // stays blank.
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        UserRecordIdBean body = response.body();
                        // A body whose data is null still gets an adapter, built on an empty list,
                        // so the list shows zero rows instead of none at all.
                        if (body.getData()==null)
                        {
                            userRecordAdapter = new UserRecordAdapter(AllBuliangActivity.this, new ArrayList<>());
                        }else {
                            userRecordAdapter = new UserRecordAdapter(AllBuliangActivity.this, body.getData());
                        }
                        rv.setAdapter(userRecordAdapter);
                    }

                    // Failures are ignored without a message, leaving the list empty.
                    @Override
                    public void onFailure(Call<UserRecordIdBean> call, Throwable t) {

                    }
                });
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


}
