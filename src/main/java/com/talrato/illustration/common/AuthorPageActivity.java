/*
 * Opens a user page for the author whose uid arrives through ARouter. It configures a transparent
 * status bar, resets the shared user-center tab, and then lets the base activity build the layout.
 * initView hosts a VideoUserCenterFragment in the author container.
 */
package com.talrato.illustration.common;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.videoviewer.VideoUserCenterFragment;

@Route(path = "/common/author")
public class AuthorPageActivity extends BKBaseFragmentActivity {
    /**
     * Filled by ARouter's generated injector from the "uid" extra; it may be null.
     */
    @Autowired(name = "uid")
    public String authorUid;

    private VideoUserCenterFragment userCenterFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.author_page_activity;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // The user id goes to a static setter before the fragment exists, so it must be set first,
        // or the fragment would read whatever id was stored last.
        VideoUserCenterFragment.setUserId(authorUid);
        userCenterFragment = new VideoUserCenterFragment();
        Bundle bundle = new Bundle();
        // Flags the fragment as embedded in the author page instead of its usual host.
        bundle.putBoolean("isFromAuthorPage", true);
        userCenterFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.author_page_container, userCenterFragment);
        fragmentTransaction.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of the base
        // class's onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        disableTransparentStatusBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        // Resets the static tab index to the first tab before the page is built.
        AppConfig.userCenterTab = 0;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userCenterFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(userCenterFragment);
        }
    }
}
