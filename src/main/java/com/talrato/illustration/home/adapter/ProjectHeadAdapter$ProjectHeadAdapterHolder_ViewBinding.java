/*
 * Butter Knife view binding for ProjectHeadAdapterHolder: the constructor finds the required
 * ImageView with id project_header_image in the item view and stores it in the holder's image
 * field. unbind clears that field and the target. A second unbind throws IllegalStateException,
 * because the target is already null.
 */
package com.talrato.illustration.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.talrato.illustration.home.R;

public class ProjectHeadAdapter$ProjectHeadAdapterHolder_ViewBinding implements Unbinder{
  private ProjectHeadAdapter.ProjectHeadAdapterHolder target;

  public ProjectHeadAdapter$ProjectHeadAdapterHolder_ViewBinding(ProjectHeadAdapter.ProjectHeadAdapterHolder target,
      View source) {
    this.target = target;

    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.project_header_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectHeadAdapter.ProjectHeadAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
