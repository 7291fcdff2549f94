/*
 * Shows a three-tab screen registered under a router path, with one fragment per tab in a
 * ViewPager under a sliding tab bar. initView binds the views, builds the fragments and their
 * titles, gives each fragment the uid passed by the caller, and only then installs the adapter. A
 * page listener enlarges the title of the selected tab.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.view.CustomSlidingTablayout;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.fragment.LikeLoveFragment;
import com.talrato.illustration.usercenterlib.fragment.LikeProjectsFragment;
import com.talrato.illustration.usercenterlib.fragment.LikeTagsFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/usercenter/userlike")
public class UserLikeActivity extends BKBaseFragmentActivity {

  ImageView mBack;
  TextView mTitle;
  ViewPager mPager;
  CustomSlidingTablayout mTab;

  /**
   * The router's injector fills this from the uid intent extra; it is null when the caller passed
   * none.
   */
  @Autowired(name = "uid") public String uid;

  private List<String> titles;
  private List<Fragment> fragments;
  private FragmentAdapter pagerAdapter;
  private LikeLoveFragment loveFragment;
  private LikeProjectsFragment projectsFragment;
  private LikeTagsFragment tagsFragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_like_activity;
  }

  @Override
  protected View getLayoutView() {
    return null;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);
    // This runs before the adapter is created because getCount, getItem and getPageTitle read the
    // lists it builds.
    initFragments();

    mTitle.setText("喜欢");
    pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
    mPager.setAdapter(pagerAdapter);
    mTab.setViewPager(mPager);
    mTab.setCurrentTab(0);
    // ViewPager does not report the initial page through onPageSelected, so the first title is
    // enlarged here by hand.
    mTab.getTitleView(0).setTextSize(16);

    mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Every title is resized, so the selected page's title is the only large one.
      @Override public void onPageSelected(int position) {
        TextView leftTitle = mTab.getTitleView(0);
        TextView rightTitle = mTab.getTitleView(1);
        // The if chain sizes the first two titles and the line after it sizes the third. For
        // example, position 2 gives sizes 14, 14 and then 16.
        if (position == 0) {
          leftTitle.setTextSize(16);
          rightTitle.setTextSize(14);
        } else if (position == 1) {
          leftTitle.setTextSize(14);
          rightTitle.setTextSize(16);
        } else {
          leftTitle.setTextSize(14);
          rightTitle.setTextSize(14);
        }
        mTab.getTitleView(2).setTextSize(position == 2 ? 16 : 14);
      }

      @Override public void onPageScrollStateChanged(int state) { }
    });
    mBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        UserLikeActivity.this.finish();
      }
    });
    // The layout must contain a view with this id, since findViewById returns null otherwise.
    findViewById(R.id.common_divide).setVisibility(View.VISIBLE);
  }

  private void initFragments() {
    fragments = new ArrayList<>();
    titles = new ArrayList<>();

    loveFragment = new LikeLoveFragment();
    fragments.add(loveFragment);
    projectsFragment = new LikeProjectsFragment();
    fragments.add(projectsFragment);
    tagsFragment = new LikeTagsFragment();
    fragments.add(tagsFragment);

    titles.add("作品");
    titles.add("收藏");
    titles.add("标签");

    // The same uid goes to all three fragments before the pager attaches them.
    loveFragment.setUserId(uid);
    projectsFragment.setUserId(uid);
    tagsFragment.setUserId(uid);
  }

  /**
   * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager. getItem hands
   * out the prebuilt instances, and positions 0 to 2 map by index to both lists.
   */
  public class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }
}
