/*
 * Holds one barrage's text and a mutable selected flag, which the public constructor starts as
 * false.
 */
package com.talrato.illustration.common.danmu;

public class BarrageItem {
    private String text;
    private boolean selected;

    public BarrageItem(String text) {
        this(text, android.R.color.black, false, -1);
    }

    private BarrageItem(String text, int colorRes, boolean selected, int defaultWith) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public void setColor(int colorRes) {

    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
