/*
 * Fetches an express freight template by its management key and reports it to a
 * GetFreightManagementDetailInfoView. One overload takes the key ID directly; the other pulls it
 * from a multi-specification bean of a commodity group model. Both send the same request to the
 * inherited source with identical callbacks, so the view receives the same
 * AbsNewBaseModel<ExpressTemplateModel> shape and cannot tell which overload started the request.
 * Only a "success" result reaches onSuccess; other results and unavailable responses go to
 * onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetFreightManagementDetailInfoView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetFreightManagementDetailInfoSource;

public class GetFreightManagementDetailInfoPresenter extends AbstractBaseSourcePresenter<GetFreightManagementDetailInfoView, RemoteGetFreightManagementDetailInfoSource>{
    public GetFreightManagementDetailInfoPresenter(GetFreightManagementDetailInfoView getFreightManagementDetailInfoView) {
        super(getFreightManagementDetailInfoView);
    }

    @Override
    protected RemoteGetFreightManagementDetailInfoSource createSource() {
        return new RemoteGetFreightManagementDetailInfoSource();
    }

    /**
     * The key is forwarded to the source unchanged.
     */
    public void getFreightManagementDetailInfo(int freightManagementKeyId){
        source.getFreightManagementDetailInfo(freightManagementKeyId, new MyBaseCallback<AbsNewBaseModel<ExpressTemplateModel>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<ExpressTemplateModel> absNewBaseModel) {
                if (view != null){
                    // A case-sensitive match on "success" decides the branch; any other value
                    // sends the model's error to onFailure.
                    if (absNewBaseModel.getResult().equals("success")){
                        view.onSuccess(absNewBaseModel);
                    } else {
                        view.onFailure(absNewBaseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }

    /**
     * For callers holding the commodity's specification bean. The bean must be non-null, since its
     * key is read before any request starts.
     */
    public void getFreightManagementDetailInfo(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean){
        // Only getFreightManagementKeyId is taken from the bean; its other fields do not affect
        // the request.
        source.getFreightManagementDetailInfo(multiSpecificationBean.getFreightManagementKeyId(), new MyBaseCallback<AbsNewBaseModel<ExpressTemplateModel>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<ExpressTemplateModel> absNewBaseModel) {
                if (view != null){
                    if (absNewBaseModel.getResult().equals("success")){
                        view.onSuccess(absNewBaseModel);
                    } else {
                        view.onFailure(absNewBaseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // Reached when the source produces no model, so the view gets only the message.
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }
}
