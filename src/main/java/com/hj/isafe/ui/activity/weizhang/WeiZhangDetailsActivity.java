/*
 * Shows one violation record and lets the user delete it. The record id comes from the intent
 * extra "weizhangid". initData fetches the record as soon as the layout is bound and fills in the
 * name, type, date and photo. The delete button asks for confirmation, sends a delete request for
 * the same id and closes the screen once a response body arrives.
 */
package com.hj.isafe.ui.activity.weizhang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.WeiZhangDetailsBean;
import com.hj.isafe.ui.weight.GlideApp;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiZhangDetailsActivity extends BaseActivity {
    @BindView(R.id.weizhang_details_name_tv)
    TextView weizhangDetailsNameTv;
    @BindView(R.id.weizhang_details_content1_tv)
    TextView weizhangDetailsContent1Tv;
    @BindView(R.id.weizhang_details_content2_tv)
    TextView weizhangDetailsContent2Tv;
    @BindView(R.id.weizhang_details_icon_iv)
    ImageView weizhangDetailsIconIv;
    /**
     * Set only when a response body arrives, and nothing else reads it afterwards.
     */
    private WeiZhangDetailsBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weizhang_details);
        ButterKnife.bind(this);
        initData();
    }
    private void initData(){
        // The id defaults to 0 when the extra is absent. The delete path reads it the same way.
        MiniApp.isApi.recordId(getIntent().getIntExtra("weizhangid",0),MiniApp.BASE.trim()).enqueue(new Callback<WeiZhangDetailsBean>() {
            @Override
            public void onResponse(Call<WeiZhangDetailsBean> call, Response<WeiZhangDetailsBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                bean = response.body();
                weizhangDetailsNameTv.setText(bean.getData().getUser_name()+"");
                weizhangDetailsContent1Tv.setText(bean.getData().getType_text()+"");
                // illegal_date is treated as epoch milliseconds and shown with dots, unlike the
                // hyphenated text the add screen submits.
                SimpleDateFormat sf=new SimpleDateFormat("yyyy.MM.dd");
                String datatime=sf.format(new Date(bean.getData().getIllegal_date()));
                weizhangDetailsContent2Tv.setText(datatime+"");
                // The URL adds "record/" back to the stored image name, which the add screen saved
                // without that prefix.
                GlideApp.with(WeiZhangDetailsActivity.this)
                        .load("http://records.example/record/" +bean.getData().getImgs())
                        .into(weizhangDetailsIconIv);
            }

            // A network failure leaves the layout's default texts and shows no toast.
            @Override
            public void onFailure(Call<WeiZhangDetailsBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.back, R.id.weizhang_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.weizhang_commit:
                // Captured so the Retrofit callback inside the lambda can close this screen.
                final WeiZhangDetailsActivity activity = this;
                AlertDialog.newBuilder(WeiZhangDetailsActivity.this)
                        .setMessage("请确认是否删除违章")
                        .setPositiveButton("是", (dialog, which) -> {
                            // The delete request uses the same extra as initData, so both refer to
                            // the same record.
                            MiniApp.isApi.recordDel(this.getIntent().getIntExtra("weizhangid",0),MiniApp.BASE.trim()).enqueue(new Callback<ISBean>() {
                                @Override
                                public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                    // An HTTP error status or a network failure leaves the screen
                                    // open; any other response closes it.
                                    if (response.body() == null) {
                                        showToast("请求失败");
                                        return;
                                    }
                                    activity.finish();
                                }

                                @Override
                                public void onFailure(Call<ISBean> call, Throwable t) {

                                }
                            });

                            // The dialog closes as soon as the request is queued, before any reply
                            // arrives.
                            dialog.dismiss();
                        })
                        .setNegativeButton("否", (dialog, which) -> dialog.cancel())
                        .show();
                break;
        }
    }
}
