package com.talrato.illustration.easeui.ui;

/**
 * The chat UI's helper; the notification screen creates one and needs nothing more of it.
 */
public class EaseUiHelper {
}
