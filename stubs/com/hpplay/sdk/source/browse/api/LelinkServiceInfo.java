// Stand-in for the LeBo cast SDK (com.hpplay.sdk.source, not served): a plain stand-in without casting devices; a device found on the network.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String uid = "";
    private String name = "";
    private int types;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public int getTypes() {
        return types;
    }
}
