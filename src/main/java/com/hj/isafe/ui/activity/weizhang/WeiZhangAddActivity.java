/*
 * Records a new violation. The user picks a group member, a violation type and a date, can attach
 * a photo, and then submits. Each tap on the member or type row fetches a fresh list from the
 * server and keeps it in a field. The position picked in that dialog indexes the same list again
 * at submit time. A chosen photo goes to OSS through temporary STS credentials, and the stored
 * object name is then sent as `imgs`. For camera shots, the file and its Uri arrive earlier as
 * EventBus events. That is why the activity registers with EventBus in onCreate.
 */
package com.hj.isafe.ui.activity.weizhang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.NetUrl;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.StsBean;
import com.hj.isafe.core.eneyti.WeiZhangLeiXingBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.weight.CameraAlbumDialog;
import com.hj.isafe.ui.weight.GlideApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiZhangAddActivity extends BaseActivity {
    @BindView(R.id.tv_weizhang_add_name_change)
    TextView tvWeizhangAddNameChange;
    @BindView(R.id.tv_weizhang_add_leibie_change)
    TextView tvWeizhangAddLeibieChange;
    @BindView(R.id.tv_weizhang_add_time_change)
    TextView tvWeizhangAddTimeChange;
    @BindView(R.id.tv_weizhang_add_icon_change)
    TextView tvWeizhangAddIconChange;
    @BindView(R.id.iv_weizhang_add_details)
    ImageView ivWeizhangAddDetails;
    /**
     * Created anew on each photo tap. The upload success callback dismisses it, so an upload is
     * expected to start from this dialog.
     */
    private CameraAlbumDialog cameraAlbumDialog;
    /**
     * Passed to CameraAlbumDialog and matched in onActivityResult for picks whose result Boxing
     * returns.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Request code for camera shots. That branch uses `file` and `photoUri` instead of a Boxing
     * result.
     */
    private final int TAKE_IMAGE_CODE = 1;
    /**
     * Set only by the "file" EventBus event. The camera branch of onActivityResult reads it for
     * the upload path.
     */
    private File file;
    /**
     * Set only by the "photoUri" EventBus event. It is used only to preview a camera shot.
     */
    private Uri photoUri;
    /**
     * Local path of the image to upload. It must be set before photoSave runs, because the OSS
     * request reads it.
     */
    private String filePath;
    /**
     * Starts empty, so a submit without a photo sends an empty `imgs`. After an upload it holds
     * the object key without the "record/" prefix.
     */
    private String iconPath = "";
    WeiZhangLeiXingBean weiZhangLeiXingBean;
    RenyuanListBean renyuanListBean;
    /**
     * Indexes picked in the two list dialogs. Both default to 0 until a choice is made.
     */
    int userPosition,typePosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weizhang_add);
        ButterKnife.bind(this);
        // Registration is needed so onEventMainThread can receive the camera's file and Uri before
        // the camera result is handled.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.back, R.id.tv_weizhang_add_name_change, R.id.tv_weizhang_add_leibie_change, R.id.tv_weizhang_add_time_change, R.id.tv_weizhang_add_icon_change, R.id.weizhang_add_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_weizhang_add_name_change://选择人员
                // Runs on every tap and replaces renyuanListBean, so a later submit indexes the
                // newest list.
                MiniApp.isApi.deptUsers(MiniApp.BASE.trim()).enqueue(new Callback<RenyuanListBean>() {
                    @Override
                    public void onResponse(Call<RenyuanListBean> call, Response<RenyuanListBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        renyuanListBean = response.body();
                        // Drops the logged-in user from the list so they cannot record a violation
                        // against themselves. Ids are compared with ==.
                        for (int i = 0; i < renyuanListBean.getData().size(); i++) {
                            if (renyuanListBean.getData().get(i).getId() == MiniApp.userinfo.getData().getId())
                                renyuanListBean.getData().remove(i);
                        }
                        // The array is built after the removal, so each dialog position matches
                        // the same index in renyuanListBean's data.
                        String[] stringItems = new String[renyuanListBean.getData().size()];
                        for (int i = 0; i < renyuanListBean.getData().size(); i++)
                            stringItems[i] = renyuanListBean.getData().get(i).getName();
                        final AlertDialog.Builder listDialog =
                                new AlertDialog.Builder(WeiZhangAddActivity.this);
                        listDialog.setTitle("小组人员");
                        // `which` is the index into stringItems, and so into the fetched list.
                        listDialog.setItems(stringItems, (dialog, which) -> {
                            userPosition = which;
                            tvWeizhangAddNameChange.setText(renyuanListBean.getData().get(which).getName());
                        });
                        listDialog.show();

                    }

                    @Override
                    public void onFailure(Call<RenyuanListBean> call, Throwable t) {

                    }
                });
                break;
            case R.id.tv_weizhang_add_leibie_change://选择违章类别
                // The same fetch-then-pick pattern as the member row, filling weiZhangLeiXingBean
                // and typePosition.
                MiniApp.isApi.illegalTypes(MiniApp.BASE).enqueue(new Callback<WeiZhangLeiXingBean>() {
                    @Override
                    public void onResponse(Call<WeiZhangLeiXingBean> call, Response<WeiZhangLeiXingBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        weiZhangLeiXingBean = response.body();
                        String[] stringItems = new String[weiZhangLeiXingBean.getData().size()];
                        for (int i = 0; i < weiZhangLeiXingBean.getData().size(); i++) {
                            stringItems[i] = weiZhangLeiXingBean.getData().get(i).getText();
                        }
                        final AlertDialog.Builder listDialog =
                                new AlertDialog.Builder(WeiZhangAddActivity.this);
                        listDialog.setTitle("违章类别");
                        listDialog.setItems(stringItems, (dialog, which) -> {
                            typePosition = which;
                            tvWeizhangAddLeibieChange.setText(weiZhangLeiXingBean.getData().get(which).getText());
                        });
                        listDialog.show();
                    }

                    @Override
                    public void onFailure(Call<WeiZhangLeiXingBean> call, Throwable t) {

                    }
                });
                break;
            case R.id.tv_weizhang_add_time_change://日期
                // The picked date is formatted with zero-padded year, month and day joined by
                // hyphens. submit sends that text unchanged as illegal_date.
                TimePickerView pvTime = new TimePickerBuilder(this,
                        (date, v) -> {
                            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                            String datatime = ft.format(date);
                            tvWeizhangAddTimeChange.setText(datatime + "");
                        }
                ).build();
                pvTime.show();
                break;
            case R.id.tv_weizhang_add_icon_change://更换照片
                // The dialog receives REQUEST_CODE, so an album pick comes back to
                // onActivityResult under that code.
                cameraAlbumDialog = new CameraAlbumDialog(this, REQUEST_CODE);
                cameraAlbumDialog.createDialog();
                break;
            case R.id.weizhang_add_commit://提交
                // Only the three displayed texts are checked. The photo is optional, and iconPath
                // may still be empty.
                if(tvWeizhangAddNameChange.getText().toString().length()== 0){
                    showToast("请选择人员");
                    return;
                }
                if(tvWeizhangAddLeibieChange.getText().toString().length()== 0){
                    showToast("请选择违章类别");
                    return;
                }
                if(tvWeizhangAddTimeChange.getText().toString().length()== 0){
                    showToast("请选择时间");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // Uses the lists from the most recent dialog fetch. userPosition and typePosition
                // index those lists, not anything stored separately.
                params.put("user", renyuanListBean.getData().get(userPosition).getId() + "");
                params.put("imgs", iconPath);
                params.put("type_id", weiZhangLeiXingBean.getData().get(typePosition).getId() + "");
                params.put("illegal_date", tvWeizhangAddTimeChange.getText().toString());
                // On success the server's message is only shown as a toast. The form stays open
                // and keeps its values.
                MiniApp.isApi.recordSave(params, MiniApp.BASE.trim()).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        showToast(response.body().getMsg());
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled. A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                intent.getStringExtra("SCAN_RESULT");
            }
            // Read for every result, but used only in the REQUEST_CODE branch.
            final ArrayList<BaseMedia> medias = Boxing.getResult(intent); // Obtain the multimedia file

            if (requestCode == REQUEST_CODE) {
                if (medias == null || medias.size() == 0)
                    return;
                // Only the first picked item is previewed and uploaded. An empty result returns
                // before the loading dialog is shown.
                GlideApp.with(this)
                        .load(medias.get(0).getPath())
                        .into(ivWeizhangAddDetails);
                filePath = medias.get(0).getPath();
                // Dismissed once the upload succeeds or fails.
                loadingDialog.show();
                photoSave();
            } else if (requestCode == TAKE_IMAGE_CODE) {
                // The preview loads from photoUri, while the upload reads `file`'s path. Both come
                // from EventBus events received before this result.
                GlideApp.with(this)
                        .load(photoUri)
                        .into(ivWeizhangAddDetails);
                filePath = file.getPath();
                loadingDialog.show();
                photoSave();
            }

        }
    }

    private void photoSave() {
        // Each upload first fetches fresh STS credentials. The OSS client is then built from them
        // inside this callback.
        MiniApp.isApi.sts(MiniApp.BASE).enqueue(new Callback<StsBean>() {
            @Override
            public void onResponse(Call<StsBean> call, Response<StsBean> response) {
                // Every failure path dismisses the loading dialog that onActivityResult showed.
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    showToast("请求失败");
                    return;
                }
                StsBean bean = response.body();
                // Temporary credentials are built from the key id, secret and security token
                // returned by the sts call.
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                // Connect and socket timeouts are 15 seconds each, at most 5 requests run at once,
                // and a failed request is retried up to 2 times.
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试2次
                OSSLog.enableLog();

                OSS oss = new OSSClient(WeiZhangAddActivity.this.getApplicationContext(),
                        NetUrl.OSS_HTTPS, credentialProvider);

                // The object key is "record/" plus a random UUID plus ".png", so each upload gets
                // its own name. The extension is fixed whatever the source format.
                PutObjectRequest put = new PutObjectRequest("seesafty", "record/" + UUID.randomUUID() + ".png", filePath);

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Stripping the prefix leaves "<uuid>.png" in iconPath.
                        // WeiZhangDetailsActivity adds "record/" back when it builds the image
                        // URL.
                        iconPath = request.getObjectKey().replace("record/", "");
                        cameraAlbumDialog.disMiss();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(final PutObjectRequest request, ClientException clientExcepion, final ServiceException serviceException) {
                        // OSS delivers this through its own callback, and the dialog and toast are
                        // posted to the UI thread.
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

    /**
     * Events are told apart by their message string. The cast for each case relies on the sender
     * putting the matching type in the event object, and other messages are ignored.
     */
    @Subscribe
        public void onEventMainThread(BaseEventBus event) {
            String msg = event.getMsg();
            switch (msg) {
                case "file":
                    file = (File) event.getObject();
                    break;
                case "photoUri":
                    photoUri = (Uri) event.getObject();
                    break;
            }
        }
    }
