/*
 * Holds a chosen address at three levels: province, city and area. Each level is kept both as a
 * code and as a display string. There is only the default constructor, so every field stays null
 * until its setter runs, and toString prints all six values.
 */
package com.alrezo.eventbus;

public class ChoiceAddressEvent {

    /**
     * The code fields and the str fields are set independently, and nothing here keeps a code and
     * its matching string in step.
     */
    private String codeProvince;
    private String codeCity;
    private String codeArea;
    private String strProvince;
    private String strCity;
    private String strArea;

    public String getCodeProvince() {
        return codeProvince;
    }

    public void setCodeProvince(String codeProvince) {
        this.codeProvince = codeProvince;
    }

    public String getCodeCity() {
        return codeCity;
    }

    public void setCodeCity(String codeCity) {
        this.codeCity = codeCity;
    }

    public String getCodeArea() {
        return codeArea;
    }

    public void setCodeArea(String codeArea) {
        this.codeArea = codeArea;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public void setStrProvince(String strProvince) {
        this.strProvince = strProvince;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public String getStrArea() {
        return strArea;
    }

    public void setStrArea(String strArea) {
        this.strArea = strArea;
    }

    @Override
    public String toString() {
        // A field that was never set prints as null inside the quotes.
        return "ChoiceAddressEvent{" +
                "codeProvince='" + codeProvince + '\'' +
                ", codeCity='" + codeCity + '\'' +
                ", codeArea='" + codeArea + '\'' +
                ", strProvince='" + strProvince + '\'' +
                ", strCity='" + strCity + '\'' +
                ", strArea='" + strArea + '\'' +
                '}';
    }
}
