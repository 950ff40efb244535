/*
 * Speech recognition callback for ScheduleMain's memo editor. onResults puts the first recognized
 * text into contentEditText at the cursor, choosing spaces from the characters around it. It then
 * flashes the field and starts a fresh recognizer. onError either restarts listening or turns the
 * mic off and releases the recognizer. micRecognizer, speechListener, speechIntent, micButton and
 * micLabel are shared with ScheduleMain.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Inserts each recognized phrase at the cursor in contentEditText. It then starts a new
 * recognizer, so dictation continues until ERROR_CLIENT or ERROR_RECOGNIZER_BUSY stops it.
 */
class VoiceRecognitionListener implements RecognitionListener {
final ScheduleMain scheduleMain;
VoiceRecognitionListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
}

public void onReadyForSpeech(Bundle params) {
}

public void onBeginningOfSpeech() {
}

public void onRmsChanged(float rmsdB) {
}

public void onBufferReceived(byte[] buffer) {
}

public void onEndOfSpeech() {
}

// ERROR_NO_MATCH restarts listening; ERROR_CLIENT and ERROR_RECOGNIZER_BUSY stop the recognizer
public void onError(int errorCode) {
    // Error codes other than the three below change nothing, leaving the recognizer and mic look
    // as they are.
    switch (errorCode) {
    // For a client error, the mic is drawn as off and the recognizer is stopped, cancelled and
    // destroyed. Any failure is only logged.
    case SpeechRecognizer.ERROR_CLIENT:
        scheduleMain.micButton.setBackgroundResource(R.drawable.mic_off);
        scheduleMain.micLabel.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.gray4));
        try {
            scheduleMain.micRecognizer.stopListening();
            scheduleMain.micRecognizer.cancel();
            scheduleMain.micRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        break;
    case SpeechRecognizer.ERROR_NO_MATCH:
        scheduleMain.micButton.setBackgroundResource(R.drawable.mic_on);
        scheduleMain.micLabel.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.ori_blue));
        try {
            // The old recognizer is destroyed before a new one is made, so micRecognizer holds
            // only the newest instance.
            if (scheduleMain.micRecognizer != null) scheduleMain.micRecognizer.destroy();
            scheduleMain.micRecognizer = SpeechRecognizer.createSpeechRecognizer(scheduleMain.context);
            scheduleMain.micRecognizer.setRecognitionListener(scheduleMain.speechListener);
            scheduleMain.micRecognizer.startListening(scheduleMain.speechIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        break;
    // A busy recognizer is handled the same way as a client error.
    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
        scheduleMain.micButton.setBackgroundResource(R.drawable.mic_off);
        scheduleMain.micLabel.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.gray4));
        try {
            scheduleMain.micRecognizer.stopListening();
            scheduleMain.micRecognizer.cancel();
            scheduleMain.micRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        break;
    }
}

/**
 * Only texts[0], the first candidate, is used. A null or empty list throws into the first catch,
 * and recognition still restarts in the second try.
 */
public void onResults(Bundle results) {
    try {
        ArrayList<String> resultList = results.getStringArrayList("results_recognition");
        String[] texts = new String[resultList.size()];
        resultList.toArray(texts);
        int contentLength = scheduleMain.contentEditText.length();
        // The text is split at the selection start, for example "ab|cd" gives textBefore "ab" and
        // textAfter "cd". With an empty field both parts stay empty, and when appending at the end
        // only textBefore is set.
        int cursorPos = scheduleMain.contentEditText.getSelectionStart();
        String textBefore = "";
        String textAfter = "";
        boolean extraSpaceBefore = false;
        boolean extraSpaceAfter = false;
        String finalText;
        if (contentLength == 0) {
        } else if (contentLength == cursorPos) {
            textBefore = scheduleMain.contentEditText.getText().toString().substring(0, cursorPos);
        } else {
            textBefore = scheduleMain.contentEditText.getText().toString().substring(0, cursorPos);
            textAfter = scheduleMain.contentEditText.getText().toString().substring(cursorPos);
        }
        // extraSpaceBefore is true when the character just left of the cursor is a space or
        // newline, and extraSpaceAfter is true when the character right of it is.
        if (contentLength != 0 && cursorPos != 0 && (scheduleMain.contentEditText.getText().toString().substring(cursorPos - 1, cursorPos).equals("\n") || scheduleMain.contentEditText.getText().toString().substring(cursorPos - 1, cursorPos).equals(" "))) extraSpaceBefore = true;
        if (contentLength != 0 && cursorPos != contentLength && (scheduleMain.contentEditText.getText().toString().substring(cursorPos, cursorPos + 1).equals("\n") || scheduleMain.contentEditText.getText().toString().substring(cursorPos, cursorPos + 1).equals(" "))) extraSpaceAfter = true;
        // When appending at the end, add no space at the start, after a space or newline, or before ".",
        // ",", "\n" or ".\n". Otherwise add one space, e.g. "meet" + "lunch" gives "meet lunch".
        if (contentLength == cursorPos) {
            // For an empty field the last character counts as "\n", so the first phrase goes in
            // with no leading space.
            if (extraSpaceBefore || (contentLength > 0 ? scheduleMain.contentEditText.getText().toString().substring(contentLength - 1, contentLength) : "\n").equals("\n")) finalText = textBefore + texts[0];
            else if (texts[0].equals(".") || texts[0].equals(",") || texts[0].equals("\n") || texts[0].equals(".\n")) finalText = textBefore + texts[0];
            else finalText = textBefore + " " + texts[0];
        } else if (texts[0].equals(".") || texts[0].equals(",") || texts[0].equals("\n") || texts[0].equals(".\n")) {
            // In the middle of the text, punctuation or a newline goes in with no spaces.
            // extraSpaceBefore is set so that the cursor lands right after it.
            finalText = textBefore + texts[0] + textAfter;
            extraSpaceBefore = true;
        } else if (!extraSpaceBefore && !extraSpaceAfter) {
            // With no space on either side, one is added on both. For example, "ab|cd" with "x"
            // gives "ab x cd".
            finalText = textBefore + " " + texts[0] + " " + textAfter;
        } else if (!extraSpaceBefore && extraSpaceAfter) {
            // With a space only after the cursor, a space is added only before the text.
            finalText = textBefore + " " + texts[0] + textAfter;
        } else if (extraSpaceBefore && !extraSpaceAfter) {
            // With a space only before the cursor, a space is added only after the text.
            finalText = textBefore + texts[0] + " " + textAfter;
        } else {
            // With spaces on both sides, the text is inserted as it is.
            finalText = textBefore + texts[0] + textAfter;
        }
        // setText replaces the whole content, so the cursor has to be placed again below.
        scheduleMain.contentEditText.setText(finalText);
        // The cursor goes after the inserted text. When appending, it goes to the end. Otherwise
        // it skips the phrase plus the added leading space if there was one. For example, cursor 2
        // with "x" and no space before gives 2+1+1=4, just after "ab x".
        if (contentLength == cursorPos) {
            scheduleMain.contentEditText.setSelection(scheduleMain.contentEditText.length());
        } else if (!extraSpaceBefore) {
            scheduleMain.contentEditText.setSelection(cursorPos + texts[0].length() + 1);
        } else {
            scheduleMain.contentEditText.setSelection(cursorPos + texts[0].length());
        }
        scheduleMain.micButton.setBackgroundResource(R.drawable.mic_on);
        scheduleMain.micLabel.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.ori_blue));
        // The field is tinted here, and ResetBackgroundRunnable restores it 350 ms later, briefly
        // marking the insert.
        scheduleMain.contentEditText.setBackgroundColor(Color.rgb(255, 237, 179));
        new Handler(Looper.getMainLooper()).postDelayed(new ResetBackgroundRunnable(this), 350);
    } catch (Exception e) {
        e.printStackTrace();
    }
    // This second try runs even if inserting failed, so dictation goes on after each result with a
    // new recognizer.
    try {
        if (scheduleMain.micRecognizer != null) scheduleMain.micRecognizer.destroy();
        scheduleMain.micRecognizer = SpeechRecognizer.createSpeechRecognizer(scheduleMain.context);
        scheduleMain.micRecognizer.setRecognitionListener(scheduleMain.speechListener);
        scheduleMain.micRecognizer.startListening(scheduleMain.speechIntent);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

public void onPartialResults(Bundle partialResults) {
}

public void onEvent(int eventType, Bundle params) {
}
}
