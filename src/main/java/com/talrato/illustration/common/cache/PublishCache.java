package com.talrato.illustration.common.cache;

import com.talrato.illustration.common.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of the publish in progress, dropped when a publish fails.
 */
public class PublishCache {

    public static final List<Image> entries = new ArrayList<>();
}
