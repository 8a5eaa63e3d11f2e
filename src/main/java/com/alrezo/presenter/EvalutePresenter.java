/*
 * Fetches the reviews of one order from a remote source and hands each review to a view method
 * picked by its review type. The constructor keeps the view in its own field, registers it through
 * attachPresenter and creates the source. detachPresenter nulls that field, and every callback
 * checks it first, so a response that arrives after detach is dropped. Only a result of "success"
 * with a non-empty content list reaches the view's success methods; every other outcome goes to
 * getDatasFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.EvaluteView;
import com.alrezo.model.bean.evalute.EvaluteContentModel;
import com.alrezo.model.bean.evalute.EvaluteModel;
import com.alrezo.model.source.remoteSource.RemoteEvaluteSource;
import com.alrezo.model.source.sourceInterface.EvaluteSource;

public class EvalutePresenter extends BasePresenter<EvaluteView> {
    private RemoteEvaluteSource remoteEvaluteSource;
    private EvaluteView evaluteView;

    public EvalutePresenter(EvaluteView evaluteView){
        this.evaluteView=evaluteView;
        attachPresenter(evaluteView);
        remoteEvaluteSource=new RemoteEvaluteSource();
    }

    @Override
    public void detachPresenter() {
        evaluteView=null;
    }

    /**
     * The order number is passed to the source's editGoodsState call, and the outcome comes back
     * through the callback rather than as a return value.
     */
    public void getEvalute(String orderNo){
        remoteEvaluteSource.editGoodsState(orderNo, new EvaluteSource.EvaluteSourceCallback() {
            @Override
            public void onLoaded(EvaluteModel evaluteModel) {
                if(evaluteView!=null){
                    if (evaluteModel.getResult().equals("success")){
                        // A successful response with an empty content list is still reported as a
                        // failure, using the fixed message meaning no reviews yet.
                        if (evaluteModel.getContent().size()>0){
                            // Each entry is dispatched separately in list order, so a list holding
                            // types 1, 2 and 3 produces three view calls, while an entry of any
                            // other type produces none.
                            for (int i=0;i<evaluteModel.getContent().size();i++){
                                if (evaluteModel.getContent().get(i).getReviewType()==1){//买家首次评价
                                    evaluteView.getBuyerFirstEvaluteContentSuccess(evaluteModel.getContent().get(i));
                                }else if(evaluteModel.getContent().get(i).getReviewType()==2){//买家追加评价评
                                    evaluteView.getBuyerAddToEvaluteContentSuccess(evaluteModel.getContent().get(i));
                                }else if (evaluteModel.getContent().get(i).getReviewType()==3){//卖家评价
                                    evaluteView.getSellerEvaluteContentSuccess(evaluteModel.getContent().get(i));
                                }
                            }
                        }else {
                            evaluteView.getDatasFail("暂无评价");
                        }
                    }else {
                        evaluteView.getDatasFail(evaluteModel.getError());
                    }
                }
            }
            @Override
            public void onNotAvailable(String error) {
                if (evaluteView!=null){
                    evaluteView.getDatasFail(error);
                }
            }
        });
    }
}
