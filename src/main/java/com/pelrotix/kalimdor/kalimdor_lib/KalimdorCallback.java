/*
 * Base callback whose handlers all do nothing, so a subclass overrides only the ones it needs. The
 * nested marker has no methods and serves as a common supertype.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorErrorResponse;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorSuccessResponse;

public class KalimdorCallback {

  public interface KalimdorMarker {}

  public void onError(KalimdorErrorResponse e) {};
  public void onResult(KalimdorSuccessResponse response) {};

  public void onMessage(String msg) {}

  public void onEvent(String evt) {}
}
