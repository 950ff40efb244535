/*
 * A second do-nothing dialog button listener for ScheduleMain; the button just closes its dialog
 * without further action.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;

class MainNoopListenerTwo implements DialogInterface.OnClickListener {

    final ScheduleMain outer;

    MainNoopListenerTwo(ScheduleMain outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
