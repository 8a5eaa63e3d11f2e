/*
 * Loads areas for a given area code and type from a remote source and reports them through
 * getAreaSuccess or getAreaFail. It keeps its own view reference, which detachPresenter clears so
 * that later responses are ignored. It also holds a position value that callers store and read
 * back and that the presenter itself never reads.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAreaView;
import com.alrezo.tornado.model.bean.ChoiceAddressModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAreaSource;
import com.alrezo.tornado.model.source.sourceInterface.GetAreaSource;

public class GetAreaPresenter extends BasePresenter<GetAreaView> {

    /**
     * Values for the areaType argument of getArea; the presenter passes them to the source without
     * checking them.
     */
    public static final int AREA_TYPE_PROVINCE = 1;
    public static final int AREA_TYPE_CITY = 2;
    public static final int AREA_TYPE_AREA = 3;
    private GetAreaView getAreaView;
    private RemoteAreaSource remoteAreaSource;
    /**
     * Set and read only through setPosition and getPosition, and 0 until set.
     */
    private int position;

    public GetAreaPresenter(GetAreaView getAreaView) {
        this.getAreaView = getAreaView;
        attachPresenter(getAreaView);
        remoteAreaSource = new RemoteAreaSource();
    }

    /**
     * areaCode and areaType go to the source unchanged.
     */
    public void getArea(String areaCode, int areaType) {
        remoteAreaSource.getArea(areaCode, areaType, new GetAreaSource.GetAreaSourceCallback() {
            @Override
            public void onLoaded(ChoiceAddressModel choiceAddressModel) {
                if (getAreaView != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (choiceAddressModel.getResult().equals("success")) {
                        getAreaView.getAreaSuccess(choiceAddressModel);
                    } else {
                        getAreaView.getAreaFail(choiceAddressModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errStr) {
                if (getAreaView != null) {
                    getAreaView.getAreaFail(errStr);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this, getArea callbacks find a null view and report nothing.
        getAreaView = null;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
