/*
 * Raw Vector of XML Attribute objects, looked up either by position or by name.
 */
package com.hpplay.cybergarage.xml;

import java.util.Vector;

public class AttributeList extends Vector
{
    public AttributeList()
    {
    }

    public Attribute getAttribute(int n)
    {
        return (Attribute)get(n);
    }

    /**
     * Linear scan returning the first attribute whose name matches exactly, compared
     * case-sensitively with compareTo; a null name or no match returns null.
     */
    public Attribute getAttribute(String name)
    {
        if(name == null)
            return null;

        int nAttrs = size();
        for (int n=0; n<nAttrs; n++) {
            Attribute attr = getAttribute(n);
            if (name.compareTo(attr.getName()) == 0)
                return attr;
        }
        return null;
    }

}
