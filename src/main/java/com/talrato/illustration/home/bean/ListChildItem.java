/*
 * Tags a list row through its public type field: 0 for a normal row, -1 for the recommend mark.
 */
package com.talrato.illustration.home.bean;

public class ListChildItem {
    public static final int LIST_ITEM_NORMAL = 0;
    public static final int LIST_ITEM_TYPE_RECOMMEND_MARK = -1;
    public int type;
}
