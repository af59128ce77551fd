/*
 * Shows a count passed in the starting intent and a vertical list of records fetched from the
 * server through MiniApp.isApi.recordList, and the back view closes the screen. The list gets its
 * adapter only inside the request callback, so until a good reply arrives it shows no rows.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.WeiZhangListBean;
import com.hj.isafe.ui.adapter.WLWeiZhangAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WLWeiZhangActivity extends BaseActivity {

    @BindView(R.id.weizhang_rv)
    RecyclerView weizhangRv;
    @BindView(R.id.weizhang_num_tv)
    TextView weizhangNumTv;
    WLWeiZhangAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wl_weizhang);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra shows 0; appending the empty string turns the int into text for setText.
        weizhangNumTv.setText(getIntent().getIntExtra("weizhangnum", 0) + "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        weizhangRv.setLayoutManager(layoutManager);

        MiniApp.isApi.recordList(MiniApp.BASE.trim()).enqueue(new Callback<WeiZhangListBean>() {
            @Override
            public void onResponse(Call<WeiZhangListBean> call, Response<WeiZhangListBean> response) {
                // A reply without a body, such as one with an HTTP error status, shows a failure
                // toast and leaves the list empty.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                // Code "301" asks the user to restart the app and fills no rows.
                if (response.body().getCode().equals("301")) {
                    showToast("请退出APP重新进入");
                } else {
                    WeiZhangListBean bean = response.body();
                    // Null data is replaced by an empty list, so the adapter is built either way.
                    if(bean.getData()==null){
                        adapter = new WLWeiZhangAdapter(WLWeiZhangActivity.this, new ArrayList<>());
                    }else{
                        adapter = new WLWeiZhangAdapter(WLWeiZhangActivity.this, bean.getData());
                    }
                    weizhangRv.setAdapter(adapter);
                }
            }

            // A network failure leaves the list empty and shows no message.
            @Override
            public void onFailure(Call<WeiZhangListBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
