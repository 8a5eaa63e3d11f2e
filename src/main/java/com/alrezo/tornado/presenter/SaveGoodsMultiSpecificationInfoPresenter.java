/*
 * Saves one multi-specification entry of a goods item. It first flattens the bean into a string
 * map with Gson, then hands that map to the remote source. The source's reply comes back as a
 * typed model. On "success" the model goes to the view's onSuccess. Otherwise, or on a source
 * error, a message goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.contract.SaveGoodsMultiSpecificationInfoView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSaveGoodsMultiSpecificationInfoSource;

import java.util.HashMap;

public class SaveGoodsMultiSpecificationInfoPresenter extends AbstractBaseSourcePresenter<SaveGoodsMultiSpecificationInfoView, RemoteSaveGoodsMultiSpecificationInfoSource> {

    public SaveGoodsMultiSpecificationInfoPresenter(SaveGoodsMultiSpecificationInfoView view) {
        super(view);
    }

    @Override
    protected RemoteSaveGoodsMultiSpecificationInfoSource createSource() {
        return new RemoteSaveGoodsMultiSpecificationInfoSource();
    }

    /**
     * The bean's field names become the request keys, so renaming a field changes what is sent.
     */
    public void saveGoodsMultiSpecificationInfo(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean infoModel) {
        Gson gson = new Gson();
        // Gson omits null fields by default, so fields that are not set never appear as keys in
        // the map.
        String jsonStr = gson.toJson(infoModel);
        // This round trip turns each field's JSON value into a string. For example, a number field
        // holding 3 and a name "red" become {"...": "3", "...": "red"}. Reading into
        // HashMap<String, String> only succeeds when every top-level field is a plain value rather
        // than a nested object or array.
        HashMap<String, String> map = gson.fromJson(jsonStr, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // The reply is typed as the same bean, so the view receives the saved entry with any
        // values filled in by the server.
        source.saveGoodsMultiSpecificationInfo(map, new MyBaseCallback<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>() {
            @Override
            public void onLoaded(AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> model) {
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
