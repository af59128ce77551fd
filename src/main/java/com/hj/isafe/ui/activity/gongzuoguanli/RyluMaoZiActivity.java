/*
 * Lets the user fill the helmet number field in three ways and then acts on it when the add button
 * is pressed. Tapping the colour text fetches the apmEnableList helmets, keeps that reply in
 * apmAllListBean and offers it in a dialog. The QR icon asks for camera and storage permission,
 * opens CaptureActivity and copies the scanned text into the field on return. In pairing mode the
 * add button sends apmConfigAdd and, unless the reply code is 300, reads apmDisableList to find
 * the new helmet's colour before closing. Outside pairing mode the add button only searches
 * apmAllListBean, so the list must have been fetched on this screen for an event to be posted.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmAllListBean;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.entity.BaseEventBus;
import com.king.zxing.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chooses a helmet id from the list, by typing, or from a QR scan. With isPeidui true, the add
 * button pairs the helmet with the "userId" extra on the server. Otherwise it posts the list
 * entry with the id in the field as a "maoziId" event, and in both cases the screen closes.
 */
public class RyluMaoZiActivity extends BaseActivity {

    @BindView(R.id.maozi_add_id_edit)
    EditText maoziAddIdEdit;
    @BindView(R.id.rulu_qr_iv)
    ImageView ruluQrIv;
    /**
     * Set once from the "isPeidui" extra in onCreate, false when the extra is absent; it picks the
     * branch taken by the add button.
     */
    private boolean isPeidui;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rylu_maozi);
        ButterKnife.bind(this);
        isPeidui = getIntent().getBooleanExtra("isPeidui", false);
        initView();
    }


    private void initView() {
    }


    /**
     * Index of the last dialog pick.
     */
    private int position;
    /**
     * Null until the colour list request succeeds; each later success overwrites it, and the
     * non-pairing add path searches only this list.
     */
    private ApmAllListBean apmAllListBean;

    /**
     * One handler serves all four bound ids, dispatching on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.maozi_add_color_tv, R.id.maozi_add_btn, R.id.rulu_qr_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.maozi_add_color_tv:
                MiniApp.isApi.apmEnableList(MiniApp.BASE).enqueue(new Callback<ApmAllListBean>() {
                    @Override
                    public void onResponse(Call<ApmAllListBean> call, Response<ApmAllListBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // Kept in a field so the add button can look up the entry later.
                        apmAllListBean = response.body();
                        // Each row reads helmet_id, two spaces, helmet_color: id "7" with colour
                        // "red" becomes "7  red".
                        String[] items = new String[apmAllListBean.getData().size()];
                        for (int i = 0; i < apmAllListBean.getData().size(); i++) {
                            items[i] = apmAllListBean.getData().get(i).getHelmet_id() + "  " + apmAllListBean.getData().get(i).getHelmet_color();
                        }

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(RyluMaoZiActivity.this);
                        // An empty list still shows the dialog, with no rows and the alternative
                        // title.
                        if (apmAllListBean.getData().size() == 0) {
                            builder.setTitle("没有未配对的安全帽");
                        } else {
                            builder.setTitle("选择安全帽");
                        }
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                position = which;
                                // A pick fills the field with the helmet_id and records the index.
                                maoziAddIdEdit.setText(apmAllListBean.getData().get(position).getHelmet_id());
                            }
                        });
                        builder.show();
                    }

                    // A failed request shows nothing and leaves apmAllListBean as it was.
                    @Override
                    public void onFailure(Call<ApmAllListBean> call, Throwable t) {

                    }
                });
                break;
            case R.id.maozi_add_btn:
                if (isPeidui) {
                    // Only a truly empty field is refused; a field holding spaces is sent as it
                    // stands.
                    if (maoziAddIdEdit.getText().toString().isEmpty()) {
                        showToast("请输入帽子编号");
                    } else {
                        Map<String, String> params = new HashMap<>();
                        // A missing "userId" extra sends "0"; a present one such as 42 becomes the
                        // string "42".
                        params.put("user_id", getIntent().getIntExtra("userId", 0) + "");
                        params.put("helmet_id", maoziAddIdEdit.getText().toString() + "");
                        // params is read again by the nested apmDisableList callback to match the
                        // sent number.
                        MiniApp.isApi.apmConfigAdd(params, MiniApp.BASE).enqueue(new Callback<ISBean>() {
                            @Override
                            public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                if (response.body() == null) {
                                    showToast("请求失败");
                                    return;
                                }
                                showToast(response.body().getMsg());
                                // Code 300 keeps the screen open with only the toast. Any other
                                // code posts "peiduishuaxin" and closes once the paired list is read.
                                switch (response.body().getCode()) {
                                    case 300:
                                        break;
                                    default:
                                        // The colour of the helmet just paired, found by the number
                                        // sent (picked, typed or scanned) among the paired helmets.
                                        MiniApp.isApi.apmDisableList(MiniApp.BASE).enqueue(new Callback<ApmAllListBean>() {
                                            @Override
                                            public void onResponse(Call<ApmAllListBean> call, Response<ApmAllListBean> response) {
                                                if (response.body() == null) {
                                                    showToast("请求失败");
                                                    return;
                                                }
                                                for (ApmAllListBean.DataBean helmet : response.body().getData()) {
                                                    // Matching is exact string equality, so a number
                                                    // differing in case or spacing finds no helmet and
                                                    // no event is posted.
                                                    if (helmet.getHelmet_id().equals(params.get("helmet_id"))) {
                                                        EventBus.getDefault().post(new BaseEventBus("peiduishuaxin", helmet.getHelmet_color()));
                                                    }
                                                }
                                                // The screen closes after the list has been
                                                // searched, whether or not a match was found.
                                                finish();
                                            }

                                            // If the colour lookup fails, nothing is posted and
                                            // the screen stays open.
                                            @Override
                                            public void onFailure(Call<ApmAllListBean> call, Throwable t) {

                                            }
                                        });
                                        break;
                                }
                            }

                            // A failed pairing request gives no toast and keeps the screen open.
                            @Override
                            public void onFailure(Call<ISBean> call, Throwable t) {

                            }
                        });
                    }
                } else {
                    // Without a number, or with no fetched list or an empty one, the screen closes
                    // and nothing is posted.
                    if (maoziAddIdEdit.getText().toString().isEmpty() || apmAllListBean == null || apmAllListBean.getData().size() == 0) {
                        finish();
                    } else {
                        // The list entry with the id in the field is posted; an id not in the list
                        // posts nothing.
                        for (ApmAllListBean.DataBean helmet : apmAllListBean.getData()) {
                            // Each matching entry posts its own event, so duplicate ids in the
                            // list would post more than once.
                            if (helmet.getHelmet_id().equals(maoziAddIdEdit.getText().toString())) {
                                EventBus.getDefault().post(new BaseEventBus("maoziId", helmet));
                            }
                        }
                        finish();
                    }
                }
                break;
            case R.id.rulu_qr_iv:
                // Camera and storage write permission are requested together under code 100, with
                // the dialog below shown when a rationale is asked for.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                // The positive button resumes the pending request and the negative
                                // one cancels it.
                                com.yanzhenjie.alertdialog.AlertDialog.newBuilder(RyluMaoZiActivity.this)
                                        .setTitle("提示")
                                        .setMessage("扫码需要申请访问摄像头权限，请允许")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                rationale.resume();
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                rationale.cancel();
                                            }
                                        }).show();
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                // Code 1001 is the only activity request this screen starts, so
                                // onActivityResult does not check the code.
                                startActivityForResult(new Intent(RyluMaoZiActivity.this, CaptureActivity.class), 1001);
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                showToast("无法使用摄像头,请检查是否有访问摄像头的权限");
                            }
                        })
                        .start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or one returning no Intent leaves the field untouched.
        if (resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            // The scanned text replaces whatever the field held, including a number picked from
            // the dialog.
            maoziAddIdEdit.setText(result + "");
        }
    }
}
