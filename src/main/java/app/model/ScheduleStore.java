package app.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

import app.alarm.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's data: one UTF-8 text file "<key>.syn" a key, starting with a byte order mark, kept in
 * the app's files folder and in the public data folder (StoragePaths.backupDir). Values are read
 * from the public folder without the mark; a missing key reads as null.
 */
public class ScheduleStore {

    /** Length of one dayset record: type, month, day, calendar type, 20-character title, 2 × 10. */
    public static final int RECORD_LENGTH = 46;
    private static final String PALETTE_MARK = "ColorInt";
    private static final String DEFAULT_PALETTE = "-6644481      -2593637      -11237906     -6176722      -1595854      "
            + "-3361654      -3407770      -12472386     -6844836      ";

    private final Context context;

    public ScheduleStore(Context context) {
        this.context = context;
    }

    /** The key's text from the public data folder, or null when it has no file. */
    public String getString(String key) {
        return MonthScheduleBuilder.readScheduleFile(key);
    }

    /** The key's text from the app's files folder as stored, byte order mark included. */
    public String readRaw(String key) {
        File file = new File(StoragePaths.filesDir + key + ".syn");
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = in.read(data);
            return new String(data, 0, Math.max(n, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the text under the key in both folders. The public copy goes through MediaStore once
     * the data folder was granted (ScheduleMain.eventCounter == 1), else straight to the file.
     */
    public void putString(String key, String value) {
        String text = "\uFEFF" + (value == null ? "" : value);
        try {
            writeFile(new File(StoragePaths.filesDir + key + ".syn"), text);
            if (ScheduleMain.eventCounter == 1) writeMediaStore(key + ".syn", text);
            else writeFile(new File(StoragePaths.backupDir + key + ".syn"), text);
        } catch (Exception e) {
            e.printStackTrace();
            reportWriteFailure();
        }
    }

    private static void writeFile(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void writeMediaStore(String name, String text) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Uri collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        String folder = Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/";
        Uri uri = null;
        try (Cursor cursor = resolver.query(collection, new String[] {MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.RELATIVE_PATH + "=? AND " + MediaStore.Files.FileColumns.DISPLAY_NAME + "=?",
                new String[] {folder, name}, null)) {
            if (cursor != null && cursor.moveToFirst()) uri = Uri.withAppendedPath(collection, cursor.getString(0));
        }
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, name);
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, folder);
            uri = resolver.insert(collection, values);
        }
        try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void reportWriteFailure() {
        Toast toast = Toast.makeText(context, "데이터 저장 실패", Toast.LENGTH_SHORT);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask(this, toast), 2000);
        if (context instanceof Activity) {
            new AlertDialog.Builder(context)
                    .setMessage("데이터를 저장하지 못했습니다.\n앱을 다시 시작할까요?")
                    .setPositiveButton("다시 시작", new RestartDialogListener(this))
                    .setNeutralButton("닫기", new CloseDialogListener(this))
                    .setNegativeButton("취소", new CancelDialogListener(this))
                    .show();
        }
    }

    /** Month file key of the personal set, e.g. "ym2026_3". */
    public String personalFileName(int year, int month) {
        return "ym" + year + "_" + month;
    }

    /** Month file key of the work set, e.g. "Zym2026_3". */
    public String workFileName(int year, int month) {
        return "Z" + personalFileName(year, month);
    }

    /** Month file key of the set in use. */
    public String getMonthFileName(int year, int month) {
        return ScheduleMain.altDaySetMode == 1 ? workFileName(year, month) : personalFileName(year, month);
    }

    /** "MMDD" of a 1-based month and a day, as ScheduleEntry.getDateCode gives it. */
    public String makeDateKey(int month, int day) {
        return String.format("%02d%02d", month, day);
    }

    /** The dayset text cut into its 46-character records; a blank month means every month ("00"). */
    public ArrayList<ScheduleEntry> parseEntries(String text) {
        ArrayList<ScheduleEntry> entries = new ArrayList<ScheduleEntry>();
        if (text == null) return entries;
        text = text.replace("\uFEFF", "");
        for (int p = 0; p + RECORD_LENGTH <= text.length(); p += RECORD_LENGTH) {
            String record = text.substring(p, p + RECORD_LENGTH);
            if (!Character.isDigit(record.charAt(0))) continue;
            ScheduleEntry entry = new ScheduleEntry();
            entry.setType(record.charAt(0) - '0');
            entry.setMonth(record.substring(1, 3).replace(' ', '0'));
            entry.setDay(record.substring(3, 5));
            entry.setCalendarType(record.substring(5, 6));
            entry.setTitle(record.substring(6, 26));
            entry.setAltMonth(record.substring(26, 36));
            entry.setAltDay(record.substring(36, 46));
            entries.add(entry);
        }
        return entries;
    }

    /**
     * A month file's text (header "yyyy-mm", then 36 cells of 500 characters, 1,500 once the text
     * passes 50,000) as its cells without the blanks around them.
     */
    public MonthData parseMonthData(String text) {
        int width = text.length() > 50000 ? 1500 : 500;
        ArrayList<String> memos = new ArrayList<String>();
        for (int cell = 0; cell < 36; cell++) {
            int start = Math.min(7 + cell * width, text.length());
            int end = Math.min(start + width, text.length());
            memos.add(text.substring(start, end).replaceAll("(^\\p{Z}+|\\p{Z}+$)", ""));
        }
        return new MonthData(memos);
    }

    /**
     * The palette: slot 0 is the plain background, slots 1–9 the colours saved after "ColorInt" in
     * the set's "fontcolor" text. A text without them gets the default colours written in front.
     */
    public int[] loadColors() {
        String key = ScheduleMain.altDaySetMode == 1 ? "Zfontcolor" : "fontcolor";
        String text = getString(key);
        if (text == null || !text.startsWith(PALETTE_MARK)) {
            text = PALETTE_MARK + DEFAULT_PALETTE + (text == null ? "" : text);
            putString(key, text);
        }
        int[] colors = new int[10];
        colors[0] = -460552;
        for (int i = 1; i <= 9; i++) {
            String field = text.substring(8 + 14 * (i - 1), 8 + 14 * i).trim();
            try {
                colors[i] = Integer.parseInt(field);
            } catch (NumberFormatException e) {
                colors[i] = Integer.parseInt(DEFAULT_PALETTE.substring(14 * (i - 1), 14 * i).trim());
            }
        }
        return colors;
    }

    /** Black or white, whichever reads better on the given background. */
    public int getTextColor(int background) {
        double luminance = 0.299 * Color.red(background) + 0.587 * Color.green(background) + 0.114 * Color.blue(background);
        return luminance >= 150 ? Color.BLACK : Color.WHITE;
    }

    /** The period records ("schperiod") of the set in use; "" when there are none. */
    public String getLongSchedule() {
        String text = getString(ScheduleMain.altDaySetMode == 1 ? "Zschperiod" : "schperiod");
        return text == null ? "" : text;
    }
}
