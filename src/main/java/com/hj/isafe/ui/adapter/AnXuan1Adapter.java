/*
 * Binds each row to its title, content, read label, optional voice button and time label. Tapping
 * the voice button plays the row's audio through one player shared across rows. It also signs the
 * message on the server with its xg_id and msg_id, and a reply with a body switches the label to
 * read. release, called by the owning screen, frees the player.
 */
package com.hj.isafe.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.AnxuanListBean;
import com.hj.isafe.core.eneyti.ISBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnXuan1Adapter extends BaseQuickAdapter<AnxuanListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Context used to build the player and its data source.
     */
    Context context;

    public AnXuan1Adapter(Context context, List<AnxuanListBean.DataBean.ListBean> list) {
        super(R.layout.item_anxuan1, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnxuanListBean.DataBean.ListBean item) {
        helper.setText(R.id.item_anxuan_title, item.getTitle());
        helper.setText(R.id.item_anxuan_connect, item.getContent());
        // Status 0 writes 未读 and 1 writes 已读; any other value leaves whatever text the view
        // already held, which on a reused holder is the previous row's.
        switch (item.getReceive_status()) {
            case 0:
                helper.setText(R.id.receive_status, "未读");
                break;
            case 1:
                helper.setText(R.id.receive_status, "已读");
                break;
            default:
                break;
        }
        TextView voiceButton = helper.getView(R.id.item_anxuan_voice);
        //没有语音时隐藏语音按钮
        if (item.getContent_audio() == null) {
            voiceButton.setVisibility(View.GONE);
        } else {
            voiceButton.setVisibility(View.VISIBLE);
            // Shows the duration followed by a quote mark, so 8 becomes 8".
            voiceButton.setText(item.getDuration() + "\"");

            // The listener is set on every bind, so a reused button plays the item it is currently
            // bound to.
            voiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Created on the first tap and reused; each tap makes a new source, and
                    // prepare replaces whatever was playing.
                    if (player == null) {
                        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
                    }
                    defaultDataSourceFactory = new DefaultDataSourceFactory(context, "audio/mpeg");
                    concatenatingMediaSource = new ConcatenatingMediaSource();

                    ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(item.getContent_audio()));
                    concatenatingMediaSource.addMediaSource(mediaSource);
                    // Set before prepare, so playback begins once the source is ready.
                    player.setPlayWhenReady(true);
                    player.prepare(concatenatingMediaSource);
                    // The label changes to read on a response with a body; on an HTTP error status or
                    // a failure it stays as it was. The text is written to the holder captured when
                    // the row was bound.
                    MiniApp.isApi.anxuanSign(item.getXg_id(), item.getMsg_id(), MiniApp.BASE.trim()).enqueue(new Callback<ISBean>() {
                        @Override
                        public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                            if (response.body() == null) {
                                MiniApp.showToast("请求失败");
                                return;
                            }
                            helper.setText(R.id.receive_status, "已读");
                        }

                        @Override
                        public void onFailure(Call<ISBean> call, Throwable t) {

                        }
                    });
                }
            });
        }
        //时间处理
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM.dd HH:mm:ss");
        // Today's items show only HH:mm:ss, and others show MM.dd HH:mm:ss. An item at 09:05:00
        // today reads 09:05:00, and the same time yesterday reads yesterday's month and day
        // followed by 09:05:00. Only month and day are compared, so the same day in an earlier
        // year counts as today.
        String dateTime = dateTimeFormat.format(item.getDate());

        SimpleDateFormat dayFormat = new SimpleDateFormat("MM.dd");
        String day = dayFormat.format(item.getDate());

        SimpleDateFormat todayFormat = new SimpleDateFormat("MM.dd");
        String today = todayFormat.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        String time = timeFormat.format(item.getDate());
        if (day.equals(today)) {
            helper.setText(R.id.time_tv, "" + time);
        } else {
            helper.setText(R.id.time_tv, "" + dateTime);
        }
    }

    /**
     * 播放功能
     */
    private SimpleExoPlayer player;
    /**
     * Source and factory are rebuilt on each tap; the fields only keep the latest ones between
     * taps.
     */
    private ConcatenatingMediaSource concatenatingMediaSource;
    private DefaultDataSourceFactory defaultDataSourceFactory;

    /**
     * Releases the shared player; the screen calls it when its view is destroyed.
     */
    public void release() {
        // Calling it again does nothing while player is null, and a later tap builds a new player.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
