/*
 * Feeds the nested reply list inside a comment row. setData stores the given CommentInfo entries
 * together with the parent comment cid. Each row renders an HTML string resource filled with
 * escaped nicknames and content. Every row reports that same parent cid on tap, through the
 * FloorReplyListener set with setOnItemClickListener.
 */
package com.talrato.illustration.common.comment;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.adapter.holder.CommentDisplayHolder;
import com.talrato.illustration.common.view.CommentListTextView;
import com.talrato.illustration.easeui.EaseConstants;

import java.util.ArrayList;
import java.util.List;

public class FloorReplyAdapter extends RecyclerView.Adapter<CommentDisplayHolder> {
    private LayoutInflater inflater;
    private List<CommentListTextView.CommentInfo> items;
    private FloorReplyListener listener;
    /**
     * Parent comment id shared by all rows; set by setData and passed on every tap.
     */
    private String cid;

    public FloorReplyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setData(List<CommentListTextView.CommentInfo> floorInfos, String cid) {
        this.cid = cid;
        items.clear();
        items.addAll(floorInfos);
        notifyDataSetChanged();
    }

    public interface FloorReplyListener {
        void onReplyClick(String cid);
    }

    @Override
    public CommentDisplayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentDisplayHolder(inflater.inflate(R.layout.item_comment_display_list,parent,false));
    }

    @Override
    public void onBindViewHolder(CommentDisplayHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }
        CommentListTextView.CommentInfo info = items.get(position);
        if (info != null) {
            // Escaping keeps characters such as < and & in user text literal, so Html.fromHtml
            // shows them as text rather than markup; null stays null.
            String nickname = escape(info.getNickname());
            String toNickname = escape(info.getToNickname());
            String content = escape(info.getContent());
            // stars carries the floor level set in CommentAdapter. Level 3 or higher uses the
            // template with both sender and receiver names, lower levels the sender-only one, so a
            // level 2 reply never shows toNickname.
            if ( info.getStars() >= 3 ) {
                holder.sValue.setText(Html.fromHtml(EaseConstants.AppContext.getString(R.string.comment_display_sub1, nickname, toNickname, content)));
            } else {
                holder.sValue.setText(Html.fromHtml(EaseConstants.AppContext.getString(R.string.comment_display_sub2, nickname, content)));
            }
            holder.sAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before any tap; the cid sent is the adapter-wide
                    // one, the same for every row.
                    listener.onReplyClick(cid);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static String escape(String text) {
        return text == null ? null : Html.escapeHtml(text);
    }

    public void setOnItemClickListener(FloorReplyListener listener) {
        this.listener = listener;
    }
}
