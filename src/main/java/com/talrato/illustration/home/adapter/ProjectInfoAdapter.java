/*
 * Feeds a RecyclerView on a project detail screen with cover images or a single video row, then a
 * content row with author, likes, hot comment and description, then recommended projects.
 * getItemCount and getItemViewType derive the same row layout from the ProjectInfoBean that
 * setProjectInfo installs, and onBindViewHolder maps each position back to an image index or a
 * recommendation index. Taps are forwarded to the ResultCallback or opened through RouteNavigator,
 * while the shared translateEnabled flag decides which text variant the rows show. One lazily
 * built VideoView is kept across binds and driven by the public pause, resume and release methods.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.bean.FavoriteListBean;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.ProjectInfoBean;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.event.Token;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.tools.DensityUtils;
import com.talrato.illustration.common.media.cache.ProxyCacheManager;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.videolib.component.CompleteView;
import com.talrato.illustration.common.videolib.component.VodControlView;
import com.talrato.illustration.common.videolib.controller.GestureVideoController;
import com.talrato.illustration.common.videolib.controller.VideoControllerComponent;
import com.talrato.illustration.common.videolib.player.VideoView;
import com.talrato.illustration.common.view.CircleImageView;
import com.talrato.illustration.common.widget.CenteredImageSpan;
import com.talrato.illustration.common.widget.SpanClickMovement;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.ResultCallback;
import com.talrato.illustration.home.adapter.holder.ProjectInfoContentHolder;
import com.talrato.illustration.home.adapter.holder.ProjectInfoImageHolder;
import com.talrato.illustration.home.adapter.holder.ProjectInfoRecommendHolder;
import com.talrato.illustration.home.adapter.holder.ProjectInfoVideoHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Apart from the bound bean, the translate flag and the one video player with its controller, no
 * per-row state is kept here; rows are rebuilt from projectInfo whenever they are bound.
 */
public class ProjectInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setProjectInfo runs; getItemCount reports zero rows while it or its project is
     * null, so no bind happens before data arrives.
     */
    private ProjectInfoBean projectInfo;
    /**
     * Receives comment, star, likers, more and follow clicks; the adapter changes no data itself
     * in response to them.
     */
    private ResultCallback actionListener;

    /**
     * Read from the TRANSLATE preference at construction and flipped by the translate window;
     * display titles, descriptions and tag names are all chosen with it.
     */
    private boolean translateEnabled;
    /**
     * When true the follow button in the content row is hidden, though its text, colours and click
     * handler are still set.
     */
    private boolean hideFollow;
    /**
     * Created on the first bind of a video row and reused afterwards; null means no video row has
     * been bound yet, which pauseVideo, resumeVideo and releaseVideo check.
     */
    private VideoView videoView;
    private GestureVideoController videoController;

    /**
     * The inflater comes from the given context, and the translate flag starts from the stored
     * preference, defaulting to false when none is saved.
     */
    public ProjectInfoAdapter(Context context, ResultCallback actionListener, boolean hideFollow) {
        this.context = context;
        this.actionListener = actionListener;
        inflater = LayoutInflater.from(context);
        translateEnabled = PreferenceUtils.getBoolean("TRANSLATE", false);
        this.hideFollow = hideFollow;
    }

    /**
     * Picks one of ten placeholder colour resources by pos % 10 and loads the cover with it, so
     * neighbouring recommendation cards get different placeholders; position 13 gives remainder 3
     * and uses home_tag4_color. A negative position gives a negative remainder, falls to default
     * and loads nothing.
     */
    private void bindTagColor(int pos, ImageView imageView, String url) {
        int color = 0;
        switch (pos % 10) {
            case 0:
                color = R.color.home_tag1_color;
                break;
            case 1:
                color = R.color.home_tag2_color;
                break;
            case 2:
                color = R.color.home_tag3_color;
                break;
            case 3:
                color = R.color.home_tag4_color;
                break;
            case 4:
                color = R.color.home_tag5_color;
                break;
            case 5:
                color = R.color.home_tag6_color;
                break;
            case 6:
                color = R.color.home_tag7_color;
                break;
            case 7:
                color = R.color.home_tag8_color;
                break;
            case 8:
                color = R.color.home_tag9_color;
                break;
            case 9:
                color = R.color.home_tag10_color;
                break;
            default:
                return;
        }
        loadImage(color, imageView, url);
    }

    /**
     * Sizes the avatar as a square of the given dp and sets only its left margin; a negative value
     * such as -8 pulls it over its neighbour in the horizontal row, while 0 keeps normal spacing.
     * The new LinearLayout params replace whatever the view had.
     */
    private void setAvatarSize(ImageView avatar, int size, int leftMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, size),
                DensityUtils.dp2px(context, size));
        params.setMargins(DensityUtils.dp2px(context, leftMargin), 0, 0, 0);
        avatar.setLayoutParams(params);
    }

    /**
     * Wires the translate toggle for the content row: a long press on the zone or on the
     * description shows the floating window with an image that reflects the current mode, a tap on
     * the zone hides it, and a tap on the window flips the mode. The window is hidden again on
     * every bind.
     */
    private void bindTranslateButton(ImageView translateWindow, RelativeLayout transLayout, TextView contentView) {
        translateWindow.setVisibility(View.GONE);

        transLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!translateEnabled) {
                    translateWindow.setImageResource(R.mipmap.translate_nood);
                } else {
                    translateWindow.setImageResource(R.mipmap.translate_god);
                }

                translateWindow.setVisibility(View.VISIBLE);
                return true;
            }
        });

        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!translateEnabled) {
                    translateWindow.setImageResource(R.mipmap.translate_nood);
                } else {
                    translateWindow.setImageResource(R.mipmap.translate_god);
                }

                translateWindow.setVisibility(View.VISIBLE);
                return true;
            }
        });

        transLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translateWindow.setVisibility(View.GONE);
            }
        });

        translateWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translateWindow.setVisibility(View.GONE);
                // Flipping, persisting, posting a Token event and calling notifyDataSetChanged
                // happen together, so the stored preference, EventBus subscribers and every bound
                // row agree on the new mode.
                translateEnabled = !translateEnabled;
                PreferenceUtils.putBoolean("TRANSLATE", translateEnabled);

                Token eventBusParam = new Token();
                EventBus.getDefault().post(eventBusParam);

                notifyDataSetChanged();
                if (translateEnabled) {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_TRANSLATE_OPEN", "source", "详情页");
                } else {
                    AnalyticsHelper.trackEventWithParam(EaseConstants.AppContext, "NEW_ACTION_TRANSLATE_CLOSE", "source", "详情页");
                }
            }
        });
    }

    /**
     * Builds the description as one spannable: the optional description, then a music entry when
     * the template has a resource name, then one " #name" entry per tag. Music and tag entries get
     * their own ClickableSpan, one colour span covers everything after the description, and an
     * icon sits over the first character of the music entry. For description "Hi" and resource
     * "X", the music entry spans 2 to 4 and the icon covers 2 to 3.
     */
    private void bindDescription(TextView textView, Project project) {
        String description = project.getDisplayDesc(translateEnabled);
        Project.Template template = project.getTemplate();
        List<Tag> tags = project.getTags();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(description)) {
            sb.append(description);
        }

        // 音乐
        if (template != null && !TextUtils.isEmpty(template.getResource_name())) {
            // The leading character is a placeholder: the CenteredImageSpan set further down is
            // laid over exactly this one character to show the music icon.
            String music = "图" + template.getResource_name();

            sb.append(music);
            // The range is taken from the builder's end after appending, so it covers exactly the
            // music text; underlining is turned off and a tap opens the music tag page by the
            // template id.
            sb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    RouteNavigator.openMusicTag(template.getTemplateid() + "");
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_MUSIC_CLICK");
                }
            }, sb.length() - music.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // tags
        if (tags != null && tags.size() != 0) {
            for (Tag tagInfo : tags) {
                // The leading space separates each tag from the text before it; the clickable
                // range includes the space and hash, and a tap opens that tag's id.
                String tagName = " #" + tagInfo.getDisplayName(translateEnabled);
                sb.append(tagName);

                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        RouteNavigator.openTag(tagInfo.getTid());
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_TAG_CLICK");
                    }
                }, sb.length() - tagName.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Colouring starts at the description's end so the description keeps the TextView's own
        // colour; with no description the whole text, music and tags alike, is coloured.
        // EXCLUSIVE_INCLUSIVE lets text appended at the end inherit the colour.
        if (!TextUtils.isEmpty(description)) {
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#577C96")), description.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#577C96")), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // 图标
        Drawable drawable1 = context.getResources().getDrawable(
                R.mipmap.icon_music_new);
        // Bounds are set before the drawable goes into the span so the span has a size to draw it
        // at.
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(),
                drawable1.getIntrinsicHeight());
        // Repeats the music condition so the icon is placed only when a music entry was appended;
        // its start is the description's length, where that entry begins, or 0 when there is no
        // description.
        if (template != null && !TextUtils.isEmpty(template.getResource_name())) {
            if (!TextUtils.isEmpty(description)) {
                sb.setSpan(new CenteredImageSpan(drawable1), description.length(), description.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sb.setSpan(new CenteredImageSpan(drawable1), 0 , 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        textView.setText(sb);
        // ClickableSpan taps are only routed when the TextView has a movement method; this one
        // comes from SpanClickMovement.
        textView.setMovementMethod(SpanClickMovement.getInstance());
    }

    /**
     * Fills up to five stacked liker avatars from getLikeUser, then sizes and shows them by the
     * star count rather than by the list size: 3 stars shows avatars one to three at 38, 35 and 32
     * dp, the third with no overlap. A star count of zero or below matches no branch, so sizes and
     * visibility stay as the views last had them.
     */
    private void bindLikeUsers(CircleImageView mLike1, CircleImageView mLike2, CircleImageView mLke3, CircleImageView mLike4,
                               CircleImageView mLike5, int starCount, ProjectInfoBean projectInfo) {
        List<FavoriteListBean.FavouriteList> list = projectInfo.getLikeUser();
        if (list != null) {
            int size = list.size();
            // Only slots that exist both in the list and among the five views are loaded; a list
            // of two fills just the first two avatars.
            for(int i=0; i<5 && i<size; i++) {
                if (i==0) {
                    ImageLoader.loadAvatar(context, list.get(0).getAuthorAvatar(), mLike1);
                }
                if (i==1) {
                    ImageLoader.loadAvatar(context, list.get(1).getAuthorAvatar(), mLike2);
                }
                if (i==2) {
                    ImageLoader.loadAvatar(context, list.get(2).getAuthorAvatar(), mLke3);
                }
                if (i==3) {
                    ImageLoader.loadAvatar(context, list.get(3).getAuthorAvatar(), mLike4);
                }
                if (i==4) {
                    ImageLoader.loadAvatar(context, list.get(4).getAuthorAvatar(), mLike5);
                }
            }
        }


        // Each visible avatar is 3 dp smaller than the one before and overlaps by -8 dp, the last
        // visible one gets a 0 margin, and the unused slots are set GONE so they take no room.
        if (starCount >= 5) {
            setAvatarSize(mLike1, 38, -8);
            setAvatarSize(mLike2, 35, -8);
            setAvatarSize(mLke3, 32, -8);
            setAvatarSize(mLike4, 29, -8);
            setAvatarSize(mLike5, 26, 0);
            mLike5.setVisibility(View.VISIBLE);
            mLike4.setVisibility(View.VISIBLE);
            mLke3.setVisibility(View.VISIBLE);
            mLike2.setVisibility(View.VISIBLE);
            mLike1.setVisibility(View.VISIBLE);
        } else if (starCount == 4) {
            setAvatarSize(mLike1, 38, -8);
            setAvatarSize(mLike2, 35, -8);
            setAvatarSize(mLke3, 32, -8);
            setAvatarSize(mLike4, 29, 0);

            mLike5.setVisibility(View.GONE);
            mLike4.setVisibility(View.VISIBLE);
            mLke3.setVisibility(View.VISIBLE);
            mLike2.setVisibility(View.VISIBLE);
            mLike1.setVisibility(View.VISIBLE);
        } else if (starCount == 3) {
            setAvatarSize(mLike1, 38, -8);
            setAvatarSize(mLike2, 35, -8);
            setAvatarSize(mLke3, 32, 0);
            mLike5.setVisibility(View.GONE);
            mLike4.setVisibility(View.GONE);
            mLke3.setVisibility(View.VISIBLE);
            mLike2.setVisibility(View.VISIBLE);
            mLike1.setVisibility(View.VISIBLE);
        } else if (starCount == 2) {
            setAvatarSize(mLike1, 38, -8);
            setAvatarSize(mLike2, 35, 0);
            mLike5.setVisibility(View.GONE);
            mLike4.setVisibility(View.GONE);
            mLke3.setVisibility(View.GONE);
            mLike2.setVisibility(View.VISIBLE);
            mLike1.setVisibility(View.VISIBLE);
        } else if (starCount == 1) {
            setAvatarSize(mLike1, 38, 0);
            mLike5.setVisibility(View.GONE);
            mLike4.setVisibility(View.GONE);
            mLke3.setVisibility(View.GONE);
            mLike2.setVisibility(View.GONE);
            mLike1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The colour argument is a colour resource id and is passed through as the placeholder
     * argument.
     */
    private void loadImage(int color, ImageView imageView, String url) {
        ImageLoader.loadImageWithPlaceholder(context, url, imageView, color);
    }

    /**
     * Returns 0 until a project is bound. A video project (type 3) has the video row, the content
     * row and one row per recommendation, or just two rows without recommendations; any other
     * project has one row per cover image, the content row, then recommendations. Example: 3
     * images and 4 recommendations give 3 + 4 + 1 = 8 rows.
     */
    @Override
    public int getItemCount() {
        if (projectInfo == null || projectInfo.getProject() == null)
            return 0;
        Project project = projectInfo.getProject();
        if (project.getType() == 3) {
            List<Project> recommnedProject = projectInfo.getRecommnedProject();
            return recommnedProject != null?  recommnedProject.size() + 2 : 1 + 1;
        }

        // A non-video project with no cover image list shows nothing at all, not even the content
        // row.
        if (project.getCover() == null || project.getCover().getImages() == null)
            return 0;
        List<Project> recommnedProject = projectInfo.getRecommnedProject();

        int imgsize = project.getCover().getImages().size();
        return recommnedProject == null ? imgsize + 1: imgsize + projectInfo.getRecommnedProject().size() + 1;
    }

    /**
     * Replaces the whole bean and rebinds every row with notifyDataSetChanged, because the image
     * and recommendation counts, and with them every position, may differ in the new bean.
     */
    public void setProjectInfo(ProjectInfoBean projectInfo) {
        this.projectInfo = projectInfo;
        notifyDataSetChanged();
    }

    /**
     * View types; their order on screen is fixed by getItemViewType, and onCreateViewHolder treats
     * any value it does not recognise as TYPE_RECOMMEND.
     */
    private static final int TYPE_IMG = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_RECOMMEND = 4;

    /**
     * Uses the same layout as getItemCount: with 3 images, positions 0 to 2 are TYPE_IMG, 3 is
     * TYPE_CONTENT and 4 onward TYPE_RECOMMEND; for a video project 0 is TYPE_VIDEO, 1
     * TYPE_CONTENT and the rest TYPE_RECOMMEND. It returns 0 while no project is bound.
     */
    @Override
    public int getItemViewType(int position) {
        if (projectInfo == null || projectInfo.getProject() == null)
            return 0;
        Project project = projectInfo.getProject();
        if (project.getType() == 3) {
            if (position == 0) return TYPE_VIDEO;
            if (position == 1) return TYPE_CONTENT;
            return TYPE_RECOMMEND;
        }

        int imgsize = project.getCover().getImages().size();
        if (position < imgsize) {
            return TYPE_IMG;
        } else if (position == imgsize) {
            return TYPE_CONTENT;
        } else {
            return TYPE_RECOMMEND;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMG) {
            View imgItem = inflater.inflate(R.layout.item_project_info_img, parent, false);
            return new ProjectInfoImageHolder(imgItem);
        } else if (viewType == TYPE_VIDEO ) {
            View videoItem = inflater.inflate(R.layout.item_project_info_video, parent, false);
            return new ProjectInfoVideoHolder(videoItem);
        } else if (viewType == TYPE_CONTENT) {
            View startItem = inflater.inflate(R.layout.item_project_info_content, parent, false);
            return new ProjectInfoContentHolder(startItem);
        } else {
            View recItem = inflater.inflate(R.layout.item_project_info_recommend, parent, false);
            return new ProjectInfoRecommendHolder(recItem);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // On attach the item view carries its layout manager's params, so this is where a
        // staggered grid row can be marked full span; other layout managers skip it.
        if (isStaggeredItem(holder)) {
            setFullSpan(holder, holder.getLayoutPosition());
        }
    }

    /**
     * Depends on projectInfo through getItemViewType, so it only gives a meaningful answer while a
     * project is bound.
     */
    private boolean isNotRecommendItem(int position) {
        return getItemViewType(position) != TYPE_RECOMMEND;
    }

    /**
     * Non-staggered layout managers make this false, so setFullSpan and its cast are never reached
     * under them.
     */
    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 进入作者信息
     */
    private void openAuthorProfile() {
        // Does nothing when the project has no owner; otherwise opens the owner's profile by uid
        // and logs the click.
        Project project = projectInfo.getProject();
        Project.Pertain pertain = project.getPertain();
        if (pertain != null) {
            RouteNavigator.openAuthor(pertain.getUid());
            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_AUTHOR_CLICK");
        }
    }

    /**
     * 进入热门评论者信息
     */
    private void openHotCommentAuthor() {
        // Needs both a hot comment and its author; with either missing the tap is ignored.
        Project project = projectInfo.getProject();
        Project.HotComment comment = project.getHotComment();
        if (null != comment && null != comment.getPertain()) {
            RouteNavigator.openAuthor(comment.getPertain().getUid());
        }
    }

    /**
     * 进入评论列表
     */
    private void openCommentList() {
        // Forwards the project id and the owner's uid to the callback; when the owner is absent
        // the method returns before the callback and before the analytics event.
        Project project = projectInfo.getProject();
        String pid = project.getPid();
        Project.Pertain pertain = project.getPertain();
        String publisherId = null;
        if (pertain != null) {
            publisherId = pertain.getUid();
        } else {
            return;
        }
        actionListener.onCommentsClicked(pid, publisherId);
        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_MORE_COMMENT_CLICK");
    }

    /**
     * Builds the single player with looping off and a gesture controller carrying a completion
     * view and a VOD control bar. It has to run before the video row adds videoView to its
     * container, which onBindViewHolder does in the same branch right after calling it.
     */
    private void initVideoPlayer() {
        videoView = new VideoView(context);
        videoView.setLooping(false);

        videoController = new GestureVideoController(context) {
            @Override
            protected int getLayoutId() {
                return 0;
            }
        };

        // Components are added one array at a time; the prepare view from the video row joins
        // later in onBindViewHolder, and only once a play URL exists.
        CompleteView completeView = new CompleteView(context);
        videoController.addControlComponents(new VideoControllerComponent[]{completeView});

        VodControlView controller = new VodControlView(context);
        videoController.addControlComponents(new VideoControllerComponent[]{controller});
        videoView.setVideoController(videoController);
    }

    /**
     * Chooses unstar when getStarStatus is 1 and star for any other value; the adapter updates no
     * icons or counts itself, so they change only when the content row is bound again with new
     * data.
     */
    private void toggleStar() {
        Project project = projectInfo.getProject();
        int starStatus = project.getStarStatus();
        String pid = project.getPid();
        if (starStatus == 1) {
            // 已经点赞，此时取消点赞
            actionListener.onUnstarClicked(pid);
        } else {
            // 已经取消点赞，此时点赞
            actionListener.onStarClicked(pid);
        }
    }

    /**
     * Lifecycle hook for the hosting screen, like pauseVideo and resumeVideo below; each does
     * nothing until a video row has created the player.
     */
    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public void pauseVideo() {
        // Pausing is skipped when the player is not playing, so repeated calls pause it only once.
        if (videoView != null && videoController != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void resumeVideo() {
        // Starting is skipped when already playing; with AppConfig.logEnabled set, the player is
        // also muted right after starting.
        if (videoView != null && videoController != null && !videoView.isPlaying()) {
            videoView.start();
            if (AppConfig.logEnabled) {
                videoView.setMute(true);
            }
        }
    }


    /**
     * Dispatches on the holder's class rather than the view type. Image rows use the position
     * directly as the cover image index, the video row is set up once, the content row is fully
     * rebound each time, and recommendation rows subtract the rows above them to find their index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Project project = projectInfo.getProject();
        if (viewHolder instanceof ProjectInfoImageHolder) {
            ProjectInfoImageHolder holder = (ProjectInfoImageHolder) viewHolder;
            // An image row with no data at its index keeps whatever it showed from its last bind.
            if (project == null || project.getCover() == null ||
                    project.getCover().getImages() == null || project.getCover().getImages().get(position) == null) {
                return;
            }
            Image image = project.getCover().getImages().get(position);

            ViewGroup.LayoutParams vLayoutParams = holder.mImg.getLayoutParams();
            float w = image.getWidth();
            float h = image.getHeight();
            // Missing or non-positive dimensions fall back to a 1 to 1 ratio.
            if (h <= 0 || w <= 0) {
                h = 1;
                w = 1;
            }

            // The image is drawn at full screen width with its own aspect ratio: an 800 x 600
            // image on a 1080 px wide screen gets rate 0.75 and height 810 px.
            float rate = h / w;
            vLayoutParams.width = CommonUtils.getScreenWidth();
            vLayoutParams.height = (int) (rate * vLayoutParams.width);
            // If the product rounds down to 0, as for a very wide image, the row falls back to a
            // square.
            if (vLayoutParams.height <= 0 ){
                vLayoutParams.height = vLayoutParams.width;
            }
            holder.mImg.setLayoutParams(vLayoutParams);

            ImageLoader.loadHomeImage(context, project.getCover().getImages().get(position).getImage_url(), holder.mImg);

            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_PIC_CLICK");
                    // Here position equals the image index, so the preview opens on the tapped
                    // image.
                    RouteNavigator.openPreview(project, position, false);
                }
            });
        } else if (viewHolder instanceof ProjectInfoVideoHolder) {
            ProjectInfoVideoHolder holder = (ProjectInfoVideoHolder) viewHolder;

            // The player, its URL and the thumbnail are set up only on this first bind; later
            // binds of the video row, even after setProjectInfo brings a new project, leave the
            // existing player as it is.
            if (videoView == null) {
                initVideoPlayer();
                // Index 0 puts the player first among the container's children, so the container's
                // other children are drawn above it.
                holder.mVideoContainer.addView(videoView, 0);

                Project.Video video = project.getVideo();
                if (video != null) {
                    ImageLoader.loadImage(context, video.getCover_url(), holder.thumb);

                    String playUrl = video.getVideo_url();

                    if (!TextUtils.isEmpty(playUrl)) {
                        // The player gets the URL that ProxyCacheManager returns for the source
                        // rather than the source itself; with an empty URL the player gets no
                        // source and the prepare view is not attached.
                        String proxyUrl = ProxyCacheManager.getInstance(context).getProxyUrl(playUrl);
                        videoView.setUrl(proxyUrl);

                        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                        videoController.addControlComponent(holder.mPrepareView, true);
                    }
                }
            }
        } else if (viewHolder instanceof ProjectInfoContentHolder) {
            ProjectInfoContentHolder holder = (ProjectInfoContentHolder) viewHolder;
            if (project != null && project.getPertain() != null) {
                Project.Pertain pertain = project.getPertain();
                if (pertain != null) {
                    ImageLoader.loadAvatar(context, project.getPertain().getAvatar_url(), holder.mAuthorAvatar);
                    holder.mAuthorName.setText(pertain.getNickname());

                    // Follow status 1, 0 and 2 each set their own background, text and colour; any
                    // other value leaves the button as it was last bound.
                    int followDesc = pertain.getFollowStatus();
                    if (followDesc == 1) {
                        holder.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                        holder.followDesc.setText(context.getResources().getString(R.string.followed));
                        holder.followDesc.setTextColor(Color.parseColor("#999999"));
                    } else if (followDesc == 0) {
                        holder.followDesc.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                        holder.followDesc.setText(context.getResources().getString(R.string.add_follows));
                        holder.followDesc.setTextColor(Color.parseColor("#0296DB"));
                    } else if (followDesc == 2) {
                        holder.followDesc.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                        holder.followDesc.setText(context.getResources().getString(R.string.follow_eachother));
                        holder.followDesc.setTextColor(Color.parseColor("#999999"));
                    }

                    // hideFollow only changes visibility; the follow click listener further down
                    // is still installed.
                    if (hideFollow) {
                        holder.followDesc.setVisibility(View.GONE);
                    } else {
                        holder.followDesc.setVisibility(View.VISIBLE);
                    }

                    String headwearUrl = pertain.getHeadPictureFrameUrl();
                    if (!TextUtils.isEmpty(headwearUrl)) {
                        holder.headwear.setVisibility(View.VISIBLE);
                        ImageLoader.loadAvatar(context, headwearUrl, holder.headwear);
                    } else {
                        holder.headwear.setVisibility(View.GONE);
                    }
                }

            }
            if (project != null) {
                holder.mProjectName.setText(project.getDisplayTitle(translateEnabled));

                // Both star icons get the same image; which one is visible is decided below by the
                // star count.
                if (project.getStarStatus() == 1) {
                    holder.mStarStatus.setImageResource(R.mipmap.recommend_dianzan_modify_select);
                    holder.mStarStatus0.setImageResource(R.mipmap.recommend_dianzan_modify_select);
                } else {
                    holder.mStarStatus.setImageResource(R.mipmap.recommend_dianzan_modify_unselect0);
                    holder.mStarStatus0.setImageResource(R.mipmap.recommend_dianzan_modify_unselect0);
                }

                int starCount = project.getStars();
                int commentCount = project.getComments();
                holder.mCommentCount.setText(commentCount + "");
                // The more-comments link appears only when there are at least two comments.
                if (commentCount <= 1 ) {
                    holder.mCommentMore.setVisibility(View.GONE);
                } else {
                    holder.mCommentMore.setVisibility(View.VISIBLE);
                }

                holder.mStarCount.setText(starCount + "人喜欢");
                // With no stars the liker strip and the first star icon are hidden and
                // mStarStatus0 is shown instead; both icons toggle the star through the same
                // handler.
                if (starCount >= 1) {
                    holder.mAllStars.setVisibility(View.VISIBLE);
                    holder.mStarStatus.setVisibility(View.VISIBLE);
                    holder.mStarStatus0.setVisibility(View.GONE);
                } else {
                    holder.mAllStars.setVisibility(View.GONE);
                    holder.mStarStatus.setVisibility(View.GONE);
                    holder.mStarStatus0.setVisibility(View.VISIBLE);
                }
                bindLikeUsers(holder.mLike1, holder.mLike2, holder.mLike3, holder.mLike4, holder.mLike5, starCount, projectInfo);

                if (project.getPertain() != null) {
                    holder.mFansCount.setText("粉丝" + project.getPertain().getFansCount());
                }

                // With no hot comment, or one whose text is empty, the empty placeholder is shown
                // instead of the comment block.
                Project.HotComment comment = project.getHotComment();
                if (comment != null) {
                    String content = comment.getValue();
                    if (TextUtils.isEmpty(content)) {
                        holder.mHotcomment.setVisibility(View.GONE);
                        holder.mEmptycomment.setVisibility(View.VISIBLE);
                    } else {
                        holder.mHotcomment.setVisibility(View.VISIBLE);
                        holder.mEmptycomment.setVisibility(View.GONE);

                        holder.mCommentContent.setText(content);

                        Project.Pertain commentPertain = comment.getPertain();
                        if (commentPertain != null) {
                            ImageLoader.loadAvatar(context, commentPertain.getAvatar_url(), holder.mCommentAcatar);
                            holder.mCommentAuthor.setText(commentPertain.getNickname());

                            // 将评论者的头饰加载出来
                            String headwearUrl = commentPertain.getHeadPictureFrameUrl();
                            if (!TextUtils.isEmpty(headwearUrl)) {
                                holder.headwearComment.setVisibility(View.VISIBLE);
                                ImageLoader.loadAvatar(context, headwearUrl, holder.headwearComment);
                            } else {
                                holder.headwearComment.setVisibility(View.GONE);
                            }
                        }

                        // A date value of 1 gets a fixed status label; any other value is
                        // formatted relative to the current time.
                        if (comment.getDate() == 1) {
                            holder.mCommentDate.setText("审核中");
                        } else {
                            String relativeTime = CommonUtils.formatRelativeTime(comment.getDate(), System.currentTimeMillis());
                            holder.mCommentDate.setText(relativeTime);
                        }
                    }
                } else {
                    holder.mHotcomment.setVisibility(View.GONE);
                    holder.mEmptycomment.setVisibility(View.VISIBLE);
                }

                // The description is rebuilt on every bind, so a translate toggle, which calls
                // notifyDataSetChanged, refreshes its text and tag names.
                bindDescription(holder.mProjectDes, project);

                // Listeners are replaced on every bind; the comment, star, likers and author
                // handlers read projectInfo when tapped, so they act on the bean current at that
                // moment.
                holder.mCommentMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommentList();
                    }
                });

                holder.mHotcomment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommentList();
                    }
                });

                holder.mOperationMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onMoreClicked(v);
                            AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_MORE_CLICK");
                        }
                    }
                });

                holder.mStarStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleStar();
                    }
                });
                holder.mStarStatus0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleStar();
                    }
                });

                holder.mAllStars.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pid = projectInfo.getProject().getPid();
                        actionListener.onLikersClicked(pid);
                    }

                });

                holder.mAuthorAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAuthorProfile();
                    }
                });

                holder.mCommentAcatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openHotCommentAuthor();
                    }
                });

                holder.followDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onFollowClicked();
                    }
                });

                // Re-wiring on every bind also resets the translate window to hidden.
                bindTranslateButton(holder.translateWindow, holder.mTranslationZone, holder.mProjectDes);
            }
        } else if (viewHolder instanceof ProjectInfoRecommendHolder) {
            ProjectInfoRecommendHolder holder = (ProjectInfoRecommendHolder) viewHolder;

            Project recommendProject = null;
            int recommendIndex = 0;

            // The recommendation index subtracts the rows above it: the video and content rows for
            // a video project, so position 2 gives index 0, or the images and the content row
            // otherwise, so with 3 images position 4 gives index 0.
            if (project.getType() == 3) {
                recommendIndex = position - 1 - 1;
                recommendProject = projectInfo.getRecommnedProject().get(recommendIndex);
            } else if (project.getCover() != null && project.getCover().getImages() != null) {
                int imgsize = project.getCover().getImages().size();
                recommendIndex = position - imgsize - 1;
                recommendProject = projectInfo.getRecommnedProject().get(recommendIndex);
            } else {
                // Fallback when the cover has no image list, counting only the content row above.
                recommendIndex = position - 1;
                recommendProject = projectInfo.getRecommnedProject().get(recommendIndex);
            }

            if (recommendProject != null) {
                Project.Cover coverInfo = recommendProject.getCover();
                if (coverInfo != null && coverInfo.getImages() != null && coverInfo.getImages().size() > 0) {
                    Image image = coverInfo.getImages().get(0);
                    float h = image.getHeight();
                    float w = image.getWidth();
                    if (h <= 0 || w <= 0) {
                        h = 1;
                        w = 1;
                    }
                    int width = CommonUtils.getScreenWidth();
                    float rate = h / w;

                    // Card width is half of the screen width minus 40 dp; on a 1080 px screen at
                    // density 3 that is (1080 - 120) / 2 = 480 px, and a 600 x 900 cover then gets
                    // 480 x 1.5 = 720 px of height.
                    float screenWidth = (width - DensityUtils.dp2px(context, 40)) / 2f;
                    float screenHeight = CommonUtils.getScreenHeight();

                    int coverWidth = (int) (screenWidth);
                    int coverHeight = (int) (coverWidth * rate);

                    if (coverHeight <= 0) {
                        coverHeight = coverWidth;
                    }
                    // Very tall covers are capped at the screen height, after a height that
                    // rounded down to 0 has already been made square.
                    if (coverHeight > screenHeight) {
                        coverHeight = (int)screenHeight;
                    }

                    ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
                    // The cast relies on the cover's params being FrameLayout.LayoutParams, as
                    // they are when its parent is a FrameLayout.
                    FrameLayout.LayoutParams fParams = (FrameLayout.LayoutParams)params;
                    fParams.height = coverHeight;
                    fParams.width = coverWidth;
                    holder.cover.setLayoutParams(fParams);

                    holder.imageGroupCount.setText(coverInfo.getImages().size() + "");
                    // Passes the adapter position, not the recommendation index, so the
                    // placeholder colour cycles by row position.
                    bindTagColor(position, holder.cover, coverInfo.getImages().get(0).getImage_url());
                } else {
                    holder.cover.setImageResource(R.mipmap.iv_default_pic);
                }

                // Type 1 shows the image-count badge, type 3 shows the play icon loaded through
                // Glide, and any other type shows neither.
                if (recommendProject.getType() == 1) {
                    holder.coverType.setVisibility(View.GONE);
                    holder.rlImageGroupCount.setVisibility(View.VISIBLE);
                    holder.coverType.setImageResource(R.mipmap.image_group_type_icon);
                } else if (recommendProject.getType() == 3) {
                    holder.coverType.setVisibility(View.VISIBLE);
                    holder.rlImageGroupCount.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.music_play_dy_icon1).into(holder.coverType);
                } else {
                    holder.coverType.setVisibility(View.GONE);
                    holder.rlImageGroupCount.setVisibility(View.GONE);
                }

                // The index is copied into a final local for the listener; the whole
                // recommendation list goes into the PageTransBean with it, so the opened page
                // receives every recommendation plus the position of the tapped one.
                final int finalRecommendIndex = recommendIndex;
                holder.cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Project> listProject = projectInfo.getRecommnedProject();
                        PageTransBean transBean = new PageTransBean(listProject, finalRecommendIndex);

                        RouteNavigator.openProjectInfo(transBean);
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "DETAIL_SIMLIAR_CLICK");
                    }
                });
            }
        }
    }

    /**
     * Called only after isStaggeredItem has confirmed the params type, so the cast holds; position
     * is the holder's layout position at attach time.
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        // Every item except the recommend ones spans the full width
        if (isNotRecommendItem(position)) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams())
                    .setFullSpan(true);
        }
    }
}
