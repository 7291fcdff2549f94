/*
 * Looks up the four views of an events row by resource id and stores them in the holder's public
 * fields, then clears those fields on unbind. The constructor runs during ButterKnife.bind inside
 * the holder's constructor, and a second unbind call throws.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class EventsAdapterViewHolder_ViewBinding implements Unbinder {
    private EventsAdapterViewHolder target;

    public EventsAdapterViewHolder_ViewBinding(EventsAdapterViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or its view is of another class. The
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.home_page_events_title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.home_page_events_desc, "field 'desc'", TextView.class);
        // The cover comes from home_page_recommend_cover, the same id the recommend item holder
        // uses, so the events layout must define it too.
        target.cover = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_cover, "field 'cover'", ImageView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_events_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EventsAdapterViewHolder target = this.target;
        // A second call finds target already null and fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.desc = null;
        target.cover = null;
        target.llContainer = null;
    }
}
