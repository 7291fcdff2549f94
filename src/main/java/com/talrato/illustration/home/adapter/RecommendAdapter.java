/*
 * Fills the recommend feed cards for projects whose type is 1 and turns taps on a card into calls
 * on a ProjectActionListener, with analytics events. The AdapterDelegate base asks isForViewType
 * which positions belong here, inflates a card through createViewHolder and then calls
 * bindViewHolder. A bind with no payloads fills the whole card and sets every click listener. A
 * bind with a payload only refreshes the follow button, counts and like/star icons from the
 * payload Project. translateOn and translateHinted are state shared by all cards: the first is
 * read from the "TRANSLATE" preference on each full bind and flipped from the translate popup, the
 * second hides the translate hint bubble once it has been tapped.
 */
package com.talrato.illustration.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.bean.UserInfoBean;
import com.talrato.illustration.common.delegate.AdapterDelegate;
import com.talrato.illustration.common.dialog.ReportDialog;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.statistics.StatisticsLogger;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.density.DensityUtils;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.manager.UserManager;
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

/**
 * Describe:推荐adapter
 */

public class RecommendAdapter extends AdapterDelegate<List<Project>> {


    /**
     * Taken once from the activity in the constructor and used by createViewHolder to inflate
     * every card.
     */
    private LayoutInflater inflater;

    /**
     * Held weakly so the adapter does not keep the activity alive. Binding and click code use
     * get() without a null check, so cards must only be bound or clicked while the activity still
     * exists.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Receives every user action on a card. Only the cover click checks it for null; the star,
     * like, share, report, comment, add-comment and follow handlers call it directly, so it must
     * be set for those to work.
     */
    private ProjectActionListener actions;

    /**
     * Compared as a string: "1" or "4" shows the relative post time, and "2" is required before
     * the translate hint bubble can appear.
     */
    private String sourceType;
    /**
     * Public and shared by all cards. Each full bind overwrites it from the "TRANSLATE" preference
     * before the title and description are built, and the translate popup flips it and writes it
     * back.
     */
    public boolean translateOn = false;
    /**
     * Starts from the constructor's hinted flag and turns true once the hint bubble is tapped,
     * which keeps the bubble hidden on every later full bind of this adapter.
     */
    private boolean translateHinted;

    /**
     * 创建adapter
     * @param activity activity
     * @param keyword 未使用
     * @param sourceType 来源类型
     * @param hinted 是否已点过翻译提示
     * @param actions 回调接口
     */
    public RecommendAdapter(Activity activity, String keyword, String sourceType, boolean hinted,
                            ProjectActionListener actions) {
        // Only a weak reference is stored, but the inflater is taken from the activity right away,
        // so the activity must not be null here.
        activityRef = new WeakReference<>(activity);
        inflater = activity.getLayoutInflater();
        this.actions = actions;
        this.sourceType = sourceType;
        translateHinted = hinted;
    }

    /**
     * 绑定显示数据
     *
     * @param data       the data source
     * @param position   position in data source
     * @param holder     viewHolder
     * @param payloads   list of payloads
     */
    @Override
    protected void bindViewHolder(final List<Project> data, final int position,
                                  RecyclerView.ViewHolder holder, List<Object> payloads) {

        // Holders of any other type are left untouched by this delegate.
        if (holder instanceof NormalAdapterViewHolder) {



            final NormalAdapterViewHolder holderByView = (NormalAdapterViewHolder) holder;
            // Runs before the payload check, so both full and partial binds follow the current
            // share setting.
            if (AppConfigManager.isShareEnabled()) {
                holderByView.share.setVisibility(View.VISIBLE);
            } else {
                holderByView.share.setVisibility(View.GONE);
            }

            // No payloads means a full bind of text, images and listeners; otherwise the else
            // branch applies a partial update from the first payload.
            if (payloads.isEmpty()) {

                // Both branches hide the add-comment row; for a logged-in user with profile data
                // the row's avatar is still loaded with Glide, using the default avatar as
                // placeholder.
                if (UserManager.isLoggedIn()) {
                    holderByView.addComment.setVisibility(View.GONE);
                    UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                    if(userInfoBean != null){
                        String url = userInfoBean.getAvatar_url();
                        Glide.with(activityRef.get()).load(url).placeholder(R.mipmap
                                .user_default_avatar).into(holderByView.addCommentAvatar);
                    }

                } else {
                    holderByView.addComment.setVisibility(View.GONE);
                }

                holderByView.typeImgGroup.setVisibility(View.VISIBLE);
                holderByView.typeVideo.setVisibility(View.GONE);

                // A null item returns after the header views above are set, leaving the rest of
                // the recycled card with whatever it showed before.
                Project item = data.get(position);
                if (item == null) {
                    return;
                }

                Project.Pertain pertain = item.getPertain();
                Activity context = activityRef.get();
                // With no pertain the nickname, bio, avatar and headwear views are not touched and
                // keep the recycled holder's values.
                if (pertain != null) {
                    // 昵称
                    String nickname = pertain.getNickname();
                    holderByView.nickname.setText(nickname);
                    // 个人描述
                    holderByView.bio.setText(pertain.getBio());
                    // 加载头像
                    ImageLoader.loadAvatar(context, pertain.getAvatar_url(),
                            holderByView.avatar);

                    // 头饰
                    String headwearUrl = pertain.getHeadPictureFrameUrl();
                    // The headwear frame is shown and loaded only when a URL exists, and hidden
                    // otherwise so a recycled card does not show a previous frame.
                    if (!TextUtils.isEmpty(headwearUrl)) {
                        holderByView.headwear
                                    .setVisibility(View.VISIBLE);

                        ImageLoader.loadAvatar(context, headwearUrl, holderByView.headwear);
                    } else {
                        holderByView.headwear
                                    .setVisibility(View.GONE);
                    }

                }

                Project.Cover cover = item.getCover();
                List<Image> images;
                // The images list is assigned inside the condition, so the cover size is computed
                // only when there is at least one image.
                if (cover != null && (images = cover.getImages()) != null && images.size() > 0) {
                    ViewGroup.LayoutParams layoutParams = holderByView.cover.getLayoutParams();

                    // Height over width of the first image. Example: a 1080 by 1440 image gives
                    // 1.333; on a 1080 px wide screen where 30 dp is 90 px the cover becomes 990
                    // px wide and 1320 px tall. A zero or negative size falls back to a square.
                    float ratio;
                    float width = images.get(0).getWidth();
                    float height = images.get(0).getHeight();
                    if (height <= 0 || width <= 0) {
                        ratio = 1;
                    } else {
                        ratio = height / width;
                    }
                    layoutParams.width = CommonUtils.getScreenWidth() - DensityUtils.dp2px(context, 30F);
                    layoutParams.height = (int) (layoutParams.width * ratio);
                    // Guards against a height truncated to 0 when the ratio is very small, for
                    // example 0.0005 times 990 gives 0, which would collapse the view; the card
                    // becomes square instead.
                    if(layoutParams.height <= 0){
                        layoutParams.height = layoutParams.width;
                    }

                    float screenHeight = (float) CommonUtils.getScreenHeight();
                    // Very tall images are capped at the screen height, for example a ratio of 5
                    // on a 990 px width gives 4950 px, reduced to the screen height.
                    if(layoutParams.height > screenHeight){
                        layoutParams.height = (int) screenHeight;
                    }
                    holderByView.cover.setLayoutParams(layoutParams);
                    // The background shows behind the cover while ImageLoader fetches the first
                    // image.
                    holderByView.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
                    ImageLoader.loadHomeImage(context, images.get(0).getImage_url(),
                                holderByView.cover);
//                  图组数量
                    holderByView.imgGroupCount.setText(images.size() + "");
                } else {
                    // Only the default picture is set here, so the layout size stays whatever a
                    // previous bind of this holder gave it.
                    holderByView.cover
                                .setImageResource(R.mipmap.iv_default_pic);
                }

                // A missing pertain counts as status 0, so the button offers to follow. Statuses
                // other than 0, 1 and 2 leave the button as it was.
                int status = pertain != null ? pertain.getFollowStatus() : 0;
                if (status == 1) {
                    holderByView.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                    holderByView.followDesc.setText(activityRef.get().getResources().getString(R.string.followed));
                    holderByView.followDesc.setTextColor(Color.parseColor("#999999"));
                } else if (status == 0) {
                    holderByView.followDesc.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                    holderByView.followDesc.setText(activityRef.get().getResources().getString(R.string.add_follows));
                    holderByView.followDesc.setTextColor(Color.parseColor("#0296DB"));
                } else if (status == 2) {
                    holderByView.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                    holderByView.followDesc.setText(activityRef.get().getResources().getString(R.string.follow_eachother));
                    holderByView.followDesc.setTextColor(Color.parseColor("#999999"));
                }

                // Other source types do not set timesDisplay, so it keeps its layout or recycled
                // text.
                if ("1".equals(sourceType) || "4".equals(sourceType)) {
                    long times = item.getCreateMillionTime();
                    String showTimesStr = com.talrato.illustration.common.utils.CommonUtils.formatRelativeTime(times,
                            System.currentTimeMillis());
                    holderByView.timesDisplay.setText(showTimesStr);
                }

                // Must be read before the title and bindDescription, which both choose the
                // translated or original text from it.
                translateOn = PreferenceUtils.getBoolean("TRANSLATE", false);
                holderByView.title.setText(item.getDisplayTitle(translateOn));

                bindDescription(holderByView.desc, item);

                // These flags set the icons first, but the two helper calls below run afterwards
                // and decide the final images of likeImg and starImg.
                boolean isLike = item.getLikeStatus()==1;
                boolean isStar = item.getStarStatus()==1;
                holderByView.starImg.setImageResource(isLike ? R.mipmap.recommend_dianzan_modify_select : R.mipmap.recommend_dianzan_modify_unselect);
                holderByView.likeImg.setImageResource(isStar ? R.mipmap.recommend_item_collect_select_icon : R.mipmap.recommend_item_collect_unselect_icon);
                // Counts are shown as plain decimal numbers via string concatenation, with no
                // shortening for large values.
                holderByView.commentCount.setText(item.getComments() + "");
                holderByView.shareCount.setText(item.getShares() + "");
                holderByView.starCount.setText(item.getStars() + "");
                holderByView.likeCount.setText(item.getLikes() + "");

                // Runs after the icons set above and overwrites them: likeImg ends up following
                // likeStatus and starImg follows starStatus.
                holderByView.likeImg.setImageResource(isLiked(position, data) ? R.mipmap.recommend_item_collect_select_icon : R.mipmap.recommend_item_collect_unselect_icon);
                holderByView.starImg.setImageResource(isStarred(position, data) ? R.mipmap.recommend_dianzan_modify_select : R.mipmap.recommend_dianzan_modify_unselect);

                Project.HotComment hot = item.getHotComment();
                // The hot comment row is shown only when its text is non-empty; a missing
                // commenter leaves the nickname view as it was.
                if (hot != null) {
                    Project.Pertain pe = hot.getPertain();
                    if (pe != null) {
                        // 昵称
                        holderByView.commentNickname.setText(pe.getNickname());
                    }
                    // 内容
                    String value = hot.getValue();
                    if (TextUtils.isEmpty(value)) {
                        holderByView.hotComment.setVisibility(View.GONE);
                    } else {
                        holderByView.hotComment.setVisibility(View.VISIBLE);
                    }
                    holderByView.commentValue.setText(value);
                } else {
                    holderByView.hotComment.setVisibility(View.GONE);
                }

                // Uses the position and item captured at this bind, not the holder's current
                // position. Fast repeat taps are dropped, an open translate popup is closed, then
                // the listener, the analytics event and reportShow run in that order.
                holderByView.cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        if(holderByView.translateWindow != null){
                            if(holderByView.translateWindow.getVisibility() == View.VISIBLE){
                                holderByView.translateWindow.setVisibility(View.GONE);
                            }
                        }
                        if (actions != null) {
                            actions.onProjectViewClicked(position, item, view);
                        }
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_IMAGE_RESOURCE_CLICK");
                        reportShow(data, position);
                    }
                });

                // Reset on every full bind so a recycled holder does not keep an open popup from
                // another card.
                holderByView.translateWindow.setVisibility(View.GONE);
                // Shows the translate popup with one of two images picked by the current
                // translateOn and hides the hint bubble. Returning true consumes the long press so
                // the detail click handler does not also fire.
                holderByView.mProjectDetail.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        holderByView.translateWindow.setImageResource(!translateOn?
                                R.mipmap.translate_nood : R.mipmap.translate_god);
                        holderByView.translateWindow.setVisibility(View.VISIBLE);
                        holderByView.translateFloating.setVisibility(View.GONE);
                        return true;
                    }
                });

                // Same popup behaviour as the long press on the detail area, so the description
                // can open it as well.
                holderByView.desc.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        holderByView.translateWindow.setImageResource(!translateOn?
                                R.mipmap.translate_nood : R.mipmap.translate_god);
                        holderByView.translateWindow.setVisibility(View.VISIBLE);
                        holderByView.translateFloating.setVisibility(View.GONE);
                        return true;
                    }
                });

                // A plain tap on the detail area closes both the popup and the hint bubble.
                holderByView.mProjectDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holderByView.translateWindow.setVisibility(View.GONE);
                        holderByView.translateFloating.setVisibility(View.GONE);
                    }
                });

                // Hides the popup, flips the shared flag, persists it and posts a Token on the
                // default EventBus. This card's title and description are not rebuilt here, so the
                // text changes only through whoever reacts to the Token and rebinds.
                holderByView.translateWindow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holderByView.translateWindow.setVisibility(View.GONE);
                        translateOn = !translateOn;
                        PreferenceUtils.putBoolean("TRANSLATE", translateOn);
                        Token token = new Token();
                        EventBus.getDefault().post(token);
                        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext,
                                translateOn ? "NEW_ACTION_TRANSLATE_OPEN" : "NEW_ACTION_TRANSLATE_CLOSE",
                                "source", "首页");
                    }
                });

                // 首条为类型4时，翻译提示显示在第二条上
                Project header = data.get(0);
                int dataType = header != null ? header.getType() : 2;
                // The hint goes on position 1 when the first item has type 4, otherwise on
                // position 0; a null first item counts as type 2. Example: first item type 4, this
                // item at position 1 with foreignDescIdentify 0, a non-empty description, source
                // "2" and no earlier tap gives a visible bubble.
                if (dataType == 4 ? (position == 1
                        && item.getForeignDescIdentify() == 0
                        && !TextUtils.isEmpty(item.getDesc())
                        && !translateHinted
                        && "2".equals(sourceType)) :
                        (position == 0
                                && item.getForeignDescIdentify() == 0
                                && !TextUtils.isEmpty(item.getDesc())
                                && !translateHinted
                                && "2".equals(sourceType))){
                    holderByView.translateFloating.setVisibility(View.VISIBLE);
                } else {
                    holderByView.translateFloating.setVisibility(View.GONE);
                }

                // Tapping the hint hides it, marks it as seen for this adapter and stores
                // "TRANSLATE_FLOATING" as true so the state can be restored later.
                holderByView.translateFloating.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holderByView.translateFloating.setVisibility(View.GONE);
                        translateHinted = true;
                        PreferenceUtils.putBoolean("TRANSLATE_FLOATING", true);
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext,
                                "TRANSLATE_FLOATING_CLICK");
                    }
                });

//              点赞
                holderByView.star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so the callback gets the item's
                        // current index even if the list changed after this bind.
                        int i = holderByView.getAdapterPosition();
                        int starStatus = data.get(i).getStarStatus();
                        Project project = data.get(i);
                        String pid = project.getPid();
                        // A starred item goes to onUnstarClicked, and any other goes to
                        // onStarClicked.
                        if (starStatus == 1) {
                            actions.onUnstarClicked(i, project, pid);
                        } else {
                            actions.onStarClicked(i, project, pid);
                        }
                    }
                });
//              收藏
                holderByView.like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Also reads the current position so that the like state and project match
                        // the row at the time of the tap.
                        int adapterPosition = holderByView.getAdapterPosition();
                        Project project = data.get(adapterPosition);
                        int likeStatus = data.get(adapterPosition).getLikeStatus();
                        String pid = project.getPid();
                        // A liked item goes to onUnlikeClicked, and any other goes to
                        // onLikeClicked.
                        if (likeStatus == 1) {
                            actions.onUnlikeClicked(adapterPosition, project, pid);
                        } else {
                            actions.onLikeClicked(adapterPosition, project, pid);
                        }
                    }
                });
//              转发
                holderByView.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the project at the current position to the share callback, then
                        // logs the share event.
                        int i = holderByView.getAdapterPosition();
                        actions.onShareClicked(data.get(i));
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_USER_ACTION_SHARE");

                    }
                });
//                举报图片
                holderByView.report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Builds a small popup of 115 by 45 dp from the popupwindow_top layout.
                        // The transparent background together with focusable and outside-touchable
                        // lets a touch outside or the back key dismiss it.
                        final Activity activity = activityRef.get();
                        View view = activity.getLayoutInflater().inflate(R.layout.popupwindow_top,null);
                        final PopupWindow window = new PopupWindow(view,
                                                                   DensityUtils.dp2px(activity,115f),
                                                                   DensityUtils.dp2px(activity,45f));
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.setFocusable(true);
                        window.setOutsideTouchable(true);
                        window.update();

                        // Its click opens a ReportDialog and dismisses the popup right after
                        // showing the dialog, so the dialog stays while the popup closes.
                        TextView del = (TextView) view.findViewById(R.id.tv_shanchu);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ReportDialog(context , new ReportDialog.ReasonListener(){

                                    @Override
                                    public void onReasonSelected(String msg) {
                                        int i = holderByView.getAdapterPosition();
                                        Project project = data.get(i);
                                        // The request parameters are the pid of the item captured
                                        // at bind and the reason chosen in the dialog; the
                                        // listener performs the request against the given path.
                                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                                        params.put("resourceId", item.getPid());
                                        params.put("reportMsg", msg);
                                        // 请求举报
                                        actions.onReport(params, "/api/users/report");
                                    }
                                }).show();
                                window.dismiss();
                            }
                        });

                        // Anchors the popup just below the report icon with no offset.
                        window.showAsDropDown(holderByView.reportIcon,0,0);

                    }
                });
//                评论
                holderByView.comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pid comes from the current position, but the author uid comes from
                        // the pertain captured at bind; without that pertain the tap does nothing.
                        int adapterPosition = holderByView.getAdapterPosition();
                        String projectID = data.get(adapterPosition).getPid();
                        Project.Pertain pe = pertain;
                        if (pe == null) {
                            return;
                        }
                        String uid = pe.getUid(); // 作者uid
                        actions.onCommentsClicked(projectID, uid);

                        AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext,
                                "NEW_ACTION_COMMENT", "source", "首页");
                    }
                });
//                添加评论
                holderByView.addComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the add-comment flow for the project at the current position and
                        // logs the click.
                        int adapterPosition = holderByView.getAdapterPosition();
                        String projectID = data.get(adapterPosition).getPid();
                        actions.onAddCommentClicked(projectID);
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_DIRECT_ADD_COMMENT_CLICK");
                    }
                });
//              关注 或者取消
                holderByView.followDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = holderByView.getAdapterPosition();
                        // Status 1 or 2 counts as followed and is passed to onUnfollowClicked.
                        // Anything else is passed to onFollowClicked. The listener decides what
                        // each call does.
                        boolean isFollowed = isFollowed(i, data);
                        // An item without pertain has no author uid, so the tap ends without
                        // calling the listener.
                        Project fdProject = data.get(i);
                        Project.Pertain pe = fdProject.getPertain();
                        if (pe == null) {
                            return;
                        }
                        String uid = pe.getUid(); // 作者uid
                        if (isFollowed) {
                            actions.onUnfollowClicked(i, uid, data.get(i));
                        } else {
                            actions.onFollowClicked(i, uid, data.get(i));
                        }
                    }
                });

                holderByView.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the author page only when the current item has a pertain with a
                        // non-empty uid; otherwise nothing happens and nothing is logged.
                        int i = holderByView.getAdapterPosition();
                        Project p = data.get(i);
                        Project.Pertain pertain = p.getPertain();
                        if (pertain != null) {
                            String uid = pertain.getUid();
                            if (!TextUtils.isEmpty(uid)) {
                                RouteNavigator.openAuthor(uid);
                                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_AUTHOR_CLICK");
                            }
                        }
                    }
                });
            } else {
                // Only the first payload is used and must be a Project. Title, cover, description
                // and listeners are not touched, so the listeners keep the items and positions
                // captured at the last full bind.
                Project item = (Project) payloads.get(0);
                if (item != null) {
                    Project.Pertain pertain = item.getPertain();
                    if (pertain != null) {
                        int status = pertain.getFollowStatus();
                        if (status == 0) {
                            holderByView.followDesc
                                    .setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                            holderByView.followDesc.setTextColor(Color.parseColor("#0296DB"));
                            holderByView.followDesc.setText(activityRef.get().getResources().getString(R.string.add_follows));
                        } else if (status == 1) {
                            holderByView.followDesc
                                    .setBackgroundResource(R.drawable.recommend_attention_bg_new);
                            holderByView.followDesc.setText(activityRef.get().getResources().getString(R.string.followed));
                            holderByView.followDesc.setTextColor(Color.parseColor("#999999"));
                        } else if (status == 2) {
                            holderByView.followDesc
                                    .setBackgroundResource(R.drawable.recommend_attention_bg_new);
                            holderByView.followDesc.setText(activityRef.get().getResources().getString(R.string.follow_eachother));
                            holderByView.followDesc.setTextColor(Color.parseColor("#999999"));
                        }
                    }
                }
                // These counts and icons are refreshed from the payload for every payload bind,
                // after the follow button update above.
                holderByView.commentCount.setText(item.getComments() + "");
                holderByView.starCount.setText(item.getStars() + "");
                holderByView.likeCount.setText(item.getLikes() + "");
                holderByView.likeImg.setImageResource(item.getLikeStatus() == 1 ? R.mipmap.recommend_item_collect_select_icon : R.mipmap.recommend_item_collect_unselect_icon);
                holderByView.starImg.setImageResource(item.getStarStatus() == 1 ? R.mipmap.recommend_dianzan_modify_select : R.mipmap.recommend_dianzan_modify_unselect);
            }
        }
    }

    @Override
    protected boolean isForViewType(@NonNull List<Project> items, int position) {
        // Claims only positions whose project type is 1; other types are left to other delegates.
        return items.get(position).getType() == 1;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflating against the parent gives the card the parent's layout params, while
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.home_page_recommend_layout,
                parent, false);
        return new NormalAdapterViewHolder(view);
    }

    /**
     * 绑定描述和标签点击事件
     * @param descTv 显示描述，模板，标签的TextView
     * @param item project
     */
    private void bindDescription(TextView descTv, Project item) {

        // Builds one spannable text in order: description, then the template name after a
        // one-character marker, then " #" plus each tag name. Example: description "Hi", template
        // "Rain", tag "Sky" gives "Hi" at 0 to 2, the marker and "Rain" at 2 to 7, " #Sky" at 7 to
        // 12.
        String desc = item.getDisplayDesc(translateOn);
        final Project.Template template = item.getTemplate();
        final List<Tag> tags = item.getTags();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(desc)) {
            // 描述
            builder.append(desc);
        }

        // 模板
        if (template != null) {
            final String templateName = template.getResource_name();
            if (!TextUtils.isEmpty(templateName)) {
                final String txt = "图" + templateName;
                builder.append(txt);
                // The span range is taken from the builder length right after the append, so it
                // covers exactly the template text just added. Overriding updateDrawState removes
                // the default underline.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openMusicTag(String.valueOf(template.getTemplateid()));
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_MUSIC_CLICK");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, builder.length() - txt.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 标签
        if (tags != null && tags.size() != 0) {
            for (final Tag tag : tags) {
                String txt = " #" + tag.getDisplayName(translateOn);
                builder.append(txt);
                // Each tag gets its own clickable span over just its appended text; tapping it
                // opens that tag and logs the click.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openTag(tag.getTid());
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_TAG_CLICK");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, builder.length() - txt.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 改变描述之后文本的颜色
       if(!TextUtils.isEmpty(desc)){
           // Colors everything after the description, meaning the template and tags; in the
           // example that is 2 to 12. With no description the whole text is colored. The inclusive
           // end lets any text appended later take the same color.
           builder.setSpan(new ForegroundColorSpan(Color.parseColor("#577C96")), desc.length(),
                   builder.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
       } else {
           builder.setSpan(new ForegroundColorSpan(Color.parseColor("#577C96")), 0,
                   builder.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
       }

        // The context must still exist here to load the icon drawable.
        Activity context = activityRef.get();
//      样式中图片
        Drawable music = context.getResources()
                .getDrawable(R.mipmap.icon_music_new);
        // An ImageSpan draws its drawable within its bounds, so the icon needs bounds set to its
        // intrinsic size to appear.
        music.setBounds(0, 0, music.getIntrinsicWidth(),
                music.getIntrinsicHeight()); //这一步必须要做,否则不会显示.

        // The icon replaces the marker character, which sits right after the description because
        // the template text is appended before any tag. In the example the span covers index 2 to
        // 3.
        if (template != null) {
            final String templateName = template.getResource_name();
            if (!TextUtils.isEmpty(templateName)) {
                CenteredImageSpan span = new CenteredImageSpan(music);
                // 用音乐图标替换"图"字
                if(!TextUtils.isEmpty(desc)){
                    builder.setSpan(span,desc.length(),desc.length() + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(span,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }

        descTv.setText(builder);
        // Without a movement method the ClickableSpans would not receive taps.
        descTv.setMovementMethod(SpanClickMovement.getInstance());

        // 当这个TextView没有显示内容时隐藏它
        if (builder.length() == 0) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A project counts as starred only when starStatus is exactly 1.
     */
    private boolean isStarred(int position, List<Project> data) {
        return data.get(position).getStarStatus() == 1;
    }

    /**
     * A project counts as liked only when likeStatus is exactly 1.
     */
    private boolean isLiked(int position, List<Project> data) {
        return data.get(position).getLikeStatus() == 1;
    }
    /**
     * Follow status 1 or 2 counts as followed; a missing pertain or any other status does not.
     */
    private boolean isFollowed(int index, List<Project> data) {
        Project d = data.get(index);
        Project.Pertain pertain = d.getPertain();
        if (pertain == null) {
            return false;
        }
        int status = pertain.getFollowStatus();
        if (status == 1 || status == 2) {
            return true;
        }
        return false;
    }

    /**
     * Runs only when the project carries a non-empty reportInfo map. "source" is written into that
     * same map, so it stays there for later clicks; the map is sent as JSON to StatisticsLogger,
     * and any exception is caught and printed without reaching the caller.
     */
    private void reportShow(List<Project> data , int currentIndex){
        Map<String, Object> reportInfo = data.get(currentIndex).reportInfo;
        String resourceId = data.get(currentIndex).getPid();
        if (reportInfo != null && reportInfo.size() != 0) {
            try {
                reportInfo.put("source", "home");
                String value = JsonUtils.toJson(reportInfo);
                StatisticsLogger.getInstance().logEvent(value, "28", "home", "2");
                // onProjectClickReported runs only after the log call succeeds.
                actions.onProjectClickReported(resourceId, data.get(currentIndex).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
