/*
 * Raw Vector holding Property objects; getProperty fetches one by index and casts it, throwing on
 * an out-of-range index.
 */
package com.hpplay.cybergarage.upnp.event;

import java.util.Vector;

public class PropertyList extends Vector
{
    public PropertyList()
    {
    }

    public Property getProperty(int index)
    {
        return (Property)get(index);
    }

    public static final String ELEM_NAME = "PropertyList";
}
