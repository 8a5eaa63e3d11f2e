/*
 * Requests a page of template info for a sale type and forwards the TemplateInfoListModel or an
 * error to the view. The two overloads share the same callback logic, and the one-argument form
 * always asks for the first page. Both use the remote source created in the constructor and the
 * inherited view, which is checked before each callback touches it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetTemplateInfoListView;
import com.alrezo.model.bean.TemplateInfoListModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetTemplateInfoListSource;

public class GetTemplateInfoListPresenter extends AbstractBasePresenter<GetTemplateInfoListView> {
    private RemoteGetTemplateInfoListSource mSource;

    public GetTemplateInfoListPresenter(GetTemplateInfoListView tView) {
        super(tView);
        mSource = new RemoteGetTemplateInfoListSource();
    }

    public void getTemplateInfoList(int saleType) {
        // The page is fixed at 1, so getTemplateInfoList(3) makes the same request as
        // getTemplateInfoList(3, 1).
        mSource.getTemplateInfoListSource(saleType, 1, new MyBaseCallback<TemplateInfoListModel>() {
            @Override
            public void onLoaded(TemplateInfoListModel model) {
                if (view != null) {
                    // Anything other than "success" is a failure carrying the model's error text.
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

    /**
     * This is the overload for paging. The presenter stores no page number, so the caller must
     * track which page comes next.
     */
    public void getTemplateInfoList(int saleType, int page) {
        mSource.getTemplateInfoListSource(saleType, page, new MyBaseCallback<TemplateInfoListModel>() {
            @Override
            public void onLoaded(TemplateInfoListModel model) {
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
