/*
 * Chat-style screen that shows an IMAdapter list in a vertical RecyclerView and handles the header
 * and input-bar buttons. onCreate calls ButterKnife.bind first so that the RecyclerView and
 * EditText fields are set. It then runs initView to give the list its layout manager, and initRv
 * to attach an adapter that starts from an empty list. Pressing send refreshes the list and
 * scrolls to its last row when the input holds text. onDestroy asks the adapter to release itself.
 */
package com.hj.isafe.ui.activity.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.ui.adapter.IMAdapter;

import java.util.ArrayList;

public class ClassMessageActivity extends BaseActivity {

    @BindView(R.id.class_msg_rv)
    RecyclerView classMsgRv;
    @BindView(R.id.class_msg_name_tv)
    TextView classMsgNameTv;
    /**
     * 输入控件
     */
    @BindView(R.id.im_edit)
    EditText imEdit;
    /**
     * Created in initRv during onCreate, so it is set by the time onDestroy calls release.
     */
    private IMAdapter imAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_message);
        // Must run before initView and initRv, because the @BindView fields stay null until bound.
        ButterKnife.bind(this);
        initView();
        initRv();
    }

    private void initView() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局
        classMsgRv.setLayoutManager(lm);
    }

    private void initRv() {
        imAdapter = new IMAdapter(this, new ArrayList<>());
        classMsgRv.setAdapter(imAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imAdapter.release();
    }

    /**
     * im_voice is wired here but has no case, so like the menu button it does nothing.
     */
    @OnClick({R.id.back, R.id.class_msg_menu_btn, R.id.im_voice, R.id.im_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.class_msg_menu_btn:
                break;
            case R.id.im_send:
                // The text is not trimmed, so input made only of spaces also passes this check.
                if (!imEdit.getText().toString().isEmpty() ) {
                    imAdapter.notifyDataSetChanged();
                    classMsgRv.scrollToPosition(imAdapter.getData().size() - 1);
                } else {
                    MiniApp.showToast("没有内容无法发送");
                }
                break;
            default:
                break;
        }
    }
}
