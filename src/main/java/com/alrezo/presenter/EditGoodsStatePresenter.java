/*
 * Changes the state of goods for a merchant through a remote source, either for one item by
 * numeric ID or for several through a string of IDs, and reports each reply to the view. The two
 * overloads differ only in the source method they call, editGoodsState or editGoodsStates. Both
 * share the same reply handling and view methods, so a callback does not show which form produced
 * it. The view field is cleared by detachPresenter and checked in every callback.
 */
package com.alrezo.presenter;

import com.alrezo.contract.EditGoodsStateView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteEditGoodsState;
import com.alrezo.model.source.sourceInterface.EditGoodsStateSource;

public class EditGoodsStatePresenter extends BasePresenter<EditGoodsStateView> {

    private EditGoodsStateView editGoodsStateView;
    private RemoteEditGoodsState remoteEditGoodsState;

    public EditGoodsStatePresenter(EditGoodsStateView editGoodsStateView) {
        this.editGoodsStateView = editGoodsStateView;
        attachPresenter(this.editGoodsStateView);

        remoteEditGoodsState = new RemoteEditGoodsState();
    }

    /**
     * Single-item form; Java overload resolution picks it when goodsID is an int.
     */
    public void editGoodsState(int userID, int merchantID, int goodsID, int state) {
        remoteEditGoodsState.editGoodsState(userID, merchantID, goodsID, state, new EditGoodsStateSource.editGoodsStateCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editGoodsStateView != null) {
                    // Only "success" and "fail" are acted on, compared case-sensitively; any other
                    // result value produces no view callback at all for that request.
                    if (baseModel.getResult().equals("success")) {
                        editGoodsStateView.editGoodsStateSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        editGoodsStateView.editGoodsStateFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (editGoodsStateView != null) {
                    editGoodsStateView.editGoodsStateFail(errorMessage);
                }
            }
        });
    }

    /**
     * Batch form: goodsIDs goes to editGoodsStates as one string, and this presenter neither
     * parses nor checks it.
     */
    public void editGoodsState(int userID, int merchantID, String goodsIDs, int state) {
        remoteEditGoodsState.editGoodsStates(userID, merchantID, goodsIDs, state, new EditGoodsStateSource.editGoodsStateCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editGoodsStateView != null) {
                    // Same two-value handling as the single-item form, so an unexpected result is
                    // again silently skipped.
                    if (baseModel.getResult().equals("success")) {
                        editGoodsStateView.editGoodsStateSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        editGoodsStateView.editGoodsStateFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (editGoodsStateView != null) {
                    editGoodsStateView.editGoodsStateFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        editGoodsStateView = null;
    }
}
