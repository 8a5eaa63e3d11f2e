/*
 * Paged fetch by int page that delivers an InvalidMyCartModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.InvalidMyCartModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetInvalidMyCartSource {
    void getInvalidMyCart(int page, MyBaseCallback<InvalidMyCartModel> myBaseCallback);
}
