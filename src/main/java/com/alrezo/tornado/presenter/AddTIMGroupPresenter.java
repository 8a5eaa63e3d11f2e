/*
 * Sends a group id and a member list string to the remote source's addTimGroup and maps the reply
 * to the view. A "success" result calls onSuccess with the model, any other result calls onFailure
 * with the model's error, and an unavailable source calls onFailure with its error text.
 * createSource supplies the source the request uses.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AddTIMGroupView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAddTIMGroupSource;

public class AddTIMGroupPresenter extends AbstractBaseSourcePresenter<AddTIMGroupView, RemoteAddTIMGroupSource> {

    public AddTIMGroupPresenter(AddTIMGroupView tView) {
        super(tView);
    }

    @Override
    protected RemoteAddTIMGroupSource createSource() {
        return new RemoteAddTIMGroupSource();
    }

    /**
     * memberList is one string passed on unchanged; if it holds several members, their joining and
     * format are up to the caller.
     */
    public void addTimGroup(String groupId, String memberList) {
        source.addTimGroup(groupId, memberList, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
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
