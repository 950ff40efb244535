/*
 * Finishes PopUpActivity whenever the view this listener is attached to is clicked; nothing is
 * saved or returned to the caller.
 */
package com.welvotec.scheduler;

import android.view.View;

class PopUpCloseClickListener implements View.OnClickListener {
    final PopUpActivity activity;

    PopUpCloseClickListener(PopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
