package com.talrato.illustration.easeui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrato.illustration.easeui.R;

/**
 * Loads a chat user's avatar, showing the default avatar until it comes and when it fails.
 */
public class AvatarUtils {

    public static void setAvatar(Context context, ImageView imageView, String avatarUrl) {
        Glide.with(context).load(avatarUrl)
                .placeholder(R.mipmap.user_default_avatar)
                .error(R.mipmap.user_default_avatar)
                .into(imageView);
    }
}
