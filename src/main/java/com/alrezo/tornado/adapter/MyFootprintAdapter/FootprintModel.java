/*
 * Wraps one section-list entry, which holds either a header string or a footprint value bean. It
 * adds a localChecked flag, which FootprintGoodsAdapter uses as the checked state of header rows;
 * item rows keep their own checked state on the wrapped bean.
 */
package com.alrezo.tornado.adapter.MyFootprintAdapter;

import com.chad.old.library.adapter.base.entity.SectionEntity;
import com.alrezo.tornado.model.bean.GetMyFootprintModel;

public class FootprintModel extends SectionEntity<GetMyFootprintModel.ContentBeanX.ContentBean.ValueBean> {
    /**
     * Defaults to false, so headers built without an explicit state start unchecked.
     */
    private boolean localChecked;

    public FootprintModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Lets a header be created already checked, for example when it is rebuilt after a reload.
     */
    public FootprintModel(boolean isHeader, String header, boolean isChecked) {
        super(isHeader, header);
        localChecked = isChecked;
    }

    public FootprintModel(GetMyFootprintModel.ContentBeanX.ContentBean.ValueBean t) {
        super(t);
    }

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }
}
