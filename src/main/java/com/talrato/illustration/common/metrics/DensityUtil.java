package com.talrato.illustration.common.metrics;

import com.talrato.illustration.common.utils.DisplayUtil;

/**
 * The dp-to-px helper {@link DisplayUtil} under the name that some callers use.
 */
public class DensityUtil extends DisplayUtil {
}
