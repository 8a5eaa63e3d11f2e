/*
 * Sends a map of local data to a remote source and reports the result through the view and source
 * fields held by the base class. createSource builds the source type. synchronizeData sends a
 * "success" reply to onSuccess, and any other reply or an unavailable source to onFailure with an
 * error string.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SynchronizeDataView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteSynchronizeDataSource;

import java.util.HashMap;

/**
 * 类描述：同步用户本地数据到服务器P层
 */
public class SynchronizeDataPresenter extends AbstractBaseSourcePresenter<SynchronizeDataView, RemoteSynchronizeDataSource> {

    public SynchronizeDataPresenter(SynchronizeDataView tView) {
        super(tView);
    }

    @Override
    protected RemoteSynchronizeDataSource createSource() {
        return new RemoteSynchronizeDataSource();
    }

    public void synchronizeData(HashMap<String,String> params){
        source.synchronizeData(params, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // With a null view the reply is dropped without notice.
                if (view!=null){
                    if (baseModel.getResult().equals("success")){
                        view.onSuccess(baseModel);
                    }else{
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view!=null){
                    view.onFailure(error);
                }
            }
        });
    }
}
