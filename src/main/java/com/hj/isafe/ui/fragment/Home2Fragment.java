/*
 * Shows the user's department and project names, a default icon, and a department member list
 * fetched over Retrofit. It also shows a class-chat entry only when the user belongs to at least
 * one chat group. onCreateView fills the header, starts the group lookup, requests the member list
 * and registers for EventBus events. Pull to refresh repeats both steps, while EventBus refresh
 * messages repeat only the member request. The first group ID found is written to the shared
 * MiniApp.qunzhuID.
 */
package com.hj.isafe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.DeptListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.msg.ClassMessageSoloActivity;
import com.hj.isafe.ui.activity.user.UserInfoActivity;
import com.hj.isafe.ui.adapter.Home2Adapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home2Fragment extends BaseFragment {


    @BindView(R.id.home2_user_icon)
    CircleImageView home2UserIcon;
    @BindView(R.id.title_1)
    TextView title1;
    @BindView(R.id.title_2)
    TextView title2;
    @BindView(R.id.home2_rv)
    RecyclerView home2Rv;
    @BindView(R.id.home2_class_msg)
    TextView home2ClassMsg;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.home2_edit)
    EditText home2Edit;
    /**
     * Replaced on every successful member load. Its click listener reads rows through this field.
     */
    private Home2Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_2, null);
        ButterKnife.bind(this, view);
        initRefresh();
        initData();
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initRefresh() {
        sr.setColorSchemeColors(0xff49aed3);
        // A swipe refreshes the header and the member list. Only initView's callbacks stop the
        // spinner, since initData never touches it.
        sr.setOnRefreshListener(() -> {
                    initData();
                    initView();
                }
        );
    }

    /**
     * Fetches the department member list and installs a new adapter for it. Every response path,
     * including failure, stops the spinner.
     */
    private void initView() {
        MiniApp.isApi.deptList(MiniApp.BASE.trim()).enqueue(new Callback<DeptListBean>() {
            @Override
            public void onResponse(Call<DeptListBean> call, Response<DeptListBean> response) {
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // Code "301" shows a toast, stops the spinner and returns, leaving the old adapter
                // as it is.
                if (response.body().getCode().equals("301")) {
                    sr.setRefreshing(false);
                    showToast("请退出APP重新进入");
                    return;
                }
                DeptListBean bean = response.body();
                // A null data list becomes an empty adapter, which clears the old rows.
                if (bean.getData() == null) {
                    adapter = new Home2Adapter(getActivity(), new ArrayList<>());
                } else {
                    adapter = new Home2Adapter(getActivity(), bean.getData());
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Intent intent = new Intent();
                        // Tapping a member opens UserInfoActivity with that row's id as "userId".
                        intent.putExtra("userId", adapter.getItem(position).getId());
                        intent.setClass(getActivity(), UserInfoActivity.class);
                        startActivity(intent);
                    }
                });
                home2Rv.setAdapter(adapter);
                sr.setRefreshing(false);
            }

            // On a network failure the previous adapter stays on screen.
            @Override
            public void onFailure(Call<DeptListBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });
    }

    /**
     * Fills the header from MiniApp.userinfo, sets a layout manager and decides whether the
     * class-chat entry shows. MiniApp.userinfo must already hold data.
     */
    private void initData() {
        // Concatenating with "" makes a null name show as the text "null".
        title1.setText("" +MiniApp.userinfo.getData().getDept_name());
        title2.setText("" + MiniApp.userinfo.getData().getProject_name());
        // The bundled default icon is loaded here, not the user's portrait.
        Glide.with(this).load(R.mipmap.user_icon).into(home2UserIcon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new layout manager is installed on every call, that is, on every swipe refresh.
        home2Rv.setLayoutManager(linearLayoutManager);
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<Long> groupIDList) {
                // With no group the class-chat entry is hidden. Otherwise the first ID is stored
                // and the entry shown. For example, IDs [7, 9] store 7.
                if (groupIDList == null || groupIDList.size() == 0) {
                    home2ClassMsg.setVisibility(View.GONE);
                } else {
                    MiniApp.qunzhuID = groupIDList.get(0);
                    home2ClassMsg.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.home2_user_icon, R.id.home2_class_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home2_user_icon:
                // Posts the same "open&close" message as Home1Fragment's portrait tap.
                EventBus.getDefault().post(new BaseEventBus("open&close"));
                break;
            case R.id.home2_class_msg:
                // Opens the group chat labelled with the user's department name, passing
                // isSingle=false and no group ID extra.
                Intent intent = new Intent();
                intent.putExtra("isSingle", false);
                intent.putExtra("name", MiniApp.userinfo.getData().getDept_name());
                intent.setClass(getActivity(), ClassMessageSoloActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Default EventBus threading: this runs on whichever thread posted the event.
     */
    @Subscribe
    public void onEventMainThread(BaseEventBus baseEventBus) {
        // "home2shuaxin" and "shuaxin" both re-request only the member list, leaving the header as
        // it is. Other messages match no case and do nothing.
        switch (baseEventBus.getMsg()) {
            case "home2shuaxin":
                initView();
                break;
            case "shuaxin":
                initView();
                break;
        }
    }
}
