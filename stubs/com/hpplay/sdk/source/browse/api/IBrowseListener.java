// Stand-in for the LeBo cast SDK (com.hpplay.sdk.source, not served): a plain stand-in without casting devices; the result of a device search.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;
    int BROWSE_ERROR_AUTH = -1;
    int BROWSE_STOP = 3;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
