/*
 * Receives a success message or an error message for releasing the dynamic.
 */
package com.alrezo.contract;

public interface ReleaseTheDynamicView extends BaseView{
    void releaseTheDynamicSuccess(String msg);
    void releaseTheDynamicFail(String errorMsg);
}
