package com.talrato.illustration.common.baseview;

/**
 * 请求类的基类，与{@link BaseModel}是同一种东西（{@link ModelFactory#create(String)}的结果两种都可接收）。
 *
 * @param <T> 请求结果的类型
 */
public abstract class BaseRequest<T> extends BaseModel<T> {
}
