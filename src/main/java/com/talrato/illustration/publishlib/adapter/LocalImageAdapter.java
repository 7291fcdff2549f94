/*
 * Binds a grid of local images for a picker. When config.needCamera is set, position 0 is a camera
 * cell with the take-photo layout and bindItem leaves it alone, so images start at position 1.
 * Selection is kept as path strings in selectedPaths, a list shared with the caller. The check
 * icon shows only in multi-select mode, and both icon taps and cell taps go to ImageItemListener.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.bean.LocalImage;
import com.talrato.illustration.publishlib.callback.ImageItemListener;
import com.talrato.illustration.publishlib.config.ListConfig;

import java.util.List;

public class LocalImageAdapter extends BaseImageSelectAdapter<LocalImage> {
    /**
     * False until setMultiSelect is called. Changing it does not redraw, so it should be set
     * before rows are bound or followed by a refresh.
     */
    private boolean multiSelect;
    private List<String> selectedPaths;
    private Context context;
    private ImageItemListener selectListener;
    private boolean showCamera;

    public LocalImageAdapter(Context context, List<LocalImage> images, List<String> selectedPaths,
                             ListConfig config) {
        // Both the image layout and the take-photo layout go to the base adapter, matching the two
        // view types that getItemViewType returns.
        super(context, images, R.layout.item_img_sel,
                R.layout.item_img_sel_take_photo);
        this.context = context;
        this.selectedPaths = selectedPaths;
        // Only the camera flag is kept from config.
        this.showCamera = config.needCamera;
    }

    @Override
    protected void bindItem(final GenericViewHolder holder, final int position, final LocalImage image) {
        // The camera cell has no image or check icon to bind.
        if (getItemViewType(position) == 1) {
            return;
        }
        // The icon gets a tap handler only in multi-select mode; in single-select mode it is
        // hidden further down.
        if (multiSelect) {
            holder.findViewById(R.id.ivPhotoCheaked).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 无论如何都应该通知Listener
                            if (selectListener != null) {
                                // position is the grid position and counts the camera cell, so
                                // with the camera cell the image at list index 3 arrives as 3. The
                                // listener decides whether the toggle happens and updates
                                // selectedPaths; a result of 1 redraws the icon from that list.
                                int result = selectListener.onCheckChanged(position, image);
                                // 回调中可以修改是否可进行状态切换
                                if (result == 1) {
                                    if (selectedPaths.contains(image.path)) {
                                        holder.setImageResource(R.id.ivPhotoCheaked,R.mipmap.ic_checked);
                                    } else {
                                        holder.setImageResource(R.id.ivPhotoCheaked,R.mipmap.ic_uncheck);
                                    }
                                }
                            }
                        }
                    });
        }
        // A tap on the whole cell is reported in both selection modes.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onItemClick(position, image);
                }
            }
        });
        ImageView ivImage = (ImageView) holder.findViewById(R.id.ivImage);
        Glide.with(context).load(image.path).placeholder(R.mipmap.iv_default_publish).error(R.mipmap.iv_default_publish).into(ivImage);
        if (multiSelect) {
            holder.setVisible(R.id.ivPhotoCheaked, true);
            if (selectedPaths.contains(image.path)) {
                holder.setImageResource(R.id.ivPhotoCheaked,R.mipmap.ic_checked);
            } else {
                holder.setImageResource(R.id.ivPhotoCheaked,R.mipmap.ic_uncheck);
            }
        } else {
            holder.setVisible(R.id.ivPhotoCheaked, false);
        }
    }

    public void setSelectListener(ImageItemListener listener) {
        selectListener = listener;
    }

    public void setMultiSelect(boolean isMulti) {
        multiSelect = isMulti;
    }

    /**
     * Example: with showCamera true, position 0 is type 1 and every other position is 0; with it
     * false, every position is 0.
     */
    @Override
    public int getItemViewType(int position) {
        if ((position == 0) && showCamera)
            return 1;
        else
            return 0;
    }
}
