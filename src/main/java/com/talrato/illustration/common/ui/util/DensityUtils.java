package com.talrato.illustration.common.ui.util;

import com.talrato.illustration.common.utils.DisplayUtil;

/**
 * The dp-to-px helper {@link DisplayUtil} under the name that some callers use.
 */
public class DensityUtils extends DisplayUtil {
}
