/*
 * Fetches the group-buy list from a remote source for a start number and hands the model or an
 * error to the stored view. The constructor sets the view, registers it with attachPresenter and
 * creates the source. getTuangou may then be called repeatedly, each call registering its own
 * callback. detachPresenter clears the view so pending replies are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.TuangouView;
import com.alrezo.model.bean.tuangou.TuangouModel;
import com.alrezo.model.source.remoteSource.RemoteTuangouSource;
import com.alrezo.model.source.sourceInterface.TuangouSource;

/**
 * 类描述：获取团购列表的Prensenter
 */
public class TuangouPrensenter extends BasePresenter<TuangouView> {
    private TuangouView tuangouView;
    private RemoteTuangouSource remoteTuangouSource;
    public TuangouPrensenter(TuangouView tuangouView){
        this.tuangouView=tuangouView;
        attachPresenter(this.tuangouView);
        remoteTuangouSource=new RemoteTuangouSource();
    }
    /**
     * startNum goes to the source unchanged, and no bounds are checked here.
     */
    public void getTuangou(int startNum){
        remoteTuangouSource.getTuangou(startNum, new TuangouSource.TuangouSourceCallback() {
            @Override
            public void onLoaded(TuangouModel tuangouModel) {
                if (tuangouView!=null){
                    if (tuangouModel.getResult().equals("success")){
                        tuangouView.getTuangouSuccess(tuangouModel);
                    }else{
                        tuangouView.getTuangouFail(tuangouModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (tuangouView!=null){
                    tuangouView.getTuangouFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        tuangouView=null;
    }

}
