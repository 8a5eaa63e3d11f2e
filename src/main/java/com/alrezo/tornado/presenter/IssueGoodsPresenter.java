/*
 * Publishes goods, passed as one string, through RemoteIssueGoodsSource and reports the outcome to
 * the view. The constructor hands the view to AbstractBasePresenter and then builds the source
 * that issueGoods uses.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.IssueGoodsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteIssueGoodsSource;

public class IssueGoodsPresenter extends AbstractBasePresenter<IssueGoodsView> {

    private RemoteIssueGoodsSource mRemoteIssueGoodsSource;

    public IssueGoodsPresenter(IssueGoodsView view) {
        super(view);
        mRemoteIssueGoodsSource = new RemoteIssueGoodsSource();

    }

    /**
     * goodsModelList is sent unchanged. Only the exact result "success" reaches onSuccess; any
     * other result and a source-side failure both end in onFailure.
     */
    public void issueGoods(String goodsModelList) {
        mRemoteIssueGoodsSource.issueGoods(goodsModelList, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
