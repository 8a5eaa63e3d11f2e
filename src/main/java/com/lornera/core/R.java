package com.lornera.core;

public final class R {
    private R() {
    }
}
