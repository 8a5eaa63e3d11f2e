/*
 * Contract for one paged, filtered goods query whose result is a GroupListModel passed to
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface FindGoodsInfoListByTypeSource {

    /**
     * Arguments are positional, and several are Strings in a row (classifyId, groupId, shopId,
     * brandId, merchantId), so a swap compiles silently; classifyId is a String, so the numeric
     * codes in its note are passed as text such as "0" or "-1".
     */
    void findGoodsInfoListByType(
                                int type,
                                int page,
                                int pageSize,
                                String classifyId,/**
                                           0 数据包含全部分组
                                            n 数据包含n分组下商品（n大于0，即商品自定义分组的主键）
                                           -1 数据包含未分组商品*/
                                int sort,
                                String groupId,
                                String shopId,
                                String brandId,
                                String merchantId,
                                int isReleaseAccount,
                                MyBaseCallback<GroupListModel> myBaseCallback
                    );
}
