// Stand-in for LocationResult of Huawei HMS Location (com.huawei.hms.location, not served): the fixes of one
// location request.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    private final List<HWLocation> hwLocationList;

    public LocationResult(List<HWLocation> hwLocationList) {
        this.hwLocationList = new ArrayList<>(hwLocationList);
    }

    public List<HWLocation> getHWLocationList() {
        return hwLocationList;
    }
}
