/*
 * Pool task that sends one already-copied batch through b's static send path.
 */
package com.tencent.mm.opensdk.a;

import java.util.List;

final class d implements Runnable {
    final b F;
    final List<f> G;

    d(b emitter, List<f> events) {
        this.F = emitter;
        this.G = events;
    }

    @Override
    public final void run() {
        b.a(this.G);
    }
}
