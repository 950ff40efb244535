/*
 * Speech input tests for the day editor, the memo pad and the month plan dialog, driven through
 * Robolectric's ShadowSpeechRecognizer. The first opening of an editor raises the RECORD_AUDIO
 * request; answerAudioRequest answers it and closes the guide, and the editor is then opened again
 * to get a recognizer that listens. hear delivers a result to the latest recognizer and returns
 * the one listening afterwards, so tests can check that a new recognizer replaced the old one.
 * Errors go in through triggerOnError. The microphone's state is read from the resource its button
 * background came from and from the SetValFile preferences.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import app.model.ScheduleStore;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Speech typed in through SpeechRecognizer (ko-KR) in the day editor, the memo pad and the month plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class VoiceInputTest {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        AppHost.settle();
    }

    /** A double tap on the second day of the week view, which opens the day editor. */
    private void openDayEditor() {
        // The week view must be shown before its grid is read.
        tap(R.id.button_week);
        GridView grid = main.weekGrid;
        // Child 1 is the second day cell; it exists only once the grid is laid out.
        View cell = grid.getChildAt(1);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The loop runs twice, at t and t + 100, each up 30 ms after its down, so the two taps
        // fall inside the platform's double-tap timeout.
        for (long down = t; down <= t + 100; down += 100) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, y, 0));
        }
        AppHost.settle();
        // Checks the cell height the app computed under this class's configured screen qualifiers.
        assertEquals(116, main.cellHeight);
    }

    /** The system's answer to the app's RECORD_AUDIO request, then OK on the app's guide. */
    private void answerAudioRequest(boolean grant) {
        // The app must have requested only RECORD_AUDIO, with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Granting through the shadow application makes later permission checks agree with the
        // result passed to the callback.
        if (grant) shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not deliver the permission answer by itself, so the callback is called
        // directly with the requested arrays.
        main.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void clickOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    /** The recognizer now listening, after it hears the given text. */
    private static SpeechRecognizer hear(String text) {
        Bundle results = new Bundle();
        // RESULTS_RECOGNITION carries a single candidate, which is the text to be inserted.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        shadowOf(listening()).triggerOnResults(results);
        AppHost.settle();
        // After a result the app is expected to start another recognizer; listening() asserts it
        // exists, is not destroyed and has been started.
        return listening();
    }

    private static SpeechRecognizer listening() {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(recognizer);
        assertFalse(shadowOf(recognizer).isDestroyed());
        // A recorded intent shows that startListening was called on this recognizer.
        assertNotNull(shadowOf(recognizer).getLastRecognizerIntent());
        return recognizer;
    }

    private static void type(EditText edit, String text, int cursor) {
        // The cursor must lie between 0 and the text's length, or setSelection throws
        // IndexOutOfBoundsException.
        edit.setText(text);
        edit.setSelection(cursor);
    }

    private static int micLook(View button) {
        // getCreatedFromResId gives the drawable resource the background was inflated from, so it
        // can be compared with mic_on or mic_off.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    private SharedPreferences setVal() {
        return main.getSharedPreferences("SetValFile", Context.MODE_PRIVATE);
    }

    @Test
    public void theDayEditorPutsSpeechAtTheCursorAndSavesIt() {
        openDayEditor();
        answerAudioRequest(true);
        // Granting stores audio_permission as 1.
        assertEquals(1, setVal().getInt("audio_permission", 0));
        openDayEditor();
        SpeechRecognizer first = listening();
        assertEquals("ko-KR", shadowOf(first).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(R.drawable.mic_on, micLook(main.micButton));

        type(main.contentEditText, "오늘 점심", 2);
        SpeechRecognizer next = hear("내일 회의");
        // Inserted at cursor 2 between two words with a space on each side; the cursor ends after
        // the inserted words at 2 + 1 + 5 = 8.
        assertEquals("오늘 내일 회의 점심", main.contentEditText.getText().toString());
        assertEquals(8, main.contentEditText.getSelectionStart());
        assertNotSame(first, next);

        // The rich-text button saves the entry and must destroy the listening recognizer;
        // datePicker's month is zero-based, hence the +1.
        tap(R.id.button_edit_richtext);
        assertTrue(shadowOf(next).isDestroyed());
        String month = new ScheduleStore(main).getString(new ScheduleStore(main).personalFileName(main.datePicker.getYear(), main.datePicker.getMonth() + 1));
        assertTrue(month, month.contains("오늘 내일 회의 점심"));
    }

    @Test
    public void theDayEditorSpacesWordsAndMarksAsSpoken() {
        openDayEditor();
        answerAudioRequest(true);
        openDayEditor();
        EditText edit = main.contentEditText;
        type(edit, "점심 약속", 5);
        hear("회의");
        hear(".");
        // A word after text gets a leading space, and a mark like "." is joined without one.
        assertEquals("점심 약속 회의.", edit.getText().toString());
        type(edit, "가나다\n", 4);
        hear("회의");
        // No space is added after a newline.
        assertEquals("가나다\n회의", edit.getText().toString());
        type(edit, "가나다라", 2);
        hear(",");
        assertEquals("가나,다라", edit.getText().toString());
        // "," is inserted at 2 without spaces, and the cursor moves to 2 + 1 = 3.
        assertEquals(3, edit.getSelectionStart());
        type(edit, "가나 다라", 3);
        hear("회의");
        assertEquals("가나 회의 다라", edit.getText().toString());
        // After an existing space only a trailing space is added, giving "가나 회의 다라"; the cursor 3
        // + 2 = 5 sits after the word, before the added space.
        assertEquals(5, edit.getSelectionStart());
    }

    @Test
    public void noMatchListensAgainWhileClientAndBusyErrorsStop() {
        openDayEditor();
        answerAudioRequest(true);
        openDayEditor();
        SpeechRecognizer first = listening();
        shadowOf(first).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        AppHost.settle();
        SpeechRecognizer again = listening();
        // ERROR_NO_MATCH makes the app start a new recognizer.
        assertNotSame(first, again);

        shadowOf(again).triggerOnError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY);
        AppHost.settle();
        // ERROR_RECOGNIZER_BUSY stops listening: the recognizer is destroyed and the button shows
        // mic_off.
        assertTrue(shadowOf(again).isDestroyed());
        assertEquals(R.drawable.mic_off, micLook(main.micButton));

        tap(R.id.btn_stt_start);
        // After the stop, the first tap stores v_recording as 4; the second stores 1 and starts
        // listening.
        assertEquals(4, setVal().getInt("v_recording", 0));
        tap(R.id.btn_stt_start);
        assertEquals(1, setVal().getInt("v_recording", 0));
        SpeechRecognizer third = listening();
        shadowOf(third).triggerOnError(SpeechRecognizer.ERROR_CLIENT);
        AppHost.settle();
        assertTrue(shadowOf(third).isDestroyed());
    }

    @Test
    public void aRefusedPermissionKeepsTheMicOff() {
        openDayEditor();
        answerAudioRequest(false);
        assertEquals(0, setVal().getInt("audio_permission", 0));
        openDayEditor();
        // A refused permission means no recognizer is ever created.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals(R.drawable.mic_off, micLook(main.micButton));
        tap(R.id.btn_stt_start);
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertFalse(setVal().contains("v_recording"));
        // Tapping the mic without the permission shows a dialog and leaves v_recording unset.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("오디오 권한이 취소된 상태"));
    }

    @Test
    public void theMemoPadAppendsSpeechAndItsMicTurnsOff() {
        tap(R.id.button_todo);
        // The first opening of the memo pad raises the permission request; back closes it so the
        // second opening listens.
        answerAudioRequest(true);
        main.onBackPressed();
        AppHost.settle();
        tap(R.id.button_todo);
        SpeechRecognizer first = listening();
        type(main.memoEditText, "장보기 목록 정리", 0);
        SpeechRecognizer next = hear("내일 회의");
        // The cursor is at 0, yet the words are added at the end after a space.
        assertEquals("장보기 목록 정리 내일 회의", main.memoEditText.getText().toString());
        assertNotSame(first, next);

        tap(R.id.btn_stt_start2);
        // Tapping the memo pad's mic while it listens stores v_recording2 as 4, destroys the
        // recognizer and shows mic_off; a second tap stores 1 and listens with a new one.
        assertEquals(4, setVal().getInt("v_recording2", 0));
        assertTrue(shadowOf(next).isDestroyed());
        assertEquals(R.drawable.mic_off, micLook(main.micButton2));
        tap(R.id.btn_stt_start2);
        assertEquals(1, setVal().getInt("v_recording2", 0));
        assertNotSame(next, listening());
    }

    @Test
    public void theMonthPlanTakesSpeechAndListensAgainAfterNoMatch() {
        tap(R.id.button_todo);
        // The permission granted through the memo pad also serves the month plan dialog.
        answerAudioRequest(true);
        main.onBackPressed();
        AppHost.settle();
        tap(R.id.text_hadan_mplan);
        Dialog plan = ShadowDialog.getLatestDialog();
        assertTrue(plan instanceof app.ui.MonthPlanDialog);
        EditText memo = plan.findViewById(R.id.edit_memo_mplan);
        type(memo, "월말 정산", 5);
        SpeechRecognizer next = hear("내일 회의");
        assertEquals("월말 정산 내일 회의", memo.getText().toString());
        shadowOf(next).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        AppHost.settle();
        assertNotSame(next, listening());

        plan.findViewById(R.id.btn_stt_start3).performClick();
        AppHost.settle();
        // The first click on the plan's mic shows a guide dialog; OK on it stores v_guide as 4.
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, setVal().getInt("v_guide", 0));
        plan.findViewById(R.id.btn_stt_start3).performClick();
        AppHost.settle();
        // The second click stores v_recording3 as 4 and must destroy the latest recognizer.
        assertEquals(4, setVal().getInt("v_recording3", 0));
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
    }
}
