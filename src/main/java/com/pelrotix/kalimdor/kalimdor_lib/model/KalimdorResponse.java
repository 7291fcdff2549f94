/*
 * Base type that the success and error responses extend; getData delegates to its getValue.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

public class KalimdorResponse {
  public String getValue() {
    throw null;
  }
}
