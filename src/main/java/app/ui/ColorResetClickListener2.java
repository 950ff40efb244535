/*
 * Asks for confirmation before replacing the user's colors with the app's default colors; the
 * positive button hands off to ColorResetListener and the negative one to DialogNoOpListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

class ColorResetClickListener2 implements View.OnClickListener {
    final ColorPickerDialog owner;

    ColorResetClickListener2(ColorPickerDialog colorPickerDialog) {
        this.owner = colorPickerDialog;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context15);
        builder.setTitle("● 기본 색상으로 변경");
        // Cancelable, so the back key closes it without resetting anything.
        builder.setCancelable(true);
        builder.setMessage("\n사용자가 설정한 색상을 삭제하고\n\n앱에서 기본으로 제공한 색상으로\n\n변경 하시겠습니까 ?\n");
        builder.setPositiveButton("변 경", new ColorResetListener(this));
        builder.setNegativeButton("취  소", new DialogNoOpListener(this));
        builder.show();
    }
}
