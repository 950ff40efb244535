/*
 * Receives speech-recognizer callbacks for ScheduleMain's memo editor. onResults splices the first
 * recognized phrase into memoEditText at the cursor, adding spaces only where needed, and then
 * places the cursor. It shows the keyboard and mic-on styling, then destroys micRecognizer2,
 * creates a new one with scheduleMain.listener and starts it again, so dictation continues.
 * onError reacts to three error codes, and the other callbacks are empty.
 */
package com.welvotec.scheduler;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

class VoiceInputListener implements RecognitionListener {
  final ScheduleMain scheduleMain;

  VoiceInputListener(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
  }

  @Override
  public void onRmsChanged(float f) {
  }

  @Override
  public void onResults(Bundle bundle) {
    try {
      // Only data[0], the top candidate, is used. An empty or missing list makes it throw, and the
      // catch below then skips the insertion.
      ArrayList<String> results = bundle.getStringArrayList("results_recognition");
      String[] data = new String[results.size()];
      results.toArray(data);
      int textLength = scheduleMain.memoEditText.length();
      int cursorPos = scheduleMain.memoEditText.getSelectionStart();
      // A cursor at 0 in text longer than 5 chars is treated as being at the end. For example, a
      // 10-char memo with the selection at 0 gets the phrase appended after position 10, while a
      // 4-char memo still inserts at the start.
      if (cursorPos == 0 && textLength > 5) cursorPos = textLength;
      String beforeCursor = "";
      String afterCursor = "";
      if (textLength == 0) {
        // empty text: nothing to split around the cursor
      } else if (textLength == cursorPos) {
        beforeCursor = scheduleMain.memoEditText.getText().toString().substring(0, cursorPos);
      } else {
        beforeCursor = scheduleMain.memoEditText.getText().toString().substring(0, cursorPos);
        afterCursor = scheduleMain.memoEditText.getText().toString().substring(cursorPos);
      }
      // These flags record whether the char just before or just after the cursor is a space or
      // newline, which decides whether padding spaces are added around the phrase.
      boolean beforeSpace = textLength != 0 && cursorPos != 0 &&
          (scheduleMain.memoEditText.getText().toString().substring(cursorPos - 1, cursorPos).equals("\n") ||
           scheduleMain.memoEditText.getText().toString().substring(cursorPos - 1, cursorPos).equals(" "));
      boolean afterSpace = textLength != 0 && cursorPos != textLength &&
          (scheduleMain.memoEditText.getText().toString().substring(cursorPos, cursorPos + 1).equals("\n") ||
           scheduleMain.memoEditText.getText().toString().substring(cursorPos, cursorPos + 1).equals(" "));
      String text;
      if (textLength != cursorPos) {
        // Punctuation or a newline is inserted with no padding, and beforeSpace is forced true so
        // the cursor lands right after it.
        if (data[0].equals(".") || data[0].equals(",") || data[0].equals("\n") || data[0].equals(".\n")) {
          text = beforeCursor + data[0] + afterCursor;
          beforeSpace = true;
        } else if (!beforeSpace && !afterSpace) {
          // Example: text "abcd" with the cursor at 2 and the phrase "x" gives "ab x cd". Because
          // beforeSpace is false, the cursor moves to 2+1+1=4, just after x.
          text = beforeCursor + " " + data[0] + " " + afterCursor;
        } else if (!beforeSpace && afterSpace) {
          text = beforeCursor + " " + data[0] + afterCursor;
        } else if (beforeSpace && !afterSpace) {
          text = beforeCursor + data[0] + " " + afterCursor;
        } else {
          text = beforeCursor + data[0] + afterCursor;
        }
      } else {
        // At the end of the text, the last char decides whether a leading space is needed. Empty
        // text counts as a newline, so the phrase is added bare.
        String lastChar = textLength > 0 ? scheduleMain.memoEditText.getText().toString().substring(textLength - 1, textLength) : "\n";
        if (lastChar.equals("\n") || lastChar.equals(" ")) {
          text = beforeCursor + data[0];
        } else if (data[0].equals(".") || data[0].equals(",") || data[0].equals("\n") || data[0].equals(".\n")) {
          text = beforeCursor + data[0];
        } else {
          text = beforeCursor + " " + data[0];
        }
      }
      scheduleMain.memoEditText.setText(text);
      // At the end, the cursor goes to the new end. Otherwise it sits after the inserted phrase,
      // one char further when a leading space was added.
      if (textLength == cursorPos) {
        scheduleMain.memoEditText.setSelection(scheduleMain.memoEditText.length());
      } else if (beforeSpace) {
        scheduleMain.memoEditText.setSelection(cursorPos + data[0].length());
      } else {
        scheduleMain.memoEditText.setSelection(cursorPos + data[0].length() + 1);
      }
      scheduleMain.memoEditText.requestFocus();
      View contentView = scheduleMain.getWindow().getDecorView().findViewById(android.R.id.content);
      // The height gap between the root view and the content view is taken as the keyboard height.
      // A gap under 450 px is treated as a hidden keyboard, so the keyboard is shown.
      int keyboardHeight = contentView.getRootView().getHeight() - contentView.getHeight();
      if (keyboardHeight < 450) {
        scheduleMain.showKeyboard(scheduleMain.memoEditText);
      }
      scheduleMain.memoEditText.setShowSoftInputOnFocus(true);
      scheduleMain.memoEditText.setCursorVisible(true);
      scheduleMain.micButton2.setBackgroundResource(R.drawable.mic_on);
      scheduleMain.micLabel2.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.ori_blue));
      scheduleMain.memoEditText.setBackgroundColor(Color.rgb(255, 237, 179));
      // After 350 ms, ScheduleMainBackgroundTask runs on the main thread, wrapping this listener.
      new Handler(Looper.getMainLooper()).postDelayed(new ScheduleMainBackgroundTask(this), 350L);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // This block runs even when the insertion above failed. The old recognizer is destroyed and a
    // fresh one is started with recognizerIntent, so listening resumes after every result.
    try {
      if (scheduleMain.micRecognizer2 != null) scheduleMain.micRecognizer2.destroy();
      scheduleMain.micRecognizer2 = SpeechRecognizer.createSpeechRecognizer(scheduleMain.context);
      scheduleMain.micRecognizer2.setRecognitionListener(scheduleMain.listener);
      scheduleMain.micRecognizer2.startListening(scheduleMain.recognizerIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onReadyForSpeech(Bundle bundle) {
  }

  @Override
  public void onBeginningOfSpeech() {
  }

  @Override
  public void onEndOfSpeech() {
  }

  @Override
  public void onError(int errorCode) {
    // ERROR_CLIENT and ERROR_RECOGNIZER_BUSY release the recognizer and show the mic off;
    // ERROR_NO_MATCH starts a fresh one. Other codes change nothing.
    switch (errorCode) {
      // A null micRecognizer2 throws here and is caught, leaving only the mic-off styling.
      case SpeechRecognizer.ERROR_CLIENT:
        scheduleMain.micButton2.setBackgroundResource(R.drawable.mic_off);
        scheduleMain.micLabel2.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.gray4));
        try {
          scheduleMain.micRecognizer2.stopListening();
          scheduleMain.micRecognizer2.cancel();
          scheduleMain.micRecognizer2.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      // No match keeps the mic shown as on and restarts listening with a new recognizer, the same
      // restart used at the end of onResults.
      case SpeechRecognizer.ERROR_NO_MATCH:
        scheduleMain.micButton2.setBackgroundResource(R.drawable.mic_on);
        scheduleMain.micLabel2.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.ori_blue));
        try {
          if (scheduleMain.micRecognizer2 != null) scheduleMain.micRecognizer2.destroy();
          scheduleMain.micRecognizer2 = SpeechRecognizer.createSpeechRecognizer(scheduleMain.context);
          scheduleMain.micRecognizer2.setRecognitionListener(scheduleMain.listener);
          scheduleMain.micRecognizer2.startListening(scheduleMain.recognizerIntent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
        scheduleMain.micButton2.setBackgroundResource(R.drawable.mic_off);
        scheduleMain.micLabel2.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.gray4));
        try {
          scheduleMain.micRecognizer2.stopListening();
          scheduleMain.micRecognizer2.cancel();
          scheduleMain.micRecognizer2.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }

  /**
   * Partial results are ignored, and only the final results in onResults change the memo.
   */
  @Override
  public void onPartialResults(Bundle bundle) {
  }

  @Override
  public void onEvent(int i, Bundle bundle) {
  }

  @Override
  public void onBufferReceived(byte[] bArr) {
  }
}
