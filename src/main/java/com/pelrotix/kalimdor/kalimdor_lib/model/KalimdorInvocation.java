/*
 * Immutable holder for a method name, a call id and a messenger; the messenger is transient, so
 * field-based serialization leaves it out.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

public class KalimdorInvocation {
  private final String method;
  private final transient KalimdorMessenger messenger;
  private final String id;

  public KalimdorInvocation(String method, KalimdorMessenger messenger, String id) {
    this.method = method;
    this.messenger = messenger;
    this.id = id;
  }
}
