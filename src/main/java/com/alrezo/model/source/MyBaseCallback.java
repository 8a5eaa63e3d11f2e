package com.alrezo.model.source;

import com.alrezo.model.BaseAbsModel;

/**
 * 定义一些基本的回调,请求数据成功返回模型,请求失败返回错误提示
 */
public interface MyBaseCallback<T extends BaseAbsModel> {
    /**
     * 请求数据成功回调
     */
    void onLoaded(T model);

    /**
     * 请求数据失败回调
     */
    void onNotAvailable(String error);
}
