/*
 * Hosts a three-page tabbed pager with a search button, and lets other code change the visible tab
 * by posting a BaseEventBus message. onCreateView binds the views, builds the pages and then
 * registers the fragment with the default EventBus. Events posted before that registration are not
 * received by this fragment. The search button opens AnXuanSearchActivity.
 */
package com.hj.isafe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hj.isafe.BaseFragment;
import com.hj.isafe.R;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.AnXuanSearchActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Home4Fragment extends BaseFragment {


    @BindView(R.id.home4_sliding_tab)
    SlidingTabLayout home4SlidingTab;
    @BindView(R.id.home4_viewpager)
    ViewPager home4Viewpager;

    /**
     * Three titles for the three fragments added in initData, matched by index.
     */
    private String[] titles = {"宣贯", "培训", "制度"};
    private ArrayList<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_4, null);
        ButterKnife.bind(this, view);
        initData();
        // Registration comes after initData, so home4SlidingTab already has its pager before any
        // event can call setCurrentTab on it.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initData() {
        fragments = new ArrayList<>();
        AnXuan1Fragment anXuan1Fragment = new AnXuan1Fragment();
        AnXuan2Fragment anXuan2Fragment = new AnXuan2Fragment();
        AnXuan3Fragment anXuan3Fragment = new AnXuan3Fragment();
        fragments.add(anXuan1Fragment);
        fragments.add(anXuan2Fragment);
        fragments.add(anXuan3Fragment);
        home4SlidingTab.setViewPager(home4Viewpager, titles, getActivity(), fragments);
        home4SlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the middle tab (position 1) gets corner radius 0. Tabs 0 and 2 get radius
                // 50.
                if(position==1){
                    home4SlidingTab.setIndicatorCornerRadius(0);
                } else {
                    home4SlidingTab.setIndicatorCornerRadius(50);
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


    @OnClick(R.id.home4_search_btn)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), AnXuanSearchActivity.class));
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // A switch on a String throws NullPointerException if getMsg() returns null. Messages
        // other than the three listed are ignored. For example, a posted message "anxuan2" selects
        // index 2, which is the third tab.
        switch (event.getMsg()) {
            case "anxuan0":
                home4SlidingTab.setCurrentTab(0);
                break;
            case "anxuan1":
                home4SlidingTab.setCurrentTab(1);
                break;
            case "anxuan2":
                home4SlidingTab.setCurrentTab(2);
                break;
        }
    }
}
