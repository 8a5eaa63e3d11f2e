/*
 * Parameterless request whose callback receives an AbsBaseModel wrapping a list of strings.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.List;

public interface GetRefunArrSource {
    void getRefunArr(MyBaseCallback<AbsBaseModel<List<String>>> callBack);
}
