/*
 * Receives Wuliu data as a WuliuModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.wuliu.WuliuModel;

public interface WuliuView extends BaseView{
    void getWuliuSuccess(WuliuModel wuliuModel);
    void getWuliuFail(String errorMsg);
}
