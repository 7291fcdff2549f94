/*
 * Shows a user's projects as cards: each card gets a star count, the first cover image at a width
 * and height computed from the screen, the owner's avatar, a nickname of at most 8 characters, and
 * a marker chosen by project type. The adapter owns its list: setProjects replaces it and redraws,
 * and appendProjects adds to the end. Clicking a cover opens the project detail through
 * RouteNavigator, passing the list and the tapped position. PicManageListener has no methods and
 * is not stored.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.UserCenterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PicManageAdapter extends RecyclerView.Adapter<UserCenterViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Project> projects;

    public interface PicManageListener{

    }

    public PicManageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        projects = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    // The listener is accepted but not kept; this adapter delivers no callbacks.
    public void setOnPicManageListener(PicManageListener listener){
    }

    @Override
    public void onBindViewHolder(final UserCenterViewHolder holder, final int position) {

        // A null project leaves the holder untouched, including its old click handler.
        final Project project = projects.get(position);
        if (project != null) {
            holder.starCount.setText(project.getStars() + "");
            Project.Cover cover = project.getCover();
            if (cover != null) {
                List<Image> images = cover.getImages();
                if (images != null && images.size() > 0) {
                    // The size depends only on the screen, not on the image. Width is half of what
                    // remains after 45dp is taken off the screen width, and height is that width
                    // times a fixed factor. For example, on a 1080px screen where dp2px(45f)
                    // returns 135, w = (1080-135)/2 = 472 (truncated from 472.5) and h =
                    // (int)(472*1.3988...) = 660.
                    int w = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2px(45f)) / 2f);
                    int h = (int)(w * 1.3988095238095237);
                    // The casts require the cover's parent to be a FrameLayout. The same
                    // LayoutParams object is resized and set back, which applies the new size.
                    ViewGroup.LayoutParams layoutParams = holder.cover.getLayoutParams();
                    ((FrameLayout.LayoutParams)layoutParams).height = h;
                    ((FrameLayout.LayoutParams)layoutParams).width = w;
                    holder.cover.setLayoutParams(layoutParams);
                    // The badge text is the number of cover images, and it is set even when the
                    // type hides the badge.
                    holder.imageGroupCount.setText(images.size() + "");
                    ImageLoader.loadHomeImage(context, images.get(0).getImage_url(), holder.cover);
                }
            }

            Project.Pertain pertain = project.getPertain();
            if (pertain != null) {
                Glide.with(context).load(pertain.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(holder.avatar);
                String nickname = pertain.getNickname();
                if (!TextUtils.isEmpty(nickname)) {
                    // Names longer than 8 characters are cut to their first 8, so a 10-character
                    // name shows 8. A null or empty name leaves the previous text in place.
                    holder.nickname.setText(nickname.length() > 8 ? nickname.substring(0, 8) : nickname);
                }
            }

            // Type 1 shows the image-count row and hides the type icon, type 3 shows the icon
            // loaded from a fixed drawable and hides the count, and every other type hides both.
            // Each branch sets both visibilities, so a recycled row does not keep the previous
            // card's state.
            int type = project.getType();
            if (type == 1) {          //组图
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.VISIBLE);
                holder.coverType.setImageResource(R.mipmap.image_group_type_icon);
            }else if (type == 3){
                holder.coverType.setVisibility(View.VISIBLE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.music_play_dy_icon1).into(holder.coverType);
            }else {
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
            }

            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The click passes the adapter's list and the position captured at bind time,
                    // so the detail page receives all projects plus the index of this one.
                    PageTransBean pageTransBean = new PageTransBean(projects, position);
                    RouteNavigator.openProjectInfo(pageTransBean);

                }
            });
        }

    }

    /**
     * The list is replaced and every card is redrawn. A null argument makes addAll throw after the
     * list has been cleared.
     */
    public void setProjects(List<Project> projects) {
        this.projects.clear();
        this.projects.addAll(projects);
        notifyDataSetChanged();
    }

    @Override
    public UserCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pic_manage_item_child_layout, parent, false);
        return new UserCenterViewHolder(view);
    }

    /**
     * New items go to the end, and notifyItemRangeInserted receives the size before growing and the added
     * count.
     */
    public void appendProjects(List<Project> tags) {
        int start = this.projects.size();
        this.projects.addAll(tags);
        // For example, with 20 held and 10 appended this reports notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(start, tags.size());
    }


}
