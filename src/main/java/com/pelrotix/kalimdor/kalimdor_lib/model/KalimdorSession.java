/*
 * Keeps a session's BackHandler bridge behind a getter and setter, and declares onMessage and
 * onError hooks that take a string.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

import com.pelrotix.kalimdor.kalimdor_lib.callbacks.BackHandler;

public class KalimdorSession {

  private BackHandler bridge;

  public BackHandler getBridge() {
    return bridge;
  }

  public void setBridge(BackHandler bridge) {
    this.bridge = bridge;
  }

  public void onMessage(String str) {

  }

  public void onError(String str) {

  }
}
