/*
 * Binds a grid of tag projects from the list the caller supplies: star count, author nickname and
 * avatar, a square cover from the first image with an image-count badge, and a type marker. Covers
 * are sized to half the screen width. A tap is resolved at click time to the current project and
 * reported to the ProjectClickListener with its id, type, author uid, stars and creation time. The
 * adapter keeps the list reference it is given, so changes the caller makes to that list appear on
 * the next bind.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.imageloader.ImageRequest;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.TagViewHolder;

import java.util.List;

public class TagProjectAdapter extends RecyclerView.Adapter<TagViewHolder> {
    private List<Project> projects;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public, and also settable through setProjectClickListener; it must be set before any tap,
     * because the click handler calls it without a null check.
     */
    public ProjectClickListener projectClickListener;

    public TagProjectAdapter(Context context, List<Project> projects) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.projects = projects;
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        Project project = projects.get(position);
        if (null == project) {
            return;
        }

        holder.starCount.setText("" + project.getStars());

        if (project.getPertain() != null) {
            String nickname = project.getPertain().getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                // Nicknames longer than eight characters are cut to the first eight; an empty
                // nickname leaves the text view unchanged.
                holder.nickname.setText((nickname.length() > 8) ? nickname.substring(0, 8) : nickname);
            }

            // Fully qualified because the imported ImageLoader is a different class; the avatar
            // goes through this request builder, and covers go through the utility.
            ImageRequest request = com.talrato.illustration.common.imageloader.ImageLoader.getInstance().with(context);
            request.load(project.getPertain().getAvatar_url());
            request.placeholder(R.mipmap.user_default_avatar);
            request.into(holder.avatar);
        }

        Project.Cover coverBean = project.getCover();
        if (coverBean != null) {
            List<Image> images = coverBean.getImages();
            // Without images the cover shows the default picture and the count shows 0.
            if (images == null || images.size() == 0) {
                holder.imageGroupCount.setText("0");
                ImageLoader.loadImageWithPlaceholder(context, "", holder.cover, R.mipmap.iv_default_pic);
            } else {
            // Width and height are the same value, half the screen after 21dp of gutters; on a
            // 1080px screen at 3x density, (1080 - 63) / 2 = 508.5, which the cast makes 508.
            int width = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2px(21.0F)) / 2.0f);
            int height = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2px(21.0F)) / 2.0f);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.cover.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            holder.cover.setLayoutParams(layoutParams);
            holder.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
            holder.imageGroupCount.setText("" + images.size());

            ImageLoader.loadImageWithPlaceholder(context, images.get(0).getImage_url(), holder.cover, R.mipmap.iv_default_pic);
            }
        }


        // Type 1 shows the image-count container, type 3 shows the coverType view with a fixed
        // icon, and type 2 hides both; other types keep what the recycled holder already had.
        int type = project.getType();
        if (type == 1) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.coverType.setVisibility(View.GONE);
            holder.coverType.setImageResource(R.mipmap.image_group_type_icon);
        } else if (type == 3) {
            holder.imageContainer.setVisibility(View.GONE);
            holder.coverType.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.music_play_dy_icon1).into(holder.coverType);
        } else if (type == 2) {
            holder.coverType.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);
        }

        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, for example during a
                // removal, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Project project = projects.get(position);
                if (null == project) {
                    return;
                }
                String pid = project.getPid();
                int projectType = project.getType();
                // Stays empty when the project has no pertain data.
                String uid = "";
                if (project.getPertain() != null) {
                    uid = project.getPertain().getUid();
                }
                long createTime = project.getCreateMillionTime();
                int stars = project.getStars();
                // Stars and creation time are passed as decimal strings.
                projectClickListener.onProjectClick(position, pid, projectType, uid,String.valueOf(stars), String.valueOf(createTime));
            }
        });
    }

    public void setProjectClickListener(ProjectClickListener projectClickListener) {
        this.projectClickListener = projectClickListener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tag_item_layout, parent, false);
        return new TagViewHolder(view);
    }

    public interface ProjectClickListener {
        void onProjectClick(int position, String pid, int projectType, String uid,String stars,String timestamp);
    }
}
