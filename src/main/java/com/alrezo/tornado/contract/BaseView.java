/*
 * Empty marker type, so each view extending it declares its own success and failure callbacks.
 */
package com.alrezo.tornado.contract;

public interface BaseView{

}
