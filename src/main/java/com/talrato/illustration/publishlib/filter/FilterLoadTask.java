/*
 * Builds the filter choices for each image path in the background and hands the result to a
 * FilterCallback on the main thread. The result map is keyed by each path's index in the input
 * list. Each value holds six FilterItems for that path in the fixed order of the switch, and the
 * first of them has a null matrix for the unfiltered image. Only the first list passed to execute
 * is read. A null or empty list yields an empty map, and the callback still runs with it.
 */
package com.talrato.illustration.publishlib.filter;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterLoadTask extends AsyncTask<List<String>, Void, Map<Integer, List<FilterItem>>> {

    private FilterCallback callback;

    public interface FilterCallback {
        void onFiltersReady(Map<Integer, List<FilterItem>> filters);
    }

    /**
     * The context argument is not stored.
     */
    public FilterLoadTask(Context context, FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Map<Integer, List<FilterItem>> doInBackground(List<String>... lists) {
        List<String> paths = lists[0];
        Map<Integer, List<FilterItem>> results = new HashMap<>();
        if (paths != null && paths.size() > 0) {
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                List<FilterItem> filterItems = new ArrayList<>();
                // j runs from 0 through 5, so each path gets the items of cases 0 to 5 in that
                // order. For three paths the map has keys 0, 1 and 2, each with its own six-item
                // list.
                for (int j = 0; j < 6; j++) {
                    FilterItem filterItem = new FilterItem();
                    filterItem.setPath(paths.get(i));
                    switch (j) {
                        case 0:
                            filterItem.setName("原图");
                            // A null matrix stands for the original image; PublishTopImageAdapter
                            // clears its filter when it is given null.
                            filterItem.setColorMatrix(null);
                            break;
                        case 1:
                            filterItem.setName("怀旧");
                            filterItem.setColorMatrix(FilterMatrixUtil.NOSTALGIA);
                            break;
                        case 2:
                            filterItem.setName("胶片");
                            filterItem.setColorMatrix(FilterMatrixUtil.FILM);
                            break;
                        case 3:
                            filterItem.setName("酒红");
                            filterItem.setColorMatrix(FilterMatrixUtil.WINE_RED);
                            break;
                        case 4:
                            filterItem.setName("梦幻");
                            filterItem.setColorMatrix(FilterMatrixUtil.DREAMY);
                            break;
                        case 5:
                            filterItem.setName("复古");
                            filterItem.setColorMatrix(FilterMatrixUtil.RETRO);
                            break;
                        case 6:
                            filterItem.setName("浪漫");
                            filterItem.setColorMatrix(FilterMatrixUtil.ROMANTIC);
                            break;
                        case 7:
                            filterItem.setName("泛黄");
                            filterItem.setColorMatrix(FilterMatrixUtil.YELLOWED);
                            break;
                        default:
                            break;
                    }
                    filterItems.add(filterItem);
                }
                results.put(i, filterItems);
            }
        }
        return results;
    }

    @Override
    protected void onPostExecute(Map<Integer, List<FilterItem>> result) {
        super.onPostExecute(result);
        // The callback is called without a null check, so one must be passed to the constructor.
        callback.onFiltersReady(result);

    }
}
