/*
 * Reports the held list's size as the item count, or 0 while no list is set.
 */
package com.talrato.illustration.common.delegate;

import java.util.List;

public class ListDelegateAdapter<T extends List<?>> extends DelegateAdapter<T> {
    @Override
    public int getItemCount() {
        T t = this.data;
        if (t == null) {
            return 0;
        }
        return t.size();
    }
}
