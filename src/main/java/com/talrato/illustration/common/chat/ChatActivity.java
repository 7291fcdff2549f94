/*
 * Opens a one-to-one chat screen reached through the "/common/chat" ARouter route. The peer's
 * conversation id, nickname, avatar URL and headwear URL arrive in the @Autowired fields. initView
 * packs those into a Bundle, adds the signed-in user's own avatar and headwear when user info is
 * loaded, and hands it to a ChatFragment that it adds to the chat container.
 */
package com.talrato.illustration.common.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.R;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.manager.UserManager;
import com.talrato.illustration.easeui.ui.ChatFragment;

@Route(path = "/common/chat")
public class ChatActivity extends BKBaseFragmentActivity {
    @Autowired(name = "conversationId")
    public String conversationId;
    @Autowired(name = "nickname")
    public String nickname;
    @Autowired(name = "avatar_url")
    public String avatarUrl;
    @Autowired(name = "headwear_url")
    public String headwearUrl;

    private ChatFragment chatFragment;

    FrameLayout mContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        chatFragment = new ChatFragment();

        Bundle args = new Bundle();
        // 会话类型
        args.putInt("chatType", 1);
        // The conversation id doubles as the peer's user id for the fragment.
        args.putString("userId", conversationId);
        args.putString("userName", nickname);
        args.putString("from_avatar_url", avatarUrl);
        args.putString("from_headwear_url", headwearUrl);
        // The "mine_" keys are set only when user info exists, so a missing user leaves the
        // fragment without the user's own avatar arguments.
        if (UserManager.getInstance().getUserInfo() != null) {
            args.putString("mine_avatar_url", UserManager.getInstance().getUserInfo().getAvatar_url());
            args.putString("mine_headwear_url", UserManager.getInstance().getUserInfo().getHeadPictureFrameUrl());
        }
        // Arguments are attached before the transaction below adds the fragment, while it is not
        // yet attached.
        chatFragment.setArguments(args);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // chat_container is the same FrameLayout that the binding assigns to mContainer.
        fragmentTransaction.add(R.id.chat_container, chatFragment);
        fragmentTransaction.commit();
    }
}
