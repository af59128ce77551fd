package com.hj.isafe.ui.fragment;

import com.hj.isafe.MiniApp;
import com.hj.isafe.core.eneyti.ApmAllListBean;

import retrofit2.Call;

/**
 * The unpaired helmets, from apmEnableList (the list RyluMaoZiActivity offers for pairing); the
 * count goes out as "renyuanpeidui3".
 */
public class PeiDui3Fragment extends PeiDui1Fragment {

    @Override
    protected Call<ApmAllListBean> load() {
        return MiniApp.isApi.apmEnableList(MiniApp.BASE);
    }

    @Override
    protected String counter() {
        return "renyuanpeidui3";
    }
}
