/*
 * Declares the callbacks that pass plain strings: a message on success, an error on failure.
 */
package com.alrezo.tornado.contract;

public interface ReleaseTheDynamicView extends BaseView{
    void releaseTheDynamicSuccess(String msg);
    void releaseTheDynamicFail(String error);
}
