/*
 * Lists the projects that use one music track, optionally headed by a row that shows the track and
 * can play it. When template info is set, position 0 is the header and card n shows project n - 1;
 * otherwise cards map straight onto the list. The header's play button drives a lazily created
 * player. Once the player reports ready, a self-repeating task on a static Handler moves the
 * header's seek bar about once a second. Every progress task is posted with this adapter as its
 * token, so stopPlayback and releasePlayer can cancel them.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.videolib.player.VideoPlayer;
import com.talrato.illustration.common.videolib.player.VideoPlayerFactory;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.MusicTagHeadHolder;
import com.talrato.illustration.home.adapter.holder.MusicTagHolder;
import com.talrato.illustration.home.bean.MusicTagBean;
import com.talrato.illustration.home.player.PlayerConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 音频主题某列表的展示
 */
public class MusicTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Project> projects;
    private MusicTagBean.TemplateInfo templateInfo;
    private Context context;
    private VideoPlayer player;
    /**
     * Turns true only when the player reports STATE_READY, and false when the header button stops
     * playback. The button reads it to choose between stopping and starting.
     */
    private boolean playing;
    /**
     * Track length taken from the player once it is ready. Progress updates skip their work while
     * it is 0 or less.
     */
    private long durationMs;
    /**
     * Static, so every adapter instance shares one handler. Callbacks carry the posting adapter as
     * token, so each instance removes only its own.
     */
    private static Handler handler = new Handler();
    /**
     * Header holder from the latest bind, used by the progress task to reach the seek bar.
     * Progress scheduling does nothing until a header has been bound.
     */
    private MusicTagHeadHolder headHolder;
    private MusicTagClickListener tagClickListener;
    /**
     * Kept so the previous listener can be removed before a new one is added, so each start
     * replaces the old listener rather than stacking another.
     */
    private Player.EventListener playerListener;

    public MusicTagAdapter(Context context) {
        this.context = context;
        projects = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The header adds one row: 5 projects give 5 items without template info and 6 with it.
        if (templateInfo == null) {
            return projects.size();
        } else {
            return projects.size() + 1;
        }
    }

    public void setTagClickListener(MusicTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public void setTemplateInfo(MusicTagBean.TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
        // Every row is redrawn because adding or removing template info shifts each card by one
        // position.
        notifyDataSetChanged();
    }

    public void addProjects(List<Project> projects) {
        // Appends without clearing, for loading further pages; setProjects replaces the list
        // instead.
        this.projects.addAll(projects);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Position 0 uses the header view type when template info is set; every other position is a project card.
        if (position == 0 && templateInfo != null) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MusicTagHeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_head_layout, parent, false));
        } else {
            return new MusicTagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.music_tag_item_normal_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MusicTagHeadHolder) {
            if (templateInfo == null) {
                return;
            }

            final MusicTagHeadHolder musicTagHeadHolder = (MusicTagHeadHolder) holder;
            // Stored for the progress task; each new header bind replaces it.
            headHolder = musicTagHeadHolder;
            Glide.with(context).load(templateInfo.getImages()).into(musicTagHeadHolder.musicCover);
            musicTagHeadHolder.musicTitle.setText(templateInfo.getResource_name());
            musicTagHeadHolder.musicName.setText(templateInfo.getResource_author());
            musicTagHeadHolder.usedCount.setText(templateInfo.getUsed_count() + "使用");
            // The duration text comes from the shared PlayerConfig value in milliseconds, not from
            // the track loaded here.
            int duration = PlayerConfig.getInstance().getDuration();
            String formatDuration = formatDuration(duration);
            musicTagHeadHolder.duration.setText(formatDuration);

            musicTagHeadHolder.startPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while playing stops playback, restores the play icon and clears the
                    // flag. Because playing turns true only once the player is ready, a tap before
                    // that starts the track again instead.
                    if (playing) {
                        stopPlayback();
                        musicTagHeadHolder.startPlay.setImageResource(R.mipmap.music_tag_play);
                        playing = false;
                        return;
                    } else {
                        musicTagHeadHolder.startPlay.setImageResource(R.mipmap.music_tag_pause);
                    }

                    // The player is created and initialised on the first start and reused by every
                    // later start.
                    if (player == null) {
                        player = VideoPlayerFactory.getInstance().create(context);
                        player.initPlayer();
                    }
                    // Stops whatever is still playing and cancels pending progress tasks before
                    // the new source is set.
                    stopPlayback();
                    String resourceUrl = templateInfo.getResource_url();
                    // With no URL the start ends here and nothing is loaded.
                    if (resourceUrl == null) {
                        return;
                    }
                    player.setDataSource(resourceUrl, new HashMap<String, String>());
                    player.prepare();
                    player.start();
                    player.setLooping(true);

                    final SimpleExoPlayer exoPlayer = player.getExoPlayer();
                    exoPlayer.getDuration();

                    if (exoPlayer != null) {
                        if (playerListener != null) {
                            exoPlayer.removeListener(playerListener);
                        }
                        playerListener = new Player.EventListener() {
                            @Override
                            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                                // 准备就绪后记录时长并开始刷新进度
                                if (playbackState == Player.STATE_READY) {
                                    playing = true;
                                    durationMs = exoPlayer.getDuration();
                                    scheduleProgressUpdate();
                                }
                            }
                        };
                        exoPlayer.addListener(playerListener);
                    }

                }
            });
        } else if (holder instanceof MusicTagHolder) {
            final MusicTagHolder musicTagHolder = (MusicTagHolder) holder;
            // When a header takes position 0, the card at position n shows projects[n - 1].
            final int projectIndex = templateInfo == null ? position : position - 1;
            final Project project = projects.get(projectIndex);
            if (project == null) {
                return;
            }

            // Only the first cover image is shown, decoded at a third of the screen width in both
            // directions, e.g. 360 × 360 px on a 1080 px screen.
            List<Image> images = project.getCover().getImages();

            if (images != null && images.size() > 0) {
                Glide.with(context).load(images.get(0).getImage_url()).placeholder(R.mipmap.pic_loading_default).override(CommonUtils.getScreenWidth() / 3, CommonUtils.getScreenWidth() / 3).into(musicTagHolder.cover);
            }

            musicTagHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // projectIndex is fixed at bind time. On each tap the listener rereads the
                    // project at that index and passes an empty string as the image URL.
                    long createMillionTime = projects.get(projectIndex).getCreateMillionTime();
                    int stars = projects.get(projectIndex).getStars();
                    tagClickListener.onMusicTagClick(projectIndex, "", projects.get(projectIndex).getPid(), String.valueOf(stars), String.valueOf(createMillionTime));
                }
            });
        }
    }

    /**
     * Replaces the list and redraws everything; addProjects appends instead.
     */
    public void setProjects(List<Project> projects) {
        this.projects.clear();
        this.projects.addAll(projects);
        notifyDataSetChanged();
    }

    public interface MusicTagClickListener {
        void onMusicTagClick(int index, String imageUrl, String id, String stars, String createMillionTime);
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        if (player == null) {
            return;
        }
        // Pending progress tasks are cancelled first, so none of them runs against the released
        // player.
        handler.removeCallbacksAndMessages(this);
        player.pause();
        player.release();
    }

    /**
     * 播放时长格式化
     *
     * @param timeMs 毫秒数
     * @return mm:ss 或 h:mm:ss
     */
    public String formatDuration(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // A new builder and Formatter in the default locale are made per call. Example: 3725000 ms
        // gives 3725 s, split into 1 h, 2 min and 5 s, so "1:02:05". 65000 ms has no hours and
        // gives "01:05".
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 计算两数相除的结果
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 精确度
     * @return 按四舍五入保留scale位小数的商
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        // Building through Double.toString makes the BigDecimal hold the short decimal form rather
        // than the exact binary value, so rounding works on the printed digits. Example: 12345 /
        // 60000 = 0.20575, which rounds half up to 0.21. A zero divisor makes divide throw
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public void scheduleProgressUpdate() {
        if (headHolder == null) {
            return;
        }

        // Any earlier copy is removed first, so only one progress task is pending for this
        // adapter.
        handler.removeCallbacksAndMessages(this);
        // The task reschedules itself before doing its work. The loop keeps running until
        // stopPlayback or releasePlayer removes callbacks carrying this adapter as token.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                scheduleProgressUpdate();
                if (durationMs > 0) {
                    // Position over length, rounded to two places and multiplied by 100 for the
                    // seek bar, so 0.21 becomes 21.
                    double div = divide2(player.getPosition(), durationMs, 2);
                    headHolder.seekBar.setProgress((int)(div * 100));

                }
            }
        }, this, SystemClock.uptimeMillis() + 1000);
    }

    public void stopPlayback() {
        // Callbacks are cleared even when no player exists. Pause and stop run only while the
        // player says it is playing.
        handler.removeCallbacksAndMessages(this);
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            player.stop();
        }
    }
}
