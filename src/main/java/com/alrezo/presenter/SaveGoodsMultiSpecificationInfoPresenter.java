/*
 * Saves one goods specification by flattening its bean into a string map and sending that map
 * through a remote source. The reply is a SpecificationModel, which goes to the view on success;
 * other results and source failures go to onFailure.
 */
package com.alrezo.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.contract.SaveGoodsMultiSpecificationInfoView;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteSaveGoodsMultiSpecificationInfoSource;

import java.util.HashMap;

public class SaveGoodsMultiSpecificationInfoPresenter extends AbstractBasePresenter<SaveGoodsMultiSpecificationInfoView> {

    private RemoteSaveGoodsMultiSpecificationInfoSource mSource;

    public SaveGoodsMultiSpecificationInfoPresenter(SaveGoodsMultiSpecificationInfoView tView) {
        super(tView);
        mSource = new RemoteSaveGoodsMultiSpecificationInfoSource();
    }

    public void saveGoodsMultiSpecificationInfo(SpecificationModel.ContentBean model) {
        Gson gson = new Gson();
        // Round-trips the bean through JSON to get a HashMap<String,String> keyed by serialized
        // field names. Gson reads JSON numbers and booleans back as text, so a field holding 12.5
        // becomes "12.5", and null fields are left out because Gson skips nulls by default. The
        // anonymous TypeToken subclass keeps the generic type that fromJson needs at runtime.
        HashMap<String,String> hashMap = gson.fromJson(gson.toJson(model), new TypeToken<HashMap<String,String>>(){}.getType());
        mSource.saveGoodsMultiSpecificationInfo(hashMap, new MyBaseCallback<SpecificationModel>() {
            @Override
            public void onLoaded(SpecificationModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }

}
