package com.lornera.jim;

public final class R {
    private R() {
    }
}
