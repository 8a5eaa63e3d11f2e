package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.FindAddressListView;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteFindAddressListSource;

/**
 * The source comes from createSource, so this class only wires the callback to the view.
 */
public class FindAddressListPresenter extends AbstractBaseSourcePresenter<FindAddressListView, RemoteFindAddressListSource> {


    public FindAddressListPresenter(FindAddressListView tView) {
        super(tView);
    }

    @Override
    protected RemoteFindAddressListSource createSource() {
        return new RemoteFindAddressListSource();
    }

    /**
     * The tag is passed through unchanged; a non-"success" result or a transport error both end in
     * onFailure.
     */
    public void findAddressList(String tag) {
        source.findAddressList(tag, new MyBaseCallback<FindAddressListModel>() {
            @Override
            public void onLoaded(FindAddressListModel model) {
                // Skips delivery when the view is already gone.
                if (view == null) return;
                if (model.getResult().equals("success")) {
                    view.onSuccess(model);
                } else {
                    view.onFailure(model.getError());
                }
            }

            @Override
            public void onNotAvailable(String err) {
                if (view == null) return;
                view.onFailure(err);
            }
        });
    }

}
