/*
 * likeFail takes a message, and likeSuccess takes a plain String rather than a model.
 */
package com.alrezo.contract;

public interface LikeView extends BaseView {

    void likeFail(String msg);


    void likeSuccess(String model);
}
