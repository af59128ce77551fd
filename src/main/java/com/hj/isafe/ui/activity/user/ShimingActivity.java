/*
 * Runs a three-step identity check whose progress is held in verifyStep. First, an ID-card photo
 * is taken with the camera or picked, compressed with Luban, and uploaded to OSS using temporary
 * STS credentials fetched from the server. Next, the uploaded object name is sent for OCR, and
 * then a liveness check runs through RPSDK with a token issued by the server. Finally, the
 * recognised card fields are posted as a profile update. The capture target File and Uri reach the
 * activity's fields partly through EventBus events that the activity posts to itself and receives
 * in onEventMainThread.
 */
package com.hj.isafe.ui.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alibaba.security.rp.RPSDK;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.core.NetUrl;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.IdCardBean;
import com.hj.isafe.core.eneyti.StsBean;
import com.hj.isafe.core.eneyti.UserUpdataBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.entity.IdCardToken;
import com.hj.isafe.ui.weight.CameraAlbumDialog;
import com.hj.isafe.ui.weight.GlideApp;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShimingActivity extends BaseActivity {

    @BindView(R.id.activity_shiming_icon_iv)
    ImageView activityShimingIconIv;
    @BindView(R.id.activity_shiming_name)
    TextView activityShimingName;
    @BindView(R.id.activity_shiming_card_tv)
    TextView activityShimingCardTv;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Request code whose result is read as a Boxing media selection in onActivityResult; the first
     * picked path is shown, compressed and uploaded.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Request code for the camera capture launched after the permission request succeeds.
     */
    private final int TAKE_IMAGE_CODE = 1;
    /**
     * Uri passed to the camera as EXTRA_OUTPUT and loaded into the icon after capture; it is set
     * both directly and through the "photoUri" event.
     */
    private Uri photoUri;
    /**
     * Capture target file, assigned only through the "file" event posted by the media-file
     * helpers; the camera result path compresses this file.
     */
    private File file;
    /**
     * Path of the compressed image; photoSave uploads from it, so it must be assigned before
     * photoSave runs.
     */
    private String filePath;
    /**
     * OSS object name of the uploaded card photo without its "idcard/" prefix. It is sent as
     * "image" for OCR and the liveness token, and as "attachs" in update. It stays null until an
     * upload succeeds.
     */
    private String iconPath;
    /**
     * Last OCR reply; update reads name, card, address, nation, sex and birthday from it, so a
     * successful idcheck must come first.
     */
    private IdCardBean idCardBean;
    /**
     * The int default 0 means no card has been recognised yet; both buttons dispatch on this
     * value.
     */
    int verifyStep; //1 身份证已识别 2 活体认证通过

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming);
        // Binding must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive the "photoUri" and "file" events that this
        // activity posts while preparing a capture.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.back, R.id.activity_shiming_icon_iv, R.id.activity_shiming_commit_btn, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Each tap advances one step: 0 runs OCR, 1 starts liveness, 2 submits. For
                // example, after a successful OCR verifyStep is 1, so the next tap starts
                // liveness.
                if (verifyStep == 1) {
                    huoti();
                } else if (verifyStep == 2) {
                    update();
                } else {
                    idcheck();
                }
                break;
            case R.id.activity_shiming_icon_iv:
                // The camera starts only from onSucceed; the rationale dialog either resumes or
                // cancels the pending permission request.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale((requestCode, rationale) -> AlertDialog
                                .newBuilder(ShimingActivity.this)
                                .setTitle("提示")
                                .setMessage("拍照需要申请访问摄像头权限，请允许")
                                .setPositiveButton("确定", (dialog, which) -> rationale.resume())
                                .setNegativeButton("取消", (dialog, which) -> rationale.cancel()).show())
                        .callback(
                                new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode,@NonNull List<String> grantedPermissions) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            // The helper also posts the "file" event, so the file
                                            // field already names the capture target when the
                                            // result comes back.
                                            photoUri = get24OutputMediaFileUri(CameraAlbumDialog.MEDIA_TYPE_IMAGE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                            EventBus.getDefault().post(new BaseEventBus("photoUri", photoUri));
                                            startActivityForResult(intent, TAKE_IMAGE_CODE);
                                        } else {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            photoUri = getOutputMediaFileUri(ShimingActivity.this, CameraAlbumDialog.MEDIA_TYPE_IMAGE);
                                            EventBus.getDefault().post(new BaseEventBus("photoUri", photoUri));
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                            startActivityForResult(intent, TAKE_IMAGE_CODE);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode,@NonNull List<String> deniedPermissions) {
                                        Toast.makeText(
                                                ShimingActivity.this,
                                                "无法使用摄像头,请检查是否有访问摄像头的权限",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                })
                        .start();
                break;
                case R.id.activity_shiming_commit_btn:
                    // This button never starts a step itself; it submits only at step 2 and
                    // otherwise just prompts.
                    if (verifyStep == 1) {
                       showToast("请点击下一步");
                    } else if (verifyStep == 2) {
                        update();
                    } else {
                        showToast("请上传身份证");
                    }
                    break;
        }
    }

    /**
     * Sends the OCR fields plus iconPath with verify "true". On code "200" it mirrors name, card,
     * attachs, verify and sex into MiniApp.userinfo and posts "shuaxin" so subscribers can
     * refresh.
     */
    private void update() {
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        // Concatenating with "" turns a null field into the text "null" rather than a null map
        // value.
        map.put("name",""+idCardBean.getData().getName());
        map.put("card",""+idCardBean.getData().getIdCard());
        map.put("address",""+idCardBean.getData().getAddress());
        map.put("national",""+idCardBean.getData().getNation());
        map.put("attachs",""+iconPath);
        map.put("verify","true");
        // Sex is encoded as 1 when the OCR text equals "男" and as 0 for anything else.
        map.put("sex",""+(idCardBean.getData().getSex().equals("男")?1:0));
        map.put("birthday",""+idCardBean.getData().getBirthday());
         MiniApp.isApi.userUpdate(map,MiniApp.BASE).enqueue(new Callback<UserUpdataBean>() {
             @Override
             public void onResponse(Call<UserUpdataBean> call, Response<UserUpdataBean> response) {
                 loadingDialog.dismiss();
                 // Retrofit delivers a reply with no body, such as a non-2xx status, to
                 // onResponse, so a null body is treated as a failed request.
                 if (response.body() == null) {
                     showToast("请求失败");
                     return;
                 }
                 showToast(response.body().getMsg());
                 UserUpdataBean bean=response.body();
                 // The server's message is toasted whatever the outcome; local state changes only
                 // when the code string is "200".
                 if(bean.getCode().equals("200")){
                     MiniApp.userinfo.getData().setName(bean.getData().getName());
                     MiniApp.userinfo.getData().setCard(bean.getData().getCard());
                     MiniApp.userinfo.getData().setAttachs(iconPath);
                     MiniApp.userinfo.getData().setVerify(true);
                     MiniApp.userinfo.getData().setSex(idCardBean.getData().getSex().equals("男")?1:0);
                     EventBus.getDefault().post(new BaseEventBus("shuaxin"));
                 }
             }

             @Override
             public void onFailure(Call<UserUpdataBean> call, Throwable t) {
                 loadingDialog.dismiss();
                 showToast("请求失败");
             }
         });
    }

    /**
     * The photo must already be uploaded. OCR runs on its object name, and a "200" reply shows the
     * name and ID number and moves verifyStep to 1.
     */
    private void idcheck() {
     if(iconPath==null||iconPath.isEmpty()){
         showToast("请上传身份证");
         return;
     }
     loadingDialog.show();
     Map<String,String> map=new HashMap<>();
     map.put("image",""+iconPath);
     MiniApp.isApi.ocrid(map,MiniApp.BASE).enqueue(new Callback<IdCardBean>() {
         @Override
         public void onResponse(Call<IdCardBean> call, Response<IdCardBean> response) {
             loadingDialog.dismiss();
             if (response.body() == null) {
                 showToast("请求失败");
                 return;
             }
             // Stored even when the code is not "200"; verifyStep then stays unchanged, so update
             // cannot be reached with this reply.
             idCardBean=response.body();
             if(idCardBean.getCode().equals("200")){
                 showToast("上传成功");
                 activityShimingName.setText(idCardBean.getData().getName());
                 activityShimingCardTv.setText(idCardBean.getData().getIdCard());
                 verifyStep=1;
             }else{
                 showToast(idCardBean.getMsg());
             }
         }

         @Override
         public void onFailure(Call<IdCardBean> call, Throwable t) {
             loadingDialog.dismiss();
             showToast("请求失败");
         }
     });
    }

    /**
     * Fetches a liveness token for the same uploaded image and hands it to RPSDK. The loading
     * dialog stays up until RPSDK reports a result. Only AUDIT_PASS moves to step 2 and relabels
     * the commit button; every other outcome only toasts, leaving verifyStep at 1 so another tap
     * retries.
     */
    private void huoti() {
        loadingDialog.show();
        RPSDK.initialize(this);
        Map<String, String> map = new HashMap<>();
        map.put("image", "" + iconPath);
        MiniApp.isApi.ocridToken(map, MiniApp.BASE).enqueue(new Callback<IdCardToken>() {
            @Override
            public void onResponse(Call<IdCardToken> call, retrofit2.Response<IdCardToken> response) {
                if (response.body() == null || response.body().getData() == null) {
                    loadingDialog.dismiss();
                    showToast("请求失败");
                    return;
                }
                Log.d(TAG, "onAuditResult:  token received");
                RPSDK.start(response.body().getData().getToken(), ShimingActivity.this,
                        (audit, subCode, msg) -> {
                            loadingDialog.dismiss();
                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                verifyStep = 2;
                                commit.setText("确定");
                                showToast("认证通过");
                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                showToast("认证不通过");
                            } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                showToast("系统处理中，稍后查看认证结果");
                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                showToast("未认证，用户取消");
                            } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                showToast("系统异常");
                            }
                        });
            }

            @Override
            public void onFailure(Call<IdCardToken> call, Throwable t) {
                loadingDialog.dismiss();
                showToast("请求失败");
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, and both request codes require RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                data.getStringExtra("SCAN_RESULT");
            }
            List<BaseMedia> medias = Boxing.getResult(data);
            // Picker path: the first selected item is shown, compressed, and its compressed path
            // is uploaded by photoSave.
            if (requestCode == REQUEST_CODE) {
                // An empty or missing selection leaves every field and the displayed image
                // unchanged.
                if (medias == null || medias.size() == 0) {
                    return;
                }
                GlideApp.with(this).load(medias.get(0).getPath()).into(activityShimingIconIv);
                filePath = medias.get(0).getPath();
                file = new File(filePath);
                // The dialog stays open through compression and upload; it is dismissed by
                // photoSave's callbacks or the error branch below.
                loadingDialog.show();
                Luban.with(this)
                        .load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                //压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(File file) {

                                // The parameter shadows the file field; filePath takes the
                                // compressed output, not the original.
                                filePath = file.getPath();
                                photoSave();

                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                loadingDialog.dismiss();
                                showToast("文件加载失败");
                            }
                        }).launch();
            } else if (requestCode == TAKE_IMAGE_CODE) {

                // Camera path: the image is shown from photoUri, while compression reads the file
                // field set by the "file" event when the output Uri was created.
                GlideApp.with(this).load(photoUri).into(activityShimingIconIv);
                loadingDialog.show();
                Luban.with(this)
                        .load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                //压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(File file) {

                                filePath = file.getPath();
                                photoSave();

                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                loadingDialog.dismiss();
                                showToast("文件加载失败");
                            }
                        }).launch();


            }

        }
    }

    /**
     * Fetches temporary STS credentials, builds an OSS client with them, and uploads filePath
     * under "idcard/" plus a random UUID and ".png". On success iconPath becomes the key without
     * its prefix.
     */
    private void photoSave() {
        MiniApp.isApi.sts(MiniApp.BASE).enqueue(new Callback<StsBean>() {
            @Override
            public void onResponse(Call<StsBean> call, Response<StsBean> response) {
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    showToast("请求失败");
                    return;
                }
// Each request gets fresh credentials, so this Callback is where the STS reply turns into a
// client.
StsBean stsBean=response.body();
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsBean.getAccessKeyId(), stsBean.getAccessKeySecret(), stsBean.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.enableLog();
                OSS oss = new OSSClient(getApplicationContext(), NetUrl.OSS_HTTPS, credentialProvider);
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest("seesafty", "idcard/"+ UUID.randomUUID()+".png", filePath);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d(TAG, "onSuccess: "+request.getObjectKey());
                        // The prefix is stripped so that, for example, key "idcard/abc.png" yields
                        // iconPath "abc.png".
                        iconPath=request.getObjectKey().replace("idcard/","");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // UI work here is posted to the main thread with runOnUiThread.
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
    public void onEventMainThread(final BaseEventBus event) {
        switch (event.getMsg()) {
            case "photoUri":
                photoUri = (Uri) event.getObject();
                break;
            case "file":
                file = (File) event.getObject();


                break;
        }
    }

    /**
     * Creates Pictures/isafe if needed and names the file IMG_ plus a yyyyMMdd_HHmmss stamp plus
     * ".jpg". It returns null when the directory cannot be made or the type is not an image. The
     * authority must match a FileProvider declared in the manifest, or getUriForFile throws.
     */
    public Uri get24OutputMediaFileUri(int type) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "isafe");
        if (!mediaStorageDir.exists()) {
            if(!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (type == CameraAlbumDialog.MEDIA_TYPE_IMAGE) {
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
            EventBus.getDefault().post(new BaseEventBus("file", mediaFile));
            return FileProvider.getUriForFile(this, "com.hj.isafe.FileProvider", mediaFile);
        }
        return null;
    }

    public Uri getOutputMediaFileUri(Context context, int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Same directory and naming as get24OutputMediaFileUri, and it also posts the "file" event,
     * but it returns the File itself.
     */
    private File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "isafe");
        if (!mediaStorageDir.exists()) {
            if(!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (type == CameraAlbumDialog.MEDIA_TYPE_IMAGE) {
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
            EventBus.getDefault().post(new BaseEventBus("file", mediaFile));
            return mediaFile;
        }
        return null;
    }


}
