/*
 * Handles a click by building an AlertDialog on alarmMain's context and showing it. The dialog has
 * a fixed title, a multi-line message and one positive button. That button is wired to
 * AlarmMainPermissionDialogListener, which does nothing, so pressing it just closes the dialog.
 * The message text is enlarged to 15sp once the dialog is on screen.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class AlarmMainPermissionInfoListener implements View.OnClickListener {
    final AlarmMain alarmMain;

    AlarmMainPermissionInfoListener(AlarmMain main) {
        this.alarmMain = main;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(alarmMain.context);
        dialogBuilder.setTitle("\uad8c\ud55c \uc124\uc815\uc744 \ud655\uc778\ud558\uc138\uc694 !");
        dialogBuilder.setMessage("\u25cf \uc2a4\ub9c8\ud2b8\ud3f0 \uc124\uc815 - \uc560\ud50c\ub9ac\ucf00\uc774\uc158 - \uc774\uc9c0\ud50c\ub798\ub108\n\n     - \uc54c\ub9bc - \uc54c\ub9bc \ud5c8\uc6a9,\n\n     - \ub2e4\ub978\uc571\uc704\uc5d0 \ud45c\uc2dc,\n\n     - \uc54c\ub78c \ubc0f \ub9ac\ub9c8\uc778\ub354 \ud5c8\uc6a9\n\n\n\u25cf \uc2a4\ub9c8\ud2b8\ud3f0 \uc124\uc815 - \uc560\ud50c\ub9ac\ucf00\uc774\uc158 - \uc774\uc9c0\ud50c\ub798\ub108\n\n     \ubc30\ud130\ub9ac - \uc81c\ud55c \uc5c6\uc74c \uc73c\ub85c \uc124\uc815\n\n\n\u25cf \uc2a4\ub9c8\ud2b8\ud3f0 \uc124\uc815 - \uc560\ud50c\ub9ac\ucf00\uc774\uc158  -\n\n     (\uc0c1\ub2e8 \uc8103\uac1c \ucd94\uac00\uba54\ub274) \ud2b9\ubcc4\ud55c \uc811\uadfc -\n\n     \ubc29\ud574 \uae08\uc9c0 \uad8c\ud55c \ud5c8\uc6a9\n")
                .setCancelable(true)
                .setPositiveButton("\ud655  \uc778", new AlarmMainPermissionDialogListener(this));
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        // show() has to run before the message is resized: findViewById on the dialog only returns
        // the message TextView once its content has been built, and the next line casts that
        // result and sets it to 15sp.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(15.0F);
    }
}
