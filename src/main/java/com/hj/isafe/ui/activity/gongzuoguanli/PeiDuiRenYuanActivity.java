/*
 * Hosts three pairing-list fragments behind a sliding tab strip and shows a count for each tab in
 * three text views. initView builds the fragments in tab order and links the strip, the pager and
 * the titles. The three text views also act as shortcuts that switch tabs. The counts arrive
 * through EventBus, so the activity registers itself after initView.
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
import com.hj.isafe.ui.fragment.PeiDuiRenyuan1Fragment;
import com.hj.isafe.ui.fragment.PeiDuiRenyuan2Fragment;
import com.hj.isafe.ui.fragment.PeiDuiRenyuan3Fragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PeiDuiRenYuanActivity extends BaseFragmentActivity {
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
     * Titles line up by index with the fragments list, so both must keep the same order and
     * length.
     */
    private String[] titles = {"总览", "已配对", "未配对"};
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maozipeidui);
        ButterKnife.bind(this);
        initView();

        EventBus.getDefault().register(this);
    }


    private void initView() {
        fragments = new ArrayList<>();
        PeiDuiRenyuan1Fragment peiDuiRenyuan1Fragment = new PeiDuiRenyuan1Fragment();
        PeiDuiRenyuan2Fragment peiDuiRenyuan2Fragment = new PeiDuiRenyuan2Fragment();
        PeiDuiRenyuan3Fragment peiDuiRenyuan3Fragment = new PeiDuiRenyuan3Fragment();
        fragments.add(peiDuiRenyuan1Fragment);
        fragments.add(peiDuiRenyuan2Fragment);
        fragments.add(peiDuiRenyuan3Fragment);
        // With three pages, a limit of 2 keeps every fragment alive, so each one can keep
        // reporting its count while off screen.
        maoziViewpager.setOffscreenPageLimit(2);
        maoziSlidingTab.setViewPager(maoziViewpager, titles, PeiDuiRenYuanActivity.this, fragments);
        maoziSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The middle tab (index 1) gets a square indicator, and tabs 0 and 2 use a corner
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

    /**
     * Each counter view maps to the tab at its own position: tv1 to 0, tv2 to 1, tv3 to 2.
     */
    @OnClick({R.id.peidui_tv1, R.id.peidui_tv2, R.id.peidui_tv3, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.peidui_tv1:
                maoziSlidingTab.setCurrentTab(0);
                break;
            case R.id.peidui_tv2:
                maoziSlidingTab.setCurrentTab(1);
                break;
            case R.id.peidui_tv3:
                maoziSlidingTab.setCurrentTab(2);
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    // Tab counters reported by the three fragments
    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // Any message not listed here has no effect.
        switch (event.getMsg()) {
            case "renyuanpeidui1":
                // The event object must be an Integer; any other type throws ClassCastException
                // here.
                peiduiTv1.setText((Integer) event.getObject() + "");
                break;
            case "renyuanpeidui2":
                peiduiTv2.setText((Integer) event.getObject() + "");
                break;
            case "renyuanpeidui3":
                peiduiTv3.setText((Integer) event.getObject() + "");
                break;
        }
    }
}
