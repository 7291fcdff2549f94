package com.pelrotix.kalimdor.kalimdor_lib;

/**
 * 本地插件接口
 */
public interface KalimdorPlugin extends KalimdorCallback.KalimdorMarker {
}
