/*
 * Asks RemoteClearDevideTokenSource to clear a device token selected by an int tag and reports the
 * outcome to a ClearDevideTokenView. A loaded model with result "success" reaches
 * clearDevideTokenSuccess. Any other result, or an unavailable source with its error string,
 * reaches clearDevideTokenFail. detachPresenter nulls the view, so replies that arrive later are
 * ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ClearDevideTokenView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteClearDevideTokenSource;
import com.alrezo.model.source.sourceInterface.ClearDevideTokenSource;

public class ClearDevideTokenPresenter extends BasePresenter<ClearDevideTokenView> {
    private ClearDevideTokenView clearDevideTokenView;
    private RemoteClearDevideTokenSource remoteClearDevideTokenSource;

    public ClearDevideTokenPresenter(ClearDevideTokenView view) {
        this.clearDevideTokenView = view;
        attachPresenter(this.clearDevideTokenView);
        remoteClearDevideTokenSource = new RemoteClearDevideTokenSource();
    }

    /**
     * The tag goes to the source unchanged; what each value selects is decided there.
     */
    public void clearDevideToken(int tag) {
        remoteClearDevideTokenSource.clearDevideToken(tag, new ClearDevideTokenSource.ClearDevideTokenSourceCallback() {

            @Override
            public void onLoaded(BaseModel model) {
                if (clearDevideTokenView != null) {
                    if (model.getResult().equals("success")) {
                        clearDevideTokenView.clearDevideTokenSuccess(model);
                    } else {
                        clearDevideTokenView.clearDevideTokenFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (clearDevideTokenView != null) {
                    clearDevideTokenView.clearDevideTokenFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Both callbacks check this field before using it.
        clearDevideTokenView = null;
    }

}
