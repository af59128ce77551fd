/*
 * Shows the signed-in user's profile from the shared MiniApp.userinfo cache, draws a QR code from
 * some of its fields, and lets the user change the portrait. Tapping the portrait opens a
 * CameraAlbumDialog. The picked or captured image comes back through onActivityResult, which hands
 * its path to photoSave. photoSave chains three asynchronous steps: it fetches STS credentials,
 * uploads the file to OSS under a random key, then sends that key to userUpdate and writes the
 * reply into MiniApp.userinfo. A failed step puts the cached portrait back. The camera path
 * depends on file and photoUri, which arrive only as EventBus events handled by onEventMainThread.
 */
package com.hj.isafe.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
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
import com.hj.isafe.core.NetUrl;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.StsBean;
import com.hj.isafe.core.eneyti.UserUpdataBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.weight.CameraAlbumDialog;
import com.hj.isafe.ui.weight.GlideApp;
import com.king.zxing.util.CodeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserActivity extends BaseActivity {
    @BindView(R.id.user_icon)
    CircleImageView userIcon;

    @BindView(R.id.user_bumen_tv)
    TextView userBumenTv;
    @BindView(R.id.user_xiaozu_tv)
    TextView userXiaozuTv;
    @BindView(R.id.user_gongzhong_tv)
    TextView userGongzhongTv;

    @BindView(R.id.user_name_btn)
    TextView userNameBtn;
    @BindView(R.id.user_right_temp)
    ImageView userRightTemp;
    @BindView(R.id.user_qrcode_iv)
    ImageView userQrcodeIv;

    /**
     * A new dialog is made on each portrait tap; onActivityResult closes it once an image is
     * accepted.
     */
    private CameraAlbumDialog cameraAlbumDialog;
    /**
     * Request code handed to the dialog and matched in onActivityResult for album picks, whose
     * list is read with Boxing.getResult.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Set only by a "photoUri" event; after a camera capture it is shown in the portrait view.
     */
    private Uri photoUri;
    /**
     * Set only by a "file" event; after a camera capture its path is what gets uploaded.
     */
    private File file;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        // The default user icon shows until the cached portrait URL loads, and stays if the load
        // fails.
        GlideApp
                .with(this)
                .load(MiniApp.userinfo.getData().getPortrait())
                .placeholder(R.mipmap.user_icon)
                .into(userIcon);
        // Only the JSONObject puts can throw, and the four text fields are set before them, so a
        // failure leaves just the QR code empty.
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Registered here so the "file" and "photoUri" events reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    private void initData() throws JSONException {
        // Prefixing "" turns each value into text, so a null field shows as the word "null" rather
        // than throwing.
        userNameBtn.setText("" + MiniApp.userinfo.getData().getName());
        userBumenTv.setText("" + MiniApp.userinfo.getData().getProject_name());
        userXiaozuTv.setText("" + MiniApp.userinfo.getData().getDept_name());
        userGongzhongTv.setText("" + MiniApp.userinfo.getData().getWorker_name());

        // The app icon bitmap is passed to createQRCode along with the payload; the cast requires
        // the mipmap to decode as a BitmapDrawable.
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon)).getBitmap();
        // The payload holds name, card and no as strings and verify as a boolean.
        JSONObject userinfo = new JSONObject();
        userinfo.put("name", "" + MiniApp.userinfo.getData().getName());
        userinfo.put("card", "" + MiniApp.userinfo.getData().getCard());
        userinfo.put("no", "" + MiniApp.userinfo.getData().getNo());
        userinfo.put("verify", MiniApp.userinfo.getData().isVerify());
        // The code text is "isafe" followed directly by the JSON, for example
        // isafe{"name":"A","card":"1","no":"7","verify":false}, drawn at size 300.
        Bitmap qrCode = CodeUtils.createQRCode("isafe" + userinfo.toString(), 300, icon);
        GlideApp
                .with(this)
                .load(qrCode)
                .into(userQrcodeIv);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the four texts are refreshed on return to this screen, so changes made elsewhere to
        // MiniApp.userinfo show here; the QR code and portrait are not redrawn.
        userNameBtn.setText("" + MiniApp.userinfo.getData().getName());
        userBumenTv.setText("" + MiniApp.userinfo.getData().getProject_name());
        userXiaozuTv.setText("" + MiniApp.userinfo.getData().getDept_name());
        userGongzhongTv.setText("" + MiniApp.userinfo.getData().getWorker_name());
    }

    /**
     * All three bound views route here, and the switch picks the action by view id.
     */
    @OnClick({R.id.back, R.id.user_icon, R.id.user_name_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_icon:
                cameraAlbumDialog = new CameraAlbumDialog(UserActivity.this, REQUEST_CODE);
                cameraAlbumDialog.createDialog();
                break;
            case R.id.user_name_btn:
                // Unverified users may open UserInfoChangeActivity; for verified users the tap
                // only hides the arrow view and opens nothing.
                if (!MiniApp.userinfo.getData().isVerify()) {
                    startActivity(new Intent(UserActivity.this, UserInfoChangeActivity.class));
                } else {
                    userRightTemp.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Request code for camera results; that branch ignores the Boxing list and uses photoUri and
     * file instead.
     */
    private final int TAKE_IMAGE_CODE = 1;
    /**
     * photoSave reads this only when it builds the upload request after the STS reply, so it holds
     * the path set by the latest accepted result.
     */
    private String filePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Each accepted branch shows the picture at once
        // (photoSave puts the saved portrait back if it is not saved), stores its path in filePath
        // for photoSave, and then closes the dialog.
        if (resultCode == RESULT_OK) {
            // This is read for either request code, but only the album branch uses it.
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (requestCode == REQUEST_CODE) {
                // A null or empty pick changes nothing and leaves the dialog open.
                if (medias != null && medias.size() != 0) {
                    GlideApp.with(this).load(medias.get(0).getPath()).into(userIcon);
                    filePath = medias.get(0).getPath();
                    loadingDialog.show();
                    photoSave();
                    cameraAlbumDialog.disMiss();
                }
            } else if (requestCode == TAKE_IMAGE_CODE) {
                GlideApp.with(this).load(photoUri).into(userIcon);
                filePath = file.getPath();
                loadingDialog.show();
                photoSave();
                cameraAlbumDialog.disMiss();
            }
        }
    }

    /**
     * Each failure branch restores the cached portrait, dismisses the loading dialog shown by
     * onActivityResult and shows the same failure toast.
     */
    private void photoSave() {
        MiniApp.isApi.sts(MiniApp.BASE).enqueue(new Callback<StsBean>() {
            @Override
            public void onResponse(Call<StsBean> call, Response<StsBean> response) {
                // Retrofit gives a null body for a non-2xx HTTP reply, so that case counts as a
                // failure too.
                if (response.body() == null) {
                    showSavedPortrait();
                    loadingDialog.dismiss();
                    showToast("请求失败");
                    return;
                }
                StsBean bean = response.body();
                // The reply's temporary key id, secret and security token sign the OSS upload.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(),
                        bean.getAccessKeySecret(), bean.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.enableLog();
                // A new client is built for every upload with these credentials.
                OSS oss = new OSSClient(getApplicationContext(), NetUrl.OSS_HTTPS, credentialProvider);
                // The bucket is "seesafty", and the key is "header/" plus a random UUID plus
                // ".png", so each upload gets a fresh name; the bytes are read from filePath.
                PutObjectRequest put = new PutObjectRequest("seesafty", "header/" + UUID.randomUUID() + ".png", filePath);

                // Progress is only logged.
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.d("bb PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                // The failure handler moves its UI work onto the main thread with runOnUiThread.
                // The success handler only enqueues a Retrofit call, and Retrofit delivers that
                // call's callbacks on the Android main thread.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Map<String, String> map = new HashMap<>();
                        // Only the bare file name is sent, so "header/ab12.png" becomes
                        // "ab12.png".
                        map.put("portrait", "" + request.getObjectKey().replace("header/", ""));
                        MiniApp.isApi.userUpdate(map, MiniApp.BASE).enqueue(new Callback<UserUpdataBean>() {
                            @Override
                            public void onResponse(Call<UserUpdataBean> call, Response<UserUpdataBean> response) {
                                if (response.body() == null) {
                                    showSavedPortrait();
                                    loadingDialog.dismiss();
                                    showToast("请求失败");
                                    return;
                                }
                                // The server's message is shown whatever the code.
                                showToast(response.body().getMsg());
                                UserUpdataBean bean = response.body();
                                // The code is compared as the string "200"; any other value keeps
                                // the old portrait.
                                if (bean.getCode().equals("200")) {
                                    // The cache takes the server's name and portrait, so
                                    // showSavedPortrait and later loads use the new picture.
                                    MiniApp.userinfo.getData().setName(bean.getData().getName());
                                    MiniApp.userinfo.getData().setPortrait(bean.getData().getPortrait());
                                    // Tells other EventBus subscribers to refresh;
                                    // onEventMainThread here ignores this message.
                                    EventBus.getDefault().post(new BaseEventBus("shuaxin"));
                                    loadingDialog.dismiss();
                                } else {
                                    showSavedPortrait();
                                }
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<UserUpdataBean> call, Throwable t) {
                                showSavedPortrait();
                                loadingDialog.dismiss();
                                showToast("请求失败");
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        runOnUiThread(() -> {
                            showSavedPortrait();
                            loadingDialog.dismiss();
                            showToast("请求失败");
                        });
                    }
                });
            }

            @Override
            public void onFailure(Call<StsBean> call, Throwable t) {
                showSavedPortrait();
                loadingDialog.dismiss();
                showToast("请求失败");
            }
        });
    }

    /** Puts the saved portrait back in place of a picked one that was not saved. */
    private void showSavedPortrait() {
        GlideApp.with(this).load(MiniApp.userinfo.getData().getPortrait()).placeholder(R.mipmap.user_icon).into(userIcon);
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posts the event, whatever
     * the method is named.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // Messages other than "file" and "photoUri" fall through with no effect; each cast assumes
        // the posted object has the matching type.
        switch (event.getMsg()) {
            case "file":
                file = (File) event.getObject();
                break;
            case "photoUri":
                photoUri = (Uri) event.getObject();
                break;
        }
    }
}
