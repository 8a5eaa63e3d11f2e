/*
 * A raw Vector of Service objects, read back by index through getService.
 */
package com.hpplay.cybergarage.upnp;

import java.util.Vector;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ServiceList
        extends Vector {
    public final static String ELEM_NAME = "serviceList";


    public ServiceList() {
    }

    public Service getService(int n) {
        Object o = null;
        try {
            o = get(n);
        } catch (Exception e) {
            // an invalid index yields null
        }
        // The cast sits outside the try, so a non-Service element still throws ClassCastException.
        return (Service) o;
    }
}
