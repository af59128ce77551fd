/*
 * Shows the details of one training session, picked by the "id" intent extra, and lets the user
 * sign in to it. initView requests the details and fills the text views from the response. It then
 * sets the sign-in button's look and enabled state from the end time and status. The loaded
 * detailsBean is the state shared with onViewClicked, which needs it to know which session id to
 * submit. Taps on the button before a successful load do nothing.
 */
package com.hj.isafe.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseFragmentActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.PeiXunDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AxPeixunActivity extends BaseFragmentActivity {

    @BindView(R.id.zhuti)
    TextView zhuti;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.zuzhizhe)
    TextView zuzhizhe;
    @BindView(R.id.canyuzhe)
    TextView canyuzhe;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.qiandao1)
    TextView qiandao1;
    @BindView(R.id.qiandao2)
    TextView qiandao2;
    @BindView(R.id.qiandao_commit)
    LinearLayout qiandaoCommit;
    /**
     * Stays null until a response with a body arrives and its code is not "301"; the sign-in click
     * handler checks for this.
     */
    private PeiXunDetailsBean detailsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ax_peixun);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing "id" extra falls back to 0. The base value is trimmed before it is passed to
        // the API.
        MiniApp.isApi.safePeixun(getIntent().getIntExtra("id",0),MiniApp.BASE.trim()).enqueue(new Callback<PeiXunDetailsBean>() {
            @Override
            public void onResponse(Call<PeiXunDetailsBean> call, Response<PeiXunDetailsBean> response) {
                // Retrofit leaves body null for non-success HTTP responses, so those cases end
                // with only a toast.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                // Code "301" stops rendering without storing detailsBean, so later sign-in taps
                // are ignored.
                if (response.body().getCode().equals("301"))
                {
                    showToast("请退出APP重新进入");
                    return;
                }
                detailsBean = response.body();
                // Concatenating with "" turns any field value into a String for setText.
                zhuti.setText(""+detailsBean.getData().getTitle());
                // Treats start_date as epoch milliseconds and formats it as year.month.day
                // hour:minute in 24-hour form, using the device's default time zone.
                SimpleDateFormat startFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                String startText = startFormat.format(new Date(detailsBean.getData().getStart_date()));
                time.setText(""+startText);
                address.setText(""+detailsBean.getData().getAddress());
                zuzhizhe.setText(""+detailsBean.getData().getRelease_name());
                canyuzhe.setText(""+detailsBean.getData().getDept_name());
                SimpleDateFormat signStartFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                String signStartText = signStartFormat.format(new Date(detailsBean.getData().getSign_start()));
                time2.setText(""+signStartText);
                // end_date is compared in epoch milliseconds against the current clock; once it
                // has passed, status is not consulted and the training shows as ended.
                if (detailsBean.getData().getEnd_date()>System.currentTimeMillis())
                {
                    // Status 0 means already signed in (blue, disabled) and 1 means sign-in is
                    // open (blue, clickable). Status 2 means not signed in and 3 means sign-in not
                    // started yet; both are grey and disabled. Any other value leaves the button
                    // as the layout defines it.
                    switch (detailsBean.getData().getStatus())
                    {
                        case 0:
                            qiandaoCommit.setEnabled(false);
                            qiandaoCommit.setBackgroundResource(R.drawable.task_btn_blue);
                            qiandao1.setVisibility(View.GONE);
                            qiandao2.setText("已签到");
                            break;
                        case 1:
                            // Unlike the other cases, this one does not call setEnabled, so the
                            // button keeps its current enabled state.
                            qiandaoCommit.setBackgroundResource(R.drawable.task_btn_blue);
                            qiandao2.setText("签到");
                            qiandao1.setVisibility(View.GONE);
                            break;
                        case 2:
                            qiandaoCommit.setEnabled(false);
                            qiandaoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                            qiandao1.setVisibility(View.GONE);
                            qiandao2.setText("未签到");
                            break;
                        case 3:
                            qiandaoCommit.setEnabled(false);
                            qiandaoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                            qiandao2.setText("签到未开始");
                            qiandao1.setVisibility(View.GONE);
                            break;
                    }
                }else {
                    qiandaoCommit.setEnabled(false);
                    qiandaoCommit.setBackgroundResource(R.drawable.task_btn_gray);
                    qiandao1.setVisibility(View.GONE);
                    qiandao2.setText("培训结束");
                }
            }

            // Network failures are ignored: no toast, and the views keep their layout text.
            @Override
            public void onFailure(Call<PeiXunDetailsBean> call, Throwable t) {

            }
        });
    }



    /**
     * One handler serves both bound views, telling them apart by view id.
     */
    @OnClick({R.id.back, R.id.qiandao_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.qiandao_commit:
                // Guards against taps before the details have loaded, since the session id comes
                // from detailsBean.
                if (detailsBean == null) {
                    return;
                }
                //签到提交
                MiniApp.isApi.peixunSign(detailsBean.getData().getId(),MiniApp.BASE.trim()).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // Shows the server's message whatever the outcome, so success and refusal
                        // are told apart only by its text.
                        showToast(response.body().getMsg());
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });
                break;
        }
    }
}
