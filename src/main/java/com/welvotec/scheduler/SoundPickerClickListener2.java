package com.welvotec.scheduler;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

/**
 * A tap on the sound row opens the system ringtone picker, whatever the checkbox shows. The pick
 * comes back to alarmSet with request code 123, where onActivityResult shows its title and checks
 * the sound box.
 */
class SoundPickerClickListener2 implements View.OnClickListener {
    final AlarmSet alarmSet;

    SoundPickerClickListener2(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        alarmSet.startActivityForResult(intent, 123);
    }
}
