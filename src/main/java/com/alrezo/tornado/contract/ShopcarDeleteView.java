/*
 * View callbacks for a delete request, reporting either success or failure as message text.
 */
package com.alrezo.tornado.contract;

public interface ShopcarDeleteView extends BaseView {

    void deleteSuccess(String message);

    void deleteFail(String message);

}
