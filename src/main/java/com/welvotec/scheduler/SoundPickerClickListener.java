/*
 * Acts on clicks according to the sound checkbox. When it is checked, opens the system ringtone
 * picker for all sound types with request code 123, and the result is delivered to AlarmSet. When
 * it is unchecked, shows "-" in light gray and stores Sound_onoff 0 with an empty Sound_uri and
 * Sound_title in the alarmSetting preferences.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.view.View;

class SoundPickerClickListener implements View.OnClickListener{
    final AlarmSet alarmSet;
    SoundPickerClickListener(AlarmSet alarmSet) {
        this.alarmSet = alarmSet;
    }


    @Override
    public void onClick(View v) {

        if (alarmSet.soundCheck.isChecked()) {

            // 컨텐츠 사운드 선택 화면 open
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL
            );
            alarmSet.startActivityForResult(intent, 123);



        }
        else { // 사운드 알람 해제

            // 타이틀 변경
            alarmSet.soundTitleView.setText("-");
            alarmSet.soundTitleView.setTextColor(Color.rgb(191, 191, 191));
            // 설정 저장 : onoff = 0 으로
            alarmSet.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putInt("Sound_onoff", 0).commit();

            // Each of these three writes opens its own editor and commits on its own,
            // synchronously.
            alarmSet.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putString("Sound_uri", "").commit();
            alarmSet.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putString("Sound_title", "").commit();
        }
    }
}
