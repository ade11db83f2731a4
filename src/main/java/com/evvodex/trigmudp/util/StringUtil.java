/*
 * Null-or-empty checks for strings, collections and org.json objects and arrays, each paired with
 * its negation.
 */
package com.evvodex.trigmudp.util;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 判空工具类，null与空值都算空
 */
public class StringUtil {

    /**
     * 不去除空格，" "不算空
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isStringNotEmpty(String str) {
        return !isStringEmpty(str);
    }

    public static boolean isCollectionsEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isCollectionsNotEmpty(Collection<?> collection) {
        return !isCollectionsEmpty(collection);
    }

    public static boolean isJSONObjectEmpty(JSONObject object) {
        // length counts keys, so an object parsed from {"a":null} holds one key mapped to
        // JSONObject.NULL and is not empty.
        return object == null || object.length() == 0;
    }

    public static boolean isJSONObjectNotEmpty(JSONObject object) {
        return !isJSONObjectEmpty(object);
    }

    public static boolean isJSONArrayEmpty(JSONArray array) {
        // Null elements count toward length as well, so a parsed [null] is not empty.
        return array == null || array.length() == 0;
    }

    public static boolean isJSONArrayNotEmpty(JSONArray array) {
        return !isJSONArrayEmpty(array);
    }
}
