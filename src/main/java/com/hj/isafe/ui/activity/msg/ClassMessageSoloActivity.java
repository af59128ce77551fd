/*
 * Shows a one-to-one or group chat screen built on JMessageClient. It loads the stored history of
 * that conversation into an IMAdapter-backed RecyclerView, then appends rows as messages arrive or
 * as the user's own sends succeed. The intent extras "tel", "isSingle" and "name" choose the peer
 * or the group MiniApp.qunzhuID and set the title, and they are read before initRv picks the
 * conversation. Text is sent from the edit field, and images from the album or camera through
 * onActivityResult and sendImage. Voice uses a press-and-hold button that starts RecordingService
 * and posts EventBus signals; the finished recording comes back as an "isafeVoiceMessage" event
 * and is sent as a voice message. Each row is an IMBean whose first argument marks own (1) or
 * incoming (0) and whose second marks the kind (0 text, 1 voice, 2 image).
 */
package com.hj.isafe.ui.activity.msg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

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
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.NetUrl;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.StsBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.entity.IMBean;
import com.hj.isafe.ui.adapter.IMAdapter;
import com.hj.isafe.ui.weight.CameraAlbumDialog;
import com.hj.isafe.ui.weight.LoadingDialog;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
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

public class ClassMessageSoloActivity extends BaseActivity {

    @BindView(R.id.class_msg_name_tv)
    TextView classMsgNameTv;
    @BindView(R.id.class_msg_rv)
    RecyclerView classMsgRv;
    @BindView(R.id.im_icon_btn)
    TextView imIconBtn;
    @BindView(R.id.im_voice_btn)
    TextView imVoiceBtn;
    @BindView(R.id.im_more)
    ImageView imMore;
    @BindView(R.id.im_voice)
    ImageView imVoice;
    @BindView(R.id.im_edit)
    EditText imEdit;
    @BindView(R.id.im_send)
    TextView imSend;
    /**
     * Shared loading dialog, shown before image sends and on a cancelled voice gesture, and
     * dismissed by the send callbacks or failure branches. It is created at the end of onCreate,
     * before any user input can reach the code that uses it.
     */
    LoadingDialog loadingDialog;
    private String filePath;
    /**
     * Holds the picture to send. The "file" EventBus event sets it, and the camera branch of
     * onActivityResult compresses it. An album pick overwrites it with the chosen file.
     */
    private File file;
    private CameraAlbumDialog cameraAlbumDialog;
    private Uri photoUri;
    /**
     * Peer user name taken from the "tel" extra. It is used with a leading "" wherever a String is
     * needed, so a null extra becomes the text "null".
     */
    private String imOther;
    private IMAdapter imAdapter;
    /**
     * Defaults to a one-to-one chat unless the "isSingle" extra says otherwise; it selects between
     * the single and group variant of every JMessageClient call here.
     */
    private boolean isSingle = true;
    /**
     * Created on the first "isafeVoiceMessage" event, reused for later ones and released in
     * onDestroy.
     */
    private SimpleExoPlayer player;
    /**
     * Both of these are rebuilt on every voice event, so each recording starts a new queue instead
     * of adding to the previous one.
     */
    private DefaultDataSourceFactory defaultDataSourceFactory;
    private ConcatenatingMediaSource concatenatingMediaSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_message_solo);
        ButterKnife.bind(this);
        // Registration comes before any conversation work so incoming MessageEvents reach
        // onEventMainThread; onDestroy undoes it.
        JMessageClient.registerEventReceiver(this);
        // The extras must be read before initRv, because it uses imOther or isSingle to pick the
        // conversation whose history fills the list.
        imOther = getIntent().getStringExtra("tel");
        isSingle = getIntent().getBooleanExtra("isSingle", true);
        // Order matters: initView installs the layout manager before initRv sets the adapter and
        // scrolls it.
        initData();
        initView();
        initRv();
        initVoiceTouch();
        EventBus.getDefault().register(this);
        // Non-cancelable, so a back press cannot hide the dialog while a send is still waiting for
        // its callback.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
    }

    private void initData() {
        classMsgNameTv.setText(getIntent().getStringExtra("name"));
    }

    /**
     * lasetime is the time of the last press that started a recording; isend marks a press that
     * came too soon after it and was ignored.
     */
    long lasetime;
    boolean isend;

    @SuppressLint("ClickableViewAccessibility")
    private void initVoiceTouch() {
        // Built once and reused for every press of the voice button.
        Intent startRecord = new Intent(this, RecordingService.class);
        // Recordings are kept in a SoundRecorder folder on external storage. mkdir creates only
        // the last level and its result is not checked.
        File folder = new File(Environment.getExternalStorageDirectory() + "/SoundRecorder");
        if (!folder.exists()) {
            //folder /SoundRecorder doesn't exist, create the folder
            folder.mkdir();
        }
        // Each touch event runs the permission request, and onSucceed acts on the event captured
        // here. Returning true consumes the event, so the button keeps receiving the MOVE and UP
        // events of the same gesture.
        imVoiceBtn.setOnTouchListener((v, event) -> {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            //弹窗，提示权限的：取消 / 确定
                            AlertDialog.newBuilder(ClassMessageSoloActivity.this)
                                    .setTitle("提示")
                                    .setMessage("录音需要申请访问录音权限，请允许")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            rationale.resume();    //如果同意，主动回调
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            rationale.cancel(); //取消，回调失败
                                        }
                                    }).show();
                        }
                    }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {


                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: //按下时的逻辑处理
                            // Example: a recording started at t=4500 ms and a new press at t=5000
                            // ms gives 500 < 1000, so isend is set and no recording starts. The UP
                            // of that press then only resets the label.
                            if (System.currentTimeMillis() - lasetime < 1000) {
                                isend = true;
                                imVoiceBtn.setText("松开 结束");
                            } else {
                                lasetime = System.currentTimeMillis();
                                imVoiceBtn.setText("松开 结束");
                                Log.d(TAG, "onSucceed: ACTION_DOWN");
                                startService(startRecord);
                                isend = false;
                            }
                            break;
                        case MotionEvent.ACTION_UP: //松开手指
                            if (isend) {
                                imVoiceBtn.setText("按住 说话");
                                // This return leaves onSucceed only, so an ignored press posts no
                                // stop event.
                                return;
                            }
                            //如果上滑超过200，则取消录音，否则上传
                            int top = 0;
                            int y = (int) event.getY();
                            int x = (int) event.getX();
                            // top is 0, so the test is the absolute y of the finger relative to
                            // the button's top edge. Example: y = -250 (250 px above) gives 250 >
                            // 200 and posts "voiceStop"; y = 40 gives 40 and posts "voiceStopTo".
                            // A finger more than 200 px below the top edge is treated the same as
                            // one above.
                            if (Math.abs(top - y) > 200) {
                                EventBus.getDefault().post(new BaseEventBus("voiceStop"));
                                imVoiceBtn.setText("按住 说话");
                            } else {
                                imVoiceBtn.setText("按住 说话");
                                EventBus.getDefault().post(new BaseEventBus("voiceStopTo"));
                            }
                            break;
                        case MotionEvent.ACTION_MOVE: //移动的时候的监听
                            //判断手指位置
                            int top2 = 0;
                            int y2 = (int) event.getY();
                            int x2 = (int) event.getX();
                            // Same distance as on release, with a 150 px threshold for the label.
                            // Example: y = -170 shows the slide hint, yet releasing there (170 ≤
                            // 200) still posts "voiceStopTo".
                            if (Math.abs(top2 - y2) > 150) {
                                imVoiceBtn.setText("向上滑动 结束录制");
                            } else {
                                imVoiceBtn.setText("松开 结束");
                            }
                            break;
                        // A cancelled gesture is finished like a normal release. It also shows the
                        // loading dialog, which is later closed by the voice send callback, by its
                        // failure branches or by the "isafeVoiceMessageStop" event.
                        case MotionEvent.ACTION_CANCEL:
                            imVoiceBtn.setText("按住 说话");
                            loadingDialog.show();
                            EventBus.getDefault().post(new BaseEventBus("voiceStopTo"));
                            break;

                        default:
                            break;
                    }
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    // Reached when the user declines the rationale or the system refuses either
                    // permission; no recording is started.
                    showToast("无法启动麦克风,请检查是否有访问录音的权限");
                }
            }).start();
            return true;
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classMsgRv.setLayoutManager(linearLayoutManager);
        // Swaps the action button with the text: empty text shows im_more and hides im_send, and
        // any other text does the reverse.
        imEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    imMore.setVisibility(View.VISIBLE);
                    imSend.setVisibility(View.GONE);
                } else {
                    imMore.setVisibility(View.GONE);
                    imSend.setVisibility(View.VISIBLE);
                }
            }
        });
        // Either focus change hides the icon panel.
        imEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                imIconBtn.setVisibility(View.GONE);
            } else {
                imIconBtn.setVisibility(View.GONE);
            }
        });

    }

    private void initRv() {
        Conversation conversation;
        if (isSingle) {
            // A null result (no such conversation yet) is handled below by starting from an empty
            // list.
            conversation = JMessageClient.getSingleConversation("" + imOther, "");
        } else {
            conversation = JMessageClient.getGroupConversation(MiniApp.qunzhuID);
        }

        List<Message> allMessage;
        if (conversation == null) {
            // With no stored conversation the adapter starts empty and the list fills only from
            // new events and own sends.
            allMessage = new ArrayList();
        } else {
            allMessage = conversation.getAllMessage();
        }
        List<IMBean> list = new ArrayList<>();
        for (int i = 0; i < allMessage.size(); i++) {
            UserInfo fromUser = allMessage.get(i).getFromUser();
            // A message counts as the user's own when its sender user name equals the logged-in
            // user's tel turned into text. Example: tel 42 matches sender "42" and gives a first
            // argument of 1.
            if (allMessage.get(i).getFromUser().getUserName().equals(MiniApp.userinfo.getData().getTel() + "")) {
                // Content types without a case here produce no row, so the list can be shorter
                // than the stored history.
                switch (allMessage.get(i).getContentType()) {
                    case text:
                        list.add(new IMBean(1, 0, allMessage.get(i).getContent(), fromUser.getNickname(), allMessage.get(i).getCreateTime()));
                        break;
                    case image:
                        list.add(new IMBean(1, 2, allMessage.get(i).getContent(), fromUser.getNickname(), allMessage.get(i).getCreateTime()));
                        break;
                    case voice:
                        list.add(new IMBean(1, 1, allMessage.get(i).getContent(), fromUser.getNickname(), allMessage.get(i).getCreateTime()));
                        break;
                }
            } else {
                switch (allMessage.get(i).getContentType()) {
                    case text:
                        list.add(new IMBean(0, 0, allMessage.get(i).getContent(), fromUser.getNickname(), allMessage.get(i).getCreateTime()));
                        break;
                    case image:
                        list.add(new IMBean(0, 2, allMessage.get(i).getContent(), fromUser.getNickname(), allMessage.get(i).getCreateTime()));
                        break;
                    case voice:
                        list.add(new IMBean(0, 1, allMessage.get(i).getContent(), fromUser.getNickname(), allMessage.get(i).getCreateTime()));
                        break;
                }
            }
        }

        // The adapter receives this list, and later appends go through imAdapter.getData(), so
        // history and new rows share one list.
        imAdapter = new IMAdapter(this, list);
        classMsgRv.setAdapter(imAdapter);
        // Jumps to the newest message. With an empty history the index passed is -1.
        classMsgRv.scrollToPosition(imAdapter.getData().size() - 1);
    }

    /**
     * This handles MessageEvents for the receiver registered in onCreate. An event of this chat's
     * conversation (from the peer imOther, or to the group MiniApp.qunzhuID) is shown as an
     * incoming row (first argument 0) and appended; others are left to their own chats. Only
     * text, image and voice produce a row.
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        UserInfo fromUser = msg.getFromUser();
        if (isSingle ? msg.getTargetType() != ConversationType.single || !fromUser.getUserName().equals("" + imOther)
                : msg.getTargetType() != ConversationType.group || !msg.getTargetID().equals("" + MiniApp.qunzhuID)) {
            return;
        }
        IMBean imBean = null;
        switch (msg.getContentType()) {
            case text:
                imBean = new IMBean(0, 0, msg.getContent(), fromUser.getNickname(), msg.getCreateTime());
                // The row is added to the adapter's own list and only the last position is
                // announced, so existing rows keep their views.
                imAdapter.getData().add(imBean);
                imAdapter.notifyItemInserted(imAdapter.getItemCount() - 1);
                classMsgRv.smoothScrollToPosition(imAdapter.getData().size() - 1);
                break;
            case image:
                imBean = new IMBean(0, 2, msg.getContent(), fromUser.getNickname(), msg.getCreateTime());
                imAdapter.getData().add(imBean);
                imAdapter.notifyItemInserted(imAdapter.getItemCount() - 1);
                classMsgRv.smoothScrollToPosition(imAdapter.getData().size() - 1);
                break;
            case voice:
                imBean = new IMBean(0, 1, msg.getContent(), fromUser.getNickname(), msg.getCreateTime());
                imAdapter.getData().add(imBean);
                imAdapter.notifyItemInserted(imAdapter.getItemCount() - 1);
                classMsgRv.smoothScrollToPosition(imAdapter.getData().size() - 1);
                break;
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // Handles three signals: a finished recording to send, a recording too short to send, and
        // the camera file to use later.
        switch (event.getMsg()) {
            case "isafeVoiceMessage":
                // The event's object must be a RecordingItem; any other type throws a
                // ClassCastException here.
                RecordingItem item = (RecordingItem) event.getObject();
                //获取文件
                File file = new File(item.getFilePath());

                if (player == null) {
                    // Create the player
                    player =
                            ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
                }
                // The queue built here is filled with the new recording. setPlayWhenReady sets the
                // player to start playing once it has media.
                defaultDataSourceFactory = new DefaultDataSourceFactory(this, "audio/mpeg");
                // This is the MediaSource representing the media to be played.
                // Create a queueing media source

                concatenatingMediaSource = new ConcatenatingMediaSource();
                ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory)
                        .createMediaSource(Uri.parse(item.getFilePath()));

                concatenatingMediaSource.addMediaSource(mediaSource);

                player.setPlayWhenReady(true);
                Message message;
                try {
                    if (isSingle) {
                        // The length is divided by 1000 with integer division, so 3500 becomes 3
                        // and any fraction is dropped.
                        message = JMessageClient.createSingleVoiceMessage("" + imOther, MiniApp.JIM_KEY
                                , file, item.getLength() / 1000);
                    } else {
                        message = JMessageClient.createGroupVoiceMessage(MiniApp.qunzhuID
                                , file, item.getLength() / 1000);
                        //获取sts
                        MiniApp.isApi.sts(MiniApp.BASE).enqueue(new Callback<StsBean>() {
                            @Override
                            public void onResponse(Call<StsBean> call, Response<StsBean> response) {
                                // Without a body there are no credentials, so the upload is
                                // skipped and only a toast is shown.
                                if (response.body() == null) {
                                    showToast("请求失败");
                                    return;
                                }
                                StsBean body = response.body();
                                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(body.getAccessKeyId(), body.getAccessKeySecret(), body.getSecurityToken());
                                ClientConfiguration conf = new ClientConfiguration();
                                // 15 s for connect and socket, at most 5 parallel requests and 2
                                // retries per failed request.
                                conf.setConnectionTimeout(15 * 1000);
                                conf.setSocketTimeout(15 * 1000);
                                conf.setMaxConcurrentRequest(5);
                                conf.setMaxErrorRetry(2);

                                OSSLog.enableLog();
                                OSS oss = new OSSClient(ClassMessageSoloActivity.this.getApplicationContext(), NetUrl.OSS_HTTPS, credentialProvider);

                                // 构造上传请求
                                PutObjectRequest put = new PutObjectRequest("seesafty", "im/" + UUID.randomUUID() + ".aac", file.getPath());
                                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                    @Override
                                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                                    }
                                });
                                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        //通知服务器语音文件名
                                        Map<String, String> map = new HashMap();
                                        // Only the name part of the key is reported. Example:
                                        // "im/abc.aac" becomes "abc.aac".
                                        map.put("filename", "" + request.getObjectKey().replace("im/", ""));
                                        MiniApp.isApi.pushVoice(map, MiniApp.BASE).enqueue(new Callback<ISBean>() {
                                            @Override
                                            public void onResponse(Call<ISBean> call, Response<ISBean> response) {

                                            }

                                            @Override
                                            public void onFailure(Call<ISBean> call, Throwable t) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<StsBean> call, Throwable t) {

                            }
                        });
                    }
                    // The own voice row (1, 1) is appended when responseCode is 0; a failed send
                    // only shows a toast. Both dismiss the loading dialog if one is showing.
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode != 0) {
                                loadingDialog.dismiss();
                                showToast("请求失败");
                                return;
                            }
                            //在imAdapter添加一个
                            IMBean imBean = new IMBean(1, 1, message.getContent(), "", message.getCreateTime());
                            imAdapter.getData().add(imBean);
                            imAdapter.notifyItemInserted(imAdapter.getItemCount() - 1);
                            classMsgRv.smoothScrollToPosition(imAdapter.getData().size() - 1);
                            loadingDialog.dismiss();
                        }
                    });
                    // The callback is attached before sending so the result is delivered to it.
                    JMessageClient.sendMessage(message);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    showToast("文件加载失败");
                }
                break;
            // Signals a recording too short to send; the loading dialog shown on a cancelled
            // gesture is closed here.
            case "isafeVoiceMessageStop":
                showToast("录音时间太短");
                loadingDialog.dismiss();
                break;
            case "file":
                // Stores the camera output file. The requestCode 1 branch of onActivityResult
                // compresses and sends it.
                this.file = (File) event.getObject();
                break;
        }
    }

    /**
     * On destroy, this unregisters from both event buses, leaves the current JMessage
     * conversation and releases the players of this screen and of its list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaving the conversation after unregistering means no MessageEvent reaches this
        // destroyed screen.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();
        if (player != null) {
            // Set to null after release so a later event can build a new player rather than reuse
            // a released one.
            player.release();
            player = null;
        }
        imAdapter.release();
    }

    @OnClick({R.id.back, R.id.im_icon_btn, R.id.im_voice, R.id.im_more, R.id.im_send})
    public void onViewClicked(View view) {
        Message msg;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.im_icon_btn:
                // The album answers under request code 1025, the camera under 1.
                cameraAlbumDialog = new CameraAlbumDialog(this, 1025);
                cameraAlbumDialog.createDialog();
                imIconBtn.setVisibility(View.GONE);
                break;
            case R.id.im_voice:
                imIconBtn.setVisibility(View.GONE);
                // Toggles between the hold-to-talk button and the text field. An INVISIBLE voice
                // button matches neither case and nothing changes.
                switch (imVoiceBtn.getVisibility()) {
                    case View.GONE:
                        imVoiceBtn.setVisibility(View.VISIBLE);
                        imEdit.setVisibility(View.GONE);
                        break;
                    case View.VISIBLE:
                        imVoiceBtn.setVisibility(View.GONE);
                        imEdit.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.im_more:
                // Toggles the icon panel. Opening it also forces text mode by hiding the voice
                // button and showing the field.
                switch (imIconBtn.getVisibility()) {
                    case View.VISIBLE:
                        imIconBtn.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        imIconBtn.setVisibility(View.VISIBLE);
                        imVoiceBtn.setVisibility(View.GONE);
                        imEdit.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.im_send:
                imIconBtn.setVisibility(View.GONE);
                // Empty text gives only a toast and sends nothing.
                if(imEdit.getText().toString().isEmpty()){
                    MiniApp.showToast("没有内容无法发送");
                }else {
                    if (isSingle) {
                        msg = JMessageClient.createSingleTextMessage("" + imOther, MiniApp.JIM_KEY
                                , imEdit.getText().toString());
                    } else {
                        msg = JMessageClient.createGroupTextMessage(MiniApp.qunzhuID, imEdit.getText().toString());
                    }
                    // On success (responseCode is 0), the own text row (1, 0) is appended and the
                    // field is cleared. A failed send keeps the text and shows a toast.
                    msg.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode != 0) {
                                loadingDialog.dismiss();
                                showToast("请求失败");
                                return;
                            }
                            //在imAdapter添加一个
                            IMBean imBean = new IMBean(1, 0, msg.getContent(), "", msg.getCreateTime());
                            imAdapter.getData().add(imBean);
                            imAdapter.notifyItemInserted(imAdapter.getItemCount() - 1);
                            // The field is cleared only after a confirmed send; the watcher then
                            // shows im_more again.
                            imEdit.setText("");
                            imEdit.setFocusable(true);
                            classMsgRv.smoothScrollToPosition(imAdapter.getData().size() - 1);
                            loadingDialog.dismiss();
                        }
                    });
                    JMessageClient.sendMessage(msg);
                }
                break;
        }
    }

    //boxing选图结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image is sent only for RESULT_OK: from the album (1025, at least one picked item, only
        // the first used) or from the camera (1, the file the "file" event named).
        if (resultCode == Activity.RESULT_OK) {
            // The result is read for both request codes but used only by the album branch.
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (requestCode == 1025) {
                // A successful return with nothing picked sends nothing and leaves the dialog
                // open.
                if (medias == null || medias.size() == 0)
                    return;
                // Only the first picked item is sent, even when several were picked.
                filePath = medias.get(0).getPath();
                file = new File(filePath);
                cameraAlbumDialog.disMiss();
                sendImage(file);
            } else if (requestCode == 1) {
                // This dialog is a local one, separate from the field. It is dismissed when
                // compression ends, and on success the compressed picture is sent.
                LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // Compresses the file field set by the "file" event; the callback's file parameter
                // is the compressed copy, not the field.
                Luban.with(this)
                        .load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                loadingDialog.dismiss();
                                // Only the compressed copy is sent; a compression error shows a
                                // toast and sends nothing.
                                sendImage(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                showToast("文件加载失败");
                            }
                        }).launch();
            }
        }
    }

    /**
     * Sends one picture in the current chat. The shared loading dialog is shown first and closed
     * on every outcome: send failure, send success or a file that cannot be opened.
     */
    private void sendImage(File file) {
        try {
            Message message;
            loadingDialog.show();
            if (isSingle) {
                // Both create calls can throw FileNotFoundException, handled by the catch below.
                message = JMessageClient.createSingleImageMessage("" + imOther, MiniApp.JIM_KEY
                        , file);
            } else {
                message = JMessageClient.createGroupImageMessage(MiniApp.qunzhuID, file);
            }
            // The own image row (1, 2) is appended when responseCode is 0; a failed send only
            // shows a toast.
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode != 0) {
                        loadingDialog.dismiss();
                        showToast("请求失败");
                        return;
                    }
                    //在imAdapter添加一个
                    IMBean imBean = new IMBean(1, 2, message.getContent(), "", message.getCreateTime());
                    imAdapter.getData().add(imBean);
                    imAdapter.notifyItemInserted(imAdapter.getItemCount() - 1);
                    classMsgRv.smoothScrollToPosition(imAdapter.getData().size() - 1);
                    loadingDialog.dismiss();
                }
            });
            // The callback is attached before this call so the send result reaches it.
            JMessageClient.sendMessage(message);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            showToast("文件加载失败");
        }
    }
}
