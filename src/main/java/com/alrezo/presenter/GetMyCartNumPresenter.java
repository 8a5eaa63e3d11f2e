/*
 * Queries RemoteMyCartNumSource and delivers the answer to a GetMyCartNumView. getMyCartNum and
 * getTruck make the same source call and differ only in the second argument (0 versus 1) and in
 * where the user ID comes from. Both route results to the same success and failure methods, so the
 * view cannot tell which request answered. detachPresenter clears the stored view, so replies
 * arriving later are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetMyCartNumView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteMyCartNumSource;
import com.alrezo.model.source.sourceInterface.MyCartNumSource;
import com.alrezo.ui.launcher.LauncherActivity;

public class GetMyCartNumPresenter extends BasePresenter<GetMyCartNumView> {

    private GetMyCartNumView getMyCartNumView;
    private RemoteMyCartNumSource remoteMyCartNumSource;

    public GetMyCartNumPresenter(GetMyCartNumView getMyCartNumView) {
        this.getMyCartNumView = getMyCartNumView;
        attachPresenter(this.getMyCartNumView);
        remoteMyCartNumSource = new RemoteMyCartNumSource();
    }

    public void getMyCartNum(int userID){
        remoteMyCartNumSource.getMyCartNum(userID, 0,new MyCartNumSource.MyCartNumSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (getMyCartNumView != null){
                    // Success needs an exact "success" result; otherwise the model's error text
                    // goes to getMyCartNumFail.
                    if (baseModel.getResult().equals("success")){
                        getMyCartNumView.getMyCartNumSuccess(baseModel);
                    }else {
                        getMyCartNumView.getMyCartNumFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (getMyCartNumView != null){
                    getMyCartNumView.getMyCartNumFail(error);
                }
            }
        });
    }

    public void getTruck(){
        // The user ID is read from the static LauncherActivity.userBean when the call is made, so
        // that field and its content must already be set before getTruck runs.
        remoteMyCartNumSource.getMyCartNum(LauncherActivity.userBean.content.userID, 1,new MyCartNumSource.MyCartNumSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (getMyCartNumView != null){
                    if (baseModel.getResult().equals("success")){
                        getMyCartNumView.getMyCartNumSuccess(baseModel);
                    }else {
                        getMyCartNumView.getMyCartNumFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (getMyCartNumView != null){
                    getMyCartNumView.getMyCartNumFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.getMyCartNumView = null;
    }
}
