/*
 * Renders a chat history. Received and sent messages use two layouts, and each message appears as
 * text, a tappable voice label or a thumbnail image. One ExoPlayer instance, made in the
 * constructor, is shared by every voice row and rebuilt on demand after release(). Each row also
 * gets a timestamp, which is shown only when it is the first row or when at least five minutes
 * have passed since the row before it.
 */
package com.hj.isafe.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hj.isafe.R;
import com.hj.isafe.entity.IMBean;
import com.hj.isafe.ui.activity.msg.PhotoActivity;
import com.hj.isafe.ui.weight.GlideApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The row layout follows each item's type from IMBean, which BaseMultiItemQuickAdapter maps to the
 * layouts registered in the constructor.
 */
public class IMAdapter extends BaseMultiItemQuickAdapter<IMBean, BaseViewHolder> {


    /**
     * This player is shared by every voice message, so starting one clip replaces whatever was
     * playing.
     */
    private SimpleExoPlayer player;

    private DefaultDataSourceFactory defaultDataSourceFactory;
    private ConcatenatingMediaSource concatenatingMediaSource;


    private Activity activity;

    public IMAdapter(Activity activity, List data) {
        super(data);
        // 0: received message, 1: sent message
        addItemType(0, R.layout.item_im_type_0);
        addItemType(1, R.layout.item_im_type_1);
        this.activity = activity;
        player = ExoPlayerFactory.newSimpleInstance(activity, new DefaultTrackSelector());
    }

    /** Releases the player; the screen calls this when it is destroyed. */
    public void release() {
        // The null check lets release() be called more than once. A later voice tap builds a new
        // player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IMBean item) {
        // Only received rows set the sender name; sent rows have no name field to fill.
        switch (helper.getItemViewType()) {
            case 0:
                type0(helper, item);
                helper.setText(R.id.im_name, item.getNameLeft());
                break;
            case 1:
                type1(helper, item);
                break;
            default:
                break;
        }
        // getCreatetime() is epoch milliseconds, so the same value is both formatted here and
        // subtracted below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd HH:mm:ss");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM.dd");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("MM.dd");
        SimpleDateFormat dateFormat4 = new SimpleDateFormat("HH:mm:ss");
        String format = dateFormat.format(item.getCreatetime());
        String format2 = dateFormat2.format(item.getCreatetime());
        String format3 = dateFormat3.format(new Date(System.currentTimeMillis()));
        String format4 = dateFormat4.format(item.getCreatetime());


        TextView time_tv = (TextView) helper.getView(R.id.time_tv);


        // Only month and day are compared. A message from today shows only "HH:mm:ss", for example
        // "14:03:22"; older ones show "MM.dd HH:mm:ss", for example "03.07 14:03:22". A message
        // from the same day of an earlier year also counts as today.
        if (format2.equals(format3)) {
            time_tv.setText(""+format4);
        } else {
            time_tv.setText("" + format);
        }


        // show the time only when at least 5 minutes passed since the previous message
        if (helper.getAdapterPosition() != 0) {
            // Integer division truncates to whole minutes: a gap of 4 min 59 s gives 4 and hides
            // the time, while 5 min 0 s gives 5 and shows it. A negative gap, when messages are
            // out of order, also hides it.
            long time = item.getCreatetime() - getData().get(helper.getAdapterPosition() - 1).getCreatetime();
            Long time_int =  new Long(time/ 1000 / 60);
            if ( time_int.intValue()>= 5) {
                time_tv.setVisibility(View.VISIBLE);
            } else {
                time_tv.setVisibility(View.GONE);
            }
        } else {
            time_tv.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Fills the received layout, whose view ids end in 1. Each content type makes one view visible
     * and hides the other two, because rows are recycled.
     */
    private void type0(BaseViewHolder helper, IMBean item) {

        // content type 0: text, 1: voice, 2: image
        switch (item.getContentType()) {
            case 0:

                helper.getView(R.id.im_conent_tv1).setVisibility(View.VISIBLE);
                helper.setText(R.id.im_conent_tv1, ((TextContent) item.getContent()).getText());
                helper.getView(R.id.im_conent_iv1).setVisibility(View.GONE);
                helper.getView(R.id.im_conent_av1).setVisibility(View.GONE);
                break;
            // The thumbnail is first decoded as a bitmap only to size the ImageView to its pixel
            // width and height; a second load then puts the image into the view.
            case 2:
                final ImageContent imageContent = (ImageContent) item.getContent();
                Log.d(TAG, "type0: " + imageContent.getImg_link());
                helper.getView(R.id.im_conent_av1).setVisibility(View.GONE);
                helper.getView(R.id.im_conent_tv1).setVisibility(View.GONE);
                final ImageView imageView = (ImageView) helper.getView(R.id.im_conent_iv1);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .asBitmap()
                        .load(imageContent.getLocalThumbnailPath())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView.getLayoutParams().height = resource.getHeight();
                                imageView.getLayoutParams().width = resource.getWidth();
                                GlideApp.with(activity)
                                        .load(imageContent.getLocalThumbnailPath())
                                        .into(imageView);


                            }
                        });
                // Tapping the image opens PhotoActivity with the local thumbnail path passed as
                // "imgUrl".
                imageView.setOnClickListener(view -> {
                    activity.startActivity(new Intent().setClass(activity, PhotoActivity.class).putExtra("imgUrl", imageContent.getLocalThumbnailPath()));
                });
                break;
            case 1:
                final VoiceContent voiceContent = (VoiceContent) item.getContent();
                helper.getView(R.id.im_conent_av1).setVisibility(View.VISIBLE);
                // For example, a 7-second clip reads "语音消息 7\"".
                helper.setText(R.id.im_conent_av1, "语音消息 " + voiceContent.getDuration() + "\"");
                helper.getView(R.id.im_conent_iv1).setVisibility(View.GONE);
                helper.getView(R.id.im_conent_tv1).setVisibility(View.GONE);

                TextView textView = (TextView) helper.getView(R.id.im_conent_av1);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The player is null after release(), so a tap on a screen that is still
                        // alive creates it again.
                        if (player == null) {
                            player = ExoPlayerFactory.newSimpleInstance(activity, new DefaultTrackSelector());
                        }

                        // Each tap builds a fresh source for the clip's local file. prepare then
                        // replaces the current playback, and because playWhenReady is already true
                        // the clip starts as soon as it is ready.
                        defaultDataSourceFactory = new DefaultDataSourceFactory(activity, "audio/mpeg");
                        concatenatingMediaSource = new ConcatenatingMediaSource();
                        ExtractorMediaSource mp3 = new ExtractorMediaSource.Factory(defaultDataSourceFactory).
                                createMediaSource(Uri.parse(voiceContent.getLocalPath()));
                        concatenatingMediaSource.addMediaSource(mp3);
                        player.setPlayWhenReady(true);
                        player.prepare(concatenatingMediaSource);
                    }
                });
                break;
            default:
                // Any content type other than 0, 1 or 2 leaves the recycled views as they were.
                break;
        }
    }

    /**
     * Mirrors type0 for sent messages, using the view ids that end in 2.
     */
    private void type1(BaseViewHolder helper, IMBean item) {

        // content type 0: text, 1: voice, 2: image
        switch (item.getContentType()) {
            case 0:
                helper.getView(R.id.im_conent_tv2).setVisibility(View.VISIBLE);
                helper.setText(R.id.im_conent_tv2, ((TextContent) item.getContent()).getText());
                helper.getView(R.id.im_conent_iv2).setVisibility(View.GONE);
                helper.getView(R.id.im_conent_av2).setVisibility(View.GONE);
                break;
            case 2:
                final ImageContent imageContent = (ImageContent) item.getContent();
                Log.d(TAG, "type1: " + imageContent.getImg_link());
                helper.getView(R.id.im_conent_av2).setVisibility(View.GONE);
                helper.getView(R.id.im_conent_tv2).setVisibility(View.GONE);
                final ImageView imageView = (ImageView) helper.getView(R.id.im_conent_iv2);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .asBitmap()
                        .load(imageContent.getLocalThumbnailPath())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView.getLayoutParams().height = resource.getHeight();
                                imageView.getLayoutParams().width = resource.getWidth();
                                GlideApp.with(activity)
                                        .load(imageContent.getLocalThumbnailPath())
                                        .into(imageView);


                            }
                        });
                imageView.setOnClickListener(view -> {
                    activity.startActivity(new Intent().setClass(activity, PhotoActivity.class).putExtra("imgUrl", imageContent.getLocalThumbnailPath()));
                });
                break;
            case 1:
                final VoiceContent voiceContent = (VoiceContent) item.getContent();

                helper.getView(R.id.im_conent_av2).setVisibility(View.VISIBLE);
                // Sent messages put the duration first, for example "7\" 语音消息", the mirror of the
                // received wording.
                helper.setText(R.id.im_conent_av2, voiceContent.getDuration() + "\" " + "语音消息");

                Log.d(TAG, "type1: " + voiceContent.getDuration());
                helper.getView(R.id.im_conent_iv2).setVisibility(View.GONE);
                helper.getView(R.id.im_conent_tv2).setVisibility(View.GONE);


                TextView textView = (TextView) helper.getView(R.id.im_conent_av2);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (player == null) {
                            player = ExoPlayerFactory.newSimpleInstance(activity, new DefaultTrackSelector());
                        }

                        defaultDataSourceFactory = new DefaultDataSourceFactory(activity, "audio/mpeg");
                        concatenatingMediaSource = new ConcatenatingMediaSource();
                        ExtractorMediaSource mp3 = new ExtractorMediaSource.Factory(defaultDataSourceFactory).
                                createMediaSource(Uri.parse(voiceContent.getLocalPath()));
                        concatenatingMediaSource.addMediaSource(mp3);
                        player.setPlayWhenReady(true);
                        player.prepare(concatenatingMediaSource);
                    }
                });
                break;
            default:
                break;
        }
    }
}
