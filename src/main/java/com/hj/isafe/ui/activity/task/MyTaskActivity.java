/*
 * Shows two tabs, current tasks in Task1Fragment and history in Task2Fragment, in a ViewPager
 * driven by a SlidingTabLayout. Selecting a tab changes the indicator's corner radius, and the
 * back view closes the screen.
 */
package com.hj.isafe.ui.activity.task;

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
import com.hj.isafe.ui.fragment.Task1Fragment;
import com.hj.isafe.ui.fragment.Task2Fragment;

import java.util.ArrayList;

public class MyTaskActivity extends BaseFragmentActivity {
    /**
     * Titles are paired with fragments by index, so index 0 labels Task1Fragment and index 1
     * labels Task2Fragment.
     */
    private String[] titles = {"当前任务", "历史任务"};
    @BindView(R.id.home3_sliding_tab)
    SlidingTabLayout home3SlidingTab;
    @BindView(R.id.home3_viewpager)
    ViewPager home3Viewpager;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytask);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        fragments = new ArrayList<>();
        Task1Fragment task1Fragment=new Task1Fragment();
        Task2Fragment task2Fragment=new Task2Fragment();
        fragments.add(task1Fragment);
        fragments.add(task2Fragment);
        // The tab layout gets the pager, the titles, this activity and the fragment list, which
        // must have the same length and order as titles.
        home3SlidingTab.setViewPager(home3Viewpager, titles, this, fragments);
        home3SlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The radius changes only on selection: the second tab gets square corners and the
                // first gets 50; before any selection it is whatever the layout set.
                if (position==1) {
                    home3SlidingTab.setIndicatorCornerRadius(0);
                }else {
                    home3SlidingTab.setIndicatorCornerRadius(50);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
