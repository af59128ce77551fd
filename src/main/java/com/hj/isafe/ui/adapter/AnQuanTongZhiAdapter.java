/*
 * Binds each notice row to its duration label, time label and red unread dot. Tapping a row plays
 * that notice's audio through one player shared by every row of the adapter. It also sends a
 * receipt to the server, and the reply marks the item read and rebinds the row. The screen that
 * owns the list calls release to free the player.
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
import com.hj.isafe.core.eneyti.AnQuanTongZhiBean;
import com.hj.isafe.core.eneyti.ISBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 安全通知
 */
public class AnQuanTongZhiAdapter extends BaseQuickAdapter<AnQuanTongZhiBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Context used to build the player and the audio data source.
     */
    Context context;

    public AnQuanTongZhiAdapter(Context context, List<AnQuanTongZhiBean.DataBean.ListBean> list) {
        super(R.layout.item_anquantongzhi, list);
        this.context = context;
    }

    /** Releases the player; the list's screen calls this when it is destroyed. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AnQuanTongZhiBean.DataBean.ListBean item) {

        TextView voice_tv = helper.getView(R.id.im_conent_tv1);

        TextView tongzhi_voice = helper.getView(R.id.im_conent_tv1);
        voice_tv.setText("\"" + item.getDuration());

        helper.setOnClickListener(R.id.item_temp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is made on the first tap and reused; each tap builds a fresh source,
                // and prepare replaces whatever an earlier tap was playing.
                if (player == null) {
                    player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
                }
                defaultDataSourceFactory = new DefaultDataSourceFactory(context, "audio/mpeg");
                concatenatingMediaSource = new ConcatenatingMediaSource();

                ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(item.getContent_audio()));
                concatenatingMediaSource.addMediaSource(mediaSource);
                // With play-when-ready set before prepare, playback starts as soon as the source
                // is loaded.
                player.setPlayWhenReady(true);
                player.prepare(concatenatingMediaSource);


                // Both ids are sent as decimal strings, and type is "3" for every receipt from
                // this adapter.
                Map<String, String> params = new HashMap<>();
                params.put("id", item.getInfo_id() + "");
                params.put("ref", item.getId() + "");
                params.put("type", "3");
                // The item is marked received only when a reply with a body arrives. A non-zero
                // receive_date hides the red dot on the rebind that notifyItemChanged triggers. A
                // failed call or an error status leaves the item unread.
                MiniApp.isApi.received1(params, MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            MiniApp.showToast("请求失败");
                            return;
                        }
                        item.setReceive_date(1L);
                        notifyItemChanged(helper.getAdapterPosition());
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });
            }
        });


        //时间处理
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm:ss");
        // A notice dated today shows only HH:mm:ss, and any other day shows MM.dd HH:mm:ss. For
        // example, an item from earlier today at 14:02:09 reads 14:02:09, while the same time
        // yesterday reads yesterday's month and day followed by 14:02:09. Only month and day are
        // compared, so the same day of an earlier year also counts as today.
        String sd = sdf.format(item.getDate());

        SimpleDateFormat sdf1 = new SimpleDateFormat("MM.dd");
        String sd1 = sdf1.format(item.getDate());

        SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd");
        String sd2 = sdf2.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm:ss");
        String sd3 = sdf3.format(item.getDate());
        if (sd1.equals(sd2)) {
            helper.setText(R.id.time_tv, "" + sd3);
        } else {
            helper.setText(R.id.time_tv, "" + sd);
        }
        // A receive_date of 0 marks an unread notice and shows the red dot; any other value,
        // including the 1 set after a receipt, hides it.
        if (item.getReceive_date() == 0) {
            helper.setVisible(R.id.item_isred_iv, true);
        } else {
            helper.setVisible(R.id.item_isred_iv, false);
        }
    }

    /**
     * Shared by all rows; null until the first tap and again after release.
     */
    private SimpleExoPlayer player;
    private ConcatenatingMediaSource concatenatingMediaSource;
    private DefaultDataSourceFactory defaultDataSourceFactory;
}
