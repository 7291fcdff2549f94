/*
 * Process-wide static settings: server hosts, channel, third-party app ids, and assorted shared
 * flags and collections. Setters store values and getters mostly return them unchanged. getBaseUrl
 * and getOaid also consult PreferenceUtils on each call.
 */
package com.talrato.illustration.common.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AppConfig {

  /** 日志输出开关 */
  public static boolean logEnabled = true;

  private static String channel = "1010001";
  private static String baseUrl;
  private static String testHost;
  private static String wechatAppId = "";

  public static String getBaseUrl() {
    if (PreferenceUtils.getBoolean("KEY_FORCE_TEST_API_HOST", false)) {
      return AppConfig.testHost;
    }
    if (PreferenceUtils.getBoolean("KEY_FORCE_HTTP", false)) {
      return AppConfig.baseUrl.replace("https://", "http://");
    }
    return AppConfig.baseUrl;
  }

  public static void setBaseUrl(String baseUrl) {
    AppConfig.baseUrl = baseUrl;
  }

  public static void setLogEnabled(boolean enabled) {
    AppConfig.logEnabled = enabled;
  }

  public static String userName = "";

    public static String getChannel() {
    return channel;
  }

  public static void setChannel(String channel) {
    // Null or empty values are ignored, keeping the previous channel, which starts as 1010001.
    if (TextUtils.isEmpty(channel)) return;
    AppConfig.channel = channel;
  }

  public static String getReportBaseUrl() {
    return reportBaseUrl;
  }

  public static void setReportBaseUrl(String reportBaseUrl) {
    AppConfig.reportBaseUrl = reportBaseUrl;
  }

  /**
   * Read from preferences on each call, defaulting to an empty string.
   */
  public static String getOaid() {
    return PreferenceUtils.getString("KEY_ANDROID_Q_OAID", "");
  }

  public static void setOaid(String oaid) {
  }

  private static String reportBaseUrl;
  private static String qqAppId = "";

  public static String getQqAppId() {
    return qqAppId;
  }

  private static String appId;

  public static void setAppId(String appId) {
    AppConfig.appId = appId;
  }

  /**
   * Builds appId.versionName.channelPrefix, cutting the channel at its first underscore: appId x,
   * version 2.1 and channel 1010001_beta give x.2.1.1010001.
   */
  public static String buildTag() {
    try {
      String versionName = CommonUtils.getVersionName();

      String version = getChannel();
      if (!TextUtils.isEmpty(version) && version.contains("_")) {
        version = version.substring(0, version.indexOf("_"));
      }

      return appId + "." + versionName + "." + version;
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public static void setQqAppId(String id) {
    qqAppId = id;
  }

  public static String getWechatAppId() {
    return wechatAppId;
  }

  public static void setTestHost(String testHost){
    AppConfig.testHost=testHost;
  }

  public static void setWechatAppId(String wechatAppId) {
    AppConfig.wechatAppId = wechatAppId;
  }

  public static int pageStyle = 1;

  public static HashMap<String, String> paramMap = new HashMap<String, String>();
  public static int userCenterTab = 0;

  public static ArrayList<String> hotTagIds = new ArrayList<String>();

  /**
   * Public mutable flags with no logic here; other code sets and reads them directly.
   */
  public static boolean initialized = false;
  public static boolean dataReady = false;
}
