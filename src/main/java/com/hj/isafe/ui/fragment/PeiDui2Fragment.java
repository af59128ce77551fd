package com.hj.isafe.ui.fragment;

import com.hj.isafe.MiniApp;
import com.hj.isafe.core.eneyti.ApmAllListBean;

import retrofit2.Call;

/**
 * The paired helmets, from apmDisableList (apmEnableList, which RyluMaoZiActivity offers for
 * pairing, holds the unpaired ones); the count goes out as "renyuanpeidui2".
 */
public class PeiDui2Fragment extends PeiDui1Fragment {

    @Override
    protected Call<ApmAllListBean> load() {
        return MiniApp.isApi.apmDisableList(MiniApp.BASE);
    }

    @Override
    protected String counter() {
        return "renyuanpeidui2";
    }
}
