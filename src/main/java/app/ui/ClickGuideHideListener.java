package app.ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * "다시 안보기" on the usage guide: stores 4 under "click_guide" in SetValFile, so the guide, shown
 * only while the value is 0, stays hidden from then on.
 */
class ClickGuideHideListener implements DialogInterface.OnClickListener {
    final RichTextDialog host;

    ClickGuideHideListener(RichTextDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.context2.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("click_guide", 4).commit();
    }
}
