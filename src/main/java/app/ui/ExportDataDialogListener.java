/*
 * Opens a cancelable confirmation alert for exporting all data to a text file in the Download
 * folder. Confirming hands off to RefreshDialogClickListener and cancelling to
 * CancelDialogListener2, both tied back to this listener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ExportDataDialogListener implements View.OnClickListener {
    final SettingsDialog screen;

    ExportDataDialogListener(SettingsDialog settings) {
        this.screen = settings;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsDialog.context8);
        String message = "\n" +
                "확인을 누르면, 전체 데이터를\n\n" +
                "텍스트 파일로 내보냅니다.\n\n\n" +
                "저장 : Download 안에 있는\n\n          이지플래너_데이터  폴더\n";
        builder.setTitle("데이터  내보내기")
                .setMessage(message)
                .setPositiveButton("확인", new RefreshDialogClickListener(this))
                .setNegativeButton("취소", new CancelDialogListener2(this));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // show must run before the message and button views are looked up, because the following
        // findViewById calls resize them to 18 and the dialog's content views only exist once it
        // has been shown.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(18.0f);
        ((Button) dialog.findViewById(android.R.id.button1)).setTextSize(18.0f);
        ((Button) dialog.findViewById(android.R.id.button2)).setTextSize(18.0f);
    }
}
