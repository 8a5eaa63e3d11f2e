/*
 * Sends foot-point delete requests to a remote source and reports each outcome to the attached
 * view. Both onFootDelete overloads first record the requested IDs in deleteKeyIDs and then pass
 * the same string to the source. Their callbacks treat a result of "success" as success; any other
 * result, or an unavailable response, is reported as a failure with an error string. After
 * detachPresenter clears the view, later callbacks report nothing. getDeleteKeyIDs reads back the
 * IDs of the last request, split on commas, so call it only after onFootDelete has stored them.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.FootDeleteView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteFootDeteleSource;
import com.alrezo.tornado.model.source.sourceInterface.FootDeleteSource;

public class FootPointDeletePresenter extends BasePresenter<FootDeleteView> {
    private FootDeleteView footDeleteView;
    private RemoteFootDeteleSource remoteFootDeteleSource;
    /**
     * Comma-separated IDs of the most recent request, overwritten by each onFootDelete call before
     * the request is sent.
     */
    private String deleteKeyIDs;

    public FootPointDeletePresenter(FootDeleteView footDeleteView) {
        this.footDeleteView = footDeleteView;
        attachPresenter(footDeleteView);
        remoteFootDeteleSource = new RemoteFootDeteleSource();
    }

    public void onFootDelete(int footPointID) {
        // The int becomes its decimal string, so 42 is stored as "42" and getDeleteKeyIDs returns
        // the one-element array {"42"}.
        deleteKeyIDs = footPointID + "";
        remoteFootDeteleSource.onFootDelete(footPointID + "", new FootDeleteSource.FootDeleteCallback() {
            @Override
            public void onFootDeleteLoaded(BaseModel baseModel) {
                if (footDeleteView != null) {
                    // Only the exact, case-sensitive result "success" counts as success; any other
                    // value reports the server's error text instead.
                    if (baseModel.getResult().equals("success")) {
                        footDeleteView.FootDeleteSuccess(baseModel);
                    } else {
                        footDeleteView.FootDeleteFail(baseModel.getError());
                    }
                }

            }

            @Override
            public void onFootDeleteNotAvailable(String error) {
                if (footDeleteView != null) {
                    footDeleteView.FootDeleteFail(error);
                }
            }
        });
    }

    /**
     * The IDs come as one comma-separated string such as "3,7,9" and are stored and sent as given.
     */
    public void onFootDelete(String footPointIDs) {
        deleteKeyIDs = footPointIDs;
        remoteFootDeteleSource.onFootDelete(footPointIDs, new FootDeleteSource.FootDeleteCallback() {
            @Override
            public void onFootDeleteLoaded(BaseModel baseModel) {
                if (footDeleteView != null) {
                    if (baseModel.getResult().equals("success")) {
                        footDeleteView.FootDeleteSuccess(baseModel);
                    } else {
                        footDeleteView.FootDeleteFail(baseModel.getError());
                    }
                }

            }

            @Override
            public void onFootDeleteNotAvailable(String error) {
                if (footDeleteView != null) {
                    footDeleteView.FootDeleteFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clears only this class's view reference, so callbacks that arrive later see null and
        // skip reporting.
        footDeleteView = null;
    }

    public String[] getDeleteKeyIDs() {
        // For example, "3,7,9" gives {"3","7","9"}, and a single ID gives a one-element array.
        return deleteKeyIDs.split(",");
    }
}
