/*
 * Shows a two-page screen where a SlidingTabLayout with two titles drives a ViewPager over a
 * WorkHis1Fragment and a WorkHis2Fragment. onCreate binds the views before initView, because
 * initView reads the bound tab layout and pager. A tab-select listener draws the chosen title at
 * size 14 and the other at 13. titles and fragments are paired by index, so both must keep the
 * same length and order.
 */
package com.hj.isafe.ui.activity.worklogging;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hj.isafe.BaseFragmentActivity;
import com.hj.isafe.R;
import com.hj.isafe.ui.fragment.WorkHis1Fragment;
import com.hj.isafe.ui.fragment.WorkHis2Fragment;

import java.util.ArrayList;

public class UserWorkHistoryActivity extends BaseFragmentActivity {
    /**
     * Index 0 labels WorkHis1Fragment and index 1 labels WorkHis2Fragment in the list built by
     * initView.
     */
    private String[] titles = {"当前工作", "历史记录"};
    private ArrayList<Fragment> fragments;

    @BindView(R.id.work_his_sliding_tab)
    SlidingTabLayout workHisSlidingTab;
    @BindView(R.id.work_his_viewpager)
    ViewPager workHisViewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wordhistory);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        fragments = new ArrayList<>();
        WorkHis1Fragment workHis1Fragment = new WorkHis1Fragment();
        WorkHis2Fragment fragment = new WorkHis2Fragment();
        fragments.add(workHis1Fragment);
        fragments.add(fragment);
        // This overload takes the activity and the fragment list, so the list must already be
        // filled when it is called.
        workHisSlidingTab.setViewPager(workHisViewpager, titles, this, fragments);
        workHisSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                workHisSlidingTab.getTitleView(position).setTextSize(14);
                // The explicit branches handle only indices 0 and 1, matching the two titles;
                // selecting position 1, for example, sets title 1 to 14 and title 0 to 13.
                if(position == 0) {
                    workHisSlidingTab.getTitleView(0).setTextSize(14);
                } else {
                    workHisSlidingTab.getTitleView(0).setTextSize(13);
                }
                if(position == 1) {
                    workHisSlidingTab.getTitleView(1).setTextSize(14);
                } else {
                    workHisSlidingTab.getTitleView(1).setTextSize(13);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // At start-up only title 0 is set here, to 13; title 1 keeps the size from its layout
        // until a tab is first selected.
        workHisSlidingTab.getTitleView(0).setTextSize(13);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
