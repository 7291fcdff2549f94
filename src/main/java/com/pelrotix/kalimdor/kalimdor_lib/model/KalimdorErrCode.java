/*
 * Plugin result codes, each carrying a numeric code that toString returns in place of the constant
 * name.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

public enum KalimdorErrCode {
  /**
   * 无错误
   */
  KalimdorPluginSUCCESS(0),
  /**
   * 未授权
   */
  KalimdorPluginEPERM(1),
  /**
   * 参数不合法
   */
  KalimdorPluginEINVAL(22),
  /**
   * 该插件正在被占用，需要释放资源
   */
  KalimdorPluginEOWNERDEAD(130),
  /**
   * access token 过期
   */
  KalimdorPluginEKEYEXPIRED(127),
  /**
   * 无该插件
   */
  KalimdorPluginENOENT(2);

  private int index;

  KalimdorErrCode(int index) {
    this.index = index;
  }

  @Override
  public String toString() {
    // Concatenating with an empty string turns the int into text, so KalimdorPluginEINVAL prints
    // "22".
    return index + "";
  }
}
