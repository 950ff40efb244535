package com.welvotec.scheduler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import ads.AdLoader;
import base.BaseActivity;
import callback.ScheduleCallback;
import app.model.ScheduleItem;
import app.model.LunarCalendar;
import app.model.ScheduleStore;
import permission.PermissionRequester;
import app.alarm.StoragePaths;
import sync.DataSync;
import java.io.File;
import java.util.Calendar;

@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends BaseActivity implements DialogInterface.OnDismissListener, ScheduleCallback {

    // Context
    Context context;

    // 레이아웃 참조
    private LayoutInflater inflater;
    private LinearLayout contentContainer;

    // 일 편집 화면 뷰
    private TextView titleView;           // text_date_edit
    private Button confirmButton;          // button_day_cut
    private Button prevButton;             // button_day_copy
    private Button deleteButton;           // button_day_delete
    private TextView monthEditLabel;        // text_month_edit
    private TextView dateDayLabel;          // text_date_day
    private Button cancelButton2;          // button_day_paste
    private LinearLayout headerLayout;     // layout_aniversary
    private TextView solarHolidayLabel;    // text_holiday_solar
    private TextView lunarHolidayLabel;    // text_holiday_lunar
    EditText contentEditText;              // edit_input
    private Button richTextButton;         // button_edit_richtext
    private Button notifyButton;           // button_regnoti
    private LinearLayout faqLayout;
    private Button attachButton;           // button_edit_attach
    private Button closeButton;            // button_close
    private Button cancelButton;           // button_cancel
    LinearLayout bottomBar;
    LinearLayout bottomBar2;

    // STT 음성입력
    SpeechRecognizer micRecognizer;  // 음성인식기
    Intent speechIntent;               // 음성인식 인텐트
    RecognitionListener speechListener; // 음성인식 리스너

    GridView weekGrid;

    // App
    ScheduleStore calendarHelper;
    LunarCalendar calendarHelper2;
    AdLoader interstitialAd;
    ScheduleItem datePicker;  // 편집 중인 날짜

    // Common
    private View editView;
    // Static, so it is shared by every instance and survives the activity being recreated within
    // the same process.
    public static int currentYear = 0;
    int currentMonth;
    int dayOfMonth;
    int cellHeight;
    String selectedDate;
    private int baseYear;
    private int rowCount;
    private int reminderMinutes;
    private String overrideText;
    private DataSync dayListener;
    long lastActiveTime;
    int editType;
    int inputMode;
    private int daysetExists;
    int photoFlag;

    // state
    public static int landscapeMode = 0;
    public static int selectedDayA = 0;
    public static int editorState = 0;

    // Value
    public static int eventCountC = 0;
    public static int eventCountE = 0;
    public static int animationDelay = 500;

    // AD
    int adEnabled;
    int adSuppressed;
    int paidRegistered;

    // STT 음성입력
    Button micButton;
    TextView micLabel;
    TextView micLabel2;
    int micState;   // 1:ACTIVE  4:INACTIVE
    public static int flagE = 0;
    public static int voiceEnabled = 0;


    // Builds the day editor for datePicker and replaces contentContainer's content with it. It
    // also applies memo, holiday, voice-input and font-scale settings, and runs once per display
    // (see cellHeight).
    public void showDayEditor() {
        // cellHeight is set to 116 once the editor has been placed in contentContainer, so a
        // repeat call while the editor is shown does nothing.
        if (cellHeight == 116) {
            return;
        }
        editView = inflater.inflate(R.layout.view_edit_day, null);
        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        editView.setLayoutParams(pm);
        if (landscapeMode == 0) {
            faqLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        bottomBar2.setVisibility(View.GONE);
        // Only edit type 114 copies the picked date into currentYear, currentMonth and dayOfMonth.
        // Other types keep the previous values, and the sync-file lookup below still reads
        // currentYear.
        if (editType == 114) {
            currentYear = datePicker.getYear();
            currentMonth = datePicker.getMonth();
            dayOfMonth = datePicker.getDay();
            // Months are zero-based as with Calendar.MONTH, so 11 is December. isFinishing keeps
            // the dialog from being shown on an activity that is closing.
            if (currentMonth == 11 && calendarHelper2.getSolarTermIndex(currentYear, currentMonth, dayOfMonth) > 5 && !isFinishing()) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setMessage("\n[  주간일정 에서만 적용안내  ]\n\n12월 여섯번째주의 날짜입니다.\n\n여섯번째주는, 조회만 가능합니다.\n\n(월뷰, 일뷰, 위젯은 정상 사용됨)\n\n이용에 착오 없으시길 바랍니다.\n")
                        .setCancelable(false)
                        .setPositiveButton("확  인", new WidgetExitDialogListener(this));
                AlertDialog alertD = ad.create();
                ad.setCancelable(false);
                alertD.show();
                // The message and button views exist only after show(), so text sizes are set
                // afterwards. The same applies to the other dialogs here.
                TextView messageText = (TextView) alertD.findViewById(android.R.id.message);
                messageText.setTextSize(18);
                Button button1 = (Button) alertD.findViewById(android.R.id.button1);
                button1.setTextSize(18);
            }
        }
        if (paidRegistered != 8 && adEnabled == 1 && adSuppressed == 0) {
            long lastActiveTime1 = System.currentTimeMillis();
            long lastActiveTime2 = lastActiveTime1 - lastActiveTime;
            // This counts whole minutes since lastActiveTime, truncated: 59 min 59 s gives 59,
            // which stays under the default 60. abs makes a lastActiveTime in the future count as
            // elapsed as well.
            long differentMin = lastActiveTime2 / (60 * 1000);
            // 0 means unset and becomes 60 minutes.
            if (reminderMinutes == 0) {
                reminderMinutes = 60;
            }
            if (Math.abs(differentMin) >= reminderMinutes) {
                // No second ad is loaded while one is already held.
                if (interstitialAd == null) {
                    loadInterstitialAd();
                }
            }
        }
        editorState = 2; // Day-Edit mode
        this.monthEditLabel = (TextView) editView.findViewById(R.id.text_month_edit);
        dateDayLabel = (TextView) editView.findViewById(R.id.text_date_day);
        titleView = (TextView) editView.findViewById(R.id.text_date_edit);
        String dateLabel = datePicker.getYear() + "." + (datePicker.getMonth() + 1) + ".";
        String edit_date = " (" + getDayOfWeekName(datePicker.getDayOfWeek()) + ")";
        monthEditLabel.setText(dateLabel);
        // Green marks a date whose year differs from baseYear.
        if (baseYear != currentYear) {
            monthEditLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.green2));
        } else {
            monthEditLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        // Calendar applies set() fields lazily. Setting day 1 before any get() keeps a current day
        // such as the 31st from rolling a shorter target month over into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 해당 월의 첫날로 설정
        int dayOfMonth1 = datePicker.getDay();
        int maxDate1 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); // 해당 월의 총 날짜수(일)
        int frsWeek1 = calendar.get(Calendar.DAY_OF_WEEK); // 해당월 1일의 요일
        // dayCount1 is the 1-based cell of the date in a grid whose rows start on Sunday. For
        // example, when the 1st is a Friday (DAY_OF_WEEK 6), the 24th sits at cell 5 + 24 = 29.
        int dayCount1 = frsWeek1 - 1 + dayOfMonth1;
        // With 35 cells (five rows of seven), a date whose cell plus a week passes 35 shares its
        // cell with the date seven days later. In the example, 29 + 7 = 36 and a 31st exists, so
        // the label reads "24(31)".
        if (dayCount1 + 7 > 35 && dayOfMonth1 + 7 <= maxDate1) {
            dateDayLabel.setText(String.valueOf(datePicker.getDay()) + "(" + String.valueOf(datePicker.getDay() + 7) + ")");
            SharedPreferences value = context.getSharedPreferences("SetValFile", 0);
            int towCnt = value.getInt("towcnt", 0);
            // The notice repeats on every shared-cell date until "towcnt" holds 4.
            if (towCnt != 4) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setMessage("\n● 알아두세요 !\n\n23/30 또는 24/31일이 겹칠때에는,\n데이터가 공용 사용되므로\n다음과 같이 중간 구분선을 입력하여\n사용하시기를 권장합니다.\n\n(1년중 겹치는 달이 2번 발생하므로\n공간 활용 위해, 한달 6주가 아니라\n5주로 구성, 더 많은 일정을 표시함)\n\n[23 / 30 겹치는 날 일정기록 예]\n\n일정 1\n일정 2\n-------------  중간 구분선 삽입 (하이픈)\n일정 3\n일정 4\n")
                        .setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
                                new TowCountDialogListener(this));
                AlertDialog alertD = ad.create();
                alertD.show();
                TextView messageText = (TextView) alertD.findViewById(android.R.id.message);
                messageText.setTextSize(16);
                Button button1 = (Button) alertD.findViewById(android.R.id.button1);
                button1.setTextSize(16);
            }
        } else if (dayOfMonth1 > 29 && dayCount1 > 35 && dayOfMonth1 <= maxDate1) {
            dateDayLabel.setText(String.valueOf(datePicker.getDay()) + "(" + String.valueOf(datePicker.getDay() - 7) + ")");
            SharedPreferences value = context.getSharedPreferences("SetValFile", 0);
            int towCnt = value.getInt("towcnt", 0);
            if (towCnt != 4) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setMessage("\n● 알아두세요 !\n\n23/30 또는 24/31일이 겹칠때에는,\n데이터가 공용 사용되므로\n다음과 같이 중간 구분선을 입력하여\n사용하시기를 권장합니다.\n\n(1년중 겹치는 달이 2번 발생하므로\n공간 활용 위해, 한달 6주가 아니라\n5주로 구성, 더 많은 일정을 표시함)\n\n[23 / 30 겹치는 날 일정기록 예]\n\n일정 1\n일정 2\n-------------  중간 구분선 삽입 (하이픈)\n일정 3\n일정 4\n")
                        .setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
                                new TowCountDialogListener2(this));
                AlertDialog alertD = ad.create();
                alertD.show();
                TextView messageText = (TextView) alertD.findViewById(android.R.id.message);
                messageText.setTextSize(16);
                Button button1 = (Button) alertD.findViewById(android.R.id.button1);
                button1.setTextSize(16);
            }
        } else {
            dateDayLabel.setText(String.valueOf(datePicker.getDay()));
        }
        titleView.setText(edit_date);
        // DAY_OF_WEEK numbering: 1 is Sunday, 7 is Saturday.
        if (datePicker.getDayOfWeek() == 1) {
            int color = ContextCompat.getColor(context, R.color.sunday);
            dateDayLabel.setTextColor(color);
            titleView.setTextColor(color);
        } else if (datePicker.getDayOfWeek() == 7) {
            int color = ContextCompat.getColor(context, R.color.wsatur2);
            dateDayLabel.setTextColor(color);
            titleView.setTextColor(color);
        }

        solarHolidayLabel = (TextView) editView.findViewById(R.id.text_holiday_solar);
        lunarHolidayLabel = (TextView) editView.findViewById(R.id.text_holiday_lunar);
        headerLayout = (LinearLayout) editView.findViewById(R.id.layout_aniversary);
        headerLayout.removeAllViews();
        // A solar holiday wins over a special holiday, and only one of them goes into
        // solarHolidayLabel. A failure here is logged and the label keeps its inflated state; the
        // lunar holiday below is still applied.
        try {
            if (datePicker.getSolarHoliday() != null && datePicker.getSolarHoliday().getTitle().length() > 0) {
                solarHolidayLabel.setText(datePicker.getSolarHoliday().getTitle());
                int color = ContextCompat.getColor(context, R.color.sunday);
                dateDayLabel.setTextColor(color);
                SharedPreferences FontSizeD = context.getSharedPreferences("FontSize", 0);
                int f9 = FontSizeD.getInt("font9", 0);
                solarHolidayLabel.setTextSize(f9);
                solarHolidayLabel.setPadding(20, 0, 0, -5);
            } else if (datePicker.getExtraHoliday() != null && datePicker.getExtraHoliday().getTitle().length() > 0) {
                solarHolidayLabel.setText(datePicker.getExtraHoliday().getTitle());
                int color = ContextCompat.getColor(context, R.color.sunday);
                dateDayLabel.setTextColor(color);
                SharedPreferences FontSizeD = context.getSharedPreferences("FontSize", 0);
                int f9 = FontSizeD.getInt("font9", 0);
                solarHolidayLabel.setTextSize(f9);
                solarHolidayLabel.setPadding(20, 0, 0, -5);
            } else {
                if (datePicker.getYear() == 2022 && datePicker.getMonth() == 0 && datePicker.getDay() == 24) {
                    solarHolidayLabel.setText("설 전날");
                    solarHolidayLabel.setPadding(20, 0, 0, -5);
                    String dateDayLabe1 = dateDayLabel.getText().toString();
                    SpannableStringBuilder ssbh = new SpannableStringBuilder(dateDayLabe1);
                    ssbh.setSpan(new ForegroundColorSpan(Color.parseColor("#CC0066")), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 해당글자 폰트 색 변경
                    dateDayLabel.setText(ssbh);
                } else {
                    solarHolidayLabel.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lunar holiday has its own label and can appear alongside a solar or special one. Any
        // of them colours the date like a Sunday.
        if (datePicker.getLunarHoliday() != null && datePicker.getLunarHoliday().getTitle().length() > 0) {
            lunarHolidayLabel.setText(datePicker.getLunarHoliday().getTitle());
            int color = ContextCompat.getColor(context, R.color.sunday);
            dateDayLabel.setTextColor(color);
            SharedPreferences FontSizeD = context.getSharedPreferences("FontSize", 0);
            int f9 = FontSizeD.getInt("font9", 0);
            lunarHolidayLabel.setTextSize(f9);
            lunarHolidayLabel.setPadding(20, 0, 0, -5);
        } else {
            lunarHolidayLabel.setVisibility(View.GONE);
        }

        if (datePicker.getBirthdays() != null) {
            addBirthdayLabels(datePicker.getBirthdays(), datePicker);
        }
        if (datePicker.getOtherBirthdays() != null) {
            addBirthdayLabels(datePicker.getOtherBirthdays(), datePicker);
        }
        if (datePicker.getWeeklyEvents() != null) {
            // Reset on every open so that an override from a previously edited date never reaches
            // this date's schedule labels. It is only set when schedules exist.
            overrideText = null;
            if (datePicker.getTitle() != null) {
                overrideText = datePicker.getTitle();
            }
            addScheduleLabels(datePicker.getWeeklyEvents(), datePicker);
        }
        if (datePicker.getAnniversaries() != null) {
            addAnniversaryLabels(datePicker.getAnniversaries(), datePicker);
        }
        contentEditText = null;
        final String str = datePicker.getMemo();
        contentEditText = (EditText) editView.findViewById(R.id.edit_input);
        if (ScheduleMain.flagE == 1) {
            // The filter is set before setText below, so a stored memo longer than the limit is
            // cut to 500 or 1500 characters when it is loaded, not only when typed.
            contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        } else {
            contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1500)});
        }
        // A larger month sync file gets a longer animationDelay: above 50000 bytes it is 1500 ms,
        // otherwise or when the file is missing it is 500 ms. On an exception the previous value
        // stays.
        try {
            String si = calendarHelper.getMonthFileName(currentYear, datePicker.getMonth() + 1);
            String siy = StoragePaths.backupDir + si + ".syn";
            File f2 = new File(siy);
            if (f2.exists()) {
                if (f2.length() > 50000) {
                    animationDelay = 1500;
                } else {
                    animationDelay = 500;
                }
            } else {
                animationDelay = 500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Per-open state: input mode and the photo flag start cleared for each date.
        inputMode = 0;
        if (str != null) {
            contentEditText.setText(str);
            contentEditText.setSelection(str.length());
            SharedPreferences FontSizeD = context.getSharedPreferences("FontSize", 0);
            int f9 = FontSizeD.getInt("font9", 0);
            contentEditText.setTextSize(f9);
            // This can only be reached under the 1500 limit, when the loaded memo fills it
            // completely.
            if (contentEditText.getText().length() >= 1500) {
                AlertDialog.Builder ad = new AlertDialog.Builder(context);
                ad.setMessage("\n● 1,500자 입력 초과 안내\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n     날짜별 1,500자 까지만\n\n     저장 됩니다.\n")
                        .setPositiveButton("확  인", new EmptyDialogClickListener3(this));
                AlertDialog alertD = ad.create();
                alertD.show();
                TextView messageText = (TextView) alertD.findViewById(android.R.id.message);
                messageText.setTextSize(18);
                Button button1 = (Button) alertD.findViewById(android.R.id.button1);
                button1.setTextSize(18);
            }
        } else {
            contentEditText.setText("");
            contentEditText.setSelection(0);
        }
        contentEditText.requestFocus();
        photoFlag = 0;
        // The watcher is attached after the memo is loaded, so setting the initial text does not
        // reach it.
        contentEditText.addTextChangedListener(new MemoTextWatcher(this));
        micButton = editView.findViewById(R.id.btn_stt_start);
        micLabel = editView.findViewById(R.id.text_voice);
        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplicationContext().getPackageName());
        // Recognition is requested in Korean (ko-KR) regardless of the device locale.
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
        micButton.setOnClickListener(new VoiceRecognitionToggleListener(this));
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                SharedPreferences MicNoNoti = context.getSharedPreferences("SetValFile", 0);
                int noti = MicNoNoti.getInt("aper_guide", 0);
                // The permission guide is shown at most twice, since the counter is stored before
                // showing and only values 0 and 1 pass. commit writes synchronously, so a quick
                // second open sees the new count.
                if (noti < 2) {
                    context.getSharedPreferences("SetValFile", 0).edit().putInt("aper_guide", noti + 1).commit();
                    AlertDialog.Builder ad = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light));
                    ad.setMessage("● 오디오 권한 허용 안내\n\n일정을 말로해도 입력되고, 또한\n\n자판 입력과 혼용해서 사용하려면\n\n권한 허용이 필요합니다.\n\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n● 음성입력 On/Off 방법\n\n    입력창 상단에 있는\n\n    빨강색 마이크를 클릭\n")
                            .setPositiveButton("확  인", new ScheduleDialogListener(this));
                    ad.setCancelable(false);
                    AlertDialog alertD = ad.create();
                    alertD.show();
                    TextView messageText = (TextView) alertD.findViewById(android.R.id.message);
                    messageText.setTextSize(18);
                    Button button1 = (Button) alertD.findViewById(android.R.id.button1);
                    button1.setTextSize(18);
                }
            }
        }
        SharedPreferences FontSizeD = context.getSharedPreferences("SetValFile", 0);
        micState = FontSizeD.getInt("v_recording", 0);
        // Voice input starts only when voiceEnabled is 1 and the stored "v_recording" is 0 (unset)
        // or 1. Any other stored value turns it off and sets micState to 4.
        if (ScheduleMain.voiceEnabled == 1 && (micState == 0 || micState == 1)) {
            micState = 1;
            micButton.setBackgroundResource(R.drawable.mic_on);
            micLabel.setTextColor(Color.parseColor("#0000FF"));
            try {
                micRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
                micRecognizer.setRecognitionListener(speechListener);
                micRecognizer.startListening(speechIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            micState = 4;
            micButton.setBackgroundResource(R.drawable.mic_off);
            micLabel.setTextColor(Color.parseColor("#737576"));
            // micRecognizer may not have been created yet in this activity; the resulting
            // exception is caught and logged.
            try {
                micRecognizer.stopListening();
                micRecognizer.cancel();
                micRecognizer.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        deleteButton = (Button) editView.findViewById(R.id.button_day_delete);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        prevButton = (Button) editView.findViewById(R.id.button_day_copy);
        prevButton.setOnClickListener(new CopyTextListener(this));
        confirmButton = (Button) editView.findViewById(R.id.button_day_cut);
        confirmButton.setOnClickListener(new CopyTextClickListener(this));
        cancelButton2 = (Button) editView.findViewById(R.id.button_day_paste);
        cancelButton2.setOnClickListener(new PasteClipboardClickListener(this));
        closeButton = (Button) editView.findViewById(R.id.button_close);
        closeButton.setOnClickListener(new FontColorSaveClickListener(this));
        richTextButton = (Button) editView.findViewById(R.id.button_edit_richtext);
        richTextButton.setOnClickListener(new VoiceStopClickListener(this));
        notifyButton = (Button) editView.findViewById(R.id.button_regnoti);
        notifyButton.setOnClickListener(new CancelClickListener(this));
        attachButton = (Button) editView.findViewById(R.id.button_edit_attach);
        attachButton.setOnClickListener(new PhotoPickClickListener(this));
        cancelButton = (Button) editView.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new ScheduleBackClickListener(this));
        // The previous content is removed first, so contentContainer holds only the editor.
        contentContainer.removeAllViews();
        contentContainer.addView(editView);
        // Marks the editor as shown; this is checked at the top of this method.
        cellHeight = 116;
        Handler delayHandler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so it runs after this method returns and editView is in the
        // layout, 50 ms later.
        delayHandler.postDelayed(new ShowKeyboardRunnable(this), 50);
        Configuration config = context.getResources().getConfiguration();
        final double fontScale = (double) config.fontScale;
        // setTextSize takes sp, which Android multiplies by fontScale, so larger system scales get
        // smaller base sizes to keep the editor fitting. At 2.0, 8 sp renders like 16 at scale 1,
        // close to the default 14. Each band excludes its lower bound, so exactly 1.05 uses the
        // default sizes.
        if (fontScale > 1.9) {
            monthEditLabel.setTextSize(8);
            dateDayLabel.setTextSize(10);
            titleView.setTextSize(8);
            micLabel.setTextSize(7);
            richTextButton.setTextSize(8);
            notifyButton.setTextSize(8);
            attachButton.setTextSize(8);
            confirmButton.setTextSize(8);
            cancelButton2.setTextSize(8);
            prevButton.setTextSize(9);
            deleteButton.setTextSize(9);
            cancelButton.setTextSize(9);
            closeButton.setTextSize(9);
        } else if (fontScale > 1.6) {
            monthEditLabel.setTextSize(8);
            dateDayLabel.setTextSize(11);
            titleView.setTextSize(9);
            micLabel.setTextSize(8);
            richTextButton.setTextSize(9);
            notifyButton.setTextSize(9);
            attachButton.setTextSize(9);
            confirmButton.setTextSize(9);
            cancelButton2.setTextSize(9);
            prevButton.setTextSize(10);
            deleteButton.setTextSize(10);
            cancelButton.setTextSize(10);
            closeButton.setTextSize(10);
        } else if (fontScale > 1.4) {
            monthEditLabel.setTextSize(10);
            dateDayLabel.setTextSize(13);
            titleView.setTextSize(11);
            micLabel.setTextSize(9);
            richTextButton.setTextSize(10);
            notifyButton.setTextSize(10);
            attachButton.setTextSize(10);
            confirmButton.setTextSize(10);
            cancelButton2.setTextSize(10);
            prevButton.setTextSize(11);
            deleteButton.setTextSize(11);
            cancelButton.setTextSize(11);
            closeButton.setTextSize(11);
        } else if (fontScale > 1.2) {
            monthEditLabel.setTextSize(12);
            dateDayLabel.setTextSize(15);
            titleView.setTextSize(13);
            micLabel.setTextSize(10);
            richTextButton.setTextSize(11);
            notifyButton.setTextSize(11);
            attachButton.setTextSize(11);
            confirmButton.setTextSize(11);
            cancelButton2.setTextSize(11);
            prevButton.setTextSize(12);
            deleteButton.setTextSize(12);
            cancelButton.setTextSize(12);
            closeButton.setTextSize(12);
        } else if (fontScale > 1.05) {
            monthEditLabel.setTextSize(13);
            dateDayLabel.setTextSize(17);
            titleView.setTextSize(14);
            micLabel.setTextSize(11);
            richTextButton.setTextSize(12);
            notifyButton.setTextSize(12);
            attachButton.setTextSize(12);
            confirmButton.setTextSize(12);
            cancelButton2.setTextSize(12);
            prevButton.setTextSize(13);
            deleteButton.setTextSize(13);
            cancelButton.setTextSize(13);
            closeButton.setTextSize(13);
        } else {
            monthEditLabel.setTextSize(14);
            dateDayLabel.setTextSize(18);
            titleView.setTextSize(15);
            micLabel.setTextSize(12);
            richTextButton.setTextSize(13);
            notifyButton.setTextSize(13);
            attachButton.setTextSize(13);
            confirmButton.setTextSize(13);
            cancelButton2.setTextSize(13);
            prevButton.setTextSize(14);
            deleteButton.setTextSize(14);
            cancelButton.setTextSize(14);
            closeButton.setTextSize(14);
        }
    }

}
