/*
 * A full-screen dialog for adding or editing a recurring schedule entry in one of four layouts: a
 * fixed date with an S/L choice, the same layout with a different title and repeat values, a
 * monthly repeat, and an ordinal-weekday pattern. onCreate inflates and binds the views, then
 * picks the starting layout from ScheduleMain.flagD and attaches listener objects that each
 * receive this dialog so they can reach its package-private fields. When ScheduleMain.pendingIndex
 * is 1 it fills the fields from the ScheduleEntry passed to the constructor, and it finally scales
 * every text size to the system font scale. The four mode setters share repeatType, repeatMode,
 * modeCode and the visibility of the layout sections.
 */
package app.ui;

import app.model.ScheduleEntry;


import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

/**
 * Many labels below get plain touch listeners that change their look, so lint's accessibility
 * warning about onTouch without performClick is suppressed for the whole class.
 */
@SuppressLint("ClickableViewAccessibility")
public class AniversaryAddDialog extends BaseDialog {

    /**
     * Set by the mode setters to 1, 2, 3 or 4, in step with the radio_type01..04 button each of
     * them checks in typeGroup.
     */
    int repeatType = 1;
    /**
     * Set by the mode setters: 1 for holiday and monthly, 3 for birthday, and 6 or 7 in week mode,
     * where it follows scheduleType.
     */
    int repeatMode = 1;
    /**
     * Copied from dataModel.getType() only on the edit path, before setWeekMode runs; it is still
     * 0 when a new dialog opens in week mode, so setWeekMode then falls to 7.
     */
    private int scheduleType = 0;
    /** Month and day of the date fields as InputConfirmListener parses them. */
    int pendingMode;
    int pendingRepeat;
    /**
     * Kept for ContextCompat colour lookups and for reading the font scale at the end of onCreate.
     */
    Context context;

    TextView   titleText;
    EditText   aniverMonth;
    EditText   aniverDate;
    EditText   editTitle;
    EditText   weekTitleEdit;
    EditText   aniverWeekMonth;
    LinearLayout weekLayout, modeLayout;
    LinearLayout aniverBodyLayout, aniverWeekBodyLayout, everyYoilLayout, yoilPayMonthLayout;

    TextView   aniverWeekOrdinal, aniverWeekDay;
    TextView   yoilMonthText;
    TextView   yoilPayMonthText;
    TextView   yoilWeekText;
    TextView   yoilWeek1Text;
    TextView   yoilWeek2Text;
    TextView   yoilWeek3Text;
    TextView   yoilWeek4Text;
    TextView   yoilWeek5Text;
    TextView   yoilSunText;
    TextView   yoilMonText;
    TextView   yoilTueText;
    TextView   yoilWedText;
    TextView   yoilThuText;
    TextView   yoilFriText;
    TextView   yoilSatText;

    /**
     * The entry handed to the constructor; onCreate reads it only when ScheduleMain.pendingIndex
     * is 1.
     */
    ScheduleEntry dataModel;
    ScheduleEntry savedData;

    /**
     * Returns the savedData field; this class reads it here but never assigns it.
     */
    public ScheduleEntry getSavedData() {
        return savedData;
    }

    /**
     * Switches to the fixed-date holiday layout. Any exception, such as a null view if this is
     * called before onCreate binds the views, is printed and swallowed, leaving repeatType and
     * repeatMode already changed.
     */
    public void setHolidayMode() {
        try {
            repeatType = 1;
            repeatMode = 1;
            titleText.setText("[ 공휴일 ]");
            typeGroup.check(R.id.radio_type01);

            // 일정구분(S,L) 표시
            modeLayout.setVisibility(View.VISIBLE);
            // 매주 반복 컨테이너 숨김
            weekLayout.setVisibility(View.INVISIBLE);
            // The date body is shown, while the weekday body and both repeat pickers are removed
            // from the layout with GONE, unlike the week row above, which is only INVISIBLE and
            // still reserves its space.
            aniverBodyLayout.setVisibility(View.VISIBLE);
            aniverWeekBodyLayout.setVisibility(View.GONE);
            everyYoilLayout.setVisibility(View.GONE);
            yoilPayMonthLayout.setVisibility(View.GONE);
            setRepeatGuideText.setVisibility(View.GONE);

            timetableGuideText.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same visibility layout as setHolidayMode, differing only in the title, the checked type
     * radio and repeatMode 3 instead of 1.
     */
    public void setBirthdayMode() {
        try {
            repeatType = 2;
            repeatMode = 3;
            titleText.setText("[ 생일 / 기일 / 기념일 등 ]");
            typeGroup.check(R.id.radio_type02);

            modeLayout.setVisibility(View.VISIBLE);
            weekLayout.setVisibility(View.INVISIBLE);
            aniverBodyLayout.setVisibility(View.VISIBLE);
            aniverWeekBodyLayout.setVisibility(View.GONE);
            everyYoilLayout.setVisibility(View.GONE);
            yoilPayMonthLayout.setVisibility(View.GONE);
            setRepeatGuideText.setVisibility(View.GONE);

            timetableGuideText.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Monthly layout: the S/L row and the week row are both GONE, and the pay-month picker and
     * repeat guide are shown. This is the only setter that assigns modeCode; the other three leave
     * whatever value it already holds.
     */
    public void setMonthlyMode() {
        try {
            repeatType = 3;
            repeatMode = 1;
            titleText.setText("[ 매월 반복 ]");
            typeGroup.check(R.id.radio_type03);
            setRepeatGuideText.setVisibility(View.VISIBLE);

            modeLayout.setVisibility(View.GONE);
            weekLayout.setVisibility(View.GONE);
            aniverBodyLayout.setVisibility(View.VISIBLE);
            aniverWeekBodyLayout.setVisibility(View.GONE);
            everyYoilLayout.setVisibility(View.GONE);
            yoilPayMonthLayout.setVisibility(View.VISIBLE);

            timetableGuideText.setVisibility(View.GONE);
            // "T" is the same calendar-type value that the edit path in onCreate treats as a
            // monthly holiday entry.
            modeCode = "T";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Left-pads with one zero below 10, so 5 gives "05" and 12 gives "12".
     */
    public String padTwoDigits(int number) {
        String twoDigits = "";
        try {
            if (number < 10)
                twoDigits = "0" + String.valueOf(number);
            else
                twoDigits = String.valueOf(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return twoDigits;
    }

    /**
     * Weekday-pattern layout: hides the date body and shows the weekday body, the weekday picker
     * and both guide texts.
     */
    public void setWeekMode() {
        try {
            repeatType   = 4;
            repeatMode   = scheduleType;  // 6 => 공휴일, 7 => 기념일
            titleText.setText("[ 요일 지정 ]");
            typeGroup.check(R.id.radio_type04);

            modeLayout.setVisibility(View.INVISIBLE);
            weekLayout.setVisibility(View.VISIBLE);

            aniverBodyLayout.setVisibility(View.GONE);
            aniverWeekBodyLayout.setVisibility(View.VISIBLE);
            everyYoilLayout.setVisibility(View.VISIBLE);
            yoilPayMonthLayout.setVisibility(View.GONE);
            setRepeatGuideText.setVisibility(View.VISIBLE);

            timetableGuideText.setVisibility(View.VISIBLE);

            // scheduleType 에 맞춰 radioDayHoly / radioDayAni 선택
            if (repeatMode == 6) {
                radioDayHoly.setChecked(true);
            } else {
                // Any scheduleType other than 6, including the 0 of a newly opened dialog, is
                // forced to 7 so the two day-type radios always match repeatMode.
                repeatMode = 7;
                radioDayAni.setChecked(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private Button addButton;
    private Button deleteButton;
    private RadioButton  radioType01, radioType02, radioType03, radioType04;
    private TextView     textMrepeatGuide1, textMrepeatGuide2, textMrepeatGuide3;
    TextView     setRepeatGuideText;
    TextView     timetableGuideText;
    /**
     * typeGroup, modeGroup and weekGroup hold the repeat type, the S/L choice and the
     * holiday/anniversary choice respectively.
     */
    private RadioGroup   typeGroup;
    private RadioGroup   modeGroup;
    private RadioGroup   weekGroup;
    /** '공휴일' 또는 '기념일' 라디오 */
    RadioButton  radioDayAni;
    RadioButton  radioDayHoly;
    /** '일정 구분' 라디오 */
    RadioButton  radioModeS;
    RadioButton  radioModeL;

    /**
     * Starts as "S"; setMonthlyMode sets it to "T".
     */
    String modeCode = "S";

    /**
     * Only stores its arguments; no views exist until onCreate inflates the layout.
     */
    public AniversaryAddDialog(Context context, int themeResId, ScheduleEntry schedule) {
        super(context, themeResId);
        this.context = context;  // 필드로 저장
        dataModel = schedule;
    }

    /**
     * 뒤로 가기 시 상태를 3으로 두고 다이얼로그를 닫습니다.
     */
    @Override
    public void onBackPressed() {
        state = 3;
        dismiss();
    }


    /**
     * Order matters here: the views are bound before any mode setter runs, the initial mode is
     * applied before the type listener is attached, and the edit data is loaded after every
     * listener is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android rejects window feature
        // requests made after the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_aniversary_add);
        // 화면 꽉 채우기
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width and height are set to MATCH_PARENT and the dim flag is cleared, so the dialog
        // covers the screen on an opaque white background instead of floating over a dimmed
        // activity.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setAttributes(params);

        weekLayout = (LinearLayout) findViewById(R.id.layout_radio_week);
        modeLayout = (LinearLayout) findViewById(R.id.layout_radio_mode);
        aniverBodyLayout = (LinearLayout) findViewById(R.id.layout_ani_body);
        aniverWeekBodyLayout = (LinearLayout) findViewById(R.id.layout_ani_wbody);
        everyYoilLayout = (LinearLayout) findViewById(R.id.layout_every_yoil);
        yoilPayMonthLayout = (LinearLayout) findViewById(R.id.layout_yoil_paymonth);

        aniverMonth = (EditText) findViewById(R.id.aniver_month);
        aniverDate = (EditText) findViewById(R.id.aniver_date);
        editTitle = (EditText) findViewById(R.id.edit_title);
        weekTitleEdit = (EditText) findViewById(R.id.wedit_title);

        aniverWeekMonth = (EditText) findViewById(R.id.aniver_wmonth);
        aniverWeekOrdinal = (TextView) findViewById(R.id.aniver_wweek);
        aniverWeekDay = (TextView) findViewById(R.id.aniver_wday);

        typeGroup = (RadioGroup) findViewById(R.id.radio_group_type);
        modeGroup = (RadioGroup) findViewById(R.id.radio_group_mode);

        radioModeS = (RadioButton) findViewById(R.id.radio_mode_s);
        radioModeL = (RadioButton) findViewById(R.id.radio_mode_l);
        radioDayAni = (RadioButton) findViewById(R.id.radio_day_ani);
        radioDayHoly = (RadioButton) findViewById(R.id.radio_day_holy);


        titleText = (TextView) findViewById(R.id.textView1);

        yoilMonthText = (TextView) findViewById(R.id.text_yoil_month);
        yoilPayMonthText = (TextView) findViewById(R.id.text_yoil_paymonth);

        yoilWeekText = (TextView) findViewById(R.id.text_yoil_week);
        yoilWeek1Text = (TextView) findViewById(R.id.text_yoil_week1);
        yoilWeek2Text = (TextView) findViewById(R.id.text_yoil_week2);
        yoilWeek3Text = (TextView) findViewById(R.id.text_yoil_week3);
        yoilWeek4Text = (TextView) findViewById(R.id.text_yoil_week4);
        yoilWeek5Text = (TextView) findViewById(R.id.text_yoil_week5);

        yoilSunText = (TextView) findViewById(R.id.text_yoil_sun);
        yoilMonText = (TextView) findViewById(R.id.text_yoil_mon);
        yoilTueText = (TextView) findViewById(R.id.text_yoil_tue);
        yoilWedText = (TextView) findViewById(R.id.text_yoil_wed);
        yoilThuText = (TextView) findViewById(R.id.text_yoil_thu);
        yoilFriText = (TextView) findViewById(R.id.text_yoil_fri);
        yoilSatText = (TextView) findViewById(R.id.text_yoil_sat);

        setRepeatGuideText = (TextView) findViewById(R.id.text_setrepeat_guide);
        timetableGuideText = (TextView) findViewById(R.id.text_timetable_guide);
        textMrepeatGuide3 = (TextView) findViewById(R.id.text_mrepeat_guide3);

        // Each guide text gets a touch listener for press feedback and a separate click listener;
        // the pattern repeats for the picker labels further down.
        timetableGuideText.setOnTouchListener(new GreenTouchListener2(this));
        timetableGuideText.setOnClickListener(new ParentRowHolder(this));
        setRepeatGuideText.setOnTouchListener(new GreenColorTouchListener(this));
        setRepeatGuideText.setOnClickListener(new ScheduleBackgroundResetter(this));


        // 다이얼로그 열기 시작 기본 값 셋팅
        int addDialogSelectIndex = ScheduleMain.flagD;
        // flagD selects the starting layout; any value outside 1..4 leaves the inflated layout
        // untouched and keeps repeatType and repeatMode at 1.
        if (addDialogSelectIndex == 1) {
            setHolidayMode();
        } else if (addDialogSelectIndex == 2) {
            setBirthdayMode();
        } else if (addDialogSelectIndex == 3) {
            setMonthlyMode();
        } else if (addDialogSelectIndex == 4) {
            setWeekMode();
        }


        // Attached after the initial mode call, so the typeGroup.check inside that call does not
        // reach this listener. Mode setters called later, on the edit path, run with it attached,
        // and RadioGroup notifies its listener whenever check changes the checked id.
        typeGroup.setOnCheckedChangeListener(new RepeatTypeChangeListener(this));

        modeGroup.setOnCheckedChangeListener(new ModeRadioListener(this));

        // weekGroup is bound here rather than with the other groups; it is not used before this
        // point.
        weekGroup = (RadioGroup) findViewById(R.id.radio_group_week);
        weekGroup.setOnCheckedChangeListener(new DayTypeRadioListener(this));

        // These watchers are attached before the edit path below calls setText on the same fields,
        // so that loaded data reaches them too.
        aniverMonth.addTextChangedListener(new MonthTextWatcher(this));
        aniverDate.addTextChangedListener(new DateTextWatcher(this));
        aniverWeekDay.addTextChangedListener(new WeekDayTextWatcher(this));

        // The add button goes to InputConfirmListener and button_del goes to
        // SaveButtonClickListener, each holding a reference to this dialog.
        addButton = (Button) findViewById(R.id.button_add_dialog);
        addButton.setOnClickListener(new InputConfirmListener(this));

        deleteButton = (Button) findViewById(R.id.button_del);
        deleteButton.setOnClickListener(new SaveButtonClickListener(this));

        // The repeat-picker labels each get a pair of listeners, one on touch and one on click,
        // created per label with this dialog as the argument.
        yoilPayMonthText.setOnTouchListener(new SetButtonTouchListener(this));
        yoilPayMonthText.setOnClickListener(new PayMonthClickListener(this));
        yoilMonthText.setOnTouchListener(new SetTouchListener(this));
        yoilMonthText.setOnClickListener(new DelayedTextClickListener2(this));
        yoilWeekText.setOnTouchListener(new SetBackgroundTouchListener2(this));
        yoilWeekText.setOnClickListener(new YoilWeekClickListener(this));
        yoilWeek1Text.setOnTouchListener(new InputSetTouchListener2(this));
        yoilWeek1Text.setOnClickListener(new DelayedTextClickListener(this));
        yoilWeek2Text.setOnTouchListener(new InputSetTouchListener(this));
        yoilWeek2Text.setOnClickListener(new SecondTextClickListener(this));
        yoilWeek3Text.setOnTouchListener(new SetBackgroundTouchListener(this));
        yoilWeek3Text.setOnClickListener(new OrdinalClickListener(this));
        yoilWeek4Text.setOnTouchListener(new YoilWeek4TouchListener(this));
        yoilWeek4Text.setOnClickListener(new ButtonFlashListener(this));
        yoilWeek5Text.setOnTouchListener(new TouchBackgroundListener(this));
        yoilWeek5Text.setOnClickListener(new FinalButtonClickListener(this));
        yoilSunText.setOnTouchListener(new ColorTouchListener2(this));
        yoilSunText.setOnClickListener(new YoilSunClickListener(this));
        yoilMonText.setOnTouchListener(new RgbTouchListener(this));
        yoilMonText.setOnClickListener(new MonthTextClickListener(this));
        yoilTueText.setOnTouchListener(new ColorTouchListener3(this));
        yoilTueText.setOnClickListener(new SetTextClickListener(this));
        yoilWedText.setOnTouchListener(new OliveTouchListener(this));
        yoilWedText.setOnClickListener(new ResetLabelClickListener(this));
        yoilThuText.setOnTouchListener(new TouchHighlightListener(this));
        yoilThuText.setOnClickListener(new DayLabelClickListener(this));
        yoilFriText.setOnTouchListener(new ColorTouchListener(this));
        yoilFriText.setOnClickListener(new ColorHolder(this));
        yoilSatText.setOnTouchListener(new YoilSatTouchListener(this));
        yoilSatText.setOnClickListener(new ChoiceFlashListener(this));



        // 화면이 열리면서 데이터 표시 하기
        int gubun = ScheduleMain.pendingIndex;

        // Edit path: only pendingIndex 1 loads dataModel; any other value leaves every field as
        // inflated.
        if (gubun == 1) {
            // scheduleType has to be set before the switch, because setWeekMode in case 6 or 7
            // reads it to choose repeatMode 6 or 7.
            scheduleType = dataModel.getType();
            String modeValue = dataModel.getCalendarType();
            String key1 = dataModel.getMonth();
            String key2 = dataModel.getDay();
            String title = dataModel.getTitle();
            // Only types 1, 2, 3, 6 and 7 are handled; any other type leaves the fields empty in
            // whatever layout flagD selected.
            switch (scheduleType) {
                case 1:
                    // 공휴일
                    if (!modeValue.equals("T")) {
                        setHolidayMode();
                        // If the calendar type is neither "S" nor "L", neither radio is checked
                        // here and modeGroup keeps its inflated state.
                        if (modeValue.equals("S")) {
                            radioModeS.setChecked(true);
                        } else if (modeValue.equals("L")) {
                            radioModeL.setChecked(true);
                        }
                        aniverMonth.setText(key1);
                        aniverDate.setText(key2);
                        editTitle.setText(title.trim());
                        editTitle.setTextColor(ContextCompat.getColor(context, R.color.holiday));
                        // This break ends the non-"T" case, so only the "T" branch goes on to the
                        // shared lines after the if/else.
                        break;
                    } else {
                        setMonthlyMode();
                        key1 = dataModel.getMonth();
                        key2 = dataModel.getDay();
                        title = dataModel.getTitle();

                        // A stored month of "00" is shown as 매; for example month "00" with day
                        // "15" displays 매 and 15.
                        if (key1.equals("00")) key1 = "매";
                        aniverMonth.setText(key1);
                    }
                    // Reached only from the "T" branch, which is why its colour is the anniversary
                    // colour and not the holiday colour used above.
                    aniverDate.setText(key2);
                    editTitle.setText(title.trim());
                    editTitle.setTextColor(ContextCompat.getColor(context, R.color.scheduler_aniversary));
                    break;
                case 2:
                    // Type 2 also opens the monthly layout but shows the stored month as-is,
                    // without the "00" replacement that the type 1 monthly branch applies.
                    setMonthlyMode();
                    key1 = dataModel.getMonth();
                    key2 = dataModel.getDay();
                    title = dataModel.getTitle();
                    aniverMonth.setText(key1);
                    aniverDate.setText(key2);
                    editTitle.setText(title.trim());
                    editTitle.setTextColor(ContextCompat.getColor(context, R.color.scheduler_aniversary));
                    break;
                case 3:
                    // setBirthdayMode sets repeatMode to 3 and checks radio_type02, and it does
                    // not touch modeCode.
                    setBirthdayMode();
                    key1 = dataModel.getMonth();
                    key2 = dataModel.getDay();
                    title = dataModel.getTitle();

                    if (modeValue.equals("S")) {
                        radioModeS.setChecked(true);
                    } else if (modeValue.equals("L")) {
                        radioModeL.setChecked(true);
                    }

                    aniverMonth.setText(key1);
                    aniverDate.setText(key2);
                    editTitle.setText(title.trim());
                    editTitle.setTextColor(ContextCompat.getColor(context, R.color.birthday));
                    break;
                case 6:
                case 7:
                    // setWeekMode already checks the day-type radio that matches scheduleType; the
                    // check below sets the same one again.
                    setWeekMode();
                    if (scheduleType == 6)
                        radioDayHoly.setChecked(true);
                    else
                        radioDayAni.setChecked(true);

                    key1 = dataModel.getMonth();
                    if (key1.equals("00"))
                        key1 = "매";
                    key2 = dataModel.getDay();
                    // Only the first character of the day is kept, as the ordinal digit, so a day
                    // of "3x" gives "3" and then 셋째. An empty day string throws
                    // StringIndexOutOfBoundsException here, which onCreate does not catch.
                    key2 = key2.substring(0, 1);

                    // The digits 0 to 5 map to 매, 첫째, 둘째, 셋째, 넷째 and 최종; any other character is
                    // shown unchanged.
                    if (key2.equals("0")) key2 = "매";
                    else if (key2.equals("1")) key2 = "첫째";
                    else if (key2.equals("2")) key2 = "둘째";
                    else if (key2.equals("3")) key2 = "셋째";
                    else if (key2.equals("4")) key2 = "넷째";
                    else if (key2.equals("5")) key2 = "최종";

                    // For types 6 and 7 the calendar type field holds a weekday index, where 0 to
                    // 6 become 일 through 토 (Sunday to Saturday) and any other value is shown as
                    // stored.
                    modeValue = dataModel.getCalendarType();
                    if (modeValue.equals("0")) modeValue = "일";
                    else if (modeValue.equals("1")) modeValue = "월";
                    else if (modeValue.equals("2")) modeValue = "화";
                    else if (modeValue.equals("3")) modeValue = "수";
                    else if (modeValue.equals("4")) modeValue = "목";
                    else if (modeValue.equals("5")) modeValue = "금";
                    else if (modeValue.equals("6")) modeValue = "토";

                    title = dataModel.getTitle();
                    aniverWeekMonth.setText(key1);
                    aniverWeekOrdinal.setText(key2);
                    aniverWeekDay.setText(modeValue);
                    weekTitleEdit.setText(title.trim());
                    weekTitleEdit.setTextColor(ContextCompat.getColor(context, R.color.green5));
                    break;
            }
        }

        // The type radios are bound only now because they are needed solely for the font sizing
        // below; the mode setters reach them through typeGroup.
        radioType01 = (RadioButton) findViewById(R.id.radio_type01);
        radioType02 = (RadioButton) findViewById(R.id.radio_type02);
        radioType03 = (RadioButton) findViewById(R.id.radio_type03);
        radioType04 = (RadioButton) findViewById(R.id.radio_type04);

        textMrepeatGuide1 = (TextView) findViewById(R.id.text_mrepeat_guide1);
        textMrepeatGuide2 = (TextView) findViewById(R.id.text_mrepeat_guide2);

        // fontScale is 1.0 at the default system setting, and larger values mean the user has
        // enlarged text; setTextSize below takes sp, so the system scale still applies on top of
        // these numbers.
        double fontSize = context.getResources().getConfiguration().fontScale;


        // The thresholds are strict and checked from largest down; a scale of exactly 1.9 falls to
        // the next branch, and 1.0 reaches the final else.
        if (fontSize > 1.9) {
            radioType01.setTextSize(9);
            radioType02.setTextSize(9);
            radioType03.setTextSize(9);
            radioType04.setTextSize(9);
            radioModeS.setTextSize(9);
            radioModeL.setTextSize(9);
            radioDayAni.setTextSize(8);
            radioDayHoly.setTextSize(8);

            aniverMonth.setTextSize(12);
            aniverDate.setTextSize(12);
            editTitle.setTextSize(12);
            yoilPayMonthText.setTextSize(11);
            textMrepeatGuide1.setTextSize(8);
            setRepeatGuideText.setTextSize(11);
            timetableGuideText.setTextSize(11);

            aniverWeekMonth.setTextSize(12);
            aniverWeekOrdinal.setTextSize(12);
            aniverWeekDay.setTextSize(12);

            weekTitleEdit.setTextSize(12);
            yoilMonthText.setTextSize(11);
            textMrepeatGuide2.setTextSize(9);
            textMrepeatGuide3.setTextSize(11);
            yoilWeekText.setTextSize(9);
            yoilWeek1Text.setTextSize(9);
            yoilWeek2Text.setTextSize(9);
            yoilWeek3Text.setTextSize(9);
            yoilWeek4Text.setTextSize(9);
            yoilWeek5Text.setTextSize(9);
            yoilSunText.setTextSize(11);
            yoilMonText.setTextSize(11);
            yoilTueText.setTextSize(11);
            yoilWedText.setTextSize(11);
            yoilThuText.setTextSize(11);
            yoilFriText.setTextSize(11);
            yoilSatText.setTextSize(11);
            // Each branch returns early except the one for scales above 1.2 and up to 1.4, which
            // instead falls through to the weekday sizes after the chain.
            return;

        } else if (fontSize > 1.6) {
            radioType01.setTextSize(10);
            radioType02.setTextSize(10);
            radioType03.setTextSize(10);
            radioType04.setTextSize(10);
            radioModeS.setTextSize(10);
            radioModeL.setTextSize(10);
            radioDayAni.setTextSize(9);
            radioDayHoly.setTextSize(9);

            aniverMonth.setTextSize(12);
            aniverDate.setTextSize(12);
            editTitle.setTextSize(12);
            yoilPayMonthText.setTextSize(12);
            textMrepeatGuide1.setTextSize(9);
            setRepeatGuideText.setTextSize(12);
            timetableGuideText.setTextSize(12);

            aniverWeekMonth.setTextSize(12);
            aniverWeekOrdinal.setTextSize(12);
            aniverWeekDay.setTextSize(12);

            weekTitleEdit.setTextSize(12);
            yoilMonthText.setTextSize(12);
            textMrepeatGuide2.setTextSize(10);
            textMrepeatGuide3.setTextSize(12);
            yoilWeekText.setTextSize(10);
            yoilWeek1Text.setTextSize(10);
            yoilWeek2Text.setTextSize(10);
            yoilWeek3Text.setTextSize(10);
            yoilWeek4Text.setTextSize(10);
            yoilWeek5Text.setTextSize(10);
            yoilSunText.setTextSize(12);
            yoilMonText.setTextSize(12);
            yoilTueText.setTextSize(12);
            yoilWedText.setTextSize(12);
            yoilThuText.setTextSize(12);
            yoilFriText.setTextSize(12);
            yoilSatText.setTextSize(12);
            return;

        } else if (fontSize > 1.4) {
            radioType01.setTextSize(12);
            radioType02.setTextSize(12);
            radioType03.setTextSize(12);
            radioType04.setTextSize(12);
            radioModeS.setTextSize(11);
            radioModeL.setTextSize(11);
            radioDayAni.setTextSize(11);
            radioDayHoly.setTextSize(10);

            aniverMonth.setTextSize(14);
            aniverDate.setTextSize(14);
            editTitle.setTextSize(14);
            yoilPayMonthText.setTextSize(13);
            textMrepeatGuide1.setTextSize(11);
            setRepeatGuideText.setTextSize(14);
            timetableGuideText.setTextSize(14);

            aniverWeekMonth.setTextSize(14);
            aniverWeekOrdinal.setTextSize(14);
            aniverWeekDay.setTextSize(14);

            weekTitleEdit.setTextSize(14);
            yoilMonthText.setTextSize(13);
            textMrepeatGuide2.setTextSize(12);
            textMrepeatGuide3.setTextSize(12);
            yoilWeekText.setTextSize(12);
            yoilWeek1Text.setTextSize(12);
            yoilWeek2Text.setTextSize(12);
            yoilWeek3Text.setTextSize(12);
            yoilWeek4Text.setTextSize(12);
            yoilWeek5Text.setTextSize(12);
            yoilSunText.setTextSize(15);
            yoilMonText.setTextSize(15);
            yoilTueText.setTextSize(15);
            yoilWedText.setTextSize(15);
            yoilThuText.setTextSize(15);
            yoilFriText.setTextSize(15);
            yoilSatText.setTextSize(15);
            return;

        } else if (fontSize > 1.2) {
            radioType01.setTextSize(13);
            radioType02.setTextSize(13);
            radioType03.setTextSize(13);
            radioType04.setTextSize(13);
            radioModeS.setTextSize(12);
            radioModeL.setTextSize(12);
            radioDayAni.setTextSize(12);
            radioDayHoly.setTextSize(12);

            aniverMonth.setTextSize(15);
            aniverDate.setTextSize(15);
            editTitle.setTextSize(15);
            yoilPayMonthText.setTextSize(14);
            textMrepeatGuide1.setTextSize(13);
            setRepeatGuideText.setTextSize(15);
            timetableGuideText.setTextSize(15);

            aniverWeekMonth.setTextSize(15);
            aniverWeekOrdinal.setTextSize(15);
            aniverWeekDay.setTextSize(15);

            weekTitleEdit.setTextSize(15);
            yoilMonthText.setTextSize(14);
            textMrepeatGuide2.setTextSize(13);
            textMrepeatGuide3.setTextSize(13);

            yoilWeekText.setTextSize(13);
            yoilWeek1Text.setTextSize(13);
            yoilWeek2Text.setTextSize(13);
            yoilWeek3Text.setTextSize(13);
            yoilWeek4Text.setTextSize(13);
            yoilWeek5Text.setTextSize(13);

        } else if (fontSize > 1.05) {
            radioType01.setTextSize(14);
            radioType02.setTextSize(14);
            radioType03.setTextSize(14);
            radioType04.setTextSize(14);
            radioModeS.setTextSize(13);
            radioModeL.setTextSize(13);
            radioDayAni.setTextSize(13);
            radioDayHoly.setTextSize(13);

            aniverMonth.setTextSize(16);
            aniverDate.setTextSize(16);
            editTitle.setTextSize(16);
            yoilPayMonthText.setTextSize(15);
            textMrepeatGuide1.setTextSize(14);
            setRepeatGuideText.setTextSize(16);
            timetableGuideText.setTextSize(16);

            aniverWeekMonth.setTextSize(16);
            aniverWeekOrdinal.setTextSize(16);
            aniverWeekDay.setTextSize(16);

            weekTitleEdit.setTextSize(16);
            yoilMonthText.setTextSize(15);
            textMrepeatGuide2.setTextSize(14);
            textMrepeatGuide3.setTextSize(14);

            yoilWeekText.setTextSize(15);
            yoilWeek1Text.setTextSize(15);
            yoilWeek2Text.setTextSize(15);
            yoilWeek3Text.setTextSize(15);
            yoilWeek4Text.setTextSize(15);
            yoilWeek5Text.setTextSize(15);
            yoilSunText.setTextSize(18);
            yoilMonText.setTextSize(18);
            yoilTueText.setTextSize(18);
            yoilWedText.setTextSize(18);
            yoilThuText.setTextSize(18);
            yoilFriText.setTextSize(18);
            yoilSatText.setTextSize(18);
            return;

        } else {
            radioType01.setTextSize(16);
            radioType02.setTextSize(16);
            radioType03.setTextSize(16);
            radioType04.setTextSize(16);
            radioModeS.setTextSize(15);
            radioModeL.setTextSize(15);
            radioDayAni.setTextSize(15);
            radioDayHoly.setTextSize(15);

            aniverMonth.setTextSize(16);
            aniverDate.setTextSize(16);
            editTitle.setTextSize(16);
            yoilPayMonthText.setTextSize(16);
            textMrepeatGuide1.setTextSize(16);
            setRepeatGuideText.setTextSize(18);
            timetableGuideText.setTextSize(18);

            aniverWeekMonth.setTextSize(16);
            aniverWeekOrdinal.setTextSize(16);
            aniverWeekDay.setTextSize(16);

            weekTitleEdit.setTextSize(16);
            yoilMonthText.setTextSize(16);
            textMrepeatGuide2.setTextSize(16);
            textMrepeatGuide3.setTextSize(16);

            yoilWeekText.setTextSize(16);
            yoilWeek1Text.setTextSize(16);
            yoilWeek2Text.setTextSize(16);
            yoilWeek3Text.setTextSize(16);
            yoilWeek4Text.setTextSize(16);
            yoilWeek5Text.setTextSize(16);
            yoilSunText.setTextSize(20);
            yoilMonText.setTextSize(20);
            yoilTueText.setTextSize(20);
            yoilWedText.setTextSize(20);
            yoilThuText.setTextSize(20);
            yoilFriText.setTextSize(20);
            yoilSatText.setTextSize(20);
            return;
        }

        // Reached only from the branch for scales above 1.2 and up to 1.4, which leaves the seven
        // day labels unsized.
        yoilSunText.setTextSize(16);
        yoilMonText.setTextSize(16);
        yoilTueText.setTextSize(16);
        yoilWedText.setTextSize(16);
        yoilThuText.setTextSize(16);
        yoilFriText.setTextSize(16);
        yoilSatText.setTextSize(16);
    }
}
