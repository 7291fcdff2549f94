/*
 * Lists a comment and its replies: adapter position 0 is a header for the parent comment given to
 * setComment, positions 1 to n show floorItems, and an end footer follows when showEnd is set.
 * Each reply index is its adapter position minus 1, and the click handlers look the position up
 * when tapped so they follow rows that moved after binding. Likes, replies and requests for more
 * replies go out through CommentActionListener, while taps on an avatar or name open the author
 * page through RouteNavigator. The three-argument bind applies partial updates sent as payloads,
 * such as a reply's new like state. setActionListener must be called before any tap because the
 * listener is used without a null check.
 */
package com.talrato.illustration.common.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.adapter.holder.SecondCommentEndRecyclerHolder;
import com.talrato.illustration.common.adapter.holder.SecondCommentHeaderRecyclerHolder;
import com.talrato.illustration.common.adapter.holder.SecondCommentRecyclerHolder;
import com.talrato.illustration.common.bean.MoreCommentBean;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;
import java.util.List;

public class SecondCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CommentActionListener actionListener;
    private Context context;
    /**
     * Replies shown at adapter positions 1 to size; reply index = position − 1 because position 0
     * is always the header.
     */
    private List<MoreCommentBean.MoreComment.FloorComment.FloorList> floorItems;
    /**
     * When true, the hot tag is never shown on the first reply.
     */
    private boolean hideHotTag;
    /**
     * Adds one footer row to the count. setShowEnd does not notify, so a change shows only at the
     * next refresh.
     */
    private boolean showEnd = false;
    /**
     * Parent comment drawn by the header; while it is null, bindHeader leaves the header as it is.
     */
    private MoreCommentBean.MoreComment comment;
    /**
     * Chooses what a payload means in the three-argument bind: a nested reply list when true, a
     * reply's like state when false.
     */
    private boolean showFloorList;

    public SecondCommentAdapter(Context context, MoreCommentBean.MoreComment.FloorComment.FloorList floorList) {
        this.context = context;
        floorItems = new ArrayList();
    }

    /**
     * Fills the header row from comment and wires its clicks; does nothing when either the holder
     * or comment is null.
     */
    private void bindHeader(SecondCommentHeaderRecyclerHolder holder) {
        if (!(holder == null || comment == null)) {
            holder.commentItem.setVisibility(View.VISIBLE);
            Pertain author = comment.getPertain();
            Glide.with(context)
                    .load(author != null ? author.getAvatar_url() : null).placeholder(R.mipmap.user_default_avatar)
                    .into(holder.avatar);
            String name = author != null ? author.getNickname() : null;
            if (author != null && !TextUtils.isEmpty(name)) {
                // Nicknames over 8 characters are cut to their first 8, so a 12-character name
                // shows only its first 8.
                if (name.length() > 8) {
                    name = name.substring(0, 8);
                }
                holder.author.setText(name);
            }
            holder.value.setText(comment.getValue());
            // The reply count shows 0 when the comment has no floor comment.
            int counts = 0;
            if (comment.getFloorComment() != null) {
                counts = comment.getFloorComment().getCount();
            }
            holder.counts.setText(EaseConstants.AppContext.getString(R.string.second_comment_counts, String.valueOf(counts)));
            // The date is turned to text and parsed back as a long, so a value whose text is not a
            // whole number throws NumberFormatException.
            String dateText = CommonUtils.formatDateWithPattern(Long.valueOf(String.valueOf(comment.getDate())).longValue(), "yyyy-MM-dd HH:mm:ss");
            holder.date.setText(dateText);
            int count = comment.getStars();
            holder.starCount.setText(count + "");
            int star_status = comment.getStar_status();
            if (star_status == 1) {
                holder.status.setImageResource(R.mipmap.zan_select_icon);
            } else {
                holder.status.setImageResource(R.mipmap.zan_unselect_icon);
            }
            holder.starCount.setTextColor(Color.parseColor("#DDDDDD"));
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (author != null) {
                        String uid = author.getUid();
                        if (!TextUtils.isEmpty(uid)) {
                            RouteNavigator.openAuthor(uid);
                        }
                    }
                }
            });
            holder.author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (author != null) {
                        String uid = author.getUid();
                        if (!TextUtils.isEmpty(uid)) {
                            RouteNavigator.openAuthor(uid);
                        }
                    }
                }
            });
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads comment at tap time, so a later setComment is seen. Status 0 sends a
                    // like, 1 an unlike, and any other value does nothing.
                    String cid = comment.getCid();
                    int status = comment.getStar_status();
                    int position = holder.getAdapterPosition();
                    if (status == 0) {
                        actionListener.onLikeComment(position, cid);
                    } else if (status == 1) {
                        actionListener.onUnlikeComment(position, cid);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 3 replies this gives 5 rows when showEnd is set (header, replies at 1–3, footer at
        // 4) and 4 rows otherwise.
        if (showEnd) {
            return floorItems.size() + 2;
        }
        return floorItems.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base call forwards to the full two-argument bind, so the row is already drawn in
        // full before the branches below apply a payload on top.
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind. Payloads on header or footer rows are not
        // read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder instanceof SecondCommentRecyclerHolder) {
            SecondCommentRecyclerHolder commentHolder = (SecondCommentRecyclerHolder) holder;
            if (showFloorList) {
                // Only the first payload is read; a null or empty list hides the nested reply
                // list.
                List<MoreCommentBean.MoreComment.FloorComment.FloorList> list = (List) payloads.get(0);
                if (list == null || list.size() <= 0) {
                    commentHolder.floorList.setVisibility(View.GONE);
                } else {
                    commentHolder.floorList.setVisibility(View.VISIBLE);
                    commentHolder.floorList.setData((List) list);
                }
            } else {
                // payload carries the updated like state of a reply
                commentHolder.hotTag.setVisibility(View.GONE);
                // The payload must be a FloorList in this branch, or the cast fails.
                MoreCommentBean.MoreComment.FloorComment.FloorList updated = (MoreCommentBean.MoreComment.FloorComment.FloorList) payloads.get(0);
                if (updated.getStar_status() == 1) {
                    commentHolder.status.setImageResource(R.mipmap.zan_select_icon);
                } else {
                    commentHolder.status.setImageResource(R.mipmap.zan_unselect_icon);
                }
                // Writes the new status back into the stored reply so that later full binds and
                // like taps see it. The star count is only displayed and not stored.
                floorItems.get(position - 1).setStar_status(updated.getStar_status());
                commentHolder.starCount.setText(updated.getStars() + "");
            }
        }
    }

    public void setActionListener(CommentActionListener l) {
        actionListener = l;
    }

    public void setComment(MoreCommentBean.MoreComment comment) {
        this.comment = comment;
        // Redraws only the header row; the replies are left as they are.
        notifyItemChanged(0);
    }

    /**
     * Replaces all replies and redraws every row, header included.
     */
    public void setData(List<MoreCommentBean.MoreComment.FloorComment.FloorList> list) {
        floorItems.clear();
        floorItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }

    // 1: header, 2: reply, 3: end footer
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, even when there are no replies.
        if (position == 0) {
            return 1;
        }
        // Any position past the last reply is the footer: with 3 replies, positions 1–3 give 2 and
        // position 4 gives 3.
        return position >= floorItems.size() + 1 ? 3 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.second_comment_header_item_layout, parent, false);
            return new SecondCommentHeaderRecyclerHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.second_comment_end_item_layout, parent, false);
            return new SecondCommentEndRecyclerHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.second_comment_item_layout, parent, false);
            return new SecondCommentRecyclerHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondCommentHeaderRecyclerHolder) {
            bindHeader((SecondCommentHeaderRecyclerHolder) holder);
        } else if (holder instanceof SecondCommentEndRecyclerHolder) {
            ((SecondCommentEndRecyclerHolder) holder).emptyView.setText("(；′⌒`)木有更多评论了");
        } else if (holder instanceof SecondCommentRecyclerHolder) {
            // Index into floorItems, skipping the header at position 0.
            int replyIndex = position - 1;
            final SecondCommentRecyclerHolder recyclerHolder = (SecondCommentRecyclerHolder) holder;
            final MoreCommentBean.MoreComment.FloorComment.FloorList item = floorItems.get(replyIndex);
            // The background is set even when the item is null.
            recyclerHolder.commentItem.setBackgroundColor(Color.parseColor("#F4F4F4"));
            if (item != null) {
                Pertain pertain = item.getFromPertain();
                Glide.with(context)
                        .load(pertain != null ? pertain.getAvatar_url() : null).placeholder(R.mipmap.user_default_avatar)
                        .into(recyclerHolder.avatar);
                if (pertain != null) {
                    String name = pertain.getNickname();
                    if (!TextUtils.isEmpty(name)) {
                        if (name.length() > 8) {
                            name = name.substring(0, 8);
                        }
                        recyclerHolder.author.setText(name);
                    }
                }
                // Replies at level 3 or higher get a prefix built from the resource string and the
                // toPertain nickname. That nickname is read without a null check on getToPertain.
                if (item.getLevel() >= 3) {
                    String nick = item.getToPertain().getNickname();
                    // The nickname and the reply text are HTML-escaped before Html.fromHtml, so
                    // characters such as < or & in user text show literally instead of being read
                    // as markup.
                    String prefix = EaseConstants.AppContext.getString(R.string.login_auth_code_sub, nick != null ? TextUtils.htmlEncode(nick) : null);
                    recyclerHolder.value.setText(Html.fromHtml(prefix + TextUtils.htmlEncode(String.valueOf(item.getValue()))));
                } else {
                    recyclerHolder.value.setText(item.getValue());
                }
                String dateText = CommonUtils.formatDateWithPattern(Long.valueOf(String.valueOf(item.getDate())).longValue(), "yyyy-MM-dd HH:mm:ss");
                recyclerHolder.date.setText(dateText);
                int count = item.getStars();
                // The hot tag appears only on the first reply, only when it has at least one star,
                // and only when hideHotTag is false.
                if (count > 0 && replyIndex == 0 && !hideHotTag) {
                    recyclerHolder.hotTag.setVisibility(View.VISIBLE);
                } else {
                    recyclerHolder.hotTag.setVisibility(View.GONE);
                }
                recyclerHolder.starCount.setText(count + "");
                if (item.getStar_status() == 1) {
                    recyclerHolder.status.setImageResource(R.mipmap.zan_select_icon);
                } else {
                    recyclerHolder.status.setImageResource(R.mipmap.zan_unselect_icon);
                }
                recyclerHolder.starCount.setTextColor(Color.parseColor("#DDDDDD"));
                recyclerHolder.value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the text sends the adapter position, not the reply index,
                        // together with the reply's cid and author.
                        int position = holder.getAdapterPosition();
                        MoreCommentBean.MoreComment.FloorComment.FloorList floorItem = floorItems.get(position - 1);
                        if (floorItem != null) {
                            String cid = floorItem.getCid();
                            Pertain pertain = floorItem.getFromPertain();
                            actionListener.onReply(position, cid, pertain);
                        }
                    }
                });
                recyclerHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = recyclerHolder.getAdapterPosition();
                        Pertain pertainTemp = floorItems.get(position - 1).getFromPertain();
                        if (pertainTemp != null) {
                            String uid = pertainTemp.getUid();
                            if (!TextUtils.isEmpty(uid)) {
                                RouteNavigator.openAuthor(uid);
                            }
                        }
                    }
                });
                recyclerHolder.author.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = recyclerHolder.getAdapterPosition();
                        Pertain pertainTemp = floorItems.get(position - 1).getFromPertain();
                        if (pertainTemp != null) {
                            String uid = pertainTemp.getUid();
                            if (!TextUtils.isEmpty(uid)) {
                                RouteNavigator.openAuthor(uid);
                            }
                        }
                    }
                });
                recyclerHolder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The header offset is taken off here, so onLikeFloor and onUnlikeFloor
                        // get the index into floorItems, unlike onReply, which gets the adapter
                        // position.
                        int position = recyclerHolder.getAdapterPosition() - 1;
                        MoreCommentBean.MoreComment.FloorComment.FloorList likeItem = floorItems.get(position);
                        // Status 0 sends a like, 1 an unlike, and any other value does nothing.
                        int status = likeItem.getStar_status();
                        if (status == 0) {
                            actionListener.onLikeFloor(position, likeItem);
                        } else if (status == 1) {
                            actionListener.onUnlikeFloor(position, likeItem);
                        }
                    }
                });
                recyclerHolder.moreReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = recyclerHolder.getAdapterPosition();
                        // Looks up the reply at tap time and passes the reply itself, with no
                        // position.
                        MoreCommentBean.MoreComment.FloorComment.FloorList likeItem = floorItems.get(position - 1);
                        actionListener.onMoreReply(likeItem);
                    }
                });
                // Returning here skips the line below, so the nested floor list is hidden only
                // when the reply item is null.
                return;
            }
            recyclerHolder.floorList.setVisibility(View.GONE);
        }
    }

    public void addData(List<MoreCommentBean.MoreComment.FloorComment.FloorList> list) {
        floorItems.addAll(list);
        // The insert starts after the old last reply. With 3 replies and 2 added, the size is 5
        // and the start is 5 − 2 + 1 = 4, so rows 4 and 5 are inserted and any footer moves down.
        notifyItemRangeInserted(floorItems.size() - list.size() + 1, list.size());
    }

    public void setHideHotTag(boolean hideHotTag) {
        this.hideHotTag = hideHotTag;
    }

    /**
     * Positions differ by method: like and unlike of the parent comment and onReply take adapter
     * positions, the floor like calls take reply indexes, and onMoreReply takes no position.
     */
    public interface CommentActionListener {
        void onLikeComment(int position, String cid);

        void onLikeFloor(int position, MoreCommentBean.MoreComment.FloorComment.FloorList floorList);

        void onMoreReply(MoreCommentBean.MoreComment.FloorComment.FloorList floorList);

        void onReply(int position, String cid, Pertain pertain);

        void onUnlikeComment(int position, String cid);

        void onUnlikeFloor(int position, MoreCommentBean.MoreComment.FloorComment.FloorList floorList);
    }
}
