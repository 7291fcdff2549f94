/*
 * Shows a list of image paths as square thumbnails followed by one trailing add cell, and reports
 * add and delete taps to a ProjectImageListener. The adapter keeps its own copy of the paths.
 * setImages fills it and refreshes the view, replaceImages fills it without a refresh, and
 * removeImage shrinks it. The first thumbnail carries a cover label. A color filter is applied to
 * thumbnails only while colorMatrix is non-null and non-empty, and both image-setting methods set
 * it to null.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.ImageLoader;
import com.talrato.illustration.publishlib.R;

import java.util.ArrayList;
import java.util.List;

public class PublishProjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<String> images;

    /**
     * Applied to every thumbnail at bind time when non-null and non-empty; apart from this initial
     * array, no method here gives it any value but null.
     */
    private float[] colorMatrix = new float[20];

    /**
     * Called without a null check from both click handlers, so it must be set before the user taps
     * a cell.
     */
    private ProjectImageListener listener;

    public PublishProjectsAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One more than the number of images, for the add cell. With 2 paths the count is 3:
        // positions 0 and 1 are thumbnails and position 2 is the add cell.
        return images.size() + 1;
    }

    public void setListener(PublishProjectsAdapter.ProjectImageListener listener) {
        this.listener = listener;
    }

    public void setImages(List<String> images) {
        colorMatrix = null;
        this.images.clear();
        this.images.addAll(images);

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == images.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new PublishProjectsAddHolder(inflater.inflate(R.layout.publish_projects_add_item_layout, parent, false));
        } else {
            return new PublishProjectsHolder(inflater.inflate(R.layout.publish_projects_item_image_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PublishProjectsHolder) {
            PublishProjectsHolder publishProjectsHolder = (PublishProjectsHolder) viewHolder;
            publishProjectsHolder.image.clearColorFilter();

            ViewGroup.LayoutParams layoutParams = publishProjectsHolder.image.getLayoutParams();
            // Each thumbnail is made a square one third of the screen width, for example 360 by
            // 360 on a screen 1080 pixels wide.
            layoutParams.width = CommonUtils.getScreenWidth() / 3;
            layoutParams.height = CommonUtils.getScreenWidth() / 3;
            publishProjectsHolder.image.setLayoutParams(layoutParams);
            ImageLoader.loadRoundedCorners(context, images.get(position), publishProjectsHolder.image);
            if (colorMatrix != null && colorMatrix.length > 0) {
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                publishProjectsHolder.image.setColorFilter(filter);
            } else {
                publishProjectsHolder.image.clearColorFilter();
            }
            // Only the image at position 0 shows the cover label, so after the first image is
            // deleted and the list refreshes, the label moves to the next image.
            if (position == 0) {
                publishProjectsHolder.tvCover.setVisibility(View.VISIBLE);
            } else {
                publishProjectsHolder.tvCover.setVisibility(View.GONE);
            }
            publishProjectsHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // matches the holder's current place in the list after earlier removals.
                    int position = viewHolder.getLayoutPosition();
                    String path = images.get(position);
                    listener.onDeleteClick(position, path);
                }
            });
        } else if (viewHolder instanceof PublishProjectsAddHolder) {
            PublishProjectsAddHolder publishProjectsAddHolder = (PublishProjectsAddHolder) viewHolder;
            publishProjectsAddHolder.addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
        }
    }

    /**
     * Replaces the list contents and clears the filter without notifying the RecyclerView; the
     * caller has to trigger a refresh for the change to show.
     */
    public void replaceImages(List<String> images) {
        colorMatrix = null;
        this.images.clear();
        this.images.addAll(images);
    }
    public void removeImage(int position) {
        // The loop matches only when position lies between 0 and size minus 1, so an out-of-range
        // position removes nothing, yet the whole view is still refreshed.
        int size = images.size();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                images.remove(position);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public interface ProjectImageListener {
        void onAddClick();
        void onDeleteClick(int position, String path);
    }
}
