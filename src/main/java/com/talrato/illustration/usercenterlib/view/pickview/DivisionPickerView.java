/*
 * Links three PickerViews into a province, city and district selector. A change at one level
 * refills every level below it with the first child of the chosen item. The deepest item now
 * selected goes to the listener. setDivisions starts the chain from the first province, because
 * setting items does not trigger the PickerView listener.
 */
package com.talrato.illustration.usercenterlib.view.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Three PickerViews side by side: province, city, district. Turning one level refills the levels
 * below it from its children, and the listener hears the deepest item now selected.
 */
public class DivisionPickerView extends LinearLayout {

    /**
     * Province, city and district.
     */
    public static final int TYPE_ALL = 0;
    /**
     * Province and city only.
     */
    public static final int TYPE_PROVINCE_AND_CITY = 1;

    public interface DivisionSelectedListener {
        void onDivisionSelected(PickerItem division);
    }

    private final PickerView provincePicker;
    private final PickerView cityPicker;
    private final PickerView districtPicker;
    /**
     * The type is read on each level change, so setType should come before setDivisions for the
     * first fill to respect it.
     */
    private int type = TYPE_ALL;
    private DivisionSelectedListener listener;

    public DivisionPickerView(Context context) {
        this(context, null);
    }

    public DivisionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = addPicker(context);
        cityPicker = addPicker(context);
        districtPicker = addPicker(context);
    }

    private PickerView addPicker(Context context) {
        PickerView picker = new PickerView(context);
        // Zero width with weight 1 gives the three pickers equal shares of the width.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setType(int type) {
        this.type = type;
        // This only changes visibility and does not refill the district picker.
        districtPicker.setVisibility(type == TYPE_ALL ? VISIBLE : GONE);
    }

    public <T extends PickerItem> void setDivisions(List<T> divisions) {
        provincePicker.setItems(divisions, new PickerView.ItemChangeListener<T>() {
            @Override
            public void onItemChanged(T item) {
                onLevelChanged(item, 0);
            }
        });
        // Fills the lower levels and reports the first province's deepest default. With an empty
        // or null list, nothing is reported.
        if (divisions != null && divisions.size() > 0) {
            onLevelChanged(divisions.get(0), 0);
        }
    }

    public void setOnSelectedDateChangedListener(DivisionSelectedListener listener) {
        this.listener = listener;
    }

    private void onLevelChanged(PickerItem item, int level) {
        PickerItem selected = item;
        // Level 0 is a province change and level 1 a city change. A province change refills the
        // cities, and with TYPE_ALL it also refills districts from the chosen city, or from the
        // province when it has no cities. The listener then hears the deepest item picked, for
        // example the first district of the first city.
        if (level < 1) {
            selected = fillLevel(cityPicker, selected, 1);
        }
        if (level < 2 && type == TYPE_ALL) {
            selected = fillLevel(districtPicker, selected, 2);
        }
        if (listener != null) {
            listener.onDivisionSelected(selected);
        }
    }

    /**
     * Shows the children of parent on picker and returns the first of them, or parent when it
     * has none.
     */
    private PickerItem fillLevel(PickerView picker, PickerItem parent, final int level) {
        // A null child list is treated like an empty one, which blanks the picker.
        List<PickerItem> children = parent.getChildren();
        if (children == null) {
            children = new ArrayList<>();
        }
        picker.setItems(children, new PickerView.ItemChangeListener<PickerItem>() {
            @Override
            public void onItemChanged(PickerItem item) {
                onLevelChanged(item, level);
            }
        });
        // Returning the parent for a leaf means a shallower item is reported when a level has no
        // entries.
        return children.isEmpty() ? parent : children.get(0);
    }
}
