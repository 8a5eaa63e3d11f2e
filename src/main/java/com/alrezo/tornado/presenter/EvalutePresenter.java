package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.EvaluteView;
import com.alrezo.tornado.model.bean.evalute.EvaluteModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteEvaluteSource;
import com.alrezo.tornado.model.source.sourceInterface.EvaluteSource;

/**
 * Keeps its own view reference so detachPresenter can null it and stop late callbacks from
 * reaching a destroyed view.
 */
public class EvalutePresenter extends BasePresenter<EvaluteView>
{
    private EvaluteView evaluteView;
    private RemoteEvaluteSource remoteEvaluteSource;

    public EvalutePresenter(EvaluteView evaluteView)
    {
        this.evaluteView=evaluteView;
        attachPresenter(this.evaluteView);
        remoteEvaluteSource=new RemoteEvaluteSource();
    }

    public void getEvalute(String orderNo)
    {
        remoteEvaluteSource.editGoodsState(orderNo, new EvaluteSource.EvaluteSourceCallback() {
            @Override
            public void onLoaded(EvaluteModel evaluteModel) {
                if (evaluteView!=null)
                {
                    if (evaluteModel.getResult().equals("success"))
                    {
                        // An empty content list is reported as a failure with a fixed "no reviews"
                        // message rather than as an empty success.
                        if (evaluteModel.getContent().size()<=0)
                        {
                            evaluteView.getDatasFail("暂无评价");
                        }
                        else {
                            // Each entry is routed by review type: 1 buyer's first review, 2
                            // buyer's follow-up, 3 seller's reply. Other types are ignored, and
                            // several entries of one type each trigger a callback in list order.
                            for (int i=0;i<evaluteModel.getContent().size();i++)
                            {
                                if (evaluteModel.getContent().get(i).getReviewType()==1)
                                {
                                    evaluteView.getBuyerFirstEvaluteContentSuccess(evaluteModel.getContent().get(i));
                                }
                                else if (evaluteModel.getContent().get(i).getReviewType()==2)
                                {
                                    evaluteView.getBuyerAddToEvaluteContentSuccess(evaluteModel.getContent().get(i));
                                }
                                else if (evaluteModel.getContent().get(i).getReviewType()==3)
                                {
                                    evaluteView.getSellerEvaluteContentSuccess(evaluteModel.getContent().get(i));
                                }
                            }
                        }

                    }
                    else
                    {
                        evaluteView.getDatasFail(evaluteModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String err) {
                if (evaluteView!=null)
                    evaluteView.getDatasFail(err);
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this, every pending callback sees a null view and does nothing.
        evaluteView=null;
    }
}
