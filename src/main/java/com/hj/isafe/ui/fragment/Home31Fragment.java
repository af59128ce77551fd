/*
 * Shows the logged-in user's project name as a title and opens one of three activities from three
 * buttons: MyTaskActivity, WeiZhangListActivity or YinHuanListActivity. onCreateView inflates the
 * layout, binds views, fills the title and then returns the view.
 */
package com.hj.isafe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.ui.activity.task.MyTaskActivity;
import com.hj.isafe.ui.activity.weizhang.WeiZhangListActivity;
import com.hj.isafe.ui.activity.weizhang.YinHuanListActivity;

public class Home31Fragment extends BaseFragment {


    @BindView(R.id.woker_title)
    TextView wokerTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_31, null);
        // Binding must come before initData, because wokerTitle stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    private void initData() {
        // MiniApp.userinfo and its getData() must already be set, or this throws
        // NullPointerException. Appending "" turns the value into a String, so a null project name
        // shows as the text "null".
        wokerTitle.setText(MiniApp.userinfo.getData().getProject_name()+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.leader_btn1_1, R.id.leader_btn1_2, R.id.leader_btn1_3})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick ever reach this switch. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.leader_btn1_1:
                startActivity(new Intent(getActivity(), MyTaskActivity.class));
                break;
            case R.id.leader_btn1_2:
                startActivity(new Intent(getActivity(), WeiZhangListActivity.class));
                break;
            case R.id.leader_btn1_3:
                startActivity(new Intent(getActivity(), YinHuanListActivity.class));
                break;
        }
    }
}
