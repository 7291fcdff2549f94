/*
 * Adds no callbacks to BaseView; implementing it only marks a view as this type.
 */
package com.talrato.illustration.usercenterlib.view;

import com.talrato.illustration.common.baseview.BaseView;

public interface UserView extends BaseView {
}
