/*
 * Flush task: takes a snapshot of the emitter's pending queue, clears the queue, then sends the
 * snapshot.
 */
package com.tencent.mm.opensdk.a;

import java.util.ArrayList;

final class e implements Runnable {
    final b F;

    e(b emitter) {
        this.F = emitter;
    }

    @Override
    public final void run() {
        ArrayList<f> pending;
        // Copying and clearing under one lock means no concurrent event is lost or sent twice. The
        // network post happens after the lock is released, so callers adding events are not
        // blocked during it.
        synchronized (this.F.E) {
            if (this.F.E.isEmpty()) {
                return;
            }
            pending = new ArrayList<>(this.F.E);
            this.F.E.clear();
        }
        b.a(pending);
    }
}
