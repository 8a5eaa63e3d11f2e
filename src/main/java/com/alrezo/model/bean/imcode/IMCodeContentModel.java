/*
 * Holds one code record, an integer id, a password string, an integer use count and a code string,
 * each read and written through a plain getter and setter with no checks; toString prints all four
 * fields, with strings in single quotes.
 */
package com.alrezo.model.bean.imcode;

import java.io.Serializable;

public class IMCodeContentModel implements Serializable {
    private int id;

    private String password;

    /**
     * A primitive int, so a record built without a count reads 0 rather than null.
     */
    private int useNumber;

    private String imcode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(int useNumber) {
        this.useNumber = useNumber;
    }

    public String getImcode() {
        return imcode;
    }

    public void setImcode(String imcode) {
        this.imcode = imcode;
    }

    @Override
    public String toString() {
        return "IMCodeContentModel{" +
                "id=" + id +
                ", password='" + password + '\'' +
                ", useNumber=" + useNumber +
                ", imcode='" + imcode + '\'' +
                '}';
    }
}
