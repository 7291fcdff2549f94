/*
 * Runs the search screen: a keyword box, a list of past keywords shown as tags, and four result
 * pages in a tabbed pager. initView binds the views, builds the fragments and loads the history
 * from preferences, then keeps the results hidden until the first search. The search button, the
 * keyboard's search key and the history tags all go through search and then applySearch.
 * applySearch hands the keyword to every results fragment, refreshes only the visible page, flags
 * the other pages for a later refresh and records the keyword. The history is one comma-joined
 * preference string, oldest entry first, stored under a single key.
 */
package com.talrato.illustration.home.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.common.view.CustomSlidingTablayout;
import com.talrato.illustration.common.widget.TagGroup;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.home.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/home/search")
public class SearchActivity extends BKBaseFragmentActivity {

    /**
     * ButterKnife fills these from the layout in initView, and the code below uses them without
     * null checks in most places.
     */
    ImageView mBack;
    CustomSlidingTablayout mSearchTab;
    TextView mSearchAction;
    EditText mInputSearch;
    ImageView mDeleteInput;
    LinearLayout mSearchLayout;
    ViewPager mPager;
    TagGroup mSearchTagGroup;
    ImageView mSearchClear;
    View mDivide;

    /**
     * The result pages in tab order, so each index matches tabTitles and the pager position.
     */
    private List<Fragment> fragments;
    private ArrayList<String> tabTitles;
    private TabPagerAdapter pagerAdapter;
    /**
     * The history as loaded at start, oldest first; later searches do not update this field.
     */
    private List<String> searchHistory;
    private SearchCommonFragment commonFragment;
    private SearchUserFragment userFragment;
    private SearchTagFragment tagFragment;
    private SearchImageGroupFragment imageGroupFragment;
    /**
     * The pager position of the selected tab, kept up to date by the page listener; it starts at
     * 0, matching the first tab shown.
     */
    private int currentPage;


    /**
     * One listener is shared by the back, clear-history, clear-input and search-button views, and
     * it tells them apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int iId = v.getId();
            if (iId == R.id.search_back) { // 返回actions
                finish();
            } else if (iId == R.id.delete_input_btn) { // 删除输入框内容actions
                if (mInputSearch != null) {
                    mInputSearch.getText().clear();
                }
            } else if (iId == R.id.search_history_clear) { //清除搜索历史actions
                clearSearchHistory();
            } else if (iId == R.id.search_action) { //点击搜索action
                if (mInputSearch == null) {
                    return;
                }
                String keyWord = mInputSearch.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    CommonUtils.showToast("请输入搜索关键字", false);
                    return;
                }
                // A keyword made only of spaces passes the first check but fails this one;
                // otherwise the search runs with the trimmed text.
                if (!TextUtils.isEmpty(keyWord.trim())) {
                    search(keyWord.trim());
                } else {
                    CommonUtils.showToast("请输入搜索关键字", false);
                }
            }
        }
    };

    /**
     * 清空搜索历史
     */
    private void clearSearchHistory() {
        // Hides the whole history block and removes the stored history string.
        mDivide.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.GONE);
        mSearchTagGroup.setVisibility(View.GONE);
        PreferenceUtils.put("SEARCH_KEYWORD_HISTORY", null);
    }

    /**
     * fragment 初始化
     */
    private void initFragments() {
        // The four titles and four fragments must be added in the same order, because the adapter
        // pairs them by index.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("综合");
        tabTitles.add("图片");
        tabTitles.add("标签");
        tabTitles.add("用户");

        commonFragment = new SearchCommonFragment();
        fragments.add(commonFragment);
        imageGroupFragment = new SearchImageGroupFragment();
        fragments.add(imageGroupFragment);
        tagFragment = new SearchTagFragment();
        fragments.add(tagFragment);
        userFragment = new SearchUserFragment();
        fragments.add(userFragment);

        //获取搜索历史
        searchHistory = splitHistory(PreferenceUtils.get("SEARCH_KEYWORD_HISTORY", null));
    }

    private void bindListeners() {
        mBack.setOnClickListener(this.clickListener);
        mSearchClear.setOnClickListener(this.clickListener);
        mDeleteInput.setOnClickListener(this.clickListener);
        mSearchAction.setOnClickListener(this.clickListener);
        // The keyboard's search key runs the same search as the button, and applySearch drops
        // empty or blank input; returning true consumes every editor action, not only search.
        mInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 当按了搜索之后关闭软键盘
                    search(mInputSearch.getText().toString());
                    //关闭软键盘
                    hideKeyboard();
                }
                return true;
            }
        });
        // Requests the soft keyboard 500 ms later, through the input view's message queue.
        mInputSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 500);
        //点击搜索历史
        mSearchTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup tagGroup, int position, String tag) {
                // A history tag searches its own text, which also moves that text to the end of
                // the stored history.
                search(tag);
            }
        });


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the selected index is tracked; applySearch uses it to pick the page that
                // refreshes right away.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 将当前搜索词保存至搜索历史
     *
     * @param keyWord 搜索词
     */
    private void saveKeyword(String keyWord) {
        // Re-reads the stored string rather than the searchHistory field, so keywords saved
        // earlier in this session are counted.
        List<String> searchHistory = splitHistory(PreferenceUtils.get("SEARCH_KEYWORD_HISTORY", null));
        boolean hasExits = false;
        if (searchHistory == null || (searchHistory.size() == 0)) {
            searchHistory = new ArrayList<>();
        } else {
            //查询若本条记录已存在则替换至末尾
            List<String> remaining = new ArrayList<>();
            // Example: with "a,b,c" stored and keyword "b", remaining becomes [a, c]; b is then
            // appended and "a,c,b" is saved, so a repeated search moves to the newest place.
            for (int i = 0; i < searchHistory.size(); i++) {
                if (searchHistory.get(i).equals(keyWord)) {
                    hasExits = true;
                } else {
                    remaining.add(searchHistory.get(i));
                }
            }
            if (hasExits) {
                remaining.add(keyWord);
                PreferenceUtils.put("SEARCH_KEYWORD_HISTORY", joinHistory(remaining));
                return;
            }

        }
        if (hasExits) {
            return;
        }
        // A new keyword is appended as the newest entry with no size limit; initView shows only
        // the last ten.
        searchHistory.add(keyWord);
        PreferenceUtils.put("SEARCH_KEYWORD_HISTORY", joinHistory(searchHistory));
    }


    /**
     * 搜索功能实现
     *
     * @param key 关键字
     */
    private void search(String key) {
        // 跟踪
        AnalyticsHelper.trackEvent(EaseConstants.AppContext, "COMMON_SEARCH_ACTION");
        //关闭软键盘
        hideKeyboard();
        // 显示搜索结果
        mPager.setVisibility(View.VISIBLE);
        // Swaps the history block for the tabs and pager; nothing later in this screen hides them
        // again.
        mSearchTab.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
        mDivide.setVisibility(View.GONE);
        // 请求
        applySearch(key);
    }

    /**
     * A null, empty or all-space key returns before anything changes.
     */
    private void applySearch(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        key = key.trim();
        //去除前后空格
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Each fragment class receives the keyword through a static setter, so every page gets it
        // whether or not its view exists yet.
        SearchTagFragment.setKeyword(key);
        SearchUserFragment.setKeyword(key);
        SearchCommonFragment.setKeyword(key);
        SearchImageGroupFragment.setKeyword(key);
        // Only the visible page refreshes now, and only if its fragment reports ready; the other
        // three pages get a pending flag. Example: on tab 2 with a ready tag view, the tag page
        // reloads and scrolls to the top while the other three are flagged. If the visible page is
        // not ready, no branch runs and no flags change.
        if (currentPage == 0 && commonFragment.isInitialized()) {
            commonFragment.refreshAndScrollToTop();
            commonFragment.setPendingRefresh(false);
            userFragment.setPendingRefresh(true);
            tagFragment.setPendingRefresh(true);
            imageGroupFragment.setPendingRefresh(true);

        } else if (currentPage == 1 && imageGroupFragment.isViewReady()) {
            imageGroupFragment.refreshAndScrollToTop();
            commonFragment.setPendingRefresh(true);
            userFragment.setPendingRefresh(true);
            tagFragment.setPendingRefresh(true);
            imageGroupFragment.setPendingRefresh(false);
        } else if (currentPage == 2 && tagFragment.isViewReady()) {
            tagFragment.refreshAndScrollToTop();

            commonFragment.setPendingRefresh(true);
            userFragment.setPendingRefresh(true);
            tagFragment.setPendingRefresh(false);
            imageGroupFragment.setPendingRefresh(true);
        } else if (currentPage == 3 && userFragment.isViewReady()) {
            userFragment.refreshAndScrollToTop();

            commonFragment.setPendingRefresh(true);
            userFragment.setPendingRefresh(false);
            tagFragment.setPendingRefresh(true);
            imageGroupFragment.setPendingRefresh(true);
        }
        // Writes the trimmed keyword back into the box with the cursor at its end, so a tag search
        // also shows its text.
        mInputSearch.setText(key);
        mInputSearch.setSelection(key.length());
        saveKeyword(key);  //保存搜索词记录
    }

    /**
     * Returns null rather than an empty list for a missing or empty string, and callers check for
     * null. Example: "a,b" becomes [a, b].
     */
    private List<String> splitHistory(String history) {
        if (TextUtils.isEmpty(history))
            return null;
        List<String> historyList = new ArrayList<>();
        String[] arrays = history.split(",");
        for (int i = 0; i < arrays.length; i++) {
            historyList.add(arrays[i]);
        }
        return historyList;
    }

    /**
     * The inverse of splitHistory: [a, b, c] becomes "a,b,c" with no trailing comma, and an empty
     * or null list gives null.
     */
    private String joinHistory(List<String> historyList) {
        if (historyList == null || (historyList.size() == 0)) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(i == historyList.size() - 1 ? historyList.get(i) : historyList.get(i) + ",");
            }
            return sb.toString();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Clears focus first, then hides the keyboard only if the input method manager exists and
        // is active.
        if (mInputSearch != null) {
            mInputSearch.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(mInputSearch.getApplicationWindowToken(), 0);
            }
        }
    }

    public void showKeyboard() {
        if (mInputSearch != null) {
            // Focus is requested before showSoftInput, which acts on the focused view.
            mInputSearch.setFocusable(true);
            mInputSearch.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) mInputSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mInputSearch, 0);
        }
    }


    /**
     * Index 3 is the user tab (用户), and both the pager and the tab strip are moved so that they
     * agree.
     */
    public void showUserTab() {
        if (mPager != null && mSearchTab != null) {
            mPager.setCurrentItem(3);
            mSearchTab.setCurrentTab(3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come first, because later lines here touch the bound views.
        ButterKnife.bind(this);
        initFragments();
        mSearchLayout.setVisibility(View.GONE);
        mDivide.setVisibility(View.GONE);
        mPager.setVisibility(View.GONE);
        mSearchTab.setVisibility(View.GONE);
        // The adapter is set before the tab strip is linked, and the titles arrive after that, so
        // the strip is refreshed with notifyDataSetChanged.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mSearchTab.setViewPager(mPager);
        pagerAdapter.setTitles(tabTitles);
        mSearchTab.notifyDataSetChanged();
        mSearchTab.setCurrentTab(0);
        mPager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps all four fragments alive once they are created.
        mPager.setOffscreenPageLimit(4);

        if (searchHistory != null && (searchHistory.size() > 0)) {
            mSearchLayout.setVisibility(View.VISIBLE);
            mDivide.setVisibility(View.VISIBLE);
            int size = searchHistory.size();
            //若搜索历史大于10，则采取从后向前获取的方式
            if (size > 10) {
                // Shows the newest ten entries, newest first. Example: with 12 entries the tags
                // take indices 11 down to 2.
                List<String> list = new ArrayList<>();
                for (int i = size - 1; i >= 0; i--) {
                    if (list.size() < 10) {
                        list.add(searchHistory.get(i));
                    } else {
                        break;
                    }
                }
                mSearchTagGroup.setTags(list);
            } else {
                // Reverses the loaded list in place so that the newest tag comes first.
                Collections.reverse(searchHistory);
                mSearchTagGroup.setTags(searchHistory);
            }
        }
        // Listeners are attached last, after the views and the adapter are ready.
        bindListeners();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity pauses.
        hideKeyboard();
    }

    /**
     * The page count comes from the adapter's own title list, and each page comes from the outer
     * fragments list at the same index, so there can be no more titles than fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        // 头tab内容
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Copies the given titles into the adapter's own list, then tells the pager that the data
         * changed.
         */
        public void setTitles(List<String> titles) {
            if (this.titles == null)
                return;
            this.titles.clear();
            this.titles.addAll(titles);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

}
