package com.alrezo.tornado.contract;

/**
 * Declares the like callbacks, both passing plain strings: a message on success, an error on
 * failure.
 */
public interface LikeView extends BaseView{
    void likeSuccess(String msg);
    void likeFail(String error);
}
