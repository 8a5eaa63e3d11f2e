/*
 * Sends a template info string to a remote source and passes the reply on to a
 * SaveTemplateInfoView. A reply whose result equals "success" goes whole to onSuccess. Any other
 * reply hands its error text to onFailure. A request that fails hands its message to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SaveTemplateInfoView;
import com.alrezo.tornado.model.bean.NewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSaveTemplateInfoSource;

public class SaveTemplateInfoPresenter extends AbstractBaseSourcePresenter<SaveTemplateInfoView, RemoteSaveTemplateInfoSource> {

    public SaveTemplateInfoPresenter(SaveTemplateInfoView tView) {
        super(tView);
    }

    @Override
    protected RemoteSaveTemplateInfoSource createSource() {
        return new RemoteSaveTemplateInfoSource();
    }

    public void saveTemplateInfo(String info) {

        source.saveTemplateInfo(info,new MyBaseCallback<NewBaseModel>() {
            @Override
            public void onLoaded(NewBaseModel newBaseModel) {
                // The reply arrives after saveTemplateInfo has returned, and the view reference
                // may be null by then, so each callback checks it first.
                if (null != view) {
                    if (newBaseModel.getResult().equals("success")) {
                        view.onSuccess(newBaseModel);
                    } else {
                        view.onFailure(newBaseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != view) {
                    view.onFailure(errorMessage);
                }
            }
        });
    }
}
