/*
 * Builds the home screen's two stacked lists: one from a Retrofit home-message request, the other
 * from the chat conversations held by JMessageClient. onCreateView binds the views, installs
 * non-scrolling layout managers, starts both loads and registers for EventBus events. A pull to
 * refresh, an EventBus message or the fragment being shown again re-runs the loads. Each load
 * builds a fresh adapter, so a reload replaces rows rather than appending them. The chat load
 * stores the first group ID in the shared MiniApp.qunzhuID, then reads it to pick the one group
 * conversation it lists and to reset that conversation on click.
 */
package com.hj.isafe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.HomeMessageBean;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.IMListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.activity.msg.ClassMessageSoloActivity;
import com.hj.isafe.ui.activity.msg.MessageJiaoDiActivity;
import com.hj.isafe.ui.adapter.Home1Adapter;
import com.hj.isafe.ui.adapter.Home1Adapter2;
import com.hj.isafe.ui.weight.CustomRecyclerView;
import com.hj.isafe.ui.weight.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home1Fragment extends BaseFragment {


    @BindView(R.id.home1_rv)
    CustomRecyclerView home1Rv;
    @BindView(R.id.home1_user_icon)
    CircleImageView home1UserIcon;
    @BindView(R.id.home1_rv2)
    CustomRecyclerView home1Rv2;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    /**
     * Replaced by a new instance on every successful home-message load, and the click listener
     * reads rows through this field.
     */
    private Home1Adapter home1Adapter;
    /**
     * Stays null until a chat load finds at least one group ID, and is replaced on each such load.
     */
    private Home1Adapter2 home2Adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of fragment_home_1's root element are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_home_1, null);
        // Fills the @BindView fields. Every init method below reads them, so binding has to come
        // first.
        ButterKnife.bind(this, view);
        initView();
        initRefresh();
        initData();
        initIm();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        // Vertical scrolling is turned off in both managers, so neither list scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home1Rv.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        home1Rv2.setLayoutManager(linearLayoutManager2);
    }

    private void initRefresh() {

        sr.setColorSchemeColors(0xff49aed3);
        // A swipe reloads both lists. Only initData's callbacks turn the spinner off.
        sr.setOnRefreshListener(() -> {
                    initData();
                    initIm();
                }
        );
    }

    /**
     * Asks JMessageClient for the user's group IDs and, only when at least one comes back,
     * rebuilds the chat list from the conversation list. The list is new on each call, so two
     * loads never mix rows.
     */
    private void initIm() {
        final List<IMListBean> list = new ArrayList<>();
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<Long> groupIds) {
                // With no group IDs, qunzhuID, the adapter and the chat list are left as they
                // were.
                if (groupIds == null || groupIds.size() == 0) {

                } else {
                    // Only the first group ID is kept. For example, IDs [12, 34] store 12, and the
                    // group conversation for 34 is skipped below.
                    MiniApp.qunzhuID = groupIds.get(0);
                    final List<Conversation> conversationList = JMessageClient.getConversationList();
                    // Every single-chat conversation becomes a row. A group conversation becomes a
                    // row only when it matches qunzhuID, and other conversation types are dropped.
                    for (Conversation conversation : conversationList) {
                        if (conversation.getType() == ConversationType.single) {
                            UserInfo targetInfo = (UserInfo) conversation.getTargetInfo();
                            IMListBean imListBean = new IMListBean();
                            // A conversation without messages shows no text. One with no unread
                            // messages shows the "text" field of its latest message's JSON content.
                            // Any unread count shows a fixed placeholder instead.
                            if (conversation.getLatestMessage() == null) {
                                imListBean.setContent("");
                            } else if (conversation.getUnReadMsgCnt() == 0) {
                                // The message content is serialized to JSON and its "text" key is
                                // read. Content without that key yields null.
                                imListBean.setContent(JSON.parseObject(conversation.getLatestMessage().getContent().toJson()).getString("text"));
                            } else {
                                imListBean.setContent("[您有一条未读消息]");
                            }
                            // The user name is stored as the row ID. On click it is sent as the
                            // "tel" extra and used to look up the single conversation.
                            imListBean.setId(targetInfo.getUserName());
                            imListBean.setName(targetInfo.getNickname());
                            imListBean.setSingle(true);
                            list.add(imListBean);
                        } else if (conversation.getType() == ConversationType.group) {
                            GroupInfo targetInfo = (GroupInfo) conversation.getTargetInfo();
                            if (targetInfo.getGroupID() == MiniApp.qunzhuID) {
                                IMListBean imListBean = new IMListBean();
                                if (conversation.getLatestMessage() == null) {
                                    imListBean.setContent("");
                                } else if (conversation.getUnReadMsgCnt() == 0) {
                                    imListBean.setContent(JSON.parseObject(conversation.getLatestMessage().getContent().toJson()).getString("text"));
                                } else {
                                    imListBean.setContent("[您有一条未读消息]");
                                }
                                // Group rows carry no ID. The click handler reaches them through
                                // qunzhuID instead.
                                imListBean.setName(targetInfo.getGroupName());
                                imListBean.setSingle(false);
                                list.add(imListBean);
                            }
                        }
                    }
                    home2Adapter = new Home1Adapter2(getActivity(), list);
                    home1Rv2.setAdapter(home2Adapter);
                    home2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Single rows pass the contact's nickname and user name. Group rows
                            // pass isSingle=false and the user's department name, not the row's
                            // group name.
                            if (home2Adapter.getItem(position).isSingle()) {
                                Intent intent = new Intent();
                                intent.putExtra("name", home2Adapter.getItem(position).getName());
                                intent.putExtra("tel", home2Adapter.getItem(position).getId());
                                intent.setClass(getActivity(), ClassMessageSoloActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("isSingle", false);
                                intent.putExtra("name", MiniApp.userinfo.getData().getDept_name());
                                intent.setClass(getActivity(), ClassMessageSoloActivity.class);
                                startActivity(intent);
                            }
                            (home2Adapter.getItem(position).isSingle() ? JMessageClient.getSingleConversation(home2Adapter.getItem(position).getId(), "") : JMessageClient.getGroupConversation(MiniApp.qunzhuID)).resetUnreadCount();
                            // Redraws the tapped row from its existing bean. The row's content
                            // text is rebuilt only by the next initIm.
                            home2Adapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reloads the portrait and the home-message list. Every outcome of the request stops the
     * refresh spinner, and a confirmed read report calls this method again.
     */
    private void initData() {
        // MiniApp.userinfo must already hold data here. The default user icon shows until the
        // portrait loads.
        GlideApp.with(this).load(MiniApp.userinfo.getData().getPortrait()).placeholder(R.mipmap.user_icon).into(home1UserIcon);
        // The request is asynchronous, so the spinner is stopped inside the callbacks rather than
        // after this call.
        MiniApp.isApi.homeMessage(MiniApp.BASE.trim()).enqueue(new Callback<HomeMessageBean>() {
            @Override
            public void onResponse(Call<HomeMessageBean> call, Response<HomeMessageBean> response) {
                // A null body, for example on an error HTTP status, leaves the current adapter in
                // place.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // Code "301" shows a toast and returns before the adapter is set.
                if (response.body().getCode().equals("301")) {
                    sr.setRefreshing(false);
                    showToast("请退出APP重新进入");
                    return;
                }
                HomeMessageBean bean = response.body();
                if (bean.getData() == null) {
                    // A null data list becomes an empty adapter, so old rows are cleared rather
                    // than kept.
                    home1Adapter = new Home1Adapter(getActivity(), new ArrayList<>());
                } else {
                    home1Adapter = new Home1Adapter(getActivity(), bean.getData());
                }
                home1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // infoType stays 0 for an info_type outside 1..5. No screen opens then, but
                        // informRead is still sent with "0".
                        int infoType = 0;
                        // Each info_type from 1 to 5 opens MessageJiaoDiActivity with that number
                        // as its "type" extra. For example, type 3 starts it with type=3 and
                        // reports "3" below.
                        switch (home1Adapter.getData().get(position).getInfo_type()) {
                            case 1:
                                infoType = 1;
                                Intent intent = new Intent();
                                intent.putExtra("type", 1);
                                intent.setClass(getActivity(), MessageJiaoDiActivity.class);
                                startActivity(intent);
                                break;
                            case 2:
                                infoType = 2;
                                Intent intent2 = new Intent();
                                intent2.putExtra("type", 2);
                                intent2.setClass(getActivity(), MessageJiaoDiActivity.class);
                                startActivity(intent2);
                                break;
                            case 3:
                                infoType = 3;
                                Intent intent3 = new Intent();
                                intent3.putExtra("type", 3);
                                intent3.setClass(getActivity(), MessageJiaoDiActivity.class);
                                startActivity(intent3);
                                break;
                            case 4:
                                infoType = 4;
                                Intent intent4 = new Intent();
                                intent4.putExtra("type", 4);
                                intent4.setClass(getActivity(), MessageJiaoDiActivity.class);
                                startActivity(intent4);
                                break;
                            case 5:
                                infoType = 5;
                                Intent intent5 = new Intent();
                                intent5.putExtra("type", 5);
                                intent5.setClass(getActivity(), MessageJiaoDiActivity.class);
                                startActivity(intent5);
                                break;
                        }
                        // Reports the tapped item as read whatever its type, sending info_id and
                        // infoType as strings. For example, info_id 17 of type 2 sends "17" and
                        // "2".
                        MiniApp.isApi.informRead("" + home1Adapter.getData().get(position).getInfo_id(), "" + infoType, MiniApp.BASE.trim()).enqueue(new Callback<ISBean>() {
                            @Override
                            public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                                if (response.body() == null) {
                                    showToast("请求失败");
                                    return;
                                }
                                // ISBean's code is compared as a number, unlike the string code
                                // checked on the home-message response.
                                if (response.body().getCode() == 200) {
                                    // A confirmed read reloads the whole list, so the tapped row's
                                    // state comes back from the server.
                                    initData();
                                }
                            }

                            // A failed read report is ignored, with no toast and no reload.
                            @Override
                            public void onFailure(Call<ISBean> call, Throwable t) {

                            }
                        });


                    }
                });
                home1Rv.setAdapter(home1Adapter);
                // The refresh spinner is turned off here, on an error status, on "301" and in onFailure.
                sr.setRefreshing(false);
            }

            // On a network or conversion failure the previous adapter stays on screen.
            @Override
            public void onFailure(Call<HomeMessageBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Tapping the portrait only posts "open&close". This fragment's own subscriber ignores that
     * message.
     */
    @OnClick(R.id.home1_user_icon)
    public void onViewClicked() {
        EventBus.getDefault().post(new BaseEventBus("open&close"));
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // "shuaxin" reloads only the portrait and "homeshuaxin" only the home-message list. Any
        // other message is ignored.
        switch (event.getMsg()) {
            case "shuaxin":
                GlideApp.with(this).load(MiniApp.userinfo.getData().getPortrait()).placeholder(R.mipmap.user_icon).into(home1UserIcon);
                break;
            case "homeshuaxin":
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Called when a transaction shows or hides this fragment, not on its first display, which
     * onCreateView already loads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible re-runs both loads. Being hidden does nothing.
        if (!hidden) {
            initData();
            initIm();
        }
    }
}
