/*
 * Toggles voice input for ScheduleMain. On API 23 and above with voiceEnabled 0, it only shows a
 * non-cancelable notice with one button, both texts at 18sp. Otherwise it reads v_recording from
 * SetValFile. The values 0 and 1 count as on, so they switch input off and store 4. Any other
 * value counts as off, so it stores 1 and starts a SpeechRecognizer. Each change also swaps the
 * mic_on or mic_off background and sets the label to blue or grey.
 */
package com.welvotec.scheduler;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class VoiceRecognitionToggleListener implements View.OnClickListener {
    final ScheduleMain main;

    VoiceRecognitionToggleListener(ScheduleMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // The dialog branch never touches micState or the recognizer, so the voice state stays as
        // it was.
        if (Build.VERSION.SDK_INT >= 23 && ScheduleMain.voiceEnabled == 0) {
            android.app.AlertDialog.Builder dialogBuilder =
                    new android.app.AlertDialog.Builder(
                            new android.view.ContextThemeWrapper(
                                    main,
                                    android.R.style.Theme_DeviceDefault_Light
                            )
                    );
            dialogBuilder.setMessage("\u25cf \uc624\ub514\uc624 \uad8c\ud55c \ud5c8\uc6a9 \uc548\ub0b4\n\n\uc624\ub514\uc624 \uad8c\ud55c\uc774 \ucde8\uc18c\ub41c \uc0c1\ud0dc\uc785\ub2c8\ub2e4.\n\n\uc74c\uc131\uc785\ub825\uc744 \ub2e4\uc2dc \uc0ac\uc6a9\ud558\uc2dc\ub824\uba74\n\n\uc571 \uc0ad\uc81c\ud6c4, \ub2e4\uc2dc \uc124\uce58 \ud55c\ub4a4\uc5d0\n\n(\ub370\uc774\ud130\ub294 \uc0ad\uc81c\ub418\uc9c0\uc54a\uace0, \uacc4\uc18d \uc0ac\uc6a9\ub428)\n\n\n\uc77c\uc815\uc791\uc131 \ud654\uba74\uc5d0\uc11c \ub2e4\uc2dc \ub098\uc624\ub294\n\n\uc624\ub514\uc624 \uad8c\ud55c\uc744 \ud5c8\uc6a9\ud574\uc57c \uac00\ub2a5\ud569\ub2c8\ub2e4.");
            dialogBuilder.setPositiveButton("\ud655  \uc778",
                    new AudioPermissionDialogListener(this));
            // Not cancelable, so the back key cannot close the notice; only its button does.
            dialogBuilder.setCancelable(false);
            AlertDialog dialogInstance = dialogBuilder.create();
            // The message and button views exist only once the dialog is shown, so they are
            // resized after show().
            dialogInstance.show();
            ((TextView) dialogInstance.findViewById(android.R.id.message))
                    .setTextSize(18.0F);
            ((Button) dialogInstance.findViewById(android.R.id.button1))
                    .setTextSize(18.0F);
        } else {
            // A missing v_recording reads as 0, which takes the off branch below, so a first tap
            // stores 4 and shows the off look.
            main.micState = main
                    .context
                    .getSharedPreferences("SetValFile", Activity.MODE_PRIVATE)
                    .getInt("v_recording", 0);
            // Example: a stored 4 takes this branch, which stores 1 and starts listening; a stored
            // 1 takes the else branch, which stores 4 and tears the recognizer down.
            if (main.micState != 0 && main.micState != 1) {
                main.micState = 1;
                main.context
                        .getSharedPreferences("SetValFile", Activity.MODE_PRIVATE)
                        .edit().putInt("v_recording", 1).commit();
                main.micButton.setBackgroundResource(R.drawable.mic_on);
                main.micLabel.setTextColor(Color.parseColor("#0000FF"));
                try {
                    // A new recognizer is created on each turn-on; a failure turns input off again.
                    main.micRecognizer = SpeechRecognizer.createSpeechRecognizer(main.context);
                    main.micRecognizer.setRecognitionListener(main.speechListener);
                    main.micRecognizer.startListening(main.speechIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    main.micState = 4;
                    main.context
                            .getSharedPreferences("SetValFile", Activity.MODE_PRIVATE)
                            .edit().putInt("v_recording", 4).commit();
                    // The off look is restored here as well, so the button matches the stored 4.
                    main.micButton.setBackgroundResource(R.drawable.mic_off);
                    main.micLabel.setTextColor(Color.parseColor("#737576"));
                }
            } else {
                // The off state is saved and shown before teardown, so it holds even if the calls
                // below throw.
                main.micState = 4;
                main.context
                        .getSharedPreferences("SetValFile", Activity.MODE_PRIVATE)
                        .edit().putInt("v_recording", 4).commit();
                main.micButton.setBackgroundResource(R.drawable.mic_off);
                main.micLabel.setTextColor(Color.parseColor("#737576"));
                // stopListening, cancel and destroy run in that order, and a throw skips the rest.
                // If micRecognizer is null, the first call throws NullPointerException, which is
                // caught here.
                try {
                    main.micRecognizer.stopListening();
                    main.micRecognizer.cancel();
                    main.micRecognizer.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
