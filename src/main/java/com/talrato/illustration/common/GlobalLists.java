/*
 * Static image-path lists that are shared and mutable across the whole app.
 */
package com.talrato.illustration.common;

import java.util.ArrayList;

public class GlobalLists {

    public static ArrayList<String> selectedImagePaths = new ArrayList<>();
    public static ArrayList<String> filteredImagePaths = new ArrayList<>();

}
