/*
 * A raw Vector whose elements are read back as Action objects by index.
 */
package com.hpplay.cybergarage.upnp;

import java.util.Vector;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ActionList
        extends Vector {
    ///////////////////////////////////////////////
    //	Constants
    ///////////////////////////////////////////////

    public final static String ELEM_NAME = "actionList";

    ///////////////////////////////////////////////
    //	Constructor
    ///////////////////////////////////////////////

    public ActionList() {
    }


    public Action getAction(int n) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException, and an element that is not
        // an Action throws ClassCastException.
        return (Action) get(n);
    }
}
