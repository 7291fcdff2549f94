/*
 * Supplies ViewPager pages that each show one image from a list of project covers. instantiateItem
 * inflates a page and starts a Glide load of the item's URL into its PhotoView, with a spinner and
 * a retry label that follow the load state. It forwards taps and long presses to the
 * PhotoClickListener. destroyItem clears the image and the helper's memory cache before removing
 * the page. setData replaces the list and refreshes the pager.
 */
package com.talrato.illustration.common.imageviewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.utils.ImageCacheHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * The adapter's own list, filled by setData; a page position indexes into it.
     */
    private List<Project.ImageViewCover> items;
    private SparseArray<View> views;

    /**
     * Remembers only the first container passed to instantiateItem; later calls do not replace it.
     */
    private ViewGroup container;
    private PhotoClickListener photoClickListener;

    public PhotoViewPagerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        views = new SparseArray<>(items.size());
    }

    /**
     * Retry path: unlike the first load, it turns off both memory and disk caching, so each retry
     * fetches the image from its source again. Both listener methods return false, which lets
     * Glide still deliver the result or error to the PhotoView.
     */
    private void loadImage(final int position, final PhotoView photoView, final ProgressBar progressBar, final TextView reTry) {
        progressBar.setVisibility(View.VISIBLE);
        reTry.setVisibility(View.GONE);
        Glide.with(context).load(items.get(position).getImageUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                reTry.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                reTry.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
    }


    @Override
    public int getCount() {
        // The page count follows the item list, so it changes only through setData.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        if (this.container == null) {
            this.container = container;
        }
        View contentView = views.get(position);
        if (null == contentView) {
            contentView = LayoutInflater.from(context).inflate(R.layout.photo_view_item_layout, container, false);
            final PhotoView photoView = contentView.findViewById(R.id.photo_view);
            final ProgressBar progressBar = contentView.findViewById(R.id.pull_to_refresh_progress_left);
            final TextView reTry = contentView.findViewById(R.id.tv_image_load_again);
            progressBar.setVisibility(View.VISIBLE);
            reTry.setVisibility(View.GONE);
            photoView.prepare();
            // The first load skips the memory cache but keeps the decoded resource on disk, so an
            // image requested again can be read from disk instead of being fetched again.
            Glide.with(context).load(items.get(position).getImageUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    reTry.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    reTry.setVisibility(View.GONE);
                    return false;
                }
            }).into(photoView);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the page is built, so the listener receives the
                    // index the page had at that time. photoClickListener must already be set when
                    // the user taps.
                    photoClickListener.onPhotoClick(position, photoView);
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    photoClickListener.onPhotoLongClick(position, photoView);
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
            reTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadImage(position, photoView, progressBar, reTry);
                }
            });
        }
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An exception from clearing the cache or resetting the image is only printed, so
        // removeView below still runs.
        View view = (View) object;
        try {
            ImageCacheHelper.getInstance().clearMemoryCache(context);
            if (view != null) {
                PhotoView photoView = view.findViewById(R.id.photo_view);
                // Dropping the drawable releases this page's reference to its image as the page
                // leaves the pager.
                photoView.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.removeView(view);
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position, View view);

        void onPhotoLongClick(int position, View view);
    }

    public void setOnPhotoClickListener(PhotoClickListener listener) {
        this.photoClickListener = listener;
    }

    public void setData(List<Project.ImageViewCover> images) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach the pager until setData is called again.
        items.clear();
        items.addAll(images);
        notifyDataSetChanged();
    }
}
