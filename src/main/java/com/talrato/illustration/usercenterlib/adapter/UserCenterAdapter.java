/*
 * Drives a user profile screen in a staggered grid, where position 0 is a header built from
 * UserInfoBean and the remaining positions show either picture or video projects, depending on the
 * static selectedTab. Clicks inside the header choose the tab: they restyle the tab labels, set
 * selectedTab, tell the UserCenterListener and refresh the whole list, so the item count and view
 * types are recomputed. Callers supply data through setUserInfo and the set and append methods for
 * each project list. They must call setListener before any avatar, tab or project click, since
 * those handlers call the listener directly.
 */
package com.talrato.illustration.usercenterlib.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewActivity;
import com.bumptech.glide.Glide;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.adapter.holder.MineCenterHeaderHolder;
import com.talrato.illustration.usercenterlib.adapter.holder.UserCenterViewHolder;
import com.talrato.illustration.usercenterlib.adapter.holder.UserCenterViewVideoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the user center: a header followed by the picture or video projects.
 */

public class UserCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Project> pictureProjects;
    private List<Project> videoProjects;
    private LayoutInflater inflater;
    /**
     * Null means signed out, and bindHeader then shows the login container and zeroed counts.
     */
    private UserInfoBean userInfo;
    private UserCenterListener listener;
    /**
     * Static, so one tab choice is shared by every instance of this adapter; the tab clicks only
     * ever assign 0 for pictures and 1 for videos.
     */
    public static int selectedTab = 0;

    public UserCenterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        pictureProjects = new ArrayList<>();
        videoProjects = new ArrayList<>();
    }

    /**
     * Rebinds only the header row; project rows are left untouched.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        notifyItemChanged(0);
    }

    public void setListener(UserCenterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so when the selected list is empty the count is 1 and only
        // the header shows.
        return (selectedTab == 1 ? videoProjects : pictureProjects).size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 1 for the header, 2 for a picture project and 3 for a video project;
        // types 2 and 3 depend on selectedTab at the moment of the call.
        if (position == 0) {
            return 1;
        }
        if (selectedTab == 0) {
            return 2;
        }
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        // Each view type maps to its own layout and holder class, which onBindViewHolder later
        // tells apart with instanceof.
        if (viewType == 1) {
            itemView = inflater.inflate(R.layout.user_center_header_layout, parent, false);
            holder = new MineCenterHeaderHolder(itemView);
        } else if (viewType == 2) {
            itemView = inflater.inflate(R.layout.user_center_item_layout, parent, false);
            holder = new UserCenterViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.user_center_item_video_layout, parent, false);
            holder = new UserCenterViewVideoHolder(itemView);
        }
        return holder;
    }

    /**
     * Replaces the picture list and refreshes every row, the header included.
     */
    public void setPictureProjects(List<Project> projects) {
        pictureProjects.clear();
        pictureProjects.addAll(projects);
        notifyDataSetChanged();
    }

    public void appendPictureProjects(List<Project> projects) {
        pictureProjects.addAll(projects);
        // The start position adds 1 for the header: with 10 pictures before and 5 appended, the
        // size is 15 and the range starts at 15 - 5 + 1 = 11, covering positions 11 to 15.
        notifyItemRangeInserted(pictureProjects.size() - projects.size() + 1, projects.size());
    }

    public void setVideoProjects(List<Project> projects) {
        videoProjects.clear();
        videoProjects.addAll(projects);
        notifyDataSetChanged();
    }

    public void appendVideoProjects(List<Project> projects) {
        videoProjects.addAll(projects);
        notifyItemRangeInserted(videoProjects.size() - projects.size() + 1, projects.size());
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The header spans every column of the staggered grid
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Non-header holders get an explicit false, so each attach sets the span from the view
        // type alone rather than leaving whatever the params held.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && holder.getItemViewType() == 1) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        } else if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && holder.getItemViewType() != 1) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {

        // Binding is chosen by holder class, not by getItemViewType; a holder of any other class
        // is left unbound.
        if (viewHolder instanceof MineCenterHeaderHolder) {
            MineCenterHeaderHolder holder = (MineCenterHeaderHolder) viewHolder;
            bindHeader(holder);
            return;
        } else if (viewHolder instanceof UserCenterViewHolder) {
            // Subtracts 1 for the header at position 0, so position 3 reads pictureProjects index
            // 2.
            final int projectIndex = position - 1;
            UserCenterViewHolder holder = (UserCenterViewHolder) viewHolder;

            final Project project = pictureProjects.get(projectIndex);

            if (project == null) {
                return;
            }

            //stars
            holder.starCount.setText(project.getStars() + "");

            Project.Cover projectCover = project.getCover();

            if (projectCover != null) {
                List<Image> images = projectCover.getImages();
                // The image count and cover are written only when a first image exists; otherwise
                // the holder keeps the values from its previous bind.
                if (images != null && images.size() > 0 && images.get(0) != null) {
                    holder.imageGroupCount.setText(images.size() + "");
                    ImageLoader.loadImageWithPlaceholder(context, images.get(0).getImage_url(), holder.cover, R.mipmap.iv_default_pic);
                }
            }

            int coverType = project.getType();
            // Type 1 shows the image-count badge and hides the type icon; type 3 shows the type
            // icon, loaded through Glide, and hides the badge; any other type hides both.
            if (coverType == 1) {
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.VISIBLE);
                holder.coverType.setImageResource(R.mipmap.image_group_type_icon);
            } else if (coverType == 3) {
                holder.coverType.setVisibility(View.VISIBLE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.mipmap.music_play_dy_icon1)
                        .into(holder.coverType);
            } else {
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
            }
            int statusType = project.getStatus();
            // Status 1 hides the marker, 3 shows the reject icon, and any other value shows the
            // review icon.
            if (statusType == 1) {
                holder.status.setVisibility(View.GONE);
            } else if (statusType == 3) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setImageResource(R.mipmap.on_reject);
            } else {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setImageResource(R.mipmap.on_review);
            }
            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getAdapterPosition();
                    // projectIndex is fixed at bind time, so this check stops a click from reading
                    // past the end if the list shrank after binding.
                    if (projectIndex >= pictureProjects.size()) {
                        return;
                    }
                    String pid = pictureProjects.get(projectIndex).getPid();
                    int type = pictureProjects.get(projectIndex).getType();
                    long createTime = pictureProjects.get(projectIndex).getCreateMillionTime();
                    int stars = pictureProjects.get(projectIndex).getStars();
                    // Stars and creation time are passed as strings; if no listener was set, this
                    // call throws NullPointerException.
                    listener.onItemClick(projectIndex, pid, type, String.valueOf(stars), String.valueOf(createTime));
                }
            });
        } else if (viewHolder instanceof UserCenterViewVideoHolder) {
            // Applies the same header offset as the picture branch, but to videoProjects.
            final int projectIndex = position - 1;
            UserCenterViewVideoHolder holder = (UserCenterViewVideoHolder) viewHolder;

            final Project project = videoProjects.get(projectIndex);

            if (project == null) {
                return;
            }

            //stars
            holder.starCount.setText(project.getStars() + "");

            Project.Cover projectCover = project.getCover();
            if (projectCover != null) {
                List<Image> images = projectCover.getImages();
                // The cover width is half of the screen width less 45dp, and the height is that
                // width times a fixed ratio: on a 1080px screen where 45dp is 135px, (1080 - 135)
                // / 2 = 472.5 truncates to 472, giving a height of about 660.
                int w = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2px(45)) / 2f);
                // The cast needs the cover's layout params to be FrameLayout params; any other
                // kind throws ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.cover.getLayoutParams();
                layoutParams.height = (int) (w * 1.3988095238095237);
                layoutParams.width = w;
                holder.cover.setLayoutParams(layoutParams);

                holder.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
                // Unlike the picture branch, the count is always written here, showing 0 when the
                // cover has no image list.
                holder.imageGroupCount.setText((images == null ? 0 : images.size()) + "");
                if (images != null && images.size() > 0) {
                    ImageLoader.loadImageWithPlaceholder(context, images.get(0).getImage_url(), holder.cover, R.mipmap.iv_default_pic);
                }
            }

            int coverType = project.getType();
            if (coverType == 1) {
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.VISIBLE);
                holder.coverType.setImageResource(R.mipmap.image_group_type_icon);
            } else if (coverType == 3) {
                holder.coverType.setVisibility(View.VISIBLE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.mipmap.music_play_dy_icon1)
                        .into(holder.coverType);
            } else {
                holder.coverType.setVisibility(View.GONE);
                holder.rlImageGroupCount.setVisibility(View.GONE);
            }

            // Any status other than 1 shows the marker without setting an image, so it keeps
            // whatever image it already has.
            int statusType = project.getStatus();
            if (statusType == 1) {
                holder.status.setVisibility(View.GONE);
            } else {
                holder.status.setVisibility(View.VISIBLE);

            }
            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getAdapterPosition();
                    // As in the picture branch, a projectIndex past the current end of the list is
                    // ignored.
                    if (projectIndex >= videoProjects.size())
                        return;
                    String pid = videoProjects.get(projectIndex).getPid();
                    int type = videoProjects.get(projectIndex).getType();
                    long createTime = videoProjects.get(projectIndex).getCreateMillionTime();
                    int stars = videoProjects.get(projectIndex).getStars();
                    listener.onItemClick(projectIndex, pid, type, String.valueOf(stars), String.valueOf(createTime));
                }
            });
        } else {
            return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind; otherwise the first payload is cast to a String
        // avatar URL, which throws ClassCastException for other types, and only a header holder
        // loads it without the rest of the header being rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String avatarUrl = (String) payloads.get(0);
            if (holder instanceof MineCenterHeaderHolder) {
                MineCenterHeaderHolder viewHolder = (MineCenterHeaderHolder) holder;
                Glide.with(context).load(avatarUrl).into(viewHolder.mAvatar);
            }
        }
    }

    /**
     * One listener is shared by all header views and chooses the action by view id; the like,
     * following and fans branches need a loaded userInfo and do nothing while signed out.
     */
    private View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.user_center_setting) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USERCENTER_SETTING_CLICK");
                RouteNavigator.toSetting();
            } else if (id == R.id.user_center_like_container) {
                if (userInfo == null) {
                    return;
                }
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USERCENTER_LIKES_CLICK");
                RouteNavigator.openUserLike(userInfo.getUid());
            } else if (id == R.id.user_center_following_container) {
                if (userInfo == null) {
                    return;
                }
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USERCENTER_FOLLOWERS_CLICK");
                RouteNavigator.openFollows(userInfo.getUid(), "");
            } else if (id == R.id.user_center_fans_container) {
                if (userInfo == null) {
                    return;
                }
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USERCENTER_FANS_CLICK");
                RouteNavigator.openFans(userInfo.getUid(), "");
            } else if (id == R.id.user_center_avatar) {
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "USERCENTER_AVATAR_CLICK");
                listener.onAvatarClick();
            } else if (id == R.id.user_center_login) {
                RouteNavigator.toLogin();
            } else if (id == R.id.img_user_painter) {
                // The web page opens only when a jump URL exists; the access-token query is passed
                // along under the "cookie" extra.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getStar_jump_url())) return;
                Intent intent = new Intent(context, KalimdorWebContainerViewActivity.class);
                intent.putExtra("url", userInfo.getStar_jump_url());
                intent.putExtra("cookie", getAccessTokenQuery());
                context.startActivity(intent);
            }
        }
    };

    /**
     * Runs on every header bind, so the click listeners are set again each time and the whole
     * header is rewritten from userInfo.
     */
    private void bindHeader(final MineCenterHeaderHolder holder) {
        if (holder == null) {
            return;
        }

        holder.mSetting.setOnClickListener(headerClickListener);
        holder.likeContainer.setOnClickListener(headerClickListener);
        holder.mFollowingContainer.setOnClickListener(headerClickListener);
        holder.mFansContainer.setOnClickListener(headerClickListener);
        holder.mNotification.setOnClickListener(headerClickListener);
        holder.mAvatar.setOnClickListener(headerClickListener);
        holder.mLogin.setOnClickListener(headerClickListener);
        holder.mImgPainter.setOnClickListener(headerClickListener);


        // When signed out, the login view replaces the info block, both avatars are hidden, the
        // counts are reset and the rest of the method is skipped.
        if (userInfo == null){
            holder.mLoginContainer.setVisibility(View.VISIBLE);
            holder.mInfoContainer.setVisibility(View.GONE);
            holder.mAvatar1.setVisibility(View.GONE);
            holder.mAvatar.setVisibility(View.GONE);
            resetHeader(holder);
            return;
        } else {
            holder.mLoginContainer.setVisibility(View.GONE);
            holder.mInfoContainer.setVisibility(View.VISIBLE);
            holder.mAvatar1.setVisibility(View.VISIBLE);
            holder.mAvatar.setVisibility(View.VISIBLE);
        }

        if (context != null && userInfo != null) {
            // The painter badge shows only when there is a picture URL, and falls back to a
            // default image if loading fails.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getStar_pic_url())){
                holder.mImgPainter.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(userInfo.getStar_pic_url())
                        .error(R.mipmap.iv_default_publish)
                        .into(holder.mImgPainter);
            }else {
                holder.mImgPainter.setVisibility(View.GONE);
            }

            Glide.with(context).load(userInfo.getAvatar_url()).error(R.mipmap.usercenter_default_avatar).into(holder.mAvatar);
            String headPictureFrameUrl = userInfo.getHeadPictureFrameUrl();
            // The frame is shown or hidden on every bind, so a recycled header does not keep an
            // old frame.
            if (!TextUtils.isEmpty(headPictureFrameUrl)){
                holder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context,headPictureFrameUrl,holder.headwear);
            }else {
                holder.headwear.setVisibility(View.GONE);
            }
        }
        // A value of 1 from getUserAvatarReview shows mAvatarCheck; any other value hides it.
        if (userInfo.getUserAvatarReview() == 1) {
            holder.mAvatarCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mAvatarCheck.setVisibility(View.GONE);
        }

        // Names longer than 8 characters are cut to their first 8, and an empty or null name
        // clears the field.
        String name = userInfo.getNickname();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 8) {
                name = name.substring(0, 8);
            }
            holder.mNickname.setText(name);
        } else {
            holder.mNickname.setText("");
        }
        String desc = userInfo.getBio();
        // Only a null bio falls back to the fixed default text; an empty bio is shown as empty.
        if (desc == null) {
            desc = "\u8fd8\u6ca1\u60f3\u597d\u5982\u4f55\u4ecb\u7ecd\u81ea\u5df1";
        }
        holder.mDesc.setText(desc);

        // The flag is cleared after use, so mDesc.collapse() runs once each time AppConfig.initialized is
        // set to true.
        if (AppConfig.initialized){
            holder.mDesc.collapse();
            AppConfig.initialized = false;
        }

        holder.mFollowing.setText(String.valueOf(userInfo.getFollowing()));
        holder.mFollowers.setText(String.valueOf(userInfo.getFollowers()));
        holder.mStars.setText(String.valueOf(userInfo.getStars()));

        holder.mLikes.setText(String.valueOf(userInfo.getLikes()));
        // The label is the myworks string, two spaces and the count, so 12 projects show that
        // string followed by "  12".
        holder.mProjectCount.setText(context.getResources().getString(R.string.myworks) + "  " + String.valueOf(userInfo.getProject_count()));
        holder.mProjectTabPic.setText(String.valueOf(userInfo.getWhole_picture_count()));
        holder.mProjectTabVideo1.setText(String.valueOf(userInfo.getVideo_count()));

        // Restyles the labels for the picture tab, then sets selectedTab before
        // notifyDataSetChanged, so getItemCount and getItemViewType return picture rows on the
        // refresh.
        holder.mRelTabPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mProjectTabPic1.setTextSize(18);
                holder.mProjectTabPic1.setTextColor(Color.parseColor("#00AAFF"));
                holder.mProjectTabPic1.getPaint().setFakeBoldText(true);
                holder.mProjectTabPic.setTextSize(16);
                holder.mProjectTabPic.setTextColor(Color.parseColor("#00AAFF"));
                holder.mProjectTabVideo.setTextSize(16);
                holder.mProjectTabVideo.setTextColor(Color.parseColor("#333333"));
                holder.mProjectTabVideo.getPaint().setFakeBoldText(false);
                holder.mProjectTabVideo1.setTextSize(14);
                holder.mProjectTabVideo1.setTextColor(Color.parseColor("#999999"));
                selectedTab = 0;
                listener.onTabSelected(0);
                notifyDataSetChanged();

            }

        });

        // Mirrors the picture tab: the video labels are highlighted and selectedTab becomes 1
        // before the refresh, so project rows rebind as video holders.
        holder.mRelTabVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mProjectTabVideo.setTextSize(18);
                holder.mProjectTabVideo.setTextColor(Color.parseColor("#00AAFF"));
                holder.mProjectTabVideo.getPaint().setFakeBoldText(true);
                holder.mProjectTabVideo1.setTextSize(16);
                holder.mProjectTabVideo1.setTextColor(Color.parseColor("#00AAFF"));
                holder.mProjectTabPic1.setTextSize(16);
                holder.mProjectTabPic1.setTextColor(Color.parseColor("#333333"));
                holder.mProjectTabPic1.getPaint().setFakeBoldText(false);
                holder.mProjectTabPic.setTextSize(14);
                holder.mProjectTabPic.setTextColor(Color.parseColor("#999999"));
                selectedTab = 1;
                listener.onTabSelected(1);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Zeroes the counters and blanks the tab counts for the signed-out header, while the works
     * label keeps the myworks string with a count of 0.
     */
    private void resetHeader(MineCenterHeaderHolder holder) {
        holder.mFollowing.setText("0");
        holder.mFollowers.setText("0");
        holder.mStars.setText("0");
        holder.mLikes.setText("0");
        holder.mProjectCount.setText(context.getResources().getString(R.string.myworks) + "  0");
        holder.mProjectTabPic.setText("");
        holder.mProjectTabVideo1.setText("");
    }

    /**
     * Callbacks to the hosting screen; onItemClick receives the index within the selected project
     * list, not the adapter position.
     */
    public interface UserCenterListener {
        public void onAvatarClick();

        public void onItemClick(int position, String pid, int type, String stars, String createTime);

        public void onTabSelected(int tabIndex);
    }

    /**
     * Builds a query fragment from the stored access token; when no token is stored, the parameter
     * is still present with an empty value.
     */
    private static String getAccessTokenQuery() {
        String accessToken = PreferenceUtils.getString("access_token", null);
        if (!TextUtils.isEmpty(accessToken)) {
            return "?access_token=" + accessToken;
        } else {
            return "?access_token=";
        }
    }
}
