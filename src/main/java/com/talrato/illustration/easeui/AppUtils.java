package com.talrato.illustration.easeui;

import com.talrato.illustration.common.utils.CommonUtils;

/**
 * The device getters and toasts of CommonUtils, under the names the chat and user-centre code use.
 */
public class AppUtils extends CommonUtils {

    public static String getDeviceId2() {
        return getImei();
    }

    public static String getSubscriberId2() {
        return getImsi();
    }

    public static String getMacAddress3() {
        return getMacAddress2();
    }

    public static void showToastRes(int msgId, boolean cancelCurrentToast) {
        showToastById(msgId, cancelCurrentToast);
    }
}
