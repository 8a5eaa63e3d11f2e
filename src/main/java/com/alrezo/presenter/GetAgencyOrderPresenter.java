/*
 * Loads one page of the agency order list from a remote source, narrowed by order state and
 * validity, and passes the response to the view. The view and source fields are inherited from
 * AbstractBaseSourcePresenter, and createSource supplies the remote source.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetAgencyOrderView;
import com.alrezo.model.bean.AgencyOrderModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetAgencyOrderSource;

/**
 * @describe 获取营销中心订单 Presenter
 */
public class GetAgencyOrderPresenter extends AbstractBaseSourcePresenter<GetAgencyOrderView, RemoteGetAgencyOrderSource> {
    public GetAgencyOrderPresenter(GetAgencyOrderView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetAgencyOrderSource createSource() {
        return new RemoteGetAgencyOrderSource();
    }

    /**
     * @param state
     *          订单状态,null表示全部
     * @param valid
     *          订单类型,null表示全部
     * @param page
     *          页数
     */
    public void getAgencyOrderList(Integer state, Integer valid,int page) {
        // state and valid are boxed so callers can pass null, and they go to the source unchanged
        // along with page. A result other than "success", or a source error, reaches onFailure as
        // a string.
        source.getAgencyOrderList(state, valid, page, new MyBaseCallback<AgencyOrderModel>() {
            @Override
            public void onLoaded(AgencyOrderModel model) {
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
}
