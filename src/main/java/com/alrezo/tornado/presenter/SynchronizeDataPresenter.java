/*
 * Sends a synchronisation request through the source that the base class gets from createSource,
 * and routes the reply to the view. A result of exactly "success" goes to onSuccess. Any other
 * result goes to onFailure with the reply's error text, and so does an error string from an
 * unavailable source. The tempKey passed with each request is kept so callers can read it back
 * through getTempKey.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SynchronizeDataView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSynchronizeDataSource;

import java.util.HashMap;

public class SynchronizeDataPresenter extends AbstractBaseSourcePresenter<SynchronizeDataView, RemoteSynchronizeDataSource> {
    public final static String SYNC_DATE = "syncDate";
    public final static String SYNC_RATIO = "syncRatio";
    /**
     * Starts as an empty string, so getTempKey returns "" rather than null before the first
     * request.
     */
    private String mTempKey = "";

    public SynchronizeDataPresenter(SynchronizeDataView tView) {
        super(tView);
    }

    @Override
    protected RemoteSynchronizeDataSource createSource() {
        return new RemoteSynchronizeDataSource();
    }

    /**
     * 同步数据，并记录本次使用的 tempKey
     */
    public void synchronizeData(HashMap<String, String> body, String tempKey) {
        // Set before the request is sent. If two requests overlap, this holds the key of the most
        // recent call, not of the reply being handled.
        mTempKey = tempKey;
        source.synchronizeData(body, new MyBaseCallback<BaseModel>() {

            @Override
            public void onLoaded(BaseModel baseModel) {
                if (null != view) {
                    // The match is case-sensitive, so a result of "SUCCESS" or "ok" takes the
                    // failure branch.
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != view) {
                    view.onFailure(error);
                }
            }
        });
    }

    public String getTempKey() {
        return mTempKey;
    }
}
