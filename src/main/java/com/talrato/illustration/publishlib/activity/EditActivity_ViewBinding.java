/*
 * ButterKnife binding that looks up EditActivity's six views by id in a root view and assigns them
 * to its fields, and nulls them again on unbind. Each lookup throws if the id is missing or the
 * view has a different type, so the layout must contain all six. The target reference is cleared
 * before the fields, so a second unbind throws IllegalStateException.
 */
package com.talrato.illustration.publishlib.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.publishlib.R;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    // common_back and common_save are the ids that EditActivity's click listener compares against
    // to tell back from save.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.common_save, "field 'mSave'", TextView.class);
    // nick_bio_et is the single editor used for both title and bio modes.
    target.mEt = Utils.findRequiredViewAsType(source, R.id.nick_bio_et, "field 'mEt'", EditText.class);
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.tv_title_limit, "field 'mLimit'", TextView.class);
    target.mLimitSize = Utils.findRequiredViewAsType(source, R.id.tv_title_limit_tag, "field 'mLimitSize'", TextView.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSave = null;
    target.mEt = null;
    target.mLimit = null;
    target.mLimitSize = null;
  }
}
