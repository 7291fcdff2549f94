/*
 * Shows user search results: each row has an avatar, an optional headwear frame, a name, a bio, a
 * follow button and up to three project covers. onBindViewHolder first strips out projects whose
 * cover or any cover image URL is missing, then sizes the covers to a third of the row and shows
 * as many as there are projects. A tap on the row opens the author, and a tap on a cover opens
 * project info at index 0 to 2 of the filtered list. The follow button hands the user to the
 * FollowListener, or sends a signed-out user to login. addUsers, replaceUsers and clearUsers
 * change the adapter-owned list and notify RecyclerView.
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
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.PageTransBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.SearchUserHolder;
import com.talrato.illustration.home.bean.SearchNewUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserHolder> {
    private Context context;

    /**
     * Must be set through setFollowListener before a logged-in user taps follow, because the click
     * handler calls it without a null check.
     */
    private FollowListener followListener;
    private List<SearchNewUser> users;

    public SearchUserAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
    }

    /**
     * Shows the first one or two of the three cover views for sizes 1 and 2, and all three for 3
     * or more; a null view skips the whole update. Bind calls it only with a non-empty list.
     */
    private void setCoverVisibility(int projectListSize, ImageView cover1, ImageView cover2, ImageView cover3) {
        if (cover1 == null || cover2 == null || cover3 == null) {
            return;
        }
        switch (projectListSize) {
            case 1:
                cover1.setVisibility(View.VISIBLE);
                cover2.setVisibility(View.GONE);
                cover3.setVisibility(View.GONE);
                break;
            case 2:
                cover1.setVisibility(View.VISIBLE);
                cover2.setVisibility(View.VISIBLE);
                cover3.setVisibility(View.GONE);
                break;
            default:
                if (projectListSize >= 3) {
                    cover1.setVisibility(View.VISIBLE);
                    cover2.setVisibility(View.VISIBLE);
                    cover3.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Removes in place, through the iterator, each project that has no cover, no cover images, or
     * any image with an empty URL, and returns the same list. For example, images with URLs [a,
     * ""] drop the project even though its first image is usable.
     */
    private List<Project> filterValidProjects(List<Project> projectList) {
        for (Iterator<Project> iterator = projectList.iterator(); iterator.hasNext(); ) {
            Project project = iterator.next();
            Project.Cover cover = project.getCover();
            if (cover == null) {
                iterator.remove();
                continue;
            }
            List<Image> coverImageList = cover.getImages();
            if (null == coverImageList || coverImageList.size() == 0) {
                iterator.remove();
                continue;
            }
            boolean isInValid = false;
            for (int i = 0; i < coverImageList.size(); i++) {
                Image image = coverImageList.get(i);
                String imgUrl = image.getImage_url();
                if (TextUtils.isEmpty(imgUrl)) {
                    isInValid = true;
                    break;
                }
            }
            if (isInValid) {
                iterator.remove();
            }
        }
        return projectList;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(final SearchUserHolder holder, int position) {
        // A null entry returns before any view is touched.
        final SearchNewUser user = users.get(position);
        if (user == null) {
            return;
        }

        Glide.with(context).load(user.getAuthorAvatar())
                .placeholder(R.mipmap.user_default_avatar).into(holder.avatar);
        //判断有没有头饰，背景
        String headWearUrl = user.getHeadPictureFrameUrl();
        // Hiding the frame view when there is no URL keeps a recycled row from showing another
        // user's frame.
        if(!TextUtils.isEmpty(headWearUrl)){
            holder.headwear.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context,headWearUrl,holder.headwear);
        }else{
            holder.headwear.setVisibility(View.GONE);
        }
        holder.nickname.setText(user.getAuthorName());
        // A null intro falls back to a fixed placeholder line; an empty string is shown as it is.
        holder.bio.setText(user.getAuthorIntro() == null ? "还没有想好如何介绍自己" : user.getAuthorIntro());

        // Statuses 1 and 2 share the grey style with different labels and 0 gets the blue style;
        // any other value leaves the button as it was.
        int follow = user.getFollowedStatus();
        if (follow == 1) {
            holder.follow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
            holder.follow.setText("已关注");
            holder.follow.setTextColor(Color.parseColor("#999999"));
        } else if (follow == 0) {
            holder.follow.setBackgroundResource(R.drawable.recommend_unattention_bg_new);
            holder.follow.setText("关注");
            holder.follow.setTextColor(Color.parseColor("#0296DB"));
        } else if (follow == 2) {
            holder.follow.setBackgroundResource(R.drawable.recommend_attention_bg_new);
            holder.follow.setText("互相关注");
            holder.follow.setTextColor(Color.parseColor("#999999"));
        }

        final List<Project> projectList = user.getProjectsBOList();
        if (null != projectList) {
            // This changes the user's own project list, so the filtering lasts across later binds
            // and the cover click handlers see the filtered list.
            filterValidProjects(projectList);
        }
        if (null != projectList && projectList.size() != 0) {
            holder.projectContainer.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) holder.cover1.getLayoutParams();
            // Each cover is a square a third of the screen width after 46dp of spacing; on a
            // 1080px screen at 3x density that is (1080 - 138) / 3 = 314px.
            layoutParams1.width = (CommonUtils.getScreenWidth() - CommonUtils.dp2px(46.0F)) / 3;
            layoutParams1.height = (CommonUtils.getScreenWidth() - CommonUtils.dp2px(46.0F)) / 3;
            holder.cover1.setLayoutParams(layoutParams1);
            // The same LayoutParams object is set on all three covers.
            holder.cover2.setLayoutParams(layoutParams1);
            holder.cover3.setLayoutParams(layoutParams1);

            // Loads at most the first three projects, each from its first cover image; the
            // filtering above means that image exists with a non-empty URL.
            for (int i = 0; i < 3; i++) {
                if (i < projectList.size()) {
                    if (projectList.get(i) != null && projectList.get(i).getCover() != null && projectList.get(i).getCover().getImages() != null && projectList.get(i).getCover().getImages().get(0) != null) {
                        String imageUrl = projectList.get(i).getCover().getImages().get(0).getImage_url();
                        if (i == 0) {
                            ImageLoader.loadCroppedImage(context, imageUrl, holder.cover1);
                        }
                        if (i == 1) {
                            ImageLoader.loadCroppedImage(context, imageUrl, holder.cover2);
                        }
                        if (i == 2) {
                            ImageLoader.loadCroppedImage(context, imageUrl, holder.cover3);
                        }
                    }
                }
            }
            setCoverVisibility(projectList.size(), holder.cover1, holder.cover2, holder.cover3);

            // Each cover opens project info with the whole filtered list and its own index, so the
            // detail screen gets all of the user's projects.
            holder.cover1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageTransBean pageTransBean = new PageTransBean(projectList, 0);
                    RouteNavigator.openProjectInfo(pageTransBean);
                }
            });

            holder.cover2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageTransBean pageTransBean = new PageTransBean(projectList, 1);
                    RouteNavigator.openProjectInfo(pageTransBean);
                }
            });

            holder.cover3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageTransBean pageTransBean = new PageTransBean(projectList, 2);
                    RouteNavigator.openProjectInfo(pageTransBean);
                }
            });

        } else {
            holder.projectContainer.setVisibility(View.GONE);
        }

        holder.rlZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind, so earlier inserts or removals
                // are accounted for.
                int position = holder.getAdapterPosition();
                RouteNavigator.openAuthor(String.valueOf(users.get(position).getAuthorId()));
            }
        });

        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLoggedIn()) {
                    int position = holder.getAdapterPosition();
                    SearchNewUser author = users.get(position);
                    int follow = author.getFollowedStatus();
                    // Only following sets the status locally, to 1, before calling the listener;
                    // unfollowing leaves the status change to the listener.
                    if (follow == 1 || follow == 2) {  //已关注取消关注
                        followListener.onUnfollow(position, author);
                    } else if (follow == 0) {  //未关注添加关注
                        author.setFollowedStatus(1);
                        followListener.onFollow(position, author);
                    }
                } else {
                    RouteNavigator.toLogin();
                }
            }
        });
    }

    public void setFollowListener(FollowListener listener) {
        followListener = listener;
    }

    public void addUsers(List<SearchNewUser> users) {
        if (null == this.users) {
            return;
        }
        // The old size is read before addAll; with 20 held and 10 added the call is
        // notifyItemRangeInserted(20, 10).
        int start = this.users.size();
        this.users.addAll(users);
        notifyItemRangeInserted(start, users.size());
    }

    @Override
    public SearchUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_user_item_layout, parent, false);
        return new SearchUserHolder(view);
    }

    public void replaceUsers(List<SearchNewUser> users) {
        if (null == this.users) {
            return;
        }

        this.users.clear();
        this.users.addAll(users);
        this.notifyDataSetChanged();
    }

    /**
     * Returns early on an empty list, so no refresh is sent when nothing changes.
     */
    public void clearUsers() {
        if (null == this.users || this.users.size() == 0) {
            return;
        }
        this.users.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Receives the adapter position and the tapped user; onFollow gets the user already marked as
     * followed.
     */
    public interface FollowListener {
        void onFollow(int position, SearchNewUser author);

        void onUnfollow(int position, SearchNewUser author);
    }

}
