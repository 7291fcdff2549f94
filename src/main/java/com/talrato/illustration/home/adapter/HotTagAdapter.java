/*
 * Shows a grid of hot tags. Each card has a square cover one third of the screen wide, the text
 * "#name" and a description, and tapping a card opens that tag's page. The caller fills the list
 * through setHotTags, which replaces all content and redraws it. onCreateViewHolder inflates the
 * single item layout, and onBindViewHolder sizes and fills it. Each tap also records an analytics
 * event carrying the tag name.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.MoreHotTagViewHolder;
import com.talrato.illustration.home.bean.HotTagProjectsBean;

import java.util.ArrayList;
import java.util.List;

public class HotTagAdapter extends RecyclerView.Adapter<MoreHotTagViewHolder> {
    private Context context;
    /**
     * The adapter owns this list. setHotTags copies entries into it instead of keeping the
     * caller's list, so later changes by the caller are not seen until setHotTags runs again.
     */
    private List<HotTagProjectsBean.HotList> hotTags;
    private LayoutInflater inflater;
    public HotTagAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        hotTags = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return hotTags.size();
    }

    @Override
    public void onBindViewHolder(final MoreHotTagViewHolder holder, int position) {
        final HotTagProjectsBean.HotList hotTagBean = hotTags.get(position);
        if (hotTagBean != null) {
            final String tagBackGroudUrl = hotTagBean.getTagBackGroudUrl();
            // The square side is a third of the screen width: a 1080 px screen gives 360 px for
            // both width and height.
            int targetWidth = (int) (CommonUtils.getScreenWidth() / 3.0F);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.cover.getLayoutParams();
            layoutParams.height = targetWidth;
            layoutParams.width = targetWidth;
            holder.cover.setLayoutParams(layoutParams);
            holder.cover.setBackgroundResource(R.drawable.recommend_loading_bg);
            holder.imageGroupCount.setText("#" + hotTagBean.getName());
            holder.imageGroupDesc.setText(hotTagBean.getTagDesc());
            ImageLoader.loadHomeImage(context, tagBackGroudUrl, holder.cover);
            // The overlay gets the very same params object as the cover, so it takes the identical
            // square size.
            holder.floating.setLayoutParams(layoutParams);

            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than bind time, so the right tag
                    // opens after items move. NO_POSITION means the holder is no longer tied to an
                    // item, and the tap is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    HotTagProjectsBean.HotList hotList = hotTags.get(position);
                    if (hotList == null) {
                        return;
                    }
                    int id = hotList.getId();
                    String name = hotList.getName();
                    // The tag page is opened by the numeric id turned into a string; the name is
                    // used only for the analytics event.
                    RouteNavigator.openTag(String.valueOf(id));
                    // 数据埋点
                    AnalyticsHelper.trackEventWithParam(EaseConstants.appContext, "HOMEPAGE_HOTTAG_CLICK", "name", name);
                }
            });
        }
    }

    public void setHotTags(List<HotTagProjectsBean.HotList> hotTags) {
        // Clearing before addAll replaces the content, and notifyDataSetChanged rebinds every
        // visible row.
        this.hotTags.clear();
        this.hotTags.addAll(hotTags);
        notifyDataSetChanged();
    }

    @Override
    public MoreHotTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View moreHotTagItemView = inflater.inflate(R.layout.more_hot_tag_item_layout, parent, false);
        return new MoreHotTagViewHolder(moreHotTagItemView);
    }
}
