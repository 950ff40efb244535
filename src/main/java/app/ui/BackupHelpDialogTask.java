/*
 * Shows a modal alert telling the user how to pick the backup file to restore; FileSearchDialog
 * posts it 200 ms after its listing opens.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

class BackupHelpDialogTask implements Runnable {
    final FileSearchDialog owner;

    BackupHelpDialogTask(FileSearchDialog fileSearchDialog) {
        this.owner = fileSearchDialog;
    }

    public void run() {
        // Built on the owning dialog's context so the alert appears over the file list.
        AlertDialog.Builder posBuilder = new AlertDialog.Builder(this.owner.context14);
        posBuilder.setMessage("● 데이터 복구 파일 선택 방법\n    ────────────\n\n1. 백업된 이메일 첨부파일 다운로드\n\n2. Download에 저장된 그 파일을\n\n    압축 해제 않고, 그대로 선택함.\n\n\nDownload  폴더  또는\n\nDownload안의 서브폴더에 있는\n\n이지플래너_년월일-시분초.fix\n\n형식의 fix 파일 입니다 !\n");
        posBuilder.setPositiveButton("확 인", new NoOpDialogListener(this));
        AlertDialog posDialog = posBuilder.create();
        posDialog.setCancelable(false);
        // It cannot be cancelled, so only the confirm button closes it. The text sizes are raised
        // to 18 after show(), because an AlertDialog's message and button views exist only once
        // the dialog is shown.
        posDialog.show();
        ((TextView) posDialog.findViewById(android.R.id.message)).setTextSize(18.0f);
        ((Button) posDialog.findViewById(android.R.id.button1)).setTextSize(18.0f);
    }
}
