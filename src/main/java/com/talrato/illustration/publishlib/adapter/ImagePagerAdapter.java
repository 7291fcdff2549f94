/*
 * Pages through Image entries full screen. When config.needCamera is set, list index 0 holds a
 * camera entry that gets no page: the count drops by one and page i shows images[i + 1]. In
 * multi-select mode each page shows a check icon reflecting whether selectedImages contains the
 * image, and taps on the icon or the picture go to ImageSelectListener. The icon is redrawn only
 * when onItemCheck returns 1. selectedImages is the caller's list and is only read here.
 */
package com.talrato.illustration.publishlib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talrato.illustration.common.bean.Image;
import com.talrato.illustration.publishlib.R;
import com.talrato.illustration.publishlib.callback.ImageSelectListener;
import com.talrato.illustration.publishlib.config.ListConfig;

import java.util.List;

/**
 * 多个图片浏览
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<Image> images;
    private ImageSelectListener selectListener;
    /**
     * Membership is tested with contains, so Image's equals decides whether a page shows as
     * checked.
     */
    private List<Image> selectedImages;
    private ListConfig config;

    public ImagePagerAdapter(Activity activity, List<Image> images,
                             List<Image> selectedImages, ListConfig config) {
        this.activity = activity;
        this.images = images;
        this.config = config;
        this.selectedImages = selectedImages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Example: five entries including the camera entry give four pages.
        if (config.needCamera) {
            return images.size() - 1;
        }
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int arg1) {
        // The page is inflated without a parent and then added to viewGroup at full size;
        // returning the view itself lets isViewFromObject compare by identity.
        View view = View.inflate(activity, R.layout.item_pager_img_sel, null);
        final ImageView showPic = (ImageView) view.findViewById(R.id.ivImage);
        final ImageView selectPic = (ImageView) view
                .findViewById(R.id.ivPhotoCheaked);
        if (config.multiSelect) {
            selectPic.setVisibility(View.VISIBLE);
            // Skips the camera entry: with needCamera, page 0 shows images[1].
            final Image image = images.get(config.needCamera ? (arg1 + 1)
                    : arg1);
            if (selectedImages.contains(image)) {
                selectPic.setImageResource(R.mipmap.ic_checked);
            } else {
                selectPic.setImageResource(R.mipmap.ic_uncheck);
            }
            selectPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener != null) {
                        // The listener gets the page index arg1, not the list index, so with the
                        // camera entry page 0 refers to images[1]. A result of 1 re-reads
                        // selectedImages and redraws the icon; any other value leaves the icon as
                        // it was.
                        int result = selectListener.onItemCheck(arg1, image);
                        if(result == 1) {
                            if (selectedImages.contains(image)) {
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
                    if(selectListener != null) {
                        selectListener.onItemClick(arg1, image);
                    }
                }
            });
        } else {
            selectPic.setVisibility(View.GONE);
        }
        viewGroup.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The picture loads in both modes, with the same camera offset as above;
        // Glide.with(activity) ties the request to the activity's lifecycle.
        String path = images.get(config.needCamera ? (arg1 + 1) : arg1).getImage_url();
        Glide.with(activity).load(path).into(showPic);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    public void setSelectListener(ImageSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
