/*
 * Builds a type entry on the inherited type and typeName fields, either from both values or from a
 * code that selects a fixed Chinese label.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class SearchTypeModel extends BaseTypeModel implements Serializable {

    public SearchTypeModel(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }

    public SearchTypeModel() {

    }

    public SearchTypeModel(int type) {
        this.type = type;
        // Codes 0, 1 and 2 give the all, goods and shop labels, and 10, 11 and 12 the all income
        // and expense, income and expense labels; any other code sets type but leaves typeName
        // unassigned by this constructor.
        switch (type) {
            case 0:
                typeName = "全部";
                break;
            case 1:
                typeName = "商品";
                break;
            case 2:
                typeName = "店铺";
                break;
            case 10:
                typeName = "全部收支";
                break;
            case 11:
                typeName = "收入";
                break;
            case 12:
                typeName = "支出";
                break;

        }
    }


}
