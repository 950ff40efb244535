/*
 * Receives speech recognizer callbacks for the month plan dialog's memo editor and keeps dictation
 * going. Final results are spliced into the memo at the cursor under spacing rules. The cursor is
 * then moved past the insertion, the keyboard is shown if needed, and the editor is briefly
 * highlighted. After each result, and after a no-match error, the shared
 * ScheduleMain.speechRecognizer is destroyed and replaced by a new one that starts listening with
 * the dialog's intent and listener; client and busy errors stop it instead.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.util.ArrayList;

class SpeechRecognitionListener implements RecognitionListener {
    /**
     * The dialog whose memoEdit, sttButton, voiceText, context, speechListener and speechIntent
     * the callbacks use.
     */
    final MonthPlanDialog activity;

    SpeechRecognitionListener(MonthPlanDialog dialog) {
        this.activity = dialog;
    }

    /**
     * The progress callbacks below are left empty; only errors and final results change state.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onError(int error) {
        // ERROR_CLIENT and ERROR_RECOGNIZER_BUSY both end listening, grey out the mic, and destroy
        // the recognizer.
        switch (error) {
            case SpeechRecognizer.ERROR_CLIENT:
                this.activity.sttButton.setBackgroundResource(R.drawable.mic_off);
                this.activity.voiceText.setTextColor(ContextCompat.getColor(this.activity.context7, R.color.gray4));
                try {
                    // The three calls share one try, so if an earlier call throws, for example
                    // when the shared recognizer is null, the later ones are skipped and the
                    // exception is only printed.
                    ScheduleMain.speechRecognizer.stopListening();
                    ScheduleMain.speechRecognizer.cancel();
                    ScheduleMain.speechRecognizer.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // On ERROR_NO_MATCH a fresh recognizer is created and listening restarts, so silence
            // does not end dictation.
            case SpeechRecognizer.ERROR_NO_MATCH:
                this.activity.sttButton.setBackgroundResource(R.drawable.mic_on);
                this.activity.voiceText.setTextColor(ContextCompat.getColor(this.activity.context7, R.color.ori_blue));
                try {
                    if (ScheduleMain.speechRecognizer != null) {
                        ScheduleMain.speechRecognizer.destroy();
                    }
                    ScheduleMain.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.activity.context7);
                    ScheduleMain.speechRecognizer.setRecognitionListener(this.activity.speechListener);
                    ScheduleMain.speechRecognizer.startListening(this.activity.speechIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Other error codes, such as timeouts, match no case and leave the recognizer and the
            // UI as they are.
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                this.activity.sttButton.setBackgroundResource(R.drawable.mic_off);
                this.activity.voiceText.setTextColor(ContextCompat.getColor(this.activity.context7, R.color.gray4));
                try {
                    ScheduleMain.speechRecognizer.stopListening();
                    ScheduleMain.speechRecognizer.cancel();
                    ScheduleMain.speechRecognizer.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResults(Bundle results) {
        boolean speakingEndsWithSpace;
        boolean mmStartsWithSpace;
        String finalTxt;
        try {
            // Only the top candidate, result[0], is used; an empty list makes result[0] throw,
            // which the catch below absorbs before the recognizer restart still runs.
            ArrayList<String> resultList = results.getStringArrayList("results_recognition");
            String[] result = new String[resultList.size()];
            resultList.toArray(result);
            String beforeCursor = "";
            String afterCursor = "";
            int length = this.activity.memoEdit.length();
            int cursorPos = this.activity.memoEdit.getSelectionStart();
            // A cursor at 0 in text longer than 5 characters is treated as the end: length 12 with
            // selection 0 becomes cursorPos 12, so the dictated text is appended.
            if (cursorPos == 0 && length > 5) {
                cursorPos = length;
            }
            // beforeCursor and afterCursor split the text at cursorPos; afterCursor stays empty
            // when inserting at the end.
            if (length == 0) {
                beforeCursor = "";
            } else if (length == cursorPos) {
                beforeCursor = this.activity.memoEdit.getText().toString().substring(0, cursorPos);
            } else {
                beforeCursor = this.activity.memoEdit.getText().toString().substring(0, cursorPos);
                afterCursor = this.activity.memoEdit.getText().toString().substring(cursorPos);
            }
            // mmStartsWithSpace is true when the character just before the cursor is a newline or
            // a space, so no space is needed before the inserted text.
            if (length != 0 && cursorPos != 0) {
                String m = this.activity.memoEdit.getText().toString();
                int n1 = cursorPos - 1;
                if (m.substring(n1, cursorPos).equals("\n") || this.activity.memoEdit.getText().toString().substring(n1, cursorPos).equals(" ")) {
                    mmStartsWithSpace = true;
                } else {
                    mmStartsWithSpace = false;
                }
            } else {
                mmStartsWithSpace = false;
            }
            // speakingEndsWithSpace makes the same check on the character just after the cursor.
            if (length != 0 && cursorPos != length) {
                String m2 = this.activity.memoEdit.getText().toString();
                int n12 = cursorPos + 1;
                if (m2.substring(cursorPos, n12).equals("\n") || this.activity.memoEdit.getText().toString().substring(cursorPos, n12).equals(" ")) {
                    speakingEndsWithSpace = true;
                } else {
                    speakingEndsWithSpace = false;
                }
            } else {
                speakingEndsWithSpace = false;
            }
            // Mid-text insertion: punctuation or a newline goes in with no padding; otherwise a
            // space is added on each side that lacks one. Example: text 'abcd' with the cursor
            // after 'ab' and the result 'x' gives 'ab x cd'.
            if (length != cursorPos) {
                if (result[0].equals(".") || result[0].equals(",") || result[0].equals("\n") || result[0].equals(".\n")) {
                    finalTxt = beforeCursor + result[0] + afterCursor;
                    // Setting this makes the cursor land right after the punctuation, without the
                    // extra one-position step below.
                    mmStartsWithSpace = true;
                } else if (!mmStartsWithSpace && !speakingEndsWithSpace) {
                    finalTxt = beforeCursor + " " + result[0] + " " + afterCursor;
                } else if (!mmStartsWithSpace && speakingEndsWithSpace) {
                    finalTxt = beforeCursor + " " + result[0] + afterCursor;
                } else if (mmStartsWithSpace && !speakingEndsWithSpace) {
                    finalTxt = beforeCursor + result[0] + " " + afterCursor;
                } else {
                    finalTxt = beforeCursor + result[0] + afterCursor;
                }
            } else {
                // Appending at the end: when the text is empty or ends in a newline or a space, no
                // leading space is added.
                String lastChar = length > 0 ? this.activity.memoEdit.getText().toString().substring(length - 1, length) : "\n";
                if (lastChar.equals("\n") || lastChar.equals(" ")) {
                    finalTxt = beforeCursor + result[0];
                } else if (result[0].equals(".") || result[0].equals(",") || result[0].equals("\n") || result[0].equals(".\n")) {
                    finalTxt = beforeCursor + result[0];
                } else {
                    finalTxt = beforeCursor + " " + result[0];
                }
            }
            // setText replaces the whole content, so the selection is rebuilt afterwards from the
            // old cursorPos.
            this.activity.memoEdit.setText(finalTxt);
            // An end insertion puts the cursor at the new end. Mid-text, it lands after the
            // inserted words, one position further when a leading space was added. Example:
            // cursorPos 2 with result 'x' and no leading space gives selection 4, just after 'ab
            // x'.
            if (length == cursorPos) {
                this.activity.memoEdit.setSelection(this.activity.memoEdit.length());
            } else if (mmStartsWithSpace) {
                this.activity.memoEdit.setSelection(result[0].length() + cursorPos);
            } else {
                this.activity.memoEdit.setSelection(result[0].length() + cursorPos + 1);
            }
            this.activity.memoEdit.requestFocus();
            View content = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // A small height difference means the soft keyboard is not shown yet
            if (content.getRootView().getHeight() - content.getHeight() < 450) {
                this.activity.showKeyboard(this.activity.memoEdit);
            }
            // Re-enables soft input and a visible cursor on the editor, so typing can continue
            // after dictation.
            this.activity.memoEdit.setShowSoftInputOnFocus(true);
            this.activity.memoEdit.setCursorVisible(true);
            this.activity.sttButton.setBackgroundResource(R.drawable.mic_on);
            this.activity.voiceText.setTextColor(ContextCompat.getColor(this.activity.context7, R.color.ori_blue));
            // HighlightResetTask2 clears this highlight colour after 350 ms.
            this.activity.memoEdit.setBackgroundColor(Color.rgb(255, 237, 179));
            new Handler(Looper.getMainLooper()).postDelayed(new HighlightResetTask2(this), 350L);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // This restart runs outside the first try, so listening resumes even if inserting the
        // result failed.
        try {
            if (ScheduleMain.speechRecognizer != null) {
                ScheduleMain.speechRecognizer.destroy();
            }
            // A new recognizer is created each time instead of reusing the destroyed one; the old
            // instance is destroyed first when there is one.
            ScheduleMain.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.activity.context7);
            ScheduleMain.speechRecognizer.setRecognitionListener(this.activity.speechListener);
            ScheduleMain.speechRecognizer.startListening(this.activity.speechIntent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
