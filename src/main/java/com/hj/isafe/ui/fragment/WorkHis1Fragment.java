/*
 * Shows two work-record figures from one request, a day count and the value of getIllegalCount,
 * and opens a detail screen when either one is tapped. onCreateView binds the views and starts the
 * request. The reply fills both text views and is kept in recordNewBean for the click handler.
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
import com.hj.isafe.core.eneyti.RecordNewBean;
import com.hj.isafe.ui.activity.worklogging.WLGongShiActivity;
import com.hj.isafe.ui.activity.worklogging.WLWeiZhangActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkHis1Fragment extends BaseFragment {


    @BindView(R.id.wh_time2_tv)
    TextView whTime2Tv;
    @BindView(R.id.wh_weizhang_tv)
    TextView whWeizhangTv;
    RecordNewBean recordNewBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_his_1, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The request is sent once per view creation, and there is no refresh path, so the figures
        // stay as first loaded.
        MiniApp.isApi.recordNow(MiniApp.BASE).enqueue(new Callback<RecordNewBean>() {
            @Override
            public void onResponse(Call<RecordNewBean> call, Response<RecordNewBean> response) {
                if (response.body() == null) {
                    showToast("请求失败");
                    return;
                }
                // Kept for the click handler. It stays null until a reply with a body arrives.
                recordNewBean = response.body();
                // For example, a work-time count of 12 shows as "12天". The other count is turned
                // into a string by prefixing an empty string.
                whTime2Tv.setText(recordNewBean.getData().getWorkTimeCount() + "天");
                whWeizhangTv.setText("" + recordNewBean.getData().getIllegalCount());
            }

            // A failed call does nothing, so the views keep their layout text and recordNewBean
            // stays as it was.
            @Override
            public void onFailure(Call<RecordNewBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.wh_time2_tv, R.id.wh_weizhang_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This screen opens with no extras, so the tap works even before the reply arrives.
            case R.id.wh_time2_tv:
                startActivity(new Intent(getActivity(), WLGongShiActivity.class));
                break;
            case R.id.wh_weizhang_tv:
                // Until a reply with a body arrives, this tap does nothing, because the extra
                // needs the count.
                if (recordNewBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("weizhangnum", recordNewBean.getData().getIllegalCount());
                intent.setClass(getActivity(), WLWeiZhangActivity.class);
                startActivity(intent);
                break;
        }
    }
}
