/*
 * Delete button handler for PeriodDialog: with nothing selected it shows a toast asking for a
 * selection; otherwise it opens a confirm dialog whose positive button runs PeriodDeleteListener
 * and whose negative button does nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class DeleteConfirmListener implements View.OnClickListener {
    final PeriodDialog owner; // Keep reference

    DeleteConfirmListener(PeriodDialog periodDialog) {
        this.owner = periodDialog;
    }

    public void onClick(View v) {

        // Only selectedState 0 counts as no selection; any other value goes to the confirmation.
        if (owner.selectedState == 0) {
            Toast.makeText(owner.context, "먼저,항목을 선택하세요", Toast.LENGTH_SHORT).show();

        } else {
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(owner.context);

            alt_bld.setMessage
                    ("\n삭제 하시겠습니까 ?\n\n")
                    .setPositiveButton("확인",
                            new PeriodDeleteListener(this));
            alt_bld.setNegativeButton("취소",
                    new EmptyDialogListener(this));
            alt_bld.show();
        }
    }
}
