/*
 * Binds feed items whose type is 3 to a card that shows the author row, a cover image sized to the
 * screen, a follow button, counters, like and star icons, a hot comment, and a description built
 * from text, a template link and tag links. With no payloads, a bind fills the views and installs
 * click listeners that pass user actions to the ProjectActionListener. With payloads, the first
 * payload is read as a Project and only follow state, counts and like and star icons are redrawn.
 * The translation choice lives in the public translating field and the TRANSLATE preference; each
 * full bind reloads it before picking the title, description and tag names. onViewAttached starts
 * a looping rotation on typeVideo and stores the animator in the item view's tag, which
 * onViewDetached reads back to cancel it, so the two calls run in pairs.
 */
package com.talrato.illustration.home.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.danmu.BarrageAnimations;
import com.talrato.illustration.common.delegate.AdapterDelegate;
import com.talrato.illustration.common.dialog.ReportDialog;
import com.talrato.illustration.common.display.DensityUtils;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.statistics.StatisticsLogger;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.widget.CenteredImageSpan;
import com.talrato.illustration.common.widget.SpanClickMovement;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.home.ProjectActionListener;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.NormalAdapterViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RecommendAdapter2 extends AdapterDelegate<List<Project>> {
    /**
     * Held through a WeakReference so the adapter does not keep the Activity reachable; each use
     * reads it back with get().
     */
    private WeakReference<Activity> activityRef;
    private LayoutInflater layoutInflater;
    /**
     * One flag shared by every item this adapter binds. A full bind overwrites it from the
     * TRANSLATE preference, and a click on the translate window flips it.
     */
    public boolean translating =false;
    private ProjectActionListener actionListener;
    /**
     * Starts from the constructor argument. A click on the floating button sets it to true for
     * this adapter and stores it under TRANSLATE_FLOATING, so later binds stop offering the
     * button.
     */
    private boolean translateFloatingHidden;
    /**
     * Compared only with "1" and "4", which show relative time, and "2", which allows the floating
     * translate button.
     */
    private String sourceType;
    public RecommendAdapter2(@NonNull Activity activity,   String title,String sourceType, boolean translateFloatingHidden,ProjectActionListener actionListener ) {

        // The inflater is taken from the activity once and reused for every holder this delegate
        // creates.
        activityRef = new WeakReference<>(activity);
        this.layoutInflater = activity.getLayoutInflater();
        this.sourceType = sourceType;
        this.actionListener = actionListener;
        this.translateFloatingHidden = translateFloatingHidden;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = layoutInflater.inflate(R.layout.home_page_recommend_layout, parent, false);
        return new NormalAdapterViewHolder(view);
    }



    @Override
    protected boolean isForViewType(@NonNull List<Project> items, int position) {
        // This delegate claims only positions whose Project type is 3; other types go to other
        // delegates.
        return items.get(position).getType() == 3;
    }

    @Override
    protected void bindViewHolder(@NonNull final List<Project> projects, final int position, @NonNull RecyclerView.ViewHolder holder,@NonNull List<Object> payloads) {
        if (!(holder instanceof NormalAdapterViewHolder)){
            return;
        }
        final NormalAdapterViewHolder holder1 = (NormalAdapterViewHolder) holder;

        // The share button's visibility is set before the payload check, so it is refreshed on
        // both full and partial binds.
        if (AppConfigManager.isShareEnabled()) {
            holder1.share.setVisibility(View.VISIBLE);
        } else {
            holder1.share.setVisibility(View.GONE);
        }
        // An empty payload list means a full bind. Any payload takes the partial path in the else
        // branch below.
        if (payloads.isEmpty()){

        if (UserManager.isLoggedIn()) {
            holder1.addComment.setVisibility(View.GONE);

            // The add-comment avatar comes from the logged-in user's info, with the default avatar
            // as a Glide placeholder while the load runs.
            UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
            if(userInfoBean != null){
                String avatarUrl = userInfoBean.getAvatar_url();
                Glide.with(activityRef.get()).load(avatarUrl)
                        .placeholder(R.mipmap.user_default_avatar)
                        .into(holder1.addCommentAvatar);
            }

        } else {
            holder1.addComment.setVisibility(View.GONE);
        }
            // The video marker is shown and the image group hidden on every full bind; typeVideo
            // is the view that onViewAttached rotates.
            holder1.typeVideo.setVisibility(View.VISIBLE);
            holder1.typeImgGroup.setVisibility(View.GONE);

        final Activity activity = activityRef.get();
        final Project project = projects.get(position);
        // A null item returns here, after the header rows but before any content or listener is
        // bound.
        if (project == null) {
            return;
        }

        final Project.Pertain pertain = project.getPertain();
        // When pertain is null, the author views are not touched and keep what the holder last
        // showed.
        if (pertain != null) {
            String nickname1 = pertain.getNickname();
            holder1.nickname.setText(nickname1);
            holder1.bio.setText(pertain.getBio());
            ImageLoader.loadImage(activity, pertain.getAvatar_url(), holder1.avatar);
            String headwearUrl = pertain.getHeadPictureFrameUrl();
            // The frame is shown only for a non-empty URL. It is hidden otherwise, so a recycled
            // holder does not keep an earlier frame.
            if (!TextUtils.isEmpty(headwearUrl)) {
                holder1.headwear.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity, headwearUrl, holder1.headwear);

            } else {

                holder1.headwear.setVisibility(View.GONE);
            }
        }
        final Project.Cover cover = project.getCover();
        //有封面图片
        if (cover != null) {
            List<Image> images = cover.getImages();
            if (images != null && images.size() > 0) {
                // Worked example for the cover size: a 1080 px screen with 30 dp equal to 90 px
                // gives width 990. A 800x1200 image gives ratio 1.5 and height 1485. A 400x4000
                // image gives ratio 10 and height 9900, which the screen-height cap then lowers to
                // the screen height.
                ViewGroup.LayoutParams params = holder1.cover.getLayoutParams();
                //高/宽
                float originalWidth = images.get(0).getWidth();
                float originalHeight = images.get(0).getHeight();
                float ratio = 1.0f;
                // A zero or negative dimension falls back to 1x1, giving a square cover and
                // avoiding a divide by zero.
                if (originalHeight <= 0 || originalWidth <= 0) {
                    originalHeight = 1.0f;
                    originalWidth = 1.0f;
                }
                ratio = originalHeight / originalWidth;
                params.width = CommonUtils.getScreenWidth() - DensityUtils.dp2px(activity, 30.0F);
                params.height = (int) (params.width * ratio);
                // Truncation can still give 0: a 1000x1 image has ratio 0.001, and 990 times that
                // is 0.99, which casts to 0, so the cover becomes square.
                if (params.height <= 0) {
                    params.height = params.width;
                }
            float  screenHeight =  CommonUtils.getScreenHeight();
                if (params.height > screenHeight ){
                    params.height =  (int) screenHeight;
                }
                holder1.cover.setLayoutParams(params);
                // The loading background shows behind the view until loadHomeImage puts the
                // picture in place.
                holder1.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
                ImageLoader.loadHomeImage(activity, images.get(0).getImage_url(), holder1.cover);
            } else {
                holder1.cover.setImageResource(R.mipmap.iv_default_pic);
            }
        } else {
            holder1.cover.setImageResource(R.mipmap.iv_default_pic);
        }

        //关注
        int follow = 0;
        if (pertain != null) {
            follow = pertain.getFollowStatus();
        }
        if (follow == 1) {
            //已关注
            holder1.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
            holder1.followDesc.setText(activityRef.get().getResources().getString(R.string.followed));
            holder1.followDesc.setTextColor(Color.parseColor("#999999"));
        } else if (follow == 0) {
            //未关注
            holder1.followDesc.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
            holder1.followDesc.setText(activityRef.get().getResources().getString(R.string.add_follows));
            holder1.followDesc.setTextColor(Color.parseColor("#0296DB"));
        } else if (follow == 2) {
            //互相关注
            holder1.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
            holder1.followDesc.setText(activityRef.get().getResources().getString(R.string.follow_eachother));
            holder1.followDesc.setTextColor(Color.parseColor("#999999"));
        }
        //时间转换
        if ("1".equals(sourceType)|| "4".equals(sourceType)) {
            long msgCreateTime = project.getCreateMillionTime();
            String relativeTime = CommonUtils.formatRelativeTime(msgCreateTime, System.currentTimeMillis());

            holder1.timesDisplay.setText(relativeTime);
        }

        // The preference is reread on each full bind, so items bound after a toggle follow the
        // stored choice.
        translating = PreferenceUtils.getBoolean("TRANSLATE",false);
        //内容赋值
        holder1.title.setText(project.getDisplayTitle(translating));
            // bindDescription reads the translating field just set, so it must run after the
            // reload above.
            bindDescription(holder1.desc,project);
        // The ints are concatenated with "" because TextView.setText(int) would treat a bare
        // number as a string resource id.
        holder1.commentCount.setText(project.getComments() + "");
        holder1.shareCount.setText(project.getShares() + "");
        holder1.starCount.setText(project.getStars() + "");
        holder1.likeCount.setText(project.getLikes() + "");
        if (isLiked(position,projects)) {
            holder1.likeImg.setImageResource(R.mipmap.recommend_item_collect_select_icon);
        } else {
            holder1.likeImg.setImageResource(R.mipmap.recommend_item_collect_unselect_icon);
        }
        if (isStarred(position,projects)) {
            holder1.starImg.setImageResource(R.mipmap.recommend_dianzan_modify_select);
        } else {
            holder1.starImg.setImageResource(R.mipmap.recommend_dianzan_modify_unselect);
        }

        Project.HotComment hotComment = project.getHotComment();
        // The nickname is set only when the comment has an author. The block is hidden when the
        // comment text is empty.
        if (hotComment != null) {
            Project.Pertain pertain1 = hotComment.getPertain();
            if (pertain1 != null) {
                String nickname = pertain1.getNickname();
                holder1.commentNickname.setText(nickname);
            }
            String value = hotComment.getValue();
            if (TextUtils.isEmpty(value)) {
                holder1.hotComment.setVisibility(View.GONE);
            } else {
                holder1.hotComment.setVisibility(View.VISIBLE);
            }
            holder1.commentValue.setText(value);
        } else {
            holder1.hotComment.setVisibility(View.GONE);
        }

        //绑定点击事件
        holder1.cover.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if(holder1.translateWindow!=null&& holder1.translateWindow.getVisibility()==View.VISIBLE) {
                    holder1.translateWindow.setVisibility(View.GONE);
                }
                if (actionListener!=null){
                    actionListener.onProjectViewClicked(position,project,  view);
                }
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_VIDEO_RESOURCE_CLICK");
                //查看大图 ，曝光统计
                reportItemExposure(projects,position);


            }
        });

        //长按翻译按钮
        holder1.translateWindow.setVisibility(View.GONE);
        // Long-pressing the detail area or the description shows the translate window, with one of
        // two images chosen by translating, and hides the floating button. Returning true consumes
        // the press so no click follows.
        holder1.mProjectDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!translating) {
                    holder1.translateWindow.setImageResource(R.mipmap.translate_nood);
                } else {
                    holder1.translateWindow.setImageResource(R.mipmap.translate_god);
                }
                holder1.translateWindow.setVisibility(View.VISIBLE);
                holder1.translateFloating.setVisibility(View.GONE);
                return true;
            }
        });
        holder1.desc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!translating) {
                    holder1.translateWindow.setImageResource(R.mipmap.translate_nood);
                }
                else {holder1.translateWindow.setImageResource(R.mipmap.translate_god);}

                holder1.translateWindow.setVisibility(View.VISIBLE);
                holder1.translateFloating.setVisibility(View.GONE);
                return true;
            }
        });
        //消失了
        holder1.mProjectDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder1.translateWindow.setVisibility(View.GONE);
                holder1.translateFloating.setVisibility(View.GONE);
            }

        });
        //翻译
        holder1.translateWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder1.translateWindow.setVisibility(View.GONE);
                // Same as !translating.
                translating = translating ? false : true;
                PreferenceUtils.putBoolean("TRANSLATE",translating);

                Token token = new Token();
                EventBus.getDefault().post(token);
                if (translating)
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_TRANSLATE_OPEN","source","首页");
                else AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_TRANSLATE_CLOSE","source","首页");
            }

        });
        //浮动翻译按钮
        Project firstProject =  projects.get(0);
        int type = firstProject != null ? firstProject.getType() : 2;
        boolean showFloatBtn;
        if(type==4){
            showFloatBtn = (position == 1 ) && (project.getForeignDescIdentify() == 0) &&  !TextUtils.isEmpty(project.getDesc()) && !translateFloatingHidden&& "2".equals(sourceType);

        }else {
            // Example: for the list [type 4, type 3] with sourceType "2", the type-3 item at
            // position 1 qualifies. A position-0 type-4 item never reaches this code, because
            // isForViewType accepts only type 3.
            showFloatBtn = (position == 0 ) && (project.getForeignDescIdentify() == 0) && !TextUtils.isEmpty(project.getDesc()) && !translateFloatingHidden&& "2".equals(sourceType);
        }

        //仅首个内容条目显示，desc文字为空的话不显示按钮
        if (showFloatBtn) {
            holder1.translateFloating.setVisibility(View.VISIBLE);
        } else {
            holder1.translateFloating.setVisibility(View.GONE);
        }
        // Dismissal is stored under TRANSLATE_FLOATING and also kept in this adapter's field, so
        // later binds in this adapter hide the button.
        holder1.translateFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder1.translateFloating.setVisibility(View.GONE);
                translateFloatingHidden = true;
                PreferenceUtils.putBoolean("TRANSLATE_FLOATING",translateFloatingHidden);
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "TRANSLATE_FLOATING_CLICK");
            }
        });
        holder1.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time with getAdapterPosition, so items that moved
                // since binding resolve to their current entry.
                int itemPosition = holder1.getAdapterPosition();
                int starStatus = projects.get(itemPosition).getStarStatus();
                Project headerProject = projects.get(itemPosition);
                final String pid = headerProject.getPid();
                // Star status 1 is routed to onUnstarClicked, and every other status to
                // onStarClicked.
                if (starStatus == 1) {
                    actionListener.onUnstarClicked(itemPosition, headerProject, pid);
                } else {
                    actionListener.onStarClicked(itemPosition, headerProject, pid);
                }
            }
        });
        holder1.like.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This local position shadows the bound position parameter and is the current
                // adapter position at click time.
                int position = holder1.getAdapterPosition();
                Project headerProject = projects.get(position);
                int likeStatus = projects.get(position).getLikeStatus();
                final String pid = headerProject.getPid();
                // Like status 1 is routed to onUnlikeClicked, and every other status to
                // onLikeClicked.
                if (likeStatus == 1) {
                    actionListener.onUnlikeClicked(position, headerProject, pid);
                } else {
                    actionListener.onLikeClicked(position, headerProject, pid);
                }
            }
        });
        holder1.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder1.getAdapterPosition();
                // NO_POSITION is returned while the item is being removed or is waiting for
                // layout; the click is ignored then.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                actionListener.onShareClicked(projects.get(position));
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_USER_ACTION_SHARE");
            }
        });
        holder1.report.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                final Activity currentActivity = activityRef.get();
                // Builds a 115x45 dp popup anchored under reportIcon. Being focusable and
                // outside-touchable with a transparent background lets a touch outside close it.
                View view = currentActivity.getLayoutInflater().inflate(R.layout.popupwindow_top, null);
                final PopupWindow window = new PopupWindow(view, DensityUtils.dp2px(currentActivity, 115.0F), DensityUtils.dp2px(currentActivity, 45.0F));
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setFocusable(true);
                window.setOutsideTouchable(true);
                window.update();
                TextView child = view.findViewById(R.id.tv_shanchu);
                // The popup's only entry opens ReportDialog and closes the popup at once. The
                // report is sent later, when a reason is chosen.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ReportDialog(activity, new ReportDialog.ReasonListener() {
                            @Override
                            public void onReasonSelected(String reason) {
                                int position = holder1.getAdapterPosition();
                                Project headerProject = projects.get(position);
                                final WeakHashMap<String ,Object> mUrlParams = new WeakHashMap<>();
                                // resourceId comes from the project captured at bind time. The map
                                // and the report path are passed to the listener, which sends the
                                // request.
                                mUrlParams.put("resourceId",  project.getPid());
                                mUrlParams.put("reportMsg", reason);
                                actionListener.onReport(mUrlParams, "/api/users/report");
                            }
                        }).show();

                        window.dismiss();
                    }
                });
                window.showAsDropDown(holder1.reportIcon, 0, 0);
            }
        });
        holder1.comment.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int position = holder1.getAdapterPosition();
                String pid = projects.get(position).getPid();
                Project.Pertain pertain = projects.get(position).getPertain();
                // Nothing happens when the item has no author, since the comments screen is opened
                // with the author's uid.
                if (pertain != null) {
                    String uid = pertain.getUid();
                    actionListener.onCommentsClicked(pid, uid);
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_COMMENT","source","首页");
                }
            }
        });
        holder1.addComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder1.getAdapterPosition();
                String pid = projects.get(position).getPid();
                actionListener.onAddCommentClicked(pid);
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_DIRECT_ADD_COMMENT_CLICK");
            }
        });
        holder1.followDesc.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // isFollowing treats status 1 and 2 as following, so a mutual follow is routed to
                // unfollow.
                int position = holder1.getAdapterPosition();
                boolean following = isFollowing(position,projects);

                // 点击响应后，关注状态变成反面
                Project headerProject = projects.get(position);
                Project.Pertain pertain = headerProject.getPertain();
                if (pertain != null) {
                    String uid = pertain.getUid();
                    int status = 0;
                    if (following) {
                        actionListener.onUnfollowClicked(position, uid, headerProject);
                    } else {
                        status = 1;
                        actionListener.onFollowClicked(position, uid, headerProject);
                    }
                    // The local status becomes 0 after unfollow and 1 after follow, even if it was
                    // 2 before. This listener does not redraw the button; a later bind with the
                    // new status does.
                    pertain.setFollowStatus(status);
                }
            }
        });
        holder1.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder1.getAdapterPosition();
                Project.Pertain pertain = projects.get(position).getPertain();
                if (pertain != null) {
                    String uid = pertain.getUid();
                    // The author page opens only for a non-empty uid.
                    if (!TextUtils.isEmpty(uid)) {
                        RouteNavigator.openAuthor(uid);
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_AUTHOR_CLICK");
                    }
                }
            }});


        }else {
            // Only the first payload is used, and it is cast to Project, so a payload of another
            // type throws ClassCastException. The follow mapping matches the full bind.
            Project item = (Project) payloads.get(0);
            if (item!=null&&item.getPertain()!=null) {

                int status = item.getPertain().getFollowStatus();;
                if (status == 0) {

                    //未关注
                    holder1.followDesc.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                    holder1.followDesc.setTextColor(Color.parseColor("#0296DB"));
                    holder1.followDesc.setText(activityRef.get().getResources().getString(R.string.add_follows));

                } else if (status == 1) {
                    //已关注
                    holder1.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                    holder1.followDesc.setText(activityRef.get().getResources().getString(R.string.followed));
                    holder1.followDesc.setTextColor(Color.parseColor("#999999"));
                } else if (status == 2) {
                    //互相关注
                    holder1.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                    holder1.followDesc.setText(activityRef.get().getResources().getString(R.string.follow_eachother));
                    holder1.followDesc.setTextColor(Color.parseColor("#999999"));
                }
            }
            // These lines read item directly, so a non-null Project must be the first payload.
            holder1.commentCount.setText(item.getComments() + "");
            holder1.starCount.setText(item.getStars() + "");
            holder1.likeCount.setText(item.getLikes() + "");
            if (item.getLikeStatus()==1) {
                holder1.likeImg.setImageResource(R.mipmap.recommend_item_collect_select_icon);
            } else {
                holder1.likeImg.setImageResource(R.mipmap.recommend_item_collect_unselect_icon);
            }
            if (item.getStarStatus()==1) {
                holder1.starImg.setImageResource(R.mipmap.recommend_dianzan_modify_select);
            } else {
                holder1.starImg.setImageResource(R.mipmap.recommend_dianzan_modify_unselect);
            }
        }

    }

    @Override
    protected void onViewAttached(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttached(holder);
        if (holder instanceof NormalAdapterViewHolder) {
            NormalAdapterViewHolder viewHolder = (NormalAdapterViewHolder) holder;
            // While the view is attached, typeVideo rotates from 0 to 360 degrees
            // every 2000 ms with no start delay. It restarts forever until cancelled, and the
            // animator is stored in the item view's tag.
            ObjectAnimator translationY = BarrageAnimations.rotateAnimator(viewHolder.typeVideo, 2000L, 0L, 0f, 360f);
            translationY.setRepeatMode(ValueAnimator.RESTART);//重复。重新开始
            translationY.setRepeatCount(ValueAnimator.INFINITE);//属性会一直执行动画，直到你调用cancel方法
            translationY.start();
            // The tag is set after start so onViewDetached can find this animator. The item view's
            // tag holds nothing else in this adapter.
            holder.itemView.setTag(translationY);
        }
    }

    @Override
    protected void onViewDetached(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetached(holder);
        if (holder instanceof NormalAdapterViewHolder) {
            // This takes the animator stored by onViewAttached and stops it when the view is
            // detached.
            ObjectAnimator obj = (ObjectAnimator) holder.itemView.getTag();
            // Relies on onViewAttached having stored an ObjectAnimator in this holder's tag.
            obj.cancel();
        }
    }
    /**
     * A missing author counts as not following. Status 1 (followed) and 2 (mutual) count as
     * following.
     */
    private boolean isFollowing(int position,List<Project> projects) {
        Project.Pertain pertain = projects.get(position).getPertain();
        if (pertain == null) {
            return false;
        }
        int status = pertain.getFollowStatus();
        return status == 1 || status == 2;
    }

    /**
     * Only status 1 counts as liked; isStarred below uses the same rule for stars.
     */
    private boolean isLiked(int position ,List<Project> projects) {
        return projects.get(position).getLikeStatus() == 1;
    }
    private boolean isStarred(int position ,List<Project> projects) {
        return projects.get(position).getStarStatus()== 1;
    }
    /**
     * The parameter named project is the whole list. "source" is written into the item's own
     * reportInfo map, so the entry stays on the item. The map is then serialized, logged and
     * reported to the listener with pid and type. Any exception is printed and swallowed, so the
     * click still goes through.
     */
    private void reportItemExposure(List<Project> project,final int position) {
        Map<String, Object> exhibitMap = project.get(position).reportInfo;
        final String pid = project.get(position).getPid();
        // With no exposure info, nothing is logged and onProjectClickReported is not called.
        if (exhibitMap == null || exhibitMap.size() == 0) {
            return;
        }
        try {
            exhibitMap.put("source", "home");
            final String report = JsonUtils.toJson(exhibitMap);
            StatisticsLogger.getInstance().logEvent(report, "28", "home", "2");
            final int type = project.get(position).getType();
            actionListener.onProjectClickReported(pid, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the text as desc, then "图" plus the template name, then " #name" for each tag.
     * Example: desc "Sunset" (6 chars) and template "Rain" give the template link at 6 to 11. Tag
     * Sky then gives " #Sky" at 11 to 16. The color covers 6 to 16, and the music icon covers 6 to
     * 7.
     */
    private void bindDescription(TextView textView, Project project) {

        String desc =project.getDisplayDesc(translating);

        final Project.Template template = project.getTemplate();
        final List<Tag> tags = project.getTags();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(desc)) {
            builder.append(desc);
        }

        if (template != null && !TextUtils.isEmpty(template.getResource_name())) {
            String templateStr = "图" + template.getResource_name();
            builder.append(templateStr);
            // The template link opens the music tag page by template id. updateDrawState removes
            // the underline ClickableSpan draws by default.
            builder.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    RouteNavigator.openMusicTag(String.valueOf(template.getTemplateid()));
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_MUSIC_CLICK");
                }

                @Override public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, builder.length() - templateStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (tags != null && tags.size() != 0) {//有标签就显示
            for (final Tag tag : tags) {
                String tagName = " #" + tag.getDisplayName(translating);
                builder.append(tagName);
                // Each span starts at the builder length minus the text just appended, so it
                // covers exactly that " #name", leading space included.
                builder.setSpan(new ClickableSpan() {
                    @Override public void onClick(View widget) {
                        RouteNavigator.openTag(tag.getTid());
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_TAG_CLICK");
                    }

                    @Override public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, builder.length() - tagName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //后面的#号 的颜色需要修改
        if (!TextUtils.isEmpty(desc)) {
            // The color starts at the end of desc, so only template and tag text is tinted. With
            // an empty desc, all of the text is tinted from 0.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#577C96")), desc.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#577C96")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //音乐图标
        Drawable drawable = activityRef.get().getResources().getDrawable(R.mipmap.icon_music_new);
        // ImageSpan draws a Drawable within its bounds, so the bounds are set to the intrinsic
        // size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (template != null && !TextUtils.isEmpty(template.getResource_name())) {
            //设置drawable的时候，使用CenteredImageSpan，使图片与文字居中对齐
            if (!TextUtils.isEmpty(desc)) {
                // The icon span replaces the first character of the template text, which starts
                // right after desc, or at 0 when desc is empty.
                builder.setSpan(new CenteredImageSpan(drawable), desc.length(), desc.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        textView.setText(builder);
        // A TextView delivers taps to ClickableSpans only through its movement method.
        textView.setMovementMethod(SpanClickMovement.getInstance());
        // The view is hidden when there is no desc, template or tag.
        if (builder.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
