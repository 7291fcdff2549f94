/*
 * Its constructor fills a fixed allow list: one permitted domain, plus a map from plugin name to
 * callable methods, KAuthenticationPlugin with fetchAccessToken.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PluginWhitelist {
  /***
   * 允许通信的域名
   */
  private List<String> allowedDomains = new ArrayList<String>();

  /***
   * 插件以及可用的方法
   */
  private HashMap<String, List<String>> pluginMethods = new HashMap<String, List<String>>();

  public PluginWhitelist() {
    allowedDomains.add("books.example");
    pluginMethods.put("KAuthenticationPlugin", this.authMethods());
  }

  /**
   * Builds a new list on each call, so each plugin entry owns its own list.
   */
  private List<String> authMethods() {
    List<String> methods = new ArrayList<String>();
    methods.add("fetchAccessToken");
    return methods;
  }
}
