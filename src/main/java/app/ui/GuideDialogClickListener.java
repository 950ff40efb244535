/*
 * Confirm handler for the voice input guide. It writes v_guide = 4 to SetValFile, the value
 * VoiceInputClickListener checks, so later clicks skip the guide and toggle recognition instead.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class GuideDialogClickListener implements DialogInterface.OnClickListener {
    final VoiceInputClickListener owner;

    GuideDialogClickListener(VoiceInputClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor editor = owner.owner.context7.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit();
        editor.putInt("v_guide", 4).commit();
    }
}
