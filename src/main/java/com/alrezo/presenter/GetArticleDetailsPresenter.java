/*
 * Fetches one article's details by its key ID through a remote source and forwards the response to
 * the view. The view and source fields are inherited from AbstractBaseSourcePresenter, and
 * createSource returns the RemoteGetArticleDetailsSource.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetArticleDetailsView;
import com.alrezo.model.bean.ArticleModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetArticleDetailsSource;

/**
 * @decribe 获取文章详情 Presenter
 */
public class GetArticleDetailsPresenter extends AbstractBaseSourcePresenter<GetArticleDetailsView, RemoteGetArticleDetailsSource> {
    public GetArticleDetailsPresenter(GetArticleDetailsView tView) {
            super(tView);
}

    @Override
    protected RemoteGetArticleDetailsSource createSource() {
            return new RemoteGetArticleDetailsSource();
                        }

    public void getArticleDetails(String keyID) {
            // keyID is a String here and is passed on unchanged. A "success" result goes to
            // onSuccess, while other results and source errors go to onFailure as strings; a null
            // view skips both.
            source.getArticleDetails(keyID,new MyBaseCallback<ArticleModel>() {
                @Override
                public void onLoaded(ArticleModel model) {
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
