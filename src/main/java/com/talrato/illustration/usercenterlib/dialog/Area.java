/*
 * A node in a tree of areas for a picker: it holds its id, its parent's id, a name and a level,
 * and exposes name, children and parent through PickerItem.
 */
package com.talrato.illustration.usercenterlib.dialog;

import com.talrato.illustration.usercenterlib.view.pickview.PickerItem;

import java.util.List;

public class Area implements PickerItem {
    public int id;
    public int parentId;
    public String name;
    public int level;

    public List<PickerItem> children;
    public Area parent;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<PickerItem> getChildren() {
        return children;
    }

    @Override
    public Area getParent() {
        return parent;
    }
}
