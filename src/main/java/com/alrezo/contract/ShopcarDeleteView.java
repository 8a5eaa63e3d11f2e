/*
 * Receives a success message or an error message after a shopcar delete.
 */
package com.alrezo.contract;

public interface ShopcarDeleteView extends BaseView{
    void deleteSuccess(String msg);
    void deleteFail(String errorMsg);
}
