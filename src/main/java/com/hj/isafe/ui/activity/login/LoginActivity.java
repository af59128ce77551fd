/*
 * Drives the login screen. It either logs in at once with credentials saved by an earlier
 * successful login, or validates what the user typed and then logs in. login asks for phone-state
 * and location permissions and sends the credentials, a hashed token and device details through
 * MiniApp.isApi. On success it stores the credentials, sets the shared MiniApp.userinfo, logs into
 * JMessageClient and opens MainActivity. Register and forgot-password clicks open their own
 * screens, and an EventBus message named loginClose closes this one.
 */
package com.hj.isafe.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.hj.isafe.BaseActivity;
import com.hj.isafe.MainActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.LoginBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.entity.XunFeiBean;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_num)
    EditText loginNum;
    @BindView(R.id.login_pw)
    EditText loginPw;
    @BindView(R.id.login_commit)
    TextView loginCommit;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.login_xieyi_tv)
    TextView loginXieyi;
    @BindView(R.id.login_forget_pw_tv)
    TextView loginForgetPw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Views are bound before initView and initLogin touch them. initLogin goes last, so the
        // saved values are in the fields before any automatic login starts.
        initView();
        initData();
        EventBus.getDefault().register(this);
        initLogin();
    }

    private void initLogin() {
        // Reads the "login" preferences that onResponse writes after a successful login. Missing
        // keys read as "", so a first launch leaves both fields empty and does not log in.
        SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
        if (preferences != null) {
            String num = preferences.getString("username", "");
            String pw = preferences.getString("password", "");
            loginNum.setText(num);
            loginPw.setText(pw);
            // Auto-login needs both values and passes them straight to login. This skips the
            // phone-length and agreement checks that onViewClicked makes.
            if (!num.isEmpty() && !pw.isEmpty()) {
                login(num, pw);
            }
        }
    }


    RecognizerDialog mDialog;

    private void yuyin() {
        SpeechUtility.createUtility(LoginActivity.this, "appid=YOUR_XUNFEI_APPID");
        //1.创建RecognizerDialog对象
        mDialog = new RecognizerDialog(LoginActivity.this, new InitListener() {
            @Override
            public void onInit(int i) {

            }
        });
        mDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                XunFeiBean bean = JSON.parseObject(recognizerResult.getResultString(), XunFeiBean.class);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i=0;i<bean.getWs().size();i++){
                    XunFeiBean.WsBean wsBean = bean.getWs().get(i);
                    XunFeiBean.WsBean.CwBean cwBean = wsBean.getCw().get(0);
                   stringBuffer.append(cwBean.getW());
                }
            }

            @Override
            public void onError(SpeechError speechError) {

            }
        });
    }

    private void initData() {
    }

    private void initView() {
        loginXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
        loginForgetPw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
    }


    @OnClick({R.id.login_commit, R.id.login_xieyi_tv, R.id.login_forget_pw_tv, R.id.login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_commit:
                // Manual login checks, in order: the phone is not empty, the phone is exactly 11
                // characters after trimming, the password is not empty, and the agreement box is
                // ticked. The first failure shows a toast and stops, and the password has no
                // length rule here.
                String name = loginNum.getText().toString().trim();
                String pw = loginPw.getText().toString().trim();
                if (name.length() == 0) {
                    showToast("请输入手机号");
                    return;
                }
                if (name.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (pw.length() == 0) {
                    showToast("请输入密码");
                    return;
                }
                if (!loginCheck.isChecked()) {
                    showToast("请勾选使用协议");
                    return;
                }
                login(name, pw);
                break;
            case R.id.login_forget_pw_tv:
                startActivity(new Intent(this, FindPwActivity.class));
                break;
        }
    }

    private void login(String name, String pw) {
        // Requests the three permissions under request code 100. If the rationale callback is
        // invoked, the dialog either resumes or cancels the request. getDeviceId below relies on
        // the phone-state permission, and only onSucceed sends the login, so without the grant
        // nothing reaches the server.
        AndPermission.with(LoginActivity.this)
                .requestCode(100)
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale((requestCode, rationale) ->
                        AlertDialog.newBuilder(LoginActivity.this)
                                .setTitle("提示")
                                .setMessage("需要获取手机IMEI,定位权限，请允许")
                                .setPositiveButton("确定", (di, i) -> rationale.resume())
                                .setNegativeButton("取消", (di, i) -> rationale.cancel())
                                .show())
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Both onResponse and onFailure dismiss this dialog first.
                        loadingDialog.show();
                        Map<String, String> form = new HashMap<String, String>();
                        form.put("username", name);
                        // The form carries the MD5 of the password, while BASE is the MD5 of the
                        // name and password joined by a colon. For example, name 13800138000 with
                        // password abc123 hashes the text "13800138000:abc123". BASE is static on
                        // MiniApp, so it stays set after this screen closes.
                        form.put("password", MiniApp.md5(pw));
                        MiniApp.BASE = MiniApp.md5(name + ":" + pw);
                        // The arguments after the form go in a fixed order: trimmed BASE, version
                        // code, "android", device id, model, screen size as "width,height" (such
                        // as "1080,1920"), brand, version code again, then the JPush registration
                        // id twice. Appending "" turns a null into the text "null" instead of
                        // passing null.
                        MiniApp.isApi.login(form,
                                MiniApp.BASE.trim(),
                                getVersionCode(LoginActivity.this) + "",
                                "android",
                                ((TelephonyManager) LoginActivity.this.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() + "",
                                Build.MODEL + "",
                                "" + getWindowManager().getDefaultDisplay().getWidth() + "," + getWindowManager().getDefaultDisplay().getHeight(),
                                Build.BRAND + "",
                                getVersionCode(LoginActivity.this) + "",
                                JPushInterface.getRegistrationID(LoginActivity.this) + "",
                                JPushInterface.getRegistrationID(LoginActivity.this) + ""
                        ).enqueue(new Callback<LoginBean>() {
                            @Override
                            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                                loadingDialog.dismiss();
                                if (response.body() == null) {
                                    showToast("请求失败");
                                    return;
                                }
                                // The code is compared as the string "200". Any other value shows
                                // the server's message and leaves the user on this screen.
                                if (!response.body().getCode().equals("200")) {
                                    showToast(response.body().getMsg());
                                    return;
                                }
                                // The plain password, not its hash, is saved, because initLogin
                                // passes these values back into login, which hashes them itself.
                                // commit writes synchronously before the screen moves on.
                                SharedPreferences.Editor editor = getSharedPreferences("login", LoginActivity.this.MODE_PRIVATE).edit();
                                editor.putString("username", name);
                                editor.putString("password", pw);
                                editor.commit();
                                MiniApp.userinfo = response.body();

                                // The name is used as both the JMessage user and its password.
                                // gotResult opens MainActivity and finishes this screen whatever
                                // result code it receives.
                                JMessageClient.login(name, name, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        LoginActivity.this.startActivity(intent);
                                        LoginActivity.this.finish();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<LoginBean> call, Throwable t) {
                                loadingDialog.dismiss();
                                showToast("请求失败");
                            }
                        });
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // Reached when the permissions are refused. The user stays on this screen
                        // and no request is sent.
                        showToast("无法获取权限,请检查设置是否有权限");
                    }
                })
                .start();
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // Only the message "loginClose" has an effect, and any other message is ignored.
        String type = event.getMsg();
        switch (type) {
            case "loginClose":
                finish();
                break;
        }
    }
}
