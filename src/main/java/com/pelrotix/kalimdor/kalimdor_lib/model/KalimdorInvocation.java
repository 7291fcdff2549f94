package com.pelrotix.kalimdor.kalimdor_lib.model;

public class KalimdorInvocation {
  public KalimdorInvocation(String method, KalimdorMessenger messenger, String id) {
  }
}
