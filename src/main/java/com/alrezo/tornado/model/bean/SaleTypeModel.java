/*
 * Sale-type option that stores a display name and numeric type in the typeName and type fields it
 * inherits from BaseTypeModel. The single-int constructor fills the name from a fixed table.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class SaleTypeModel extends BaseTypeModel implements Serializable {
    public SaleTypeModel(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }

    public SaleTypeModel() {
    }

    /**
     * Types 0 to 4 each get a fixed label. Any other value, e.g. 7, falls to default and leaves
     * typeName at whatever BaseTypeModel set it to.
     */
    public SaleTypeModel(int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.typeName = "全选";
                break;
            case 1:
                this.typeName = "现售";
                break;
            case 2:
                this.typeName = "预售";
                break;
            case 3:
                this.typeName = "团购";
                break;
            case 4:
                this.typeName = "活动";
                break;
            default:
                break;
        }
    }

}
