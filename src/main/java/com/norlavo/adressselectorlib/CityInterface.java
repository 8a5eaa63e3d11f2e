/*
 * Describes a city entry that supplies its name and code.
 */
package com.norlavo.adressselectorlib;

public interface CityInterface {
    /**
     * 城市名称
     */
    String getCityName();

    /**
     * 城市代码
     */
    String getCityCode();
}
