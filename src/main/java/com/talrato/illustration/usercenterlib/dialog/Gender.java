/*
 * Picker entries for gender: each Gender wraps a display name, and getAll builds a new list of the
 * two fixed entries on every call.
 */
package com.talrato.illustration.usercenterlib.dialog;

import com.talrato.illustration.usercenterlib.view.pickview.PickerView;

import java.util.ArrayList;
import java.util.List;

public class Gender implements PickerView.Nameable {
    private String name;

    public Gender(String name) {
        this.name = name;
    }

    public static List<Gender> getAll() {
        List<Gender> l = new ArrayList<>();
        l.add(new Gender("男"));
        l.add(new Gender("女"));
        return l;
    }

    @Override
    public String getName() {
        return name;
    }
}
