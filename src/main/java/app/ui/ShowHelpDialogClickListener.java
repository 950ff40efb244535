/*
 * Shows a cancelable help AlertDialog with a fixed message and a single positive button whose
 * handler does nothing, then enlarges its text.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ShowHelpDialogClickListener implements View.OnClickListener {
    final AllScheduleView owner;

    ShowHelpDialogClickListener(AllScheduleView schedulelistdialog) {
        super();
        owner = schedulelistdialog;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // The positive button uses EmptyDialogClickListener, so pressing it only closes the dialog
        // through AlertDialog's default behavior.
        builder.setMessage("[ \uce74\ud1a1\uc73c\ub85c \uc77c\uc815\uacf5\uc720 \ubc29\ubc95 ]\n\n1. \uc120\ud0dd on/off \ubc84\ud2bc\ub204\ub984\n\n   1\ub2e8\uacc4 : \uccad\uc0c9 \ud14c\ub450\ub9ac (\uac1c\ubcc4 \ub0a0\uc9dc \uacf5\uc720)\n\n   2\ub2e8\uacc4 : \ube68\uac15 \ud14c\ub450\ub9ac (\ud55c\ub2ec \ub0b4\uc6a9 \uacf5\uc720)\n               (\ub0b4\uc6a9\uc774 \uc788\ub294\ub0a0\ub9cc \uacf5\uc720\ub428)\n\n2. \uacf5\uc720\ud558\ub824\ub294 \ub0a0\uc9dc\uc758 \ub0b4\uc6a9 \uc120\ud0dd\n\n3. \uce74\ud1a1 \uacf5\uc720 \ubc84\ud2bc \ud074\ub9ad\n\n    \u2460 \uce74\ud1a1 \ub300\ud654\uc0c1\ub300 \uc120\ud0dd\n    \u2461 \ud558\ub2e8 \ucee4\uc11c \uc785\ub825\ubd80\ubd84 \ud074\ub9ad\n    \u2462 \ud074\ub9bd\ubcf4\ub4dc \uc544\uc774\ucf58 \ub610\ub294\n         \uc790\ud310 \uc6b0\uce21\uc0c1\ub2e8 \uc8103\uac1c ... \ud074\ub9ad\ud6c4\n         \ud074\ub9bd\ubcf4\ub4dc \uc120\ud0dd\n    \u2463 \ucd5c\uc0c1\ub2e8 \ub0b4\uc6a9 \uc120\ud0dd\ud6c4 \uc804\uc1a1\n\n- \uc120\ud0dd off\uc5d0\uc11c \ud074\ub9ad\uc740 \uc785\ub825\ubaa8\ub4dc\uac00 \ub428\n\n- \ubb38\uc790\ub098 \uc774\uba54\uc77c\ub85c\ub3c4 \ud074\ub9bd\ubcf4\ub4dc \uc0ac\uc6a9\ub428\n").setPositiveButton("확  인", new EmptyDialogClickListener(this));
        AlertDialog alertdialog = builder.create();
        // With setCancelable(true), the back key can also close the dialog.
        alertdialog.setCancelable(true);
        // Text sizes are set after show() because the message and button1 views exist only once
        // the dialog is shown; both become 17 sp.
        alertdialog.show();
        ((TextView) alertdialog.findViewById(android.R.id.message)).setTextSize(17F);
        ((Button) alertdialog.findViewById(android.R.id.button1)).setTextSize(17F);
    }
}
