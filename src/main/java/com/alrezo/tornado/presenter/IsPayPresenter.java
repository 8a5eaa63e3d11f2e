/*
 * Queries payment status for a set of order numbers and ids and reports the reply to the view. The
 * view goes to the AbstractBaseSourcePresenter constructor, and the source type is supplied by
 * overriding createSource. isPay works through the inherited source and view fields rather than
 * fields of its own.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.IsPayView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteIsPaySource;

public class IsPayPresenter extends AbstractBaseSourcePresenter<IsPayView, RemoteIsPaySource> {


    public IsPayPresenter(IsPayView view) {
        super(view);

    }

    /**
     * Returns a new source on each call; this class keeps no source reference of its own.
     */
    @Override
    protected RemoteIsPaySource createSource() {
        return new RemoteIsPaySource();
    }

    /**
     * The seven strings are forwarded in the same order. The reply is typed AbsBaseModel<String>,
     * and any result other than "success" goes to onFailure with its error text.
     */
    public void isPay(String mergeWeikuanOrderNo, String mergeUnionOrderNo, String mergeOrderNo, String orderNo, String keyID, String authID, String otherType) {
        source.isPay(mergeWeikuanOrderNo, mergeUnionOrderNo, mergeOrderNo, orderNo, keyID, authID, otherType, new MyBaseCallback<AbsBaseModel<String>>() {
            @Override
            public void onLoaded(AbsBaseModel<String> baseModel) {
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
