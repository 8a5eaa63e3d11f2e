/*
 * Raw Vector of Subscriber objects, read by position through getSubscriber.
 */
package com.hpplay.cybergarage.upnp.event;

import java.util.Vector;

public class SubscriberList extends Vector
{
    public SubscriberList()
    {
    }

    public Subscriber getSubscriber(int n)
    {
        Object sub = null;
        // Any exception from get, such as an out-of-range index, is swallowed, so the method
        // returns null instead.
        try {
            sub = get(n);
        }
        catch (Exception e) {}
        return (Subscriber)sub;
    }
}
