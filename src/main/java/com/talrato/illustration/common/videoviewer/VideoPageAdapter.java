/*
 * Feeds a RecyclerView with one full-page item per Project, filling a VideoPageHolder with counts,
 * star state, cover, title, music name, author, avatar frame and tags. onBindViewHolder also asks
 * ProxyCacheManager to preload the project's video URL and records that URL on the holder.
 * onViewDetachedFromWindow reads the URL back to cancel the preload, so a holder must be bound
 * before its detach can cancel anything. Data enters through setProjects, which replaces the list,
 * or addProjects, which appends. currentHolder points at the most recently bound holder, and
 * startRotateAnimation does nothing until a bind has happened.
 */
package com.talrato.illustration.common.videoviewer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.media.cache.ProxyCacheManager;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.view.FlowGroupView;

import java.util.ArrayList;
import java.util.List;

public class VideoPageAdapter extends RecyclerView.Adapter<VideoPageAdapter.VideoPageHolder> {
    /**
     * Backing list owned by the adapter. The setters copy the elements in with addAll, so later
     * changes to a caller's list do not reach here.
     */
    private List<Project> projects;

    /**
     * The last holder passed to onBindViewHolder. Within a bind it is the same object as holder.
     */
    private VideoPageHolder currentHolder;

    private static Handler mainWorker = new Handler();

    /**
     * Used for inflation and Glide loads, and held for the adapter's lifetime.
     */
    private Context context;

    public static class VideoPageHolder extends RecyclerView.ViewHolder {
        public ImageView headwear;

        public ImageView cover;

        public TextView title;

        public TextView musicName;

        public TextView shareCount;

        public ImageView star;

        public ImageView playing;

        public SeekBar progress;

        public CircleImageView avatar;

        public ImageView notice;

        public TextView tagAuthor;

        public TextView tagType;

        public FlowGroupView tagTypeAll;

        public TextView starCount;

        public TextView commentCount;

        public ImageView playIcon;

        public LinearLayout shareView;

        /**
         * Set at the end of every bind. The preload to cancel is found from preloadUrl, not from
         * this.
         */
        public int position;

        /**
         * Video URL preloaded by the last bind, or null if that project had no video details.
         */
        public String preloadUrl;
        public VideoPageHolder(View itemView) {
            super(itemView);
            // Fills every public view field from itemView, and throws if the layout lacks any
            // required id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only a star status of exactly 1 counts as starred. Values of 0, 2 or below zero do not.
     */
    private boolean isStarred(int star) {
        if (star == 1) {
            return true;
        }
        return false;
    }
    public VideoPageAdapter(Context context) {
        this.context = context;
        projects = new ArrayList<>();
    }
    /**
     * Tapping the view opens the tag page for tid through RouteNavigator. tid is captured per
     * listener, so each tag view keeps its own id.
     */
    private void bindClickAction(TextView textView, String tid) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openTag(tid);
            }
        });
    }

    private void addTagView(String item, String tid, FlowGroupView mFlowGroupView, Context context) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A right margin of 10 and a bottom margin of 7 pixels space the tags inside the flow
        // layout.
        lp.setMargins(0, 0, 10, 7);
        textView.setLayoutParams(lp);
        // Names longer than 20 characters are cut to their first 20. For example, a 25-character
        // name shows as # plus 20 characters. item must not be null.
        if(item.length() > 20) {
            item = item.substring(0, 20);
        }
        textView.setText("#"+item);
        textView.setPadding(0, 0, 0, 0);
        // The value 12 is in scaled pixels, the unit setTextSize(float) uses.
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#C9C9C9"));   //#C9C9C9

        bindClickAction(textView, tid);
        mFlowGroupView.addView(textView);
    }

    public void setSelectedVideoId(long videoId) {

    }

    /**
     * Starts an endless two-second linear spin. The 0.5f RELATIVE_TO_SELF values put the pivot at
     * half the width and half the height of imageView.
     */
    public void startRotateAnimation(ImageView imageView) {
        if (currentHolder == null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(2000);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(animation);
    }

    public void setSelectedView(TextView textView) {
        // Null is ignored. Otherwise the view enters the selected state, which selector drawables
        // or colour lists can react to.
        if (textView == null) {
            return;
        }
        textView.setSelected(true);
    }

    /**
     * Uses the preload key saved by the last bind, so later changes to the list don't affect it.
     */
    @Override
    public void onViewDetachedFromWindow(VideoPageHolder holder) {
        super.onViewDetachedFromWindow(holder);
        String videoUrl = holder.preloadUrl;
        if (videoUrl != null) {
            // A holder bound to a project without video details has a null preloadUrl, so nothing
            // is removed for it.
            ProxyCacheManager.getInstance(holder.itemView.getContext()).removePreloadTask(videoUrl);
        }
    }

    @Override
    public void onBindViewHolder(VideoPageHolder holder, int position) {
        currentHolder = holder;
        // position must lie between 0 and getItemCount() - 1, or projects.get throws.
        Project project = projects.get(position);

        // Visibility is set in both branches so a recycled holder does not keep the value from its
        // previous project.
        if(AppConfigManager.isShareEnabled()){
            holder.shareView.setVisibility(View.VISIBLE);
        } else {
            holder.shareView.setVisibility(View.GONE);
        }

        int comment = project.getComments();
        // Concatenating with an empty string turns the int into text. Passing the int to setText
        // would be read as a string resource id.
        holder.commentCount.setText("" + comment);

        int starCount = project.getStars();
        holder.starCount.setText("" + starCount);

        if(isStarred(project.getStarStatus())){
            holder.star.setImageResource(R.mipmap.video_like_border_select_icon);
        }else{
            holder.star.setImageResource(R.mipmap.video_like_border_icon);
        }

        int share = project.getShares();
        holder.shareCount.setText("" + share);

        //判断实例获取到videoDetail
        Project.Video videoDetail = project.getVideo();
        if (videoDetail != null) {
            //得到视频大图url
            Glide.with(this.context).load(videoDetail.getCover_url()).into(holder.cover);
        }

        if (videoDetail != null) {
            //得到视频标题
            String videoTitle = videoDetail.getName();
            holder.title.setText(videoTitle);
            // Registers a preload of this video URL with the item position. The same URL is stored
            // in preloadUrl at the end of the bind.
            ProxyCacheManager.getInstance(holder.itemView.getContext()).addPreloadTask(videoDetail.getVideo_url(), position);
        }

        //判断实例获取到videoTemplate
        Project.Template videoTemplate = project.getTemplate();
        if (videoTemplate != null) {
            //得到视频音乐名
            String videoMusicName = videoTemplate.getResource_name();
            // The label is joined to the resource name. A null name shows as the text null.
            holder.musicName.setText("卡点神曲 " + videoMusicName);
        }

        // Cleared first so a recycled holder does not keep the previous author when this project
        // has no pertain data or no nickname.
        holder.tagAuthor.setText("");
        Project.Pertain videoUser = project.getPertain();
        if (videoUser != null) {

            // The default avatar image shows until the loaded image replaces it.
            Glide.with(this.context).load(videoUser.getAvatar_url())
                    .placeholder(R.mipmap.user_default_avatar)
                    .into(holder.avatar);

            //处理头像框
            final String headWearUrl = videoUser.getHeadPictureFrameUrl();
            // A null or empty frame URL hides the frame view. Otherwise the frame view is shown
            // and loaded through ImageLoader.
            if (!TextUtils.isEmpty(headWearUrl)) {
                currentHolder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context, headWearUrl, currentHolder.headwear);
            } else {
                currentHolder.headwear.setVisibility(View.GONE);
            }
            //得到视频用户
            String userName = videoUser.getNickname();
            if (!TextUtils.isEmpty(userName)) {
                String seg_name;
                // Nicknames longer than 8 characters are cut to 8. A 10-character name shows as @
                // followed by its first 8 characters.
                if (userName.length() > 8) {
                    seg_name = userName.substring(0, 8);
                } else {
                    seg_name = userName;
                }
                holder.tagAuthor.setText("@ " + seg_name);
            }
        }
        List<Tag> tags = project.getTags();
        // 清除复用视图中的旧标签
        if (null != currentHolder.tagTypeAll) {
            currentHolder.tagTypeAll.removeAllViews();
        }
        if (tags != null) {
            // Adds one tag view per entry, in list order, each with its own tid.
            for (int i = 0; i < tags.size(); i++) {
                addTagView(tags.get(i).getName(), tags.get(i).getTid(), currentHolder.tagTypeAll, context);
            }
        }

        // tagType shows only the first tag's name, prefixed with # and not cut to 20 characters. A
        // null or empty list hides it.
        if (tags != null && tags.size() > 0) {
            holder.tagType.setVisibility(View.VISIBLE);
            holder.tagType.setText("#" + tags.get(0).getName());
        } else {
            holder.tagType.setVisibility(View.GONE);
        }

        // Holds this bind's position and the preload key it used.
        holder.position = position;
        // This must equal the URL given to addPreloadTask above, because onViewDetachedFromWindow
        // removes the task by this key.
        holder.preloadUrl = videoDetail != null ? videoDetail.getVideo_url() : null;
    }

    public void setProjects(List<Project> data) {
        // data must not be null. Every item is rebound after notifyDataSetChanged.
        projects.clear();
        projects.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public VideoPageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself. viewGroup is passed
        // only so the layout params are built for it.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.video_item_layout, viewGroup, false);
        VideoPageHolder holder = new VideoPageHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    /**
     * Appends to the end. Size is read before addAll, so with 10 items and 5 added the arguments
     * are 10 and 5.
     */
    public void addProjects(List<Project> data) {
        int start = projects.size();
        projects.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
