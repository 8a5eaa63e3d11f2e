/*
 * Declares two address lookups that return the same ContentBean type differently wrapped: a single
 * item in AbsBaseModel for an int addressId, and a List in AbsNewBaseModel for a String
 * addressCode.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.List;

public interface GetAddressSource {

    void getAddress(int addressId, MyBaseCallback<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>> myBaseCallback);
    /**
     * The result is a List even for a single code, so callers must handle an empty or multi-item
     * reply.
     */
    void getAddressCode(String addressCode, MyBaseCallback<AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>>> myBaseCallback);
}
