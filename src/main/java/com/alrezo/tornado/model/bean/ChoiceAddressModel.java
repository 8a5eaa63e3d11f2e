package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Reply of the area lookup (other/getArea.do): the provinces, or the cities or areas under the
 * code asked for, each with its code and name.
 */
public class ChoiceAddressModel extends AbsBaseModel<List<ChoiceAddressModel.ContentBean>> {

    public static class ContentBean extends BaseAbsModel {
        /**
         * code is a String, so compare codes with equals; any leading zeros stay as sent.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
