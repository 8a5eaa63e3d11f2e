package com.alrezo.contract;

/***************************************
 *    View基类
 ****************************************/
public interface BaseView {
}
