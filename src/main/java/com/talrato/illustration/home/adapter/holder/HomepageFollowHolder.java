/*
 * Holds the views of one followed-user row: avatar, nickname, intro and follow text. It also holds
 * three project slots, each with a frame, a cover image and a type icon, inside a shared
 * container.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.view.CircleImageView;

public class HomepageFollowHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nickname;
    public TextView intro;
    public TextView follow;
    public FrameLayout project1;
    public FrameLayout project2;
    public FrameLayout project3;
    public ImageView cover1;
    public ImageView cover2;
    public ImageView cover3;
    public ImageView type1;
    public ImageView type2;
    public ImageView type3;
    public LinearLayout projectContainer;

    public HomepageFollowHolder(View view) {
        super(view);
        // Runs HomepageFollowHolder_ViewBinding, so all fourteen fields are set before the
        // constructor returns.
        ButterKnife.bind(this,view);
    }

}
