package com.talrato.illustration.easeui;

import com.talrato.illustration.common.utils.CommonUtils;

/**
 * The device getters and toasts of CommonUtils, for the network and user-centre code.
 */
public class AppUtils extends CommonUtils {
}
