/*
 * Builds and shows a help dialog on how to choose a recovery file. It wires the confirm and cancel
 * buttons to two listeners that each receive this listener, enlarges the dialog text to 18, and
 * then reveals the activity's recovery status view.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class BackupHelpClickListener implements View.OnClickListener{
    final BackupActivity backupActivity;
    BackupHelpClickListener(BackupActivity backupActivity) {
        this.backupActivity = backupActivity;
    }
    @Override
    public void onClick(View v) {


        // alert 대화상자
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(backupActivity.context);

        alt_bld.setMessage(
                "● 데이터 복구 파일 선택 방법\n    ────────────\n\n1. 백업된 이메일 첨부파일 다운로드\n\n2. Download에 저장된 그 파일을" + "\n\n    압축 해제 않고, 그대로 선택함." +
                        "\n\n\n(Download 폴더 또는" + "\n\n Download안의 서브폴더에 있는" +
                        "\n\n\n 이지플래너_년월일-시분초.fix" + "\n\n 형식의 fix 파일 입니다)" + "\n");


        alt_bld.setPositiveButton("확  인",
                new BackupOkClickListener(this));

        alt_bld.setNegativeButton("취  소",
                new HideViewDialogClickListener(this));

        AlertDialog alert = alt_bld.create();
        // With setCancelable(false), back or an outside tap cannot close the dialog, so only one
        // of the two buttons ends it.
        alert.setCancelable(false);
        alert.show();

        // 대화상자 객체가 show()되어야 함
        TextView Atitle = (TextView) alert.findViewById(android.R.id.message);
        Atitle.setTextSize(18);

        Button button_ok = (Button) alert.findViewById(android.R.id.button1);
        button_ok.setTextSize(18);

        Button button_cancel= (Button) alert.findViewById(android.R.id.button2);
        button_cancel.setTextSize(18);

        // The status view becomes visible as soon as the dialog appears, before either button is
        // pressed.
        backupActivity.recoveryStatusView.setVisibility(View.VISIBLE);
    }
}
