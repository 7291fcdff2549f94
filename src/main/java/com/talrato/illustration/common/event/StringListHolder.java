/*
 * Holds a string list set only by the constructor; getItems returns that same list without
 * copying.
 */
package com.talrato.illustration.common.event;

import java.util.List;

public class StringListHolder {
    private List<String> items;

    public StringListHolder(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
