/*
 * Shows recommended authors to follow, one row per user followed by a single "no more" footer row.
 * Each user row shows the avatar, name and recommendation text, a follow button styled by the
 * user's followed status, and up to three square covers from the user's projects after projects
 * with missing cover images or URLs are removed. Taps on the avatar and follow button resolve the
 * user from the holder's current adapter position. Follow and unfollow are handed to the
 * FollowListener, and logged-out users are sent to login. updateUser only asks RecyclerView to
 * rebind one row, so the change must already be in the bean stored in the users list.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.HomepageFollowHolder;
import com.talrato.illustration.home.adapter.holder.NoMoreHolder;
import com.talrato.illustration.home.bean.RecommentUserBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FollowRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setUsers copies entries into it, and every position used by the
     * click handlers indexes into it.
     */
    private List<RecommentUserBean> users;
    private FollowListener listener;
    private Context context;

    /**
     * The adapter decides which of the two callbacks to call from the user's followed status, and
     * passes the position so the caller can later call updateUser for the same row.
     */
    public interface FollowListener {
        void onFollow(String userId, int position, RecommentUserBean author);
        void onUnfollow(String userId, int position, RecommentUserBean author);
    }

    public FollowRecommendAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
    }

    /**
     * Expects exactly the three cover views in order. A size of 1 or 2 shows that many and hides
     * the rest, and 3 or more shows all three. Zero or a negative size changes nothing.
     */
    private void showCovers(int size, ImageView ... images) {
        if (images == null || images[0] == null || images[1] == null || images[2] == null) return;
        if (size == 1) {
            images[0].setVisibility(View.VISIBLE);
            images[1].setVisibility(View.GONE);
            images[2].setVisibility(View.GONE);
        } else if (size == 2) {
            images[0].setVisibility(View.VISIBLE);
            images[1].setVisibility(View.VISIBLE);
            images[2].setVisibility(View.GONE);
        } else if (size >= 3){
            images[0].setVisibility(View.VISIBLE);
            images[1].setVisibility(View.VISIBLE);
            images[2].setVisibility(View.VISIBLE);
        }
    }

    // Drops projects without cover images or with an image that has no URL.
    private List<Project> filterCovers(List<Project> projects) {
        // Removes through the iterator, so the list passed in is changed in place, and the same
        // list is returned. A null list comes back as null.
        if (projects == null) return projects;
        Iterator<Project> iterator = projects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            Project.Cover cover = project.getCover();
            if (cover == null) {
                iterator.remove();
                continue;
            }
            List<Image> images = cover.getImages();
            if (images == null || images.size() == 0) {
                iterator.remove();
                continue;
            }
            // A single image with an empty URL drops the whole project. The break is needed
            // because the iterator allows only one remove per next.
            for (int i = 0; i < images.size(); i++) {
                if (TextUtils.isEmpty(images.get(i).getImage_url())) {
                    iterator.remove();
                    break;
                }
            }
        }
        return projects;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer: with 4 users there are 5 rows, and position 4 is the
        // footer.
        return users.size() + 1;
    }

    /**
     * Sends author only as the change payload. The two-argument onBindViewHolder here ignores
     * payloads and rebinds from users.get(index).
     */
    public void updateUser(int index, RecommentUserBean author) {
        notifyItemChanged(index, author);
    }

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public void setUsers(List<RecommentUserBean> users) {
        if (this.users == null) return;
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    // The row after the last user is the "no more" footer.
    @Override
    public int getItemViewType(int position) {
        return position < users.size() ? 2 : 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 3 is the footer from getItemViewType; any other value gets a user row.
        if (viewType == 3) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.no_more_layout, parent, false);
            NoMoreHolder noMoreHolder = new NoMoreHolder(inflate);
            return noMoreHolder;
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.homepage_follow_item_layout, parent, false);
            HomepageFollowHolder holder = new HomepageFollowHolder(inflate);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoMoreHolder) {
            return;
        } else if (holder instanceof HomepageFollowHolder) {
            final HomepageFollowHolder followHolder = (HomepageFollowHolder)holder;
            final RecommentUserBean user = users.get(position);
            if (user == null) return;
            Glide.with(context).load(user.getAuthorAvatar()).placeholder(R.mipmap.user_default_avatar).into(followHolder.avatar);
            followHolder.nickname.setText(user.getAuthorName());
            followHolder.intro.setText(user.getRecommendWords());
            // Status 1 and 2 use the grey followed look, and 0 uses the blue follow look. Any
            // other value leaves the button as a recycled holder last showed it.
            int followModel = user.getFollowedStatus();
            if (followModel == 1) {
                followHolder.follow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                followHolder.follow.setText("已关注");
                followHolder.follow.setTextColor(Color.parseColor("#999999"));
            } else if (followModel == 0) {
                followHolder.follow.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
                followHolder.follow.setText("关注");
                followHolder.follow.setTextColor(Color.parseColor("#0296DB"));
            } else if (followModel == 2) {
                followHolder.follow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
                followHolder.follow.setText("互相关注");
                followHolder.follow.setTextColor(Color.parseColor("#999999"));
            }

            final List<Project> projects = user.getProjectsBOList();
            // Filtering runs before the emptiness check, so a user whose projects all lack usable
            // covers gets the project strip hidden.
            filterCovers(projects);
            if (projects == null || projects.size() == 0 ) {
                followHolder.projectContainer.setVisibility(View.GONE);
            } else {
                followHolder.projectContainer.setVisibility(View.VISIBLE);
                // All three covers get the same LayoutParams object, each a square with side
                // (screen width − dp2px(46)) / 3. For example, a 1080 width with dp2px(46) = 138
                // gives 942 / 3 = 314.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) followHolder.cover1.getLayoutParams();
                layoutParams.width = (CommonUtils.getScreenWidth() - CommonUtils.dp2px(46)) / 3;
                layoutParams.height = (CommonUtils.getScreenWidth() - CommonUtils.dp2px(46)) / 3;
                followHolder.cover1.setLayoutParams(layoutParams);
                followHolder.cover2.setLayoutParams(layoutParams);
                followHolder.cover3.setLayoutParams(layoutParams);

                // Loads at most the first three projects into cover1 to cover3 by index. The
                // filtering above guarantees each has at least one image, so get(0) is reached
                // only on a non-empty list.
                for (int i = 0; i < 3; i++) {
                    if (i >= projects.size()) break;
                    if (projects.get(i) == null) continue;
                    if (projects.get(i).getCover() == null) continue;
                    if (projects.get(i).getCover().getImages() == null)continue;
                    if (projects.get(i).getCover().getImages().get(0) == null) continue;
                    String url = projects.get(i).getCover().getImages().get(0).getImage_url();
                    if (i == 0) ImageLoader.loadCroppedImage(context, url, followHolder.cover1);
                    if (i == 1) ImageLoader.loadCroppedImage(context, url, followHolder.cover2);
                    if (i == 2) ImageLoader.loadCroppedImage(context, url, followHolder.cover3);
                }

                // For example, a user with two usable projects shows cover1 and cover2 and hides
                // cover3, so cover3's click handler cannot be reached.
                showCovers(projects.size(),
                        followHolder.cover1,
                        followHolder.cover2,
                        followHolder.cover3);

                // Each cover opens the project viewer on the whole filtered list, starting at that
                // cover's index.
                followHolder.cover1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openProjectInfo(new PageTransBean(projects, 0));
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "FOLLOW_COVER_CLICK");
                    }
                });

                followHolder.cover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openProjectInfo(new PageTransBean(projects, 1));
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "FOLLOW_COVER_CLICK");
                    }
                });

                followHolder.cover3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openProjectInfo(new PageTransBean(projects, 2));
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "FOLLOW_COVER_CLICK");
                    }
                });
            }

            followHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time can be out of date after rows move, so
                    // the current adapter position is read at click time. NO_POSITION means the
                    // row is no longer in the adapter's data.
                    int position = followHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (users.get(position) == null) return;
                    RouteNavigator.openAuthor(String.valueOf(users.get(position).getAuthorId()));
                    AnalyticsHelper.trackEvent(EaseConstants.AppContext, "FOLLOW_AUTHOR_CLICK");
                }
            });

            followHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.isLoggedIn()) {
                        int position = followHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        RecommentUserBean user = users.get(position);
                        if (user == null) {
                            return;
                        }
                        int followedStatus = user.getFollowedStatus();
                        String authorId = String.valueOf(user.getAuthorId());
                        // Followed (1) and mutual (2) both lead to unfollow, and 0 leads to
                        // follow. Any other status calls neither callback but still records the
                        // click event. The listener is called without a null check, so setListener
                        // must come first.
                        if (followedStatus == 1 || followedStatus == 2) {
                            listener.onUnfollow(authorId, position, user);
                        } else if (followedStatus == 0){
                            listener.onFollow(authorId, position, user);
                        }
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "FOLLOW_FOLLOW_CLICK");
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            });
        }
    }
}
