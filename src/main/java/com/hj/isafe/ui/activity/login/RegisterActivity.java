/*
 * Drives phone-number sign-up. The code button requests an SMS code and then locks itself behind a
 * ten-second countdown. The submit button first asks for phone-state and location permissions,
 * then checks the form, registers, and on success logs straight in with the same credentials. The
 * login reply is saved to SharedPreferences and MiniApp.userinfo, then a JMessageClient login
 * runs, and only in its callback does the screen open MainActivity, post a loginClose event and
 * finish. Every network step goes through Retrofit enqueue, so each result arrives in a nested
 * callback and the chain runs one request at a time while reading and writing the shared
 * MiniApp.isApi, MiniApp.BASE and MiniApp.userinfo.
 */
package com.hj.isafe.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MainActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.LoginBean;
import com.hj.isafe.core.eneyti.SmsBean;
import com.hj.isafe.entity.BaseEventBus;
import com.yanzhenjie.alertdialog.AlertDialog;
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

/*
我的注册页面
 */

public class RegisterActivity extends BaseActivity {

    /**
     * Each bound field is package-private so that RegisterActivity_ViewBinding, in the same
     * package, can assign it and later null it directly; none of them may be read before
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.register_edit_phone)
    EditText registerEditPhone;
    @BindView(R.id.msg_code)
    TextView msgCode;
    @BindView(R.id.register_edit_msgcode)
    EditText registerEditMsgcode;
    @BindView(R.id.register_edit_pw1)
    EditText registerEditPw1;
    @BindView(R.id.register_edit_pw2)
    EditText registerEditPw2;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.login_xieyi_tv)
    TextView loginXieyiTv;

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up every bound id in
     * that layout and fails on any that is missing.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    /**
     * One handler serves three buttons, told apart by view id; the binding class wires all three
     * to it, so a new clickable id needs both an entry in this annotation and a case below.
     */
    @OnClick({R.id.msg_code, R.id.commit, R.id.to_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_code:
                final String phone = registerEditPhone.getText().toString().trim();
                // Only the length is checked here, so any 11-character trimmed string passes,
                // while a 10-digit entry stops with a toast before any request is sent.
                if (phone.length() != 11) {

                    showToast("请输入手机号");
                    return;
                }
                // The request runs asynchronously and Retrofit delivers its callback on the main
                // thread, which is why the callback can update views and start a CountDownTimer
                // directly.
                MiniApp.isApi.sms1(phone).enqueue(new Callback<SmsBean>() {

                    @Override
                    public void onResponse(Call<SmsBean> call, Response<SmsBean> response) {
                        // Retrofit gives a null body for non-2xx replies and for empty bodies; the
                        // method returns here, so no countdown starts and the button stays
                        // enabled.
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // A 300 code only adds a toast with the server message and does not
                        // return, so the countdown below starts for any non-null body.
                        if (response.body().getCode() == 300) {
                            showToast(response.body().getMsg());
                        }
                        // Counts down ten seconds with a tick just under one second, so the
                        // integer division in onTick yields whole seconds. The first tick at about
                        // 10000 ms shows 10, and the next at about 9002 ms shows 9.
                        new CountDownTimer(10000, 998) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                msgCode.setText((millisUntilFinished / 1000) + "秒");
                                // Disabling the button on each tick keeps it locked for the whole
                                // countdown, so no new code can be requested until onFinish
                                // re-enables it.
                                msgCode.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                msgCode.setText("获取验证码");
                                msgCode.setEnabled(true);
                            }
                        }.start();

                    }

                    @Override
                    public void onFailure(Call<SmsBean> call, Throwable t) {
                        // Any transport failure, such as no network, lands here and shows this
                        // toast; the countdown is not started.
                        showToast("请求验证码过快，请稍等");
                    }
                });
                break;
            case R.id.commit:
                // Request code 100 ties the rationale and callback below to this request. The form
                // is read and sent only in onSucceed, so a denial sends nothing.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                // The positive button calls resume, which continues the permission
                                // request, and the negative button calls cancel.
                                com.yanzhenjie.alertdialog.AlertDialog.newBuilder(RegisterActivity.this)
                                        .setTitle("提示")
                                        .setMessage("需要获取手机IMEI,定位权限，请允许")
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
                            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                                // The inputs are read only after permission is granted, so edits
                                // made while a permission dialog was open are included. They are
                                // final so the nested callbacks can use them.
                                final String phone = registerEditPhone.getText().toString().trim();
                                final String msgCode = registerEditMsgcode.getText().toString().trim();
                                final String pw1 = registerEditPw1.getText().toString().trim();
                                String pw2 = registerEditPw2.getText().toString().trim();
                                // Checks run in a fixed order and stop at the first failure, so
                                // the user sees one toast at a time: phone, code, agreement box,
                                // then password rules.
                                if (phone.length() == 0) {
                                    showToast("请输入手机号");
                                    return;
                                }
                                if (phone.length() != 11) {
                                    showToast("请输入正确的手机号");
                                    return;
                                }
                                if (msgCode.length() == 0) {
                                    showToast("请输入验证码");
                                    return;
                                }
                                if (!loginCheck.isChecked()) {
                                    showToast("请勾选使用协议");
                                    return;
                                }
                                if (pw1.length() == 0) {
                                    showToast("请设置密码");
                                    return;
                                }
                                // Together with the next check this allows 6 to 18 characters
                                // inclusive: a 6-character password passes, while 5 or 19 are
                                // rejected.
                                if (pw1.length() < 6) {
                                    showToast("密码长度应大于6位");
                                    return;
                                }
                                if (pw1.length() > 18) {
                                    showToast("密码长度不得大于18位");
                                    return;
                                }
                                if (pw2.length() == 0) {
                                    showToast("请确认密码");
                                    return;
                                }
                                // Both entries are trimmed before comparing, so passwords that
                                // differ only in leading or trailing spaces count as equal.
                                if (!pw2.equals(pw1)) {
                                    showToast("两次输入密码不一致");
                                    return;
                                }
                                Map<String, String> cmap = new HashMap<>();
                                cmap.put("tel", phone);
                                cmap.put("code", msgCode);
                                // Only the MiniApp.md5 form of the password goes into the
                                // registration map, and the same form is sent as the login
                                // password below.
                                cmap.put("pwd", MiniApp.md5(pw1));
                                MiniApp.isApi.regist(cmap).enqueue(new Callback<ISBean>() {

                                    @Override
                                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                        if (response.body() == null) {
                                            showToast("请求失败");
                                            return;
                                        }
                                        // Any code other than 300 is taken as a successful
                                        // registration and leads straight into login, with no
                                        // second form.
                                        if (response.body().getCode() == 300) {
                                            showToast(response.body().getMsg());
                                        } else {
                                            // The loading dialog opens only for the login step.
                                            // Each failure branch of the login callback dismisses
                                            // it, and on success the JMessageClient callback does.
                                            loadingDialog.show();
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("username", phone);
                                            params.put("password", MiniApp.md5(pw1));
                                            // MiniApp.BASE is set from the phone and the raw
                                            // password joined by a colon, for example
                                            // MiniApp.md5("12345678901:abc123"), and is also
                                            // passed, trimmed, as the second login argument.
                                            MiniApp.BASE = MiniApp.md5(phone + ":" + pw1);
                                            // Each extra argument becomes a String by
                                            // concatenation with an empty string, so a null device
                                            // id or registration ID is sent as the text null. The
                                            // version code and registration ID each fill two
                                            // slots, and screen size is sent as width,height, such
                                            // as 1080,1920.
                                            MiniApp.isApi.login(params,
                                                    MiniApp.BASE.trim(),
                                                    getVersionCode(RegisterActivity.this) + "",
                                                    "android",
                                                    ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() + "",
                                                    Build.MODEL + "",
                                                    getWindowManager().getDefaultDisplay().getWidth() + "," + getWindowManager().getDefaultDisplay().getHeight(),
                                                    Build.BRAND + "",
                                                    getVersionCode(RegisterActivity.this) + "",
                                                    JPushInterface.getRegistrationID(RegisterActivity.this) + "",
                                                    JPushInterface.getRegistrationID(RegisterActivity.this) + "").enqueue(new Callback<LoginBean>() {
                                                @Override
                                                public void onResponse(Call<LoginBean> call, final Response<LoginBean> response) {
                                                    if (response.body() == null) {
                                                        loadingDialog.dismiss();
                                                        showToast("请求失败");
                                                        return;
                                                    }
                                                    // Login success is the string "200", while the
                                                    // earlier replies are checked against the number
                                                    // 300; any other value shows the server message.
                                                    if (response.body().getCode().equals("200")) {
                                                        SharedPreferences.Editor editor =
                                                                getSharedPreferences("login", MODE_PRIVATE).edit();
                                                        editor.putString("username", phone);
                                                        editor.putString("password", pw1);
                                                        // commit writes synchronously, so the saved username
                                                        // and password are on disk before the chat login
                                                        // starts.
                                                        editor.commit();
                                                        MiniApp.userinfo = response.body();
                                                        // The phone number serves as both user name and
                                                        // password for the chat login. gotResult ignores its
                                                        // status code, so the screen moves on to
                                                        // MainActivity whether or not that login succeeded.
                                                        JMessageClient.login(phone, phone, new BasicCallback() {
                                                            @Override
                                                            public void gotResult(int i, String s) {
                                                                loadingDialog.dismiss();
                                                                MiniApp.userinfo = response.body();
                                                                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                                                                // The loginClose event goes to any EventBus
                                                                // subscriber for it before this screen finishes.
                                                                EventBus.getDefault().post(new BaseEventBus("loginClose"));
                                                                finish();
                                                            }
                                                        });
                                                    } else {
                                                        loadingDialog.dismiss();
                                                        showToast(response.body().getMsg());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<LoginBean> call, Throwable t) {
                                                    loadingDialog.dismiss();
                                                    showToast("请求失败");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ISBean> call, Throwable t) {
                                        // Registration transport failures only show a toast; no
                                        // loading dialog has been opened at this point, so none
                                        // needs dismissing.
                                        showToast("请求失败");
                                    }
                                });

                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                // Denied permissions end the flow with a toast, and the form keeps
                                // what was entered so the user can try again.
                                showToast("无法获取权限,请检查设置是否有权限");
                            }
                        }).start();
                break;
            case R.id.to_login:
                // Finishing returns to whichever screen started this one, and nothing is saved.
                finish();
                break;
        }
    }
}
