/*
 * Publishes window goods through the remote source and reports the outcome to the view. Unlike the
 * other presenters it hands the view to its base class constructor and reads it back through the
 * inherited view field. A "success" model goes to onSuccess; any other result or a source error
 * goes to onFailure.
 */
package com.alrezo.presenter;

import com.alrezo.contract.IssueGoodsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteIssueGoodsSource;

/**
 * Function  发布橱窗宝贝
 */

public class IssueGoodsPresenter extends AbstractBasePresenter<IssueGoodsView> {
    private RemoteIssueGoodsSource mRemoteIssueGoodsSource;

    public IssueGoodsPresenter(IssueGoodsView issueGoodsView) {
        super(issueGoodsView);
        this.mRemoteIssueGoodsSource = new RemoteIssueGoodsSource();
    }


    /**
     * goodsModelList is a single String passed unchanged to the source; this presenter does not
     * parse it.
     */
    public void issueGoods(String goodsModelList) {

        mRemoteIssueGoodsSource.issueGoods(goodsModelList, new MyBaseCallback<BaseModel>() {

            @Override
            public void onLoaded(BaseModel model) {
                // view is the field inherited from AbstractBasePresenter, not one declared in this
                // class.
                if (view!=null){
                    if (model.getResult().equals("success")){
                        view.onSuccess(model);
                    }else{
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view!=null){
                    view.onFailure(error);
                }
            }
        });

    }
}
