/*
 * Feeds a RecyclerView of search results. An optional header row at adapter position 0 shows up to
 * two matched users, and one row per project follows it. The users and projects lists are the
 * shared state. getItemViewType, getItemCount and getDataPosition all switch on whether users is
 * non-empty, so any adapter position past the header maps to projects index position minus one.
 * onCreateViewHolder inflates a head or common holder by view type, and onBindViewHolder fills it
 * and wires its click handlers, while the payload overload refreshes only the follow, like and
 * star state. User actions go to a SearchActionListener, navigation goes directly through
 * RouteNavigator, and setUsers, replaceProjects, appendProjects and clearAll change the data and
 * fire the matching notify calls.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.dialog.ReportDialog;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.AppConfigManager;
import com.talrato.illustration.common.metrics.DensityUtil;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.FlowGroupView;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.SearchCommonHeadHolder;
import com.talrato.illustration.home.adapter.holder.SearchCommonHolder;
import com.talrato.illustration.home.bean.SearchUserBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 搜索结果Adapter
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matched users. Only the first two are rendered in the header, and any non-empty list adds
     * the header row and shifts every project row down by one.
     */
    private List<SearchUserBean.SearchUser> users;
    /**
     * Project results in display order; index i appears at adapter position i, or at i + 1 when
     * the header is present.
     */
    private List<Project> projects;
    private Context context;
    /**
     * Receives follow, like, star, comment, share, report and see-more actions. Click handlers
     * call it without a null check, so setListener has to run before rows become clickable.
     */
    private SearchActionListener listener;
    /**
     * Whether Chinese translations of title, description and tags are shown. Each project bind
     * reloads it from the TRANSLATE preference, and the translate popup toggles it and writes it
     * back.
     */
    public boolean translateEnabled = false;

    public void setListener(SearchActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both lists start empty rather than null, so the null checks elsewhere never trigger for an
     * adapter built through this constructor.
     */
    public SearchResultAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
        this.projects = new ArrayList<>();
    }

    /**
     * 添加投影搜索的结果
     */
    public void appendProjects(List<Project> newProjects) {
        // New items go after the existing projects, and the extra one skips the header row.
        // Example: with users present and 10 projects, 5 appended items are announced as inserted
        // at positions 11 through 15.
        int startPos = (users == null || users.size() == 0) ? projects.size() : projects.size() + 1;
        projects.addAll(newProjects);
        notifyItemRangeInserted(startPos, newProjects.size());
    }

    @Override
    public int getItemViewType(int position) {

        // Type 1 is the user header and exists only at position 0 while users is non-empty; every
        // other position is a type 2 project row.
        if (position == 0 && users != null && users.size() > 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseHolder = null;
        // Any view type other than 1 or 2 would leave the holder null, but getItemViewType only
        // produces those two values.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.search_common_head_item_layout, parent, false);
            baseHolder = new SearchCommonHeadHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.search_common_item_layout1, parent, false);
            baseHolder = new SearchCommonHolder(itemView);
        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //如果是头部
        if (holder instanceof SearchCommonHeadHolder) {
            SearchCommonHeadHolder headHolder = (SearchCommonHeadHolder) holder;
            //没有用户时隐藏第二个用户
            if (users.size() == 0) {
                headHolder.mUser2.setVisibility(View.GONE);
                return;
            }
            // The see-more entry appears only when there are more users than the two slots can
            // show. For example, 3 users shows it and 2 users hides it.
            if (users.size() > 2) {
                headHolder.seeMore.setVisibility(View.VISIBLE);
            } else {
                headHolder.seeMore.setVisibility(View.GONE);
            }
            //第一个用户
            SearchUserBean.SearchUser user = users.get(0);
            if (user != null) {
                Pertain pertain = user.getPertain();
                if (pertain != null) {
                    Glide.with(context).load(pertain.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(headHolder.avatar1);
                    String nickname = pertain.getNickname();
                    headHolder.nickname1.setText(nickname);
                    String bio = pertain.getBio();
                    // A null bio falls back to a fixed placeholder sentence, while an empty string
                    // is shown as it is.
                    headHolder.bio1.setText(bio == null ? "还没有想好如何介绍自己" : pertain.getBio());
                    int followStatus = pertain.getFollowStatus();
                    updateFollowButton(headHolder.follow1, followStatus);
                }
                // Follow status is read at click time from the Pertain captured at bind. If the
                // caller updates that object, the next tap picks unfollow or follow to match.
                // Statuses 1 and 2 both mean followed.
                headHolder.follow1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = headHolder.getAdapterPosition();
                        int followStatus = pertain.getFollowStatus();
                        String uid = pertain.getUid();
                        if (followStatus == 1 || followStatus == 2) {
                            listener.onUnfollowUser(pos, uid);
                        } else {
                            listener.onFollowUser(pos, uid);
                        }
                    }
                });
                // Tapping anywhere in the first user's block opens that author's page by uid.
                headHolder.mUser1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouteNavigator.openAuthor(pertain.getUid());
                    }
                });
            }
            //如果有多个用户
            if (users.size() > 1) {
                // The second slot is made visible here because a recycled header may have hidden
                // it for a one-user list.
                headHolder.mUser2.setVisibility(View.VISIBLE);
                SearchUserBean.SearchUser user1 = users.get(1);
                if (user1 != null) {
                    Pertain pertain = user1.getPertain();
                    if (pertain != null) {
                        Glide.with(context).load(pertain.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(headHolder.avatar2);
                        String nickname = pertain.getNickname();
                        if (!TextUtils.isEmpty(nickname)) {
                            // Names longer than 8 characters are cut to their first 8, so a
                            // 10-character nickname loses its last 2. An empty or null name leaves
                            // the previous text in place.
                            headHolder.nickname2.setText(nickname.length() > 8 ? nickname.substring(0, 8) : nickname);
                        }
                        headHolder.bio2.setText(pertain.getBio());
                        int followStatus = pertain.getFollowStatus();
                        updateFollowButton(headHolder.follow2, followStatus);
                    }
                    headHolder.follow2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = headHolder.getAdapterPosition();
                            int followStatus = pertain.getFollowStatus();
                            String uid = pertain.getUid();
                            if (followStatus == 1 || followStatus == 2) {
                                listener.onUnfollowUser(pos, uid);
                            } else {
                                listener.onFollowUser(pos, uid);
                            }
                        }
                    });
                    headHolder.mUser2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RouteNavigator.openAuthor(pertain.getUid());
                        }
                    });
                }
            } else {
                //只有一个用户
                headHolder.mUser2.setVisibility(View.GONE);
            }
            // See-more is wired on every header bind that has at least one user, even while the
            // button is hidden.
            headHolder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSeeMore();
                }
            });
        } else if (holder instanceof SearchCommonHolder) {
            // Converts the adapter position to a projects index by removing the header row, using
            // the same rule as getDataPosition.
            if (users != null && users.size() != 0) {
                position--;
            }
            final SearchCommonHolder commonHolder = (SearchCommonHolder) holder;
            // Share visibility follows the app-wide config at bind time, so a config change shows
            // only on rows bound after it.
            if (AppConfigManager.isShareEnabled()) {
                commonHolder.share.setVisibility(View.VISIBLE);
            } else {
                commonHolder.share.setVisibility(View.GONE);
            }
            final Project project = projects.get(position);
            // Type 1 shows the image-group badge, type 2 hides every type indicator, and type 3
            // shows the music tag with a spinning disc. Any other value leaves the indicators as a
            // recycled row had them.
            int type = project.getType();
            if (type == 1) {//图片类型
                commonHolder.musicTag.setVisibility(View.GONE);
                commonHolder.typeImgGroup.setVisibility(View.VISIBLE);
                commonHolder.typeVideo.setVisibility(View.GONE);
            } else if (type == 2) {
                commonHolder.musicTag.setVisibility(View.GONE);
                commonHolder.typeVideo.setVisibility(View.GONE);
                commonHolder.typeImgGroup.setVisibility(View.GONE);
            } else if (type == 3) {//音乐
                commonHolder.musicTag.setVisibility(View.VISIBLE);
                commonHolder.typeVideo.setVisibility(View.VISIBLE);
                commonHolder.typeImgGroup.setVisibility(View.GONE);
                // A full turn about the view's centre, repeated forever at constant speed, one
                // revolution per 2000 ms.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(2000);
                rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
                rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                commonHolder.typeVideo.startAnimation(rotateAnimation);
                Project.Template template = project.getTemplate();
                if (template != null) {
                    String resource_name = template.getResource_name();
                    if (resource_name != null) {
                        commonHolder.musicName.setText(resource_name);
                    }
                }
                // Loaded as a GIF so the music state icon animates.
                Glide.with(context).asGif().load(R.mipmap.recommend_music_state).into(commonHolder.musicIcon);
            }
            Project.Pertain pertain = project.getPertain();
            // Uses the same 8-character truncation as the header's second user.
            String nickname = pertain.getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                commonHolder.nickname.setText(nickname.length() > 8 ? nickname.substring(0, 8) : nickname);
            }
            commonHolder.bio.setText(pertain.getBio());
            Glide.with(context).load(pertain.getAvatar_url()).placeholder(R.mipmap.user_default_avatar).into(commonHolder.avatar);

            // Cancels any pending cover load and resets the image and the count first. Holders are
            // recycled, so a project without cover images would otherwise show the previous row's
            // picture and count.
            Glide.with(context).clear(commonHolder.cover);
            commonHolder.cover.setImageResource(R.mipmap.iv_default_home);
            commonHolder.imgGroupCount.setText("0");
            Project.Cover cover = project.getCover();
            if (cover != null) {
                List<Image> images = cover.getImages();
                if (images != null && images.size() > 0) {
                    //重要:适配每个item封面的宽高，保证尺寸近似
                    ViewGroup.LayoutParams params = commonHolder.cover.getLayoutParams();
                    // Only the first image decides the cover size and URL, while the count label
                    // shows how many images the cover holds.
                    float coverWidth = images.get(0).getWidth();
                    float coverHeight = images.get(0).getHeight();
                    // Missing or non-positive sizes fall back: width to screen width, then height
                    // to width, which gives a square cover.
                    coverWidth = coverWidth <= 0 ? CommonUtils.getScreenWidth() : coverWidth;
                    coverHeight = coverHeight <= 0 ? coverWidth : coverHeight;
                    // The height-to-width ratio is applied to a view as wide as the screen.
                    // Example: a 1080x1350 image on a 720 px wide screen gives a ratio of 1.25 and
                    // a 720x900 cover.
                    float temp = coverHeight / coverWidth;
                    params.width = CommonUtils.getScreenWidth();
                    params.height = temp <= 0 ? params.width : (int) (params.width * temp);
                    commonHolder.cover.setLayoutParams(params);
                    commonHolder.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
                    Glide.with(context).load(images.get(0).getImage_url())
                            .placeholder(R.mipmap.iv_default_home)
                            .error(R.mipmap.iv_default_home)
                            .into(commonHolder.cover);
                    commonHolder.imgGroupCount.setText(images.size() + "");
                }
            }
            int followStatus = pertain.getFollowStatus();
            updateFollowButton(commonHolder.followDesc, followStatus);
            String title = project.getTitle();
            String desc = project.getDesc();
            // Re-read on each bind, so rows reflect a toggle made from any row once they are
            // rebound.
            translateEnabled = PreferenceUtils.getBoolean("TRANSLATE", false);
            if (translateEnabled) {
                String chineseTitle = project.getChineseTitle();
                String chineseDesc = project.getChineseDesc();
                // A translation wins only when it is non-empty; otherwise the original text is
                // used. Either field is hidden when the chosen text ends up empty.
                if (!TextUtils.isEmpty(chineseTitle)) {//如果有中文翻译
                    commonHolder.title.setText(chineseTitle);
                } else {
                    commonHolder.title.setText(title);
                }
                if (!TextUtils.isEmpty(chineseDesc)) {
                    commonHolder.desc.setText(chineseDesc);
                } else {
                    commonHolder.desc.setText(desc);
                }
                commonHolder.title.setVisibility(TextUtils.isEmpty(commonHolder.title.getText()) ? View.GONE : View.VISIBLE);
                commonHolder.desc.setVisibility(TextUtils.isEmpty(commonHolder.desc.getText()) ? View.GONE : View.VISIBLE);
            } else {
                commonHolder.title.setText(title);
                commonHolder.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                commonHolder.desc.setText(desc);
                commonHolder.desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            }
            // A status of exactly 1 counts as liked or starred; any other value is shown as not
            // set.
            boolean isLiked = project.getLikeStatus() == 1;
            boolean isStared = project.getStarStatus() == 1;
            commonHolder.starImg.setImageResource(isLiked ? R.mipmap.recommend_dianzan_modify_select : R.mipmap.recommend_dianzan_modify_unselect);
            commonHolder.likeImg.setImageResource(isStared ? R.mipmap.recommend_item_collect_select_icon : R.mipmap.recommend_item_collect_unselect_icon);
            // Counts are rendered as plain decimal strings with no abbreviation.
            commonHolder.commentCount.setText(project.getComments() + "");
            commonHolder.shareCount.setText(project.getShares() + "");
            commonHolder.starCount.setText(project.getStars() + "");
            commonHolder.likeCount.setText(project.getLikes() + "");
            // Here position is already the projects index, because the header offset was removed
            // at the top of this branch.
            commonHolder.likeImg.setImageResource(isLiked(position, projects) ? R.mipmap.recommend_item_collect_select_icon : R.mipmap.recommend_item_collect_unselect_icon);
            commonHolder.starImg.setImageResource(isStarred(position, projects) ? R.mipmap.recommend_dianzan_modify_select : R.mipmap.recommend_dianzan_modify_unselect);

            final List<Tag> tags = project.getTags();
            if (commonHolder.flowView != null) {
                // Clears the previous binding's tags before adding this project's tags; otherwise
                // recycled rows would pile them up.
                commonHolder.flowView.removeAllViews();
            }
            if (tags != null) {
                for (int i = 0; i < tags.size(); i++) {
                    final Tag tag = tags.get(i);
                    if (tag != null) {
                        final int foreignIdentify = tag.getForeignIdentify();
                        String tagName;
                        // The Chinese tag name is used only when translation is on and both the
                        // tag's and the project's foreign flags are 0. In every other case the
                        // original name is used.
                        if (foreignIdentify == 0 && translateEnabled && project.getForeignDescIdentify() == 0) {
                            tagName = tag.getChineseName();
                        } else {
                            tagName = tag.getName();
                        }
                        //动态添加标签
                        addTagView(tagName, tag.getTid(), commonHolder.flowView, context);
                    }
                }
            }
            commonHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonHolder.translateWindow != null && commonHolder.translateWindow.getVisibility() == View.VISIBLE) {
                        commonHolder.translateWindow.setVisibility(View.GONE);
                    }
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after inserts or removals above this row.
                    int pos = commonHolder.getAdapterPosition();
                    int dataPos = getDataPosition(pos);
                    // The detail page receives the whole project list plus the tapped project's
                    // index.
                    RouteNavigator.openProjectInfo(new PageTransBean(projects, dataPos));
                }
            });

            // Hidden on every bind so that a popup opened on a recycled row does not reappear on
            // another project.
            commonHolder.translateWindow.setVisibility(View.GONE);

            commonHolder.mProjectDetail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The popup image reflects the current mode, with one picture when translation
                    // is off and another when it is on.
                    if (!translateEnabled) {
                        commonHolder.translateWindow.setImageResource(R.mipmap.translate_nood);
                    } else {
                        commonHolder.translateWindow.setImageResource(R.mipmap.translate_god);
                    }
                    commonHolder.translateWindow.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            commonHolder.mProjectDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonHolder.translateWindow.setVisibility(View.GONE);
                }
            });
            commonHolder.translateWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonHolder.translateWindow.setVisibility(View.GONE);
                    // Flipping the mode saves it and posts a Token on the default EventBus. Rows
                    // already bound keep their text until they are rebound.
                    translateEnabled = !translateEnabled;
                    PreferenceUtils.putBoolean("TRANSLATE", translateEnabled);
                    Token token = new Token();
                    EventBus.getDefault().post(token);
                }
            });

            /**
             * 项目tag的三个点击监听
             */
            commonHolder.tag1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each fixed tag view maps to the tag at the same index in the current
                    // project's tag list, found through the live adapter position.
                    int position = commonHolder.getAdapterPosition();
                    int dataPosition = getDataPosition(position);
                    List<Tag> tags = projects.get(dataPosition).getTags();
                    RouteNavigator.openTag(tags.get(0).getTid());
                }
            });
            commonHolder.tag2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = commonHolder.getAdapterPosition();
                    int dataPosition = getDataPosition(position);
                    List<Tag> tags = projects.get(dataPosition).getTags();
                    RouteNavigator.openTag(tags.get(1).getTid());
                }
            });
            commonHolder.tag3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = commonHolder.getAdapterPosition();
                    int dataPosition = getDataPosition(position);
                    List<Tag> tags = projects.get(dataPosition).getTags();
                    RouteNavigator.openTag(tags.get(2).getTid());
                }
            });
            //音乐类型点击
            commonHolder.musicTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = commonHolder.getAdapterPosition();
                    int dataPosition = getDataPosition(position);
                    Project project = projects.get(dataPosition);
                    Project.Template template = project.getTemplate();
                    if (template != null) {
                        // Template ids are passed as strings, and a project without a template
                        // does nothing on tap.
                        RouteNavigator.openMusicTag(String.valueOf(template.getTemplateid()));
                    }
                }
            });
            commonHolder.star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the adapter position, which includes the header offset,
                    // while the project is fetched by data position.
                    int pos = commonHolder.getAdapterPosition();
                    Project project = projects.get(getDataPosition(pos));
                    String pid = project.getPid();
                    // Star status 1 means starred, so the tap unstars; any other value stars.
                    if (project.getStarStatus() == 1) {
                        listener.onUnstarProject(pos, project, pid);
                    } else {
                        listener.onStarProject(pos, project, pid);
                    }
                }
            });
            commonHolder.followDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = commonHolder.getAdapterPosition();
                    Project project = projects.get(getDataPosition(pos));
                    Project.Pertain pertain = project.getPertain();
                    String uid = pertain.getUid();
                    int status = pertain.getFollowStatus();
                    // Follow statuses 1 and 2 both count as followed and trigger an unfollow.
                    if (status == 1 || status == 2) {
                        listener.onUnfollowFromProject(pos, uid, project);
                    } else {
                        listener.onFollowFromProject(pos, uid, project);
                    }
                }
            });
            commonHolder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = commonHolder.getAdapterPosition();
                    Project project = projects.get(getDataPosition(pos));
                    int likeStatus = project.getLikeStatus();
                    String pid = project.getPid();
                    // Like status 1 means liked, so the tap unlikes; any other value likes.
                    if (likeStatus == 1) {
                        listener.onUnlikeProject(pos, project, pid);
                    } else {
                        listener.onLikeProject(pos, project, pid);
                    }
                }
            });

            /**
             * 点击分享
             */
            commonHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = commonHolder.getAdapterPosition();
                    listener.onShare(projects.get(getDataPosition(pos)));
                }
            });

            commonHolder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new popup is built on each tap, sized 115x45 dp and converted to pixels
                    // for the current density.
                    View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_top, null);
                    PopupWindow mPopupWindow = new PopupWindow(contentView, DensityUtil.dp2px(context, 115), DensityUtil.dp2px(context, 45));
                    //去除背景
                    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //获取焦点
                    mPopupWindow.setFocusable(true);
                    //设置点击外部可消失
                    mPopupWindow.setOutsideTouchable(true);
                    mPopupWindow.update();

                    TextView tv_shanchu = (TextView) contentView.findViewById(R.id.tv_shanchu);

                    tv_shanchu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The reported project is the one captured at bind time, not one
                            // looked up by position.
                            new ReportDialog(context, new ReportDialog.ReasonListener() {
                                @Override
                                public void onReasonSelected(String reason) {
                                    // Request parameters for the report are the project id and the
                                    // chosen reason, passed with the report path for the listener
                                    // to submit.
                                    WeakHashMap<String, Object> params = new WeakHashMap<>();
                                    params.put("resourceId", project.getPid());
                                    params.put("reportMsg", reason);

                                    listener.onReport(params, "/api/users/report");
                                }
                            }).show();
                            // The popup closes as soon as the dialog is shown; the report itself
                            // is sent only once a reason is picked.
                            mPopupWindow.dismiss();
                        }
                    });

                    // Anchored below the report icon with no offset.
                    mPopupWindow.showAsDropDown(commonHolder.reportIcon, 0, 0);
                }
            });

            /**
             * 点击评论
             */
            commonHolder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = commonHolder.getAdapterPosition();
                    //投影列表是否有头布局
                    String pid = projects.get(getDataPosition(pos)).getPid();
                    listener.onComment(pid);
                }
            });
            /**
             * 点击头像进入作者信息页面
             */
            commonHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = commonHolder.getAdapterPosition();
                    Project project = projects.get(getDataPosition(pos));
                    String uid = project.getPertain().getUid();
                    // Authors with an empty or null uid are not opened.
                    if (!TextUtils.isEmpty(uid)) {
                        RouteNavigator.openAuthor(uid);
                    }
                }
            });
        }
    }

    /**
     * Maps follow status to the button's look: 0 is the unfollowed style, 1 is followed and 2 is
     * mutual. Other values leave the button unchanged, so a recycled button keeps its old look.
     */
    private void updateFollowButton(TextView followBtn, int followStatus) {
        switch (followStatus) {
            case 0:
                followBtn.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                followBtn.setText("关注");
                followBtn.setTextColor(Color.parseColor("#0296DB"));
                break;
            case 1:
                followBtn.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                followBtn.setText("已关注");
                followBtn.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                followBtn.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                followBtn.setText("互相关注");
                followBtn.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    /**
     * Partial refresh. With a payload, only the follow, like and star UI is updated and images and
     * text stay as they are; with no payload, a full bind runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof SearchCommonHeadHolder) {
                // For the header, the first payload must be the user list. The cast is unchecked,
                // so a payload of any other type fails only when its elements are read.
                List<SearchUserBean.SearchUser> list = (List<SearchUserBean.SearchUser>) payloads.get(0);
                SearchCommonHeadHolder userHeadHolder = (SearchCommonHeadHolder) holder;
                {
                    SearchUserBean.SearchUser searchUser = list.get(0);
                    if (searchUser != null) {
                        Pertain user = searchUser.getPertain();
                        if (user != null) {
                            int followStatus = user.getFollowStatus();
                            TextView followBtn = userHeadHolder.follow1;
                            updateFollowButton(followBtn, followStatus);
                        }
                    }
                }
                // Only the second user's button is refreshed here, and a one-item list hides the
                // second slot.
                if (list.size() > 1) {
                    SearchUserBean.SearchUser searchUser2 = list.get(1);
                    if (searchUser2 != null) {
                        int followStatus2 = searchUser2.getPertain().getFollowStatus();
                        TextView followBtn2 = userHeadHolder.follow2;
                        updateFollowButton(followBtn2, followStatus2);
                    }
                } else {
                    userHeadHolder.mUser2.setVisibility(View.GONE);
                }

            } else if (holder instanceof SearchCommonHolder) {
                SearchCommonHolder commonHolder = (SearchCommonHolder) holder;
                // For project rows, the first payload must be a Project that carries the new
                // follow, like and star statuses.
                Project projectUserLikeEntity = (Project) payloads.get(0);
                int followStatus = projectUserLikeEntity.getPertain().getFollowStatus();
                // Uses the same styles as updateFollowButton; statuses outside 0 to 2 leave the
                // button unchanged.
                if (followStatus == 0) {
                    commonHolder.followDesc.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                    commonHolder.followDesc.setTextColor(Color.parseColor("#0296DB"));
                    commonHolder.followDesc.setText("关注");
                } else if (followStatus == 1) {
                    commonHolder.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                    commonHolder.followDesc.setText("已关注");
                    commonHolder.followDesc.setTextColor(Color.parseColor("#999999"));
                } else if (followStatus == 2) {
                    commonHolder.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                    commonHolder.followDesc.setText("互相关注");
                    commonHolder.followDesc.setTextColor(Color.parseColor("#999999"));
                }
                commonHolder.likeImg.setImageResource(projectUserLikeEntity.getLikeStatus() == 1 ? R.mipmap.recommend_item_collect_select_icon : R.mipmap.recommend_item_collect_unselect_icon);
                int starStatus = projectUserLikeEntity.getStarStatus();
                commonHolder.starImg.setImageResource(starStatus == 1 ? R.mipmap.recommend_dianzan_modify_select : R.mipmap.recommend_dianzan_modify_unselect);
            }
        }
    }

    //动态添加标签
    private void addTagView(String tagName, String tid, FlowGroupView flowGroupView, Context context) {
        // Builds one tag label per call and appends it to the flow layout.
        TextView tag = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, 12 to the right and 7 below, spacing tags apart along a line and
        // between wrapped lines.
        layoutParams.setMargins(0, 0, 12, 7);
        tag.setLayoutParams(layoutParams);
        // The text is prefixed with '#', so by Java string concatenation a null name displays as
        // #null.
        tag.setText("#" + tagName);
        tag.setPadding(0, 0, 0, 0);
        // TextView.setTextSize(float) reads this size in sp.
        tag.setTextSize(12);
        tag.setTextColor(Color.parseColor("#577C96"));
        bindClickListener(tag, tid);
        flowGroupView.addView(tag);
    }

    /**
     * Tapping a tag opens its tag page by tid.
     */
    private void bindClickListener(TextView tagTextView, final String tid) {
        tagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteNavigator.openTag(tid);
            }
        });
    }


    /**
     * pos must already be a projects index, not an adapter position.
     */
    private boolean isLiked(int pos, List<Project> projects) {
        return projects.get(pos).getLikeStatus() == 1;
    }

    private boolean isStarred(int pos, List<Project> projects) {
        return projects.get(pos).getStarStatus() == 1;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header whenever users is non-empty.
        if (users != null && users.size() > 0) {
            return projects.size() + 1;
        } else {
            return projects.size();
        }
    }

    /**
     * Reverses the header offset. With users present, adapter position 3 maps to projects index 2,
     * and without users positions map unchanged. The header's own position 0 would give -1.
     */
    private int getDataPosition(int pos) {
        if (users != null && users.size() > 0) {
            return pos - 1;
        }
        return pos;
    }

    /**
     * Callbacks for actions the adapter cannot finish by itself. Methods that take pos receive the
     * adapter position, so the matching row can be refreshed.
     */
    public interface SearchActionListener {
        void onSeeMore();

        void onFollowUser(int pos, String uid);

        void onFollowFromProject(int pos, String uid, Project project);

        void onUnfollowUser(int pos, String uid);

        void onUnfollowFromProject(int pos, String uid, Project project);

        void onLikeProject(int pos, Project project, String pid);

        void onUnlikeProject(int pos, Project project, String pid);

        void onStarProject(int pos, Project project, String pid);

        void onUnstarProject(int pos, Project project, String pid);

        void onComment(String pid);

        void onReport(WeakHashMap<String, Object> params, String url);

        void onShare(Project project);
    }

    /**
     * Replaces the content inside the same list instance and redraws everything rather than
     * sending range notifications.
     */
    public void replaceProjects(List<Project> newProjects) {
        projects.clear();
        projects.addAll(newProjects);
        notifyDataSetChanged();
    }

    /**
     * Uses notifyDataSetChanged because adding or removing users toggles the header and shifts
     * every project position. Passing null throws from addAll.
     */
    public void setUsers(List<SearchUserBean.SearchUser> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Empties both lists, which also removes the header, then redraws.
     */
    public void clearAll() {
        if (users != null) {
            users.clear();
        }
        if (projects != null) {
            projects.clear();
        }
        notifyDataSetChanged();
    }
}
