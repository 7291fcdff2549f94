package com.talrato.illustration.common.callback;

import com.talrato.illustration.common.baseview.BaseView;

/**
 * View callbacks for a project's loaded share URL and for a recorded share.
 */
public interface ResultStringView extends BaseView {
    void onShareUrlLoaded(String shareUrl);
    void onShareRecorded();
}
