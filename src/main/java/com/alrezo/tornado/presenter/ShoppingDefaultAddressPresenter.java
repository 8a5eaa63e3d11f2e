/*
 * Fetches the shopping default address from the remote source, taking no arguments, and passes the
 * result to the view. The presenter holds its own view reference, set in the constructor and
 * cleared by detachPresenter. Every callback checks that reference before use, so a reply after
 * detach is ignored. A "success" result hands the whole wrapper model, whose payload type is the
 * content bean of the address-list model, to the success method. Other results and source failures
 * hand an error string to the fail method.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteShoppingDefaultAddressSource;
import com.alrezo.tornado.model.source.sourceInterface.ShoppingDefaultAddressSource;

public class ShoppingDefaultAddressPresenter extends BasePresenter<ShoppingDefaultAddressView> {
    private ShoppingDefaultAddressView mShoppingDefaultAddressView;
    private RemoteShoppingDefaultAddressSource mRemoteShoppingDefaultAddressSource;

    public ShoppingDefaultAddressPresenter(ShoppingDefaultAddressView shoppingDefaultAddressView) {
        mShoppingDefaultAddressView = shoppingDefaultAddressView;
        attachPresenter(shoppingDefaultAddressView);
        mRemoteShoppingDefaultAddressSource = new RemoteShoppingDefaultAddressSource();
    }

    public void getShoppingDefaultAddress() {
        mRemoteShoppingDefaultAddressSource.getShoppingDefaultAddress(new ShoppingDefaultAddressSource.ShoppingDefaultAddressSourceCallback() {
            @Override
            public void onLoaded(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {
                if (mShoppingDefaultAddressView != null){
                    if (shoppingDefaultAddressModel.getResult().equals("success")){
                        // The wrapper is passed on whole rather than just its payload, so the view
                        // unpacks the address itself.
                        mShoppingDefaultAddressView.onGetShoppingDefaultAddressViewSuccess(shoppingDefaultAddressModel);
                    } else {
                        mShoppingDefaultAddressView.onGetShoppingDefaultAddressViewFail(shoppingDefaultAddressModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String desc) {
                if (mShoppingDefaultAddressView != null){
                    // desc comes straight from the source, unlike the branch above, where the
                    // error is taken from the model.
                    mShoppingDefaultAddressView.onGetShoppingDefaultAddressViewFail(desc);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mShoppingDefaultAddressView = null;
    }
}
