/*
 * Checks a template name through the AbstractBaseSourcePresenter base, which supplies the
 * inherited view and source fields. createSource provides the remote source. Results reach the
 * view's generic onSuccess and onFailure methods.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CheckTemplateNameView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteCheckTemplateNameSource;

public class
CheckTemplateNamePresenter extends AbstractBaseSourcePresenter<CheckTemplateNameView, RemoteCheckTemplateNameSource> {

    public CheckTemplateNamePresenter(CheckTemplateNameView tView) {
        super(tView);
    }

    /**
     * Returns a new RemoteCheckTemplateNameSource each time it is called; checkTemplateName
     * reaches it through the inherited source field.
     */
    @Override
    protected RemoteCheckTemplateNameSource createSource() {
        return new RemoteCheckTemplateNameSource();
    }


    /**
     * templateId is an Integer, so null can be passed and is forwarded unchanged along with the
     * name.
     */
    public void checkTemplateName(String templateName, Integer templateId) {
        source.checkTemplateName(templateName, templateId, new MyBaseCallback<AbsNewBaseModel<String>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<String> data) {
                if (view != null) {
                    // A "success" result hands the whole model, including its String payload, to
                    // onSuccess; any other result passes only getError() to onFailure.
                    if (data.getResult().equals("success")) {
                        view.onSuccess(data);
                    } else {
                        view.onFailure(data.getError());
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
