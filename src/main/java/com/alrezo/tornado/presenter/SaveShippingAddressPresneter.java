/*
 * Saves a shipping address through a remote source and reports the outcome to a view. The
 * constructor stores the view, attaches it to the base presenter, and creates the source.
 * saveShippingAddress forwards every field in a fixed order and then routes the reply. A "success"
 * result passes the saved address model to saveShippongAddressSuccess. Any other result, or a
 * source error, passes a message to saveShippongAddressFail. Once detachPresenter clears the
 * stored view, replies are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SaveShippongAddressView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteShippingAddressSource;
import com.alrezo.tornado.model.source.sourceInterface.ShippingAddressSource;

public class SaveShippingAddressPresneter extends BasePresenter<SaveShippongAddressView> {

    /**
     * This is a separate copy of the view that the callbacks read. It is the reference that
     * detachPresenter clears.
     */
    private SaveShippongAddressView saveShippongAddressView;
    private RemoteShippingAddressSource remoteShippingAddressSource;

    public SaveShippingAddressPresneter(SaveShippongAddressView saveShippongAddressView) {
        this.saveShippongAddressView = saveShippongAddressView;
        this.attachPresenter(saveShippongAddressView);
        this.remoteShippingAddressSource = new RemoteShippingAddressSource();
    }


    @Override
    public void detachPresenter() {
        // Only this field is cleared, which is enough to make the null checks in the callbacks
        // drop late replies.
        saveShippongAddressView = null;
    }


    /**
     * The coordinates are strings, and isDefault is an int flag. The province, city and area
     * values appear twice, once as the first three arguments and once as the last three name
     * arguments, so each value must go in the right position.
     */
    public void saveShippingAddress(int addressID, String province, String city, String area, String provinceCityArea, String detailedAddress, String withaddress,
                                    String receive, String receivephone, int isDefault, String tag, String longitude, String latitude,
                                    String provinceName, String cityName, String areaName) {

        // The arguments are passed in exactly the order received. Swapping two strings would not
        // cause a compile error, so the order has to match the source's signature.
        remoteShippingAddressSource.saveShippingAddress(addressID, province, city, area, provinceCityArea, detailedAddress, withaddress,
                receive, receivephone, isDefault, tag, longitude, latitude, provinceName, cityName, areaName,
                new ShippingAddressSource.SaveShippingAddressSourceCallback() {
                    @Override
                    public void onLoaded(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> baseModel) {
                        if (saveShippongAddressView != null) {
                            if (baseModel.getResult().equals("success")) {
                                // On success the view gets the whole model, typed as a single
                                // address entry, so it can show the stored record.
                                saveShippongAddressView.saveShippongAddressSuccess(baseModel);
                            } else {
                                saveShippongAddressView.saveShippongAddressFail(baseModel.getError());
                            }
                        }

                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if (saveShippongAddressView != null) {
                            saveShippongAddressView.saveShippongAddressFail(error);
                        }

                    }
                });
    }
}
