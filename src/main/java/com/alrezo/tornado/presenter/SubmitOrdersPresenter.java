/*
 * Submits an order request, already built as one string, through the inherited source, for which
 * createSource returns a new RemoteSubmitOrdersSource. It then reports the outcome to the view. A
 * reply whose result is "success" goes to onSuccess as the whole wrapper model with its order
 * payload. Any other result, or a source failure, goes to onFailure as an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SubmitOrdersView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSubmitOrdersSource;

public class SubmitOrdersPresenter extends AbstractBaseSourcePresenter<SubmitOrdersView,RemoteSubmitOrdersSource>{
    public SubmitOrdersPresenter(SubmitOrdersView view) {
        super(view);
    }

    @Override
    protected RemoteSubmitOrdersSource createSource() {
        return new RemoteSubmitOrdersSource();
    }

    /**
     * The string is forwarded unchanged, and nothing here checks its content.
     */
    public void submitOrders(String submitOrdersRequest) {
        source.submitOrders(submitOrdersRequest,new MyBaseCallback<AbsBaseModel<PostOrdersModel>>(){

            @Override
            public void onLoaded(AbsBaseModel<PostOrdersModel> model) {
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
