// Stand-in for Walle (com.meituan.android.walle): reads the channel written into the APK; a build with none written gives null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
