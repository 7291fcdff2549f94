/*
 * Shows project cards whose cover is half the screen wide and as tall as the first image's
 * height-to-width ratio makes it, alongside stars, avatar, a truncated nickname and a type marker.
 * The adapter keeps its own list, which setProjects replaces with a full redraw and appendProjects
 * extends at the end. A cover click does not navigate by itself. It hands the index, pid, type,
 * star count and creation time to the OnCoverClickListener, which must be set through
 * setOnCoverClickListener before the first click.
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
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.UserCenterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserCenterAdapter2 extends RecyclerView.Adapter<UserCenterViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Project> projects;
    private OnCoverClickListener listener;

    public UserCenterAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        projects = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public void setOnCoverClickListener(OnCoverClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final UserCenterViewHolder holder, final int position) {

        final Project project = projects.get(position);
        if (project != null) {

            // Set to visible on each bind of a non-null project, so a recycled row always shows
            // the user area.
            holder.userContainer.setVisibility(View.VISIBLE);

            holder.starCount.setText(project.getStars() + "");
            Project.Cover cover = project.getCover();
            if (cover != null) {
                List<Image> images = cover.getImages();
                if (images != null && images.size() > 0) {

                    Image image = images.get(0);
                    float height = image.getHeight();
                    float width = image.getWidth();

                    // If either dimension is zero or negative, both fall back to 1, which gives a
                    // square cover.
                    if (height <= 0 || width <= 0) {
                        height = 1f;
                        width = 1f;
                    }
                    // For example, on a 1080px screen w = 540, and an image 800 wide and 1200 tall
                    // gives h = 540*1.5 = 810.
                    int w = (int) (CommonUtils.getScreenWidth() / 2f);
                    int h = (int) (w * (height / width));
                    // A very flat image can truncate to zero: with height 1 and width 1000,
                    // 540*0.001 = 0.54 becomes 0, so h falls back to w and the cover is square.
                    if (h <= 0) {
                        h = w;
                    }
                    ViewGroup.LayoutParams layoutParams = holder.cover.getLayoutParams();
                    ((FrameLayout.LayoutParams) layoutParams).height = h;
                    ((FrameLayout.LayoutParams) layoutParams).width = w;
                    holder.cover.setLayoutParams(layoutParams);
                    holder.imageGroupCount.setText(images.size() + "");
                    // The same drawable is used while loading and on failure, so a broken URL
                    // still leaves a filled cover.
                    Glide.with(context).load(images.get(0).getImage_url())
                            .placeholder(R.mipmap.iv_default_home)
                            .error(R.mipmap.iv_default_home)
                            .into(holder.cover);

                }
            }

            Project.Pertain pertain = project.getPertain();
            if (pertain != null) {
                Glide.with(context).load(pertain.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(holder.avatar);
                String nickname = pertain.getNickname();
                if (!TextUtils.isEmpty(nickname)) {
                    holder.nickname.setText(nickname.length() > 8 ? nickname.substring(0, 8) : nickname);
                }
            }

            int type = project.getType();
            // Type 1 shows the image-count row, type 3 shows the icon loaded through Glide, and
            // every other type hides both. Each branch sets both visibilities, so a recycled card
            // is reset.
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

                    // index is the current adapter position, while the project fields are read
                    // from the position captured at bind time. The two agree as long as items have
                    // not moved without a rebind.
                    int index = holder.getAdapterPosition();
                    String pid =  projects.get(position).getPid();
                    int type = projects.get(position).getType();
                    long createTime =  projects.get(position).getCreateMillionTime();
                    int star =  projects.get(position).getStars();
                    // Stars and creation time are sent as decimal strings. The listener is called
                    // without a null check, so it has to be set first.
                    listener.onCoverClick(index, pid, type, String.valueOf(star),
                            String.valueOf(createTime));

                }
            });
        }

    }

    public void setProjects(List<Project> projects) {
        this.projects.clear();
        this.projects.addAll(projects);
        notifyDataSetChanged();
    }

    @Override
    public UserCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_center_item_child_layout, parent, false);
        return new UserCenterViewHolder(view);
    }

    /**
     * New items go to the end, and the list grows before the insert is reported from the old size
     * with the added count.
     */
    public void appendProjects(List<Project> tags) {
        this.projects.addAll(tags);
        // The list has already grown here, so size minus the added count equals the old size. For
        // example, 20 held and 10 appended gives 30 - 10 = 20, and the adapter reports an insert
        // of 10 at position 20.
        notifyItemRangeInserted(this.projects.size() - tags.size(), tags.size());
    }

    /**
     * Receives the data of the tapped cover. Its index comes from the current adapter position,
     * and the other values come from the bound project.
     */
    public interface OnCoverClickListener{
        void onCoverClick(int index, String pid, int type, String star, String createTime);
    }
}
