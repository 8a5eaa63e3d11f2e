/*
 * Searches for a chat user by username through a remote source and reports to a SearchUserView. On
 * success, only the model's content goes to searchUserSuccess, not the whole model. Otherwise the
 * error text or failure message goes to searchUserFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SearchUserView;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSearchUserSource;

public class SearchUserPresenter extends BasePresenter<SearchUserView> {

    private SearchUserView mSearchUserView;

    private RemoteSearchUserSource mRemoteSearchUserSource;

    public SearchUserPresenter(SearchUserView searchUserView){
        mSearchUserView = searchUserView;
        attachPresenter(searchUserView);
        mRemoteSearchUserSource = new RemoteSearchUserSource();
    }

    /**
     * Does nothing, so mSearchUserView stays set and replies still reach the view after this call.
     */
    @Override
    public void detachPresenter() {
    }

    public void earchUser(String username){
        mRemoteSearchUserSource.searchUser(username, new MyBaseCallback<ChatUserDataModel>() {
            @Override
            public void onLoaded(ChatUserDataModel model) {
                if (mSearchUserView!=null){
                    if (model.getResult().equals("success")){
                        // The view receives getContent() rather than the ChatUserDataModel itself.
                        mSearchUserView.searchUserSuccess(model.getContent());
                    }else {
                        mSearchUserView.searchUserFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (mSearchUserView!=null){
                    mSearchUserView.searchUserFail(errorMessage);
                }
            }
        });

    }
}
