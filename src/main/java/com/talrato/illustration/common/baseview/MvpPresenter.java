package com.talrato.illustration.common.baseview;

/**
 * Holds one view for a presenter; attachView sets it, detachView clears it, and isViewAttached
 * tells whether one is held now.
 */
public class MvpPresenter<V extends BaseView> {
    private V view;

    public MvpPresenter() {
    }

    public void detachView() {
        this.view = null;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return this.view;
    }

    public boolean isViewAttached() {
        return this.view != null;
    }
}
