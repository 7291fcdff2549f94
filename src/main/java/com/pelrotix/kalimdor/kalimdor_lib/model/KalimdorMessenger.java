/*
 * Messenger with two send overloads, one for any object and one for a method name, plus log.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

public class KalimdorMessenger {
  public void send(Object args) {

  }
  public void send(String methodName) {

  }
  public void log(String message) {

  }
}
