/*
 * Toggles password protection from the settings dialog. When LastValFile's pwdgbn is 1, it clears
 * pwdgbn and pwdok, relabels the button as off, sends widget updates and confirms with a toast.
 * Otherwise it sets editorState to 1 and opens PwdActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.PwdActivity;
import com.welvotec.scheduler.ScheduleMain;

class PasswordToggleClickListener implements View.OnClickListener {
    final SettingsDialog owner;

    PasswordToggleClickListener(SettingsDialog listenerRef) {
        owner = listenerRef;
    }

    public void onClick(View v) {
        int n = SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("pwdgbn", 0);
        if (n == 1) {
            // Each flag is written with its own commit, so both are stored before the button label
            // and widgets are updated.
            SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("pwdgbn", 0).commit();
            SettingsDialog.context8.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putInt("pwdok", 0).commit();
            SettingsDialog.pwdToggleButton.setText("   3. 비밀번호 Off");
            owner.sendWidgetUpdates();
            Toast.makeText(SettingsDialog.context8, "비밀번호가 해제 되었습니다 !", Toast.LENGTH_SHORT).show();
        } else {
            ScheduleMain.editorState = 1;
            Intent intent = new Intent(owner.getContext(), PwdActivity.class);
            // The intent is built from the dialog's context, but the activity is started from the
            // clicked view's context.
            v.getContext().startActivity(intent);
        }
    }
}
