/*
 * Renders the "events" rows of the home feed as one delegate of a delegate-managed list:
 * isForViewType claims projects of type 4, createViewHolder inflates the events layout and
 * bindViewHolder fills it. Binding sizes a wide banner from the screen width, loads the first
 * cover image with Glide and shows the title and description only when they are non-empty. A tap
 * on the row opens WebviewActivity with the project's scheme as the URL and records a click event.
 * The activity is held through a WeakReference, so binding and clicks use whatever activity is
 * still reachable at that moment.
 */
package com.talrato.illustration.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.delegate.AdapterDelegate;
import com.talrato.illustration.common.widget.util.DensityUtil;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.webview.WebviewActivity;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.ProjectActionListener;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.adapter.holder.EventsAdapterViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class EventsAdapter extends AdapterDelegate<List<Project>> {

    private WeakReference<Activity> activityRef;
    private LayoutInflater inflater;
    /**
     * Only the activity and its layout inflater are kept; the page id, page name and listener
     * arguments are not stored.
     */
    public EventsAdapter(Activity activity, String pageId, String pageName, ProjectActionListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new EventsAdapterViewHolder(inflater.inflate(R.layout.home_page_events_layout, parent, false));
    }

    @Override
    protected void bindViewHolder(List<Project> list, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        if (holder instanceof EventsAdapterViewHolder) {
            EventsAdapterViewHolder eventsAdapterViewHolder = (EventsAdapterViewHolder) holder;
            final Project project = list.get(position);
            Project.Cover cover = project.getCover();
            final Activity activity = activityRef.get();
            List<Image> images = cover != null ? cover.getImages() : null;
            if (images != null && images.size() > 0) {
                // The banner width is the screen width minus the value DensityUtil.dip2px gives
                // for 30, and the height is 35% of that width. For example, a 1080 screen width
                // with a margin of 90 gives a width of 990 and a height of (int)(990 * 0.35) =
                // 346.
                ViewGroup.LayoutParams layoutParams = eventsAdapterViewHolder.cover.getLayoutParams();
                layoutParams.width = CommonUtils.getScreenWidth() - DensityUtil.dip2px(activity, 30);
                layoutParams.height = (int)(layoutParams.width * 0.35);
                // Falls back to a square when the computed height is zero or negative, and caps it
                // at the screen height on the next line.
                if (layoutParams.height <=0) layoutParams.height = layoutParams.width;
                if (layoutParams.height > CommonUtils.getScreenHeight()) layoutParams.height = CommonUtils.getScreenHeight();
                eventsAdapterViewHolder.cover.setLayoutParams(layoutParams);
                eventsAdapterViewHolder.cover.setBackgroundResource( R.drawable.recommend_loading_bg);
                Glide.with(activity).load(images.get(0).getImage_url()).placeholder(R.mipmap.iv_default_home).error(R.mipmap.iv_default_home).into(eventsAdapterViewHolder.cover);
            } else {
                // Clearing the Glide target cancels any load still running from an earlier binding
                // of this recycled view, so it cannot replace the default picture set next.
                Glide.with(eventsAdapterViewHolder.cover).clear(eventsAdapterViewHolder.cover);
                eventsAdapterViewHolder.cover.setImageResource(R.mipmap.iv_default_pic);
            }
            String title = project.getTitle();
            eventsAdapterViewHolder.title.setText(title);
            // Empty or null text hides the view entirely, so a missing title or description leaves
            // no blank gap.
            eventsAdapterViewHolder.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            String desc = project.getDesc();
            eventsAdapterViewHolder.desc.setText(desc);
            eventsAdapterViewHolder.desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            eventsAdapterViewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores the tap whenever CommonUtils.isFastClick returns true. A project
                    // with an empty scheme does nothing on tap and records no event.
                    if (CommonUtils.isFastClick()) return;
                    String scheme = project.getScheme();
                    if (!TextUtils.isEmpty(scheme)) {
                        Intent intent = new Intent(activity, WebviewActivity.class);
                        intent.putExtra("url", scheme);
                        intent.putExtra("eventsTitle", project.getTitle());
                        intent.putExtra("eventsDesc", project.getDesc());
                        intent.putExtra("eventsJumpUrl", project.getScheme());
                        intent.putExtra("eventsImg", project.getNotifyIcon());
                        activity.startActivity(intent);
                        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "EVENTS_BANNER_CLICK");
                    }
                }
            });
        }
    }

    /**
     * Projects of type 4 are claimed by this delegate; the delegate manager sends every other type
     * to its other delegates.
     */
    @Override
    protected boolean isForViewType(List<Project> list, int position) {
        return list.get(position).getType() == 4;
    }

}
