/*
 * setTags rebuilds every child from the list, one TextView per tag, with fixed grey colours and
 * with padding and margins measured in a 4 dp unit; FlowGroupView lays them out. A tap reports the
 * tag's index and text to the listener.
 */
package com.talrato.illustration.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talrato.illustration.common.view.FlowGroupView;

import java.util.List;

/**
 * Tags as a wrapping row of small labels; a tap on one reports its position and text.
 */
public class TagGroup extends FlowGroupView {
    /**
     * Read when a tag is tapped, so a listener set after setTags still gets the clicks.
     */
    private OnTagClickListener listener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        // Clears the previous tags first; an empty list leaves the group empty.
        removeAllViews();
        // 4 dp in pixels. Example: at density 2.0 the unit is 8 px, giving 24 by 8 px of padding
        // and 8 px margins.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.size(); i++) {
            // Copied into final locals so each click listener reports its own tag.
            final int position = i;
            final String tag = tags.get(i);
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setTextColor(Color.parseColor("#666666"));
            view.setBackgroundColor(Color.parseColor("#EEEEEE"));
            view.setPadding(3 * gap, gap, 3 * gap, gap);
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A margin on every side, so neighbouring tags end up two units apart.
            params.setMargins(gap, gap, gap, gap);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagClick(TagGroup.this, position, tag);
                    }
                }
            });
            addView(view, params);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagGroup tagGroup, int position, String tag);
    }
}
