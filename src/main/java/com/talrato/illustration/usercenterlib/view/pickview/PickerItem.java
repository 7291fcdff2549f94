package com.talrato.illustration.usercenterlib.view.pickview;

import java.util.List;

/**
 * One node of a division tree (province, city, district) shown by DivisionPickerView.
 */
public interface PickerItem extends PickerView.Nameable {

    String getName();

    /**
     * The next level down, or null for a leaf.
     */
    List<PickerItem> getChildren();

    /**
     * The level above, or null for a root.
     */
    PickerItem getParent();

    class Formatter {
        /**
         * The full name from the root down to the item, e.g. "广东省深圳市南山区".
         */
        public static String format(PickerItem item) {
            StringBuilder name = new StringBuilder();
            for (PickerItem level = item; level != null; level = level.getParent()) {
                name.insert(0, level.getName());
            }
            return name.toString();
        }
    }
}
