package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.adapter.ScheduleAdapter;
import app.alarm.StoragePaths;
import app.model.MonthScheduleBuilder;
import app.model.ScheduleStore;
import app.ui.MonthPlanDialog;
import app.ui.NoticeDialog;
import app.ui.RichTextDialog;
import app.ui.ScheduleListDialog;
import app.ui.SearchResultDialog;
import app.ui.SettingsDialog;
import schedule.DayAdapter;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;

/**
 * Main screen activity. It is the dismiss listener of every dialog it opens.
 */
@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak","InlinedApi"})
public class ScheduleMain extends d.t_2 implements DialogInterface.OnDismissListener, e1.a0_2 {
    // These static fields are shared with other classes. eventCounter and permissionUri select and
    // drive the MediaStore path of syncDataFiles.
    public static int actionCode = 0;
    public static int dialogState = 0;
    public static int currentYear;
    public static int currentMemoTab;
    public static String permissionUri = "";

    ScheduleStore calendarHelper;
    e2.a_2 interstitialAd;

    private TextView titleView;
    private LinearLayout headerLayout;
    public static int cellWidthA = 0;
    LinearLayout bottomBar2;
    private Button cancelButton2;
    private MonthPlanDialog monthPlanDialog;
    private NoticeDialog noticeDialog;
    private Button confirmButton;
    private SearchResultDialog messageDialog;
    private SettingsDialog settingDialog;
    private RichTextDialog editDialog;
    private ScheduleListDialog scheduleListDialog;
    GridView calendarGrid;

    int currentMonth;
    EditText memoEditText;

    String lastKey;
    String selectedDate;
    int editState;
    long lastSyncTime;
    long lastActiveTime;
    boolean busy;
    public static int eventCountM = 0;
    public static int eventCountN = 0;
    int reminderMinutes;
    private int pendingReset;
    private int daysetExists;
    private int lastPosition;
    private long doneCount;
    private int eventCount;
    private int dayCount;
    private int startDay;
    private int endDay;
    String inputText;
    public static int eventCounter = 0;

    private static int calendarDirection;
    private static String calendarDirectionLabel;

    String[] prefKeys;
    ScheduleAdapter anniversaryAdapter;
    DayAdapter dayAdapter;
    String[] dayLabels;
    private int[] cellColors;
    Button[] dayButtons;
    // A nonzero backupMode makes the next syncDataFiles export every data file. That call then
    // resets backupMode to 0.
    public static int backupMode = 0;
    Context context;
    // paidRegistered 8 disables ads. adIntervalMinutesAlt 0 is treated as 60. needRefresh 1 is
    // consumed once by applyPendingChange.
    int adEnabled,
            paidRegistered,
            guideOn,
            adSuppressed,
            adIntervalMinutesAlt,
            needRefresh;

    // Returns true only when a persisted grant whose Uri string equals beforePath exactly has both
    // read and write. On success it also sets eventCounter to 1, which switches syncDataFiles to
    // its MediaStore path. A grant with only one of the two is skipped. On an exception it shows a
    // dialog and returns false.
    public boolean checkUriPermission(Activity act, String beforePath){
        boolean read = false;
        boolean write = false;
        List<UriPermission> pers;
        ContentResolver cres;
        try	{
            cres = act.getContentResolver();
            pers = cres.getPersistedUriPermissions();

            for(UriPermission per : pers)
            {
                if(per.getUri().toString().equals(beforePath)) {
                    read  = per.isReadPermission();
                    write = per.isWritePermission();

                    if(read && write) {
                        // eventCounter is only ever set here, never cleared, so a later false
                        // result leaves an earlier 1 in place.
                        eventCounter=1;
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("\n● 앱 재설치 필요 !\n\n앱 충돌 현상으로 보입니다.\n\n" +
                    "1. 앱 삭제후 (데이터는 없어지지\n\n" +
                    "     않고, 계속 사용됨)\n\n" +
                    "2. Play스토어에서 이지플래너를\n\n" +
                    "    다시 설치해서, 사용해 보세요.\n");
            builder.setPositiveButton("확  인", new MainNoopListenerTwo(this));
            AlertDialog dialog = builder.create();
            dialog.show();
            ((TextView)dialog.findViewById(android.R.id.message)).setTextSize(18F);
            ((Button)dialog.findViewById(android.R.id.button1)).setTextSize(18F);

            e.printStackTrace();
        }

        return false;
    }

    // The flag is cleared first, so repeated calls run showAdIfDue at most once per change.
    // reminderMinutes takes pendingReset before that call.
    public void applyPendingChange() {

        if (needRefresh == 1) {
            needRefresh = 0;
            reminderMinutes = pendingReset;
            showAdIfDue();
        }
    }

    // Copies the data files to the shared download folder, restoring the ones that are missing there
    public void syncDataFiles() {
        int i = 0;
        File[] files;

        if (backupMode == 0) {
            // The restore below copies at most Bcount = eventCount - doneCount files; for example,
            // eventCount 12 and doneCount 9 give Bcount 3. Exactly one more than doneCount instead
            // takes this path, which only copies rList.
            if (eventCount == doneCount + 1L) {
                File sourceListFile = new File("/data/data/com.welvotec.scheduler/files/rList");
                boolean SourceCheck = sourceListFile.exists();

                // The existence check uses a direct File path on external storage, even when the
                // write at 210 goes through MediaStore.
                String downloadFolderPath  = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/rList";
                File DestinationFile = new File(downloadFolderPath);
                boolean DestinationCheck = DestinationFile.exists();

                // rList is copied only when it exists locally and is missing from the download
                // folder. In every other case the restore branch runs and its dialog is shown.
                if (SourceCheck && !DestinationCheck) {
                    try {
                        // eventCounter is 1 only after checkUriPermission found a read and write
                        // grant. Then the file goes through MediaStore with RELATIVE_PATH, which
                        // needs API 29 or later. Otherwise it is copied with plain File streams.
                        if (eventCounter == 1) {
                            String rListOld=null;

                            FileInputStream fr;
                            File file;
                            file = new File("/data/data/com.welvotec.scheduler/files/rList");
                            if (file.exists()){
                                fr = new FileInputStream(file);
                                // The whole file is read into one array, sized by its length cast
                                // to int.
                                byte[] data = new byte[(int) file.length()];
                                fr.read(data);
                                rListOld= new String(data, "utf-8");
                                fr.close();
                            }

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "rList");
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +"/이지플래너_데이터/");

                            Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"),values);
                            OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2,StandardCharsets.UTF_8));
                            bw.write(rListOld);
                            bw.close();
                            os2.close();
                        }  else {
                            FileInputStream inputStream = new FileInputStream(sourceListFile);
                            FileOutputStream outputStream = new FileOutputStream(DestinationFile);
                            FileChannel fIn = inputStream.getChannel();
                            FileChannel fOut = outputStream.getChannel();
                            long size = fIn.size();
                            // The whole file is copied in one transfer call, with the size cast to
                            // int.
                            fIn.transferTo(0, (int) size, fOut);
                            fIn.close();
                            fOut.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("\n● 파일 복구 완료\n\n이 메시지가 계속 나타나면\n\n앱 삭제후, 다시 설치하세요.\n\n (앱을 삭제해도 데이터는\n\n   없어지지않고 계속 사용됨)\n\n\n그래도 안되면, 문자나 이메일\n\n주세요 (화면상단 - 문제해결)\n");
                    builder.setPositiveButton("확  인", new EmptyDialogClickListener2(this));
                    AlertDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                    ((TextView)dialog.findViewById(android.R.id.message)).setTextSize(18F);
                    ((Button)dialog.findViewById(android.R.id.button1)).setTextSize(18F);

                    try {
                        int count = 0;
                        boolean saveCheck;
                        String sourceFolderOld = StoragePaths.filesDir;
                        File file2 = new File(sourceFolderOld);
                        long Bcount = (eventCount-doneCount);
                        if (eventCounter==1) {
                            // The listing of permissionUri is taken once before the loop, so files
                            // written by this loop do not show up in it.
                            h0.a_2 df = h0.a_2.d(context, Uri.parse(ScheduleMain.permissionUri));
                            h0.a_2[] files2 = df.i();
                            FileInputStream fr;
                            files = file2.listFiles();

                            // The toast is shown before the Bcount check, so the iteration that
                            // breaks still shows one more toast. With Bcount 0 or less, one toast
                            // appears and nothing is copied.
                            for (i = 0; i < files.length; i++) {
                                Toast toast = Toast.makeText(context, "데이터 " + (count + 1) + "/" + Bcount + "개 복구중 . . .\n시간이 걸리므로 기다려주세요 !", Toast.LENGTH_SHORT);
                                toast.show();
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new ToastCancelTask3(this, toast), 10);
                                if (Bcount<= count) {
                                    break;
                                }

                                if (files[i].isFile()){
                                    String f = files[i].getName();
                                    // Names containing "(" are never copied, in any branch of this
                                    // method.
                                    if (f.contains("(")) continue;
                                    saveCheck = false;
                                    // A file is skipped when its name equals the e() value of any
                                    // entry returned by df.i().
                                    for (int k = 0; k < files2.length; k++) {
                                        if (f.equals(files2[k].e())) {
                                            saveCheck= true;
                                            break;
                                        }
                                    }
                                    if (saveCheck) continue;
                                    String str=null;
                                    String sourceFile = (sourceFolderOld + f);
                                    File file3 = new File(sourceFile);
                                    if (file3.exists()){
                                        fr = new FileInputStream(file3);
                                        byte[] data = new byte[(int) file3.length()];
                                        fr.read(data);
                                        // A leading U+FEFF is stripped on read and one is written
                                        // back at 290, so each exported file starts with exactly
                                        // one U+FEFF, whether or not the source had one.
                                        str = new String(data, "utf-8").replace("\ufeff","");
                                        fr.close();
                                    }

                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, f);
                                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +"/이지플래너_데이터/");

                                    Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"),values);
                                    OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2,StandardCharsets.UTF_8));
                                    bw.write('\ufeff');
                                    bw.write(str);
                                    bw.close();
                                    os2.close();
                                    // count only grows for files actually written, so files
                                    // skipped for a "(" name or an existing copy do not use up
                                    // Bcount.
                                    count++;
                                }
                            }
                        } else {
                            String sourceFolderBackup = StoragePaths.backupDir;
                            File file2B = new File(sourceFolderBackup);
                            File[] filesB = file2B.listFiles();
                            files = file2.listFiles();
                            // Here the Bcount limit sits in the loop condition and count grows
                            // before the copy. Any exception leaves the whole loop, so the
                            // remaining files are not tried.
                            for (i = 0; i < files.length && Bcount> count; i++) {
                                if (files[i].isFile()){
                                    String f = files[i].getName();
                                    if (f.contains("(")) continue;
                                    saveCheck = false;
                                    for (int k = 0; k < filesB.length; k++) {
                                        if (f.equals(filesB[k].getName())) {
                                            saveCheck= true;
                                            break;
                                        }
                                    }
                                    if (saveCheck) continue;
                                    count++;
                                    String sourceFile  = (sourceFolderOld + f);
                                    // The paths are built by plain concatenation, so
                                    // StoragePaths.filesDir and backupDir must end with a
                                    // separator.
                                    String destinationFile = (sourceFolderBackup + f);
                                    FileInputStream inputStream = new FileInputStream(sourceFile);
                                    FileOutputStream outputStream = new FileOutputStream(destinationFile);
                                    FileChannel fIn = inputStream.getChannel();
                                    FileChannel fOut = outputStream.getChannel();
                                    long size2 = fIn.size();
                                    fIn.transferTo(0, (int) size2, fOut);
                                    fIn.close();
                                    fOut.close();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("\n● 파일 복구 완료\n\n이 메시지가 계속 나타나면\n\n앱 삭제후, 다시 설치하세요.\n\n (앱을 삭제해도 데이터는\n\n   없어지지않고 계속 사용됨)\n\n\n그래도 안되면, 문자나 이메일\n\n주세요 (화면상단 - 문제해결)\n");
                builder.setPositiveButton("확  인", new EmptyDialogClickListener2(this));
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
                ((TextView)dialog.findViewById(android.R.id.message)).setTextSize(18F);
                ((Button)dialog.findViewById(android.R.id.button1)).setTextSize(18F);

                try {
                    int count = 0;
                    boolean saveCheck;
                    String sourceFolderOld = StoragePaths.filesDir;
                    File file2 = new File(sourceFolderOld);
                    long Bcount = (eventCount-doneCount);
                    if (eventCounter==1) {
                        h0.a_2 df = h0.a_2.d(context, Uri.parse(ScheduleMain.permissionUri));
                        h0.a_2[] files2 = df.i();
                        FileInputStream fr;
                        files = file2.listFiles();

                        for (i = 0; i < files.length; i++) {
                            Toast toast = Toast.makeText(context, "데이터 " + (count + 1) + "/" + Bcount + "개 복구중 . . .\n시간이 걸리므로 기다려주세요 !", Toast.LENGTH_SHORT);
                            toast.show();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new ToastCancelTask3(this, toast), 10);
                            if (Bcount<= count) {
                                break;
                            }

                            if (files[i].isFile()){
                                String f = files[i].getName();
                                if (f.contains("(")) continue;
                                saveCheck = false;
                                for (int k = 0; k < files2.length; k++) {
                                    if (f.equals(files2[k].e())) {
                                        saveCheck= true;
                                        break;
                                    }
                                }
                                if (saveCheck) continue;
                                String str=null;
                                String sourceFile = (sourceFolderOld + f);
                                File file3 = new File(sourceFile);
                                if (file3.exists()){
                                    fr = new FileInputStream(file3);
                                    byte[] data = new byte[(int) file3.length()];
                                    fr.read(data);
                                    str = new String(data, "utf-8").replace("\ufeff","");
                                    fr.close();
                                }

                                ContentValues values = new ContentValues();
                                values.put(MediaStore.MediaColumns.DISPLAY_NAME, f);
                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +"/이지플래너_데이터/");

                                Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"),values);
                                OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2,StandardCharsets.UTF_8));
                                bw.write('\ufeff');
                                bw.write(str);
                                bw.close();
                                os2.close();
                                count++;
                            }
                        }
                    } else {
                        String sourceFolderBackup = StoragePaths.backupDir;
                        File file2B = new File(sourceFolderBackup);
                        File[] filesB = file2B.listFiles();
                        files = file2.listFiles();
                        for (i = 0; i < files.length && Bcount > count; i++) {
                            if (files[i].isFile()){
                                String f = files[i].getName();
                                if (f.contains("(")) continue;
                                saveCheck = false;
                                for (int k = 0; k < filesB.length; k++) {
                                    if (f.equals(filesB[k].getName())) {
                                        saveCheck= true;
                                        break;
                                    }
                                }
                                if (saveCheck) continue;
                                count++;
                                String sourceFile  = (sourceFolderOld + f);
                                String destinationFile = (sourceFolderBackup + f);
                                FileInputStream inputStream = new FileInputStream(sourceFile);
                                FileOutputStream outputStream = new FileOutputStream(destinationFile);
                                FileChannel fIn = inputStream.getChannel();
                                FileChannel fOut = outputStream.getChannel();
                                long size2 = fIn.size();
                                fIn.transferTo(0, (int) size2, fOut);
                                fIn.close();
                                fOut.close();
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // backupMode is cleared before copying, so the next call takes the normal path even
            // when this export throws.
            backupMode = 0;
            try {
                if (eventCounter==1) {
                    String sourceFolderOld = StoragePaths.filesDir;
                    File file2 = new File(sourceFolderOld);
                    files = file2.listFiles();
                    // Every file without "(" in its name is exported, with no existing-copy check
                    // and no Bcount limit.
                    for (i = 0; i < files.length; i++) {
                        if (files[i].isFile()) {
                            String f = files[i].getName();
                            if (f.contains("(")) continue;
                            String str = null;
                            String sourceFile = (sourceFolderOld + f);
                            File file3 = new File(sourceFile);
                            if (file3.exists()) {
                                FileInputStream fr = new FileInputStream(file3);
                                byte[] data = new byte[(int) file3.length()];
                                fr.read(data);
                                str = new String(data, "utf-8").replace("\ufeff", "");
                                fr.close();
                            }

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, f);
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");

                            Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                            OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2, StandardCharsets.UTF_8));
                            bw.write('\ufeff');
                            bw.write(str);
                            bw.close();
                            os2.close();
                            // i is 0-based, so for five files the toasts show 0 / 5 through 4 / 5.
                            Toast toast = Toast.makeText(context, "백업 데이터 복구중 . . .\n기다리세요 ! " + i + " / " + files.length , Toast.LENGTH_SHORT);
                            toast.show();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new ScheduleToastCancelTask(this, toast), 10);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Replaces the local files with the ".syn" files of the given folder
    public void importSyncFiles(String pathA) {
        File[] files;
        int i=0;
        try {
            String sourceFolderBackup = StoragePaths.filesDir;
            File file2 = new File(sourceFolderBackup);
            // All regular files in filesDir are deleted before pathA is checked. If pathA is
            // missing or holds no matching files, the local folder is left empty.
            if (file2.exists()) {
                files = file2.listFiles();
                for (i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        files[i].delete();
                    }
                }
            }

            File file = new File(pathA);
            if (file.exists()) {
                files = file.listFiles();
                for (i = 0; i < files.length; i++) {
                    String f = files[i].getName();
                    if (f.contains("(")) continue;
                    // This matches ".syn" anywhere in the name, so "a.syn.bak" is copied too.
                    // Names with "(" were already skipped at 504.
                    if (f.contains(".syn")) {
                        // pathA and filesDir are concatenated with the file name, so both must end
                        // with a separator.
                        String sourceFile = (pathA + f);
                        String destinationFile = (sourceFolderBackup + f);
                        FileInputStream inputStream = new FileInputStream(sourceFile);
                        FileOutputStream outputStream = new FileOutputStream(destinationFile);
                        FileChannel fIn = inputStream.getChannel();
                        FileChannel fOut = outputStream.getChannel();
                        long size = fIn.size();
                        fIn.transferTo(0, (int) size, fOut);
                        fIn.close();
                        fOut.close();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateNotification() {
        // Only the memo notification depends on dnoti. The widget broadcast at 594 is checked
        // separately and runs either way.
        if (context.getSharedPreferences("SetValFile", 0).getInt("dnoti", 0) == 1) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);

            t.u_2 mBuilder = null;
            int notificationId;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a channel's sound, vibration and importance cannot be changed
                // once it exists. Deleting and recreating it on every call makes the settings
                // below apply.
                nm.deleteNotificationChannel("achannel");
                SharedPreferences pref2 = context.getSharedPreferences("LastValFile", 0);
                calendarDirection = pref2.getInt("Lmnum2", 0);
                // Stored values above 4 fall back to 0. Negative values are passed through
                // unchanged.
                if (calendarDirection > 4) calendarDirection = 0;
                calendarDirectionLabel = MonthScheduleBuilder.loadTodoText(calendarDirection);
                String channelId = "achannel";
                NotificationChannel channel = new NotificationChannel(channelId, "메모장 보기", NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                channel.enableVibration(false);
                channel.setSound(null,null);
                nm.createNotificationChannel(channel);

                Intent alarmNotiIntent = new Intent(context, AlarmNoti.class);
                PendingIntent pendingAlarmNotiIntent = null;
                // From Android S on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE
                // is added only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingAlarmNotiIntent = PendingIntent.getActivity(context, 0, alarmNotiIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingAlarmNotiIntent = PendingIntent.getActivity(context, 0, alarmNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Both branches post under id 6373, so each call replaces the previous memo
                // notification rather than adding one.
                notificationId = 6373;
                mBuilder = new t.u_2(context, channelId)
                        .i("메모장")
                        .h(calendarDirectionLabel)
                        .q(R.drawable.noti_secondary)
                        .p(false)
                        .e(false)
                        .n(true)
                        .g(pendingAlarmNotiIntent);

                t.s_2 notiStyle = new t.s_2(mBuilder);
                notiStyle.i("메모장");
                notiStyle.h(calendarDirectionLabel);
                mBuilder.r(notiStyle);

            } else {
                // Before O there are no channels, so the old notification is cancelled and posted
                // again instead.
                nm.cancel(6373);
                SharedPreferences pref2 = context.getSharedPreferences("LastValFile", 0);
                calendarDirection = pref2.getInt("Lmnum2", 0);
                if (calendarDirection > 4) calendarDirection = 0;
                calendarDirectionLabel = MonthScheduleBuilder.loadTodoText(calendarDirection);
                notificationId = 6373;
                Intent alarmNotiIntent = new Intent(context, AlarmNoti.class);
                PendingIntent pendingAlarmNotiIntent = PendingIntent.getActivity(context, 0, alarmNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder = new t.u_2(context, "my_channel_id_07")
                        .i("메모장")
                        .h(calendarDirectionLabel)
                        .q(R.drawable.noti_secondary)
                        .p(false)
                        .e(false)
                        .n(true)
                        .g(pendingAlarmNotiIntent);
            }

            Notification notification = mBuilder.b();

            {
                nm.notify(notificationId, notification);
            }
        }

        if (context.getSharedPreferences("widget7", 0).getInt("onoff", 0) == 1) {
            Intent widgetIntent = new Intent(this, Widget07.class);
            widgetIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            context.sendBroadcast(widgetIntent);
        }

    }


    public void showSettingDialog() {
        // No dialog is created while the activity is finishing.
        if(isFinishing()) return;

        // A paidRegistered of 8 skips the ad step entirely, as in the other dialog methods.
        if (paidRegistered != 8) {
            if (adEnabled == 1) {
                t1.p_2.a(this, new NextMonthTouchListener(this));
            }
        }

        settingDialog = new SettingsDialog(context, 1103);
        settingDialog.setOnDismissListener(this);
        settingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingDialog.setContentView(R.layout.dialog_setting);
        settingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        settingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        settingDialog.getWindow().setBackgroundDrawable(colorDrawable);
        settingDialog.show();
    }

    public void showEditDialog(ScheduleItem presets) {
        if(isFinishing()) return;

        if (paidRegistered != 8) {
            if (adEnabled == 1 && adSuppressed == 0) {
                // Example: lastActiveTime 90 minutes ago with the default interval gives 90 >= 60,
                // so an interstitial is loaded if none is held. Math.abs lets a clock moved
                // backwards count as well.
                long minutesOff = (System.currentTimeMillis() - lastActiveTime) / 60000L;
                // An interval of 0 is read as 60 minutes and written back to the field.
                if (adIntervalMinutesAlt == 0) {
                    adIntervalMinutesAlt = 60;
                }
                if (Math.abs(minutesOff) >= adIntervalMinutesAlt) {
                    if (interstitialAd == null) {
                        loadInterstitialAd();
                    }
                }
            }
        }

        // currentYear is static and is set before the dialog is built, so the dialog and other
        // readers of the field see the preset's year.
        currentYear = presets.getYear();
        editDialog = new RichTextDialog(context, 1104, presets, currentYear, cellColors);
        editDialog.setOnDismissListener(this);
        editDialog.setCancelable(true);
        editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        editDialog.getWindow().setBackgroundDrawable(colorDrawable);
        editDialog.show();
    }

    public void showMessageDialog(String keyword) {
        if(isFinishing()) return;

        messageDialog = new SearchResultDialog(context, 1102, keyword);
        messageDialog.setOnDismissListener(this);
        messageDialog.setCancelable(true);
        messageDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        messageDialog.getWindow().setBackgroundDrawable(colorDrawable);
        messageDialog.show();
    }

    public void showNoticeDialog() {
        if(isFinishing()) return;

        noticeDialog = new NoticeDialog(context, 1117);
        noticeDialog.setOnDismissListener(this);
        noticeDialog.setCancelable(true);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setContentView(R.layout.dialog_notice);
        noticeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        noticeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        noticeDialog.getWindow().setBackgroundDrawable(colorDrawable);
        noticeDialog.show();
    }

    public void showPlanDialog(int year, int month) {
        if(isFinishing()) return;

        if (paidRegistered != 8) {
            if (adEnabled == 1 && adSuppressed == 0) {
                long minutesOff = (System.currentTimeMillis() - lastActiveTime) / 60000L;
                if (adIntervalMinutesAlt == 0) {
                    adIntervalMinutesAlt = 60;
                }
                if (Math.abs(minutesOff) >= adIntervalMinutesAlt) {
                    if (interstitialAd == null) {
                        loadInterstitialAd();
                    }
                }
            }
        }

        // The dialog gets currentMonth + 1, so a currentMonth of 11 is passed as 12.
        monthPlanDialog = new MonthPlanDialog(context, 1113, currentYear, currentMonth + 1);
        monthPlanDialog.setOnDismissListener(this);
        monthPlanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        monthPlanDialog.setContentView(R.layout.dialog_mplan);
        monthPlanDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        monthPlanDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        monthPlanDialog.getWindow().setBackgroundDrawable(colorDrawable);
        monthPlanDialog.show();
    }

    // Stores the edited memo text of the selected tab when it changed
    public void saveMemo() {
        inputText = memoEditText.getText().toString();
        // The loop runs to dayButtons.length but indexes dayLabels and prefKeys, so both must be
        // at least that long. Only the tab at currentMemoTab is written, and only when its text
        // changed.
        for (int i = 0; i < dayButtons.length; i++) {
            if (currentMemoTab == i && !dayLabels[i].equals(inputText)) {
                calendarHelper.putString(prefKeys[i], inputText);
                dayLabels[i] = inputText;
                // needRefresh makes applyPendingChange at 720 act. updateNotification runs first,
                // so it reads the newly stored memo.
                needRefresh = 1;
                break;
            }
        }
        editState = 0;
        memoEditText.clearFocus();
        hideKeyboard(memoEditText);
        updateNotification();
        applyPendingChange();
    }

    // Adds a substitute holiday to the first weekday after a holiday that falls on a weekend
    public ArrayList markHolidays(ArrayList scheduleHashMap, int monthNum) {
        int DayNum = 0;
        Calendar c = Calendar.getInstance();
        int i, data;
        boolean bl;
        // monthNum indexes the list. The last index has no following day, so the list is returned
        // unchanged.
        if (monthNum != scheduleHashMap.size() - 1) {
            DayNum = ((ScheduleItem) scheduleHashMap.get(monthNum)).getDay();
            // YEAR stays currentYear for every following item, including items whose month has
            // wrapped into the next year.
            c.set(Calendar.YEAR, currentYear);
            c.set(Calendar.MONTH, ((ScheduleItem) scheduleHashMap.get(monthNum)).getMonth());
            c.set(Calendar.DAY_OF_MONTH, DayNum);
            data = c.get(Calendar.DAY_OF_WEEK);
            bl = false;
            // Calendar numbers Sunday as 1 and Saturday as 7.
            if ((data == 1)  || (data == 7)) {
                bl = true;
            }
        } else {
            return scheduleHashMap;
        }

        if (bl) {
            // data grows by one for each weekend day found, so the loop walks forward to the first
            // weekday. For example, a Saturday holiday at index 5 with a Sunday at 6 adds the
            // entry at index 7.
            data = 1;
            for (i = 0; i < data; i++) {
                int o = monthNum+1+i;
                c.set(Calendar.MONTH, ((ScheduleItem) scheduleHashMap.get(o)).getMonth());
                c.set(Calendar.DAY_OF_MONTH, ((ScheduleItem) scheduleHashMap.get(o)).getDay());
                int temp = c.get(Calendar.DAY_OF_WEEK);
                if (!((temp == 1) || (temp == 7))) {
                    ScheduleEntry scheduleData = new ScheduleEntry();
                    scheduleData.setTitle("대체공휴일");
                    scheduleData.setType(1);
                    ((ScheduleItem) scheduleHashMap.get(monthNum+1+i)).setSolarHoliday(scheduleData);
                }
                else data++;
            }
        }
        return scheduleHashMap;
    }
}
