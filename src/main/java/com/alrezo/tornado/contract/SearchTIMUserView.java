/*
 * Specializes AbstractBaseView to TIMUserModel results and declares nothing further.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.TIMUserModel;

public interface SearchTIMUserView extends AbstractBaseView<TIMUserModel>{
}
