/*
 * Click handler that shows a non-cancelable dialog with fixed help text about a forgotten
 * password, then enlarges its message and confirm button text.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class PasswordHelpClickListener implements android.view.View.OnClickListener {

    final /* synthetic */ PwdActivity pwdActivity;

    PasswordHelpClickListener(PwdActivity parent) {
        this.pwdActivity = parent;
    }

    @Override public void onClick(View arg0) {
        AlertDialog dialog;
        // Wrapping the activity context in ContextThemeWrapper applies the device-default light
        // theme to this dialog, whatever the activity's theme is.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(pwdActivity.activityContext, android.R.style.Theme_DeviceDefault_Light));

        builder.setMessage("● 비밀번호를 잊어버렸을때\n"+"\n"

                + "help@mail.example 로 메일주시면\n"+"\n"

                + "조치방법을 알려 드리겠습니다.\n");

        builder.setPositiveButton("확  인",
                new EmptyAlarmDialogListener(this));

        // Not cancelable, so the back key does not close the dialog.
        builder.setCancelable(false);

        dialog = builder.create();

        dialog.show();

        TextView donateTv = (TextView) dialog.findViewById(android.R.id.message);
        donateTv.setTextSize(18);

        // android.R.id.button1 is the positive button; like the message, it is found only after
        // show() and then set to 18 sp.
        Button okBtn = (Button) dialog.findViewById(android.R.id.button1);
        okBtn.setTextSize(18);
    }

} // PasswordHelpClickListener
