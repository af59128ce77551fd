/*
 * Runs a worker entry form: name, phone, ID card, entry date, work type and an optional helmet,
 * sent to the server as one map by the commit button. The date comes from a time picker. The work
 * type list is fetched each time its label is tapped and kept together with the chosen index. The
 * helmet choice and the camera file arrive as EventBus events posted elsewhere, so the event
 * subscriber and the commit handler share those fields. A QR scan can prefill and lock the
 * identity fields. Album or camera results upload the picked image to OSS using STS credentials
 * fetched just before.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.core.NetUrl;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ApmAllListBean;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.StsBean;
import com.hj.isafe.core.eneyti.WorkerListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.weight.CameraAlbumDialog;
import com.king.zxing.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state is split between view text, which the commit checks read, and fields set by the
 * picker dialog and by events; the label "请选择" is the not-chosen marker for both the work type and
 * the helmet.
 */
public class RenYuanLuRuActivity extends BaseActivity {
    //定义拍照的标识
    private final int TAKE_IMAGE_CODE = 1;
    /*相关属性*/
    private Uri photoUri;
    /**
     * Set only by the "file" event; it must have arrived before a TAKE_IMAGE_CODE result, because
     * that branch reads file.getPath() directly.
     */
    private File file;
    private CameraAlbumDialog cameraAlbumDialog;
    /**
     * Written in onActivityResult just before photoSave, which reads it later inside the
     * asynchronous STS callback.
     */
    private String filePath;
    /**
     * Request code for album picks; only the first returned media item is uploaded.
     */
    private static final int REQUEST_CODE = 1024;
    @BindView(R.id.edit_name_input)
    EditText editNameInput;
    @BindView(R.id.edit_phone_input)
    EditText editPhoneInput;
    @BindView(R.id.edit_idcard_input)
    EditText editIdcardInput;
    @BindView(R.id.luru_gongzong_tv)
    TextView luruGongzongTv;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.luru_time_tv)
    TextView luruTimeTv;
    /*选择帽子*/
    private ApmAllListBean.DataBean maoziBean;
    @BindView(R.id.rylu_maozi_btn)
    TextView ryluMaoziBtn;
    /*工种选择*/
    private WorkerListBean workerListBean;
    /**
     * Index into workerListBean's data, set by the work type dialog; it stays 0 until a choice is
     * made.
     */
    private int workerPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which writes titleName; EventBus is registered
        // after, so events land on views that are already bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rylr);
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Shows the logged-in user's department name; concatenating with "" turns a null name into
        // the text "null" rather than throwing.
        titleName.setText(MiniApp.userinfo.getData().getDept_name() + "");
    }

    /**
     * One handler for six ids, dispatched by switch on the view id; the QR button has its own
     * no-argument handler.
     */
    @OnClick({R.id.back, R.id.luru_lishixiaozu_btn, R.id.rylu_maozi_btn, R.id.commit, R.id.luru_gongzong_tv, R.id.luru_time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.luru_time_btn:
                // Selected dates are written as year-month-day with dashes, and that text is later
                // sent as the "date" value.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String time = simpleDateFormat.format(date);
                        luruTimeTv.setText(time+"");
                    }
                }).build();
                pvTime.show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.luru_lishixiaozu_btn:
                startActivity(new Intent(RenYuanLuRuActivity.this, LiShiXiaoZuActivity.class));
                break;
            case R.id.rylu_maozi_btn:
                startActivity(new Intent(RenYuanLuRuActivity.this, RyluMaoZiActivity.class));
                break;
            case R.id.commit:
                // Values are trimmed, so input of only spaces counts as empty.
                String name = editNameInput.getText().toString().trim();
                String phone = editPhoneInput.getText().toString().trim();
                String idCard = editIdcardInput.getText().toString().trim();
                if (name.length() == 0) {
                    showToast("请输入姓名");
                    return;
                }
                if (phone.length() == 0) {
                    showToast("请输入手机号");
                    return;
                }
                // Only the length is checked: any 11 characters after trimming pass.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The ID card only has to be non-empty.
                if (idCard.length() == 0) {
                    showToast("请输入身份证");
                    return;
                }
                // The date label is empty until the picker is used, and again after a successful
                // commit resets it.
                if (luruTimeTv.getText().toString().isEmpty()) {
                    showToast("请选择入场时间");
                    return;
                }
                if (luruGongzongTv.getText().toString().equals("请选择")) {
                    showToast("请选择工种");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("tel", phone + "");//手机号
                map.put("date", luruTimeTv.getText().toString() + "");//日期
                map.put("card", idCard + "");//身份证
                map.put("name", name + "");//姓名

                // The helmet id is sent only when the label differs from the placeholder; the
                // "maoziId" event sets maoziBean and changes that label in the same step.
                if (!ryluMaoziBtn.getText().toString().equals("请选择")) {
                    map.put("aqm_code", maoziBean.getHelmet_id() + "");//安全帽id
                }

                // The check on the work type label is the only guard that a type was picked. The
                // index is meaningful only against the list fetched when the picker dialog was
                // last opened, because workerListBean and workerPosition are set together there.
                map.put("worker", workerListBean.getData().get(workerPosition).getId() + "");//工种id

                // Retrofit delivers these callbacks on the main thread, so the views can be
                // updated directly.
                MiniApp.isApi.userSave(map, MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // Code 301 is handled as a session that must be restarted, and the
                        // server's message is not shown.
                        if (response.body().getCode() == 301) {
                            showToast("请退出APP重新进入");
                            return;
                        }
                        // The server's message is shown for every other code, but the form is
                        // reset only on 200.
                        showToast(response.body().getMsg());
                        if (response.body().getCode() == 200) {
                            // After the refresh event is posted, the labels go back to the
                            // placeholder so the next commit must choose again, and the fields
                            // locked by a verified scan are re-enabled.
                            EventBus.getDefault().post(new BaseEventBus("home2shuaxin"));
                            editNameInput.setText("");
                            editPhoneInput.setText("");
                            editIdcardInput.setText("");
                            luruGongzongTv.setText("请选择");
                            ryluMaoziBtn.setText("请选择");
                            luruTimeTv.setText("");
                            editNameInput.setEnabled(true);
                            editPhoneInput.setEnabled(true);
                            editIdcardInput.setEnabled(true);
                        }
                    }

                    // A network failure here ends silently, with no toast.
                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {
                    }
                });
                break;
            case R.id.luru_gongzong_tv:
                // The list is requested anew on each tap; the dialog appears only after a non-null
                // body arrives.
                MiniApp.isApi.wokerList(MiniApp.BASE).enqueue(new Callback<WorkerListBean>() {
                    @Override
                    public void onResponse(Call<WorkerListBean> call, Response<WorkerListBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // The work type response compares its code as the string "301", unlike the
                        // numeric code in the save response.
                        if (response.body().getCode().equals("301")) {
                            showToast("请退出APP重新进入");
                            return;
                        }
                        // Kept so the commit handler can index it with workerPosition.
                        workerListBean = response.body();
                        String[] workerNames = new String[workerListBean.getData().size()];
                        for (int i = 0; i < workerListBean.getData().size(); i++) {
                            //循环加入item项
                            workerNames[i] = workerListBean.getData().get(i).getName();
                        }
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(RenYuanLuRuActivity.this);
                        alertBuilder.setTitle("工种选择");
                        // which is an index into workerNames, built in the same order as the data
                        // list, so workerPosition maps back to the same item. For example, picking
                        // the third name stores 2.
                        alertBuilder.setItems(workerNames, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                workerPosition = which;
                                luruGongzongTv.setText(workerNames[which]);
                            }
                        });
                        alertBuilder.show();
                    }

                    @Override
                    public void onFailure(Call<WorkerListBean> call, Throwable t) {
                    }
                });
                break;
        }
    }

    /**
     * Asks for camera and storage permissions; only when both are granted does it start the
     * scanner with request code 1001.
     */
    @OnClick(R.id.luru_qrcode_btn)
    public void onViewClicked() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 这里使用自定义对话框，如果不想自定义，用AndPermission默认对话框：
                        com.yanzhenjie.alertdialog.AlertDialog.newBuilder(RenYuanLuRuActivity.this)
                                .setTitle("提示")
                                .setMessage("扫码需要申请访问摄像头权限，请允许")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户继续：
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户中断：
                                        rationale.cancel();
                                    }
                                }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // The scan result is later recognised by its SCAN_RESULT extra, not by
                        // this request code.
                        startActivityForResult(new Intent(RenYuanLuRuActivity.this, CaptureActivity.class), 1001);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        showToast("无法使用摄像头,请检查是否有访问摄像头的权限");
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result that carries scan text is first treated as a scan. Text without
        // the "isafe" marker returns early, before the media handling below. Otherwise every
        // occurrence of the marker is removed and the rest is parsed as JSON with the keys name,
        // card, no and verify.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra("SCAN_RESULT") != null) {
                String code = data.getStringExtra("SCAN_RESULT");
                if (!code.contains("isafe")) {
                    return;
                }
                JSONObject scanJson = JSON.parseObject(code.replace("isafe", ""));
                editNameInput.setText(scanJson.getString("name"));
                // A card value that is the literal text "null" is shown as an empty field.
                editIdcardInput.setText(scanJson.getString("card").equals("null") ? "" : scanJson.getString("card"));
                editPhoneInput.setText(scanJson.getString("no"));
                // A verified scan locks name, ID card and phone until a successful commit
                // re-enables them.
                if (scanJson.getBoolean("verify")) {
                    editNameInput.setEnabled(false);
                    editIdcardInput.setEnabled(false);
                    editPhoneInput.setEnabled(false);
                }
            }
            // A result that passes the scan step falls through to here; Boxing reads any picked
            // media from the same intent.
            List<BaseMedia> medias = Boxing.getResult(data);
            if (requestCode == REQUEST_CODE) {
                // An album result with no media returns before the loading dialog is shown.
                if (medias == null || medias.size() == 0) {
                    return;
                }

                final BaseMedia media = medias.get(0);
                filePath = media.getPath();
                loadingDialog.show();
                photoSave();

            } else if (requestCode == TAKE_IMAGE_CODE) {
                // Camera results carry no path, so the file delivered earlier by the "file" event
                // is uploaded.
                filePath = file.getPath();
                loadingDialog.show();
                photoSave();
            }
        }
    }

    /**
     * Fetches STS temporary credentials first, because the OSS client is built from them. It then
     * uploads the file at filePath. The camera/album dialog, if one is open, and the loading dialog
     * are closed on a successful upload; a failed request or upload closes the loading dialog and
     * says so.
     */
    private void photoSave() {
        MiniApp.isApi.sts(MiniApp.BASE).enqueue(new Callback<StsBean>() {
            @Override
            public void onResponse(Call<StsBean> call, Response<StsBean> response) {
                // Every failure path dismisses the loading dialog that onActivityResult opened
                // before calling here.
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    showToast("请求失败");
                    return;
                }
                StsBean body = response.body();
                String accessKeyId = body.getAccessKeyId();
                String accessKeySecret = body.getAccessKeySecret();
                String securityToken = body.getSecurityToken();
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
                OSSLog.enableLog();
                OSS oss = new OSSClient(getApplicationContext(), NetUrl.OSS_HTTPS, credentialProvider);
                // Each upload gets a new random key under "header/", so earlier uploads are never
                // overwritten; the ".png" suffix is used whatever the source format.
                String objectKey = "header/" + UUID.randomUUID() + ".png";
                // The first argument is the bucket name, and filePath is the local file that is
                // read for upload.
                PutObjectRequest put = new PutObjectRequest("seesafty", objectKey, filePath);

                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (cameraAlbumDialog != null) {
                            cameraAlbumDialog.disMiss();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The dialog and toast are posted through runOnUiThread.
                        runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            showToast("请求失败");
                        });
                    }
                });
            }

            @Override
            public void onFailure(Call<StsBean> call, Throwable t) {
                loadingDialog.dismiss();
                showToast("请求失败");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        switch (event.getMsg()) {
            case "photoUri":
                photoUri = (Uri) event.getObject();
                break;
            case "maoziId":
                maoziBean = (ApmAllListBean.DataBean) event.getObject();
                // The label becomes the helmet id and colour, which also makes it differ from the
                // placeholder that the commit check looks for.
                ryluMaoziBtn.setText(maoziBean.getHelmet_id() + " " + maoziBean.getHelmet_color() + "");
                break;
            case "file":
                file = (File) event.getObject();
                break;
        }
    }
}
