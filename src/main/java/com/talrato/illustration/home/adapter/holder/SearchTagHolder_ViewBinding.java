/*
 * Assigns the three views of a tag search row to a SearchTagHolder by id and releases them in
 * unbind, which throws if called a second time.
 */
package com.talrato.illustration.home.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.home.R;

public class SearchTagHolder_ViewBinding implements Unbinder {
  private SearchTagHolder target;

  public SearchTagHolder_ViewBinding(SearchTagHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when search_tag_item_name is missing or not a
    // TextView; the same check applies to each line below.
    target.tagName = Utils.findRequiredViewAsType(source, R.id.search_tag_item_name, "field 'tagName'", TextView.class);
    target.projectCount = Utils.findRequiredViewAsType(source, R.id.search_tag_item_project_count, "field 'projectCount'", TextView.class);
    target.mTagItem = Utils.findRequiredViewAsType(source, R.id.search_tag_item, "field 'mTagItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
    target.projectCount = null;
    target.mTagItem = null;
  }
}
