/*
 * Changes the tracking details of a merged order (mergeOrderNo, wuLiuType, wuLiuNo) through a
 * source supplied by the createSource override and used via the inherited source field. Replies
 * whose result is "success" reach onSuccess whole; other results and outages reach onFailure as
 * text.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ModifyTrackingNumberView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteModifyTrackingNumberSource;

public class ModifyTrackingNumberPresenter extends AbstractBaseSourcePresenter<ModifyTrackingNumberView, RemoteModifyTrackingNumberSource> {
    public ModifyTrackingNumberPresenter(ModifyTrackingNumberView tView) {
        super(tView);
    }

    @Override
    protected RemoteModifyTrackingNumberSource createSource() {
        return new RemoteModifyTrackingNumberSource();
    }

    public void modifyTrackingNumber(String mergeOrderNo, String wuLiuType, String wuLiuNo) {
        // Replies are typed as AbsBaseModel<String> rather than BaseModel, and the whole model is
        // passed on.
        source.modifyTrackingNumber(mergeOrderNo, wuLiuType, wuLiuNo, new MyBaseCallback<AbsBaseModel<String>>() {
            @Override
            public void onLoaded(AbsBaseModel<String> model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            // Outage path: only the source's error string is available.
            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
