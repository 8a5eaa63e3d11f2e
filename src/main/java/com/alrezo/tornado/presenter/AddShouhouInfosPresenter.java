/*
 * Submits a record made of a tag, an order number, an issue description and an uploaded voucher
 * image string through the remote source, and reports the result to the view it was built with.
 * The view is kept in a local field and also passed to attachPresenter. The callbacks check only
 * the local field, so once detachPresenter clears it, late replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AddShouhouInfosView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAddShouhouInfosSource;
import com.alrezo.tornado.model.source.sourceInterface.AddShouhouInfosSource;

public class AddShouhouInfosPresenter extends BasePresenter<AddShouhouInfosView> {
    //买家
    public static final int TAG_BUYER = 1;
    //卖家
    public static final int TAG_SELLER = 2;

    private AddShouhouInfosView addShouhouInfosView;
    private RemoteAddShouhouInfosSource remoteAddShouhouInfosSource;
    public AddShouhouInfosPresenter(AddShouhouInfosView addShouhouInfosView) {
        this.addShouhouInfosView = addShouhouInfosView;
        attachPresenter(addShouhouInfosView);
        remoteAddShouhouInfosSource = new RemoteAddShouhouInfosSource();
    }
    /**
     * tag is meant to be TAG_BUYER or TAG_SELLER, but it is forwarded unchecked, so any other int
     * also reaches the source.
     */
    public void addShouhouInfos(int tag,String orderNo,String issueDescription,String uploadVoucherImg) {
        // The request goes through the source's getAdInfos method. A "success" result goes to
        // addShouhouInfosSuccess; any other result, or no reply, goes to addaddShouhouInfosFail.
        remoteAddShouhouInfosSource.getAdInfos(tag, orderNo, issueDescription,uploadVoucherImg,new AddShouhouInfosSource.AddShouhouInfosSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (addShouhouInfosView != null ){
                    if (baseModel.getResult().equals("success")){
                        addShouhouInfosView.addShouhouInfosSuccess(baseModel);
                    }else {
                        addShouhouInfosView.addaddShouhouInfosFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (addShouhouInfosView != null ){
                    addShouhouInfosView.addaddShouhouInfosFail(error);
                }
            }
        });
    }

    /**
     * 解除引用
     */
    @Override
    public void detachPresenter() {
        // Does not call super, so only this class's own view field is cleared.
        addShouhouInfosView = null;
    }
}
