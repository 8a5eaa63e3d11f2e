/*
 * Asks the server to clear the shopping cart in one step and reports the outcome to
 * OneButtonClearShoppingCartView. createSource supplies the remote source behind the inherited
 * source field, and oneButtonClearShoppingCart forwards the tag to it. A "success" result reaches
 * onSuccess with the whole model. Any other result, or an unavailable source, reaches onFailure
 * with an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.OneButtonClearShoppingCartView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteOneButtonClearShoppingCartSource;

public class OneButtonClearShoppingCartPresenter extends AbstractBaseSourcePresenter<OneButtonClearShoppingCartView, RemoteOneButtonClearShoppingCartSource> {
    public OneButtonClearShoppingCartPresenter(OneButtonClearShoppingCartView view) {
        super(view);
    }

    @Override
    protected RemoteOneButtonClearShoppingCartSource createSource() {
        return new RemoteOneButtonClearShoppingCartSource();
    }

    public void oneButtonClearShoppingCart(int shoppingTag) {
        source.oneButtonClearShoppingCart(shoppingTag, new MyBaseCallback<BaseModel>() {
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
                // Skipped when no view is held, so the error is then dropped silently.
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
