/*
 * Fetches a list of shipping addresses for a shipping address UUID and passes it to the view. On a
 * "success" result, every entry in the content list is marked local before the model is handed on,
 * so the view receives entries that are already flagged. Other results and unavailable responses
 * are reported as an error string. Nothing is reported while view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAddressCodeView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAddressSource;

import java.util.List;

public class GetAddressCodePresenter extends AbstractBaseSourcePresenter<GetAddressCodeView, RemoteGetAddressSource> {


    public GetAddressCodePresenter(GetAddressCodeView view) {
        super(view);
    }

    @Override
    protected RemoteGetAddressSource createSource() {
        return new RemoteGetAddressSource();
    }

    /**
     * The UUID goes to the source unchanged.
     */
    public void getAddressCode(String shippingAddressUUID) {
        source.getAddressCode(shippingAddressUUID, new MyBaseCallback<AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>> getAddressModel) {
                if (view != null) {
                    if (getAddressModel.getResult().equals("success")) {
                        // The list sits two levels down: the model's content, then that content's
                        // list. The flags are set in place on the same objects the view receives,
                        // and an empty list skips the loop.
                        for (FindAddressListModel.ContentBeanX.ContentBean contentBean : getAddressModel.getContent().getContent()) {
                            // Entries are marked before onSuccess, so the view never sees an
                            // unflagged entry.
                            contentBean.setLocal(true);
                        }
                        view.onSuccess(getAddressModel);

                    } else {
                        view.onFailure(getAddressModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errStr) {
                if (view != null) {
                    view.onFailure(errStr);
                }
            }
        });
    }
}
