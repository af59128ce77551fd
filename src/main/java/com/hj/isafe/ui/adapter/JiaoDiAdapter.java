/*
 * Shows briefing voice items in item_jiaodi rows, each with its duration, creation time and an
 * unread marker. Tapping a row plays its audio URL through one lazily made ExoPlayer shared by all
 * rows, then reports the item as received to the server. When the call succeeds, the local item is
 * marked and the row is rebound so the marker disappears.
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

public class JiaoDiAdapter extends BaseQuickAdapter<JiaoDiBean.DataBean.ListBean, BaseViewHolder> {

    Context context;


    /**
     * Created on the first tap rather than in the constructor, and shared by every row.
     */
    private SimpleExoPlayer player;

    private DefaultDataSourceFactory defaultDataSourceFactory;
    private ConcatenatingMediaSource concatenatingMediaSource;


    public JiaoDiAdapter(Context context, List<JiaoDiBean.DataBean.ListBean> datas) {
        super(R.layout.item_jiaodi, datas);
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
        TextView time = (TextView) helper.getView(R.id.im_conent_av1);
        // For example, a duration of 12 reads "\"12".
        time.setText("\""+item.getDuration());

        TextView content = (TextView) helper.getView(R.id.im_conent_tv1);

        // The listener is set again on every bind, so a recycled row always plays and reports the
        // item it currently shows.
        helper.setOnClickListener(R.id.item_temp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (player == null) {
                    player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
                }

                defaultDataSourceFactory = new DefaultDataSourceFactory(context, "audio/mpeg");
                concatenatingMediaSource = new ConcatenatingMediaSource();
                ExtractorMediaSource mp3 = new ExtractorMediaSource.Factory(defaultDataSourceFactory).
                        createMediaSource(Uri.parse(item.getContent_audio()));
                concatenatingMediaSource.addMediaSource(mp3);
                player.setPlayWhenReady(true);
                player.prepare(concatenatingMediaSource);

                // mark the briefing as received
                Map map = new HashMap<>();
                // The request sends the item's id and ref as strings, with type fixed to "5".
                map.put("id", item.getId()+"");
                map.put("ref", item.getRef() + "");
                map.put("type", "5");
                // A reply with a body marks the item received here; an error status shows a toast
                // and a network failure is ignored, and both leave the marker showing.
                MiniApp.isApi.received1(map, MiniApp.BASE).enqueue(new Callback<ISBean>() {
                    @Override
                    public void onResponse(Call<ISBean> call, Response<ISBean> response) {
                        if (response.body() == null) {
                            MiniApp.showToast("请求失败");
                            return;
                        }
                        // Any nonzero receive date hides the marker on rebind; 1L is the value
                        // stored locally until the list reloads from the server.
                        item.setReceive_date(1L);
                        // The position is read when the reply arrives, so the row that gets
                        // rebound is the one the holder shows at that time.
                        notifyItemChanged(helper.getAdapterPosition());
                    }

                    @Override
                    public void onFailure(Call<ISBean> call, Throwable t) {

                    }
                });


            }
        });




        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd HH:mm:ss");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM.dd");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("MM.dd");
        SimpleDateFormat dateFormat4 = new SimpleDateFormat("HH:mm:ss");
        String format = dateFormat.format(item.getCreate_date());
        String format2 = dateFormat2.format(item.getCreate_date());
        String format3 = dateFormat3.format(new Date(System.currentTimeMillis()));
        String format4 = dateFormat4.format(item.getCreate_date());


        // As in the chat list, only month and day are compared: today's items show "HH:mm:ss" and
        // others show "MM.dd HH:mm:ss".
        if (format2.equals(format3)) {
            helper.setText(R.id.time_tv,""+format4);
        } else {
            helper.setText(R.id.time_tv, "" + format);
        }


        // A receive date of 0 means not yet received and shows the marker; both branches set it
        // explicitly because rows are recycled.
        if (item.getReceive_date() == 0) {
            helper.setVisible(R.id.item_isred_iv, true);
        } else {
            helper.setVisible(R.id.item_isred_iv, false);

        }
    }
}
