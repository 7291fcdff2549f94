/*
 * Binds the three ranking item fields and clears them on unbind. The title and cover reuse
 * home_page_events and home_page_recommend ids, so the item layout must define those names.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class RankingAdapterViewHolder_ViewBinding implements Unbinder {
    private RankingAdapterViewHolder target;

    public RankingAdapterViewHolder_ViewBinding(RankingAdapterViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.home_page_events_title, "field 'title'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_cover, "field 'cover'", ImageView.class);
        // rb must be a RatingBar in the layout, or findRequiredViewAsType throws
        // IllegalStateException.
        target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    }

    @Override
    public void unbind() {
        RankingAdapterViewHolder target = this.target;
        // Throws on a second unbind, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.cover = null;
        target.rb = null;
    }
}
