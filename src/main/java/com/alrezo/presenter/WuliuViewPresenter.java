/*
 * Queries logistics data for the strings com and nu from a remote source and hands the model or an
 * error to the stored view. The constructor stores the view, registers it with attachPresenter and
 * creates the source. detachPresenter nulls the view so replies that arrive later are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.WuliuView;
import com.alrezo.model.bean.wuliu.WuliuModel;
import com.alrezo.model.source.remoteSource.RemoteWuliuResoure;
import com.alrezo.model.source.sourceInterface.WuliuResoure;

/**
 * 类描述：物流数据请求的Prensenter
 */
public class WuliuViewPresenter extends BasePresenter<WuliuView> {
    private WuliuView wuliuView;
    private RemoteWuliuResoure remoteWuliuResoure;
    public WuliuViewPresenter(WuliuView wuliuView){
        this.wuliuView=wuliuView;
        attachPresenter(this.wuliuView);
        remoteWuliuResoure=new RemoteWuliuResoure();
    }
    public void getWuliu(String com,String nu){
        // com and nu are passed to the source in that order and unchanged.
        remoteWuliuResoure.getWuliu(com, nu, new WuliuResoure.WuliuResoureCallback() {
            @Override
            public void onLoaded(WuliuModel wuliuModel) {
                if (wuliuView!=null){
                    if (wuliuModel.getResult().equals("success")){
                        wuliuView.getWuliuSuccess(wuliuModel);
                    }else{
                        wuliuView.getWuliuFail(wuliuModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (wuliuView!=null){
                    wuliuView.getWuliuFail(error);
                }
            }
        });

    }
    @Override
    public void detachPresenter() {
        wuliuView=null;
    }
}
