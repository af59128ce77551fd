/*
 * Screen with a search field and a vertical result list. Views are bound, the list gets an empty
 * adapter right away, and the cancel button closes the screen. No code in this class reads
 * axSearchEdit, so typing there does nothing on its own.
 */
package com.hj.isafe.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;
import com.hj.isafe.ui.adapter.AnXuanSearchAdapter;

import java.util.ArrayList;

/**
 * Search field and result list for the publicity tab. Nothing fills the list, so it stays empty;
 * cancel closes the screen.
 */
public class AnXuanSearchActivity extends BaseActivity {
    @BindView(R.id.ax_search_edit)
    EditText axSearchEdit;
    @BindView(R.id.ax_search_rv)
    RecyclerView axSearchRv;
    private AnXuanSearchAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anxuan_search);
        // Binding must come after setContentView and before initView touches axSearchRv.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        axSearchRv.setLayoutManager(manager);
        // The adapter is given an empty list so the RecyclerView has an adapter before any results
        // exist.
        adapter = new AnXuanSearchAdapter(this, new ArrayList<>());
        axSearchRv.setAdapter(adapter);
    }

    /**
     * The id keeps the spelling ax_search_cancle; its handler only finishes the activity.
     */
    @OnClick(R.id.ax_search_cancle)
    public void onViewClicked() {
        finish();
    }
}
