package com.mohamedrejeb.calf.calfio;

public final class R {
    private R() {}
}
