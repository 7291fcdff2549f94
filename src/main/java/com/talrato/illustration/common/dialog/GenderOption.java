/*
 * Wraps a display label as a picker item whose text is the label given to the constructor, and
 * builds a fixed three-entry default list.
 */
package com.talrato.illustration.common.dialog;

import com.talrato.illustration.common.view.pickerView.PickerView;

import java.util.ArrayList;
import java.util.List;

public class GenderOption implements PickerView.PickerItem {
    private String label;

    public GenderOption(String label) {
        this.label = label;
    }

    /**
     * Returns a new mutable list on each call, so a caller can change it without affecting later
     * calls.
     */
    public static List<GenderOption> defaultOptions() {
        List<GenderOption> list = new ArrayList<>();
        list.add(new GenderOption("男性向"));
        list.add(new GenderOption("女性向"));
        list.add(new GenderOption("其他"));
        return list;
    }

    @Override
    public String getText() {
        return label;
    }
}
