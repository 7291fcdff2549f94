package com.talrato.illustration.publishlib.bean;

import java.util.List;

/**
 * A directory of local images. Folders are equal when their paths match ignoring case.
 */
public class Folder {
    public String name;
    public String path;
    public LocalImage cover;
    public List<LocalImage> images;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Folder)) {
            return false;
        }
        return path != null && path.equalsIgnoreCase(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
