/*
 * Does nothing when run; it only stores a reference to an AlarmSetCallbackRelay.
 */
package com.welvotec.scheduler;

class EmptyRunnable implements Runnable {
    final AlarmSetCallbackRelay owner;

    EmptyRunnable(AlarmSetCallbackRelay o) { this.owner = o; }

    @Override
    public void run() {}
}
