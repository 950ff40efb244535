/*
 * On confirm, copies the dialog's share text to the clipboard, clears its carry state, and opens
 * the target messaging app, or that app's market listing when it is not installed.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvotec.scheduler.ScheduleMain;

class KakaoShareDialogListener implements DialogInterface.OnClickListener {
    final DateShareClickListener owner;

    KakaoShareDialogListener(DateShareClickListener listenerRef) {
        owner = listenerRef;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        Intent intent;

        ClipboardManager clipboard =
                (ClipboardManager) owner.dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("이지플래너", owner.dialog.shareText));
        // The carry flag and the carried text are cleared once the share text is on the clipboard.
        owner.dialog.carryPending = 0;
        owner.dialog.carriedText = "";

        // A null launch intent means the package is not installed, so the market details page for
        // it is opened instead.
        if (owner.dialog.context.getPackageManager().getLaunchIntentForPackage("com.kakao.talk") == null) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.kakao.talk"));
        } else {
            // editorState is set to 1 only on the launch path, before control passes to the other
            // app.
            ScheduleMain.editorState = 1;
            intent = owner.dialog.context.getPackageManager().getLaunchIntentForPackage("com.kakao.talk");
            // NEW_TASK is needed when startActivity is called from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        owner.dialog.context.startActivity(intent);

    }
}
