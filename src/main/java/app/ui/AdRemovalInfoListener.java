/*
 * Click handler that shows an alert on the two ways to remove ads: watching an ad for 12 ad-free
 * hours, or a yearly paid subscription. The alert is built on SettingsDialog.context8, and its
 * message and both buttons are enlarged to 18sp.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class AdRemovalInfoListener implements View.OnClickListener {
    final SettingsDialog dialog;

    AdRemovalInfoListener(SettingsDialog settingsDialog) {
        this.dialog = settingsDialog;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsDialog.context8);
        builder.setTitle("[ 광고 제거 방법 ]");
        // The positive button is bound to OpenPopUpListener and the negative one to
        // AdFreeHoursListener.
        builder.setMessage("12시간 광고제거 광고를 보시면,\n\n12시간동안 광고가 안나옵니다.\n\n\n또는, 아래 유료구독(5,500원/년)\n\n신청하시면, 광고가 제거됩니다.\n").setPositiveButton(" 유료 구독 안내 ", new OpenPopUpListener(this)).setNegativeButton("12시간  광고제거", new AdFreeHoursListener(this));
        AlertDialog create = builder.create();
        // show must come before the findViewById calls, because the message and button views exist
        // only once the dialog is shown.
        create.show();
        ((TextView) create.findViewById(android.R.id.message)).setTextSize(18.0f);
        ((Button) create.findViewById(android.R.id.button1)).setTextSize(18.0f);
        ((Button) create.findViewById(android.R.id.button2)).setTextSize(18.0f);
    }
}
