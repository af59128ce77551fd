/*
 * Shows one department member's details, loaded by the "id" extra, and lets the viewer change the
 * member's work type, open pairing for them, or remove them. onCreate binds the views, starts the
 * load in initView and registers with EventBus. The loaded body is kept in deptUserBean, which the
 * work-type, pairing and removal steps read for the member's id. The remove button only opens
 * DialogRenYuanDelete; the removal request itself is sent when a "deptDel" event reaches
 * onEventMainThread. A work-type change fetches the list of types, shows it in a dialog and sends
 * the chosen one back, all through chained callbacks.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.WorkerListBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.DeptUserBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.weight.DialogRenYuanDelete;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RyxxDeleteActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_gongzhong)
    TextView tvGongzhong;
    @BindView(R.id.tv_maoziname)
    TextView tvMaoziname;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;
    @BindView(R.id.tv_jinchangtime)
    TextView tvJinchangtime;
    @BindView(R.id.tv_tuichang)
    TextView tvTuichang;
    @BindView(R.id.ryxx_del_commit_btn)
    Button ryxxDelCommitBtn;
    @BindView(R.id.weihu_shiming_btn)
    TextView weihuShimingBtn;

    private DeptUserBean deptUserBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renyuanweihu_delete);
        ButterKnife.bind(this);

        initView();

        EventBus.getDefault().register(this);
    }

    private void initView() {
        // A missing extra gives 0, and that 0 is still sent to the server as the user id.
        int id = getIntent().getIntExtra("id", 0);

        // deptUserBean is kept only when a 200 body arrives. The click handlers and the delete
        // event all read it, so they do nothing until this call has completed.
        MiniApp.isApi.deptUserID(id, MiniApp.BASE).enqueue(new Callback<DeptUserBean>() {
            @Override
            public void onResponse(Call<DeptUserBean> call, Response<DeptUserBean> response) {
                // A reply with no body, such as one with an HTTP error status, leaves the labels
                // unfilled and deptUserBean null.
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                // Code "301" shows a toast asking the user to quit and reopen the app. It is
                // checked before the field is set, so such a body is never kept.
                if (response.body().getCode().equals("301")) {
                    showToast("请退出APP重新进入");
                    return;
                }
                // Assigned before the 200 check and cleared again on any other code, so the field
                // holds only a successful body.
                deptUserBean = response.body();
                if (!deptUserBean.getCode().equals("200")) {
                    showToast(deptUserBean.getMsg());
                    deptUserBean = null;
                    return;
                }
                String shiming;
                // Real-name status is judged only from the card number: any non-empty string
                // counts as verified, and null or "" counts as not.
                if (deptUserBean.getData().getUser().getCard() != null && !deptUserBean.getData().getUser().getCard().isEmpty()) {
                    shiming = "已实名";
                } else {
                    shiming = "未实名";
                }

                String maoziname;
                // A null or empty code shows the fixed "未绑定" label instead of a blank.
                if (deptUserBean.getData().getUser().getAqm_code() != null && !deptUserBean.getData().getUser().getAqm_code().isEmpty()) {
                    maoziname = deptUserBean.getData().getUser().getAqm_code();
                } else {
                    maoziname = "未绑定";
                }

                String gongzhong;
                // An empty work type falls back to "暂无工种", in the same way as the code above.
                if (deptUserBean.getData().getUser().getWorker_name() != null && !deptUserBean.getData().getUser().getWorker_name().isEmpty()) {
                    gongzhong = deptUserBean.getData().getUser().getWorker_name();
                } else {
                    gongzhong = "暂无工种";
                }

                tvName.setText(deptUserBean.getData().getUser().getName());
                tvPhone.setText(deptUserBean.getData().getUser().getTel());
                // The card text is set exactly as returned, so an unverified member shows an empty
                // card field.
                tvIdcard.setText(deptUserBean.getData().getUser().getCard());


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                // The start date must be epoch milliseconds written as decimal digits.
                // Long.parseLong throws NumberFormatException on null, empty or other text, and
                // the labels after it are then not filled. The output is a four-digit year, then
                // two-digit month and day, joined by dots.
                String startDate = sdf.format(new Date(Long.parseLong(deptUserBean.getData().getUser().getStart_date())));
                tvJinchangtime.setText("" + startDate);

                tvShiming.setText(shiming);
                tvMaoziname.setText(maoziname);
                tvGongzhong.setText(gongzhong);
                // The exit-status label is fixed text and is not taken from the response.
                tvTuichang.setText("退场状态");

                // When the shown member is the logged-in user, the remove button is hidden, so the
                // remove dialog cannot be opened for oneself from this screen.
                if (deptUserBean.getData().getUser().getId() == MiniApp.userinfo.getData().getId()) {
                    ryxxDelCommitBtn.setVisibility(View.GONE);
                }

                // A verified member keeps the layout's button text; only the unverified case
                // changes it.
                if (!shiming.equals("已实名")) {
                    weihuShimingBtn.setText("去实名");
                }
            }

            @Override
            public void onFailure(Call<DeptUserBean> call, Throwable t) {
                showToast("请求失败");
            }
        });

    }

    /**
     * Clicks from all five bound views arrive here and are split by view id.
     */
    @OnClick({R.id.back, R.id.ryxx_del_commit_btn, R.id.weihu_shiming_btn, R.id.tv_maoziguanli, R.id.tv_gongzhong_change})
    public void onViewClicked(View view) {
        // Until the user has loaded only back works.
        if (view.getId() != R.id.back && deptUserBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ryxx_del_commit_btn:
                // This only shows the confirmation dialog; the removal request is sent later from
                // onEventMainThread, when a "deptDel" event arrives.
                DialogRenYuanDelete dialogRenYuanDelete = new DialogRenYuanDelete(this);
                dialogRenYuanDelete.createDialog();
                break;
            case R.id.tv_gongzhong_change:
                // The work-type list is fetched again on every tap and then shown as a plain list
                // dialog.
                MiniApp.isApi.wokerList(MiniApp.BASE).enqueue(new Callback<WorkerListBean>() {
                    @Override
                    public void onResponse(Call<WorkerListBean> call, Response<WorkerListBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        if (response.body().getCode().equals("301")) {
                            showToast("请退出APP重新进入");
                            return;
                        }
                        final WorkerListBean workerListBean = response.body();
                        //普通列表对话框
                        final String[] workerNames = new String[workerListBean.getData().size()];
                        for (int i = 0; i < workerListBean.getData().size(); i++) {
                            workerNames[i] = workerListBean.getData().get(i).getName();
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(RyxxDeleteActivity.this);
                        builder.setTitle("工种选择");
                        builder.setItems(workerNames, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the member's id and the chosen type's id. The server's
                                // message is shown whatever the code, and the label changes only
                                // on 200.
                                MiniApp.isApi.workerUpdate(deptUserBean.getData().getUser().getId(), workerListBean.getData().get(which).getId(), MiniApp.BASE).enqueue(new Callback<ISBean>() {
                                    @Override
                                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                        if (response.body() == null) {
                                            showToast("请求失败");
                                            return;
                                        }
                                        showToast(response.body().getMsg());
                                        if (response.body().getCode() == 200) {
                                            tvGongzhong.setText(workerNames[which]);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ISBean> call, Throwable t) {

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
            case R.id.tv_maoziguanli:
                Intent intent = new Intent();
                // Opens pairing for this user. This needs deptUserBean to have been loaded.
                intent.putExtra("userId", deptUserBean.getData().getUser().getId());
                intent.putExtra("isPeidui", true);
                intent.setClass(RyxxDeleteActivity.this, PeiDuiRenyuanDetailsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event,
     * whatever the method's name. Messages other than "deptDel" are ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        switch (event.getMsg()) {
            case "deptDel":
                // The server takes the ids as one string; for a member with id 57, the map is
                // ids=57.
                Map<String, String> map = new HashMap<>();
                map.put("ids", "" + deptUserBean.getData().getUser().getId());
                MiniApp.isApi.deptDel(map,MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // ISBean codes are numbers, unlike DeptUserBean's string codes, so 301 and
                        // 200 are compared as ints here.
                        if (response.body().getCode() == 301) {
                            showToast("请退出APP重新进入");
                            return;
                        }
                        if (response.body().getCode() != 200) {
                            showToast(response.body().getMsg());
                            return;
                        }
                        // A removal done posts "deptDelRefresh" so other screens reload, and then
                        // closes this one.
                        EventBus.getDefault().post(new BaseEventBus("deptDelRefresh"));
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });
                break;
        }
    }
}
