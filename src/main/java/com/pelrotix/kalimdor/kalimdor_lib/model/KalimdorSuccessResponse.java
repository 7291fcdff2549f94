/*
 * Success response whose getData returns the inherited getValue result unchanged.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

public class KalimdorSuccessResponse extends KalimdorResponse {
  public String getData() {
    return getValue();
  }
}
