/*
 * Raw Vector of listeners that keeps each listener at most once.
 */
package com.hpplay.cybergarage.util;

import java.util.Vector;

public class ListenerList extends Vector
{
    public ListenerList()
    {
    }

    public boolean add(Object listener)
    {
        // indexOf compares with equals, so an equal listener is rejected and false returned.
        if (indexOf(listener) >= 0)
            return false;
        else
            return super.add(listener);
    }
}
