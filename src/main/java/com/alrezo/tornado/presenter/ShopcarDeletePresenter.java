/*
 * Deletes shopping-cart items for a user through the remote delete source and tells the view
 * whether it worked. The presenter keeps its own view reference alongside the one given to
 * attachPresenter, and callbacks use only that reference. detachPresenter nulls it, so replies
 * that arrive afterwards are dropped. A "success" result delivers the model's content; any other
 * result delivers its error text.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ShopcarDeleteView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteDeleteCommoditySource;
import com.alrezo.tornado.model.source.sourceInterface.DeleteCommoditySource;

public class ShopcarDeletePresenter extends BasePresenter<ShopcarDeleteView> {
    private ShopcarDeleteView shopcarDeleteView;
    private RemoteDeleteCommoditySource remoteDeleteCommoditySource;
    public ShopcarDeletePresenter(ShopcarDeleteView shopcarDeleteView){
        this.shopcarDeleteView = shopcarDeleteView;
        attachPresenter(shopcarDeleteView);
        remoteDeleteCommoditySource = new RemoteDeleteCommoditySource();
    }

    /**
     * keyIDs is forwarded unchanged as one string, so any joining of several IDs is done by the
     * caller.
     */
    public void deleteCommodity(int userID, String keyIDs){
        remoteDeleteCommoditySource.deleteCommodity(userID, keyIDs, new DeleteCommoditySource.DeleteCommodityCallback() {
            @Override
            public void onLoaded(BaseModel deleteCommodityModel) {
                if (shopcarDeleteView != null){
                    if (deleteCommodityModel.getResult().equals("success")){
                        shopcarDeleteView.deleteSuccess(deleteCommodityModel.getContent());
                    } else {
                        shopcarDeleteView.deleteFail(deleteCommodityModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String desc) {
                if (shopcarDeleteView != null){
                    shopcarDeleteView.deleteFail(desc);
                }
            }
        });
    }

    @Override
    public void detachPresenter(){
        // Only this class's field is cleared here; once it is null, both callbacks skip the view.
        shopcarDeleteView = null;
    }
}
