/*
 * Sends a search key and a tag to a remote source and reports the TIMUserModel reply to a
 * SearchTIMUserView. A result of exactly "success" goes to onSuccess. Any other result passes its
 * error text to onFailure, and a failed request passes its message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SearchTIMUserView;
import com.alrezo.tornado.model.TIMUserModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSearchTIMUserSource;

public class SearchTIMUserPresenter extends AbstractBaseSourcePresenter<SearchTIMUserView,RemoteSearchTIMUserSource> {


    public SearchTIMUserPresenter( SearchTIMUserView tView) {
        super(tView);
    }

    @Override
    protected RemoteSearchTIMUserSource createSource() {
        return new RemoteSearchTIMUserSource();
    }

    /**
     * Both arguments are forwarded unchanged. The outcome arrives only through the callback.
     */
    public void searchTIMUser(String key, int tag) {
        source.searchTIMUser(key,tag, new MyBaseCallback<TIMUserModel>() {
            @Override
            public void onLoaded(TIMUserModel dataModel) {
                if (null != view) {
                    if (dataModel.getResult().equals("success")) {
                        view.onSuccess(dataModel);
                    } else {
                        view.onFailure(dataModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != view){
                    view.onFailure(errorMessage);
                }

            }
        });
    }
}
