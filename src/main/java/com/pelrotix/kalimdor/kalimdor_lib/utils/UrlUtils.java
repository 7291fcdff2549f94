package com.pelrotix.kalimdor.kalimdor_lib.utils;

import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Url 工具类
 */
public class UrlUtils {

  /**
   * 获取 url 的 scheme 前缀
   *
   * @param url Url 字符串
   * @return Scheme 前缀
   */
  public static String getSchemePrefix(String url) {
    if (url.startsWith("http://")) {
      return "http://";
    }
    if (url.startsWith("https://")) {
      return "https://";
    }
    return null;
  }

  /**
   * 获取 Url 的 Host 字符串。
   *
   * @param urlString url字符串
   * @return host字符串；代码内部有异常时返回空字符串
   */
  public static String getHost(String urlString) {
    URL url = toUrl(urlString);
    if (url == null) {
      return "";
    }

    try {
      return url.getHost();
    } catch (Exception ignored) {
      return "";
    }
  }

  /**
   * 将一个 url 字符串转化为 URL 实例。
   *
   * @param urlString url字符串
   * @return URL实例；代码内部有异常时返回null
   */
  private static URL toUrl(String urlString) {
    if (
        urlString == null
            || urlString.length() == 0
            || !urlString.contains("://")
    ) {
      return null;
    }

    try {
      String suffix = urlString.substring(urlString.indexOf("://"));
      return new URL("http" + suffix);
    } catch (Exception ignored) {
      return null;
    }
  }

  /**
   * 解析 url 字符串内的 query 参数。
   *
   * @param urlString url字符串
   * @return query 参数的名值对
   */
  public static Map<String, String> parseQuery(String urlString) {
    Map<String, String> result = new LinkedHashMap<>();

    URL url = toUrl(urlString);
    if (url == null) {
      return result;
    }

    try {
      String query = url.getQuery();
      if (query == null)
        return result;
      if (("&" + query).contains("&url=")) {
        int index = ("&" + query).indexOf("&url=");
        result.put("url", URLDecoder.decode(query.substring(index + "url=".length()), "UTF-8"));
        query = query.substring(0, index);
      }
      if (query.length() > 0) {
        for (String pair : query.split("&")) {
          int index = pair.indexOf("=");
          if (index > 0 && index < pair.length() - 1) {
            String name = pair.substring(0, index);
            name = URLDecoder.decode(name, "UTF-8");
            String value = pair.substring(index + 1);
            value = URLDecoder.decode(value, "UTF-8");

            result.put(name, value);
          }
        }
      }
    } catch (Exception ignored) {
    }

    return result;
  }

  /**
   * 是否是 http;https url.
   *
   * @param url url字符串
   * @return 是否是 http;https url
   */
  public static boolean isHttpUrl(String url) {
    return url.startsWith("http://") || url.startsWith("https://");
  }
}
