/*
 * Connects SearchActivity's view fields to the views under a given layout root and later clears
 * them again. The constructor looks up each id and assigns the view to the matching field. unbind
 * sets every one of those fields back to null.
 */
package com.talrato.illustration.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.view.CustomSlidingTablayout;
import com.talrato.illustration.common.widget.TagGroup;
import com.talrato.illustration.home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Every lookup is required: ButterKnife throws if the id is missing or the view has a different
   * type, and the quoted field name appears in that error.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mBack'", ImageView.class);
    target.mSearchTab = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'mSearchTab'", CustomSlidingTablayout.class);
    target.mSearchAction = Utils.findRequiredViewAsType(source, R.id.search_action, "field 'mSearchAction'", TextView.class);
    target.mInputSearch = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInputSearch'", EditText.class);
    target.mDeleteInput = Utils.findRequiredViewAsType(source, R.id.delete_input_btn, "field 'mDeleteInput'", ImageView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.search_pager, "field 'mPager'", ViewPager.class);
    target.mSearchTagGroup = Utils.findRequiredViewAsType(source, R.id.search_history_tag_group, "field 'mSearchTagGroup'", TagGroup.class);
    target.mSearchClear = Utils.findRequiredViewAsType(source, R.id.search_history_clear, "field 'mSearchClear'", ImageView.class);
    // mDivide is used only as a plain View, so no type is checked for it.
    target.mDivide = Utils.findRequiredView(source, R.id.search_divide, "field 'mDivide'");
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null, which the null checks in
    // hideKeyboard and showUserTab handle.
    target.mBack = null;
    target.mSearchTab = null;
    target.mSearchAction = null;
    target.mInputSearch = null;
    target.mDeleteInput = null;
    target.mSearchLayout = null;
    target.mPager = null;
    target.mSearchTagGroup = null;
    target.mSearchClear = null;
    target.mDivide = null;
  }
}
