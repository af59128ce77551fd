/*
 * Collects user feedback: contact name and phone prefilled from the app-wide user record, a
 * free-text description with a live character count, and one optional picture. A chosen picture
 * comes back through onActivityResult, which shows it and calls photoSave. photoSave fetches
 * temporary storage credentials from the server, uploads the file to the object store, and on
 * success stores the object's file name in iconPath. Commit checks the fields and sends them with
 * iconPath, which is still empty if no upload has finished. The camera's Uri and file reach this
 * screen as EventBus events, which must arrive before the camera result is handled.
 */
package com.hj.isafe.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.NetUrl;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.StsBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.weight.CameraAlbumDialog;
import com.hj.isafe.ui.weight.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YiJianFanKuiActivity extends BaseActivity {

    /**
     * Passed to the picker dialog and matched in onActivityResult to tell an album pick from a
     * camera shot.
     */
    private static final int REQUEST_CODE=1024;         //选择图片  requestCode
    private final int TAKE_IMAGE_CODE = 1;              //拍照 requestCode
    private Uri photoUri;                               //图片的Uri地址
    /**
     * Local path of the last picked or shot picture; photoSave reads it when building the upload,
     * so it must be set first.
     */
    private String filePath;                            //图片路径
    /**
     * Uploaded object's name without its folder prefix; empty until an upload succeeds, and reset
     * after a successful submit.
     */
    private String iconPath = "";                            //图片路径
    private File file ;
    private CameraAlbumDialog cameraAlbumDialog ;

    @BindView(R.id.fankui_content_edit)
    EditText fankuiContentEdit;
    @BindView(R.id.fankui_content_num_tv)
    TextView fankuiContentNumTv;
    @BindView(R.id.fankui_icon_iv)
    ImageView fankuiIconIv;
    @BindView(R.id.fankui_name_edit)
    EditText fankuiNameEdit;
    @BindView(R.id.fankui_phone_edit)
    EditText fankuiPhoneEdit;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive the camera's Uri and file.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        fankuiNameEdit.setText(""+ MiniApp.userinfo.getData().getName());
        fankuiPhoneEdit.setText(""+ MiniApp.userinfo.getData().getNo());

        fankuiContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole untrimmed text, so spaces and line breaks count toward the
                // number.
                fankuiContentNumTv.setText(""+s.toString().length());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.back, R.id.fankui_icon_iv, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:     //返回
                finish();
                break;
            case R.id.fankui_icon_iv://添加图片
                // A new dialog is built on every tap and replaces the field that photoSave later
                // dismisses.
                cameraAlbumDialog = new CameraAlbumDialog(YiJianFanKuiActivity.this,REQUEST_CODE);
                cameraAlbumDialog.createDialog();
                break;
            case R.id.commit:    //提交
                String name = fankuiNameEdit.getText().toString().trim();
                String phone = fankuiPhoneEdit.getText().toString().trim();
                String content = fankuiContentEdit.getText().toString().trim();
                // Checked in order name, phone, content; the first empty one shows its own message
                // and stops the submit.
                if (name.isEmpty()) {
                    showToast("请填写联系人");
                    return;
                }
                if (phone.isEmpty()) {
                    showToast("请填写联系方式");
                    return;
                }
                if (content.isEmpty()) {
                    showToast("请填写反馈内容");
                    return;
                }
                // Uses the label, not content. For example, 198 characters plus 3 trailing spaces gives
                // 201 and is rejected, though the trimmed text is 198.
                int contentLength = Integer.parseInt(fankuiContentNumTv.getText().toString());
                if (contentLength > 200) {
                    showToast("反馈内容不能超过200字");
                    return;
                }
                    Map<String, String> map = new HashMap<>();
                    map.put("user_name",""+name);
                    map.put("tel",""+phone);
                    map.put("desc",""+content);
                    // Sends "" when no picture was uploaded, and when one was, only the bare file
                    // name without the feedback/ folder.
                    map.put("imgs",""+iconPath);
                    MiniApp.isApi.feedbackSave(map,MiniApp.BASE.trim()).enqueue(new Callback<ISBean>() {
                        @Override
                        public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                            if (response.body() == null) {
                                showToast("请求失败");
                                return;
                            }
                            // Code 300 shows the message and leaves the form as typed. Any other
                            // code with a body counts as accepted and clears the form; for
                            // example, a 500 code still shows its message and empties every field.
                            if (response.body().getCode() == 300) {
                                showToast(response.body().getMsg());
                                return;
                            }
                            showToast(response.body().getMsg());
                            fankuiNameEdit.setText("");
                            fankuiPhoneEdit.setText("");
                            fankuiContentEdit.setText("");
                            iconPath = "";
                            // Puts back the placeholder image, since iconPath has been cleared
                            // too.
                            GlideApp.with(YiJianFanKuiActivity.this).load(R.mipmap.fankui_icon).into(fankuiIconIv);
                        }

                        @Override
                        public void onFailure(Call<ISBean> call, Throwable t) {

                        }
                    });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks do nothing, leaving the earlier picture and iconPath as they were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringExtra("SCAN_RESULT");

            }
            // Read for both request codes, though only the album branch uses it.
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (requestCode==REQUEST_CODE){
                // An empty selection shows nothing and starts no upload.
                if (medias != null && medias.size() != 0) {
                    GlideApp.with(this).load(medias.get(0).getPath()).into(fankuiIconIv);
                    filePath = medias.get(0).getPath();
                    // Stays open until the upload succeeds or fails.
                    loadingDialog.show();
                    photoSave();

                }

            }
            else if (requestCode==TAKE_IMAGE_CODE){
                // This branch relies on file from an earlier "file" event; photoUri only drives
                // the preview.
                GlideApp.with(this).load(photoUri).into(fankuiIconIv);
                filePath = file.getPath();
                loadingDialog.show();
                photoSave();

            }

        }
    }

    /**
     * 照片保存
     */
    private void photoSave() {
        // Works in two steps: the server first issues temporary credentials, then the upload runs
        // with them. A new client is built for each picture.
        MiniApp.isApi.sts(MiniApp.BASE).enqueue(new Callback<StsBean>() {
            @Override
            public void onResponse(Call<StsBean> call, Response<StsBean> response) {
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    showToast("请求失败");
                    return;
                }
                StsBean body = response.body();
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(body.getAccessKeyId(), body.getAccessKeySecret(), body.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                // 15 * 1000 ms gives 15 seconds each for connecting and for socket reads.
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                // With 2 retries, a failing upload is tried up to three times before onFailure.
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.enableLog();
                OSS oss = new OSSClient(getApplicationContext(), NetUrl.OSS_HTTPS, credentialProvider, conf);
                // A random UUID gives each upload its own key under feedback/, always ending in
                // .png whatever the picked file's type.
                PutObjectRequest put = new PutObjectRequest("seesafty", "feedback/" + UUID.randomUUID() + ".png", filePath);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Strips the folder, so a key feedback/<uuid>.png leaves iconPath as
                        // <uuid>.png.
                        iconPath = request.getObjectKey().replace("feedback/","");  //提交给后台的iconPath
                        cameraAlbumDialog.disMiss();
                        loadingDialog.dismiss();

                    }
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Switches to the UI thread before touching the dialog and toast.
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
    public void onEventMainThread(BaseEventBus baseEventBus) {
        // Acts only on the "photoUri" and "file" messages; any other message posted on the default
        // bus is ignored here.
        switch (baseEventBus.getMsg()) {
            case "photoUri":
                //拍照的Uri地址
                photoUri = (Uri) baseEventBus.getObject();
                break;
            case "file":
                //拍照保存的文件
                file = (File) baseEventBus.getObject();
                break;
        }
    }
    @OnClick(R.id.fankui_icon_iv)
    public void onViewClicked() {
    }


}
