/*
 * Shows the users returned by the deptUsers request in a vertical list, leaving out the logged-in
 * user, and opens RyxxDeleteActivity with the tapped user's id. The list is loaded in three cases:
 * on creation, on a pull of the SwipeRefreshLayout, and on each "deptDelRefresh" event from
 * EventBus. Every successful load builds a new adapter and replaces the old one. onCreate must
 * bind the views before initRefresh and initView run, since both use the bound fields.
 */
package com.hj.isafe.ui.activity.gongzuoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanListBean;
import com.hj.isafe.entity.BaseEventBus;
import com.hj.isafe.ui.adapter.RenYuanXinXiAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenYuanWeiHuActivity extends BaseActivity {
    /**
     * Replaced on every successful load; the item click handler reads the tapped entry through
     * this field.
     */
    RenYuanXinXiAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renyuanweihu);
        // Must come before initRefresh and initView: rv and sr stay null until ButterKnife fills
        // them.
        ButterKnife.bind(this);
        initRefresh();
        initView();
        // Registration lets onEventMainThread receive BaseEventBus posts from other screens.
        EventBus.getDefault().register(this);
    }

    /**
     * Held as a field because inside the anonymous Callback and click listener `this` would name
     * those objects, not the activity.
     */
    RenYuanWeiHuActivity activity=this;
    private void initRefresh() {
        sr.setColorSchemeColors(0xff49aed3);//刷新latout的颜色
        // A pull reloads the whole list. The spinner is cleared when the reply or the failure
        // arrives.
        sr.setOnRefreshListener(()->{
            initData();
        });
    }
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before any adapter arrives, so the first loaded list can be
        // laid out at once.
        rv.setLayoutManager(linearLayoutManager);
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        // Only the "deptDelRefresh" message reloads; any other message is ignored.
        switch (event.getMsg()) {
            case "deptDelRefresh":
                initData();
                break;
            default:
                break;
        }
    }

    //初始化数据
    private void initData() {
        //ryxx
        MiniApp.isApi.deptUsers(MiniApp.BASE.trim()).enqueue(new Callback<RenyuanListBean>() {
            @Override
            public void onResponse(Call<RenyuanListBean> call, Response<RenyuanListBean> response) {
                // Retrofit gives a null body for a non-2xx reply, which is handled the same way as
                // a network failure.
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                // For code "301" only the toast is shown and the spinner stopped: no adapter is
                // set.
                if (response.body().getCode().equals("301")) {
                    sr.setRefreshing(false);
                    showToast("请退出APP重新进入");
                } else {
                    RenyuanListBean bean = response.body();

                    // A null data list still gets an empty adapter, so the screen is cleared
                    // rather than keeping the previous list.
                    if(bean.getData()==null){
                        adapter=new RenYuanXinXiAdapter(activity,new ArrayList<>());
                    }else {
                        // 列表中去掉当前登录用户自己
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Entries whose id equals the logged-in user's id are removed in place
                            // from the reply's list before it is handed to the adapter.
                            if(bean.getData().get(i).getId()==MiniApp.userinfo.getData().getId()){
                                bean.getData().remove(i);
                            }
                        }
                        adapter = new RenYuanXinXiAdapter(activity, bean.getData());
                    }
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent=new Intent();
                        // The position is looked up in the adapter held at click time, which is
                        // the one set by the latest load.
                        intent.putExtra("id",activity.adapter.getItem(position).getId());
                        intent.setClass(activity,RyxxDeleteActivity.class);
                        activity.startActivity(intent);
                    });
                    rv.setAdapter(adapter);
                    sr.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<RenyuanListBean> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });
    }
}
