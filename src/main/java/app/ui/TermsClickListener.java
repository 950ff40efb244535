package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the terms of use: where the app keeps its data and how ads and the subscription work.
 */
class TermsClickListener implements View.OnClickListener {
    final SettingsDialog dialog;

    TermsClickListener(SettingsDialog settingsDialog) {
        this.dialog = settingsDialog;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsDialog.context8);
        builder.setTitle("[ 이용 약관 ]");
        builder.setMessage("\n● 일정, 메모 등 모든 데이터는 이 기기의\n\n   앱 저장소와 Download 안의\n\n   이지플래너_데이터 폴더에만 저장됩니다.\n\n"
                + "● 백업 파일은 사용자가 직접 보낼 때만\n\n   전송됩니다.\n\n"
                + "● 앱에는 광고가 표시되며, 유료 구독시\n\n   광고가 제거됩니다.\n");
        builder.setPositiveButton("확 인", null);
        AlertDialog create = builder.create();
        // The message view exists only after show(), so its text size is set afterwards.
        create.show();
        ((TextView) create.findViewById(android.R.id.message)).setTextSize(16.0f);
    }
}
