/*
 * Feeds a RecyclerView that shows one user's profile: a header row built from a UserInfoBean,
 * followed by project cells taken from either the picture list or the video list. The static
 * AppConfig.userCenterTab decides which list supplies the rows and which view type they use, so
 * the tab clicks in the header rewrite that value and rebuild the whole list. Host code fills the
 * adapter through setUserInfo, the set and add methods for each list, and setListener. Header and
 * cell clicks either navigate directly through RouteNavigator or call back into the
 * UserCenterListener, and most header actions send a logged-out user to the login screen first.
 */
package com.talrato.illustration.common.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.adapter.holder.VideoCenterHeaderHolder;
import com.talrato.illustration.common.adapter.holder.VideoUserCenterViewHolder;
import com.talrato.illustration.common.adapter.holder.VideoUserCenterViewVideoHolder;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a user's profile page: row 0 is the header with profile info and the picture/video
 * tabs, and the rows after it come from whichever list the tab in AppConfig.userCenterTab selects (0
 * pictures, 1 videos).
 */
public class UserCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Profile being shown; it is null until setUserInfo is called, and while it is null the header
     * keeps its layout defaults and every header click except back does nothing past the login
     * check.
     */
    private UserInfoBean userInfo;
    /**
     * Picture projects, shown as rows 1..n while the tab is 0, since row 0 is the header; created
     * once in the constructor and afterwards only cleared and refilled.
     */
    private List<Project> picProjects;
    /**
     * Video projects, shown as rows 1..n while the tab is 1; like picProjects it is created once
     * and then only cleared and refilled, so click handlers that read it by index see the current
     * contents.
     */
    private List<Project> videoProjects;
    private LayoutInflater inflater;
    /**
     * Context from the constructor, used for Glide, ImageLoader and string resources.
     */
    private Context context;
    /**
     * Receives back, tab, follow, unfollow, more and project clicks; the handlers call it without
     * a null check, so setListener must run before the header or any cell can be tapped.
     */
    private UserCenterListener listener;

    /**
     * One listener shared by every clickable header view, telling them apart by view id. Likes
     * open without login, while following, fans, chat, follow and more first require login and
     * then a loaded userInfo.
     */
    private View.OnClickListener clickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // resource ids are not constant in a library module, so no switch here
            int id = v.getId();
            if (id == R.id.video_user_center_like_container) {
                if (userInfo == null) return;
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "AUTHOR_LIKES_CLICK");
                RouteNavigator.openUserLike(userInfo.getUid());

            } else if (id == R.id.video_user_following_container) {

                // A logged-out user goes to login even while userInfo is still null; the userInfo
                // check only runs once login has passed.
                if (!UserManager.isLoggedIn()){
                    RouteNavigator.toLogin();
                }else {
                    if (userInfo == null) return;
                    RouteNavigator.openFollows(userInfo.getUid(), "");
                }

            } else if (id == R.id.video_user_fans_container) {

                if (!UserManager.isLoggedIn()){
                    RouteNavigator.toLogin();
                }else {
                    if (userInfo == null) return;
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "AUTHOR_FANS_CLICK");
                    RouteNavigator.openFans(userInfo.getUid(), "");
                }

            } else if (id == R.id.video_user_center_chat) {
                // Chat checks run in order: login, loaded userInfo, the blacklist flag, then a
                // non-empty hx name. The first failing check stops the click, with a toast for the
                // blacklist and empty-name cases and the login screen for a logged-out user.
                if (UserManager.isLoggedIn()){
                    if (userInfo == null) return;
                    String hxName = userInfo.getHx_username();
                    String nickName = userInfo.getNickname();
                    String avatar = userInfo.getAvatar_url();
                    String headPictureFrameUrl = userInfo.getHeadPictureFrameUrl();

                    if (userInfo.isBlackUser()) {
                        CommonUtils.showToast("由于对方设置，不能与该用户私信", false);
                        return;
                    }

                    if (!TextUtils.isEmpty(hxName)){
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "COMMON_LAUNCH_CHAT");
                        // The hx name is lowercased before it is handed to openChat.
                        RouteNavigator.openChat(hxName.toLowerCase(), nickName, avatar, headPictureFrameUrl);
                    }else {
                        CommonUtils.showToast("对方禁止了私信，请在作品中留下评论", false);
                    }
                    return;
                }
                RouteNavigator.toLogin();
            } else if (id == R.id.video_user_center_back) {
                // Back needs neither login nor userInfo.
                listener.onBackClick();
            } else if (id == R.id.video_user_center_follow) {

                if (!UserManager.isLoggedIn()){
                    RouteNavigator.toLogin();
                } else {
                    if (userInfo == null) return;
                    // Status 0 leads to a follow request and 1 or 2 to an unfollow; any other
                    // value does nothing. The stored status is not changed here, so the button
                    // keeps its look until the header is bound again with a new status.
                    int followStatus = userInfo.getFollow_status();
                    switch (followStatus) {
                        case 0:
                            String uid = userInfo.getUid();
                            listener.onFollowClick(uid);
                            AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_FOLLOW", "source", "个人主页");
                            break;
                        case 1:
                        case 2:
                            String userId = userInfo.getUid();
                            listener.onUnfollowClick(userId);
                            AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_UNFOLLOW", "source", "个人主页");
                            break;
                    }
                }

            } else if (id == R.id.video_user_center_more) {

                if (!UserManager.isLoggedIn()){
                    RouteNavigator.toLogin();
                }else {
                    if (userInfo == null) return;
                    listener.onMoreClick(userInfo.getUid());
                }
            }
        }
    } ;

    /**
     * Both lists start empty, so before any data arrives getItemCount returns 1 and only the
     * header shows.
     */
    public UserCenterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        picProjects = new ArrayList<>();
        videoProjects = new ArrayList<>();
    }

    /**
     * Fills the header from userInfo and rewires its click listeners; it runs for row 0 on every
     * bind, including the full rebind after each tab switch.
     */
    private void bindHeader(VideoCenterHeaderHolder holder) {
        if (userInfo == null) return;


        // Without a context the avatar and frame images are skipped, but the text fields below are
        // still filled.
        if (context != null) {
            String avatarUrl = userInfo.getAvatar_url();
            Glide.with(context)
                    .load(avatarUrl)
                    .placeholder(R.mipmap.usercenter_default_avatar)
                    .into(holder.mAvatar);

            // The frame shows only for a non-empty URL. Setting GONE explicitly matters because
            // rebinding the same header view for a user without a frame must hide a frame shown
            // before.
            String headwearUrl = userInfo.getHeadPictureFrameUrl();
            if(!TextUtils.isEmpty(headwearUrl)) {
                holder.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(context, headwearUrl, holder.headwear);
            }else{
                holder.headwear.setVisibility(View.GONE);
            }

        }

        String nickname = userInfo.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            // Nicknames are cut to their first 7 characters, so "abcdefghij" shows as "abcdefg"; a
            // null or empty nickname leaves the previous text in place.
            holder.mNickname.setText(nickname.length() > 7 ? nickname.substring(0, 7) : nickname);
        }

        String bio = userInfo.getBio();
        // Only null gets the placeholder text; an empty string is shown as empty.
        if (bio == null) {
            bio = "还没有想好如何介绍自己";
        }
        holder.mDesc.setText(bio);

        holder.mFollowing.setText(String.valueOf(userInfo.getFollowing()));
        holder.mFollowers.setText(String.valueOf(userInfo.getFollowers()));
        holder.mStars.setText(String.valueOf(userInfo.getStars()));
        holder.mLikes.setText(String.valueOf(userInfo.getLikes()));

        // mProjectTabPic and mProjectTabVideo1 hold the counts, while mProjectTabPic1 and
        // mProjectTabVideo hold the tab labels styled below.
        holder.mProjectTabPic.setText(String.valueOf(userInfo.getPicture_count()));
        holder.mProjectTabVideo1.setText(String.valueOf(userInfo.getVideo_count()));


        // The logged-in user's info decides whether this is the viewer's own profile, which picks
        // the works label here and hides follow, chat and more below.
        UserInfoBean myUserInfo = UserManager.getInstance().getUserInfo();

        if (myUserInfo != null && myUserInfo.getUid()!=null && myUserInfo.getUid().equals(userInfo.getUid())) {
            holder.mProjectCount.setText(context.getResources().getString(R.string.myworks) + "  " + String.valueOf(userInfo.getProject_count()));
        } else {
            holder.mProjectCount.setText(context.getResources().getString(R.string.hisworks) + "  " + String.valueOf(userInfo.getProject_count()));
        }

        // Besides styling the button, this writes the status back into userInfo.
        updateFollowState(holder, userInfo.getFollow_status());

        // Chat visibility comes from config first. For the viewer's own profile the block below
        // then hides it, while for another user's profile that block leaves this choice in place.
        if (AppConfigManager.isChatEnabled()) {
            holder.mChat.setVisibility(View.VISIBLE);
        } else {
            holder.mChat.setVisibility(View.INVISIBLE);
        }

        // With no stored user info, follow and more keep whatever visibility they already had.
        if (myUserInfo != null) {
            if (myUserInfo.getUid().equals(userInfo.getUid())){
                holder.mFollow.setVisibility(View.GONE);//如果是自己，隐藏关注按钮
                holder.mChat.setVisibility(View.GONE);//如果是自己，隐藏聊天按钮
                holder.mMore.setVisibility(View.GONE);
            }else{
                holder.mFollow.setVisibility(View.VISIBLE);//如果不是自己，显示关注按钮
                holder.mMore.setVisibility(View.VISIBLE);
            }

        }

        // Listeners are set again on every bind, so a recycled header always points at the shared
        // clickListener.
        holder.likeContainer.setOnClickListener(clickListener);
        holder.mFollowingContainer.setOnClickListener(clickListener);
        holder.mFansContainer.setOnClickListener(clickListener);
        holder.mChat.setOnClickListener(clickListener);
        holder.mBack.setOnClickListener(clickListener);
        holder.mFollow.setOnClickListener(clickListener);
        holder.mMore.setOnClickListener(clickListener);

        // The selected tab's label gets 18, bold, #00AAFF and its count 16 in the same blue. The
        // other label gets 16, #333333 and no bold, and its count 14, #999999. Any value other
        // than 0 styles the video tab as selected.
        if (AppConfig.userCenterTab == 0){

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
        }else {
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

        }


        // The new styling is applied at once for immediate feedback. The static tab is set before
        // the listener and the rebuild run, so both see the new value.
        holder.mRelTabPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

                AppConfig.userCenterTab = 0;

                listener.onTabSelected(0);

                // Needed because the row count and every cell's view type change with the tab; it
                // also rebinds the header, whose styling above is then re-applied from the same
                // userCenterTab value.
                notifyDataSetChanged();

            }
        });

        // Mirror of the picture tab: styles video as selected, stores 1 and rebuilds the list.
        holder.mRelTabVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                AppConfig.userCenterTab = 1;
                listener.onTabSelected(1);

                notifyDataSetChanged();

            }
        });


    }

    /**
     * Status 0 uses R.string.add_follows with follow_color on the unattention background. Status 1
     * uses R.string.followed and 2 uses R.string.follow_eachother, both gray on the attention
     * background. Other values leave the button unchanged, though the value is still stored.
     */
    private void updateFollowState(VideoCenterHeaderHolder holder, int followStatus) {
        userInfo.setFollow_status(followStatus);
        switch (followStatus) {
            case 0:
                holder.mFollow.setText(context.getResources().getString(R.string.add_follows));
                // The color is resolved through EaseConstants.AppContext, while the texts come
                // from the adapter's context.
                holder.mFollow.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.follow_color));
                holder.mFollow.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                break;
            case 1:
                holder.mFollow.setText(context.getResources().getString(R.string.followed));
                holder.mFollow.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray));
                holder.mFollow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                break;
            case 2:
                holder.mFollow.setText(context.getResources().getString(R.string.follow_eachother));
                holder.mFollow.setTextColor(EaseConstants.AppContext.getResources().getColor(R.color.text_gray));
                holder.mFollow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // The selected tab lives in the static AppConfig.userCenterTab, so it is shared by every
        // instance of this adapter; any other value than 1 counts as pictures. Row 0 is always the
        // header, so an empty list still gives one row.
        int total = AppConfig.userCenterTab == 1 ? videoProjects.size() : picProjects.size();
        return total + 1;
    }

    public void setListener(UserCenterListener listener) {
        this.listener = listener;
    }

    /**
     * Only row 0 is rebound, since project cells read nothing from userInfo.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;

        notifyItemChanged(0);
    }

    /**
     * Replaces the contents of the existing list rather than keeping the caller's list; the full
     * refresh covers any change in length.
     */
    public void setPicProjects(List<Project> projects) {
        picProjects.clear();
        picProjects.addAll(projects);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header, 2 a picture cell and 3 a video cell; onCreateViewHolder maps each
        // type to its layout and holder.
        if (position == 0) {
            return 1;
        } else {

            // The view type of every non-header row follows the current tab, so changing
            // AppConfig.userCenterTab needs a full notifyDataSetChanged; a range notify would leave rows
            // with holders of the other type.
            if (AppConfig.userCenterTab == 0){
                return 2;
            }else {
                return 3;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder later dispatches on the holder class, so each type here must keep its
        // own holder class.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.video_user_center_header_layout, parent, false);
            return new VideoCenterHeaderHolder(view);
        } else if (viewType == 2){

            View view = inflater.inflate(R.layout.video_user_center_item_layout, parent, false);
            return new VideoUserCenterViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.video_user_center_item_video_layout, parent, false);
            return new VideoUserCenterViewVideoHolder(view);
        }


    }

    /**
     * In a StaggeredGridLayoutManager the header spans all columns while cells take one. False is
     * set explicitly because the params object travels with a reused view and would keep an
     * earlier value; with other layout managers nothing changes.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            //我们把position=0的view，设为满布局
            if (holder.getItemViewType() == 1) {
                p.setFullSpan(true);
            } else {
                p.setFullSpan(false);
            }
        }
    }


    /**
     * Adapter positions are shifted by one for the header, so position 1 reads list item 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof VideoCenterHeaderHolder) {
            bindHeader((VideoCenterHeaderHolder) viewHolder);
        } else if (viewHolder instanceof VideoUserCenterViewHolder) {

            VideoUserCenterViewHolder centerViewHolder = (VideoUserCenterViewHolder) viewHolder;

            final int realPos = position - 1;
            final Project project = picProjects.get(realPos);

            if (project == null)
                return;
            centerViewHolder.starCount.setText("" + project.getStars());

            // The cover is sized and loaded only when a first cover image exists; otherwise the
            // cover view keeps whatever size and image it already had.
            Project.Cover cover = project.getCover();
            if (cover != null) {
                List<Image> images = cover.getImages();
                if (images != null && !images.isEmpty() && images.get(0) != null) {
                    Image img = images.get(0);
                    int imgHeight = img.getHeight();
                    int imgWidth = img.getWidth();

                    // square cell: half the screen width minus the spacing
                    int targetWidth = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2px(21.0F)) / 2.0F);
                    // Worked example: with a 1080 px screen and 63 px for the 21 dp spacing, (1080
                    // - 63) / 2 = 508.5, cast to 508, giving a 508 x 508 cover.
                    FrameLayout.LayoutParams targetParams = (FrameLayout.LayoutParams) centerViewHolder.cover.getLayoutParams();
                    targetParams.height = targetWidth;
                    targetParams.width = targetWidth;
                    centerViewHolder.cover.setLayoutParams(targetParams);
                    centerViewHolder.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
                    // The badge number is the count of cover images; the badge itself is shown
                    // only for type 1 below.
                    centerViewHolder.imageGroupCount.setText("" + images.size());
                    ImageLoader.loadImageWithPlaceholder(context,images.get(0).getImage_url(),centerViewHolder.cover, R.mipmap.iv_default_pic);
                }
            }

            // Type 1 shows the image count badge, type 3 shows the music icon loaded by Glide, and
            // any other type hides both.
            int type = project.getType();
            if (type == 1) {
                centerViewHolder.coverType.setVisibility(View.GONE);
                centerViewHolder.rlImageGroupCount.setVisibility(View.VISIBLE);
                centerViewHolder.coverType.setImageResource(R.mipmap.image_group_type_icon);
            } else if (type == 3) {
                centerViewHolder.coverType.setVisibility(View.VISIBLE);
                centerViewHolder.rlImageGroupCount.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.mipmap.music_play_dy_icon1)
                        .into(centerViewHolder.coverType);
            } else {
                centerViewHolder.coverType.setVisibility(View.GONE);
                centerViewHolder.rlImageGroupCount.setVisibility(View.GONE);
            }



            // realPos is captured at bind time, so the size check keeps a list shortened since the
            // bind from throwing an index error.
            centerViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getAdapterPosition();
                    if (realPos >= picProjects.size()) return;
                    String pid = picProjects.get(realPos).getPid();
                    int type = picProjects.get(realPos).getType();
                    long tm = picProjects.get(realPos).getCreateMillionTime();
                    int stars = picProjects.get(realPos).getStars();
                    // Stars and creation time are passed as strings, so 12 stars arrives as "12";
                    // the position passed is the list index, not the adapter position.
                    listener.onProjectClick(realPos, pid, type, String.valueOf(stars), String.valueOf(tm));
                }
            });




        } else if (viewHolder instanceof VideoUserCenterViewVideoHolder) {
            // Same header offset as the picture cells: position 1 reads video item 0.
            final int realPos = position - 1;

            VideoUserCenterViewVideoHolder centerViewHolder = (VideoUserCenterViewVideoHolder) viewHolder;
            int size = videoProjects.size();
            final Project project = videoProjects.get(realPos);

            if (project == null)
                return;
            centerViewHolder.starCount.setText("" + project.getStars());

            Project.Cover cover = project.getCover();
            if (cover != null && cover.getImages() != null && !cover.getImages().isEmpty()) {
                List<Image> images = cover.getImages();
                Image img = images.get(0);
                int imgHeight = img.getHeight();
                int imgWidth = img.getWidth();

                // portrait cell: half the screen width, taller by a fixed ratio
                int targetWidth = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2px(21.0F)) / 2.0F);

                FrameLayout.LayoutParams targetParams = (FrameLayout.LayoutParams) centerViewHolder.cover.getLayoutParams();
                // Height is the width times a fixed ratio: a 508 px width gives 710.6, truncated
                // to 710.
                targetParams.height = (int) (targetWidth * 1.3988095238095237);
                targetParams.width = targetWidth;
                centerViewHolder.cover.setLayoutParams(targetParams);
                centerViewHolder.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
                centerViewHolder.imageGroupCount.setText("" + images.size());

                if (images != null && images.size() > 0)
                    ImageLoader.loadImageWithPlaceholder(context,images.get(0).getImage_url(),centerViewHolder.cover,R.mipmap.iv_default_video);
            }

            int type = project.getType();
            if (type == 1) {
                centerViewHolder.coverType.setVisibility(View.GONE);
                centerViewHolder.rlImageGroupCount.setVisibility(View.VISIBLE);
                centerViewHolder.coverType.setImageResource(R.mipmap.image_group_type_icon);
            } else if (type == 3) {
                centerViewHolder.coverType.setVisibility(View.VISIBLE);
                centerViewHolder.rlImageGroupCount.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.mipmap.music_play_dy_icon1)
                        .into(centerViewHolder.coverType);
            } else {
                centerViewHolder.coverType.setVisibility(View.GONE);
                centerViewHolder.rlImageGroupCount.setVisibility(View.GONE);
            }

            // Status 1 hides the status overlay and any other value shows it; the same value
            // decides below whether a tap opens the project.
            int projectStatuStr = project.getStatus();
            if (projectStatuStr == 1){
                centerViewHolder.status.setVisibility(View.GONE);
            }else {
                centerViewHolder.status.setVisibility(View.VISIBLE);
            }


            centerViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getAdapterPosition();
                    if (realPos >= videoProjects.size()) return;

                    // Only status 1 opens the project; other statuses show a toast instead.
                    if (videoProjects.get(realPos).getStatus() == 1){
                        String pid = videoProjects.get(realPos).getPid();
                        int type = videoProjects.get(realPos).getType();
                        long tm = videoProjects.get(realPos).getCreateMillionTime();
                        int stars = videoProjects.get(realPos).getStars();
                        listener.onProjectClick(realPos, pid, type, String.valueOf(stars), String.valueOf(tm));

                    } else {
                        CommonUtils.showToast("小编正在努力审核中，请稍后", false);
                    }

                }
            });
        }
    }

    /**
     * Same as setPicProjects but for the video list, with a full refresh.
     */
    public void setVideoProjects(List<Project> list) {

        videoProjects.clear();
        videoProjects.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Host callbacks. onTabSelected receives 0 or 1 after AppConfig.userCenterTab already holds
     * that value, and onProjectClick receives the list index rather than the adapter position.
     */
    public interface UserCenterListener {
        void onBackClick();

        void onTabSelected(int selected);

        void onProjectClick(int position, String pid, int type, String stars, String create_time);

        void onMoreClick(String uid);

        void onFollowClick(String uid);

        void onUnfollowClick(String uid);
    }

    /**
     * Start is size + 1 because the header occupies row 0: with 10 pictures already loaded, the
     * new ones are announced from position 11.
     */
    public void addPicProjects(List<Project> projects) {
        int start = picProjects.size() + 1;
        picProjects.addAll(projects);
        notifyItemRangeInserted(start, projects.size());
    }

    /**
     * The RecyclerView is not notified here, so a following set call (each calls
     * notifyDataSetChanged) is what refreshes the rows.
     */
    public void clearProjects() {
        if (picProjects != null){
            picProjects.clear();
        }

        if (videoProjects != null){
            videoProjects.clear();
        }

    }

    /**
     * Same header offset as addPicProjects: with 4 videos loaded, inserted rows start at position
     * 5.
     */
    public void addVideoProjects(List<Project> projects) {
        int start = videoProjects.size() + 1;
        videoProjects.addAll(projects);
        notifyItemRangeInserted(start, projects.size());
    }
}
