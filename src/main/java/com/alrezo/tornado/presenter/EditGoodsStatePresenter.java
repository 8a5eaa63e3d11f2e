/*
 * Changes the state of goods for a merchant, either one goods ID or a string of IDs, and reports
 * to an EditGoodsStateView. Both editGoodsState overloads send through the same remote source and
 * share one callback shape, mapping "success" and "fail" results to the view's success and failure
 * methods. detachPresenter clears the view, after which both callbacks do nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.EditGoodsStateView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteEditGoodsState;
import com.alrezo.tornado.model.source.sourceInterface.EditGoodsStateSource;

@Deprecated
public class EditGoodsStatePresenter extends BasePresenter<EditGoodsStateView> {
    private EditGoodsStateView editGoodsStateView;
    private RemoteEditGoodsState remoteEditGoodsState;

    public EditGoodsStatePresenter(EditGoodsStateView editGoodsStateView) {
        this.editGoodsStateView = editGoodsStateView;
        this.attachPresenter(editGoodsStateView);
        remoteEditGoodsState = new RemoteEditGoodsState();
    }

    /**
     * Single-goods form: goodsID is an int and the request goes to editGoodsState on the source.
     */
    public void editGoodsState(int userID, int merchantID, int goodsID, int state) {
        remoteEditGoodsState.editGoodsState(userID, merchantID, goodsID, state, new EditGoodsStateSource.editGoodsStateCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editGoodsStateView != null) {
                    if (baseModel.getResult().equals("success")) {
                        editGoodsStateView.editGoodsStateSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        editGoodsStateView.editGoodsStateFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (editGoodsStateView != null) {
                    editGoodsStateView.editGoodsStateFail(error);
                }
            }
        });
    }

    /**
     * Batch form: goodsIDs is one string and goes to the source's editGoodsStates; the overload is
     * chosen at compile time by the third argument's type, int or String.
     */
    public void editGoodsState(int userID, int merchantID, String goodsIDs, int state) {
        remoteEditGoodsState.editGoodsStates(userID, merchantID, goodsIDs, state, new EditGoodsStateSource.editGoodsStateCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editGoodsStateView != null) {
                    if (baseModel.getResult().equals("success")) {
                        editGoodsStateView.editGoodsStateSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        editGoodsStateView.editGoodsStateFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // In both forms an unavailable source reports through editGoodsStateFail.
                if (editGoodsStateView != null) {
                    editGoodsStateView.editGoodsStateFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        editGoodsStateView = null;
    }
}
