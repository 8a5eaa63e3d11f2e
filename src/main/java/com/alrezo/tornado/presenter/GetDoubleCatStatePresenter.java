/*
 * Queries a commodity's state near a location and reports it to a GetDoubleCatStateView. One
 * overload takes longitude and latitude from the caller. The other reads the stored location from
 * FengSettings, parses it, and falls back to 0 for both coordinates when it is missing or
 * malformed. Both overloads send a "success" result to onSuccess and anything else to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetDoubleCatStateView;
import com.alrezo.tornado.model.bean.DoubleCatStateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetDoubleCatStateSource;
import com.alrezo.tornado.utils.FengSettings;

public class GetDoubleCatStatePresenter extends AbstractBaseSourcePresenter<GetDoubleCatStateView, RemoteGetDoubleCatStateSource>{
    public GetDoubleCatStatePresenter(GetDoubleCatStateView getDoubleCatStateView) {
        super(getDoubleCatStateView);
    }

    @Override
    protected RemoteGetDoubleCatStateSource createSource() {
        return new RemoteGetDoubleCatStateSource();
    }

    public void getDoubleCatState(int commodityDetailsKeyID,double longitude,double latitude){
        source.getDoubleCatState(commodityDetailsKeyID, longitude, latitude, new MyBaseCallback<DoubleCatStateModel>() {
            @Override
            public void onLoaded(DoubleCatStateModel doubleCatStateModel) {
                if (view != null){
                    if (doubleCatStateModel.getResult().equals("success")){
                        view.onSuccess(doubleCatStateModel);
                    } else {
                        view.onFailure(doubleCatStateModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }
    /**
     * Uses the saved location in place of caller coordinates; a part that is not a number makes
     * Double.parseDouble throw NumberFormatException before any request is made.
     */
    public void getDoubleCatState(int commodityDetailsKeyID){
        // stored location is "latitude_longitude"
        String[] split = new String[]{"0", "0"};
        String dynamicLocation = FengSettings.getDynamicLocation();
        // Example: "31.2_121.5" splits into two parts and is used. "31.2_121.5_8" has three parts,
        // and "31.2_" splits into one because String.split drops trailing empty strings. Both keep
        // the 0,0 default, as do null and a string without "_".
        if(dynamicLocation!=null&&dynamicLocation.contains("_")) {
            String[] s = dynamicLocation.split("_");
            if(s.length==2) {
                split = s;
            }
        }
        // Index 1 is longitude and index 0 is latitude, so "31.2_121.5" sends longitude 121.5 and
        // latitude 31.2, in the first overload's argument order.
        source.getDoubleCatState(commodityDetailsKeyID, Double.parseDouble(split[1]), Double.parseDouble(split[0]), new MyBaseCallback<DoubleCatStateModel>() {
            @Override
            public void onLoaded(DoubleCatStateModel doubleCatStateModel) {
                if (view != null){
                    if (doubleCatStateModel.getResult().equals("success")){
                        view.onSuccess(doubleCatStateModel);
                    } else {
                        view.onFailure(doubleCatStateModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }

}
