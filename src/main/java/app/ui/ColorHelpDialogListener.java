/*
 * Shows a cancelable help alert, built on the host RichTextDialog's context, that explains the
 * colour-setting screen's gestures and the widget shortcuts. Its single confirm button uses a
 * CloseDialogListener tied back to this listener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

class ColorHelpDialogListener implements View.OnClickListener {
    final RichTextDialog host;

    ColorHelpDialogListener(RichTextDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(View view) {
        String message = "\n" +
                "● 색상설정 화면 사용법\n\n" +
                "1. 전날, 다음날 : 좌우 드래그\n\n" +
                "2. 저장 : Back key\n\n\n" +
                "3. 위젯사용시 바로 입력모드 표시방법\n\n" +
                "   - 6일 위젯 : 상단 요일영역 클릭\n\n" +
                "   - 3일 위젯 : 좌측 요일영역 클릭\n\n" +
                "   - 1일 위젯 : 좌측 요일영역 클릭\n";
        // A new builder is made on every click, so each tap opens a fresh alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.context2);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton("확  인", new CloseDialogListener(this));
        builder.show();
    }
}
