/*
 * Sends a tag, an order number, an issue description and an upload-voucher image string to a
 * remote source and reports the reply to a view. The constructor stores the view, calls
 * attachPresenter and creates the source. detachPresenter clears the view so late replies are
 * dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AddShouhouInfosView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAddShouhouInfosSource;
import com.alrezo.model.source.sourceInterface.AddShouhouInfosSource;

public class AddShouhouInfosPresenter extends BasePresenter<AddShouhouInfosView> {
    /**
     * TAG_BUYER and TAG_SELLER are the values meant for tag in addShouhouInfos, which forwards tag
     * without checking it against them.
     */
    public static final int TAG_BUYER = 1;
    public static final int TAG_SELLER = 2;

    private AddShouhouInfosView addShouhouInfosView;
    private RemoteAddShouhouInfosSource remoteAddShouhouInfosSource;

    public AddShouhouInfosPresenter(AddShouhouInfosView addShouhouInfosView) {
        this.addShouhouInfosView = addShouhouInfosView;
        attachPresenter(this.addShouhouInfosView);
        remoteAddShouhouInfosSource = new RemoteAddShouhouInfosSource();
    }

    /**
     * A success result passes the bean to addShouhouInfosSuccess. Any other result, or an
     * unavailable reply, passes an error string to addaddShouhouInfosFail.
     */
    public void addShouhouInfos(int tag, String orderNo, String issueDescription, String uploadVoucherImg) {
        remoteAddShouhouInfosSource.getAdInfos(tag, orderNo, issueDescription, uploadVoucherImg, new AddShouhouInfosSource.AddShouhouInfosSourceCallback() {
            @Override
            public void onLoaded(BaseModel bean) {
                if (addShouhouInfosView != null) {
                    if (bean.getResult().equals("success")) {
                        addShouhouInfosView.addShouhouInfosSuccess(bean);
                    } else {
                        addShouhouInfosView.addaddShouhouInfosFail(bean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String string) {
                if (addShouhouInfosView != null) {
                    addShouhouInfosView.addaddShouhouInfosFail(string);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.addShouhouInfosView = null;
    }
}
