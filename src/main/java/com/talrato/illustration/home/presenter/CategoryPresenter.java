/*
 * Fetches the tag category list for a CategoryView: loadCategories checks that a view is attached,
 * shows a loading state, runs the category request built through ModelFactory, and on each outcome
 * hides the loading state, passing the result to showCategory only on success.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.BaseModel;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.home.bean.CategoryBean;
import com.talrato.illustration.home.request.CategoryRequest;
import com.talrato.illustration.home.view.CategoryView;

import java.util.WeakHashMap;

/**
 * 标签分类presenter
 */
public class CategoryPresenter extends MvpPresenter<CategoryView> {

    public void loadCategories(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final CategoryView view = getView();
        if (view == null) {
            return;
        }
        // Loading starts before the request is built, and all three callback branches call
        // hideLoading, so no outcome leaves it showing; on success the category is shown first,
        // then loading is hidden.
        view.showLoading();
        BaseModel request = ModelFactory.create(CategoryRequest.class.getName());
        request.setParams(params);
        request.execute(new ResultCallback<CategoryBean>() {
            @Override
            public void onSuccess(CategoryBean result) {
                view.showCategory(result);
                view.hideLoading();
            }

            @Override
            public void onError() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String failureMessage) {
                view.hideLoading();
            }
        });
    }
}
