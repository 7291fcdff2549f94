/*
 * Builds a tree of Area objects from the bundled area.json asset and caches its level-1 roots in a
 * static list. getAreas reads the asset as text and parses each JSON object into an Area. It keeps
 * level-1 areas as roots and indexes every area by id, then links each area with a nonzero
 * parentId into its parent's children list. If the asset can't be read, the text is an empty array
 * and the result is an empty list; a parse error keeps whatever was built before it.
 */
package com.talrato.illustration.usercenterlib.dialog;

import android.content.Context;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaLoader {
    private static List<Area> areas;

    /**
     * A missing or mistyped key stops the remaining reads, so later fields keep their defaults (0
     * or null) and the Area is still returned. For example, a missing "name" leaves level and
     * parentId at 0.
     */
    private static Area parseArea(JSONObject jo) {
        Area a = new Area();
        try {
            a.id = jo.getInt("id");
            a.name = jo.getString("name");
            a.level = jo.getInt("lvl");
            a.parentId = jo.getInt("parent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a;
    }

    public static List<Area> getAreas(Context context) {
        if (areas != null) {
            return areas;
        }

        // The static list is assigned before parsing, so every later call returns it as is, even
        // if parsing stopped part way.
        areas = new ArrayList<>(4000);
        SparseArray<Area> areaMap = new SparseArray<>(4000);

        try {
            JSONArray ja = new JSONArray(readAreaJson(context));
            for (int i = 0; i < ja.length(); i++) {
                Area a = parseArea(ja.getJSONObject(i));
                if (a.level == 1) {
                    areas.add(a);
                }
                areaMap.put(a.id, a);
            }

            // link each area to its parent
            for (int i = 0; i < areaMap.size(); i++) {
                Area a = areaMap.valueAt(i);
                // A parentId of 0 is treated as having no parent, so the area is not added to any
                // children list.
                if (a.parentId == 0) {
                    continue;
                }
                a.parent = areaMap.get(a.parentId);
                if (a.parent.children == null) {
                    // Children lists are created lazily, so an area with no children keeps a null
                    // list.
                    a.parent.children = new ArrayList<>(40);
                }
                a.parent.children.add(a);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return areas;
    }

    private static String readAreaJson(Context context) {
        try {
            InputStream is = context.getAssets().open("area.json");
            byte[] buffer = new byte[is.available()];
            int size = is.read(buffer);
            is.close();
            // Only the bytes actually read are decoded, using the platform default charset.
            return new String(buffer, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
            // Falling back to an empty JSON array makes getAreas return an empty list instead of
            // failing.
            return "[]";
        }
    }
}
