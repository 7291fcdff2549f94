// Stand-in for the OAID helper SDK (com.example.thqaidsdk): no device-id provider is present, so the callback hears an empty id.
package com.example.thqaidsdk;

import android.content.Context;

public class OaidHelper {

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    private final OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        callback.onOaidReceived("");
    }
}
