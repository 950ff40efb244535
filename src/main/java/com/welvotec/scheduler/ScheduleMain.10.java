package com.welvotec.scheduler;

import app.model.ScheduleItem;
import app.model.ScheduleStore;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import app.adapter.MonthAdapter;
import ads.AdLoader;
import androidx.core.content.ContextCompat;
import base.BaseActivity;
import billing.AdClient;
import billing.ScheduleCallback;
import dialog.ActionDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import app.model.LunarCalendar;
import app.model.MonthScheduleBuilder;
import schedule.DayAdapter;
import storage.StorageDocument;
import app.adapter.ScheduleAdapter;
import app.ui.SettingsDialog;

@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends BaseActivity implements DialogInterface.OnDismissListener, ScheduleCallback {

    public static Context appContext;
    public static Activity currentActivity;

    private InputMethodManager inputMethodManager;
    private Calendar calendar;
    public static int currentYear;
    private int baseYear;

    public static int gridColumnCount, landscapeMode = 0, eventCounter = 0, flagD = 0, lastView = 0, headerMode = 0, permissionState = -1, flagE = 0, altDaySetMode = 0;
    public static String permissionUri = "";
    public static int eventCountN = 0;
    int guideOn;
    int cellHeight, currentMonth, dayOfMonth, originDay, originMonth;
    private int dayIndex;
    private int startDay, endDay, eventCount, storageFlag, daysetExists;
    private long doneCount;
    int editState, editType, pendingAction, inputMode;

    public static int voiceEnabled = 0;
    Runnable refreshTask;
    public Handler refreshHandler;

    private View baseView;
    private LayoutInflater inflater;
    private MonthAdapter dayAdapter2;
    private LinearLayout contentContainer;
    LinearLayout buttonRow;
    ScrollView landscapeScrollView;
    private MonthScheduleBuilder scheduleCache;
    Button tabDayButton, tabWeekButton, tabMonthButton, anniversaryButton;
    Button micButton, micButton2;
    TextView micLabel, micLabel2;
    ScheduleItem datePicker;
    ActionDialog confirmDialog, cancelDialog2;

    private SettingsDialog exporter;
    Context context;
    public static SpeechRecognizer speechRecognizer;
    SpeechRecognizer micRecognizer, micRecognizer2;
    ScheduleAdapter anniversaryAdapter;
    ScheduleStore calendarHelper;
    AudioManager audioManager;
    String selectedDate;
    LunarCalendar calendarHelper2;
    ArrayList anniversaryItems;
    private File backupDir;
    private String backupPath;
    int widgetType, paidRegistered, micState, micState2;
    private int[] cellColors;

    AdLoader interstitialAd;
    AdClient billingClient;
    DayAdapter dayAdapter;
    DayAdapter dayPlanLoader;

    @Override
    public void onBackPressed() {
        // Back behaves according to the current mode held in cellHeight. Modes 116, 119 and 120
        // each have their own handling, and any other mode closes the activity.
        switch (this.cellHeight) {
            case 116:
                // When micState is 4 the recognizer is left alone. Otherwise it is stopped,
                // cancelled and destroyed, and failures are only logged so back still proceeds.
                if (this.micState != 4) {
                    this.micButton.setBackgroundResource(R.drawable.mic_off);
                    this.micLabel.setTextColor(ContextCompat.getColor(this.context, R.color.gray4));
                    try {
                        this.micRecognizer.stopListening();
                        this.micRecognizer.cancel();
                        this.micRecognizer.destroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When nothing is recognised or no year is set, the user is told to cancel and
                // retry, and the screen stays open.
                if (this.datePicker.getDay() == 0 || currentYear == 0) {
                    Toast.makeText(this.context, "취소버튼을 누른후,  천천히 다시 한번 해보세요  !", 0).show();
                    return;
                }
                if (this.inputMode == 1) {
                    // inputMode is cleared before saving, so a second back press does not save the
                    // same memo again.
                    this.inputMode = 0;
                    saveMemo(this.datePicker);
                }
                int widgetType = this.widgetType;
                if (widgetType != 0) {
                    SharedPreferences.Editor commit = null;
                    // Each widget type stores its own ing_gbn value in its own preferences file.
                    // Type 4 and unlisted types write nothing but still save state and finish.
                    switch (widgetType) {
                        case 1:
                        case 2:
                        case 3:
                            commit = this.context.getSharedPreferences("widget", 0).edit().putInt("ing_gbn", 3);
                            break;
                        case 4:
                            break;
                        case 5:
                            commit = this.context.getSharedPreferences("widget2", 0).edit().putInt("ing_gbn", 30);
                            break;
                        case 7:
                            commit = this.context.getSharedPreferences("widget3", 0).edit().putInt("ing_gbn", 6);
                            break;
                        case 8:
                            commit = this.context.getSharedPreferences("widget8", 0).edit().putInt("ing_gbn", 88);
                            break;
                        case 9:
                            commit = this.context.getSharedPreferences("widget4", 0).edit().putInt("ing_gbn", 1);
                            break;
                    }
                    if (commit != null) {
                        commit.commit();
                    }
                    saveWidgetState();
                    this.widgetType = 0;
                    // The reset type 0 is persisted under widgetgbn as well as in the field.
                    this.context.getSharedPreferences("MyPrefsFile", 0).edit().putInt("widgetgbn", this.widgetType).commit();
                    finish();
                    return;
                }
                saveWidgetState();
                changeMode(this.editType);
                return;
            case 119:
                if (this.micState2 != 4) {
                    this.micButton2.setBackgroundResource(R.drawable.mic_off);
                    this.micLabel2.setTextColor(ContextCompat.getColor(this.context, R.color.gray4));
                    try {
                        this.micRecognizer2.stopListening();
                        this.micRecognizer2.cancel();
                        this.micRecognizer2.destroy();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                // Unsaved changes open a save prompt and the screen stays open; the mode change
                // below is skipped.
                if (this.editState == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("\n변경된 내용을 저장 하시겠습니까 ?\n\n");
                    builder.setCancelable(true);
                    builder.setPositiveButton("저  장", new ScheduleDialogOkListener2(this));
                    builder.setNegativeButton("취  소", new ScheduleDialogOkListener(this));
                    AlertDialog alert = builder.create();
                    alert.show();
                    ((TextView) alert.findViewById(android.R.id.message)).setTextSize(18.0f);
                    ((Button) alert.findViewById(android.R.id.button1)).setTextSize(18.0f);
                    ((Button) alert.findViewById(android.R.id.button2)).setTextSize(18.0f);
                }

                if (this.editState != 1) {
                    // editType 0 falls back to the day view (113). The matching tab is then
                    // highlighted in orange (204, 102, 0), or the anniversary button when lastView
                    // is 3.
                    if (this.editType == 0) {
                        changeMode(113);
                    } else {
                        changeMode(this.editType);
                    }
                    applyButtonColors();
                    if (this.editType == 113) {
                        this.tabDayButton.setTextColor(Color.rgb(204, 102, 0));
                        return;
                    } else if (this.editType == 114) {
                        this.tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
                        return;
                    } else if (this.editType == 115) {
                        this.tabMonthButton.setTextColor(Color.rgb(204, 102, 0));
                        return;
                    } else if (lastView == 3) {
                        this.anniversaryButton.setTextColor(Color.rgb(204, 102, 0));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 120:
                if (120 == this.editType) {
                    // return to the last view the user had open
                    SharedPreferences preferences = this.context.getSharedPreferences("LastValFile", 0);
                    // Lview 0, 1 and 2 map to modes 113, 114 and 115; any other stored value
                    // closes the activity.
                    switch (preferences.getInt("Lview", 0)) {
                        case 0:
                            changeMode(113);
                            this.tabDayButton.setTextColor(Color.rgb(204, 102, 0));
                            return;
                        case 1:
                            changeMode(114);
                            this.tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
                            return;
                        case 2:
                            changeMode(115);
                            this.tabMonthButton.setTextColor(Color.rgb(204, 102, 0));
                            return;
                        default:
                            finish();
                            return;
                    }
                } else {
                    // Unlike in case 119, the 113 fallback is written back into editType here.
                    if (this.editType == 0) {
                        this.editType = 113;
                    }
                    changeMode(this.editType);
                    applyButtonColors();
                    if (this.editType == 113) {
                        this.tabDayButton.setTextColor(Color.rgb(204, 102, 0));
                        return;
                    } else if (this.editType == 114) {
                        this.tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
                        return;
                    } else if (this.editType == 115) {
                        this.tabMonthButton.setTextColor(Color.rgb(204, 102, 0));
                        return;
                    } else {
                        return;
                    }
                }
            default:
                finish();
                super.onBackPressed();
                finish();
                return;
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 (no title) has to be requested before setContentView, or the window throws.
        requestWindowFeature(1);

        // Both statics are overwritten by every new instance of this activity.
        appContext = this;
        currentActivity = this;

        this.inflater = (LayoutInflater) getSystemService("layout_inflater");
        this.context = this;
        View view = this.inflater.inflate(R.layout.view_base, null);
        loadLastValues();
        eventCountN = this.context.getSharedPreferences("SetValFile", 0).getInt("vchange_onoff", 0);
        this.guideOn = this.context.getSharedPreferences("SetValFile", 0).getInt("vchange_guide", 0);
        flagD = 0;

        // Landscape (0) or portrait (1) is fixed here, and landscape also resets lastView to 0.
        if (landscapeMode == 1) {
            setRequestedOrientation(0);
            lastView = 0;
        } else {
            setRequestedOrientation(1);
        }

        setContentView(view);
        computeTopOffset();

        this.audioManager = (AudioManager) getSystemService("audio");
        this.inputMethodManager = (InputMethodManager) getSystemService("input_method");
        this.calendarHelper = new ScheduleStore(this.context);
        this.scheduleCache = new MonthScheduleBuilder(this.context);
        this.confirmDialog = new ActionDialog(this.context, new ScheduleGestureListener(this));
        this.cancelDialog2 = new ActionDialog(this.context, new ScheduleGestureListener2(this));
        this.contentContainer = (LinearLayout) findViewById(R.id.layout_parent);
        bindViews();

        // count the files in the private data folder when a dayset file is there
        try {
            File dataFolder = new File("/data/data/com.welvotec.scheduler/files/");
            if (!dataFolder.exists()) {
                dataFolder.mkdirs();
            }
            String dayFile = "/data/data/com.welvotec.scheduler/files/dayset.syn";
            // When altDaySetMode is 1, Zdayset.syn is used for the existence check, matching the
            // Zdayset read further down.
            if (altDaySetMode == 1) {
                dayFile = "/data/data/com.welvotec.scheduler/files/Zdayset.syn";
            }
            if (new File(dayFile).exists()) {
                this.daysetExists = 1;
                File dataFolder2 = new File("/data/data/com.welvotec.scheduler/files/");
                // eventCount counts every entry in the private files folder, the dayset file
                // included. A failed listing lands in the catch and leaves the count at 0.
                this.eventCount = dataFolder2.listFiles().length;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // make sure the public data folder under Download exists
        if (Build.VERSION.SDK_INT < 30) {
            this.backupPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/";
            this.backupDir = new File(this.backupPath);
            if (!this.backupDir.exists()) {
                this.backupDir.mkdirs();
                // A folder created just now holds no files, so doneCount starts at 0 and any saved
                // tree URI is cleared.
                this.doneCount = 0;
                this.context.getSharedPreferences("SetValFile", 0).edit().putString("permission_uri", "").commit();
                this.storageFlag = 0;
            } else {
                this.storageFlag = 1;
            }
        } else {
            // From API 30, the folder is created by inserting a MediaStore row with its relative
            // path rather than with mkdirs.
            Uri externalUri = MediaStore.Files.getContentUri("external");
            String path = Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/";
            Cursor checkCursor = getContentResolver().query(externalUri, null, "relative_path=?", new String[]{path}, null);
            if (checkCursor.getCount() == 0) {
                ContentValues cv = new ContentValues();
                cv.put("relative_path", path);
                getContentResolver().insert(MediaStore.Files.getContentUri("external"), cv);
                this.doneCount = 0;
                this.context.getSharedPreferences("SetValFile", 0).edit().putString("permission_uri", "").commit();
                this.storageFlag = 0;
            } else {
                this.storageFlag = 1;
            }
            checkCursor.close();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // API 23
            // From API 30, access relies on a saved tree URI, and permissionState becomes 0 only
            // when eventCounter is 1 after the check; otherwise the folder dialog is shown. API 23
            // to 29 asks for write permission at run time, and older versions have it from
            // install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // API 30
                permissionUri = this.context.getSharedPreferences("SetValFile", 0).getString("permission_uri", "");
                if (!permissionUri.equals("")) {
                    checkUriPermission(this, permissionUri);
                    if (eventCounter == 1) {
                        permissionState = 0;
                    } else {
                        showDataFolderDialog();
                    }
                } else {
                    showDataFolderDialog();
                }
            } else {
                if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else {
                    permissionState = 0;
                }
            }
        } else {
            permissionState = 0;
        }

        // Until permissionState is 0, nothing below runs: no counting, sync, font defaults, mode
        // change, calendar setup, billing or refresh task.
        if (permissionState != 0) {
            return;
        }

        try {
            if (this.storageFlag == 1) {
                if (eventCounter == 1) {
                    this.doneCount = StorageDocument.fromTreeUri(this.context, Uri.parse(permissionUri)).listFiles().length;
                } else {
                    this.doneCount = this.backupDir.listFiles().length;
                }
                String ttxFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/.ttxfolder";
                if (new File(ttxFolder).exists()) {
                    // The hidden .ttxfolder entry is not counted as data, so five entries
                    // including it give a doneCount of 4. flagE records that it was there.
                    this.doneCount -= 1;
                    flagE = 1;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        try {
            // Without a local dayset, data is pulled in from the public Download folder only when
            // that folder already existed and was not reached through a saved tree URI.
            if (this.daysetExists != 1) {
                if (eventCounter != 1 && this.storageFlag == 1) {
                    importSyncFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/");
                }
            } else if (this.eventCount > this.doneCount + 1) {
                syncDataFiles();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        // This runs after any sync or import above.
        createDaySetFiles();

        // default font sizes and transparency on first run
        SharedPreferences fontPrefs = getSharedPreferences("FontSize", 0);
        SharedPreferences.Editor fontEditor = fontPrefs.edit();
        // A font1 value of 0 marks first run, and all defaults go out in one commit.
        if (fontPrefs.getInt("font1", 0) == 0) {
            fontEditor.putInt("font1", 11);
            fontEditor.putInt("font2", 13);
            fontEditor.putInt("font3", 15);
            fontEditor.putInt("font4", 14);
            fontEditor.putInt("font5", 13);
            fontEditor.putInt("font6", 15);
            fontEditor.putInt("font7", 17);
            fontEditor.putInt("font8", 16);
            fontEditor.putInt("font9", 17);
            fontEditor.putInt("font10", 16);
            fontEditor.putInt("font11", 13);
            fontEditor.putInt("font12", 30);
            fontEditor.putInt("Trans1", 35);
            fontEditor.putInt("Trans2", 80);
            fontEditor.putInt("Trans3", 74);
            fontEditor.putInt("Trans4", 80);
            fontEditor.putInt("Trans12", 80);
            fontEditor.commit();
        }

        checkWidgetState();

        if (altDaySetMode == 1) {
            String daySet = this.calendarHelper.getString("Zdayset");
            // Empty or blank day set text leaves anniversaryItems null, and LunarCalendar receives
            // it as it is.
            if (daySet != null && (daySet.trim().length() != 0)) {
                this.anniversaryItems = this.calendarHelper.parseEntries(daySet);
            }
        } else {
            String daySet = this.calendarHelper.getString("dayset");
            if (daySet != null && (daySet.trim().length() != 0)) {
                this.anniversaryItems = this.calendarHelper.parseEntries(daySet);
            }
        }

        // A stored mode of 0 or below falls back to mode 111.
        if (cellHeight <= 0) {
            changeMode(111);
        } else {
            changeMode(cellHeight);
        }

        this.calendarHelper2 = new LunarCalendar(this.context, this.anniversaryItems);
        this.calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are year, zero-based month and day of month. For example, 15
        // March gives currentMonth 2 and dayOfMonth 15.
        currentYear = this.calendar.get(1);
        this.currentMonth = this.calendar.get(2);
        this.dayOfMonth = this.calendar.get(5);
        this.dayIndex = this.calendarHelper2.getSolarTermIndex(currentYear, this.currentMonth, this.dayOfMonth);
        // These are copies of today's day and month, kept separate from currentMonth and
        // dayOfMonth.
        this.originDay = this.dayOfMonth;
        this.originMonth = this.currentMonth;

        fillMonthDays();
        this.baseYear = currentYear;

        this.billingClient = AdClient.getInstance(this).withConfig().withListener(this).build();
        this.billingClient.queryPaidStatus(new SubscriptionQueryCallback(this));
        this.paidRegistered = this.context.getSharedPreferences("MyPrefsFile", 0).getInt("paidreg", 0);

        // The refresh task is queued with a 1 ms delay instead of being run here.
        this.refreshHandler.postDelayed(this.refreshTask, 1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // API 23
            // From API 23, voice input follows the saved audio_permission flag; older versions
            // always enable it.
            if (this.context.getSharedPreferences("SetValFile", 0).getInt("audio_permission", 0) == 1) {
                voiceEnabled = 1;
            } else {
                voiceEnabled = 0;
            }
        } else {
            voiceEnabled = 1;
        }
    }

    @Override
    protected void onDestroy() {
        this.interstitialAd = null;
        // The billing client is released only when it was built, since onCreate can return before
        // that point.
        if (this.billingClient != null) {
            this.billingClient.release();
        }

        // release the speech recognizers
        if (this.micRecognizer != null) {
            // Each recognizer is destroyed, cancelled and nulled, so later code finds no instance
            // to reuse.
            this.micRecognizer.destroy();
            this.micRecognizer.cancel();
            this.micRecognizer = null;
        }
        if (this.micRecognizer2 != null) {
            this.micRecognizer2.destroy();
            this.micRecognizer2.cancel();
            this.micRecognizer2 = null;
        }
        // The static recognizer is cleared as well, so the class no longer holds it after this
        // activity ends.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer.cancel();
            speechRecognizer = null;
        }
        super.onDestroy();
    }

}
