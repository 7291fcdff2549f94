/*
 * Runs TaskCallback.compute on AsyncTask's shared thread pool and passes its return value to
 * onResult on the main thread. The constructor starts the work at once, so creating an instance is
 * the whole call.
 */
package com.talrato.illustration.common.social;

import android.os.AsyncTask;

public class BackgroundTask {

    public BackgroundTask(final TaskCallback callback) {
        new AsyncTask<String, Integer, Object>() {

            @Override
            protected Object doInBackground(String... strings) {
                // Runs on a pool thread, so compute must not touch views. Any exception it throws
                // is not caught here.
                return callback.compute();
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                callback.onResult(o);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface TaskCallback {
        Object compute();

        void onResult(Object result);
    }
}
