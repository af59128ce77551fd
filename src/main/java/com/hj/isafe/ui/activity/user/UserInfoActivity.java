/*
 * Shows another user's profile, loaded through deptUserID by the id in the "userId" extra (0 when
 * absent). The reply fills the name, dept, project and portrait views and a task list, and is kept
 * in bean for the buttons. The buttons open the map line, the alarm list or a one-to-one message
 * screen, passing that user's id, or their name and phone number. When the id is the signed-in
 * user's own, the message button is hidden.
 */
package com.hj.isafe.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.DeptUserBean;
import com.hj.isafe.ui.MapLineActivity;
import com.hj.isafe.ui.activity.msg.ClassMessageSoloActivity;
import com.hj.isafe.ui.adapter.UserInfoTaskAdapter;
import com.hj.isafe.ui.weight.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.userinfo_icon)
    CircleImageView userinfoIcon;
    @BindView(R.id.userinfo_name_tv)
    TextView userinfoNameTv;
    @BindView(R.id.userinfo_class_tv)
    TextView userinfoClassTv;
    @BindView(R.id.userinfo_msg_btn)
    TextView userinfoMsgBtn;
    @BindView(R.id.userinfo_of_task_tv)
    TextView userinfoOfTaskTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private UserInfoTaskAdapter adapter;
    /**
     * Null until a reply arrives; onViewClicked reads it.
     */
    private DeptUserBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // There is no message button when viewing oneself.
        if (getIntent().getIntExtra("userId", 0) == MiniApp.userinfo.getData().getId()) {
            userinfoMsgBtn.setVisibility(View.GONE);
        }
        MiniApp.isApi.deptUserID(getIntent().getIntExtra("userId", 0), MiniApp.BASE.trim()).enqueue(new Callback<DeptUserBean>() {
            @Override
            public void onResponse(Call<DeptUserBean> call, Response<DeptUserBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                bean = response.body();
                // On code "300" nothing is filled in and no adapter is set, although bean has
                // already been assigned.
                if (bean.getCode().equals("300")) {
                    return;
                }
                // Prefixing "" makes a null value show as the word "null".
                userinfoNameTv.setText("" + bean.getData().getUser().getName());
                userinfoClassTv.setText("" + bean.getData().getUser().getDept_name());
                userinfoOfTaskTv.setText("" + bean.getData().getUser().getProject_name());

                GlideApp
                        .with(UserInfoActivity.this)
                        .load("" + bean.getData().getUser().getPortrait())
                        .placeholder(R.mipmap.user_icon)
                        .into(userinfoIcon);


                // A null or empty task list gives an empty adapter.
                if (bean.getData().getTasks() == null || bean.getData().getTasks().size() == 0) {
                    adapter = new UserInfoTaskAdapter(UserInfoActivity.this, new ArrayList<>());
                } else {
                    adapter = new UserInfoTaskAdapter(UserInfoActivity.this, bean.getData().getTasks());
                }
                // The layout manager is set only here, so the list has none until a full reply
                // arrives.
                LinearLayoutManager manager = new LinearLayoutManager(UserInfoActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapter);
            }

            // A network failure leaves the screen blank and shows no message.
            @Override
            public void onFailure(Call<DeptUserBean> call, Throwable t) {

            }
        });
    }

    /**
     * Every case except back reads the user from bean, which is assigned only when the response
     * arrives; until a reply with the user has come, they do nothing.
     */
    @OnClick({R.id.back, R.id.userinfo_sos_btn, R.id.userinfo_msg_btn, R.id.userinfo_lbs_btn, R.id.userinfo_of_task_tv})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.back && (bean == null || bean.getData() == null)) {
            return;
        }
        // userinfo_of_task_tv is bound to this handler but has no case, so its taps do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.userinfo_lbs_btn:
                Intent intent = new Intent();
                // The map and alarm screens receive the user's id from the reply under "userId".
                intent.putExtra("userId", bean.getData().getUser().getId());
                intent.setClass(this, MapLineActivity.class);
                startActivity(intent);
                break;
            case R.id.userinfo_sos_btn:
                Intent sos = new Intent();
                sos.putExtra("userId", bean.getData().getUser().getId());
                sos.setClass(this, UserGaoJinActivity.class);
                startActivity(sos);
                break;
            case R.id.userinfo_msg_btn:
                Intent message = new Intent();
                // The name is taken from the text view as displayed, while the phone number comes
                // from the reply.
                message.putExtra("name", userinfoNameTv.getText().toString());
                message.putExtra("tel", bean.getData().getUser().getTel());
                message.setClass(this, ClassMessageSoloActivity.class);
                startActivity(message);
                break;
        }
    }
}
