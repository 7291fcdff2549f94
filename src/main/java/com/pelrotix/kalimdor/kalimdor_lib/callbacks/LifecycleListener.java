/*
 * Four lifecycle notifications for the app and the page, each taking no arguments and returning
 * nothing.
 */
package com.pelrotix.kalimdor.kalimdor_lib.callbacks;

public interface LifecycleListener {

    public void onAppHide();

    public void onAppBecome();

    public void onAppShow();

    public void onPageEnter();

}
