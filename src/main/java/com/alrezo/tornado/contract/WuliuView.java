/*
 * View callbacks that deliver a WuliuModel on success or a message string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.wuliu.WuliuModel;

public interface WuliuView extends BaseView {

    void getWuliuSuccess(WuliuModel model);

    void getWuliuFail(String message);

}
