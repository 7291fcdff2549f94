package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;

/**
 * View that shows a single result string and can clear it.
 */
public interface ResultStringView extends BaseView {
    void showText(String result);
    void clearText();
}
