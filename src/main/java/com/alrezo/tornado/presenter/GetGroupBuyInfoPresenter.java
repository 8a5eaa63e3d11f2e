/*
 * Loads group-buy information for a key id and reports it to the view, and also keeps a
 * CommodityContentGroupModel that callers can store and read back. getGroupBuyInfo queries a
 * remote source created with the presenter and sends success or failure to the view. The cached
 * model is separate from the request and is not filled by it. detachPresenter runs the base detach
 * and then drops the cached model.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetGroupBuyInfoView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.GroupInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetGroupBuyInfoSource;

public class GetGroupBuyInfoPresenter extends AbstractBasePresenter<GetGroupBuyInfoView> {
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Created once per presenter, so every call to getGroupBuyInfo reuses the same source.
     */
    private RemoteGetGroupBuyInfoSource mSource = new RemoteGetGroupBuyInfoSource();


    public GetGroupBuyInfoPresenter(GetGroupBuyInfoView tView) {
        super(tView);
    }

    public void getGroupBuyInfo(int keyID) {
        mSource.getGroupBuyInfo(keyID, new MyBaseCallback<GroupInfoModel>() {
            @Override
            public void onLoaded(GroupInfoModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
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

    @Override
    public void detachPresenter() {
        super.detachPresenter();
        mCommodityContentGroupModel = null;
    }

    public CommodityContentGroupModel getCommodityContentGroupModel() {
        return mCommodityContentGroupModel;
    }

    public void setCommodityContentGroupModel(CommodityContentGroupModel commodityContentGroupModel) {
        mCommodityContentGroupModel = commodityContentGroupModel;
    }
}
