/*
 * Specializes AbstractBaseView to SaveDraftModel results and declares nothing further.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SaveDraftModel;

public interface SaveDraftView extends AbstractBaseView<SaveDraftModel>{
}
