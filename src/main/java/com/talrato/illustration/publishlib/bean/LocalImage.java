/*
 * Serializable record of an image's path, name, size and pid, whose equality depends only on path
 * compared without regard to letter case.
 */
package com.talrato.illustration.publishlib.bean;

import java.io.Serializable;

public class LocalImage implements Serializable{
    public String path;
    public String name;

    public int height;
    public int width;

    public String pid;

    public LocalImage(String path, String name, int height, int width, String pid) {
        this.path = path;
        this.name = name;
        this.height = height;
        this.width = width;
        this.pid = pid;
    }

    public LocalImage(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public LocalImage() {}

    @Override
    public boolean equals(Object o) {
        try {
            // When this path or the argument is null, only the same object counts as equal, and a
            // null path on the other side compares false. A non-LocalImage argument lands in the
            // catch and falls back to Object.equals identity.
            if (o == null || this.path == null) return this == o;
            LocalImage other = (LocalImage) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (path == null) return 0;
        int h = 0;
        for (int i = 0; i < path.length(); ) {
            int cp = path.codePointAt(i);
            // Each code point is folded through upper then lower case, so paths differing only in
            // case, such as "A.jpg" and "a.JPG", hash alike just as equals treats them as equal.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }
}
