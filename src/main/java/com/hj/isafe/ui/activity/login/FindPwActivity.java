/*
 * Runs the password-reset screen: the user asks for an SMS code, enters the code and a new
 * password twice, and the form goes to the server through MiniApp.isApi. Clicks on the three wired
 * views all land in onViewClicked, which branches on the view id. The msg_code branch requests a
 * code and then counts down on that same view, while the commit branch checks every input in a
 * fixed order before sending. Retrofit on Android runs the callbacks on the main thread, so they
 * can update views directly.
 */
package com.hj.isafe.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.SmsBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPwActivity extends BaseActivity {
    /**
     * Each bound field stays null until ButterKnife.bind in onCreate fills it from the layout by
     * id.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpw);
        // Binding must follow setContentView, because the views are looked up in the layout it has
        // just inflated.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.msg_code, R.id.commit,R.id.to_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_code:
                // Trimming means surrounding spaces do not count toward the 11 characters, so "
                // 13800138000 " passes. Only the length is checked, not whether the characters are
                // digits.
                String tel = registerEditPhone.getText().toString().trim();
                if (tel.length() != 11) {
                    showToast("请输入手机号");
                    return;
                }
                MiniApp.isApi.sms2(tel).enqueue(new Callback<SmsBean>() {
                    @Override
                    public void onResponse(Call<SmsBean> call, Response<SmsBean> response) {
                        // Retrofit's body() is null when the HTTP status is not successful, so
                        // this guard runs before getCode is read.
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        if (response.body().getCode()==300){
                            showToast("请求验证码过快，请稍等");
                        }
                        // Counts down 10000 ms with a tick every 998 ms. The label shows whole
                        // seconds by integer division, so 9002 ms left shows 9 with the seconds
                        // suffix. The view is disabled on each tick and stays disabled until
                        // onFinish restores the label and enables it.
                        new CountDownTimer(10000,998) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                msgCode.setText(millisUntilFinished/1000+"秒");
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
                        showToast("请求验证码过快，请稍等");
                    }
                });
                break;
            case R.id.commit:
                // All four inputs are read and trimmed once up front, so a password with leading
                // or trailing spaces is sent without them.
                String phone = registerEditPhone.getText().toString().trim();
                String sms = registerEditMsgcode.getText().toString().trim();
                String pw1 = registerEditPw1.getText().toString().trim();
                String pw2 = registerEditPw2.getText().toString().trim();

                // The checks run in this order, and the first one that fails shows its toast and
                // returns, so the user sees one problem at a time. The agreement checkbox is
                // checked before any password rule.
                if (phone.length() == 0) {
                    showToast("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (sms.length() == 0) {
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
                // After trimming, the password must be 6 to 18 characters inclusive. Five
                // characters is rejected here, 6 and 18 pass, and 19 is rejected by the next
                // check.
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
                if (!pw2.equals(pw1)) {
                    showToast("两次输入密码不一致");
                    return;
                }
                Map<String, String> form = new HashMap<String, String>();
                form.put("tel", phone);
                // pw2 equals pw1 by this point, so the MD5 digest from MiniApp.md5 stands for
                // either one, and the plain password is not put in the form.
                form.put("pwd", MiniApp.md5(pw2));
                form.put("code", sms);

                MiniApp.isApi.findPwd(form).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null){
                            showToast("请求失败");
                            return;
                        }
                        // A code of 300 keeps the screen open so the user can correct the input.
                        // Any other code, success included, shows the server message and closes
                        // the screen.
                        if (response.body().getCode()==300){
                            showToast(response.body().getMsg());
                            return;
                        }else {
                            showToast(response.body().getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {
                        showToast("请求失败");
                    }
                });
                break;
            case R.id.to_login:
                finish();
                break;
        }
    }
}
