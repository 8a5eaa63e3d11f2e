/*
 * Places group-buy orders and reports each outcome to a PostOrderTuangouView. The four public
 * methods differ only in what they send: the Cantuan and JoinGroup methods add a tuanGouKeyID, and
 * the two Group methods add a goodsMultiSpecificationKeyID. Every callback routes a "success"
 * TuangouOrderModel to postOrderCantuanSuccess, and any other result or transport error to
 * postOrderFail. It skips the view once detachPresenter has cleared it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.PostOrderTuangouView;
import com.alrezo.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.model.source.remoteSource.RemotePostOrderTuangouSource;
import com.alrezo.model.source.sourceInterface.PostOrderTuangouSource;

public class PostOrderTuangouPresenter extends BasePresenter<PostOrderTuangouView> {

    /**
     * Checked by every callback before any view call; detachPresenter sets it to null.
     */
    private PostOrderTuangouView postOrderTuangouView;
    private RemotePostOrderTuangouSource remotePostOrderTuangouSource;

    public PostOrderTuangouPresenter(PostOrderTuangouView postOrderTuangouView) {
        this.postOrderTuangouView = postOrderTuangouView;
        this.attachPresenter(postOrderTuangouView);
        this.remotePostOrderTuangouSource = new RemotePostOrderTuangouSource();
    }

    /**
     * digit is an int here but a String in the Cantuan and JoinGroup variants, so callers must
     * supply the matching form.
     */
    public void postOrder_Startpintuan(int userID, String goodsID, String addressID, String userLiuYan,
                                       int digit, int merchantID) {
        remotePostOrderTuangouSource.postOrderStartpintuan(userID, goodsID, addressID, userLiuYan, digit, merchantID,
                new PostOrderTuangouSource.PostOrderStartpintuanCallback() {
                    // A reply to this request also goes to postOrderCantuanSuccess, the same
                    // method the join requests use, so the view gets no signal of which request
                    // succeeded.
                    @Override
                    public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                        if (postOrderTuangouView != null) {
                            if (tuangouOrderModel.getResult().equals("success")) {
                                postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                            } else {
                                postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                            }
                        }
                    }

                    // A request that produced no model passes the source's error text straight
                    // through.
                    @Override
                    public void onNotAvailable(String error) {
                        if (postOrderTuangouView != null) {
                            postOrderTuangouView.postOrderFail(error);
                        }
                    }
                });
    }

    /**
     * Same flow as postOrder_Startpintuan, with an extra tuanGouKeyID and with digit passed as a
     * String.
     */
    public void postOrder_Cantuan(int userID, String goodsID, String addressID, String userLiuYan,
                                  String digit, String tuanGouKeyID, int merchantID) {
        remotePostOrderTuangouSource.postOrderCantuan(userID, goodsID, addressID, userLiuYan, digit, tuanGouKeyID, merchantID,
                new PostOrderTuangouSource.PostOrderCantuanCallback() {
                    @Override
                    public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                        if (postOrderTuangouView != null) {
                            if (tuangouOrderModel.getResult().equals("success")) {
                                postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                            } else {
                                postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if (postOrderTuangouView != null) {
                            postOrderTuangouView.postOrderFail(error);
                        }
                    }
                });
    }

    /**
     * Adds goodsMultiSpecificationKeyID to the postOrder_Startpintuan fields and reuses
     * PostOrderStartpintuanCallback, so its reply handling is identical.
     */
    public void postOrderStartGroup(int userID, String goodsID, int goodsMultiSpecificationKeyID, String addressID,
                                            String userLiuYan, int digit, int merchantID) {
        remotePostOrderTuangouSource.postOrderStartGroup(userID, goodsID, goodsMultiSpecificationKeyID, addressID, userLiuYan,
                digit, merchantID, new PostOrderTuangouSource.PostOrderStartpintuanCallback() {
                    @Override
                    public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                        if (postOrderTuangouView != null) {
                            if (tuangouOrderModel.getResult().equals("success")) {
                                postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                            } else {
                                postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if (postOrderTuangouView != null) {
                            postOrderTuangouView.postOrderFail(error);
                        }
                    }
                });
    }


    /**
     * Adds goodsMultiSpecificationKeyID to the postOrder_Cantuan fields and reuses
     * PostOrderCantuanCallback; digit and tuanGouKeyID stay Strings.
     */
    public void postOrderJoinGroup(int userID, String goodsID, int goodsMultiSpecificationKeyID, String addressID,
                                   String userLiuYan, String digit, String tuanGouKeyID, int merchantID) {
        remotePostOrderTuangouSource.postOrderJoinGroup(userID, goodsID, goodsMultiSpecificationKeyID, addressID,
                userLiuYan, digit, tuanGouKeyID, merchantID, new PostOrderTuangouSource.PostOrderCantuanCallback() {
                    @Override
                    public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                        if (postOrderTuangouView != null) {
                            // Only the exact, case-sensitive text "success" counts; any other
                            // result, including an empty one, sends getError() to postOrderFail.
                            if (tuangouOrderModel.getResult().equals("success")) {
                                postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                            } else {
                                postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if (postOrderTuangouView != null) {
                            postOrderTuangouView.postOrderFail(error);
                        }
                    }
                });
    }

    /**
     * Clears only this class's field, which all eight callback methods check, so a late reply
     * reaches no view.
     */
    @Override
    public void detachPresenter() {
        this.postOrderTuangouView = null;
    }

}
