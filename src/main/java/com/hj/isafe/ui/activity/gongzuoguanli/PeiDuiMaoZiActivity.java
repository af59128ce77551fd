/*
 * Shows three pages, PeiDui1Fragment to PeiDui3Fragment, under the tab titles, with three counter
 * TextViews. Each counter displays a count for its page and switches to that page when tapped. The
 * counts arrive over EventBus: onCreate registers the activity after the views are bound and the
 * pager is built, and onEventMainThread writes the Integer from a BaseEventBus message whose text
 * names one of the counters. The tab index ties everything together, since titles, fragments,
 * counters and setCurrentTab all use the same 0 to 2 order.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hj.isafe.BaseFragmentActivity;
import com.hj.isafe.R;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.fragment.PeiDui1Fragment;
import com.hj.isafe.ui.fragment.PeiDui2Fragment;
import com.hj.isafe.ui.fragment.PeiDui3Fragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PeiDuiMaoZiActivity extends BaseFragmentActivity {
    @BindView(R.id.maozi_sliding_tab)
    SlidingTabLayout maoziSlidingTab;
    @BindView(R.id.maozi_viewpager)
    ViewPager maoziViewpager;

    @BindView(R.id.peidui_tv1)
    TextView peiduiTv1;
    @BindView(R.id.peidui_tv2)
    TextView peiduiTv2;
    @BindView(R.id.peidui_tv3)
    TextView peiduiTv3;

    /**
     * The order must match fragments: title i labels tab i, which shows fragments.get(i).
     */
    private String[] titles = {"总数", "已配对", "未配对"};
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maozipeidui);
        ButterKnife.bind(this);
        initView();
        // The subscriber is not sticky, so a count posted before this registration is never
        // delivered here.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        fragments = new ArrayList<>();
        PeiDui1Fragment peiDui1Fragment = new PeiDui1Fragment();
        PeiDui2Fragment peiDui2Fragment = new PeiDui2Fragment();
        PeiDui3Fragment peiDui3Fragment = new PeiDui3Fragment();
        fragments.add(peiDui1Fragment);
        fragments.add(peiDui2Fragment);
        fragments.add(peiDui3Fragment);
        // A limit of 2 with three pages keeps the other two pages alive from any tab, so none of
        // the fragments is torn down while its tab is not shown.
        maoziViewpager.setOffscreenPageLimit(2);
        maoziSlidingTab.setViewPager(maoziViewpager, titles, this, fragments);
        maoziSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The middle tab gets square indicator corners, and the outer tabs get a corner
                // radius of 50.
                if (position == 1) {
                    maoziSlidingTab.setIndicatorCornerRadius(0);
                } else {
                    maoziSlidingTab.setIndicatorCornerRadius(50);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus eventBus) {
        // Messages other than the three names are ignored. For a matching name, getObject must be
        // an Integer or the cast throws ClassCastException.
        switch (eventBus.getMsg()) {
            case "renyuanpeidui1":
                peiduiTv1.setText((Integer) eventBus.getObject() + "");
                break;
            case "renyuanpeidui2":
                peiduiTv2.setText((Integer) eventBus.getObject() + "");
                break;
            case "renyuanpeidui3":
                peiduiTv3.setText((Integer) eventBus.getObject() + "");
                break;

        }
    }

    /**
     * Counters 1 to 3 select tabs 0 to 2, and the tab listener then adjusts the indicator corners.
     */
    @OnClick({R.id.back, R.id.peidui_tv1, R.id.peidui_tv2, R.id.peidui_tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.peidui_tv1:
                maoziSlidingTab.setCurrentTab(0);
                break;
            case R.id.peidui_tv2:
                maoziSlidingTab.setCurrentTab(1);
                break;
            case R.id.peidui_tv3:
                maoziSlidingTab.setCurrentTab(2);
                break;
        }
    }

}
