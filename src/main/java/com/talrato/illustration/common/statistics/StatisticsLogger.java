/*
 * Builds one bracketed statistics line for a user event and posts it to the statistics log
 * endpoint as the request body. logEvent() fills the line from fixed placeholders, formatter
 * defaults and the caller's values, then hands it to sendLog(). sendLog() builds and sends the
 * request and takes no action on any result.
 */
package com.talrato.illustration.common.statistics;

import android.text.TextUtils;

import com.talrato.illustration.common.network.callback.ErrorListener;
import com.talrato.illustration.common.network.callback.FailureListener;
import com.talrato.illustration.common.network.callback.SuccessListener;
import com.talrato.illustration.common.network.request.ApiRequest;
import com.talrato.illustration.common.network.request.RequestBuilder;
import com.talrato.illustration.common.utils.CommonUtils;

public class StatisticsLogger extends LogFormatter {

    /**
     * Lazily created shared instance; the constructor is public, so separate instances can also be
     * made, and they behave the same because the class keeps no state of its own.
     */
    private static StatisticsLogger instance;

    public static StatisticsLogger getInstance() {
        if (instance == null) {
            synchronized (StatisticsLogger.class) {
                if (instance == null) {
                    instance = new StatisticsLogger();
                }
            }
        }
        return instance;
    }

    public StatisticsLogger() {

    }

    public void logEvent(String userId, String page, String fr, String type) {
        // Events without a user id are dropped, and nothing is sent.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Each field is wrapped as "[value] " and the fields are sent in a fixed order
        String log =
                new StringBuffer(
                        getLogPrefix() + "__USER_ID__" + getLogSuffix())
                        .append(getLogPrefix() + "__IP__" + getLogSuffix())
                        .append(getLogPrefix() + getMaxLength() + getLogSuffix())
                        .append(getLogPrefix() + getDefaultChannel() + getLogSuffix())
                        .append(getLogPrefix() + CommonUtils.getCurrentDateTime() + getLogSuffix())
                        .append(getLogPrefix() + page + getLogSuffix())
                        .append(getLogPrefix() + type + getLogSuffix())
                        .append(getLogPrefix() + getProjectTypeName(type) + getLogSuffix())
                        .append(getLogPrefix() + "0" + getLogSuffix())
                        .append(getLogPrefix() + getLogSuffix())
                        .append(getLogPrefix() + "0" + getLogSuffix())
                        .append(getLogPrefix() + fr + getLogSuffix())
                        .append(getLogPrefix() + "0" + getLogSuffix())
                        .append(getLogPrefix() + "0" + getLogSuffix())
                        .append(getLogPrefix() + "0" + getLogSuffix())
                        .append(getLogPrefix() + "0" + getLogSuffix())
                        .append(getLogPrefix() + "0" + getLogSuffix())
                        .append(getLogPrefix() + userId + getLogSuffix())
                        .append(getLogPrefix() + getLogSuffix())
                        .append(getLogPrefix() + getLineEnd())
                        .toString();
        // With the default formatter, the line holds twenty bracketed items and ends with "[] \n".
        // For type "5" and page "home" it contains "[home] [5] [project_like] ", and a null page
        // or fr appears as the text "null".
        sendLog(log);
    }

    public void sendLog(final String logContent) {
        RequestBuilder requestBuilder = ApiRequest.builder();
        requestBuilder.setUrl("/log_api/statistics/log");
        requestBuilder.setBody(logContent);
        // The success, failure and error listeners are all empty, so a lost log is neither retried
        // nor reported here.
        requestBuilder.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(String responseString) {
            }
        });
        requestBuilder.setFailureListener(new FailureListener() {
            @Override
            public void onFailure(int type, String errorMessage) {

            }
        });
        requestBuilder.setErrorListener(new ErrorListener() {
            @Override
            public void onError(int type, String errorMessage) {

            }
        });
        requestBuilder.build().send();
    }
}
