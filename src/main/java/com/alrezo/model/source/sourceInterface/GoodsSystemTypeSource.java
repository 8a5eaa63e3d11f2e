/*
 * Fetch keyed by a String adCode and a String type that delivers a GoodsSystemModel through the
 * generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GoodsSystemTypeSource {
    //获取一级分类列表
    void getGoodsSystemType(String adCode, String type, MyBaseCallback<GoodsSystemModel> myBaseCallback);
}
