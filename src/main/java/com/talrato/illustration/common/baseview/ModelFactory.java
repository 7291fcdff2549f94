/*
 * Builds an instance from a class name through its no-argument constructor, and reports any
 * failure as IllegalArgumentException.
 */
package com.talrato.illustration.common.baseview;

/**
 * 按类名创建请求/模型实例（该类须有无参构造）。
 */
public class ModelFactory {

    @SuppressWarnings("unchecked")
    public static <T extends RequestBuilder> T create(String className) {
        try {
            // The cast is unchecked, so a class of the wrong type fails only where the caller uses
            // the result.
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create model " + className, e);
        }
    }
}
