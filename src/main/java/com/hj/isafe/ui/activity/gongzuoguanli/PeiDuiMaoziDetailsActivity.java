/*
 * Shows one helmet's details from Intent extras and fills a list with that helmet's pairing
 * history. onCreate binds the views through ButterKnife and then calls initView, which sets the
 * text fields at once and sends one asynchronous apmHistory request. The request's callback builds
 * the adapter and attaches it, so the list stays empty until the response arrives. The back view
 * only finishes the activity.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseFragmentActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmHistoryBean;
import com.hj.isafe.ui.adapter.MaoziPeiduiHistoryAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeiDuiMaoziDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.peidui_rv)
    RecyclerView peiduiRv;
    @BindView(R.id.maozi_id)
    TextView maoziId;
    @BindView(R.id.maozi_name)
    TextView maoziName;
    @BindView(R.id.maozi_qrcode)
    ImageView maoziQrcode;
    @BindView(R.id.maozi_color)
    TextView maoziColor;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;

    /**
     * Created only inside the response callback, so it stays null if the request fails or returns
     * no body.
     */
    private MaoziPeiduiHistoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peidui_maozi_details);
        // Binding must come before initView, because initView writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra comes back as null, and the + "" concatenation then shows the text null
        // rather than throwing.
        maoziId.setText(getIntent().getStringExtra("maoziId") + "");
        maoziName.setText(getIntent().getStringExtra("maoziName") + "");
        maoziColor.setText(getIntent().getStringExtra("maoziColor") + "");
        name.setText(getIntent().getStringExtra("peiduiName") + "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is attached later, so the layout manager is set first and the list shows
        // nothing until then.
        peiduiRv.setLayoutManager(linearLayoutManager);
        // Load the pairing history of this helmet
        MiniApp.isApi.apmHistory(getIntent().getStringExtra("maoziId"), MiniApp.BASE).enqueue(new Callback<ApmHistoryBean>() {
            @Override
            public void onResponse(Call<ApmHistoryBean> call, Response<ApmHistoryBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                ApmHistoryBean apmHistoryBean = response.body();
                // With no data an empty list is passed, so the list renders zero rows and the
                // adapter never receives null.
                if (apmHistoryBean.getData() == null) {
                    adapter = new MaoziPeiduiHistoryAdapter(PeiDuiMaoziDetailsActivity.this, new ArrayList<>());
                } else {
                    adapter = new MaoziPeiduiHistoryAdapter(PeiDuiMaoziDetailsActivity.this, apmHistoryBean.getData().getUsers());
                }
                peiduiRv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ApmHistoryBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
