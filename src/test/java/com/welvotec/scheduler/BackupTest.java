/*
 * Tests the backup screen reached from settings. Each test starts on a fresh device with a picked
 * data folder, a ScheduleStore on the main activity, and the key of the current month's file.
 * writeDay puts a text into one day of that month's record. openBackup and restoreFrom then drive
 * BackupActivity and answer the system picker through FileDocumentsProvider. The tests cover
 * mailing a backup and restoring it, a blank address, a wrongly named file, a truncated archive
 * picked through the dialog form of backup, and deleting one data file.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import app.alarm.StoragePaths;
import app.model.ScheduleStore;
import host.FileDocumentsProvider;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings → backup: the data folder mailed as a .fix file, restored from a picked one; one data file reset. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class BackupTest {
    /**
     * Taken once per test, so the month key and writeDay agree on the same month.
     */
    private final Calendar today = Calendar.getInstance();
    private ActivityController<ScheduleMain> started;
    private ScheduleMain main;
    private ScheduleStore store;
    private String monthKey;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        started = AppHost.launch();
        main = AppHost.pickDataFolder(started, "이지플래너_데이터");
        store = new ScheduleStore(main);
        // Calendar.MONTH counts from 0 and the file name from 1; March is 2 here, so 3 is passed.
        monthKey = store.personalFileName(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        // As on a device, the context's cache folder is the app's /data/data one (FileProvider's cache-path).
        File hostCache = main.getCacheDir();
        // createSymbolicLink fails when the path already exists, so the cache folder is removed
        // first.
        AppHost.deleteTree(hostCache);
        try {
            // Files the app writes through getCacheDir now land in APP_DIR/cache, where the
            // blank-address test counts them.
            Files.createSymbolicLink(hostCache.toPath(), new File(AppHost.APP_DIR + "cache").toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void writeDay(String text) {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Trace for a month whose 1st is a Wednesday: DAY_OF_WEEK is 4, so the text goes to slot 4
        // - 1 + 10 = 13.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + 10;
        // %2d pads the month to two places, so month 3 is written as a space then 3 after the
        // hyphen.
        StringBuilder month = new StringBuilder(String.format("%d-%2d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));
        // 36 slots, each left-justified to at least 500 characters; every slot but the chosen one
        // is 500 spaces.
        for (int i = 0; i < 36; i++) month.append(String.format("%-500s", i == cell ? text : ""));
        // putString replaces the whole record, so a second writeDay wipes the first day's text.
        store.putString(monthKey, month.toString());
    }

    private BackupActivity openBackup() {
        Dialog settings = SettingsTest.openSettings(main);
        settings.findViewById(R.id.button_backup).performClick();
        AppHost.settle();
        // getNextStartedActivity removes the intent from the queue, and BackupActivity is then
        // built from that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BackupActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BackupActivity.class, next).setup().get();
    }

    /** Taps restore, confirms the help and answers the system picker with the given file. */
    private void restoreFrom(BackupActivity backup, File file) {
        // Restore first shows a help dialog, whose positive button is what starts the picker.
        backup.findViewById(R.id.button_recovery_only).performClick();
        AppHost.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Intent picker = shadowOf(backup).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // A single document Uri, not a tree Uri as in pickDataFolder, for the chosen file.
        Uri picked = DocumentsContract.buildDocumentUri(FileDocumentsProvider.AUTHORITY, FileDocumentsProvider.documentId(file));
        shadowOf(backup).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.settle();
    }

    @Test
    public void aMailedBackupRestoredBringsBackTheOldText() throws Exception {
        writeDay("치과 예약");
        BackupActivity backup = openBackup();
        ((EditText) backup.findViewById(R.id.edit_email)).setText("me@example.com");
        backup.findViewById(R.id.button_backup_only).performClick();
        AppHost.settle();
        // Tapping backup stores the typed address in the LastValFile preferences under
        // backup_email.
        assertEquals("me@example.com", main.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getString("backup_email", ""));
        Intent chooser = shadowOf(backup).getNextStartedActivity();
        // The started activity is a chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"me@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri attachment = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The name is the prefix, eight digits, a hyphen, six digits and .fix; the restore tests
        // rely on this form.
        assertTrue(attachment.getLastPathSegment(), attachment.getLastPathSegment().matches("이지플래너_\\d{8}-\\d{6}\\.fix"));
        // The mail arrives and its attachment is saved to Download as it is.
        File downloaded = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + attachment.getLastPathSegment());
        // Read through the content resolver, so the saved bytes are exactly what the send intent
        // exposes.
        try (InputStream in = main.getContentResolver().openInputStream(attachment)) {
            Files.copy(in, downloaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        // Changed after the backup, so only a restore can bring the first text back.
        writeDay("바뀐 일정");
        restoreFrom(backup, downloaded);
        // Restore asks once more; only the positive answer applies it and finishes the backup
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(backup.isFinishing());
        // Both the screen of the still-running main activity and the stored record must show the
        // restored text.
        String screen = AppHost.screenText(started.get().getWindow().getDecorView());
        assertTrue(screen, screen.contains("치과 예약"));
        assertFalse(screen.contains("바뀐 일정"));
        assertTrue(store.getString(monthKey).contains("치과 예약"));
    }

    @Test
    public void noBackupIsMadeWithoutAnAddress() {
        BackupActivity backup = openBackup();
        ((EditText) backup.findViewById(R.id.edit_email)).setText("  ");
        backup.findViewById(R.id.button_backup_only).performClick();
        AppHost.settle();
        assertEquals("먼저, 이메일 주소를 입력하세요 !", ShadowToast.getTextOfLatestToast());
        // Every started activity is drained, and none may be a chooser.
        for (Intent next; (next = shadowOf(backup).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, next.getAction());
        }
        // No archive was written to the cache.
        assertEquals(0, new File(AppHost.APP_DIR + "cache").list().length);
    }

    @Test
    public void aFileNotNamedAsABackupIsNotTaken() throws Exception {
        writeDay("치과 예약");
        File other = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + "사진모음.zip");
        // Three bytes that are not an archive, under a name that does not match the backup form.
        Files.write(other.toPath(), new byte[] {1, 2, 3});
        restoreFrom(openBackup(), other);
        assertEquals("첨부파일 다운로드후 그대로 선택\n이지플래너_20xx~.fix 형식", ShadowToast.getTextOfLatestToast());
        // The record and the .syn file in the files folder are both left untouched.
        assertTrue(store.getString(monthKey).contains("치과 예약"));
        assertTrue(new File(StoragePaths.filesDir, monthKey + ".syn").exists());
    }

    @Test
    public void aBrokenBackupPickedInTheBackupDialogIsReportedAndTheProgressTextHides() throws Exception {
        // Named in the backup form, so the file passes the name check and fails only when it is
        // unpacked.
        File broken = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/이지플래너_20261218-090000.fix");
        java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("이지플래너_데이터/" + monthKey + ".syn"));
            // One entry of 5000 characters in the data folder, so the truncated bytes end inside
            // it.
            zip.write(String.format("%-5000s", "치과 예약").getBytes("UTF-8"));
        }
        Files.write(broken.toPath(), java.util.Arrays.copyOf(zipped.toByteArray(), 60)); // a download cut short
        ScheduleMain.eventCounter = 0; // no folder grant: backup opens as a dialog
        SettingsTest.openSettings(main).findViewById(R.id.button_backup).performClick();
        AppHost.settle();
        // Without the grant, backup is a dialog, and recovery opens a file-list dialog over it.
        Dialog backup = ShadowDialog.getLatestDialog();
        backup.findViewById(R.id.button_recovery_only).performClick();
        Dialog files = ShadowDialog.getLatestDialog();
        AppHost.settle();
        // The Download folder row is clicked first, then the file's row; getPosition finds each
        // row by its shown name.
        for (String name : new String[] {Environment.DIRECTORY_DOWNLOADS, broken.getName()}) {
            ListView list = files.findViewById(R.id.list_fname);
            int row = ((ArrayAdapter<String>) list.getAdapter()).getPosition(name);
            // performItemClick needs a row view, which is built from the adapter for that
            // position.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            AppHost.settle();
        }
        // Besides the toast, the list closes and the in-progress text on the backup dialog is
        // hidden again.
        assertFalse(files.isShowing());
        assertEquals("복구 파일을 풀 수 없습니다 !", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.INVISIBLE, backup.findViewById(R.id.text_recovery_ing).getVisibility());
    }

    @Test
    public void aDataFileResetIsDeletedFromBothFoldersOnlyAfterTheConfirm() {
        writeDay("치과 예약");
        Dialog settings = SettingsTest.openSettings(main);
        settings.findViewById(R.id.button_filedelete).performClick();
        AppHost.settle();
        Dialog reset = ShadowDialog.getLatestDialog();
        ListView list = reset.findViewById(R.id.list_file_delete);
        // The row is looked up by the month file's name with the .syn suffix.
        int row = ((ArrayAdapter<String>) list.getAdapter()).getPosition(monthKey + ".syn");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppHost.settle();
        // Cancelling leaves the file in the backup folder.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertTrue(new File(StoragePaths.backupDir, monthKey + ".syn").exists());
        // Same row index as before, since the cancel left the list unchanged.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppHost.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // After the confirm, the file is gone from both folders and its row from the list.
        assertFalse(new File(StoragePaths.backupDir, monthKey + ".syn").exists());
        assertFalse(new File(StoragePaths.filesDir, monthKey + ".syn").exists());
        assertEquals(-1, ((ArrayAdapter<String>) list.getAdapter()).getPosition(monthKey + ".syn"));
    }
}
