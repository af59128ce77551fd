/*
 * Shows one worker's details and helmet pairing history, and lets the user pair a helmet or remove
 * the current pairing. onCreate reads the mode flag and the helmet colour from the Intent before
 * initView, because the first response uses both. initView chains two requests: it loads the user
 * record and, only after that arrives, the history list. Unpairing runs through EventBus: the
 * jiechu event sends apmConfigRemove and then posts peiduishuaxin, which resets the screen to
 * unpaired mode and reloads it.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseFragmentActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmHistoryUserBean;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.DeptUserBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.adapter.PeiDuiRenyuanDetailsAdapter;
import com.hj.isafe.ui.weight.DialogPeiDui;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeiDuiRenyuanDetailsActivity extends BaseFragmentActivity {
    @BindView(R.id.peidui_rv)
    RecyclerView peiduiRv;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.group)
    TextView group;
    @BindView(R.id.maozi_name)
    TextView maoziName;
    @BindView(R.id.maozi_time)
    TextView maoziTime;
    @BindView(R.id.peidui_temp2)
    RelativeLayout peiduiTemp2;
    @BindView(R.id.peidui_temp3)
    View peiduiTemp3;
    @BindView(R.id.peidui_re_btn)
    TextView peiduiReBtn;
    @BindView(R.id.peidui_temp1)
    TextView peiduiTemp1;

    private PeiDuiRenyuanDetailsAdapter adapter;
    /**
     * Null until the first request succeeds; the click and event handlers check it before reading
     * the user.
     */
    private DeptUserBean deptUserBean;
    private ApmHistoryUserBean apmHistoryUserBean;
    /**
     * True in pairing mode, where the current-helmet rows are hidden; the peiduishuaxin event sets
     * it back to false.
     */
    private boolean isPeidui;
    private String maoziColor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peidui_renyuan_details);
        ButterKnife.bind(this);
        // Defaults to false when the extra is absent.
        isPeidui = getIntent().getBooleanExtra("isPeidui", false);
        // Read under the key maoziCorlor, so callers must use that exact key.
        maoziColor = getIntent().getStringExtra("maoziCorlor");
        initView();

        // Registered after initView, so events can arrive while the first request is still
        // pending; the null checks on deptUserBean cover that case.
        EventBus.getDefault().register(this);
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        peiduiRv.setLayoutManager(linearLayoutManager);

        // Load the user first, then the user's helmet pairing history
        MiniApp.isApi.deptUserID(getIntent().getIntExtra("userId", 0), MiniApp.BASE).enqueue(new Callback<DeptUserBean>() {
            @Override
            public void onResponse(Call<DeptUserBean> call, Response<DeptUserBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                deptUserBean = response.body();
                name.setText(deptUserBean.getData().getUser().getName() + "");
                // In pairing mode the helmet row stays hidden and the button text changes.
                // Otherwise the helmet line reads code, then " | ", then colour: a code of 12 and
                // the colour red give "12 | red".
                if (isPeidui) {
                    peiduiTemp1.setVisibility(View.GONE);
                    peiduiTemp2.setVisibility(View.GONE);
                    peiduiReBtn.setText("配对");
                } else {
                    maoziName.setText(deptUserBean.getData().getUser().getAqm_code() + " | " + maoziColor);
                }
                group.setText(deptUserBean.getData().getUser().getDept_name() + " | " + deptUserBean.getData().getUser().getWorker_name());
                // Sent from inside the first callback, so it runs only after the user request
                // succeeds; a missing userId extra sends 0 to both requests.
                MiniApp.isApi.apmHistoryUser(getIntent().getIntExtra("userId", 0), MiniApp.BASE).enqueue(new Callback<ApmHistoryUserBean>() {
                    @Override
                    public void onResponse(Call<ApmHistoryUserBean> call, Response<ApmHistoryUserBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        apmHistoryUserBean = response.body();
                        // Null data gives an empty adapter instead of passing null to it.
                        if (apmHistoryUserBean.getData() == null) {
                            adapter = new PeiDuiRenyuanDetailsAdapter(PeiDuiRenyuanDetailsActivity.this, new ArrayList<>());
                        } else {
                            adapter = new PeiDuiRenyuanDetailsAdapter(PeiDuiRenyuanDetailsActivity.this, apmHistoryUserBean.getData().getAqms());
                        }
                        peiduiRv.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Call<ApmHistoryUserBean> call, Throwable t) {

                    }
                });
            }

            @Override
            public void onFailure(Call<DeptUserBean> call, Throwable t) {

            }
        });
    }


    @OnClick({R.id.back, R.id.peidui_re_btn, R.id.peidui_jiecu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.peidui_jiecu_btn:
                // This only opens the dialog; the removal request is sent from the jiechu case
                // below.
                new DialogPeiDui(PeiDuiRenyuanDetailsActivity.this).createDialog();
                break;
            case R.id.peidui_re_btn:
                // Uses the loaded user, so it does nothing until the user request has returned.
                // The next screen is opened in pairing mode.
                if (deptUserBean == null) {
                    return;
                }
                Intent intent = new Intent();
                // Passes the id from the loaded record, not the incoming extra.
                intent.putExtra("userId", deptUserBean.getData().getUser().getId());
                intent.putExtra("isPeidui", true);
                intent.setClass(this, RyluMaoZiActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        switch (event.getMsg()) {
            case "jiechu":
                // Unpair the helmet from this user, once it is loaded
                if (deptUserBean == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Both values are sent as strings, so a null code would be sent as the text null.
                map.put("helmet_id", deptUserBean.getData().getUser().getAqm_code() + "");
                map.put("user_id", deptUserBean.getData().getUser().getId() + "");
                MiniApp.isApi.apmConfigRemove(map, MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        showToast(response.body().getMsg());
                        // This activity is registered, so the post also reaches its own
                        // peiduishuaxin case, and any other registered screen, before finish()
                        // runs.
                        EventBus.getDefault().post(new BaseEventBus("peiduishuaxin"));
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });
                break;
            case "peiduishuaxin":
                // The object is turned into a string, so a null payload gives the colour text
                // null.
                maoziColor = event.getObject() + "";
                isPeidui = false;
                peiduiTemp1.setVisibility(View.VISIBLE);
                peiduiTemp2.setVisibility(View.VISIBLE);
                // Running initView again replaces the layout manager and the adapter and sends
                // both requests again with the same userId.
                initView();
                break;
        }
    }

}
