package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvotec.scheduler.ScheduleMain;

/**
 * "카톡 공유" on one day's text: copies the text shown (the days added so far plus this one) to the
 * clipboard, clears the selection and opens KakaoTalk, or its store page when it is not installed.
 */
class ShareClickListener implements DialogInterface.OnClickListener {
    final ScheduleListClickListener parent;
    ShareClickListener(ScheduleListClickListener parent) { this.parent = parent; }

    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager cm = (ClipboardManager) parent.dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("이지플래너", parent.dialog.pickedDayText));

        parent.dialog.carryPending = 0;
        parent.dialog.carriedText = "";

        Intent intent;
        if (parent.dialog.context.getPackageManager().getLaunchIntentForPackage("com.kakao.talk") == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk"));
        else {
            ScheduleMain.editorState = 1;
            intent = parent.dialog.context.getPackageManager().getLaunchIntentForPackage("com.kakao.talk");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        parent.dialog.context.startActivity(intent);
    }
}
