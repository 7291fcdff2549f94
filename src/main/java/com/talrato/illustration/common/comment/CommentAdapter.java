/*
 * Feeds a RecyclerView of comments. Each row shows the poster's avatar, an optional headwear
 * frame, a truncated nickname, an author badge, the text, a date or review label, the star count
 * and state, and up to three floor replies in a nested FloorReplyAdapter. Rows come in through
 * setComments, appendComments, addPinned and addAfterPinned, and updateComment edits them in
 * place. Star toggles, text taps and reply taps go to the CommentActionListener, while avatar and
 * nickname taps open the author through RouteNavigator. Each click handler re-reads its row from
 * comments by the current adapter position.
 */
package com.talrato.illustration.common.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.adapter.holder.CommentRecyclerHolder;
import com.talrato.illustration.common.bean.CommentBean;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.common.view.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentRecyclerHolder> {

    /**
     * Backing list for every row: index i here is adapter position i, so each mutator notifies
     * with matching indices.
     */
    private List<CommentBean.Comment> comments;
    private Context context;
    private CommentActionListener listener;
    /**
     * Compared with each poster's uid to decide the author tag; when it is empty or null the tag
     * is hidden.
     */
    private String currentUid;
    /**
     * When true, row 0 gets its own background and the hot tag is suppressed. It is read only at
     * bind time, so changing it does not rebind rows already on screen.
     */
    private boolean highlightTop;

    public CommentAdapter(Context context, String currentUid) {
        this.context = context;
        comments = new ArrayList<>();
        this.currentUid = currentUid;
    }

    /**
     * Puts a comment at the top and shifts every existing row down by one.
     */
    public void addPinned(CommentBean.Comment comment) {
        comments.add(0, comment);
        notifyItemInserted(0);
    }

    /**
     * The position must already exist or List.set throws; afterwards the whole list is rebound,
     * not just that row.
     */
    public void updateComment(CommentBean.Comment comment, int position) {
        comments.set(position, comment);
        notifyDataSetChanged();
    }

    /**
     * Copies the given rows into the owned list, so later changes to commentList do not affect the
     * adapter; commentList must not be null.
     */
    public void setComments(List<CommentBean.Comment> commentList) {
        comments.clear();
        comments.addAll(commentList);
        notifyDataSetChanged();
    }

    public void setHighlightTop(boolean highlightTop) {
        this.highlightTop = highlightTop;
    }

    /**
     * Each position becomes its own view type, so RecyclerView reuses a pooled holder only for the
     * same position; onCreateViewHolder ignores viewType and inflates the same layout either way.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Linear search for the first comment whose non-empty cid equals the argument, skipping
     * comments without a cid; returns null when none matches.
     */
    private CommentBean.Comment findCommentById(String cid) {
        if (comments == null && comments.size() == 0) {
            return null;
        }
        CommentBean.Comment comment = null;
        for (CommentBean.Comment item : comments) {
            if (!TextUtils.isEmpty(item.getCid())) {
                if (item.getCid().equals(cid)) {
                    comment = item;
                    break;
                }
            }
        }
        return comment;
    }

    /**
     * Turns a comment's floor replies into CommentInfo rows for FloorReplyAdapter, returning null
     * when the comment, its floor data or its list is missing or empty. Each entry takes the cell
     * value as content and the cell level as stars. It also takes the sender and receiver
     * nicknames when present, and the parent cid as its id.
     */
    private List<CommentListTextView.CommentInfo> buildFloorReplies(CommentBean.Comment comment) {
        if (comment == null) {
            return null;
        }
        CommentBean.FloorComment floorComment = comment.getFloorComment();
        if (floorComment == null) {
            return null;
        }
        List<CommentBean.FloorCommentCell> floorList = floorComment.getFloorList();
        if (floorList == null || floorList.size() == 0) {
            return null;
        }
        // The loop stops at index 3, so a list of five cells yields three entries (indices 0 to
        // 2), and a list of two yields two.
        List<CommentListTextView.CommentInfo> list = new ArrayList<>();
        // 最多取三条楼层回复
        for (int i = 0; i < floorList.size() && i != 3; i++) {
            CommentListTextView.CommentInfo info = new CommentListTextView.CommentInfo();
            CommentBean.FloorCommentCell cell = floorList.get(i);
            String value = cell.getValue();
            int level = cell.getLevel();
            info.setContent(value);
            info.setStars(level);
            CommentBean.Pertain fromPertain = cell.getFromPertain();
            if (fromPertain != null) {
                info.setNickname(fromPertain.getNickname());
            }
            CommentBean.Pertain toPertain = cell.getToPertain();
            if (toPertain != null) {
                info.setToNickname(toPertain.getNickname());
            }
            // Integer.parseInt throws NumberFormatException unless the parent cid is a decimal
            // integer, so a comment with floor replies needs a numeric cid.
            info.setId(Integer.parseInt(comment.getCid()));
            list.add(info);
        }
        return list;
    }

    @Override
    public CommentRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false));
    }

    /**
     * Delegates to the two-argument overload, so partial-update payloads still cause a full
     * rebind.
     */
    @Override
    public void onBindViewHolder(final CommentRecyclerHolder holder, final int position,
                                 List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        payloads.isEmpty();
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(final CommentRecyclerHolder holder, final int position) {
        // A null entry skips the row bind and only hides the floor reply list.
        final CommentBean.Comment comment = comments.get(position);
        if (highlightTop) {
            // Row 0 gets a different colour from all other rows; when highlightTop is false the
            // background is not touched here.
            holder.commentItem.setBackgroundColor(Color.parseColor((position == 0 ? "#F4F4F4" : "#FFFFFF")));
        }
        if (comment != null) {
            String date;
            String nickname;
            String uid;
            String headPictureFrameUrl;
            CommentBean.Pertain pertain = comment.getPertain();
            if (pertain != null) {
                String url = pertain.getAvatar_url();
                Glide.with(context).load(url).placeholder(R.mipmap.user_default_avatar).into(holder.avatar);
                headPictureFrameUrl = pertain.getHeadPictureFrameUrl();
                // The frame view is shown only when a frame URL exists and is hidden otherwise, so
                // a recycled holder does not keep an earlier row's frame.
                if (!TextUtils.isEmpty(headPictureFrameUrl)) {
                    holder.headwear.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(context, headPictureFrameUrl, holder.headwear);
                } else {
                    holder.headwear.setVisibility(View.GONE);
                }
                nickname = pertain.getNickname();
                uid = pertain.getUid();
                if (!TextUtils.isEmpty(nickname)) {
                    // Nicknames longer than 8 chars are cut to their first 8: a 10-char name shows
                    // 8, a 5-char name shows whole. The author tag is updated only inside this
                    // non-empty-nickname branch.
                    holder.author.setText(nickname.length() > 8 ? nickname.substring(0, 8) : nickname);
                    // The tag appears only when currentUid is non-empty and equals the poster's
                    // uid.
                    if (!TextUtils.isEmpty(currentUid) && currentUid.equals(uid)) {
                        holder.authorTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.authorTag.setVisibility(View.GONE);
                    }
                }
            }
            // 评论内容
            holder.value.setText(comment.getValue());
            date = comment.getDate();
            // A date equal to the literal IN_REVIEW shows a fixed review label. Any other value is
            // parsed as a long and formatted by CommonUtils with the pattern, so a null or
            // non-numeric date makes Long.valueOf throw.
            if (!TextUtils.isEmpty("IN_REVIEW") && "IN_REVIEW".equals(date)) {
                holder.date.setText("审核中");
            } else {
                String dateFormat = CommonUtils.formatDateWithPattern(Long.valueOf(date).longValue(), "yyyy-MM-dd HH:mm:ss");
                holder.date.setText(dateFormat);
            }

            // 点赞总数
            int stars = comment.getStars();
            // 热评标识
            if ((stars > 0) && (position == 0) && (!highlightTop)) {
                // The hot tag needs position 0, at least one star and highlightTop off. For
                // example, 5 stars at position 0 shows it, while 0 stars or position 1 hides it.
                holder.hotTag.setVisibility(View.VISIBLE);
            } else {
                holder.hotTag.setVisibility(View.GONE);
            }
            holder.starCount.setText("" + stars);
            int star_status = comment.getStar_status();
            // Only star_status 1 shows the selected icon; any other value, including 0, shows the
            // unselected one.
            if (star_status == 1) {
                holder.status.setImageResource(R.mipmap.zan_select_icon);
            } else {
                holder.status.setImageResource(R.mipmap.zan_unselect_icon);
            }
            holder.starCount.setTextColor(Color.parseColor("#DDDDDD"));

            // Handlers read the position at click time rather than the bound one, so rows inserted
            // above since binding do not misdirect them. NO_POSITION means the row is being
            // removed or not yet laid out.
            holder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    CommentBean.Comment comment = comments.get(position);
                    if (comment != null) {
                        String cid = comment.getCid();
                        CommentBean.Pertain pertain = comment.getPertain();
                        // setActionListener must have been called before any click reaches here,
                        // because listener is used without a null check.
                        listener.onCommentClick(position, cid, pertain);
                    }
                }
            });
            // Avatar and nickname taps behave the same way: both open the poster's author page
            // when the uid is non-empty, bypassing the listener.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String uid;
                    CommentBean.Pertain pertain = comments.get(position).getPertain();
                    if (pertain != null) {
                        uid = pertain.getUid();
                        if (!TextUtils.isEmpty(uid)) {
                            RouteNavigator.openAuthor(uid);
                        }
                    }
                }
            });
            holder.author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String uid;
                    CommentBean.Pertain pertain = comments.get(position).getPertain();
                    if (pertain != null) {
                        uid = pertain.getUid();
                        if (!TextUtils.isEmpty(uid)) {
                            RouteNavigator.openAuthor(uid);
                        }
                    }
                }
            });

            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only states 0 and 1 reach the listener, 0 asking for a star and 1 for its
                    // removal; the icon changes only when a later bind reads the new star_status.
                    CommentBean.Comment bean = comments.get(position);
                    int star_status = bean.getStar_status();
                    if (star_status == 0) {
                        listener.onStar(position, bean);
                    } else if (star_status == 1) {
                        listener.onCancelStar(position, bean);
                    }
                }
            });

            // 处理楼层回复
            {
                final CommentBean.FloorComment floorComment = comment.getFloorComment();
                List<CommentListTextView.CommentInfo> list;
                // moreReply starts hidden on every bind and only a count above 3 shows it again,
                // so a recycled holder never keeps a stale label.
                holder.moreReply.setVisibility(View.GONE);
                if (floorComment == null) {
                    holder.displayRecycler.setVisibility(View.GONE);
                    holder.moreReply.setVisibility(View.GONE);
                }
                if (floorComment != null) {
                    List<CommentBean.FloorCommentCell> floorList = floorComment.getFloorList();
                    int count = floorComment.getCount();
                    if (floorList == null || floorList.size() == 0) {
                        holder.displayRecycler.setVisibility(View.GONE);
                    } else {
                        // Shown before buildFloorReplies runs, then hidden again if that call
                        // returns nothing.
                        holder.displayRecycler.setVisibility(View.VISIBLE);
                        list = buildFloorReplies(comment);
                        String cid = comment.getCid();
                        if (list == null || list.size() == 0) {
                            holder.displayRecycler.setVisibility(View.GONE);
                        } else {
                            // A new FloorReplyAdapter is created on every bind and replaces
                            // whatever the nested list held before.
                            FloorReplyAdapter floorReplyAdapter = new FloorReplyAdapter(context);
                            holder.displayRecycler.setAdapter(floorReplyAdapter);
                            floorReplyAdapter.setData(list, cid);
                            holder.displayRecycler.setVisibility(View.VISIBLE);
                            floorReplyAdapter.setOnItemClickListener(new FloorReplyAdapter.FloorReplyListener() {
                                @Override
                                public void onReplyClick(String cid) {
                                    // The nested adapter passes the parent cid, which is resolved
                                    // back to the comment here; if no row has that cid,
                                    // findCommentById returns null and that null reaches the
                                    // listener.
                                    CommentBean.Comment comment = findCommentById(cid);
                                    listener.onMoreRepliesClick(comment);
                                }
                            });
                        }
                        // count comes from the floor data, not from the shown list. For example,
                        // count 7 with three replies shown puts 7 in the label, while count 3
                        // hides it.
                        if (count > 3) {
                            holder.moreReply.setVisibility(View.VISIBLE);
                            holder.moreReply.setText("共" + count + "条回复 >");
                        } else {
                            holder.moreReply.setVisibility(View.GONE);
                        }
                    }
                }
                // Attached whether or not the label is visible; it reports the row's current
                // comment so the host can open the full reply list.
                holder.moreReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        CommentBean.Comment comment = comments.get(position);
                        listener.onMoreRepliesClick(comment);
                    }
                });
            }
        } else {
            // For a null entry the nested reply list is hidden.
            holder.displayRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Inserts just below the top row; List.add(1, ...) throws on an empty list, so at least one
     * row must already exist.
     */
    public void addAfterPinned(CommentBean.Comment comment) {
        comments.add(1, comment);
        notifyItemInserted(1);
    }

    /**
     * New rows go after the current ones; for example, 20 rows plus 10 appended notifies positions
     * 20 to 29.
     */
    public void appendComments(List<CommentBean.Comment> commentList) {
        int start = comments.size();
        comments.addAll(commentList);
        notifyItemRangeInserted(start, commentList.size());
    }

    public void setActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for actions the adapter leaves to its host; positions are adapter positions at
     * click time.
     */
    public interface CommentActionListener {
        void onCommentClick(int position, String commentId, CommentBean.Pertain pertain);
        void onStar(int position, CommentBean.Comment comment);
        void onCancelStar(int position, CommentBean.Comment comment);
        void onMoreRepliesClick(CommentBean.Comment comment);
    }
}
