// Stand-in for the LeBo cast SDK (com.hpplay.sdk.source, not served): a plain stand-in without casting devices; a device found on the network.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String uid = "";
    private String name = "";
    /** The protocols the device speaks, for instance "Lelink,DLNA". */
    private String types = "";

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTypes() {
        return types;
    }
}
