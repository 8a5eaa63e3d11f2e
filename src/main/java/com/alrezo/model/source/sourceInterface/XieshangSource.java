/*
 * Declares a fetch by String ID and int search type, handing an XieshangModel or a failure message
 * to the nested callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.xieshang.XieshangModel;

/**
 * 获取协商详情
 */
public interface XieshangSource {



    void getXieshangSource(String XieShangID,int searchType,XieshangSourceeCallback callback);


    interface XieshangSourceeCallback {

        void onLoaded(XieshangModel xieshangModel);

        void onNotAvailable(String msg);
    }

}
