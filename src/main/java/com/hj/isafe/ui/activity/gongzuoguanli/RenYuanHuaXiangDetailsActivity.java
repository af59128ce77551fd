/*
 * Shows one person picked from the list. The header uses the "name", "isVerify" and "card" extras,
 * and two lists below it are filled by two separate requests keyed by the "id" extra. The two
 * requests start back to back, and each callback fills only its own list, so they may finish in
 * either order. The buttons open the all-work screen, AllBuliangActivity or ShimingReadyActivity,
 * passing on the id or the attachs extra.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.GongZuoJiLuBean;
import com.hj.isafe.core.eneyti.UserRecordIdBean;
import com.hj.isafe.ui.activity.user.ShimingReadyActivity;
import com.hj.isafe.ui.adapter.RenYuanHuaxiangDetailsAdapter;
import com.hj.isafe.ui.adapter.UserRecordAdapter;
import com.hj.isafe.ui.weight.CustomRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenYuanHuaXiangDetailsActivity extends BaseActivity {
    @BindView(R.id.rv)
    CustomRecyclerView rv;
    private RenYuanHuaxiangDetailsAdapter adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv2)
    CustomRecyclerView rv2;
    /**
     * Adapter for rv2, filled by the userRecordId request.
     */
    private UserRecordAdapter userRecordAdapter;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.ryhx_jiaoyan_btn)
    TextView ryhxJiaoyanBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renyuanhuaxiang_details);
        ButterKnife.bind(this);
        // Fills the header first; initData then calls initView, which starts both requests.
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        // If the "name" extra is absent, getStringExtra returns null and the title shows the text
        // "null".
        title.setText("人员画像 - " + intent.getStringExtra("name"));

        // A missing "isVerify" extra counts as unverified. The check button is then hidden, so
        // "attachs" is never forwarded.
        if (intent.getBooleanExtra("isVerify", false)) {
            tvIdcard.setText("身份证：" + intent.getStringExtra("card"));
        } else {
            tvIdcard.setText("未实名");
            ryhxJiaoyanBtn.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        // Vertical scrolling is turned off for this list's own layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // A missing "id" extra is sent as 0.
        MiniApp.isApi.deptUserHistory(getIntent().getIntExtra("id", 0), 3, MiniApp.BASE.trim()).enqueue(new Callback<GongZuoJiLuBean>() {
            @Override
            public void onResponse(Call<GongZuoJiLuBean> call, Response<GongZuoJiLuBean> response) {
                // On a null body only a toast is shown, and rv gets no adapter.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                GongZuoJiLuBean bean = response.body();
                // Null data installs an empty adapter, so rv always gets one once a body arrives.
                if (bean.getData() == null) {
                    adapter = new RenYuanHuaxiangDetailsAdapter(RenYuanHuaXiangDetailsActivity.this, new ArrayList<>());
                } else {
                    adapter = new RenYuanHuaxiangDetailsAdapter(RenYuanHuaXiangDetailsActivity.this, bean.getData());
                }
                rv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<GongZuoJiLuBean> call, Throwable t) {
            }
        });


        // Built separately from the first manager, because a layout manager can serve only one
        // RecyclerView.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv2.setLayoutManager(linearLayoutManager2);
        // Independent of the first request, so a failure in one does not affect the other list.
        MiniApp.isApi.userRecordId(getIntent().getIntExtra("id", 0), 3, MiniApp.BASE).enqueue(new Callback<UserRecordIdBean>() {
            @Override
            public void onResponse(Call<UserRecordIdBean> call, Response<UserRecordIdBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                UserRecordIdBean bean = response.body();
                // Null data gets an empty adapter, like the first list.
                if (bean.getData() == null) {
                    userRecordAdapter = new UserRecordAdapter(RenYuanHuaXiangDetailsActivity.this, new ArrayList<>());
                } else {
                    userRecordAdapter = new UserRecordAdapter(RenYuanHuaXiangDetailsActivity.this, bean.getData());
                }
                rv2.setAdapter(userRecordAdapter);
            }

            @Override
            public void onFailure(Call<UserRecordIdBean> call, Throwable t) {
            }
        });
    }

    @OnClick({R.id.back, R.id.renyuanhuaxiang_btn1, R.id.renyuanhuaxiang_btn2, R.id.ryhx_jiaoyan_btn})
    public void onViewClicked(View v) {
        // Dispatches on the clicked view's id. All four ids are listed in the OnClick annotation.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            //全部工作
            case R.id.renyuanhuaxiang_btn1:
                Intent intent = new Intent();
                // Passes on the same id, with 0 when the extra was missing.
                intent.putExtra("id", getIntent().getIntExtra("id", 0));
                intent.setClass(this, AllWorkActivity.class);
                startActivity(intent);
                break;
            //全部补量
            case R.id.renyuanhuaxiang_btn2:
                Intent intent1 = new Intent();
                intent1.putExtra("id", getIntent().getIntExtra("id", 0));
                intent1.setClass(this, AllBuliangActivity.class);
                startActivity(intent1);
                break;
            case R.id.ryhx_jiaoyan_btn:
                Intent intent2 = new Intent();
                // Carries "attachs" through unchanged. That extra is present only for verified
                // entries, which are the only ones that show this button.
                intent2.putExtra("attachs", getIntent().getStringExtra("attachs"));
                intent2.setClass(this,ShimingReadyActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
