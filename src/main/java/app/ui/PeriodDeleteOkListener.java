package app.ui;

import android.content.DialogInterface;

class PeriodDeleteOkListener implements DialogInterface.OnClickListener {
    final PeriodDeleteListener owner;

    PeriodDeleteOkListener(PeriodDeleteListener listener) {
        this.owner = listener;
    }

    /**
     * OK on the notice that a period spanning two months is deleted from its start month. The
     * AlertDialog closes itself and nothing is deleted.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
