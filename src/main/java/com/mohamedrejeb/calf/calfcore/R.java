package com.mohamedrejeb.calf.calfcore;

public final class R {
    private R() {}
}
