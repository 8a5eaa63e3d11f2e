/*
 * Fetches the default shopping address for one user id from RemoteShoppingDefaultAddressSource and
 * hands it to the ShoppingDefaultAddressView. A model whose result is "success" goes to
 * onGetShoppingDefaultAddressViewSuccess. Otherwise the model's error, or the source's error
 * string, goes to onGetShoppingDefaultAddressViewFail. detachPresenter clears
 * mShoppingDefaultAddressView and both callbacks test it first, so a reply arriving after
 * detaching reaches no one.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ShoppingDefaultAddressView;
import com.alrezo.model.bean.address.ShoppingDefaultAddressModel;
import com.alrezo.model.source.remoteSource.RemoteShoppingDefaultAddressSource;
import com.alrezo.model.source.sourceInterface.ShoppingDefaultAddressSource;

public class ShoppingDefaultAddressPresenter extends BasePresenter<ShoppingDefaultAddressView> {

    private ShoppingDefaultAddressView  mShoppingDefaultAddressView;
    private RemoteShoppingDefaultAddressSource mRemoteShoppingDefaultAddressSource;

    public ShoppingDefaultAddressPresenter(ShoppingDefaultAddressView shoppingDefaultAddressView) {
        mShoppingDefaultAddressView = shoppingDefaultAddressView;
        attachPresenter(mShoppingDefaultAddressView);
        mRemoteShoppingDefaultAddressSource = new RemoteShoppingDefaultAddressSource();
    }

    public void getShoppingDefaultAddress(int userID){
        mRemoteShoppingDefaultAddressSource.getShoppingDefaultAddress(userID, new ShoppingDefaultAddressSource.ShoppingDefaultAddressSourceCallback() {
            @Override
            public void onLoaded(ShoppingDefaultAddressModel shoppingDefaultAddressModel) {
                    if(mShoppingDefaultAddressView == null){

                    }else{
                        // This is an exact, case-sensitive match; any other result value goes to
                        // the fail method with the model's error text.
                        if(shoppingDefaultAddressModel.getResult().equals("success")){
                            mShoppingDefaultAddressView.onGetShoppingDefaultAddressViewSuccess(shoppingDefaultAddressModel);
                        }else {
                            mShoppingDefaultAddressView.onGetShoppingDefaultAddressViewFail(shoppingDefaultAddressModel.getError());
                        }
                    }
            }

            @Override
            public void onNotAvailable(String error) {
                   // Source failures use the same fail method as a non-success result, so the view
                   // gets only an error string and cannot tell the two cases apart.
                   if(mShoppingDefaultAddressView == null){

                   }else {
                       mShoppingDefaultAddressView.onGetShoppingDefaultAddressViewFail(error);
                   }
            }
        });

    }


    @Override
    public void detachPresenter() {
        mShoppingDefaultAddressView = null;
    }
}
