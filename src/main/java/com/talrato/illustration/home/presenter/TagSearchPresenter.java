/*
 * Loads tag search results for a SearchTagView, either as a fresh list or as more items added to
 * it. Both methods send the same untagged SearchTagRequest with the caller's params. Each ignores
 * a null bean, sends failures to handleAction, and does nothing on error. The view is checked for
 * attachment and null before the request is built, and the callback then reuses it.
 */
package com.talrato.illustration.home.presenter;

import com.talrato.illustration.common.baseview.MvpPresenter;
import com.talrato.illustration.common.baseview.ModelFactory;
import com.talrato.illustration.common.baseview.RequestBuilder;
import com.talrato.illustration.common.baseview.ResultCallback;
import com.talrato.illustration.home.bean.SearchTagBean;
import com.talrato.illustration.home.request.SearchTagRequest;
import com.talrato.illustration.home.view.SearchTagView;

import java.util.WeakHashMap;

public class TagSearchPresenter extends MvpPresenter<SearchTagView>{

    /**
     * Any difference from searchTags in what is fetched has to come from the caller's params.
     */
    public void loadMoreTags(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final SearchTagView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(SearchTagRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<SearchTagBean>() {
            @Override
            public void onSuccess(SearchTagBean data) {
                // A null bean returns early. The list itself is passed on with no null or empty
                // check.
                if (data == null) {
                    return;
                }
                // loadMoreTags appends through appendSearchTags, while searchTags hands its list
                // to showSearchTags.
                view.appendSearchTags(data.getList());
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // Failure hands the status code and message to handleAction. onError does nothing.
                view.handleAction(statusCode, message);
            }


            @Override
            public void onError() {

            }
        });
    }

    /**
     * This uses the same request, guards and failure handling as loadMoreTags. Only the success
     * target differs.
     */
    public void searchTags(WeakHashMap<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        final SearchTagView view = getView();
        if (view == null) {
            return;
        }
        RequestBuilder builder = ModelFactory.create(SearchTagRequest.class.getName());
        builder.setParams(params);
        builder.execute(new ResultCallback<SearchTagBean>() {
            @Override
            public void onSuccess(SearchTagBean data) {
                if (data == null) {
                    return;
                }
                // A non-null bean's list goes to showSearchTags unchecked.
                view.showSearchTags(data.getList());
            }

            @Override
            public void onFailure(int statusCode, String message) {
                view.handleAction(statusCode, message);
            }


            @Override
            public void onError() {

            }
        });
    }
}
