/*
 * Lists music templates after a fixed "no music" entry at position 0, so adapter position p shows
 * templates[p - 1]. Tapping a template reports it and plays its resource URL looping in a player
 * built by VideoPlayerFactory; tapping the same URL again leaves playback alone. Tapping "no
 * music" reports a null template and stops playback. The player, its ExoPlayer listener and
 * lastPlayedUrl are shared across clicks. Idle and ready states are passed to PlaybackListener,
 * and releaseIfPlaying is public so the host can stop playback.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.talrato.illustration.common.bean.Template;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.videolib.player.VideoPlayer;
import com.talrato.illustration.common.videolib.player.VideoPlayerFactory;
import com.talrato.illustration.publishlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Template> templates;
    /**
     * Counts down once per bind of the "no music" row: with 2, the first two binds apply the
     * raised card style and the drawable, then at 0 binding skips them. A view that already has
     * the style keeps its elevation and translation.
     */
    private int noMusicAnimCount = 2;
    /**
     * URL of the template last started, or null after "no music"; a repeat tap on that URL skips
     * restarting.
     */
    private String lastPlayedUrl;

    /**
     * Created lazily on the first template tap and set to null only when releaseIfPlaying finds it
     * playing.
     */
    private VideoPlayer videoPlayer;
    /**
     * Kept so the previous listener can be removed before a new one is added, leaving one adapter
     * listener on the player.
     */
    private Player.EventListener exoListener;

    private OnMusicItemClickListener itemClickListener;
    private PlaybackListener playbackListener;

    public MusicBottomAdapter(Context context) {
        this.context = context;
        templates = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One more than the template count for the "no music" entry, so an empty template list
        // still shows one row.
        return templates.size() + 1;
    }

    public void setItemClickListener(OnMusicItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setTemplates(List<Template> templates) {
        this.templates.clear();
        this.templates.addAll(templates);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the "no music" row and type 2 a template row; onCreateViewHolder picks the
        // holder from these values.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MusicBottomNoHolder(LayoutInflater.from(context).inflate(R.layout.nomusic_item_bottom_layout
                    , parent, false));
        } else if (viewType == 2) {
            return new MusicBottomImageHolder(LayoutInflater.from(context).inflate(R.layout.music_item_bottom_image_layout
                    , parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MusicBottomNoHolder) {
            final MusicBottomNoHolder noMusicHolder = (MusicBottomNoHolder) holder;
            // “不使用音乐”item加入动画
            if (noMusicAnimCount > 0) {
                noMusicHolder.noMusicContainer.setCardElevation(5.0f);
                noMusicHolder.noMusicContainer.animate().translationY(-25).start();
                noMusicHolder.noMusicContainerLL.setBackgroundResource(R.drawable.publish_music_tag_bottom_bg);
                noMusicAnimCount--;
            }
            noMusicHolder.noMusicContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than captured at bind; for this row it is 0.
                    int position = noMusicHolder.getLayoutPosition();
                    // itemClickListener is called without a null check, so it must be set first; a
                    // null template means no music.
                    itemClickListener.onItemClick(position, noMusicHolder.noMusicContainer, null);
                    // Stops the track only if it is playing. Clearing lastPlayedUrl makes the next
                    // tap on any template start playback again.
                    releaseIfPlaying();
                    lastPlayedUrl = null;
                }
            });
        } else if (holder instanceof MusicBottomImageHolder) {
            final MusicBottomImageHolder imageHolder = (MusicBottomImageHolder) holder;
            // Example: position 3 binds templates[2].
            Template template = templates.get(position - 1);
            String resourceName = template.getResource_name();
            imageHolder.name.setText(resourceName);
            imageHolder.author.setText(template.getResource_author());
            // The value is placed after "00:", so a time of 30 shows as 00:30.
            imageHolder.time.setText( "00:" + template.getTime());
            Glide.with(context).load(template.getImages()).into(imageHolder.cover);
            imageHolder.bottomContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = imageHolder.getLayoutPosition();
                    // itemClickListener is called without a null check and gets the template at
                    // the same position minus one used when binding.
                    itemClickListener.onItemClick(position, imageHolder.bottomContainer, templates.get(position - 1));
                    String current = templates.get(position - 1).getResource_url();

                    // On the same URL the player is left as is, and the assignment keeps the same
                    // value. Otherwise the old track stops and the new one loads.
                    if (!TextUtils.isEmpty(lastPlayedUrl) && lastPlayedUrl.equals(current)) {
                        lastPlayedUrl = current;

                    } else {
                        // A player that exists but is not playing is not released here, so the
                        // code below reuses it with the new source.
                        releaseIfPlaying();
                        // The player is created and initialised when there is none, then reused
                        // for later tracks until it is released.
                        if (videoPlayer == null) {
                            videoPlayer = VideoPlayerFactory.getInstance().create(context);
                            videoPlayer.initPlayer();
                        }
                        // No extra request headers. Source, prepare, start and looping are set in
                        // this order on the same player.
                        videoPlayer.setDataSource(current, new HashMap<String, String>());
                        videoPlayer.prepare();
                        videoPlayer.start();
                        videoPlayer.setLooping(true);
                        // If getExoPlayer returns null, this track gets no state callbacks.
                        SimpleExoPlayer exoPlayer = videoPlayer.getExoPlayer();
                        if (exoPlayer != null) {
                            // Every callback except the playback-state one is passed on to the
                            // listener's default, unchanged.
                            if (exoListener != null) {
                                exoPlayer.removeListener(exoListener);
                            }
                            // Each override except onPlayerStateChanged calls the interface's
                            // default method, so it adds no behaviour.
                            exoListener = new Player.EventListener() {

                                @Override
                                public void onSeekProcessed() {
                                    Player.EventListener.super.onSeekProcessed();
                                }

                                @Override
                                public void onPlaybackSuppressionReasonChanged(int i) {
                                    Player.EventListener.super.onPlaybackSuppressionReasonChanged(i);
                                }

                                @Override
                                public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                                    Player.EventListener.super.onPlaybackParametersChanged(parameters);
                                }

                                @Override
                                public void onTimelineChanged(Timeline timeline, int reason) {
                                    Player.EventListener.super.onTimelineChanged(timeline, reason);
                                }

                                @Override
                                public void onTracksChanged(TrackGroupArray trackGroupArray, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelection) {
                                    Player.EventListener.super.onTracksChanged(trackGroupArray, trackSelection);
                                }

                                @Override
                                public void onPlayerError(ExoPlaybackException e) {
                                    Player.EventListener.super.onPlayerError(e);
                                }

                                @Override
                                public void onLoadingChanged(boolean z) {
                                    Player.EventListener.super.onLoadingChanged(z);
                                }

                                @Override
                                @Deprecated
                                public void onTimelineChanged(Timeline timeline, Object obj, int reason) {
                                    Player.EventListener.super.onTimelineChanged(timeline, obj, reason);
                                }

                                @Override
                                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                                    // playbackListener is called without a null check, so it must
                                    // be set before the first template tap. Buffering is ignored,
                                    // and STATE_ENDED has no case.
                                    switch (playbackState) {
                                        case Player.STATE_IDLE:
                                            playbackListener.onPlaybackIdle();
                                            break;
                                        case Player.STATE_BUFFERING:
                                            break;
                                        case Player.STATE_READY:
                                            playbackListener.onPlaybackReady();
                                            break;
                                    }
                                }

                                @Override
                                public void onRepeatModeChanged(int i) {
                                    Player.EventListener.super.onRepeatModeChanged(i);
                                }

                                @Override
                                public void onIsPlayingChanged(boolean z) {
                                    Player.EventListener.super.onIsPlayingChanged(z);
                                }

                                @Override
                                public void onPositionDiscontinuity(int i) {
                                    Player.EventListener.super.onPositionDiscontinuity(i);
                                }

                                @Override
                                public void onShuffleModeEnabledChanged(boolean b) {
                                    Player.EventListener.super.onShuffleModeEnabledChanged(b);
                                }
                            };
                            exoPlayer.addListener(exoListener);
                        }
                        // Recorded after starting so the next tap can detect a repeat.
                        lastPlayedUrl = current;
                    }
                }
            });
        }
    }

    /**
     * A player is released and dropped only while playing. A paused or buffering player stays in
     * videoPlayer and is reused by the next template tap.
     */
    public void releaseIfPlaying() {
        if (videoPlayer == null) {
            return;
        }
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    public interface OnMusicItemClickListener {

        /**
         * template is null for the "no music" entry at position 0.
         */
        void onItemClick(int position, View view, Template template);
    }

    /**
     * onPlaybackReady maps to Player.STATE_READY and onPlaybackIdle to Player.STATE_IDLE.
     */
    public interface PlaybackListener {

        void onPlaybackReady();
        void onPlaybackIdle();
    }
}
