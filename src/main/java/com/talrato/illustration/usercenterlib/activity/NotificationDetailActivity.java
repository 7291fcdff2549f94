/*
 * Shows one notification list, chosen by the "notificationType" intent extra, inside a fragment
 * container. initView binds the views, reads the extra and, unless the type is "conversation",
 * calls showFragmentByType. That method sets the title and swaps in the fans, comment or like
 * fragment. The back button closes the activity.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.fragment.NotificationCommentFragment;
import com.talrato.illustration.usercenterlib.fragment.NotificationFansFragment;
import com.talrato.illustration.usercenterlib.fragment.NotificationLikeFragment;
import com.talrato.illustration.usercenterlib.presenter.UserInfoPresenter;
import com.talrato.illustration.usercenterlib.view.UserView;

import java.util.List;

@Route(path = "/user/notificationdetial")
public class NotificationDetailActivity extends BKBaseFragmentActivity implements UserView {
    ImageView mBack;
    TextView mTitle;
    LinearLayout mEmptyView;
    private String notificationType;
    private UserInfoPresenter presenter;

    /**
     * The fragment in notification_fragment_container is replaced rather than added, so only one
     * list fragment is shown at a time.
     */
    private void replaceFragment(Fragment f) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.notification_fragment_container, f);
        transaction.commit();
    }

    /**
     * Only "fans", "comment" and "zan" pick a fragment. An empty or unknown type, or an unbound
     * title, leaves the title and container unchanged.
     */
    private void showFragmentByType(String notificationType) {
        Fragment fragment = null;
        if (!TextUtils.isEmpty(notificationType) && mTitle != null) {
            switch (notificationType) {
                case "fans":
                    mTitle.setText(getResources().getString(R.string.fans));
                    fragment = new NotificationFansFragment();
                    break;
                case "comment":
                    mTitle.setText(getResources().getString(R.string.comment));
                    fragment = new NotificationCommentFragment();
                    break;
                case "zan":
                    mTitle.setText(getResources().getString(R.string.like));
                    fragment = new NotificationLikeFragment();
                    break;
                default:
                    break;
            }
            if (fragment != null) {
                replaceFragment(fragment);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notification_detial_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            notificationType = intent.getStringExtra("notificationType");
            // "conversation" skips fragment selection, just like an unknown type. A missing extra
            // yields null here and is then rejected by the empty check in showFragmentByType.
            if (!"conversation".equals(notificationType)) {
                showFragmentByType(notificationType);
            }
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
    }
}
