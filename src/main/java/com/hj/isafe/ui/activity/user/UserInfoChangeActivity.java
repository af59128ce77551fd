/*
 * Lets the user edit their display name. The field is prefilled from the app-wide user record.
 * Confirming sends the new name to the server and, on a "200" reply, writes the returned name back
 * into that record and posts a refresh event. Back simply closes the screen.
 */
package com.hj.isafe.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.UserUpdataBean;
import com.hj.isafe.entity.BaseEventBus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoChangeActivity extends BaseActivity {


    @BindView(R.id.user_info_change_edit)
    EditText userInfoChangeEdit;
    @BindView(R.id.name_tv)
    TextView nameTv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_change);
        // Binding must follow setContentView so the views exist, and must come before initData,
        // which writes into the bound edit field.
        ButterKnife.bind(this);
        initData();


    }

    private void initData() {
        // Concatenating with "" turns a null name into the text null rather than failing.
        userInfoChangeEdit.setText("" + MiniApp.userinfo.getData().getName());
    }


    @OnClick({R.id.back, R.id.user_info_change_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:      //返回
                finish();
                break;

            case R.id.user_info_change_btn://确认更改
                String name = userInfoChangeEdit.getText().toString();
                // The text is not trimmed, so a name of only spaces passes this check and is sent.
                if (name.isEmpty()) {
                    showToast("请输入名字");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("name", name + "");
                MiniApp.isApi.userUpdate(map, MiniApp.BASE).enqueue(new Callback<UserUpdataBean>() {
                    @Override
                    public void onResponse(Call<UserUpdataBean> call, Response<UserUpdataBean> response) {
                        if (response.body() == null) {
                            showToast("请求失败");
                            return;
                        }
                        // Shown for every reply with a body. The local name below changes only for code "200".
                        showToast(response.body().getMsg());
                        UserUpdataBean body = response.body();
                        if (body.getCode().equals("200")) {
                            // Takes the name from the reply rather than the typed text, so the
                            // local record holds what the server returned.
                            MiniApp.userinfo.getData().setName(body.getData().getName());  //更改用户信息
                            // Any subscriber listening for the "shuaxin" message can reload; this
                            // screen itself stays open.
                            EventBus.getDefault().post(new BaseEventBus("shuaxin"));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserUpdataBean> call, Throwable t) {
                    }
                });
                break;
        }
    }
}
