/*
 * Shows the user's project name as a title and maps fifteen buttons to fifteen activities, each
 * started with an explicit Intent that names only the target class. onCreateView inflates the
 * layout, binds views and fills the title before returning. Some button ids share names with those
 * in Home31Fragment but lead to different screens, because each fragment inflates its own layout.
 * For example, leader_btn1_2 opens MapActivity here and WeiZhangListActivity there.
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
import com.hj.isafe.ui.MapActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.PeiDuiMaoZiActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.PeiDuiRenYuanActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.RenYuanHuaXiangActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.RenYuanLuRuActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.RenYuanWeiHuActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.TongJiGongShiActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.TongJiRenWuActivity;
import com.hj.isafe.ui.activity.gongzuoguanli.TongJiWeiZhangActivity;
import com.hj.isafe.ui.activity.task.MyTaskActivity;
import com.hj.isafe.ui.activity.task.RenWuFenPeiActivity;
import com.hj.isafe.ui.activity.task.RenWuGenZongActivity;
import com.hj.isafe.ui.activity.task.RenWuLiShiActivity;
import com.hj.isafe.ui.activity.weizhang.WeiZhangListGroupActivity;
import com.hj.isafe.ui.activity.weizhang.YinHuanListActivity;

public class HomeLeaderFragment extends BaseFragment {


    @BindView(R.id.woker_title)
    TextView wokerTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_leader, null);
        // Binding must come before initData, because wokerTitle is null until ButterKnife assigns
        // it.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // MiniApp.userinfo and its getData() must be non-null here, or this throws
        // NullPointerException. Concatenating "" shows a null project name as the text "null".
        wokerTitle.setText(MiniApp.userinfo.getData().getProject_name()+"");
    }




    /**
     * The ids listed here and the switch cases must stay in step. An id listed here with no case
     * does nothing when clicked, and a case whose id is not listed is never reached. At present
     * both hold the same fifteen ids.
     */
    @OnClick({R.id.leader_btn1_1, R.id.leader_btn1_2, R.id.leader_btn1_3,R.id.leader_btn1_4, R.id.leader_btn2_1, R.id.leader_btn2_2, R.id.leader_btn2_3, R.id.leader_btn3_1, R.id.leader_btn3_2, R.id.leader_btn3_3, R.id.leader_btn3_4, R.id.leader_btn4_1, R.id.leader_btn4_2, R.id.leader_btn4_3, R.id.leader_btn5_1})
    public void onViewClicked(View view) {
        // Each case starts one activity from the hosting activity and then breaks. The Intents
        // carry no extras, and no result is requested back.
        switch (view.getId()) {
            case R.id.leader_btn1_1://我的任务
                startActivity(new Intent(getActivity(), MyTaskActivity.class));
                break;
            case R.id.leader_btn1_2://地图
                startActivity(new Intent(getActivity(), MapActivity.class));
                break;
            case R.id.leader_btn1_3://违章管理
                startActivity(new Intent(getActivity(), WeiZhangListGroupActivity.class));
                break;
            case R.id.leader_btn1_4://隐患管理
                startActivity(new Intent(getActivity(), YinHuanListActivity.class));
                break;
            case R.id.leader_btn2_1://任务跟综
                startActivity(new Intent(getActivity(), RenWuGenZongActivity.class));
                break;
            case R.id.leader_btn2_2://任务分配
                startActivity(new Intent(getActivity(), RenWuFenPeiActivity.class));
                break;
            case R.id.leader_btn2_3://历史任务
                startActivity(new Intent(getActivity(), RenWuLiShiActivity.class));
                break;
            case R.id.leader_btn3_1://人员录入
                startActivity(new Intent(getActivity(), RenYuanLuRuActivity.class));
                break;
            case R.id.leader_btn3_2://配对人员
                startActivity(new Intent(getActivity(), PeiDuiRenYuanActivity.class));
                break;
            case R.id.leader_btn3_3://人员维护
                startActivity(new Intent(getActivity(), RenYuanWeiHuActivity.class));
                break;
            case R.id.leader_btn3_4://人员画像
                startActivity(new Intent(getActivity(), RenYuanHuaXiangActivity.class));
                break;
            case R.id.leader_btn4_1:
                startActivity(new Intent(getActivity(), TongJiGongShiActivity.class));
                break;
            case R.id.leader_btn4_2:
                startActivity(new Intent(getActivity(), TongJiRenWuActivity.class));
                break;
            case R.id.leader_btn4_3:
                startActivity(new Intent(getActivity(), TongJiWeiZhangActivity.class));
                break;
            case R.id.leader_btn5_1:
                startActivity(new Intent(getActivity(), PeiDuiMaoZiActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
