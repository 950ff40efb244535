package com.welvotec.scheduler;

import app.model.ScheduleStore;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import app.adapter.ScheduleAdapter;
import app.alarm.StoragePaths;
import base.BaseActivity;
import callback.ScheduleCallback;
import app.model.ScheduleItem;
import day.DayAdapter;
import sync.DataSync;
import app.ui.AniversaryAddDialog;
import app.ui.RichTextDialog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends BaseActivity implements DialogInterface.OnDismissListener, ScheduleCallback {

    ScheduleStore calendarHelper;

    DayAdapter dayPlanLoader;   // 일정 목록
    boolean busy = false;

    private int daysetExists;
    private String photoData;

    ScheduleAdapter anniversaryAdapter;
    private AniversaryAddDialog holidayTable;
    private RichTextDialog adDisplayController;

    // Besides the file name, this also selects the photo key: "Zphoto" when 1, "photo" when 0. It
    // is static, so every instance shares it.
    public static int altDaySetMode = 0;              // 0 : dayset.syn,     1 : Zdayset.syn

    Context context;

    // Set only after a folder passes the checks and its grant is persisted. It stays "" until
    // then.
    public static String permissionUri = "";       // 데이터 백업 폴더 uri

    DayAdapter dayAdapter;

    DayAdapter recordThird;
    DataSync dataSync;

    private LinearLayout headerLayout;
    EditText contentEditText;
    LinearLayout bottomBar2;

    ScheduleItem datePicker;
    long savedTime;


    // Returns the records of whichever adapter has this id, checking dayPlanLoader, then
    // recordThird, then dayAdapter. The first match wins if ids repeat. Returns null when no
    // adapter matches or all are null.
    public ArrayList findRecordsById(int id) {
        DayAdapter adapter;
        if (dayPlanLoader != null && dayPlanLoader.getId() == id) {
            adapter = dayPlanLoader;
        } else if (recordThird != null && recordThird.getId() == id) {
            adapter = recordThird;
        } else if (dayAdapter != null && dayAdapter.getId() == id) {
            adapter = dayAdapter;
        } else {
            return null;
        }
        return adapter.getRecords();
    }

    private Button confirmButton;
    private TextView titleView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 백업 폴더 선택
        if (requestCode == 3535) {


            // 데이터 백업 폴더 선택
            if (resultCode == Activity.RESULT_OK) {

                try {

                    if (data != null) {

                        Uri uri = data.getData();

                        if (uri != null) {


                            // 이지플래너_데이터 폴더인지 확인 -------------------------------------------------------------------------------------------------------

                            String decodedUri = Uri.decode(uri.toString());

                            // Compares the last 9 characters of the decoded URI with the
                            // 9-character folder name, so any tree whose path ends in that name
                            // passes. A decoded URI shorter than 9 characters throws here, and the
                            // outer catch swallows it.
                            if (decodedUri.substring(decodedUri.length() - 9, (decodedUri.length())).equals("이지플래너_데이터") == false) {

                                AlertDialog.Builder dialog = new AlertDialog.Builder(ScheduleMain.this);
                                dialog.setCancelable(false);

                                StringBuilder strBuf = new StringBuilder();
                                strBuf.append("\n● 데이터 폴더 선택 에러 !")
                                    .append("\n\n\n앱 종료후, 다시 실행하여")
                                    .append("\n\n이지플래너_데이터 폴더 선택 !!")
                                    .append("\n\n\n한눈에 잘 안보이면,")
                                    .append("\n\n이 폴더를 사용할 수 없음 글자 우측")
                                    .append("\n\n1Cm 위에 있는 작은 아이콘을 클릭.")
                                    .append("\n\n\n그러면 바둑판 아이콘으로 바뀌면서")
                                    .append("\n\n이지플래너_데이터 폴더가 보입니다.")
                                    .append("\n");

                                dialog.setMessage(strBuf);
                                dialog.setPositiveButton("확    인", new NoopDialogClickListener2(this));

                                AlertDialog alert = dialog.create();
                                alert.show();

                                // The message and button views exist only after show(), so the
                                // text size is set after it.
                                TextView view_1 = (TextView) alert.findViewById(android.R.id.message);
                                view_1.setTextSize(17);

                                Button button_1;
                                button_1 = alert.findViewById(android.R.id.button1);
                                button_1.setTextSize(17);

                                return;
                            }

                            // 루트 폴더 인지확인 ----------------------------------------------------

                            if (Uri.decode(uri.toString()).endsWith(":")) {

                                Toast.makeText(ScheduleMain.this, "루트폴더 사용불가 !\n앱 종료후, 다시 실행하세요", Toast.LENGTH_SHORT)
                                        .show();
                                return;
                            }


                            // The read and write grant is persisted before the URI is stored, so
                            // the saved permissionUri stays usable after the app restarts.
                            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            // 현재 백업 폴더 uri를 얻어서 저장
                            context.getSharedPreferences("SetValFile", 0).edit().putString("permission_uri", uri.toString()).commit();
                            permissionUri = context.getSharedPreferences("SetValFile", 0).getString("permission_uri", "");


                            Uri fileUri = MediaStore.Files.getContentUri("external");  // Open the external directory
                            String relativePath = Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/";  // The subdirectory under the external directory
                            String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=?";
                            String[] selectionArgs = {relativePath};
                            // Looks up MediaStore rows whose RELATIVE_PATH equals the data folder.
                            // If there are none, a row with only that path is inserted so the
                            // folder exists.
                            Cursor c = getContentResolver().query(fileUri, null, selection, selectionArgs, null);

                            // If the directory does not exist, create it
                            if (c.getCount() == 0) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");
                                fileUri = MediaStore.Files.getContentUri("external");
                                getContentResolver().insert(fileUri, values);
                            }
                            c.close();

                            DocumentFile pickedDir = DocumentFile.d(context, Uri.parse(permissionUri));
                            DocumentFile[] files = pickedDir.i();       // 폴더 안에 파일목록

                            // For an empty folder, a default holiday file is seeded both
                            // internally and in the folder. altDaySetMode picks between
                            // Zdayset.syn and dayset.syn.
                            if (files.length == 0) {          // 폴더가 비었으면 기본 dayset.syn 파일 생성

                                if (altDaySetMode == 1) {
                                    String sd_name = "Zdayset.syn";
                                    File mgfile = new File(StoragePaths.filesDir + "Zdayset.syn");

                                    // The internal copy is written only when it is missing. The
                                    // MediaStore copy below is inserted every time the picked
                                    // folder is empty.
                                    if(!mgfile.exists()){
                                        mgfile.createNewFile();
                                        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mgfile), "UTF-8"));
                                        // write(int) writes the single char U+FEFF, a byte order
                                        // mark. The import path strips it again before rewriting.
                                        bw.write(65279);

                                        // Records are written back to back with no line breaks, so
                                        // the trailing spaces are what keep each record the same
                                        // width. Keep the padding when adding or editing an entry.
                                        // Each entry is five digits, then S or L, then the name.
                                        bw.write("10101S신정                                      ");
                                        bw.write("10301S삼일절                                     ");

                                        bw.write("10505S어린이날                                    ");
                                        bw.write("10606S현충일                                     ");

                                        bw.write("10815S광복절                                     ");
                                        bw.write("11003S개천절                                     ");
                                        bw.write("11009S한글날                                     ");

                                        bw.write("11225S성탄절                                     ");
                                        bw.write("10101L설날                                      ");
                                        bw.write("10815L추석                                      ");
                                        bw.write("10408L부처님오신날                                  ");


                                        bw.close();
                                    }

                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, sd_name);
                                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");

                                    Uri uri2 = getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);

                                    OutputStream outputStreamChodong2 = getContentResolver().openOutputStream(uri2);
                                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStreamChodong2, StandardCharsets.UTF_8));

                                    bw.write(65279);
                                    bw.write("10101S신정                                      ");
                                    bw.write("10301S삼일절                                     ");

                                    bw.write("10505S어린이날                                    ");
                                    bw.write("10606S현충일                                     ");

                                    bw.write("10815S광복절                                     ");
                                    bw.write("11003S개천절                                     ");
                                    bw.write("11009S한글날                                     ");

                                    bw.write("11225S성탄절                                     ");
                                    bw.write("10101L설날                                      ");
                                    bw.write("10815L추석                                      ");
                                    bw.write("10408L부처님오신날                                  ");

                                    bw.close();
                                    outputStreamChodong2.close();
                                }

                                else {
                                    File aaaa = new File(StoragePaths.filesDir + "dayset.syn");

                                    if(!aaaa.exists()){
                                        aaaa.createNewFile();
                                        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(aaaa), "UTF-8"));
                                        bw.write(65279);

                                        bw.write("10101S신정                                      ");
                                        bw.write("10301S삼일절                                     ");

                                        bw.write("10505S어린이날                                    ");
                                        bw.write("10606S현충일                                     ");

                                        bw.write("10815S광복절                                     ");
                                        bw.write("11003S개천절                                     ");
                                        bw.write("11009S한글날                                     ");

                                        bw.write("11225S성탄절                                     ");
                                        bw.write("10101L설날                                      ");
                                        bw.write("10815L추석                                      ");
                                        bw.write("10408L부처님오신날                                  ");


                                        bw.close();
                                    }

                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "dayset.syn");

                                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");
                                    Uri uri2 = getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);


                                    OutputStream outputStreamChodong2 = getContentResolver().openOutputStream(uri2);
                                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStreamChodong2, StandardCharsets.UTF_8));

                                    bw.write(65279);
                                    bw.write("10101S신정                                      ");
                                    bw.write("10301S삼일절                                     ");

                                    bw.write("10505S어린이날                                    ");
                                    bw.write("10606S현충일                                     ");

                                    bw.write("10815S광복절                                     ");
                                    bw.write("11003S개천절                                     ");
                                    bw.write("11009S한글날                                     ");

                                    bw.write("11225S성탄절                                     ");
                                    bw.write("10101L설날                                      ");
                                    bw.write("10815L추석                                      ");
                                    bw.write("10408L부처님오신날                                  ");


                                    bw.close();
                                    outputStreamChodong2.close();

                                }

                                // 파일목록 새로고침
                                recreate();

                            } else {    // 폴더가 안비어있으면 기존 .syn 파일을 내부 폴더로 가져오고, 다시 생성하기

                                    try {

                                        for (int k = 0; k < files.length; k++) {

                                            String filename = files[k].e();
                                            // Any name containing "(" is never imported, for
                                            // example a numbered duplicate like "dayset (1).syn".
                                            // Only names containing ".syn" reach the copy step.
                                            if (filename.contains("(")) {

                                                continue;
                                            }

                                            if (filename.contains(".syn")) {

                                                // The existing internal copy is removed first, so
                                                // the file afterwards holds only the bytes copied
                                                // from the picked folder.
                                                File rmfile2 = new File("/data/data/com.welvotec.scheduler/files/" + filename);

                                                if (rmfile2.exists() == true) {
                                                    rmfile2.delete();
                                                }

                                                // 파일정보 얻어와서 -----------------
                                                DocumentFile pickedDir2 = DocumentFile.d(context, Uri.parse(permissionUri));
                                                DocumentFile myFile2 = pickedDir2.c(filename);

                                                // 내부 폴더로 복사 --------------------------------
                                                ContentResolver resolver = context.getContentResolver();
                                                // One descriptor serves both the channel copy and
                                                // the text read below. transferTo with an explicit
                                                // position does not move the channel position, so
                                                // the later read still starts at offset 0.
                                                ParcelFileDescriptor pfd = resolver.openFileDescriptor(myFile2.f(), "r");
                                                FileInputStream fi = new FileInputStream(pfd.getFileDescriptor());
                                                FileChannel src = fi.getChannel();

                                                FileOutputStream out = new FileOutputStream("/data/data/com.welvotec.scheduler/files/" + filename);
                                                FileChannel dest = out.getChannel();

                                                long fileSize = src.size();
                                                // Copies the whole file in one call from position 0.
                                                // The size is cast to int here.
                                                src.transferTo(0, (int) fileSize, dest);
                                                src.close();
                                                dest.close();
                                                String text3 = null;

                                                // 내용 읽기 + 파일 삭제  --------------------
                                                if (myFile2.b()) {

                                                    FileInputStream stream2 = new FileInputStream(pfd.getFileDescriptor());
                                                    byte[] buffer2 = new byte[(int) myFile2.h()];

                                                    stream2.read(buffer2);
                                                    text3 = new String(buffer2, "utf-8");
                                                    // The BOM is stripped here because the rewrite below
                                                    // writes its own U+FEFF first. Without this the file
                                                    // would gain one extra BOM on every import.
                                                    text3 = text3.replace("\uFEFF", "");
                                                    stream2.close();
                                                }

                                                // The source is deleted before the copy is inserted
                                                // under the same DISPLAY_NAME in the same
                                                // RELATIVE_PATH, so the new entry does not collide
                                                // with the old one. Afterwards each imported .syn
                                                // file exists in the folder as an entry written
                                                // through MediaStore by this app.
                                                DocumentsContract.deleteDocument(context.getContentResolver(), myFile2.f());

                                                // 지워진 파일을 같은 폴더에 다시 생성하기    -----------------
                                                ContentValues values = new ContentValues();
                                                values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");
                                                Uri uri2 = getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);

                                                OutputStream outputStreamChodong = getContentResolver().openOutputStream(uri2);
                                                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStreamChodong, StandardCharsets.UTF_8));
                                                bw.write(65279);

                                                bw.write(text3);

                                                bw.close();
                                                outputStreamChodong.close();

                                            } else {
                                                continue;
                                            }

                                            // k is zero-based and counts skipped files as well.
                                            // With 3 files the first imported one shows "0 / 3".
                                            Toast toast2 = Toast.makeText(context, "기존 데이터 복구중 . . .\n기다리세요. " + k + " / " + files.length, Toast.LENGTH_SHORT);
                                            toast2.show();

                                            final Toast toast7 = toast2;
                                            Handler h9 = new Handler(Looper.getMainLooper());
                                            // The toast is cancelled after 10 ms so that one toast
                                            // per file does not pile up in the queue.
                                            h9.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    toast7.cancel();
                                                }
                                            }, 10);
                                        }

                                        // 파일목록 새로고침
                                        recreate();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // uri 선택취소됨
            else {
                // A cancelled folder picker shows the same folder error message, and nothing is
                // stored.
                AlertDialog.Builder dialog = new AlertDialog.Builder(ScheduleMain.this);
                dialog.setCancelable(false);

                StringBuilder strBuf = new StringBuilder();
                strBuf.append("\n● 데이터 폴더 선택 에러 !")
                    .append("\n\n\n앱 종료후, 다시 실행하여")
                    .append("\n\n이지플래너_데이터 폴더 선택 !!")
                    .append("\n\n\n한눈에 잘 안보이면,")
                    .append("\n\n이 폴더를 사용할 수 없음 글자 우측")
                    .append("\n\n1Cm 위에 있는 작은 아이콘을 클릭.")
                    .append("\n\n\n그러면 바둑판 아이콘으로 바뀌면서")
                    .append("\n\n이지플래너_데이터 폴더가 보입니다.")
                    .append("\n");

                dialog.setMessage(strBuf);
                dialog.setPositiveButton("확    인", new MainNoopListener(this));

                AlertDialog alert = dialog.create();
                alert.show();

                TextView view_1 = (TextView) alert.findViewById(android.R.id.message);
                view_1.setTextSize(17);

                Button button_1;
                button_1 = alert.findViewById(android.R.id.button1);
                button_1.setTextSize(17);

            }
        }


        // 사진 첨부 결과
        if (requestCode == 200) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    hideKeyboard(contentEditText);
                    // A null intent or URI here throws, and the outer catch swallows it, so
                    // nothing is attached.
                    Uri uri = data.getData();
                    String fileUri = uri.toString();

                    // 첨부개수 제한(4개)을 넘어가지는 않는지
                    int photoCount = 0;

                    // datePicker 에서 선택한 날에 대한 사진목록 불러오기(photo 배열에서 찾아야 함)
                    int mm = datePicker.getMonth();
                    // Month and day are zero-padded to two digits, so the key is always 10
                    // characters in the form YYYY-MM-DD. For example, month 3 becomes "03".
                    String mm2 = null;

                    if (mm < 10) {
                        mm2 = "0" + mm;
                    } else {
                        mm2 = "" + mm;
                    }

                    int dd = datePicker.getDay();
                    String dd2 = null;

                    if (dd < 10) {
                        dd2 = "0" + dd;
                    } else {
                        dd2 = "" + dd;
                    }

                    // 이미지 정보중에 날짜(dateValue_string)가 일치하는 것만 가져오기

                    String dateValue_string = datePicker.getYear() + "-" + mm2 + "-" + dd2;

                    try {
                        // 100자씩 읽어와서 앞 10자(날짜) 비교
                        if (altDaySetMode == 1) {
                            // Must read the same key that the save below appends to, chosen by
                            // altDaySetMode.
                            photoData = calendarHelper.getString("Zphoto");
                        } else {
                            photoData = calendarHelper.getString("photo");
                        }

                        if (photoData == null || photoData.isEmpty())
                            photoData = "";


                        if (photoData.length() > 10) {
                            for (int i = 0; i + 100 <= photoData.length(); i = i + 100) {

                                String oneLine = photoData.substring(i, i + 100);
                                if (oneLine != "" && oneLine.trim().length() != 0) {
                                    String photoDate = oneLine.substring(0, 10);

                                    if (dateValue_string.equals(photoDate)) {
                                        photoCount++;
                                    }
                                }
                            }
                        }

                    } catch (Exception e1) {

                        e1.printStackTrace();
                    }

                    // At most 4 attachments are allowed per date. The fifth attempt is refused
                    // before anything is stored.
                    if (photoCount >= 4) {
                        Toast.makeText(context, "날짜당 첨부는 4개까지 가능합니다 !", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    StringBuilder imageList = new StringBuilder();

                    // 날짜 10자 + 90(image 경로) + 공백으로 채우기 = 100자

                    imageList.append(dateValue_string);

                    // image 경로
                    if (fileUri.length() > 90) {
                        Toast.makeText(context, "경로가 길어서 저장이 안되었습니다 !", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        imageList.append(fileUri);

                        // 나머지는 공란으로 채우기
                        char fieldSpace[] = new char[90 - fileUri.length()];
                        for (int ii = 0; ii < fieldSpace.length; ii++) {
                            fieldSpace[ii] = ' ';
                        }

                        imageList.append(new String(fieldSpace), 0, fieldSpace.length);
                    }

                    if (altDaySetMode == 1) {
                        String oneImage = imageList.toString();

                        String savedImages = calendarHelper.getString("Zphoto");
                        if (savedImages == null) {
                            savedImages = "";
                        }

                        // The new record is appended to the end of the existing value. Earlier
                        // records keep their offsets, which are multiples of 100.
                        calendarHelper.putString("Zphoto", savedImages + oneImage);
                    } else {
                        String oneImage = imageList.toString();

                        String savedImages = calendarHelper.getString("photo");
                        if (savedImages == null) {
                            savedImages = "";
                        }

                        calendarHelper.putString("photo", savedImages + oneImage);
                    }

                    Toast toast = Toast.makeText(context, "첨부 되었습니다  ! ", Toast.LENGTH_SHORT);
                    toast.show();

                    final Toast toast3 = toast;
                    Handler hd = new Handler(Looper.getMainLooper());
                    // The confirmation toast is cancelled after 500 ms.
                    hd.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            toast3.cancel();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
