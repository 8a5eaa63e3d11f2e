/*
 * Sends the four group-buy order requests (start or join a group, each in a plain and a
 * multi-specification form) through one RemotePostOrderTuangouSource and routes every reply to the
 * same view. Each public method hands the source a callback. A reply whose result equals "success"
 * goes to postOrderCantuanSuccess, any other reply goes to postOrderFail with the model's error,
 * and an unavailable source goes to postOrderFail with its message. Replies arriving after
 * detachPresenter are dropped because the view field is then null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.PostOrderTuangouView;
import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.model.source.remoteSource.RemotePostOrderTuangouSource;
import com.alrezo.tornado.model.source.sourceInterface.PostOrderTuangouSource;

/**
 * 团购下单
 */
public class PostOrderTuangouPresenter extends BasePresenter<PostOrderTuangouView> {

    /**
     * Created once in the constructor and shared by all four order methods.
     */
    private RemotePostOrderTuangouSource remotePostOrderTuangouSource;
    /**
     * This class's own copy of the view; every callback checks it for null, and detachPresenter
     * clears it.
     */
    private PostOrderTuangouView postOrderTuangouView;

    /**
     * Stores the view, registers it with the base class, then builds the remote source, so the
     * source exists before any order method can be called.
     */
    public PostOrderTuangouPresenter(PostOrderTuangouView postOrderTuangouView) {
        this.postOrderTuangouView = postOrderTuangouView;
        attachPresenter(postOrderTuangouView);

        remotePostOrderTuangouSource = new RemotePostOrderTuangouSource();
    }

    /**
     * 发起拼团
     */
    public void postOrder_Startpintuan(int useID, String goodsID, String addressID, String userLiuYan, int digit, int merchantID) {
        // Start form: the quantity digit is an int here, while both join forms take it as a
        // String; the start callback type is also reused by postOrderStartGroup.
        remotePostOrderTuangouSource.postOrderStartpintuan(useID, goodsID, addressID, userLiuYan, digit, merchantID, new PostOrderTuangouSource.PostOrderStartpintuanCallback() {
            @Override
            public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                // Once detached the view is null, so a late reply is ignored instead of reaching
                // the screen.
                if (null != postOrderTuangouView) {
                    // The comparison is exact and case-sensitive, so "Success" or any other text
                    // takes the failure branch.
                    if (tuangouOrderModel.getResult().equals("success")) {

                        postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                    } else {
                        postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                    }
                }
            }

            // Source-level failure; its message goes to postOrderFail unchanged, the same callback
            // used for a rejected reply.
            @Override
            public void onNotAvailable(String error) {
                if (null != postOrderTuangouView) {
                    postOrderTuangouView.postOrderFail(error);
                }
            }
        });
    }

    /**
     * 参与拼团
     */
    public void postOrder_Cantuan(int userID, String goodsID, String addressID, String userLiuYan, String digit, String tuanGouKeyID, int merchantID) {
        // Join form: adds tuanGouKeyID for the group being joined and passes digit as a String;
        // uses the join callback type, which postOrderJoinGroup shares.
        remotePostOrderTuangouSource.postOrderCantuan(userID, goodsID, addressID, userLiuYan, digit, tuanGouKeyID, merchantID, new PostOrderTuangouSource.PostOrderCantuanCallback() {
            @Override
            public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                if (null != postOrderTuangouView) {
                    if (tuangouOrderModel.getResult().equals("success")) {

                        postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                    } else {
                        postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != postOrderTuangouView) {
                    postOrderTuangouView.postOrderFail(error);
                }
            }
        });
    }

    /**
     * 发起拼团（多规格商品）
     * @param useID 用户ID
     * @param goodsID 商品ID
     * @param goodsMultiSpecificationKeyID 商品规格ID
     * @param addressID 收货地址ID
     * @param userLiuYan 用户留言
     * @param digit 数量
     * @param merchantID 商家ID
     * @param status 状态
     */
    public void postOrderStartGroup(int useID, String goodsID, int goodsMultiSpecificationKeyID, String addressID, String userLiuYan, int digit, int merchantID, int status) {
        // Multi-specification start: the same flow as postOrder_Startpintuan, plus
        // goodsMultiSpecificationKeyID and status forwarded as given.
        remotePostOrderTuangouSource.postOrderStartGroup(useID, goodsID, goodsMultiSpecificationKeyID, addressID, userLiuYan, digit, merchantID, status, new PostOrderTuangouSource.PostOrderStartpintuanCallback() {
            @Override
            public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                if (null != postOrderTuangouView) {
                    if (tuangouOrderModel.getResult().equals("success")) {

                        postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                    } else {
                        postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != postOrderTuangouView) {
                    postOrderTuangouView.postOrderFail(error);
                }
            }
        });
    }


    /**
     *  参与拼团（多规格商品）
     * @param userID 用户ID
     * @param goodsID 商品ID
     * @param goodsMultiSpecificationKeyID 商品规格ID
     * @param addressID 收货地址ID
     * @param userLiuYan 用户留言
     * @param digit 数量
     * @param tuanGouKeyID 团购ID
     * @param merchantID 商家ID
     * @param status 状态
     */
    public void postOrderJoinGroup(int userID, String goodsID, int goodsMultiSpecificationKeyID, String addressID, String userLiuYan, String digit, String tuanGouKeyID, int merchantID, int status) {
        // Multi-specification join: the same flow as postOrder_Cantuan, plus
        // goodsMultiSpecificationKeyID and status.
        remotePostOrderTuangouSource.postOrderJoinGroup(userID, goodsID, goodsMultiSpecificationKeyID, addressID, userLiuYan, digit, tuanGouKeyID, merchantID, status, new PostOrderTuangouSource.PostOrderCantuanCallback() {
            @Override
            public void onLoaded(TuangouOrderModel tuangouOrderModel) {
                if (null != postOrderTuangouView) {
                    if (tuangouOrderModel.getResult().equals("success")) {

                        postOrderTuangouView.postOrderCantuanSuccess(tuangouOrderModel);
                    } else {
                        postOrderTuangouView.postOrderFail(tuangouOrderModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != postOrderTuangouView) {
                    postOrderTuangouView.postOrderFail(error);
                }
            }
        });
    }

    /**
     * Clears only this class's view field and does not call the base detach; requests already sent
     * still complete, but their callbacks then find a null view and do nothing.
     */
    @Override
    public void detachPresenter() {
        postOrderTuangouView = null;
    }
}
