package com.talrato.illustration.common.baseview;

/**
 * 数据模型的基类：即请求类{@link RequestBuilder}。
 *
 * @param <T> 请求结果的类型
 */
public abstract class BaseModel<T> extends RequestBuilder<T> {
}
