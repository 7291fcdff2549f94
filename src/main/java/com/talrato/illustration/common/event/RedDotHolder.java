/*
 * Holds a list of red-dot entries in a package-visible field, null until setRedDots, stored and
 * returned without copying.
 */
package com.talrato.illustration.common.event;

import com.talrato.illustration.common.bean.RedDot;

import java.util.List;

public class RedDotHolder {
    List<RedDot.RedDotInfo> redDots;

    public List<RedDot.RedDotInfo> getRedDots() {
        return redDots;
    }

    public void setRedDots(List<RedDot.RedDotInfo> redDots) {
        this.redDots = redDots;
    }
}
