/*
 * Confirms receipt of a main order through the remote source and reports the outcome to the view.
 * Two overloads send the same request and share the same reply handling. The second overload also
 * stores a caller-supplied object, which getObject hands back later. Only a "success" result
 * reaches shouhuoSuccess; other results and source failures reach shouhuoFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ShouhuoView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteShouhuoSource;
import com.alrezo.tornado.model.source.sourceInterface.ShouhuoSource;

public class ShouhuoPresenter extends BasePresenter<ShouhuoView> {
    private ShouhuoView shouhuoView;
    private RemoteShouhuoSource remoteShouhuoSource;

    /**
     * Set only by the two-argument shouHuo and never cleared. After a one-argument call, getObject
     * still returns the object from the last two-argument call, or null if there was none.
     */
    private Object mObject;

    public ShouhuoPresenter(ShouhuoView shouhuoView) {
        this.shouhuoView = shouhuoView;
        attachPresenter(shouhuoView);
        remoteShouhuoSource = new RemoteShouhuoSource();
    }

    public void shouHuo(String mainOrderCode) {
        remoteShouhuoSource.shouhuo(mainOrderCode, new ShouhuoSource.ShouhuoSourceCallback() {
            @Override
            public void onLoaed(BaseModel shouhuoModel) {
                if (shouhuoView != null) {
                    if (shouhuoModel.getResult().equals("success")) {
                        shouhuoView.shouhuoSuccess(shouhuoModel);
                    } else {
                        shouhuoView.shouhuoFail(shouhuoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String desc) {
                if (shouhuoView != null) {
                    shouhuoView.shouhuoFail(desc);
                }
            }
        });
    }

    /**
     * 确认收货，并保存附带对象，之后可通过 getObject 取回
     */
    public void shouHuo(String mainOrderCode, Object object) {
        // Stored before the request starts. A second call before the first reply replaces it, so
        // getObject then returns the newer object for both replies.
        mObject = object;
        remoteShouhuoSource.shouhuo(mainOrderCode, new ShouhuoSource.ShouhuoSourceCallback() {
            @Override
            public void onLoaed(BaseModel shouhuoModel) {
                if (shouhuoView != null) {
                    if (shouhuoModel.getResult().equals("success")) {
                        shouhuoView.shouhuoSuccess(shouhuoModel);
                    } else {
                        shouhuoView.shouhuoFail(shouhuoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String desc) {
                if (shouhuoView != null) {
                    // desc here is the source's own message, and the view receives it through the
                    // same method as a non-success model's error.
                    shouhuoView.shouhuoFail(desc);
                }
            }
        });
    }

    public Object getObject() {
        return mObject;
    }

    @Override
    public void detachPresenter() {
        // After this, the callbacks of both overloads skip the view, but mObject keeps its value.
        shouhuoView = null;
    }

}
