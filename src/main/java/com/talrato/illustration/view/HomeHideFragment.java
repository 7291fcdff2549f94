/*
 * Inflates the home_hide_fragment layout as this fragment's root view whenever the LazyFragment
 * base class calls lazyInit.
 */
package com.talrato.illustration.view;

import android.os.Bundle;

import com.talrato.illustration.R;
import com.talrato.illustration.common.baseview.LazyFragment;

public class HomeHideFragment extends LazyFragment {
    @Override
    protected void lazyInit(Bundle bundle) {
        // The base class's own initialization runs before the layout is inflated.
        super.lazyInit(bundle);
        inflateRootView(R.layout.home_hide_fragment);
    }
}
