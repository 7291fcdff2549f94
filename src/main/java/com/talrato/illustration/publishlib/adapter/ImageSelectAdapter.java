/*
 * Binds a grid of Image items with Glide, optionally reserving position 0 for a take-photo cell
 * and optionally showing a check icon on each image. The caller's selectedImages list is held by
 * reference and read on every bind and after every check tap, so the icon reflects whatever that
 * list contains at that moment. Taps go to the ImageSelectListener given to setCallback: a
 * whole-cell tap calls onItemClick, and a check-icon tap calls onItemCheck. setSelectable(true)
 * must be called before binding for check icons to appear.
 */
package com.talrato.illustration.publishlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.callback.ImageSelectListener;
import com.talrato.illustration.publishlib.config.ListConfig;

import java.util.List;

public class ImageSelectAdapter extends BaseImageSelectAdapter<Image> {

    private ImageSelectListener callback;
    /**
     * Shared with the caller, not copied here; contains() on it decides which icon each cell
     * shows.
     */
    private List<Image> selectedImages;
    /**
     * Read by getItemViewType and set once from config.needCamera.
     */
    private boolean showTakePhoto;
    private boolean selectable;
    private Context context;
    /**
     * config is not kept, so selectable starts false until set; showTakePhoto follows needCamera.
     */
    public ImageSelectAdapter(Context context, List<Image> datas, List<Image> selectedImages, ListConfig config) {
        super(context, datas, R.layout.item_img_sel, R.layout.item_img_sel_take_photo);
        this.context = context;
        this.selectedImages = selectedImages;
        this.showTakePhoto = config.needCamera;
    }

    @Override
    protected void bindItem(final GenericViewHolder holder, final int position, final Image image) {
        // The take-photo cell has no image or check icon to bind.
        if (getItemViewType(position) == 1) {
            return;
        }

        if (selectable) {
            holder.findViewById(R.id.ivPhotoCheaked).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Only a return of 1 refreshes the icon here. The icon is read from
                        // selectedImages after the callback returns, so if the callback adds the
                        // image to that shared list or removes it, the cell shows the change at
                        // once. Any other value leaves the icon as it was.
                        int type = callback.onItemCheck(position, image);
                        if (type == 1) {
                            if (selectedImages.contains(image)) {
                                holder.setImageResource( R.id.ivPhotoCheaked, R.mipmap.ic_checked);
                            } else {
                                holder.setImageResource( R.id.ivPhotoCheaked, R.mipmap.ic_uncheck);
                            }
                        }
                    }
                }
            });
        }
        // A whole-cell tap is separate from the check-icon tap and goes to onItemClick with the
        // bound position and image.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(position, image);
                }
            }
        });
        ImageView imageView= (ImageView) holder.findViewById(R.id.ivImage);
        // The default publish image is used both as the placeholder while loading and as the
        // fallback when loading fails.
        Glide.with(context).load(image.getImage_url()).placeholder(R.mipmap.iv_default_publish).error(R.mipmap.iv_default_publish).into(imageView);
        // Visibility is set in both branches because holders are reused, so a cell bound in one
        // mode must not keep the icon state of the other mode.
        if (selectable) {
            holder.setVisible(R.id.ivPhotoCheaked, true);
            if (selectedImages.contains(image)) {
                holder.setImageResource( R.id.ivPhotoCheaked, R.mipmap.ic_checked);
            } else {
                holder.setImageResource( R.id.ivPhotoCheaked, R.mipmap.ic_uncheck);
            }
        } else {
            holder.setVisible(R.id.ivPhotoCheaked, false);
        }
    }

    public void setCallback(ImageSelectListener callback) {
        this.callback = callback;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the take-photo cell, which bindItem skips. With needCamera false, every
        // position, including 0, is a normal image cell of type 0.
        if (position == 0 && showTakePhoto) {
            return 1;
        }
        return 0;
    }
}
