/*
 * Runs a name search through RemoteSearchUserSource and routes the outcome to the SearchUserView.
 * A loaded model whose result is "success" gives its content to searchUserSuccess. A loaded model
 * with any other result, or a source failure, sends an error string to searchUserFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SearchUserView;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteSearchUserSource;

public class SearchUserPresenter extends BasePresenter<SearchUserView> {
    /**
     * detachPresenter here leaves this field set, so it keeps whatever the constructor received;
     * the callback's null checks only matter if null was passed in.
     */
    private SearchUserView mSearchUserView;

    private RemoteSearchUserSource mRemoteSearchUserSource;

    public SearchUserPresenter(SearchUserView view) {
        mSearchUserView = view;
        attachPresenter(mSearchUserView);
        mRemoteSearchUserSource = new RemoteSearchUserSource();
    }

    @Override
    public void detachPresenter() {

    }

    /**
     * 搜索用户
     * @param name
     */
    public void earchUser(String name){
        mRemoteSearchUserSource.searchUser(name, new MyBaseCallback<ChatUserDataModel>() {
            @Override
            public void onLoaded(ChatUserDataModel chatUserDataModel) {
                if(mSearchUserView != null){
                    // This is an exact, case-sensitive match, so any other value, including
                    // "Success", takes the failure branch.
                    if(chatUserDataModel.getResult().equals("success")){
                        mSearchUserView.searchUserSuccess(chatUserDataModel.getContent());
                    }else{
                        mSearchUserView.searchUserFail(chatUserDataModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(mSearchUserView != null){
                    mSearchUserView.searchUserFail(error);
                }
            }
        });
    }
}
