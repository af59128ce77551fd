/*
 * Lists voice messages for a manager and plays one when it is tapped. Each row shows the duration,
 * the creation time, and a red dot while receive_date is 0. A tap plays the message's
 * content_audio URL through one SimpleExoPlayer that every row of the adapter shares, then posts a
 * received call. A non-null reply sets receive_date and rebinds the row, which hides the dot.
 * release frees the shared player, and the next tap after that builds a new one.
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
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.JiaoDiBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JiaoDiGuanLiYuanAdapter extends BaseQuickAdapter<JiaoDiBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Created on the first tap and reused for later taps, so starting one message stops whatever
     * was playing before.
     */
    private SimpleExoPlayer player;
    private DefaultDataSourceFactory defaultDataSourceFactory;
    /**
     * Both are rebuilt on each tap, so they hold only the source of the most recently tapped
     * message.
     */
    private ConcatenatingMediaSource concatenatingMediaSource;

    public JiaoDiGuanLiYuanAdapter(Context context, List<JiaoDiBean.DataBean.ListBean> list) {
        super(R.layout.item_jiaodi_guanliyuan, list);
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
    protected void convert(BaseViewHolder helper, JiaoDiBean.DataBean.ListBean item) {
        TextView durationTv = helper.getView(R.id.im_conent_av1);
        durationTv.setText("\"" + item.getDuration());
        TextView tv = helper.getView(R.id.im_conent_tv1);
        helper.setOnClickListener(R.id.item_temp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
                }
                defaultDataSourceFactory = new DefaultDataSourceFactory(context,
                        "audio/mpeg");
                concatenatingMediaSource = new ConcatenatingMediaSource();
                ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(
                        defaultDataSourceFactory).createMediaSource(Uri.parse(item.getContent_audio()));
                concatenatingMediaSource.addMediaSource(mediaSource);
                // setPlayWhenReady(true) comes first so playback starts as soon as prepare has
                // loaded the new source. prepare drops whatever source the player held before.
                player.setPlayWhenReady(true);
                player.prepare(concatenatingMediaSource);
                // Mark the message as received
                Map<String, String> params = new HashMap<String, String>();
                // The server call identifies the message by id and ref, with type fixed to 1. The
                // + "" turns each value into a string for the map.
                params.put("id", item.getId() + "");
                params.put("ref", item.getRef() + "");
                params.put("type","1");

                MiniApp.isApi.received1(params, MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        // A null body counts as a failed request: a toast appears and the item
                        // stays unread.
                        if (response.body() == null) {
                            MiniApp.showToast("请求失败");
                            return;
                        }
                        // Any non-zero receive_date hides the dot, so 1 is enough.
                        // notifyItemChanged reruns convert for this row, which then reads the new
                        // value.
                        item.setReceive_date(1L);
                        notifyItemChanged(helper.getAdapterPosition());
                    }

                    // On failure, as on an error status, the item keeps receive_date 0, so the red
                    // dot stays.
                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });

            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm:ss");
        String currentDate = sdf.format(Long.valueOf(item.getCreate_date()));
        String currentDate1 = new SimpleDateFormat("MM.dd").format(Long.valueOf(item.getCreate_date()));
        String nowDate = new SimpleDateFormat("MM.dd").format(new Date(System.currentTimeMillis()));
        String currentDate2 = new SimpleDateFormat("HH:mm:ss").format(Long.valueOf(item.getCreate_date()));
        // Created today: show only the time
        if (currentDate1.equals(nowDate)) {
            helper.setText(R.id.time_tv, "" + currentDate2);

        } else {
            helper.setText(R.id.time_tv, "" + currentDate);
        }


        // receive_date 0 means not yet received, so the red dot shows until a tap's received call
        // succeeds.
        if (item.getReceive_date() == 0) {
            helper.setVisible(R.id.item_isred_iv, true);
        } else {
            helper.setVisible(R.id.item_isred_iv, false);
        }
    }
}
