/*
 * Looks up area data for an area code and type through a remote source and reports it to the view.
 * The constructor stores and attaches the view and creates the source. detachPresenter nulls the
 * stored view, which every callback checks before touching it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetAreaView;
import com.alrezo.model.bean.ChoiceAddressModel;
import com.alrezo.model.source.remoteSource.RemoteAreaSource;
import com.alrezo.model.source.sourceInterface.GetAreaSource;

public class GetAreaPresenter extends BasePresenter<GetAreaView> {
    private RemoteAreaSource remoteAreaSource;
    private GetAreaView getAreaView;

    public GetAreaPresenter(GetAreaView getAreaView){
        this.getAreaView=getAreaView;
        attachPresenter(getAreaView);
        remoteAreaSource=new RemoteAreaSource();
    }
    @Override
    public void detachPresenter() {
        getAreaView=null;
    }

    public void getArea(int areaCode,int type){
        // A "success" result passes the ChoiceAddressModel to getAreaSuccess. Otherwise its error
        // text, or the source's error string, goes to getAreaFail.
        remoteAreaSource.getArea(areaCode, type, new GetAreaSource.GetAreaSourceCallback() {
            @Override
            public void onLoaded(ChoiceAddressModel choiceAddressModel) {
                if (getAreaView!=null){
                    if (choiceAddressModel.getResult().equals("success")){
                        getAreaView.getAreaSuccess(choiceAddressModel);
                    }else {
                        getAreaView.getAreaFail(choiceAddressModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (getAreaView!=null){
                    getAreaView.getAreaFail(error);
                }
            }
        });
    }

}
