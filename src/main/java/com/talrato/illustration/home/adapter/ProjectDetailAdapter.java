/*
 * Drives a project-detail list in a RecyclerView: position 0 is a header with the project's media,
 * author, description, tags and follow button, position 1 is an indicator with the comment total
 * and the hot/latest sort tabs, and each later position is one comment. The comment for row p is
 * comments.get(p - 2). setDetail, setType, setComments and appendComments fill the shared fields
 * that the binds read, and the ones that notify make rows rebind. User actions are passed to the
 * ActionListener from setListener, which must be set before rows are tapped, since most handlers
 * call it without a null check. updateProject uses a payload so that only the header's follow
 * button is repainted.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.bean.Tag;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.view.CommentListTextView;
import com.talrato.illustration.common.widget.TagGroup;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.ProjectDetailCommentHolder;
import com.talrato.illustration.home.adapter.holder.ProjectDetailHeadHolder;
import com.talrato.illustration.home.adapter.holder.ProjectDetailIndicatorHolder;
import com.talrato.illustration.home.bean.ProjectDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes depend only on position, so the header and indicator rows exist even with no
     * detail and no comments.
     */
    private static final int HEADER_ITEM = 1;
    private static final int INDICATOR_ITEM = 2;
    private static final int COMMENT_ITEM = 3;

    private Context context;
    /**
     * Comment rows in display order. It is replaced by setComments and extended by appendComments,
     * and it is never null.
     */
    private List<CommentBean.Comment> comments;
    private ActionListener listener;
    /**
     * Only the first project in its list is shown. While it is null, the header's detail block
     * stays hidden.
     */
    private ProjectDetailBean detailBean;
    /**
     * Rebuilt on every header bind for types 1 and 2.
     */
    private ProjectHeadAdapter headerAdapter;
    /**
     * The last bean given to setComments. The indicator reads its count, and appendComments does
     * not replace it, so the total shown is the one that came with that bean.
     */
    private CommentBean commentBean;
    private String categoryId, projectId;

    /**
     * Header mode: 1 or 2 shows the image grid and 3 shows the video and music views. Other values
     * leave those views as they were. It is read only at bind time.
     */
    public int type;
    public int sortType = 1; // 1 热门 0 最新

    /**
     * categoryId and projectId are only handed on to the header image adapter.
     */
    public ProjectDetailAdapter(Context context, String categoryId, String projectId) {
        this.context = context;
        this.comments = new ArrayList<>();
        this.categoryId = categoryId;
        this.projectId = projectId;
    }

    // 构建评论预览
    private List<CommentListTextView.CommentInfo> buildFloorPreview(CommentBean.Comment comment) {
        if (comment == null) {
            return null;
        }
        CommentBean.FloorComment floorComment = comment.getFloorComment();
        if (floorComment == null) {
            return null;
        }
        List<CommentBean.FloorCommentCell> floor = floorComment.getFloorList();
        if (floor == null || floor.size() == 0) {
            return null;
        }
        List<CommentListTextView.CommentInfo> preview = new ArrayList<>();
        // The loop stops at i == 2 or at the end of the list. With five replies, i takes 0 and 1
        // and two entries come back. With one reply, one entry comes back.
        for (int i = 0; i < floor.size() && i != 2; i++) {
            CommentListTextView.CommentInfo info = new CommentListTextView.CommentInfo();
            CommentBean.FloorCommentCell cell = floor.get(i);
            info.setContent(cell.getValue());
            CommentBean.Pertain fromPertain = cell.getFromPertain();
            if (fromPertain != null) {
                info.setNickname(fromPertain.getNickname());
            }
            CommentBean.Pertain toPertain = cell.getToPertain();
            if (toPertain != null) {
                info.setToNickname(toPertain.getNickname());
            }
            // Each entry carries the parent comment's cid as an int, so the cid must be numeric.
            // The floor-list click handlers turn it back into a string to find the parent with
            // findCommentById.
            info.setId(Integer.parseInt(comment.getCid()));
            preview.add(info);
        }
        return preview;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per comment, so an empty list still gives 2 rows.
        return comments.size() + 2;
    }

    /**
     * Linear search by cid. It returns the first matching comment, or null when none matches.
     */
    private CommentBean.Comment findCommentById(String cid) {
        if (comments == null && comments.size() == 0) {
            return null;
        }
        CommentBean.Comment temp = null;
        for (CommentBean.Comment comment : comments) {
            if (comment.getCid().equals(cid)) {
                temp = comment;
                break;
            }
        }
        return temp;
    }

    // payloads 增量数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload, this falls back to a full bind. Otherwise only a header holder reacts,
        // and rows of any other holder get no rebind at all.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ProjectDetailHeadHolder) {
                // The first payload must be a Project with a non-null pertain, as updateProject
                // sends. By the labels, status 0 is not following, 1 is following and 2 is mutual.
                // Any other value leaves the button unchanged.
                int follow = ((Project) payloads.get(0)).getPertain().getFollowStatus();
                ProjectDetailHeadHolder viewHolder = ((ProjectDetailHeadHolder) holder);
                if (follow == 0) {
                    viewHolder.follow.setBackgroundResource(R.drawable.recommend_unattention_bg);
                    viewHolder.follow.setTextColor(Color.parseColor("#0296DB"));
                    viewHolder.follow.setText("+ 关注");
                } else if (follow == 1) {
                    viewHolder.follow.setBackgroundResource(R.drawable.recommend_attention_bg);
                    viewHolder.follow.setText("已关注");
                    viewHolder.follow.setTextColor(Color.parseColor("#999999"));
                } else if (follow == 2) {
                    viewHolder.follow.setBackgroundResource(R.drawable.recommend_attention_bg);
                    viewHolder.follow.setText("互相关注");
                    viewHolder.follow.setTextColor(Color.parseColor("#999999"));
                }
            }
        }

    }

    /**
     * Adds a further page at the end and notifies only the new rows. A null or empty page is
     * ignored.
     */
    public void appendComments(CommentBean newly) {
        if (newly == null) {
            return;
        }
        List<CommentBean.Comment> comments = newly.getList();
        if (comments == null || comments.size() == 0) {
            return;
        }
        this.comments.addAll(comments);
        // With 10 existing comments and 5 new ones, the list grows to 15 and positionStart is 15 -
        // 5 + 2 = 12. That is the row after the last old comment, which sat at row 11.
        int positionStart = this.comments.size() - comments.size() + 2;
        notifyItemRangeInserted(positionStart, comments.size());
    }

    /**
     * Replaces every comment with the bean's list and records which sort tab the indicator
     * highlights. The bean and its list must be non-null.
     */
    public void setComments(final CommentBean bean, boolean isCleaned, int sortType) {
        this.commentBean = bean;
        this.sortType = sortType;

        // Taken before clearing, so the new count can be compared with it below.
        int oldSize = comments.size();
        comments.clear();

        // This local shadows the field, and this.comments is the adapter's own list. The bean's
        // items are copied into it, not kept as the list.
        List<CommentBean.Comment> comments = bean.getList();
        this.comments.addAll(comments);

        // Without cleaning and with an unchanged count, the refresh starts at position 2 (the first
        // comment row) for that count, and then position 1 (the indicator). A changed count
        // refreshes every row.
        if (isCleaned || oldSize != comments.size()) {
            notifyDataSetChanged();
        } else {
            // header + indicator
            notifyItemRangeChanged(2, comments.size());

            // The indicator is rebound so it shows the new sortType and the commentBean total.
            notifyItemChanged(1);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row, which rebuilds the header, including a new image adapter for types 1 and
     * 2.
     */
    public void setDetail(ProjectDetailBean detailBean) {
        this.detailBean = detailBean;
        notifyDataSetChanged();
    }

    /**
     * Repaints the row at index from the project, through the payload bind above.
     */
    public void updateProject(int index, Project project) {
        notifyItemChanged(index, project);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_ITEM;
        } else if (position == 1) {
            return INDICATOR_ITEM;
        } else {
            return COMMENT_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_ITEM) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.project_detail_head_item_layout, null);
            return new ProjectDetailHeadHolder(view);
        } else if (viewType == INDICATOR_ITEM) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.project_detail_comment_head_item_layout, parent, false);
            return new ProjectDetailIndicatorHolder(view);
        } else {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.project_comment_item_layout, parent, false);
            return new ProjectDetailCommentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class. Each branch binds one of the three row kinds created by
        // onCreateViewHolder.
        if (holder instanceof ProjectDetailHeadHolder) {
            final ProjectDetailHeadHolder viewHolder = (ProjectDetailHeadHolder) holder;
            // The detail block stays hidden until detailBean is known to be non-null below.
            viewHolder.headItem.setVisibility(View.GONE);
            if (type == 1 || type == 2) {
                viewHolder.headerRecycler.setVisibility(View.VISIBLE);
                viewHolder.videoContainer.setVisibility(View.GONE);
                viewHolder.videoCover.setVisibility(View.GONE);
                viewHolder.musicType.setVisibility(View.GONE);
                viewHolder.mTemplateContainer.setVisibility(View.GONE);
                // A fresh adapter and FlexboxLayoutManager are built on each bind, so the image
                // grid starts over whenever this row rebinds. The manager wraps items into rows
                // from left to right, starting at the left edge.
                headerAdapter = new ProjectHeadAdapter(context, categoryId, projectId);

                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setAlignItems(AlignItems.STRETCH);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);

                viewHolder.headerRecycler.setLayoutManager(layoutManager);
                viewHolder.headerRecycler.setAdapter(headerAdapter);
                headerAdapter.setData(detailBean);
            } else if (type == 3) {
                // Type 3 swaps the grid for the video cover and music template views filled in
                // further down.
                viewHolder.headerRecycler.setVisibility(View.GONE);
                viewHolder.videoContainer.setVisibility(View.VISIBLE);
                viewHolder.videoCover.setVisibility(View.VISIBLE);
                viewHolder.musicType.setVisibility(View.VISIBLE);
                viewHolder.mTemplateContainer.setVisibility(View.VISIBLE);
            }
            // This and the early returns below leave the header without its text, follow state and
            // listeners.
            if (detailBean == null) return;
            viewHolder.headItem.setVisibility(View.VISIBLE);

            List<Project> projects = detailBean.getList();
            if (projects == null || projects.size() <= 0) {
                return;
            }

            final Project project = projects.get(0);
            if (project == null) {
                return;
            }
            viewHolder.title.setText(project.getTitle());

            final Project.Pertain pertain = project.getPertain();
            if (pertain != null) {
                Glide.with(context).load(pertain.getAvatar_url())
                        .placeholder(R.mipmap.user_default_avatar)
                        .into(viewHolder.avatar);
                viewHolder.bio.setText(pertain.getBio());
                String nickname = pertain.getNickname();
                if (!TextUtils.isEmpty(nickname)) {
                    // Nicknames longer than 8 characters show only their first 8. A 10-character
                    // name loses its last 2.
                    final int max = 8;
                    if (nickname.length() > max) {
                        nickname = nickname.substring(0, max);
                    }
                    viewHolder.nickname.setText(nickname);
                }
            }

            viewHolder.desc.setText(project.getDesc());

            // The tag list must be non-null. Each name gets a leading '#', and parsedTags keeps
            // the same order as tags, which the tag click handler relies on.
            final List<Tag> tags = project.getTags();
            List<String> parsedTags = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                String name = "#" + tags.get(i).getName();
                parsedTags.add(name);
            }

            // Same follow status mapping as the partial payload path. Without a pertain the button
            // is left as it is.
            int follow = pertain == null ? -1 : pertain.getFollowStatus();

            if (follow == 0) {
                viewHolder.follow.setBackgroundResource(R.drawable.recommend_unattention_bg);
                viewHolder.follow.setTextColor(Color.parseColor("#0296DB"));
                viewHolder.follow.setText("+ 关注");
            } else if (follow == 1) {
                viewHolder.follow.setBackgroundResource(R.drawable.recommend_attention_bg);
                viewHolder.follow.setText("已关注");
                viewHolder.follow.setTextColor(Color.parseColor("#999999"));
            } else if (follow == 2) {
                viewHolder.follow.setBackgroundResource(R.drawable.recommend_attention_bg);
                viewHolder.follow.setText("互相关注");
                viewHolder.follow.setTextColor(Color.parseColor("#999999"));
            }

            viewHolder.tagGroup.setTags(parsedTags);

            if (type == 3) {
                // The icons and cover load only for type 3, matching the visibility set at the top
                // of this bind.
                Glide.with(context).load(R.mipmap.music_play_dy_icon).into(viewHolder.musicType);

                Project.Template template = project.getTemplate();

                if (template != null) {
                    String name = template.getResource_name();
                    if (name != null) {
                        viewHolder.musicName.setText(name);
                    }
                }

                Glide.with(context).asGif().load(R.mipmap.recommend_music_state)
                        .into(viewHolder.musicTemplateIcon);//音乐图标


                Project.Video video = project.getVideo();
                if (video != null) {
                    String url = video.getCover_url();
                    // The cover is requested at the size the view has at bind time.
                    Glide.with(context).load(url).override(viewHolder.videoCover.getWidth(),//视频封面
                            viewHolder.videoCover.getHeight()).into(viewHolder.videoCover);
                }

                // template is captured from this bind, and a null template makes the click do
                // nothing.
                viewHolder.mTemplateContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (template != null) {
                            RouteNavigator.openMusicTag(String.valueOf(template.getTemplateid()));
                        }
                    }
                });

                viewHolder.videoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the project's id and the author's uid, or null when there is no
                        // pertain.
                        RouteNavigator.openVideoViewer(project.getPid(), pertain == null ? null : pertain.getUid(),
                                null, "", "", "");
                    }
                });
            }

            // Reads the status from the pertain captured at this row's last full bind, not from
            // payload updates. Status 1 asks to unfollow, and any other status asks to follow. A
            // logged-out user is sent to login instead.
            viewHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pertain == null) {
                        return;
                    }
                    int follow = pertain.getFollowStatus();
                    if (UserManager.isLoggedIn()) {
                        if (follow == 1) {
                            listener.onUnfollowProject(project);
                        } else {
                            listener.onFollowProject(project);
                        }
                    } else {
                        RouteNavigator.toLogin();
                    }
                }
            });

            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pertain != null) {
                        RouteNavigator.openAuthor(pertain.getUid());
                    }
                }
            });

            viewHolder.tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(TagGroup tagGroup, int position, String tag) {
                    // position indexes tags directly, which holds because parsedTags was built in
                    // the same order.
                    RouteNavigator.openTag(tags.get(position).getTid());
                }
            });
        } else if (holder instanceof ProjectDetailIndicatorHolder) {
            final ProjectDetailIndicatorHolder viewHolder = (ProjectDetailIndicatorHolder) holder;
            // Without a commentBean, the total and the empty hint keep what they last showed.
            if (commentBean != null) {
                // The total comes from the bean's count, not from the size of the comments list.
                int total = commentBean.getCount();
                if (total > 0) {
                    viewHolder.mEmptyCommentDesc.setVisibility(View.GONE);
                } else {
                    viewHolder.mEmptyCommentDesc.setVisibility(View.VISIBLE);
                }
                viewHolder.totalCount.setText("共" + total + "条评论");
            }

            viewHolder.mLatestIndicator.setVisibility(View.INVISIBLE);
            // Only 0 and 1 restyle the tabs. Any other sortType leaves the tab colors as last
            // drawn.
            if (sortType == 1) {
                viewHolder.mHotIndicator.setVisibility(View.VISIBLE);
                viewHolder.mHotDesc.setTextColor(context.getResources().getColor(R.color.main_theme_color));
                viewHolder.mLatestIndicator.setVisibility(View.INVISIBLE);
                viewHolder.mLatestDesc.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else if (sortType == 0) {
                viewHolder.mHotIndicator.setVisibility(View.INVISIBLE);
                viewHolder.mHotDesc.setTextColor(context.getResources().getColor(R.color.text_gray));
                viewHolder.mLatestIndicator.setVisibility(View.VISIBLE);
                viewHolder.mLatestDesc.setTextColor(context.getResources().getColor(R.color.main_theme_color));
            }

            // A tap restyles both tabs at once, before any new comments arrive, and does not
            // change sortType. The highlight on later binds comes from the sort type passed to the
            // next setComments.
            viewHolder.mHotContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.mHotIndicator.setVisibility(View.VISIBLE);
                    viewHolder.mHotDesc.setTextColor(context.getResources().getColor(R.color.main_theme_color));
                    viewHolder.mLatestIndicator.setVisibility(View.INVISIBLE);
                    viewHolder.mLatestDesc.setTextColor(context.getResources().getColor(R.color.text_gray));
                    listener.onHotSelected();
                }
            });

            viewHolder.mLatestContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.mHotIndicator.setVisibility(View.INVISIBLE);
                    viewHolder.mHotDesc.setTextColor(context.getResources().getColor(R.color.text_gray));
                    viewHolder.mLatestIndicator.setVisibility(View.VISIBLE);
                    viewHolder.mLatestDesc.setTextColor(context.getResources().getColor(R.color.main_theme_color));
                    listener.onLatestSelected();
                }
            });
        } else if (holder instanceof ProjectDetailCommentHolder) {
            // Skips the header and indicator. For example, row 5 shows comments.get(3).
            position -= 2;
            if (position < 0) {
                return;
            }

            final ProjectDetailCommentHolder viewHolder = (ProjectDetailCommentHolder) holder;
            final CommentBean.Comment comment = comments.get(position);

            if (comment != null) {
                final CommentBean.Pertain pertain = comment.getPertain();

                if (pertain != null) {
                    Glide.with(context).load(pertain.getAvatar_url())
                            .placeholder(com.talrato.illustration.common.R.mipmap.user_default_avatar)
                            .into(viewHolder.avatar);
                    String nickname = pertain.getNickname();
                    if (!TextUtils.isEmpty(nickname)) {
                        final int max = 8;
                        if (nickname.length() > max) {
                            nickname = nickname.substring(0, max);
                        }
                        viewHolder.author.setText(nickname);
                    }
                }

                String value = comment.getValue();
                viewHolder.value.setText(value);

                // The date string must parse as a long. It goes to formatDateWithPattern as the
                // timestamp.
                long timestamp = Long.valueOf(comment.getDate());
                String timeStr = CommonUtils.formatDateWithPattern(timestamp, "yyyy-MM-dd HH:mm:ss");
                viewHolder.date.setText(timeStr);

                int star = comment.getStars();
                // Only the first comment can carry the hot tag, and only when it has at least one
                // star.
                if (star > 0 && position == 0) { // 热门
                    viewHolder.hotCommentTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hotCommentTag.setVisibility(View.GONE);
                }
                viewHolder.starCount.setText("" + star);

                int status = comment.getStar_status();
                if (status == 1) { // 0 没赞 1 已赞
                    viewHolder.status.setImageResource(com.talrato.illustration.common.R.mipmap.zan_select_icon);
                } else {
                    viewHolder.status.setImageResource(com.talrato.illustration.common.R.mipmap.zan_unselect_icon);
                }

                // The click handlers look up the comment again from getAdapterPosition() at click
                // time, so they follow rows shifted by later inserts. A result below 0, which
                // includes NO_POSITION, is ignored.
                viewHolder.value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition() - 2;
                        if (position < 0) {
                            return;
                        }
                        CommentBean.Comment comment = comments.get(position);
                        if (comment != null) {
                            String cid = comment.getCid();
                            CommentBean.Pertain pertain = comment.getPertain();
                            listener.onCommentClicked(position, cid, pertain);
                        }
                    }
                });

                // Toggles the like in place before telling the listener. Status 0 with 4 stars
                // becomes status 1 with 5 stars, and status 1 with 5 stars becomes status 0 with 4
                // stars. The icon and count label are updated without a rebind.
                viewHolder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition() - 2;
                        if (position < 0) {
                            return;
                        }
                        CommentBean.Comment comment = comments.get(position);
                        int status = comment.getStar_status();
                        // 未赞时改为已赞，点赞数+1
                        int star = comment.getStars();
                        int newStars = 0;
                        if (status == 0) {
                            viewHolder.status.setImageResource(com.talrato.illustration.common.R.mipmap.zan_select_icon);
                            comment.setStar_status(1);
                            newStars = star + 1;
                            comment.setStars(newStars);
                            listener.onCommentLiked(position, comment);

                            // 已赞时取消点赞，点赞数-1
                        } else if (status == 1) {
                            viewHolder.status.setImageResource(com.talrato.illustration.common.R.mipmap.zan_unselect_icon);
                            comment.setStar_status(0);
                            newStars = star - 1;
                            comment.setStars(newStars);
                            listener.onCommentUnliked(position, comment);
                        }
                        viewHolder.starCount.setText("" + newStars);
                    }
                });

                // The reply preview shows only when the floor list has items. The "more replies"
                // link shows only when there are more than two.
                viewHolder.moreReply.setVisibility(View.GONE);
                CommentBean.FloorComment floorComment = comment.getFloorComment();
                if (floorComment == null) {
                    viewHolder.floorList.setVisibility(View.GONE);
                    viewHolder.moreReply.setVisibility(View.GONE);
                }

                List<CommentBean.FloorCommentCell> floor;
                if (floorComment != null) {
                    floor = floorComment.getFloorList();
                    if (floor == null || floor.size() == 0) {
                        viewHolder.floorList.setVisibility(View.GONE);
                    } else {
                        viewHolder.floorList.setVisibility(View.VISIBLE);
                        // floor is non-empty here, so buildFloorPreview returns one or two
                        // entries.
                        final List<CommentListTextView.CommentInfo> preview = buildFloorPreview(comment);
                        viewHolder.floorList.setData(preview);
                        // With 5 replies, the preview shows the first two and the link reads 共5条回复
                        // >.
                        if (floor.size() > 2) {
                            viewHolder.moreReply.setVisibility(View.VISIBLE);
                            viewHolder.moreReply.setText("共" + floor.size() + "条回复 >");
                        } else {
                            viewHolder.moreReply.setVisibility(View.GONE);
                        }
                    }
                }

                viewHolder.moreReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition() - 2;
                        if (position < 0) {
                            return;
                        }
                        CommentBean.Comment comment = comments.get(position);
                        listener.onMoreRepliesClicked(comment);
                    }
                });

                // Each of the three click kinds opens the parent comment's replies. The parent is
                // found by the cid stored in the clicked entry, so the listener gets null when
                // that comment is no longer in the list.
                viewHolder.floorList.setListener(new CommentListTextView.OnCommentClickListener() {
                    @Override
                    public void onNicknameClick(int id, CommentListTextView.CommentInfo info) {
                        int cid = info.getId();
                        CommentBean.Comment comment = findCommentById(String.valueOf(cid));
                        listener.onMoreRepliesClicked(comment);
                    }

                    @Override
                    public void onToNicknameClick(int id, CommentListTextView.CommentInfo info) {
                        int cid = info.getId();
                        CommentBean.Comment comment = findCommentById(String.valueOf(cid));
                        listener.onMoreRepliesClicked(comment);
                    }

                    @Override
                    public void onContentClick(int id, CommentListTextView.CommentInfo info) {
                        int cid = info.getId();
                        CommentBean.Comment comment = findCommentById(String.valueOf(cid));
                        listener.onMoreRepliesClicked(comment);
                    }

                    @Override
                    public void onBlankClick() {

                    }
                });
            } else {
                // A null comment hides the reply preview.
                viewHolder.floorList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect at the next header bind, because it does not notify by itself.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Actions the adapter passes on. Like and unlike arrive after the comment's status and star
     * count have already been changed. Every position passed is an index into the comments list,
     * not an adapter position.
     */
    public interface ActionListener {

        void onHotSelected();

        void onLatestSelected();

        void onFollowProject(Project project);

        void onUnfollowProject(Project project);

        void onCommentLiked(int position, CommentBean.Comment comment);

        void onCommentUnliked(int position, CommentBean.Comment comment);

        void onMoreRepliesClicked(CommentBean.Comment comment);

        void onCommentClicked(int position, String cid, CommentBean.Pertain pertain);
    }
}
