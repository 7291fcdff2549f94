/*
 * Assigns WallPaperFragment's four view fields from ids in a source view and clears them again on
 * unbind. A missing view or a view of the wrong type makes construction fail with ButterKnife's
 * exception. A second unbind throws because the target is already null.
 */
package com.talrato.illustration.common.imageviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrato.illustration.common.R;

public class WallPaperFragment_ViewBinding implements Unbinder {
  private WallPaperFragment target;

  /**
   * The lookups run in order, so if one fails, the fields assigned before it stay set.
   */
  public WallPaperFragment_ViewBinding(WallPaperFragment target, View source) {
    this.target = target;

    target.mWallPaper = Utils.findRequiredViewAsType(source, R.id.wall_paper_img, "field 'mWallPaper'", ImageView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.wall_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.wall_time, "field 'mTime'", TextView.class);
    target.mPaperSet = Utils.findRequiredViewAsType(source, R.id.wall_paper_set, "field 'mPaperSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WallPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWallPaper = null;
    target.mDate = null;
    target.mTime = null;
    target.mPaperSet = null;
  }
}
