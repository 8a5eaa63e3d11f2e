/*
 * Generic two-outcome callback: onSuccess receives the typed model, onFailure receives a message
 * string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.BaseAbsModel;

public interface AbstractBaseView<T extends BaseAbsModel> {
    void onSuccess(T response);
    void onFailure(String msg);
}
