/*
 * Pages through LocalImage entries full screen, offset the same way as the grid: when
 * config.needCamera is set, the count is one less and page i shows images[i + 1]. In multi-select
 * mode the check icon reflects whether selectedPaths holds the image's path, and icon or picture
 * taps go to ImageItemListener. The icon is redrawn only when onCheckChanged returns 1.
 */
package com.talrato.illustration.publishlib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.bean.LocalImage;
import com.talrato.illustration.publishlib.callback.ImageItemListener;
import com.talrato.illustration.publishlib.config.ListConfig;

import java.util.List;

public class LocalImagePagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<LocalImage> images;
    private ImageItemListener selectListener;
    /**
     * Paths shared with the caller; this adapter only reads them, and the listener is where they
     * change.
     */
    private List<String> selectedPaths;
    private ListConfig config;

    public LocalImagePagerAdapter(Activity activity, List<LocalImage> images,
                                  List<String> selectedPaths, ListConfig config) {
        this.activity = activity;
        this.images = images;
        this.config = config;
        this.selectedPaths = selectedPaths;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Example: ten entries including the camera entry give nine pages, and pages 0 to 8 show
        // images[1] to images[9].
        if (config.needCamera) {
            return images.size() - 1;
        }
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int arg1) {
        // Inflated without a parent and attached below at full size; the view itself is the page
        // key for isViewFromObject and destroyItem.
        View view = View.inflate(activity, R.layout.item_pager_img_sel, null);
        final ImageView showPic = (ImageView) view.findViewById(R.id.ivImage);
        final ImageView selectPic = (ImageView) view
                .findViewById(R.id.ivPhotoCheaked);
        if (config.multiSelect) {
            selectPic.setVisibility(View.VISIBLE);
            // Matching is by path, so two entries with the same path share one checked state.
            final LocalImage image = images.get(config.needCamera ? (arg1 + 1)
                    : arg1);
            if (selectedPaths.contains(image.path)) {
                selectPic.setImageResource(R.mipmap.ic_checked);
            } else {
                selectPic.setImageResource(R.mipmap.ic_uncheck);
            }
            selectPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener != null) {
                        // arg1 is the page index, which with the camera entry is one less than the
                        // list index. LocalImageAdapter passes grid positions that count the
                        // camera cell, so the same image can arrive with different indices from
                        // the two adapters.
                        int result = selectListener.onCheckChanged(arg1, image);
                        if(result == 1) {
                            if (selectedPaths.contains(image.path)) {
                                selectPic.setImageResource(R.mipmap.ic_checked);
                            } else {
                                selectPic.setImageResource(R.mipmap.ic_uncheck);
                            }
                        }
                    }
                }
            });

            showPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener != null && arg1 < images.size()) {
                        selectListener.onItemClick(arg1, image);
                    }
                }
            });
        } else {
            selectPic.setVisibility(View.GONE);
        }
        viewGroup.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The picture loads in both modes, with the same offset used for the selection lookup.
        String path = images.get(config.needCamera ? (arg1 + 1) : arg1).path;
        Glide.with(activity).load(path).into(showPic);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned.
        container.removeView((View) object);
    }

    public void setSelectListener(ImageItemListener selectListener) {
        this.selectListener = selectListener;
    }
}
