/*
 * Lays out a project's cover images as a grid of cells with precomputed sizes. setData takes the
 * images of the first project in the detail bean, copies them in, calls buildCellSizes so there is
 * one CellSize per image, then notifies the adapter. onBindViewHolder applies each cell size and
 * pair margins when the item's layout params are Flexbox params, loads the image with Glide, and
 * opens the image viewer at the tapped position. The widths are random, so each setData produces a
 * different layout.
 */
package com.talrato.illustration.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.common.bean.Project;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;
import com.talrato.illustration.home.bean.ProjectDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProjectHeadAdapter extends RecyclerView.Adapter<ProjectHeadAdapter.ProjectHeadAdapterHolder> {
    private Context context;
    private List<Image> images;
    private String projectId;
    private String categoryId;
    /**
     * Kept index-aligned with images, one entry per image. It is rebuilt on every setData before
     * any notify, so binding never reads it while it is shorter than the list.
     */
    private List<CellSize> cellSizes = new ArrayList<>();

    public ProjectHeadAdapter(Context context, String categoryId, String projectId) {
        this.context = context;
        this.images = new ArrayList<>();
        this.categoryId = categoryId;
        this.projectId = projectId;
    }

    // Images are laid out in pairs sharing one row; an odd last image takes the full width at its aspect ratio.
    private void buildCellSizes() {
        cellSizes.clear();
        // Each even-index cell gets a random square side between a third and just under two thirds
        // of the screen width. Its odd partner takes the rest of the row.
        Random random = new Random();
        if (images == null || images.size() == 0) return;
        int count = images.size();
        if (count == 0) return;

        if (count % 2 == 0) {
            for (int i = 0; i < count; i++) {
                CellSize size = new CellSize();
                int width = CommonUtils.getScreenWidth()/3 + random.nextInt(CommonUtils.getScreenWidth()/3);
                if (i % 2 == 0) {
                    size.width = width;
                    size.height = width;
                } else {
                    if (i -1 < 0) return;
                    // For example, with a 1080 screen width, dp2px(4) = 12 and a left cell of 500,
                    // the right cell is 1080 − 500 − 12 = 568, also square.
                    size.width = CommonUtils.getScreenWidth() - cellSizes.get(i-1).width - CommonUtils.dp2px(4);
                    size.height = size.width;

                }
                cellSizes.add(size);
            }
        } else {
            for (int i = 0; i < count; i++) {
                CellSize size = new CellSize();
                int width = CommonUtils.getScreenWidth()/3 + random.nextInt(CommonUtils.getScreenWidth()/3);
                // With an odd count, each even index except the last still starts a pair; the last
                // even index is the lone final image handled below.
                if (i % 2 == 0 && (i != count -1)) {
                    size.width = width;
                    size.height = width;
                } else if (i % 2 == 1){
                    if (i -1 < 0) return;
                    size.width = CommonUtils.getScreenWidth() - cellSizes.get(i-1).width - CommonUtils.dp2px(4);
                    size.height = size.width;
                } else if (i % 2 == 0 && (i == count -1)) {
                    Image image1 = images.get(i);
                    // The lone image spans the full screen width and keeps its aspect ratio. For
                    // example, a ratio of 0.75 on a 1080 width gives a height of 810.
                    float ratio = image1.getHeight() / image1.getWidth();
                    size.width = CommonUtils.getScreenWidth();
                    size.height = (int)(ratio * CommonUtils.getScreenWidth());
                }
                cellSizes.add(size);
            }
        }
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ProjectHeadAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.project_head_adapter_item_layout,parent, false);
        ProjectHeadAdapterHolder holder = new ProjectHeadAdapterHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProjectHeadAdapterHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Sizes and margins are applied only when the item sits in a FlexboxLayoutManager;
        // otherwise only the image load and the click handler are set.
        if (params instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams params1 = (FlexboxLayoutManager.LayoutParams)params;
            params1.width = cellSizes.get(position).width;
            params1.height = cellSizes.get(position).height;
            params1.leftMargin = 0;
            params1.rightMargin = 0;
            // The left cell of a pair gets a right margin and the right cell a left margin. A lone
            // last image gets neither and keeps the full width.
            if (position % 2 == 0 && (position != images.size() -1)) {
                params1.rightMargin = 4;
            } else if (position % 2 == 1) {
                params1.leftMargin = 4;
            }
            params1.setFlexGrow(1.0f);
            holder.image.setBackgroundResource(R.drawable.recommend_loading_bg);
        }
        Glide.with(context).load(images.get(position).getImage_url()).into( holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, because the bound position can be out of date
                // after changes.
                int pos = holder.getAdapterPosition();
                RouteNavigator.openImageViewer(projectId, categoryId, pos);
                AnalyticsHelper.trackEvent(EaseConstants.AppContext, "HOME_IMAGE_RESOURCE_CLICK");
            }
        });
    }

    /**
     * Returns without touching the current images if the bean, its list, the first project's cover
     * or that cover's images are missing. Only the first project in the list is used.
     */
    public void setData(ProjectDetailBean projectDetailBean) {
        if (projectDetailBean == null) return;
        List<Project> list = projectDetailBean.getList();
        if (list == null || list.size() <= 0) return;
        Project.Cover cover = list.get(0).getCover();
        if (cover == null) return;
        final List<Image> images_list = cover.getImages();
        if (images_list == null) return;
        images.clear();
        images.addAll(images_list);
        buildCellSizes();
        notifyDataSetChanged();
    }

    public static class ProjectHeadAdapterHolder extends RecyclerView.ViewHolder{

        ImageView image;

        public ProjectHeadAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * A plain width and height in pixels, one per image, filled in by buildCellSizes and read in
     * onBindViewHolder.
     */
    static public class CellSize {
        public int width;
        public int height;
    }
}
