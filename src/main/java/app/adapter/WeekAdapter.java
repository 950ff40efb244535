/*
 * Binds a week of ScheduleItem days into row_week list rows, one row per position, as an Android
 * BaseAdapter. Positions 0 to 4 render a single weekday cell. Any position above 4 renders a
 * weekend row with two cells: the item at that position and the separately supplied s_Selected
 * item. Each cell gets a day label, a lunar date from toLunar, holiday text from getHolidayName,
 * birthday, weekly-event and anniversary lines, and the memo split into at most nine TextViews.
 * Memo colours and strike-through come from a fixed-width string read once in the constructor and
 * sliced by a year-month key in getView; cPos, colorRow and colorStr carry that slice between
 * steps.
 */
package app.adapter;

import app.model.ScheduleItem;
import app.model.ScheduleStore;


import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.util.ArrayList;
import java.util.Calendar;

import android.icu.util.ChineseCalendar;
import app.model.LunarDate;
import app.model.ScheduleEntry;

/**
 * Row height depends on SharedPreferences values that are read again on every getView call, so new
 * values apply to rows bound afterwards without rebuilding the adapter.
 */
public class WeekAdapter extends BaseAdapter {
    /**
     * Raw list of ScheduleItem. Besides supplying each row, item 0's month decides whether a day
     * shows as a plain number or as month/day, and item 4's day of week decides whether the week
     * data counts as valid.
     */
    private final ArrayList items;
    private Context mContext;
    /**
     * Item drawn in the second cell of every weekend row; it does not depend on position, so every
     * weekend row shows this same day there.
     */
    private ScheduleItem s_Selected;
    private ScheduleStore store;
    private final LayoutInflater ary_Inflater;
    private Calendar s_Now, s_Calendar;
    private ChineseCalendar lunarCal;
    /**
     * Week index handed unchanged to addAnniversaries.
     */
    private int s_nWeek;
    private int nYear, nMonth;
    /**
     * Start of the current year-month record in colorData, or -1 when none was found or slicing
     * failed; set near the top of getView and read by the colour steps later in the same call.
     */
    private int cPos = 0;
    /**
     * colorRow and colorStr hold the record and its day-flag slice from the most recent successful
     * lookup; they are fields, so their contents carry over between rows.
     */
    private String colorData = "", colorRow = "", colorStr = "";
    private String strKey = "", colorStr2 = "";
    private int fontSize = 0;
    /**
     * Set to 1 once the weekday read-failure dialog has been shown, so that dialog appears at most
     * once per adapter instance.
     */
    int showWeekEerror = 0;
    /**
     * Title override read by addLunarEntries. Callers reset it just before each call, and when it
     * is non-null every weekly-event line shows it instead of the entry's own title.
     */
    private String strLunar = null;
    /**
     * Per-day flags indexed by day of month, replaced by the constructor's arrHoliday; a value of
     * 1 gives a day number a green background.
     */
    private int[] s_Arr = new int[32];
    /**
     * Background colours indexed by the single digits in the colour record; replaced by
     * store.loadColors in the constructor.
     */
    private int[] colorArr = new int[10];
    /**
     * Base row width and height taken from ScheduleMain values at construction; getView adds extra
     * height on top of wViewHite.
     */
    private int wViewWidth;
    private int wViewHite;

    /**
     * Stores the week list, the second weekend item and the holiday flags, and sizes rows from
     * ScheduleMain.screenDensity and textSizeD. It loads the font size, palette and colour record
     * once, so later changes to those stored settings need a new adapter.
     */
    public WeekAdapter(Context c, ArrayList arr, ScheduleItem s, int nWeek, int[] arrHoliday) {
        items = arr;
        mContext = c;
        ary_Inflater = (LayoutInflater) c.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // 기변 자동 대응 로직
        if (ScheduleMain.screenDensity > 3)
            wViewHite = ((int) ScheduleMain.textSizeD / 3) - 20;
        else if (ScheduleMain.screenDensity == 3) wViewHite = ((int) ScheduleMain.textSizeD / 3);
        else if (ScheduleMain.screenDensity < 3) wViewHite = ((int) ScheduleMain.textSizeD / 3) + 12;

        // The row height base above scales with textSizeD. With textSizeD = 900 it is 280 when
        // screenDensity > 3, 300 when it equals 3, and 312 when it is below 3.
        wViewWidth = (int) ScheduleMain.textSizeD;

        s_Selected = s;

        s_nWeek = nWeek;

        s_Arr = arrHoliday;

        // Captured once here; every today check in getView compares against this instant.
        s_Now = Calendar.getInstance();    // 오늘 날짜 비교용

        // Scratch calendars shared by all toLunar calls; each call overwrites their state.
        s_Calendar = Calendar.getInstance();
        lunarCal = new ChineseCalendar();

        // The font2 size, 0 when absent, is passed as-is to setTextSize for holiday, entry and
        // memo lines.
        fontSize = mContext.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font2", 0);

        // 설정값 조회
        store = new ScheduleStore(mContext);
        // Palette used by the memo colour digits; each digit indexes this array directly.
        colorArr = store.loadColors();

        // altDaySetMode 1 selects the Zfontcolor record set and any other mode selects fontcolor.
        // A missing value becomes an empty string, so indexOf in getView finds nothing and
        // colouring is skipped.
        if (ScheduleMain.altDaySetMode == 1) colorData = store.getString("Zfontcolor");
        else colorData = store.getString("fontcolor");
        if (colorData == null) colorData = "";  //colorData  : 색상 파일 읽기 data
    }

    /**
     * Converts a Gregorian date to a "month/day" lunar label plus a leap flag. It sets the shared
     * s_Calendar to the date, copies its instant into lunarCal, reads the lunar fields, applies
     * fixed corrections and builds a new LunarDate. nMonth goes into Calendar.MONTH, so it is
     * zero-based; the time of day stays as it was when s_Calendar was created.
     */
    public LunarDate toLunar(int nYear, int nMonth, int nDay) {
        LunarDate lunarRet = new LunarDate();   // 초기화
        // 달력 인스턴스에 그레고리 날짜 지정
        s_Calendar.set(Calendar.YEAR, nYear);
        s_Calendar.set(Calendar.MONTH, nMonth);
        s_Calendar.set(Calendar.DAY_OF_MONTH, nDay);

        // 음력 변환 실시
        lunarCal.setTimeInMillis(s_Calendar.getTimeInMillis());

        // The YEAR field of ICU's ChineseCalendar counts years within the 60-year cycle (1 to 60),
        // so each correction below matches every cycle that reaches that year number.
        int yearLu = lunarCal.get(Calendar.YEAR);
        // ChineseCalendar reports a zero-based month like Calendar, hence the + 1. The checks below
        // compare against this one-based value.
        int monthLu = lunarCal.get(Calendar.MONTH) + 1;
        int dayLu = lunarCal.get(Calendar.DATE);
        // IS_LEAP_MONTH is 0 for a regular month and 1 for a leap month; it drives the leap flag
        // and the year-34 rule.
        int Am = lunarCal.get(ChineseCalendar.IS_LEAP_MONTH);

        // 특정 간지 연도의 음력 월/일 보정
        if (yearLu == 34 && monthLu == 6 && Am == 0) monthLu = monthLu - 1;
        // Each rule moves the lunar day back by one for a fixed cycle year and month, and day 1
        // becomes day 30 of the month before. For example, yearLu 35 with month 10 and day 5 gives
        // "10/4", and day 1 gives "9/30". The year-34 rule differs: it moves only a non-leap month
        // 6 to month 5 and keeps the day. Each rule tests a different yearLu, so at most one fires
        // per call.
        if (yearLu == 35 && monthLu == 10 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 35 && monthLu == 10 && dayLu == 1) {
            dayLu = 30;
            monthLu = monthLu - 1;
        }
        if (yearLu == 36 && monthLu == 11 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 36 && monthLu == 11 && dayLu == 1) {
            dayLu = 30;
            monthLu = monthLu - 1;
        }
        if (yearLu == 37 && monthLu == 2 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 37 && monthLu == 2 && dayLu == 1) {
            dayLu = 30;
            monthLu = monthLu - 1;
        }
        if (yearLu == 40 && monthLu == 4 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 40 && monthLu == 4 && dayLu == 1) {
            dayLu = 30;
            monthLu = monthLu - 1;
        }
        if (yearLu == 43 && monthLu == 9 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 43 && monthLu == 9 && dayLu == 1) {
            dayLu = 30;
            monthLu = monthLu - 1;
        }
        // Here the rule falls in month 1, so day 1 wraps to 12/30, for example cycle year 45 with
        // 1/1 gives "12/30". yearLu is not changed, which does not matter because the label holds
        // only month and day.
        if (yearLu == 45 && monthLu == 1 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 45 && monthLu == 1 && dayLu == 1) {
            dayLu = 30;
            monthLu = 12;
        }
        if (yearLu == 46 && monthLu == 6 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 46 && monthLu == 6 && dayLu == 1) {
            dayLu = 30;
            monthLu = monthLu - 1;
        }

        if (yearLu == 47 && monthLu == 1 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 47 && monthLu == 1 && dayLu == 1) {
            dayLu = 30;
            monthLu = 12;
        }

        if (yearLu == 48 && monthLu == 2 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 48 && monthLu == 2 && dayLu == 1) {
            dayLu = 30;
            monthLu = 1;
        }

        if (yearLu == 51 && monthLu == 12 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 51 && monthLu == 12 && dayLu == 1) {
            dayLu = 30;
            monthLu = 11;
        }

        if (yearLu == 53 && monthLu == 11 && dayLu > 1) dayLu = dayLu - 1;
        else if (yearLu == 53 && monthLu == 11 && dayLu == 1) {
            dayLu = 30;
            monthLu = monthLu - 1;
        }

        // The label is month and day joined by a slash with no padding, so 3 and 7 give "3/7". If
        // a LunarDate setter throws, the trace is printed and the partly filled object is still
        // returned.
        try {
            lunarRet.setText(String.valueOf(monthLu) + "/" + String.valueOf(dayLu));
            if (Am == 0) lunarRet.setLeap(false);
            else lunarRet.setLeap(true);
        } catch (java.lang.NullPointerException np) {
            np.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lunarRet;
    }

    /**
     * Maps Calendar day-of-week numbers 2 to 6 (MONDAY to FRIDAY) to one-letter labels and returns
     * null for anything else, including 1 and 7. getView also treats a null result as a sign that
     * the week failed to load.
     */
    public String getDayLabel(int num) {  // 요일을 한글로 표기
        String retv = null;

        switch (num) {
            case 2:
                retv = "월";
                break;
            case 3:
                retv = "화";
                break;
            case 4:
                retv = "수";
                break;
            case 5:
                retv = "목";
                break;
            case 6:
                retv = "금";
                break;
        }
        return retv;
    }

    // 휴일 명칭 조회
    public String getHolidayName(ScheduleItem e) {
        // Checks solar, lunar and extra holidays in that order, and each one overwrites the last,
        // so extra beats lunar and lunar beats solar. Returns null when none is set. A holiday
        // with an empty title gives an empty string, which getView treats as a holiday without a
        // name.
        String mHoliYn = null;

        try {
            if (e.getSolarHoliday() != null) mHoliYn = e.getSolarHoliday().getTitle();
            if (e.getLunarHoliday() != null) mHoliYn = e.getLunarHoliday().getTitle();
            if (e.getExtraHoliday() != null) mHoliYn = e.getExtraHoliday().getTitle();
        } catch (java.lang.NullPointerException np) {
            np.printStackTrace();
        }

        return mHoliYn;
    }

    @Override
    public ScheduleItem getItem(int position) {
        // Casts the raw list element, so a non-ScheduleItem element throws ClassCastException
        // here.
        return (ScheduleItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ScheduleItem getSelectedDate() {
        return s_Selected;
    }

    /**
     * Appends one TextView per ScheduleEntry in the birthday colour, using the shared fontSize and
     * a negative bottom padding that pulls the lines together. It only adds views, so callers
     * clear the layout first.
     */
    public void addEntries(LinearLayout dynamicLayout, ArrayList entries) {
        for (int i = 0; i < entries.size(); i++) {
            TextView newEntry = new TextView(mContext);
            ScheduleEntry entry = (ScheduleEntry) entries.get(i);
            newEntry.setText(entry.getTitle());
            newEntry.setTextSize(fontSize);
            newEntry.setPadding(6, 0, 0, -5);
            newEntry.setTextColor(ContextCompat.getColor(mContext, R.color.birthday));
            dynamicLayout.addView(newEntry);
        }
    }

    /**
     * Binds one row. It sizes the row, looks up the item's year-month colour record and sets text
     * sizes from the system font scale. Then it takes one of two paths: a position above 4 fills
     * the two weekend cells (this item and s_Selected) and returns early; otherwise it fills the
     * single weekday cell. Any exception during binding is printed and the partly bound view is
     * returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ScheduleItem e = (ScheduleItem) items.get(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // A recycled row keeps its earlier children and texts, which is why every dynamic
            // layout below is cleared before it is refilled.
            v = ary_Inflater.inflate(R.layout.row_week, parent, false);
        } else v = convertView;

        ViewGroup.LayoutParams layoutParam = v.getLayoutParams();

        // Extra height stored under wViewBottom; it is added only once DatePos has been stored.
        int tH = mContext.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("wViewBottom", 0);
        int mValue = 0;

        SharedPreferences prefer7 = mContext.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
        int bw = prefer7.getInt("DatePos", 0);
        int cw = prefer7.getInt("BtnPos", 0);

        // nResult is the date position plus the base width; any shortfall against BtnPos is split
        // into thirds, and one third goes to each row.
        int nResult = bw + wViewWidth;

        // 기변 자동 대응
        if (bw == 0) {  // DatePos 값이 아직 0인 경우
            // Until DatePos is stored, every row gets the base height plus a fixed 15.
            layoutParam.height = wViewHite + 15;
        } else {
            // Example: wViewHite 300, DatePos 100, width 900 and BtnPos 1300 give nResult 1000 and
            // mValue 100; with wViewBottom 20 the row is 420 high. When BtnPos does not exceed
            // nResult, mValue stays 0.
            if (nResult < cw) mValue = (cw - nResult) / 3;
            layoutParam.height = wViewHite + mValue + tH;
        }

        // These are fields but are only needed for this call, to build the colour key.
        nYear = e.getYear();
        nMonth = e.getMonth();

        // 색상 데이터 검색 키 ( 년-월 )
        if (nMonth < 10) strKey = String.valueOf(nYear) + "- " + String.valueOf(nMonth);
        else strKey = String.valueOf(nYear) + "-" + String.valueOf(nMonth);
        // The key uses the month exactly as getMonth returns it, with a space before months below
        // 10. So year 2024 and month 3 give "2024- 3", and month 11 gives "2024-11"; both forms
        // are 7 characters. indexOf takes the first match anywhere in colorData.
        cPos = colorData.indexOf(strKey);

        if (cPos != -1) {
            try {
                // A record is 534 characters from the key: 7 for the key, 31 one-character day
                // flags, then 31 blocks of 16 digits, one block per day (7 + 31 + 31 × 16 = 534).
                // A record cut short by the end of colorData throws here.
                colorRow = colorData.substring(cPos, cPos + 534);
                colorStr = colorRow.substring(7, 38); // 이 달의 날들에 대한 색상 등록 유무임

            } catch (Exception e2) {
                // On failure colorRow and colorStr keep whatever an earlier getView call left in
                // them, so cPos is reset and the colour handling below is skipped.
                cPos = -1;
                Toast.makeText(mContext, "색상파일 에러 : 해결방법 - 이메일 주세요 !", Toast.LENGTH_LONG).show();
                e2.printStackTrace();
            }
        }
        // The height is applied before binding, so it holds even if binding throws later.
        v.setLayoutParams(layoutParam);

        // week widget layouts
        LinearLayout runLayout = (LinearLayout) v.findViewById(R.id.layout_day_week);
        LinearLayout runLayout2 = (LinearLayout) v.findViewById(R.id.layout_day_weekend);

        // Rollover and normal
        TableRow runLayout3 = (TableRow) v.findViewById(R.id.table_weekrow);
        TableRow runLayout4 = (TableRow) v.findViewById(R.id.table_weekrow2);
        TableRow bk_weekrow = (TableRow) v.findViewById(R.id.table_weekrow3);

        TextView tv1 = (TextView) v.findViewById(R.id.text_number_first01);   // 평일 대응
        TextView tv2 = (TextView) v.findViewById(R.id.text_number_second01);
        TextView tv3 = (TextView) v.findViewById(R.id.text_date01);
        TextView tv6 = (TextView) v.findViewById(R.id.text_holiday);    // 휴일

        LinearLayout wLayout3 = (LinearLayout) v.findViewById(R.id.layout_richtext1);

        TextView tv10 = (TextView) v.findViewById(R.id.text_number_first02);   // 주말자 대응
        TextView tv11 = (TextView) v.findViewById(R.id.text_number_second02);
        TextView tv12 = (TextView) v.findViewById(R.id.text_number_day02);
        TextView tv20 = (TextView) v.findViewById(R.id.text_holiday02);

        LinearLayout wLayout4 = (LinearLayout) v.findViewById(R.id.layout_richtext2);
        TextView tv21 = (TextView) v.findViewById(R.id.text_number_first03);
        TextView tv22 = (TextView) v.findViewById(R.id.text_number_second03);
        TextView tv23 = (TextView) v.findViewById(R.id.text_number_day03);
        TextView tv30 = (TextView) v.findViewById(R.id.text_holiday03);
        LinearLayout wLayout5 = (LinearLayout) v.findViewById(R.id.layout_richtext3);

        // 폰트 사이즈 조정
        double fsize = mContext.getResources().getConfiguration().fontScale;
        // A fontScale above 1.9 gives 9 and 8 sp, above 1.4 gives 10 and 9, above 1.2 gives 11 and
        // 10, and any other value gives 13 and 12. The lunar lines are always one size smaller
        // than the day and weekday lines; for example, scale 1.5 picks 10 and 9.
        if (fsize > 1.9) {
            tv1.setTextSize(9);
            tv2.setTextSize(8);
            tv3.setTextSize(9);
            tv10.setTextSize(9);
            tv11.setTextSize(8);
            tv12.setTextSize(9);
            tv21.setTextSize(9);
            tv22.setTextSize(8);
            tv23.setTextSize(9);
        } else if (fsize > 1.6 || fsize > 1.4) {
            tv1.setTextSize(10);
            tv2.setTextSize(9);
            tv3.setTextSize(10);
            tv10.setTextSize(10);
            tv11.setTextSize(9);
            tv12.setTextSize(10);
            tv21.setTextSize(10);
            tv22.setTextSize(9);
            tv23.setTextSize(10);
        } else if (fsize > 1.2) {
            tv1.setTextSize(11);
            tv2.setTextSize(10);
            tv3.setTextSize(11);
            tv10.setTextSize(11);
            tv11.setTextSize(10);
            tv12.setTextSize(11);
            tv21.setTextSize(11);
            tv22.setTextSize(10);
            tv23.setTextSize(11);
        } else if (fsize > 1.05) {
            tv1.setTextSize(13);
            tv2.setTextSize(12);
            tv3.setTextSize(13);
            tv10.setTextSize(13);
            tv11.setTextSize(12);
            tv12.setTextSize(13);
            tv21.setTextSize(13);
            tv22.setTextSize(12);
            tv23.setTextSize(13);
        } else {
            tv1.setTextSize(13);
            tv2.setTextSize(12);
            tv3.setTextSize(13);
            tv10.setTextSize(13);
            tv11.setTextSize(12);
            tv12.setTextSize(13);
            tv21.setTextSize(13);
            tv22.setTextSize(12);
            tv23.setTextSize(13);
        }

        try {
            // Positions 5 and up are weekend rows: they hide the weekday layout, show the weekend
            // one and return inside this block, so none of the weekday code after it runs for
            // them.
            if (position > 4) { // 주말 열과 평일 열로 나뉨
                runLayout.setVisibility(LinearLayout.GONE);
                runLayout2.setVisibility(LinearLayout.VISIBLE);
                // 주말 자 표시
                if (((ScheduleItem) items.get(0)).getMonth() == e.getMonth()) tv10.setText(String.valueOf(e.getDay()));
                else tv10.setText(String.valueOf(e.getMonth() + 1) + "/" + String.valueOf(e.getDay()));
                // The weekend day number and its label both start in the wsatur2 colour; a holiday
                // below recolours only the number.
                int above2 = ContextCompat.getColor(mContext, R.color.wsatur2);
                tv10.setTextColor(above2);
                tv12.setTextColor(above2);

                LunarDate lunarDate = toLunar(e.getYear(), e.getMonth(), e.getDay());
                String lunar = lunarDate.getText();

                if (lunarDate.isLeap()) lunar = "윤" + lunar;
                tv11.setText(lunar);    // 음력설정
                // Hidden again on every bind because a recycled row may still show an earlier
                // holiday name.
                tv20.setVisibility(TextView.GONE);

                String holiName = getHolidayName(e);  // 휴일이 아니면 null

                // Any holiday, even one with an empty title, turns the day number sunday2; the
                // name line appears only when the title is non-empty.
                if (holiName != null) {
                    tv10.setTextColor(ContextCompat.getColor(mContext, R.color.sunday2));
                    if (holiName.length() > 0) {
                        tv20.setVisibility(TextView.VISIBLE);
                        tv20.setPadding(6, 0, 0, -5);
                        tv20.setText(holiName);
                        tv20.setTextSize(fontSize);
                    }
                }
                // Cleared before refilling because recycled rows keep their earlier entry views.
                LinearLayout dynamicLayout = (LinearLayout) v.findViewById(R.id.layout_aniversary_02);
                //기존 엔트리 삭제
                dynamicLayout.removeAllViews();

                // Birthdays come first, then other birthdays, so they appear above the weekly
                // events and anniversaries added next.
                if (e.getBirthdays() != null) addEntries(dynamicLayout, e.getBirthdays());
                if (e.getOtherBirthdays() != null) addEntries(dynamicLayout, e.getOtherBirthdays());

                // 토요일에만 음력 항목 표시
                if (e.getDayOfWeek() == 7) {
                    // In the first weekend cell, weekly events appear only when this item's day of
                    // week is 7 (Saturday). strLunar is reset to null first so a title from an
                    // earlier item cannot carry over to this one.
                    if (e.getWeeklyEvents() != null) {
                        strLunar = null;
                        if (e.getTitle() != null) strLunar = e.getTitle();
                        addLunarEntries(dynamicLayout, e.getWeeklyEvents());
                    }
                }

                // 기념일 표시
                if (e.getAnniversaries() != null) addAnniversaries(dynamicLayout, e.getAnniversaries(), s_nWeek, e.getMonth(), e.getDay());

                // 메모 로직
                String m = e.getMemo();
                // A null memo becomes empty, which the split loop turns into no memo views.
                if (m == null) m = "";

                // If item 4 is not a Monday-to-Friday day, or this day is below 1, the week counts
                // as not loaded and the cell's day, lunar, weekday and holiday texts are blanked;
                // the entries and memo are still filled.
                if (getDayLabel(((ScheduleItem) items.get(4)).getDayOfWeek()) == null || e.getDay() < 1) {
                    tv10.setText("");
                    tv11.setText("");
                    tv3.setText("");
                    tv20.setText("");
                }

                // 색상파일이 있는가 판단하여 진행하는 로직임
                boolean totalColor = false;
                // Slot 0 is never filled. Memo line i uses slot i for i from 1 to 8, so a ninth
                // line never gets colour.
                int[] tack = new int[9];
                int[] empty = new int[9];

                // This runs only when a record was found; the day's flag decides whether its
                // 16-digit block is parsed. Example: day 3 reads flag character 2 and, if that is
                // "1", takes the block colorRow[70, 86).
                if (cPos != -1) {
                    int nDay = e.getDay();
                    colorStr2 = colorStr.substring(nDay - 1, nDay);
                    if (colorStr2.equals("1")) {    // 색정보 있으면 로직 진입
                        totalColor = true;
                        // The block holds 8 digit pairs, one pair per memo line. The first digit
                        // indexes colorArr, with 0 meaning no colour, and a non-zero second digit
                        // means strike-through. A non-digit makes parseInt throw, and the outer
                        // catch absorbs it.
                        String cPick = colorRow.substring(16 * (nDay - 1) + 38, 16 * (nDay - 1) + 54);
                        for (int i = 1, m2 = 0; i < 9; i++, m2 += 2) {
                            tack[i] = Integer.parseInt(cPick.substring(m2, m2 + 1));
                            empty[i] = Integer.parseInt(cPick.substring(m2 + 1, m2 + 2));
                        }
                    }
                }
                wLayout4.removeAllViews();
                // Windows line breaks are normalised so that splitting on \n leaves no stray \r at
                // the end of a line.
                String fullMemo = m.replaceAll("\r\n", "\n");
                // Splits the memo at each \n into at most nine TextViews, with a 2-pixel spacer
                // after each of the first eight. Example: "a\nb" gives a view "a", a spacer, then
                // a view "b", and stops. A memo ending in \n leaves an empty remainder and makes
                // no final view, and an empty memo adds nothing.
                for (int i = 1; i < 10; i++) {
                    int cutter = fullMemo.indexOf("\n");
                    if (cutter == -1) {
                        if (!fullMemo.equals("")) {
                            TextView message = new TextView(mContext);
                            message.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                            message.setLayoutParams(new ActionBar.LayoutParams(
                                    ActionBar.LayoutParams.WRAP_CONTENT,
                                    ActionBar.LayoutParams.WRAP_CONTENT));
                            message.setText(fullMemo);
                            message.setTextSize(fontSize);
                            message.setPadding(0, -3, 0, -3);   // 상,우,하,좌 % 이부분 건드리면 메모항목간 간격 생김
                            if (i < 9 && totalColor == true && (tack[i] > 0 || empty[i] > 0)) {
                                if (tack[i] > 0 && !fullMemo.trim().equals("")) {
                                    int bbg = colorArr[tack[i]];
                                    message.setBackgroundColor(bbg);
                                    message.setTextColor(store.getTextColor(bbg));
                                }
                                // STRIKE_THRU_TEXT_FLAG is OR-ed into the existing paint flags so
                                // the other flags stay set.
                                if (empty[i] > 0) message.setPaintFlags(message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            wLayout4.addView(message);
                        }

                        // With no further \n this was the last line, so the loop ends here whether
                        // or not a view was added.
                        break;
                    } else {
                        String lm = fullMemo.substring(0, cutter);
                        TextView message = new TextView(mContext);
                        message.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        message.setLayoutParams(new ActionBar.LayoutParams(
                                ActionBar.LayoutParams.WRAP_CONTENT,
                                ActionBar.LayoutParams.WRAP_CONTENT));
                        // The 9th line takes its own text plus everything left on further lines.
                        // For example, with lines a to k, the 9th view shows "i\nj\nk" and no
                        // further views are made.
                        if (i == 9) {
                            fullMemo = fullMemo.substring(cutter + 1);
                            message.setText(fullMemo.equals("") ? lm : lm + "\n" + fullMemo);
                        } else {
                            fullMemo = fullMemo.substring(cutter + 1);
                            message.setText(lm);
                        }
                        message.setTextSize(fontSize);
                        message.setPadding(0, -3, 0, -3);   // 상,우,하,좌 % 이부분 건드리면 메모항목간 간격 생김
                        if (i < 9 && totalColor == true && (tack[i] > 0 || empty[i] > 0)) {
                            if (tack[i] > 0 && !lm.trim().equals("")) {
                                int bbg = colorArr[tack[i]];
                                message.setBackgroundColor(bbg);
                                message.setTextColor(store.getTextColor(bbg));
                            }
                            if (empty[i] > 0) message.setPaintFlags(message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        wLayout4.addView(message);
                    }

                    // By the ninth view the rest of the memo is already inside it, so no spacer
                    // follows.
                    if (i == 9) break;  // 9번째 줄에서 나머지를 모두 붙이고 종료

                    // A 2-pixel empty TextView keeps a small gap between memo lines, since each
                    // line view has negative vertical padding.
                    TextView newEntry = new TextView(mContext);  // EMPTY ENTRY
                    newEntry.setHeight(2);
                    wLayout4.addView(newEntry);
                }

                // 두번째 주말 칸 ( s_Selected ) 표시
                int tz1, tz2;

                // The second cell's label format depends on whether s_Selected is in the same
                // month as item 0.
                tz1 = ((ScheduleItem) items.get(0)).getMonth();
                tz2 = s_Selected.getMonth();

                if (tz1 == tz2) {
                    // In a six-week layout, days 23 and 24 show the day seven later in brackets,
                    // and days 30 and 31 show the day seven earlier. For example, 24 becomes "24
                    // (31)" and 30 becomes "30 (23)".
                    if (s_Selected.isSixWeek() == true) {
                        if (s_Selected.getDay() == 23) {
                            int pairDay = s_Selected.getDay() + 7;
                            String label = String.valueOf(s_Selected.getDay()) + " (" + String.valueOf(pairDay) + ")";
                            tv21.setText(label);
                        }

                        if (s_Selected.getDay() == 24) {
                            int pairDay = s_Selected.getDay() + 7;
                            String label = String.valueOf(s_Selected.getDay()) + " (" + String.valueOf(pairDay) + ")";
                            tv21.setText(label);
                        }

                        if (s_Selected.getDay() == 30) {
                            int pairDay = s_Selected.getDay() - 7;
                            String label = String.valueOf(s_Selected.getDay()) + " (" + String.valueOf(pairDay) + ")";
                            tv21.setText(label);
                        }

                        if (s_Selected.getDay() == 31) {
                            int pairDay = s_Selected.getDay() - 7;
                            String label = String.valueOf(s_Selected.getDay()) + " (" + String.valueOf(pairDay) + ")";
                            tv21.setText(label);
                        }
                    } else {
                        tv21.setText(String.valueOf(s_Selected.getDay()));
                    }
                } else {
                    // 다음달로 넘어갔을 때 - 월/일 표기
                    String label = String.valueOf(s_Selected.getMonth() + 1) + "/" + String.valueOf(s_Selected.getDay());
                    // The label built just above adds 1 to getMonth, so a month value of 0 with
                    // day 2 shows "1/2".
                    tv21.setText(label);
                }

                int above6 = ContextCompat.getColor(mContext, R.color.sunday2);
                tv21.setTextColor(above6);
                tv23.setTextColor(above6);

                // s_Selected's lunar label goes into the second cell's lunar line, with the 윤
                // prefix for a leap month.
                LunarDate selectedLunar = toLunar(s_Selected.getYear(), s_Selected.getMonth(), s_Selected.getDay());
                String selectedText = selectedLunar.getText();
                if (selectedLunar.isLeap() == true) selectedText = "윤" + selectedText;
                tv22.setText(selectedText);    // 음력설정

                tv30.setVisibility(TextView.GONE);
                // Works as in the first cell, but the name line is shown only when the title is
                // longer than one character; the text is set even when it stays hidden.
                String tmp = getHolidayName(s_Selected);  // 휴일이 아니면 null
                if (tmp != null) {
                    tv30.setText(tmp);
                    tv30.setPadding(6, 0, 0, -5);
                    if (tmp.length() > 1) {
                        tv30.setVisibility(TextView.VISIBLE);
                        tv30.setTextSize(fontSize);
                    }
                }

                LinearLayout anivLayout = (LinearLayout) v.findViewById(R.id.layout_aniversary_03);
                anivLayout.removeAllViews();  //기존 엔트리 삭제

                if (s_Selected.getBirthdays() != null) addEntries(anivLayout, s_Selected.getBirthdays());
                if (s_Selected.getOtherBirthdays() != null) addEntries(anivLayout, s_Selected.getOtherBirthdays());

                // 일요일에만 음력 항목 표시
                if (s_Selected.getDayOfWeek() == 1) {
                    // The second cell shows weekly events only when s_Selected falls on day of
                    // week 1 (Sunday); strLunar is reset first, as in the first cell.
                    if (s_Selected.getWeeklyEvents() != null) {
                        strLunar = null;
                        if (s_Selected.getTitle() != null) strLunar = s_Selected.getTitle();
                        addLunarEntries(anivLayout, s_Selected.getWeeklyEvents());
                    }
                }

                // 기념일 표시
                if (s_Selected.getAnniversaries() != null) {
                    addAnniversaries(anivLayout, s_Selected.getAnniversaries(), s_nWeek, e.getMonth(), e.getDay());
                }

                // 메모 로직
                m = s_Selected.getMemo();
                if (m == null) m = "";

                // Same validity check as the first cell; this one blanks the second cell's texts
                // when s_Selected's day is below 1.
                if (getDayLabel(((ScheduleItem) items.get(4)).getDayOfWeek()) == null || s_Selected.getDay() < 1) {
                    tv21.setText("");
                    tv22.setText("");
                    tv3.setText("");
                    tv30.setText("");
                }

                // 색상파일이 있는가 판단하여 진행하는 로직임
                boolean doingExistColor = false;
                int[] tack2 = new int[9];
                int[] empty2 = new int[9];

                // colorStr and colorRow come from this row item's year-month record, so
                // s_Selected's day flag and digit block are read from that same record.
                if (cPos != -1) {
                    int cFirst = s_Selected.getDay();
                    colorStr2 = colorStr.substring(cFirst - 1, cFirst);
                    if (colorStr2.equals("1")) {
                        doingExistColor = true; // 색정보 있으면 로직 진입
                        String cPick = colorRow.substring(16 * (cFirst - 1) + 38, 16 * (cFirst - 1) + 54);
                        for (int i = 1, n = 0; i < 9; i++, n += 2) {
                            tack2[i] = Integer.parseInt(cPick.substring(n, n + 1));
                            empty2[i] = Integer.parseInt(cPick.substring(n + 1, n + 2));
                        }
                    }
                }

                // Same splitting, spacing and colouring rules as the first cell, written into the
                // second cell's memo layout.
                wLayout5.removeAllViews();
                m = m.replaceAll("\r\n", "\n");
                for (int i = 1; i < 10; i++) {
                    int cutter = m.indexOf("\n");
                    if (cutter == -1) {
                        if (!m.equals("")) {
                            TextView message = new TextView(mContext);
                            message.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                            message.setLayoutParams(new ActionBar.LayoutParams(
                                    ActionBar.LayoutParams.WRAP_CONTENT,
                                    ActionBar.LayoutParams.WRAP_CONTENT));
                            message.setText(m);
                            message.setTextSize(fontSize);
                            message.setPadding(0, -3, 0, -3);

                            if (i < 9 && doingExistColor == true && (tack2[i] > 0 || empty2[i] > 0)) {
                                if (tack2[i] > 0 && !m.trim().equals("")) {
                                    int bbg = colorArr[tack2[i]];
                                    message.setBackgroundColor(bbg);
                                    message.setTextColor(store.getTextColor(bbg));
                                }
                                if (empty2[i] > 0) message.setPaintFlags(message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }

                            wLayout5.addView(message);
                        }

                        break;
                    } else {
                        String lm = m.substring(0, cutter);
                        TextView message = new TextView(mContext);
                        message.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        message.setLayoutParams(new ActionBar.LayoutParams(
                                ActionBar.LayoutParams.WRAP_CONTENT,
                                ActionBar.LayoutParams.WRAP_CONTENT));
                        if (i == 9) {
                            m = m.substring(cutter + 1);
                            message.setText(m.equals("") ? lm : lm + "\n" + m);
                        } else {
                            m = m.substring(cutter + 1);
                            message.setText(lm);
                        }
                        message.setTextSize(fontSize);
                        message.setPadding(0, -3, 0, -3);   // 상,우,하,좌 % 이부분 건드리면 메모항목간 간격 생김

                        if (i < 9 && doingExistColor == true && (tack2[i] > 0 || empty2[i] > 0)) {
                            if (tack2[i] > 0 && !lm.trim().equals("")) {
                                int bbg = colorArr[tack2[i]];
                                message.setBackgroundColor(bbg);
                                message.setTextColor(store.getTextColor(bbg));

                            }
                            if (empty2[i] > 0) message.setPaintFlags(message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        wLayout5.addView(message);
                    }
                    if (i == 9) break;  // 9번째 줄에서 나머지를 모두 붙이고 종료

                    TextView newEntry = new TextView(mContext);  // EMPTY ENTRY
                    newEntry.setHeight(2);
                    wLayout5.addView(newEntry);
                }

                // 오늘 날짜면 배경 변경
                if (e.getDay() == s_Now.get(Calendar.DAY_OF_MONTH) && e.getMonth() == s_Now.get(Calendar.MONTH) && e.getYear() == s_Now.get(Calendar.YEAR))
                    runLayout4.setBackgroundResource(R.drawable.bg_weektoday);   //오늘 날자 배경변화
                else runLayout4.setBackgroundResource(R.drawable.bg_weekhead);   // 모든 날자 배경변화
                // Padding is set after the background because setting a drawable background can
                // replace the view's padding.
                runLayout4.setPadding(0, 0, 0, 6);

                // 녹색배경 표기
                try {
                    // The first cell turns green only on a Saturday whose s_Arr flag is 1. The
                    // second cell checks the flag of the next day number, so day 14 looks at
                    // s_Arr[15], and day 31 skips the lookup and clears the background.
                    if (s_Arr[e.getDay()] == 1 && e.getDayOfWeek() == 7)
                        tv10.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green7));
                    else tv10.setBackground(null);
                    if (e.getDay() < 31 && s_Arr[e.getDay() + 1] == 1)
                        tv21.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green7));
                    else tv21.setBackground(null);
                } catch (Exception ew) {
                    // Errors from the s_Arr lookups are only printed, so the second cell's today
                    // background below is still set.
                    ew.printStackTrace();
                }

                // 두번째 주말 칸의 오늘 날짜 배경
                if (s_Selected.getDay() == s_Now.get(Calendar.DAY_OF_MONTH) && s_Selected.getMonth() == s_Now.get(Calendar.MONTH) && s_Selected.getYear() == s_Now.get(Calendar.YEAR))
                    bk_weekrow.setBackgroundResource(R.drawable.bg_weektoday);
                else bk_weekrow.setBackgroundResource(R.drawable.bg_weekhead);
                bk_weekrow.setPadding(0, 0, 0, 6);

                return v;   // case : 주말열 OPEN
            }

            // 표준
            runLayout.setVisibility(LinearLayout.VISIBLE);
            // Weekday path, used for positions 0 to 4.
            runLayout2.setVisibility(LinearLayout.GONE);
            // 평일 일자 표시
            if (((ScheduleItem) items.get(0)).getMonth() == e.getMonth()) {
                // The same bracketed pair labels as the weekend's second cell, here for this
                // item's own day.
                if (e.isSixWeek()) {
                    if (e.getDay() == 23) {
                        int pairDay = e.getDay() + 7;
                        tv1.setText(String.valueOf(e.getDay()) + " (" + String.valueOf(pairDay) + ")");
                    } else if (e.getDay() == 24) {
                        int pairDay = e.getDay() + 7;
                        tv1.setText(String.valueOf(e.getDay()) + " (" + String.valueOf(pairDay) + ")");
                    } else if (e.getDay() == 30) {
                        int pairDay = e.getDay() - 7;
                        tv1.setText(String.valueOf(e.getDay()) + " (" + String.valueOf(pairDay) + ")");
                    } else if (e.getDay() == 31) {
                        int pairDay = e.getDay() - 7;
                        tv1.setText(String.valueOf(e.getDay()) + " (" + String.valueOf(pairDay) + ")");
                    }
                } else tv1.setText(String.valueOf(e.getDay()));
            } else tv1.setText(String.valueOf(e.getMonth() + 1) + "/" + String.valueOf(e.getDay()));

            int above7 = ContextCompat.getColor(mContext, R.color.black);
            tv1.setTextColor(above7);
            tv3.setTextColor(above7);

            LunarDate lunarDate = toLunar(e.getYear(), e.getMonth(), e.getDay());
            String lunar = lunarDate.getText();
            if (lunarDate.isLeap() == true) lunar = "윤" + lunar;
            tv2.setText(lunar);

            // '요일(목)' + 휴일표기 부분
            tv3.setText(" (" + getDayLabel(e.getDayOfWeek()) + ")");
            // tv3 shows the weekday label in brackets; a null label prints as " (null)" until the
            // validity check below blanks it.
            tv6.setVisibility(TextView.GONE);
            String tmp = getHolidayName(e);  // 휴일이 아니면 null

            // Any holiday recolours the day number sunday2 and sets the name; the name line is
            // shown only for a non-empty title.
            if (tmp != null) {
                tv6.setText(tmp);
                tv6.setPadding(6, 0, 0, -5);
                tv1.setTextColor(ContextCompat.getColor(mContext, R.color.sunday2));
                if (tmp.length() > 0) {
                    tv6.setVisibility(TextView.VISIBLE);
                    tv6.setTextSize(fontSize);
                }
            }


            LinearLayout dynamicLayout = (LinearLayout) v.findViewById(R.id.layout_aniversary_01);
            dynamicLayout.removeAllViews();  //기존 엔트리 삭제

            if (e.getBirthdays() != null) addEntries(dynamicLayout, e.getBirthdays());
            if (e.getOtherBirthdays() != null) addEntries(dynamicLayout, e.getOtherBirthdays());

            // Weekday cells show weekly events on every day, while the weekend cells limit them to
            // Saturday for the first cell and Sunday for the second.
            if (e.getWeeklyEvents() != null) {
                strLunar = null;
                if (e.getTitle() != null) strLunar = e.getTitle();
                addLunarEntries(dynamicLayout, e.getWeeklyEvents());
            }

            if (e.getAnniversaries() != null) addAnniversaries(dynamicLayout, e.getAnniversaries(), s_nWeek, e.getMonth(), e.getDay());

            // 메모 로직
            String m = e.getMemo();
            if (m == null) m = "";

            // Unlike the weekend path, this tests the item's own day of week; a weekend or unset
            // value here blanks the texts and may raise the dialog.
            if (getDayLabel(e.getDayOfWeek()) == null) {
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv6.setText("");

                // showWeekEerror stays 1 for the adapter's lifetime, so later bad rows only blank
                // their texts.
                if (showWeekEerror == 0) {
                    showWeekEerror = 1; // 요일 값이 없는 경우 한 번만 안내
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("● 주뷰 데이터 읽기 실패 !");
                    builder.setCancelable(true);
                    builder.setMessage("\n상단 년월 버튼을 클릭하세요.\n\n\n주뷰 데이터는 년도 변경시 또는\n\n지나치게 빠른 전, 후 이동시\n\n정상적인 데이터 읽기가 안될 수\n\n있습니다.\n");
                    // The confirm button gets a ResetClickListener built with this adapter.
                    builder.setPositiveButton("확  인", new ResetClickListener(this));
                    builder.show();
                }
            }

            // 색상파일이 있는가 판단하여 진행하는 로직임
            boolean doingColor = false;
            int[] tack = new int[9];
            int[] empty = new int[9];

            // Same per-day flag check and digit-pair parsing as the weekend cells, here for this
            // weekday's own day.
            if (cPos != -1) {
                int cFirst = e.getDay();
                colorStr2 = colorStr.substring(cFirst - 1, cFirst);
                if (colorStr2.equals("1")) {        // 색정보 있으면 로직 진입
                    doingColor = true;
                    String cPick = colorRow.substring(16 * (cFirst - 1) + 38, 16 * (cFirst - 1) + 54);
                    for (int i = 1, n = 0; i < 9; i++, n += 2) {
                        tack[i] = Integer.parseInt(cPick.substring(n, n + 1));
                        empty[i] = Integer.parseInt(cPick.substring(n + 1, n + 2));
                    }
                }
            }

            // The memo split here follows the same nine-view limit, spacer and colour rules, into
            // wLayout3.
            wLayout3.removeAllViews();
            m = m.replaceAll("\r\n", "\n");
            for (int i = 1; i < 10; i++) {
                int cutter = m.indexOf("\n");
                if (cutter == -1) {
                    if (!m.equals("")) {    // 남은 메모가 있으면 마지막 줄로 추가
                        TextView message = new TextView(mContext);
                        message.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        message.setLayoutParams(new ActionBar.LayoutParams(
                                ActionBar.LayoutParams.WRAP_CONTENT,
                                ActionBar.LayoutParams.WRAP_CONTENT));
                        message.setText(m);
                        message.setTextSize(fontSize);
                        message.setPadding(0, -3, 0, -3);   // 상,우,하,좌 % 이부분 건드리면 메모항목간 간격 생김

                        if (i < 9 && doingColor == true && (tack[i] > 0 || empty[i] > 0)) {
                            if (tack[i] > 0 && !m.trim().equals(""))  // 빈 값에는 배경색 없음
                            {
                                int bbg = colorArr[tack[i]];
                                message.setBackgroundColor(bbg);
                                message.setTextColor(store.getTextColor(bbg));
                            }
                            if (empty[i] > 0) message.setPaintFlags(message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        wLayout3.addView(message);
                    }
                    break;
                } else {
                    String lm = m.substring(0, cutter);
                    TextView message = new TextView(mContext);
                    message.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    message.setLayoutParams(new ActionBar.LayoutParams(
                            ActionBar.LayoutParams.WRAP_CONTENT,
                            ActionBar.LayoutParams.WRAP_CONTENT));
                    if (i == 9) {
                        m = m.substring(cutter + 1);
                        message.setText(m.equals("") ? lm : lm + "\n" + m);
                    } else {
                        m = m.substring(cutter + 1);
                        message.setText(lm);    // lm은 현재 줄, m은 나머지 메모
                    }
                    message.setTextSize(fontSize);
                    message.setPadding(0, -3, 0, -3);   // 상,우,하,좌 % 이부분 건드리면 메모항목간 간격 생김

                    if (i < 9 && doingColor == true && (tack[i] > 0 || empty[i] > 0)) {
                        if (tack[i] > 0 && !lm.trim().equals("")) {
                            int bbg = colorArr[tack[i]];
                            message.setBackgroundColor(bbg);
                            message.setTextColor(store.getTextColor(bbg));
                        }
                        if (empty[i] > 0) message.setPaintFlags(message.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    wLayout3.addView(message);
                }
                if (i == 9) break;  // 9번째 줄에서 나머지를 모두 붙이고 종료

                TextView newEntry = new TextView(mContext);  // EMPTY ENTRY
                newEntry.setHeight(2);
                wLayout3.addView(newEntry);
            }

            // 오늘 날자 배경변화
            if (e.getDay() == s_Now.get(Calendar.DAY_OF_MONTH) && e.getMonth() == s_Now.get(Calendar.MONTH) && e.getYear() == s_Now.get(Calendar.YEAR))
                runLayout3.setBackgroundResource(R.drawable.bg_weektoday);   // 오늘..
            else runLayout3.setBackgroundResource(R.drawable.bg_weekhead);   // 평일....
            // As in the weekend path, padding follows the background so the drawable cannot
            // override it.
            runLayout3.setPadding(0, 0, 0, 6);

            // 평일에 대한 녹색배경 표기
            if (s_Arr[e.getDay()] == 1) tv1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green7));
            else tv1.setBackground(null);

            // 두번째 주말 칸의 오늘 날짜 배경
            if (s_Selected.getDay() == s_Now.get(Calendar.DAY_OF_MONTH) && s_Selected.getMonth() == s_Now.get(Calendar.MONTH) && s_Selected.getYear() == s_Now.get(Calendar.YEAR))
                bk_weekrow.setBackgroundResource(R.drawable.bg_weektoday);
            else bk_weekrow.setBackgroundResource(R.drawable.bg_weekhead);
            bk_weekrow.setPadding(0, 0, 0, 6);

            return v;
        } catch (java.lang.NullPointerException np) {
            // Both catches only print the trace; execution falls through and returns the view in
            // whatever state binding reached.
            np.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return v;
    }

    /**
     * Appends one TextView per entry, in list order, in the anniversary colour, after whatever the
     * layout already holds; only each entry's title is drawn.
     */
    public void addAnniversaries(LinearLayout dynamicLayout, ArrayList entries, int k, int p, int q) {
        for (int i = 0; i < entries.size(); i++) {
            ScheduleEntry entry = (ScheduleEntry) entries.get(i);
            TextView newEntry = new TextView(mContext);
            newEntry.setText(entry.getTitle());
            newEntry.setTextSize(fontSize);
            newEntry.setPadding(6, 0, 0, -5);
            newEntry.setTextColor(ContextCompat.getColor(mContext, R.color.scheduler_aniversary));
            dynamicLayout.addView(newEntry);
        }
    }

    /**
     * Forwards the flag to the s_Selected object itself, so any other code holding the same
     * ScheduleItem reference sees the change.
     */
    public void setSelectedFlag(boolean flag) {
        s_Selected.setSelected(flag);
    }

    // strLunar가 있으면 항목 이름 대신 사용
    public void addLunarEntries(LinearLayout dynamicLayout, ArrayList entries) {
        // Adds one green5 TextView per weekly event. When strLunar is non-null every line shows
        // that same text, so three events give three identical lines; otherwise each line uses its
        // own entry's title.
        for (int i = 0; i < entries.size(); i++) {
            TextView newEntry = new TextView(mContext);
            String anni = strLunar;
            if (anni == null) {
                ScheduleEntry entry = (ScheduleEntry) entries.get(i);
                anni = entry.getTitle();
            }
            newEntry.setText(anni);
            newEntry.setTextSize(fontSize);
            newEntry.setPadding(6, 0, 0, -5);
            newEntry.setTextColor(ContextCompat.getColor(mContext, R.color.green5));
            dynamicLayout.addView(newEntry);
        }
    }
}
