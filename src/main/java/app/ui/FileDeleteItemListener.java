/*
 * List item handler for the file-delete dialog: the tapped row is tinted, then a prompt titled
 * with that file name asks whether to reset (delete) it; yes goes to ConfirmDeleteListener with
 * the name, no to CancelDialogListener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welvotec.scheduler.R;

class FileDeleteItemListener implements AdapterView.OnItemClickListener {
    final FileDeleteDialog owner; // Keep reference

    FileDeleteItemListener(FileDeleteDialog fileDeleteDialog) {
        this.owner = fileDeleteDialog;
    }

    @SuppressLint("ResourceAsColor")
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        v.setBackgroundColor(v.getContext().getResources().getColor(R.color.nam_color));
        // Adapter items must be Strings, or this cast throws a ClassCastException.
        String fileName = (String) parent.getItemAtPosition(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context11);

        builder.setTitle(fileName);
        builder.setMessage("\n위의 파일을 초기화 (삭제)\n\n" +
                "하시겠습니까? \n");

        builder.setPositiveButton("예",
                new ConfirmDeleteListener(this, fileName));
        builder.setNegativeButton("아니오", new CancelDialogListener(this));

        builder.show();
    }
}
