/*
 * Shows the user's uploaded projects as square cover cards, one per Project. Each card has a star
 * count, the author's avatar and nickname, a type badge and a review-status badge. setProjects
 * replaces the list and appendProjects adds a page at the end. Tapping a cover opens the project
 * detail screen, passing the whole current list and the tapped index.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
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

public class ProjectAdapter extends RecyclerView.Adapter<UserCenterViewHolder> {

    private Context context;
    /**
     * Backing list; on a cover tap it is passed whole to the detail screen together with the
     * index.
     */
    private List<Project> projects;
    private LayoutInflater inflater;


    public ProjectAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        projects = new ArrayList<>();
    }

    public interface ProjectListener{
    }

    public void setProjectListener(ProjectListener projectListener) {
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public void onBindViewHolder(final UserCenterViewHolder holder, final int position) {

        Project project = projects.get(position);
        if(project != null){
            // Concatenating with an empty string passes text. TextView.setText(int) would instead
            // treat the number as a string resource ID.
            holder.starCount.setText(""+project.getStars());
            Project.Cover cover = project.getCover();
            if(cover != null){
                List<Image> images = cover.getImages();
                if(images != null&&images.size()>0){
                    // Two cards share the screen width after 45dp of spacing. On a 1080-px screen
                    // at density 3, (1080 - 135) / 2 gives a 472-px square.
                    int width = (CommonUtils.getScreenWidth()-CommonUtils.dp2px(45))/2;
                    //设置封面图的宽高
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.cover.getLayoutParams();
                    layoutParams.height = width;
                    layoutParams.width = width;
                    holder.cover.setLayoutParams(layoutParams);
                    // The count is turned into text for the same reason as the star count, so it
                    // is not read as a resource ID.
                    holder.imageGroupCount.setText(""+images.size());
                    ImageLoader.loadHomeImage(context,images.get(0).getImage_url(),holder.cover);
                }
            }
            Project.Pertain pertain = project.getPertain();
            if(pertain != null){
                Glide.with(context)
                        .load(pertain.getAvatar_url())
                        .placeholder(R.mipmap.user_default_avatar)
                        .into(holder.avatar);
                String nickname = pertain.getNickname();
                if(!TextUtils.isEmpty(nickname)){
                    // Nicknames longer than 8 characters are cut to their first 8.
                    holder.nickname.setText(nickname.length()>8?nickname.substring(0,8):nickname);
                }else{
                    holder.nickname.setText("");
                }
            }
            int projectType = project.getType();
            // Type 1 shows the image-count badge, and type 3 shows an icon in the type slot loaded
            // through Glide. Every other type hides both.
            if(projectType == 1){
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.VISIBLE);
                holder.coverType.setImageResource(R.mipmap.image_group_type_icon);
            }else if(projectType == 3){
                holder.coverType.setVisibility(View.VISIBLE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.music_play_dy_icon1).into(holder.coverType);
            }else{
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
            }

            int status = project.getStatus();
            // Status 1 shows no badge and 3 shows the on_reject image; any other value shows
            // on_review.
            if(status == 1){
                holder.status.setVisibility(View.GONE);
            }else if(status == 3){
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setImageResource(R.mipmap.on_reject);
            }else{
                //审核中
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setImageResource(R.mipmap.on_review);
            }

            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index passed is the position captured when this row was bound.
                    RouteNavigator.openProjectInfo(new PageTransBean(projects,position));
                }
            });
        }
    }

    public void setProjects(List<Project> items){
        projects.clear();
        projects.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pic_manage_item_child_layout,parent,false);
        UserCenterViewHolder viewHolder = new UserCenterViewHolder(view);


        return viewHolder;
    }

    public void appendProjects(List<Project> projectList){
        // Recording the size before addAll gives the first new index. With 12 existing and 6
        // appended, rows 12 through 17 are announced.
        int start = projects.size();
        projects.addAll(projectList);
        notifyItemRangeInserted(start,projectList.size());
    }
}
