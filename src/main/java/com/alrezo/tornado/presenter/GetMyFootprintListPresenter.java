/*
 * Loads one page of the user's footprint list through RemoteGetMyFootprintListSource, which
 * AbstractBaseSourcePresenter obtains via createSource and exposes as source. A response with
 * result "success" goes to the view's onSuccess; any other result, and any source error, goes to
 * onFailure. The page asked for last is remembered so the view can read it back with getPage.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetMyFootprintListView;
import com.alrezo.tornado.model.bean.GetMyFootprintModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetMyFootprintListSource;

public class GetMyFootprintListPresenter extends AbstractBaseSourcePresenter<GetMyFootprintListView, RemoteGetMyFootprintListSource> {

    /**
     * Set before the request is sent, so it holds the most recently requested page even while that
     * request is pending or after it has failed. With overlapping calls it reflects the later
     * call, not the response being handled.
     */
    private int mPage;

    public GetMyFootprintListPresenter(GetMyFootprintListView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetMyFootprintListSource createSource() {
        return new RemoteGetMyFootprintListSource();
    }

    public void getMyFootprintList(int rowCount, int page){
        mPage = page;
        source.getMyFootprintList(rowCount, page, new MyBaseCallback<GetMyFootprintModel>() {
            @Override
            public void onLoaded(GetMyFootprintModel getMyFootprintModel) {
                if (view != null) {
                    if (getMyFootprintModel.getResult().equals("success")) {
                        view.onSuccess(getMyFootprintModel);
                    } else {
                        view.onFailure(getMyFootprintModel.getError());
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

    public int getPage() {
        return mPage;
    }
}
