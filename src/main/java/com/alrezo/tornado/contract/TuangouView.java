/*
 * View callbacks that return either a TuangouModel on success or a message string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.tuangou.TuangouModel;

public interface TuangouView extends BaseView {

    void getTuangouSuccess(TuangouModel model);

    void getTuangouFail(String message);

}
