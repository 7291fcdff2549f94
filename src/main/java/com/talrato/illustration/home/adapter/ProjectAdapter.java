/*
 * Shows the home feed of projects as two kinds of card. Projects of type 4 become event banners;
 * every other type becomes a work card with cover, author, star count and star button. setProjects
 * replaces the list and appendProjects adds a page, and both redraw all rows. Cover widths are
 * half of the screen width minus 30 dp, and each cover gets a placeholder colour chosen by its
 * position. Taps go out three ways: work cover taps go to the ItemClickListener and produce a
 * statistics report, star taps go to the ProjectItemListener given in the constructor, and event
 * taps open a web view screen directly.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.display.DensityUtils;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.statistics.StatisticsLogger;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.common.webview.WebviewActivity;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.home.ProjectItemListener;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.EventsAdapterViewHolder;
import com.talrato.illustration.home.adapter.holder.UserCenterTagViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页的作品列表
 *
 */
public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Project> projects;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional: when it is unset, a cover tap still sends the click report.
     */
    private ItemClickListener clickListener;

    /**
     * Set once in the constructor. It receives star and unstar taps and the notice that a click
     * report was logged.
     */
    private ProjectItemListener actions;

    public ProjectAdapter(Context context, ProjectItemListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        projects = new ArrayList<>();
        actions = listener;
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setProjects(List<Project> userWorks) {
        projects.clear();
        // Replaces the content; the caller's entries are copied in, and the list itself is not
        // kept.
        projects.addAll(userWorks);
        notifyDataSetChanged();
    }

    // 根据不同的类型使用不同的holder来展示数据
    @Override
    public int getItemViewType(int position) {
        Project project = projects.get(position);
        int type = 1;
        // Type 4 maps to view type 1 (event banner); every other project type maps to 2 (work
        // card).
        if (project.getType() == 4) {
            type = 1;
        } else {
            type = 2;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // 推荐事件
            View eventsView = inflater.inflate(R.layout.user_center_item_tag_events_layout, parent, false);
            return new EventsAdapterViewHolder(eventsView);
        } else {
            View userCenterTagView = inflater.inflate(R.layout.user_center_item_child_tag_layout, parent, false);
            return new UserCenterTagViewHolder(userCenterTagView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // In both branches the project at the bound position is read, and a null entry leaves the
        // holder unchanged.
        if (holder instanceof UserCenterTagViewHolder) {
            final UserCenterTagViewHolder userCenterTagViewHolder = (UserCenterTagViewHolder) holder;
            final Project project = projects.get(position);
            if (project != null) {
                userCenterTagViewHolder.userContainer.setVisibility(View.VISIBLE);

                int starCount = project.getStars();
                userCenterTagViewHolder.starCount.setText(starCount + "");
                Project.Cover cover = project.getCover();

                if (cover != null) {
                    List<Image> images = cover.getImages();
                    if (images != null && images.size() > 0) {
                        Image image = images.get(0);
                        // 根据图片的宽高来计算图片在屏幕中的宽高
                        float maxHeight = image.getHeight();
                        float maxWidth = image.getWidth();
                        if (maxHeight <= 0 || maxWidth <= 0) {
                            maxHeight = 1;
                            maxWidth = 1;
                        }
                        float screenWidth = CommonUtils.getScreenWidth() - DensityUtils.dp2px(context, 30);
                        float screenHeight = CommonUtils.getScreenHeight();
                        int targetWidth = (int) (screenWidth / 2);
                        int targetHeight = 0;
                        targetHeight = (int) (targetWidth * (maxHeight / maxWidth));
                        if (targetHeight <= 0) {// 如果计算有问题,使用width为height
                            targetHeight = targetWidth;
                        }
                        // Very tall images are capped at the full screen height.
                        if (targetHeight > screenHeight) {// 如果比屏幕显示高度还高
                            targetHeight = (int) screenHeight;
                        }
                        // The params are changed in place and reapplied. The cast requires the
                        // cover's parent to be a FrameLayout, otherwise ClassCastException is
                        // thrown.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) userCenterTagViewHolder.cover.getLayoutParams();
                        layoutParams.height = targetHeight;
                        layoutParams.width = targetWidth;
                        userCenterTagViewHolder.cover.setLayoutParams(layoutParams);

                        int imageGroupCount = images.size();
                        // Shows how many images the project holds; the row containing it is
                        // visible only for type 1.
                        userCenterTagViewHolder.imageGroupCount.setText(imageGroupCount + "");

                        // 根据position展示不同的底色
                        String url = images.get(0).getImage_url();
                        loadTaggedCover(position, userCenterTagViewHolder.cover, url);
                    } else {
                        userCenterTagViewHolder.cover.setImageResource(R.mipmap.iv_default_pic);
                    }
                } else {
                    userCenterTagViewHolder.cover.setImageResource(R.mipmap.iv_default_pic);
                }

                Project.Pertain pertain = project.getPertain();
                if (pertain != null) {
                    String avatarUrl = pertain.getAvatar_url();
                    // The avatar loads whenever author data exists. The frame view is shown only
                    // for a non-empty frame URL and hidden otherwise, so a recycled card does not
                    // keep an old frame.
                    ImageLoader.loadAvatar(context, avatarUrl, userCenterTagViewHolder.avatar);

                    String headPictureFrameUrl = pertain.getHeadPictureFrameUrl();

                    if (!TextUtils.isEmpty(headPictureFrameUrl)) {
                        userCenterTagViewHolder.headwear.setVisibility(View.VISIBLE);
                        ImageLoader.loadAvatar(context, headPictureFrameUrl, userCenterTagViewHolder.headwear);
                    } else {
                        userCenterTagViewHolder.headwear.setVisibility(View.GONE);
                    }

                    String nickname = pertain.getNickname();
                    if (!TextUtils.isEmpty(nickname)) {
                        // Names longer than 8 characters are cut to their first 8, so a
                        // 12-character name shows characters 1 to 8.
                        if (nickname.length() > 8) {
                            nickname = nickname.substring(0, 8);
                        }
                        userCenterTagViewHolder.nickname.setText(nickname);
                    }
                }

                int type = project.getType();
                // Type 1 shows the image count row, type 3 shows the coverType icon instead, and
                // any other type hides both.
                if (type == 1) {
                    userCenterTagViewHolder.coverType.setVisibility(View.GONE);
                    userCenterTagViewHolder.rlImageGroupCount.setVisibility(View.VISIBLE);
                    userCenterTagViewHolder.coverType.setImageResource(R.mipmap.image_group_type_icon);
                } else if (type == 3) {
                    userCenterTagViewHolder.coverType.setVisibility(View.VISIBLE);
                    userCenterTagViewHolder.rlImageGroupCount.setVisibility(View.GONE);

                    Glide.with(context).load(R.mipmap.music_play_dy_icon1).into(userCenterTagViewHolder.coverType);
                } else {
                    userCenterTagViewHolder.coverType.setVisibility(View.GONE);
                    userCenterTagViewHolder.rlImageGroupCount.setVisibility(View.GONE);
                }

                // Only status 1 counts as starred and picks the selected icon.
                boolean starStatus = project.getStarStatus() == 1 ? true : false;
                if (starStatus) {
                    userCenterTagViewHolder.starImg.setImageResource(R.mipmap.recommend_dianzan_modify_select);
                } else {
                    userCenterTagViewHolder.starImg.setImageResource(R.mipmap.recommend_dianzan_modify_unselect);
                }

                userCenterTagViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps inside CommonUtils' fast-click window are dropped.
                        if (CommonUtils.isFastClick()){
                            return;
                        }
                        // The index is the holder's current position. The listener receives that
                        // index with the project captured at bind time, while the click report
                        // uses the project now at that index.
                        int index = userCenterTagViewHolder.getAdapterPosition();
                        final Project p = projects.get(index);
                        if (p == null) {
                            return;
                        }
                        if (clickListener != null) {
                            clickListener.onItemClick(index, project, v);
                        }
                        reportClick(p);
                    }
                });

                userCenterTagViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the author page only when the project has author data with a
                        // non-empty uid.
                        int index = userCenterTagViewHolder.getAdapterPosition();
                        Project p = projects.get(index);
                        Project.Pertain pertain = p.getPertain();
                        String uid = null;
                        if (pertain != null) {
                            uid = pertain.getUid();
                        }
                        if (!TextUtils.isEmpty(uid)){
                            RouteNavigator.openAuthor(uid);
                        }
                    }
                });

                userCenterTagViewHolder.star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int p = userCenterTagViewHolder.getAdapterPosition();
                        if (p == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Project project = projects.get(p);
                        int starStatus = projects.get(p).getStarStatus();
                        String pid = projects.get(p).getPid();
                        // The star toggles by status: a starred project (1) goes to onUnstarClicked,
                        // anything else to onStarClicked.
                        if(starStatus == 1){
                            actions.onUnstarClicked(p, project, pid);
                        } else {
                            actions.onStarClicked(p, project, pid);
                        }
                    }
                });
            }
        } else if (holder instanceof EventsAdapterViewHolder) {
            EventsAdapterViewHolder eventsAdapterViewHolder = (EventsAdapterViewHolder) holder;
            final Project project = projects.get(position);
            if (project != null) {
                Project.Cover cover = project.getCover();
                // Event banners use a fixed height of three quarters of the width: with 990 px
                // usable width, the width is 495 and the height 371.
                int targetHeight = 0;
                if (cover != null) {
                    List<Image> images = cover.getImages();
                    if (images != null && images.size() > 0) {
                        float screenWidth = CommonUtils.getScreenWidth() - DensityUtils.dp2px(context, 30);
                        float ratio = (float) 3 / 4;
                        float screenHeight = CommonUtils.getScreenHeight();
                        int targetWidth = (int) (screenWidth / 2);
                        targetHeight = (int) (targetWidth * ratio);
                        if (targetHeight <= 0) {// 如果计算有问题,使用width为height
                            targetHeight = targetWidth;
                        }
                        if (targetHeight > screenHeight) {// 如果比屏幕显示高度还高
                            targetHeight = (int) screenHeight;
                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) eventsAdapterViewHolder.cover.getLayoutParams();
                        layoutParams.height = targetHeight;
                        layoutParams.width = targetWidth;
                        eventsAdapterViewHolder.cover.setLayoutParams(layoutParams);

                        // Event covers use the same position-based placeholder colour as work
                        // cards.
                        loadTaggedCover(position, eventsAdapterViewHolder.cover, images.get(0).getImage_url());
                    } else {
                        eventsAdapterViewHolder.cover.setImageResource(R.mipmap.iv_default_pic);
                    }
                } else {
                    eventsAdapterViewHolder.cover.setImageResource(R.mipmap.iv_default_pic);
                }
                String title = project.getTitle();
                eventsAdapterViewHolder.title.setText(title);

                // 点击事件
                eventsAdapterViewHolder.cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtils.isFastClick()){
                            return;
                        }
                        // Only projects with a non-empty scheme react. The scheme goes in both as
                        // the page url and as eventsJumpUrl, alongside title, description and
                        // icon, and the banner click is tracked after the screen starts.
                        String scheme = project.getScheme();
                        if (!TextUtils.isEmpty(scheme)) {
                            Intent intent = new Intent(context, WebviewActivity.class);
                            intent.putExtra("url", scheme);
                            intent.putExtra("eventsTitle", project.getTitle());
                            intent.putExtra("eventsDesc", project.getDesc());
                            intent.putExtra("eventsJumpUrl", project.getScheme());
                            intent.putExtra("eventsImg", project.getNotifyIcon());
                            context.startActivity(intent);
                            // 数据埋点
                            AnalyticsHelper.trackEvent(EaseConstants.appContext, "EVENTS_BANNER_CLICK");
                        }
                    }
                });
            }
        }
    }

    /**
     * 根据position选取占位底色并加载封面
     *
     * @param position  列表位置
     * @param imageView 封面控件
     * @param url       图片地址
     */
    private void loadTaggedCover(final int position, final ImageView imageView, final String url) {
        int resource = 0;

        // Position modulo 10 picks one of ten colours, so rows 0, 10 and 20 share a colour, and
        // position 13 uses home_tag4_color. A negative position would fall to default and load
        // nothing.
        int tag = position % 10;
        switch (tag) {
            case 0:
                resource = R.color.home_tag1_color;
                break;
            case 1:
                resource = R.color.home_tag2_color;
                break;
            case 2:
                resource = R.color.home_tag3_color;
                break;
            case 3:
                resource = R.color.home_tag4_color;
                break;
            case 4:
                resource = R.color.home_tag5_color;
                break;
            case 5:
                resource = R.color.home_tag6_color;
                break;
            case 6:
                resource = R.color.home_tag7_color;
                break;
            case 7:
                resource = R.color.home_tag8_color;
                break;
            case 8:
                resource = R.color.home_tag9_color;
                break;
            case 9:
                resource = R.color.home_tag10_color;
                break;
            default:
                return;
        }

        loadCoverImage(resource, imageView, url);
    }


    /**
     * Called on a work card's cover tap with the current adapter index, the project and the tapped
     * view.
     */
    public interface ItemClickListener {
        void onItemClick(int position, Project bean, View view);
    }

    /**
     * Does nothing when the project has no report info or an empty map. Otherwise "source" is
     * written into the project's own map before serialising, so that map keeps the key. Any
     * exception is printed and swallowed, which also skips onProjectClickReported.
     */
    private void reportClick(Project project) {
        Map<String, Object> reportInfo = project.reportInfo;
        String pid = project.getPid();
        if (reportInfo == null || reportInfo.size() == 0) {
            return;
        }
        try {
            reportInfo.put("source", "home");
            String dataStr = JsonUtils.toJson(reportInfo);
            StatisticsLogger.getInstance().logEvent(dataStr, "28", "home", "2");
            int type = project.getType();
            actions.onProjectClickReported(pid, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCoverImage(int holderResId, ImageView imageView, String picUrl) {
        // The colour resource serves as the placeholder while the URL loads.
        ImageLoader.loadImageWithPlaceholder(this.context, picUrl, imageView, holderResId);
    }

    public void appendProjects(List<Project> userWorks) {
        // Adds a page at the end without clearing, yet still redraws all rows rather than only the
        // new range.
        projects.addAll(userWorks);
        notifyDataSetChanged();
    }
}
