/*
 * Deletes items for a user through RemoteDeleteCommoditySource, with all item ids given together
 * in one keyIDs string, and reports to the ShopcarDeleteView. A "success" result passes the
 * model's content to deleteSuccess. Any other result, or a source failure, passes an error string
 * to deleteFail. detachPresenter nulls the view, which silences any later callbacks.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ShopcarDeleteView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteDeleteCommoditySource;
import com.alrezo.model.source.sourceInterface.DeleteCommoditySource;

public class ShopcarDeletePresenter extends BasePresenter<ShopcarDeleteView> {

    private   ShopcarDeleteView shopcarDeleteView;
    private RemoteDeleteCommoditySource remoteDeleteCommoditySource;

    public ShopcarDeletePresenter(ShopcarDeleteView shopcarDeleteView) {
        this.shopcarDeleteView = shopcarDeleteView;
        attachPresenter(this.shopcarDeleteView);

        remoteDeleteCommoditySource = new RemoteDeleteCommoditySource();

    }


    /**
     * keyIDs is forwarded unchanged; this class neither splits nor checks it, so its format is
     * whatever the remote source accepts.
     */
    public void deleteCommodity(int userID,String keyIDs){
        remoteDeleteCommoditySource.deleteCommodity(userID, keyIDs, new DeleteCommoditySource.DeleteCommodityCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if(shopcarDeleteView == null){

                }else {
                    if(baseModel.getResult().equals("success")){
                        shopcarDeleteView.deleteSuccess(baseModel.getContent());
                    }else {
                        shopcarDeleteView.deleteFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(shopcarDeleteView == null){

                }else {
                    shopcarDeleteView.deleteFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        shopcarDeleteView = null;
    }
}
