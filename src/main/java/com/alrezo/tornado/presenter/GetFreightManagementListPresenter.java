/*
 * Requests the freight template list from a remote source and reports the outcome to the attached
 * view. createSource supplies a new remote source of the class's source type, and
 * getFreightManagementList passes the inherited `source` a callback. A loaded model whose result
 * is exactly "success" goes whole to onSuccess. Any other result sends its error text to
 * onFailure, and an unavailable source passes its own error string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetFreightManagementListView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetFreightManagementListSource;

import java.util.List;

public class GetFreightManagementListPresenter extends AbstractBaseSourcePresenter<GetFreightManagementListView, RemoteGetFreightManagementListSource> {


    public GetFreightManagementListPresenter(GetFreightManagementListView tView) {
        super(tView);
    }


    @Override
    protected RemoteGetFreightManagementListSource createSource() {
        return new RemoteGetFreightManagementListSource();
    }

    public void getFreightManagementList(){
        source.getFreightManagementList(new MyBaseCallback<AbsNewBaseModel<List<ExpressTemplateModel>>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<List<ExpressTemplateModel>> model) {
                // A null view drops the result without any notice.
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
