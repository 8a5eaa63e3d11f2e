/*
 * Pairs an integer sale type with a display name, which is either given directly or looked up from
 * the code by the int-only constructor.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class SaleTypeModel implements Serializable {
    private String typeName;
    private int type;

    public SaleTypeModel(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }

    public SaleTypeModel() {
    }

    /**
     * Codes 0 to 4 each get a fixed label, and any other code leaves typeName null. The no-arg
     * constructor differs from new SaleTypeModel(0): it leaves type at 0 but typeName null.
     */
    public SaleTypeModel(int type) {
        this.type = type;
        switch (type) {
            case 0:
                typeName = "全选";
                break;
            case 1:
                typeName = "现售";
                break;
            case 2:
                typeName = "预售";
                break;
            case 3:
                typeName = "团购";
                break;
            case 4:
                typeName = "活动";
                break;
        }
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
