/*
 * Share button handler behind a list dialog: it fills the clipboard from the dialog, clears the
 * carry fields, then launches the app named by its package, or that app's store page when it
 * cannot be launched.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvotec.scheduler.ScheduleMain;

class KakaoShareListener implements DialogInterface.OnClickListener {
    final ScheduleListClickListener parent;
    KakaoShareListener(ScheduleListClickListener parent) { this.parent = parent; }
    /**
     * Copies dialog.shareText to the clipboard and clears carryPending and carriedText before leaving
     * the app.
     */
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager cm = (ClipboardManager) parent.dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("이지플래너", parent.dialog.shareText));

        parent.dialog.carryPending = 0;
        parent.dialog.carriedText = "";

        Intent intent;

        // getLaunchIntentForPackage returns null when the package has no launchable entry, so the
        // market details URI is opened instead and editorState is left alone.
        if (parent.dialog.context.getPackageManager().getLaunchIntentForPackage("com.kakao.talk") == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk"));

        else {
            // editorState 1 is set only on the branch that launches the app itself.
            ScheduleMain.editorState = 1;

            intent = parent.dialog.context.getPackageManager().getLaunchIntentForPackage("com.kakao.talk");
            // NEW_TASK is added only to the launch intent; the market intent is started without
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        parent.dialog.context.startActivity(intent);
    }
}
