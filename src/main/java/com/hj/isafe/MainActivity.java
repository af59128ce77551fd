/*
 * Builds the four home fragments once and keeps them all attached. It moves between them by hiding
 * one and showing another, so each keeps its views while off screen. Tab taps and bus events both
 * go through selectTab, which tracks the visible index in current. Drawer entries start other
 * screens and then close the drawer. Logout calls the server and then clears the local session,
 * whatever the reply. The screen registers on EventBus in onCreate and leaves unregistering to the
 * base class's onDestroy.
 */
package com.hj.isafe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.login.LoginActivity;
import com.hj.isafe.ui.activity.msg.ClassMessageActivity;
import com.hj.isafe.ui.activity.msg.MessageXiTongActivity;
import com.hj.isafe.ui.activity.user.ShimingActivity;
import com.hj.isafe.ui.activity.user.UserActivity;
import com.hj.isafe.ui.activity.user.YiJianFanKuiActivity;
import com.hj.isafe.ui.activity.worklogging.MyKaoQinActivity;
import com.hj.isafe.ui.activity.worklogging.UserWorkHistoryActivity;
import com.hj.isafe.ui.activity.worklogging.WLPeiDaiActivity;
import com.hj.isafe.ui.fragment.Home1Fragment;
import com.hj.isafe.ui.fragment.Home2Fragment;
import com.hj.isafe.ui.fragment.Home31Fragment;
import com.hj.isafe.ui.fragment.Home4Fragment;
import com.hj.isafe.ui.fragment.HomeLeaderFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.jpush.im.android.api.JMessageClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: four tabs (messages, department, work, safety publicity) switched by hide/show,
 * and a drawer with the user's own screens, opened by "open&close" from the tabs' avatars.
 */
public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.main_drawer)
    DrawerLayout mainDrawer;
    @BindView(R.id.main_tab1)
    TextView mainTab1;
    @BindView(R.id.main_tab2)
    TextView mainTab2;
    @BindView(R.id.main_tab3)
    TextView mainTab3;
    @BindView(R.id.main_tab4)
    TextView mainTab4;

    /**
     * Order matches tabs. Position 2 holds either the leader fragment or the plain work fragment,
     * chosen once in onCreate.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * Stays -1 until onCreate has added the fragments. selectTab uses it as an array index, so no
     * switch may happen before then.
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Reads MiniApp.userinfo without a null check, so the logged-in user must already be
        // stored when this screen opens. The leader flag is read once and is not read again after
        // onCreate.
        Fragment work = MiniApp.userinfo.getData().isLeader() ? new HomeLeaderFragment() : new Home31Fragment();
        fragments = new Fragment[]{new Home1Fragment(), new Home2Fragment(), work, new Home4Fragment()};
        tabs = new TextView[]{mainTab1, mainTab2, mainTab3, mainTab4};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Walks 3, 2, 1, 0. Fragments 3, 2 and 1 are added and hidden, and fragment 0 is added
        // last and left visible, so only the first tab shows on first draw.
        for (int i = fragments.length - 1; i >= 0; i--) {
            transaction.add(R.id.main_content, fragments[i]);
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
        }
        // Runs the transaction at once, so all four fragments are attached before current is set
        // and before any click or event can reach selectTab.
        transaction.commitNow();
        current = 0;
        tabs[0].setSelected(true);
        EventBus.getDefault().register(this);
    }

    private void selectTab(int index) {
        // Tapping the tab already shown does nothing, which also keeps hide and show from landing
        // on the same fragment.
        if (index == current) {
            return;
        }
        // Allowing state loss lets a switch triggered by a bus event after the state is saved go
        // through instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[current]).show(fragments[index]).commitNowAllowingStateLoss();
        // The old tab is unmarked before the new one is marked, so one tab is selected after each
        // switch. For example, going from 0 to 3 sets tabs[0] false, tabs[3] true and current to
        // 3.
        tabs[current].setSelected(false);
        tabs[index].setSelected(true);
        current = index;
    }

    @OnClick({R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4, R.id.menu_user, R.id.menu_shiming,
            R.id.menu_work_history, R.id.menu_kaoqin, R.id.menu_peidai, R.id.menu_xitong, R.id.menu_class_msg,
            R.id.menu_fankui, R.id.menu_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tab1:
                selectTab(0);
                // Tab cases return rather than break, so switching tabs leaves the drawer as it
                // is; only drawer entries reach closeDrawer below.
                return;
            case R.id.main_tab2:
                selectTab(1);
                return;
            case R.id.main_tab3:
                selectTab(2);
                return;
            case R.id.main_tab4:
                selectTab(3);
                return;
            case R.id.menu_user:
                startActivity(new Intent(this, UserActivity.class));
                break;
            case R.id.menu_shiming:
                startActivity(new Intent(this, ShimingActivity.class));
                break;
            case R.id.menu_work_history:
                startActivity(new Intent(this, UserWorkHistoryActivity.class));
                break;
            case R.id.menu_kaoqin:
                startActivity(new Intent(this, MyKaoQinActivity.class));
                break;
            case R.id.menu_peidai:
                startActivity(new Intent(this, WLPeiDaiActivity.class));
                break;
            case R.id.menu_xitong:
                startActivity(new Intent(this, MessageXiTongActivity.class));
                break;
            case R.id.menu_class_msg:
                startActivity(new Intent(this, ClassMessageActivity.class));
                break;
            case R.id.menu_fankui:
                startActivity(new Intent(this, YiJianFanKuiActivity.class));
                break;
            case R.id.menu_logout:
                // The drawer closes right away while the request runs. Success and failure both
                // lead to toLogin, so the user is signed out locally even with no network or an
                // error reply. The callback runs on the main thread through the executor set in
                // MiniApp.
                MiniApp.isApi.logout(MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        toLogin();
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {
                        toLogin();
                    }
                });
                break;
        }
        mainDrawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Ends the chat session, wipes the login preferences, opens the login screen and finishes this
     * one, so no main screen is left behind.
     */
    private void toLogin() {
        JMessageClient.logout();
        // commit writes before returning, so the cleared preferences are stored before
        // LoginActivity starts.
        getSharedPreferences("login", MODE_PRIVATE).edit().clear().commit();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. Posts must come from
     * the main thread, because this method touches the drawer and the fragments.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // A switch on a String throws on null, so every posted event needs a message. Messages
        // other than those listed are ignored.
        switch (event.getMsg()) {
            case "open&close":
                // Each open&close post flips the drawer, so the same message both opens and closes
                // it.
                if (mainDrawer.isDrawerOpen(GravityCompat.START)) {
                    mainDrawer.closeDrawer(GravityCompat.START);
                } else {
                    mainDrawer.openDrawer(GravityCompat.START);
                }
                break;
            // All three anxuan messages select the fourth tab (index 3) and don't pass on which
            // one was sent.
            case "anxuan0":
            case "anxuan1":
            case "anxuan2":
                selectTab(3);
                break;
        }
    }
}
