/*
 * Shows a two-tab pager of task pages. initData builds the page fragments and passes them,
 * together with the title strings, to the SlidingTabLayout, which sets up the ViewPager. It also
 * changes the indicator's corner radius when a tab is selected. Views are bound before initData
 * runs, because it uses both bound widgets.
 */
package com.hj.isafe.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hj.isafe.BaseFragment;
import com.hj.isafe.R;

import java.util.ArrayList;

public class Home3Fragment extends BaseFragment {


    @BindView(R.id.home3_sliding_tab)
    SlidingTabLayout home3SlidingTab;
    @BindView(R.id.home3_viewpager)
    ViewPager home3Viewpager;

    /**
     * Titles are paired with the pager's fragments by index, so the two must keep the same count.
     * Here there are two titles and two added fragments.
     */
    private String[] titles = {"当前任务", "历史任务"};
    private ArrayList<Fragment> fragments;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_3, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        fragments = new ArrayList<>();
        Task1Fragment task1Fragment = new Task1Fragment();
        Task2Fragment task2Fragment = new Task2Fragment();
        Task3Fragment task3Fragment = new Task3Fragment();
        fragments.add(task1Fragment);
        fragments.add(task2Fragment);
        // The activity is passed so the tab layout can get the fragment manager that hosts the
        // pages. The fragments list must already be filled at this point.
        home3SlidingTab.setViewPager(home3Viewpager, titles, getActivity(), fragments);
        home3SlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the second tab (position 1) sets corner radius 0, which gives a
                // square-cornered indicator. Selecting position 0 sets radius 50. Until this
                // listener first runs, the radius is whatever the layout set.
                if(position==1){
                    home3SlidingTab.setIndicatorCornerRadius(0);
                } else {
                    home3SlidingTab.setIndicatorCornerRadius(50);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
