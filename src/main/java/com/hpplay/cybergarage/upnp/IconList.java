/*
 * A raw Vector of Icon objects, read back by index with a cast in getIcon.
 */
package com.hpplay.cybergarage.upnp;

import java.util.Vector;

@SuppressWarnings({"rawtypes", "unchecked"})
public class IconList
        extends Vector {
    public final static String ELEM_NAME = "iconList";

    public IconList() {
    }


    public Icon getIcon(int n) {
        return (Icon) get(n);
    }
}
