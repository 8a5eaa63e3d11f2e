package com.mohamedrejeb.calf.calffilepicker;

public final class R {
    private R() {}
}
