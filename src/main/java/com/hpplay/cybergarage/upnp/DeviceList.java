/*
 * Device objects are kept in a raw Vector, so nothing checks element types when items are added;
 * getDevice casts each element as it is read.
 */
package com.hpplay.cybergarage.upnp;

import java.util.Vector;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DeviceList
        extends Vector {
    ///////////////////////////////////////////////
    //	Constants
    ///////////////////////////////////////////////

    public final static String ELEM_NAME = "deviceList";

    ////////////////////////////////////////////////
    //	Constructor
    ////////////////////////////////////////////////

    public DeviceList() {
    }

    ////////////////////////////////////////////////
    //	Member Functions
    ////////////////////////////////////////////////

    public Device getDevice(int n) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException, and a non-Device element
        // throws ClassCastException.
        return (Device) get(n);
    }

}
