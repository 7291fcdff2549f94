package com.talrato.illustration.common.provider;

import androidx.core.content.FileProvider;

/**
 * 继承FileProvider实现获取文件的URI
 */

public class WallPaperProvider extends FileProvider {
}
