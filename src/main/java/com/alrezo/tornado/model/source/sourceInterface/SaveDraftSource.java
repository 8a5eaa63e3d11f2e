/*
 * Saves a draft from a string-to-string map of fields, answering with a SaveDraftModel via
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SaveDraftModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.Map;

/**
 * description :保存草稿
 */
public interface SaveDraftSource {
    void saveDraft(Map<String, String> map, MyBaseCallback<SaveDraftModel> callback);
}
