/*
 * Shows a cancelable alert with usage help for the color settings screen: drag left or right for
 * the previous or next day, press Back to save, and tap the weekday area of a widget to open input
 * mode directly.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

class HelpDialogClickListener2 implements View.OnClickListener {
    final RichTextDialog owner;

    HelpDialogClickListener2(RichTextDialog dialogInstance) {
        this.owner = dialogInstance;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(owner.context2);
        alertBuilder.setCancelable(true);
        alertBuilder.setMessage("\n● 색상설정 화면 사용법\n\n1. 전날, 다음날 : 좌우 드래그\n\n2. 저장 : Back key\n\n\n3. 위젯사용시 바로 입력모드 표시방법\n\n   - 6일 위젯 : 상단 요일영역 클릭\n\n   - 3일 위젯 : 좌측 요일영역 클릭\n\n   - 1일 위젯 : 좌측 요일영역 클릭\n");
        alertBuilder.setPositiveButton("확  인", new NoOpDialogClickListener(this));
        alertBuilder.show();
    }
}
