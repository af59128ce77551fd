package com.hj.isafe.ui.activity.msg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hj.isafe.BaseActivity;
import com.hj.isafe.R;
import com.hj.isafe.ui.weight.GlideApp;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows the picture named by the "imgUrl" extra (a local path or an http URL) full screen, with
 * pinch zoom. A tap anywhere, like back, closes it.
 */
public class PhotoActivity extends BaseActivity {
    @BindView(R.id.photo_iv)
    PhotoView photoIv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        GlideApp.with(this).load(getIntent().getStringExtra("imgUrl")).into(photoIv);
        photoIv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }
}
