/*
 * Keeps two comma-joined code strings, one for fully and one for partly selected codes, built
 * either from ready strings or from lists.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

public class AreaSelectStatusModel extends BaseAbsModel {

    /**
     * Codes that are fully selected.
     */
    private String allSelectedCodes;

    /**
     * Codes that are not fully selected.
     */
    private String notFullySelectedCodes;

    /**
     * Stores both strings as given, without the stripping that the list constructor applies.
     */
    public AreaSelectStatusModel(String allSelectedCodes, String notFullySelectedCodes) {
        this.allSelectedCodes = allSelectedCodes;
        this.notFullySelectedCodes = notFullySelectedCodes;
    }

    /**
     * Turns each list into its toString form and strips brackets and whitespace: [A1, B2] gives
     * "A1,B2", an empty list gives an empty string, and a null list throws NullPointerException;
     * whitespace inside a code is removed too.
     */
    public AreaSelectStatusModel(List<String> allSelectedCodes, List<String> notFullySelectedCodes) {
        this.allSelectedCodes = allSelectedCodes.toString().replaceAll("[\\[\\]\\s]", "");
        this.notFullySelectedCodes = notFullySelectedCodes.toString().replaceAll("[\\[\\]\\s]", "");
    }

    public String getAllSelectedCodes() {
        return allSelectedCodes;
    }

    public void setAllSelectedCodes(String allSelectedCodes) {
        this.allSelectedCodes = allSelectedCodes;
    }

    public String getNotFullySelectedCodes() {
        return notFullySelectedCodes;
    }

    public void setNotFullySelectedCodes(String notFullySelectedCodes) {
        this.notFullySelectedCodes = notFullySelectedCodes;
    }
}
