package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.NewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description : 保存自定义发货模板信息
 */
public interface SaveTemplateInfoSource {
    /**
     * The whole template is passed as one string in templateInfoJson.
     */
    void saveTemplateInfo(String templateInfoJson,
                          MyBaseCallback<NewBaseModel> callback);
}
