/*
 * Watches ScheduleMain's memo field on every text change and checks two length limits. At 500
 * characters or more, a flagE of 1 opens a dialog about the 500-character PC sync limit; any other
 * flagE sets photoFlag to 1 instead. At 1,500 or more, a separate limit dialog opens. Both checks
 * run on each change, so 1,600 characters with flagE 1 opens two dialogs for a single keystroke.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

class MemoTextWatcher implements TextWatcher {

    final ScheduleMain outer;

    MemoTextWatcher(ScheduleMain outer) {
        this.outer = outer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // inputMode is set to 1 on every change, deletions included, before any length check.
        this.outer.inputMode = 1;
        if (this.outer.contentEditText.getText().length() >= 500) {
            // Nothing remembers that the warning was shown, so each further change at 500 or more
            // with flagE 1 opens another dialog.
            if (ScheduleMain.flagE == 1) {

                AlertDialog.Builder alert = new AlertDialog.Builder(this.outer.context);
                alert.setMessage("\n● 500자 입력 초과 안내\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n"
                        + "현재, PC동기화 사용중입니다.\n\n"
                        + "PC에서의 날짜별 저장 글자수는\n\n"
                        + "500자 까지만 저장됩니다.\n");
                alert.setPositiveButton("확  인", new EmptyAdDialogListener(this));
                AlertDialog dialog = alert.create();
                dialog.show();

                // Text sizes are set after show(), once the dialog's message and button views
                // exist.
                TextView msgView2 = (TextView) dialog.findViewById(android.R.id.message);
                msgView2.setTextSize(18);

                Button btn = (Button) dialog.findViewById(android.R.id.button1);
                btn.setTextSize(18);

            } else {
                this.outer.photoFlag = 1;
            }
        }
        // This check is independent of the one above and repeats on every change at 1,500 or more.
        if (this.outer.contentEditText.getText().length() >= 1500) {

            AlertDialog.Builder alert = new AlertDialog.Builder(this.outer.context);
            alert.setMessage("\n● 1,500자 입력 초과 안내\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n"
                    + "     날짜별 1,500자 까지만\n\n"
                    + "     저장 됩니다.\n");
            alert.setPositiveButton("확  인", new MemoLongTextWarning(this));
            AlertDialog dialog = alert.create();
            dialog.show();

            TextView msgView2 = (TextView) dialog.findViewById(android.R.id.message);
            msgView2.setTextSize(18);

            Button btn = (Button) dialog.findViewById(android.R.id.button1);
            btn.setTextSize(18);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
