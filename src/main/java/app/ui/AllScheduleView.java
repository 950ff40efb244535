/*
 * Shows one month's schedule items as a scrollable list inside a dialog and can export every
 * stored monthly record into a single UTF-8 text file. The constructor takes the item list, and
 * onCreate then turns each item into a SearchEntry. Along the way it fills four 35-slot per-day
 * note arrays, using strFestival for seasonal labels, toLunarDate for lunar dates and weekday for
 * day names. The append helpers take their inputs from shared fields (day, seq, str_note, memo),
 * so callers set those fields first. exportSchedules reads month records through mStore, which
 * onCreate creates, slices fixed-width day cells, writes a temporary file, copies it into
 * Downloads and deletes the temporary copy.
 */
package app.ui;

import app.model.ScheduleStore;


import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.alarm.StoragePaths;
import android.icu.util.ChineseCalendar;
import app.model.LunarDate;
import app.model.ScheduleItem;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("ClickableViewAccessibility")
public class AllScheduleView extends BaseDialog {

   /**
    * Width in characters of one day cell in a stored month record, either 500 or 1500.
    * exportSchedules resets it for each month from the size of that month's file. It is static, so
    * every instance of this dialog shares the current value.
    */
   private static int nMaxLength=500;

   /**
    * Calendar that exportSchedules creates anew for each month; it is moved day by day to get
    * weekday names.
    */
   private Calendar cal;

   Button button_multi_onoff;

   Button m_btn_kakao;
   Button m_btn_kakao_guide;
   LinearLayout schall_listlayout;

   /**
    * Position in items during the onCreate loop; it is a field rather than a local, so it keeps
    * its last value after the loop.
    */
   int index;

   /**
    * Day-of-month slot that appendHoliday, appendNote and appendMemo write into; set it before
    * each call.
    */
   private int day;

   int noteDay;

   String label;

   /**
    * Text that appendHoliday and appendMemo append; both are reset to empty for each item in
    * onCreate.
    */
   private String str_note;
   private String memo;

   private ListView m_list;

   private String str_date;

   /**
    * Gregorian calendar used by toLunarDate to build an instant; created in onCreate, so
    * toLunarDate must not run before it.
    */
   private Calendar m_Cal;

   /**
    * ICU Chinese calendar that turns m_Cal's instant into lunar fields; also created in onCreate.
    */
   private ChineseCalendar lts;

   Button button_file_conv;

   /**
    * Store that exportSchedules uses for raw month records and month file names; created in
    * onCreate.
    */
   private ScheduleStore mStore;

   /**
    * Holds the constructor's json_exist argument as given.
    */
   private int buttonSchall=0;

   private int prev_year=0;

   private String strIndex = "";
   private String hHoli = "";

   String date_second_display = "";
   String str_top = "";
   String note = "";

   /**
    * Count of items skipped because their year is not positive.
    */
   int skippedCount = 0;

   /**
    * List position that setSelection scrolls to; it stays 0 when today's date is not among the
    * entries.
    */
   private int nDay0=0;

   /**
    * Today's month, zero-based to match item months, and today's day of month, both taken from the
    * device date in onCreate.
    */
   private int month=0;
   private int cur_day=0;

   private String strNoti = null;

   /**
    * Display options read from the "SetValFile" preferences: lunar_disp 1 adds lunar dates to the
    * list text, and displaySeason 4 turns off the seasonal-label pass.
    */
   private int lunar_disp = 0;
   private int displaySeason = 0;

   int flag=0;
   int carryPending=0;
   String carriedText="";
   int itemIndex=0;
   String shareText="";
   String pickedDayText="";

   /**
    * Month (zero-based) and year of the item at position 20. Only items in iMonth0 add to the note
    * arrays and titles.
    */
   private int iMonth0=0;
   private int iYear0=0;

   /**
    * Per-day text buckets indexed by day of month (1 to 31 used out of 35 slots). onCreate sets
    * every slot to "" before the append helpers call equals on them.
    */
   String[] holidayNotes = new String[35];
   String[] otherNotes = new String[35];
   String[] eventNotes = new String[35];
   String[] memoNotes = new String[35];

   /**
    * Selects the bucket appendHoliday writes: 1 holidayNotes, 2 otherNotes, 3 eventNotes; any
    * other value writes nothing.
    */
   private int seq = 0;

   ArrayList<ScheduleItem> items = null;

   /**
    * Backing list of SearchEntry rows; the adapter gets this same list, so rows added in onCreate
    * before setAdapter all appear.
    */
   ArrayList entries = new ArrayList();

   Context activity;

   /**
    * Stores the context for toasts, preferences and the content resolver, and keeps the caller's
    * item list reference as the source for onCreate.
    */
   public AllScheduleView(Context context, int theme, ArrayList items, int json_exist) {
      super(context, theme);
      activity = context;
      this.items = items;
      this.buttonSchall = json_exist;
   }

   /**
    * Returns the seasonal label for a Gregorian date, or "" when none is listed. month is 1-based,
    * matching the tables. Only 2023, 2024 and 2025 have tables; any other year returns "". For
    * example, strFestival(2024, 7, 15) matches row 24 of the 2024 table and returns "<초복>". All
    * three tables are rebuilt on every call.
    */
   public  String strFestival(int year, int month, int day) {

      String strOut2 = "";

      try {

         // Each table has 28 rows of {year, month, day, label} strings. Rows 0 to 23 hold the
         // "<...>" terms, rows 24 to 26 three more "<...>" labels, and row 27 a label starting
         // with "·".
         String[][] str_holi_arr2025 = new String[28][4];
         String[][] str_holi_arr2023 = new String[28][4];
         String[][] str_holi_arr2024 = new String[28][4];

         str_holi_arr2023[0][0] = "2023";//소한
         str_holi_arr2023[0][1] = "1";
         str_holi_arr2023[0][2] = "6";//소한
         str_holi_arr2023[0][3] = "<소한>";//소한
         str_holi_arr2023[1][0] = "2023";//대한
         str_holi_arr2023[1][1] = "1";
         str_holi_arr2023[1][2] = "20";//대한
         str_holi_arr2023[1][3] = "<대한>";//대한
         str_holi_arr2023[2][0] = "2023";//입춘
         str_holi_arr2023[2][1] = "2";
         str_holi_arr2023[2][2] = "4";//입춘
         str_holi_arr2023[2][3] = "<입춘>";//입춘
         str_holi_arr2023[3][0] = "2023";//우수
         str_holi_arr2023[3][1] = "2";
         str_holi_arr2023[3][2] = "19";
         str_holi_arr2023[3][3] = "<우수>";//우수
         str_holi_arr2023[4][0] = "2023";//경칩
         str_holi_arr2023[4][1] = "3";
         str_holi_arr2023[4][2] = "6";
         str_holi_arr2023[4][3] = "<경칩>";//경칩
         str_holi_arr2023[5][0] = "2023";//춘분
         str_holi_arr2023[5][1] = "3";
         str_holi_arr2023[5][2] = "21";
         str_holi_arr2023[5][3] = "<춘분>";//춘분
         str_holi_arr2023[6][0] = "2023";//청명
         str_holi_arr2023[6][1] = "4";
         str_holi_arr2023[6][2] = "5";
         str_holi_arr2023[6][3] = "<청명>";//청명
         str_holi_arr2023[7][0] = "2023";//곡우
         str_holi_arr2023[7][1] = "4";
         str_holi_arr2023[7][2] = "20";
         str_holi_arr2023[7][3] = "<곡우>";//곡우
         str_holi_arr2023[8][0] = "2023";//입하
         str_holi_arr2023[8][1] = "5";
         str_holi_arr2023[8][2] = "6";
         str_holi_arr2023[8][3] = "<입하>";//입하
         str_holi_arr2023[9][0] = "2023";//소만
         str_holi_arr2023[9][1] = "5";
         str_holi_arr2023[9][2] = "21";
         str_holi_arr2023[9][3] = "<소만>";//소만
         str_holi_arr2023[10][0] = "2023";//망종
         str_holi_arr2023[10][1] = "6";
         str_holi_arr2023[10][2] = "6";
         str_holi_arr2023[10][3] = "<망종>";//망종
         str_holi_arr2023[11][0] = "2023";//하지
         str_holi_arr2023[11][1] = "6";
         str_holi_arr2023[11][2] = "21";
         str_holi_arr2023[11][3] = "<하지>";//하지
         str_holi_arr2023[12][0] = "2023";//소서
         str_holi_arr2023[12][1] = "7";
         str_holi_arr2023[12][2] = "7";
         str_holi_arr2023[12][3] = "<소서>";//소서
         str_holi_arr2023[13][0] = "2023";//대서
         str_holi_arr2023[13][1] = "7";
         str_holi_arr2023[13][2] = "23";
         str_holi_arr2023[13][3] = "<대서>";//대서
         str_holi_arr2023[14][0] = "2023";//입추
         str_holi_arr2023[14][1] = "8";
         str_holi_arr2023[14][2] = "8";
         str_holi_arr2023[14][3] = "<입추>";//입추
         str_holi_arr2023[15][0] = "2023";//처서
         str_holi_arr2023[15][1] = "8";
         str_holi_arr2023[15][2] = "23";
         str_holi_arr2023[15][3] = "<처서>";//처서
         str_holi_arr2023[16][0] = "2023";//백로
         str_holi_arr2023[16][1] = "9";

         str_holi_arr2023[16][2] = "8";
         str_holi_arr2023[16][3] = "<백로>";//백로
         str_holi_arr2023[17][0] = "2023";//추분
         str_holi_arr2023[17][1] = "9";
         str_holi_arr2023[17][2] = "23";
         str_holi_arr2023[17][3] = "<추분>";//추분
         str_holi_arr2023[18][0] = "2023";//한로
         str_holi_arr2023[18][1] = "10";
         str_holi_arr2023[18][2] = "8";
         str_holi_arr2023[18][3] = "<한로>";//한로
         str_holi_arr2023[19][0] = "2023";//상강
         str_holi_arr2023[19][1] = "10";
         str_holi_arr2023[19][2] = "24";
         str_holi_arr2023[19][3] = "<상강>";//상강
         str_holi_arr2023[20][0] = "2023";//입동
         str_holi_arr2023[20][1] = "11";
         str_holi_arr2023[20][2] = "8";
         str_holi_arr2023[20][3] = "<입동>";//입동
         str_holi_arr2023[21][0] = "2023";//소설
         str_holi_arr2023[21][1] = "11";
         str_holi_arr2023[21][2] = "22";
         str_holi_arr2023[21][3] = "<소설>";//소설
         str_holi_arr2023[22][0] = "2023";//대설
         str_holi_arr2023[22][1] = "12";
         str_holi_arr2023[22][2] = "7";
         str_holi_arr2023[22][3] = "<대설>";//대설
         str_holi_arr2023[23][0] = "2023";//동지
         str_holi_arr2023[23][1] = "12";
         str_holi_arr2023[23][2] = "22";
         str_holi_arr2023[23][3] = "<동지>";//동지
         str_holi_arr2023[24][0] = "2023";//초복
         str_holi_arr2023[24][1] = "7";
         str_holi_arr2023[24][2] = "11";
         str_holi_arr2023[24][3] = "<초복>";//초복
         str_holi_arr2023[25][0] = "2023";//중복
         str_holi_arr2023[25][1] = "7";
         str_holi_arr2023[25][2] = "21";
         str_holi_arr2023[25][3] = "<중복>";//중복
         str_holi_arr2023[26][0] = "2023";//말복
         str_holi_arr2023[26][1] = "8";
         str_holi_arr2023[26][2] = "10";
         str_holi_arr2023[26][3] = "<말복>";//말복
         str_holi_arr2023[27][0] = "2023";//대보름
         str_holi_arr2023[27][1] = "2";
         str_holi_arr2023[27][2] = "5";
         str_holi_arr2023[27][3] = "·대보름";//대보름

//-----------------------------------------------------------------------

         str_holi_arr2024[0][0] = "2024";//소한
         str_holi_arr2024[0][1] = "1";
         str_holi_arr2024[0][2] = "6";//소한
         str_holi_arr2024[0][3] = "<소한>";//소한
         str_holi_arr2024[1][0] = "2024";//대한
         str_holi_arr2024[1][1] = "1";
         str_holi_arr2024[1][2] = "20";//대한
         str_holi_arr2024[1][3] = "<대한>";//대한
         str_holi_arr2024[2][0] = "2024";//입춘
         str_holi_arr2024[2][1] = "2";
         str_holi_arr2024[2][2] = "4";//입춘
         str_holi_arr2024[2][3] = "<입춘>";//입춘
         str_holi_arr2024[3][0] = "2024";//우수
         str_holi_arr2024[3][1] = "2";
         str_holi_arr2024[3][2] = "19";
         str_holi_arr2024[3][3] = "<우수>";//우수
         str_holi_arr2024[4][0] = "2024";//경칩
         str_holi_arr2024[4][1] = "3";
         str_holi_arr2024[4][2] = "5";
         str_holi_arr2024[4][3] = "<경칩>";//경칩
         str_holi_arr2024[5][0] = "2024";//춘분
         str_holi_arr2024[5][1] = "3";
         str_holi_arr2024[5][2] = "20";
         str_holi_arr2024[5][3] = "<춘분>";//춘분
         str_holi_arr2024[6][0] = "2024";//청명
         str_holi_arr2024[6][1] = "4";
         str_holi_arr2024[6][2] = "4";
         str_holi_arr2024[6][3] = "<청명>";//청명
         str_holi_arr2024[7][0] = "2024";//곡우
         str_holi_arr2024[7][1] = "4";
         str_holi_arr2024[7][2] = "19";
         str_holi_arr2024[7][3] = "<곡우>";//곡우
         str_holi_arr2024[8][0] = "2024";//입하
         str_holi_arr2024[8][1] = "5";
         str_holi_arr2024[8][2] = "5";
         str_holi_arr2024[8][3] = "<입하>";//입하
         str_holi_arr2024[9][0] = "2024";//소만
         str_holi_arr2024[9][1] = "5";
         str_holi_arr2024[9][2] = "20";
         str_holi_arr2024[9][3] = "<소만>";//소만
         str_holi_arr2024[10][0] = "2024";//망종
         str_holi_arr2024[10][1] = "6";
         str_holi_arr2024[10][2] = "5";
         str_holi_arr2024[10][3] = "<망종>";//망종
         str_holi_arr2024[11][0] = "2024";//하지
         str_holi_arr2024[11][1] = "6";
         str_holi_arr2024[11][2] = "21";
         str_holi_arr2024[11][3] = "<하지>";//하지
         str_holi_arr2024[12][0] = "2024";//소서
         str_holi_arr2024[12][1] = "7";
         str_holi_arr2024[12][2] = "6";
         str_holi_arr2024[12][3] = "<소서>";//소서
         str_holi_arr2024[13][0] = "2024";//대서
         str_holi_arr2024[13][1] = "7";
         str_holi_arr2024[13][2] = "22";
         str_holi_arr2024[13][3] = "<대서>";//대서
         str_holi_arr2024[14][0] = "2024";//입추
         str_holi_arr2024[14][1] = "8";
         str_holi_arr2024[14][2] = "7";
         str_holi_arr2024[14][3] = "<입추>";//입추
         str_holi_arr2024[15][0] = "2024";//처서
         str_holi_arr2024[15][1] = "8";
         str_holi_arr2024[15][2] = "22";
         str_holi_arr2024[15][3] = "<처서>";//처서
         str_holi_arr2024[16][0] = "2024";//백로
         str_holi_arr2024[16][1] = "9";
         str_holi_arr2024[16][2] = "7";
         str_holi_arr2024[16][3] = "<백로>";//백로
         str_holi_arr2024[17][0] = "2024";//추분
         str_holi_arr2024[17][1] = "9";
         str_holi_arr2024[17][2] = "22";
         str_holi_arr2024[17][3] = "<추분>";//추분
         str_holi_arr2024[18][0] = "2024";//한로
         str_holi_arr2024[18][1] = "10";
         str_holi_arr2024[18][2] = "8";
         str_holi_arr2024[18][3] = "<한로>";//한로
         str_holi_arr2024[19][0] = "2024";//상강
         str_holi_arr2024[19][1] = "10";
         str_holi_arr2024[19][2] = "23";
         str_holi_arr2024[19][3] = "<상강>";//상강
         str_holi_arr2024[20][0] = "2024";//입동
         str_holi_arr2024[20][1] = "11";
         str_holi_arr2024[20][2] = "7";
         str_holi_arr2024[20][3] = "<입동>";//입동
         str_holi_arr2024[21][0] = "2024";//소설
         str_holi_arr2024[21][1] = "11";
         str_holi_arr2024[21][2] = "22";
         str_holi_arr2024[21][3] = "<소설>";//소설
         str_holi_arr2024[22][0] = "2024";//대설
         str_holi_arr2024[22][1] = "12";
         str_holi_arr2024[22][2] = "7";
         str_holi_arr2024[22][3] = "<대설>";//대설
         str_holi_arr2024[23][0] = "2024";//동지
         str_holi_arr2024[23][1] = "12";
         str_holi_arr2024[23][2] = "21";
         str_holi_arr2024[23][3] = "<동지>";//동지
         str_holi_arr2024[24][0] = "2024";//초복
         str_holi_arr2024[24][1] = "7";
         str_holi_arr2024[24][2] = "15";
         str_holi_arr2024[24][3] = "<초복>";//초복
         str_holi_arr2024[25][0] = "2024";//중복
         str_holi_arr2024[25][1] = "7";
         str_holi_arr2024[25][2] = "25";
         str_holi_arr2024[25][3] = "<중복>";//중복
         str_holi_arr2024[26][0] = "2024";//말복
         str_holi_arr2024[26][1] = "8";
         str_holi_arr2024[26][2] = "14";
         str_holi_arr2024[26][3] = "<말복>";//말복
         str_holi_arr2024[27][0] = "2024";//대보름
         str_holi_arr2024[27][1] = "2";
         str_holi_arr2024[27][2] = "24";
         str_holi_arr2024[27][3] = "·대보름";//대보름



         str_holi_arr2025[0][0] = "2025";//소한
         str_holi_arr2025[0][1] = "1";
         str_holi_arr2025[0][2] = "5";//소한
         str_holi_arr2025[0][3] = "<소한>";//소한
         str_holi_arr2025[1][0] = "2025";//대한
         str_holi_arr2025[1][1] = "1";
         str_holi_arr2025[1][2] = "20";//대한
         str_holi_arr2025[1][3] = "<대한>";//대한
         str_holi_arr2025[2][0] = "2025";//입춘
         str_holi_arr2025[2][1] = "2";
         str_holi_arr2025[2][2] = "3";//입춘
         str_holi_arr2025[2][3] = "<입춘>";//입춘
         str_holi_arr2025[3][0] = "2025";//우수
         str_holi_arr2025[3][1] = "2";
         str_holi_arr2025[3][2] = "18";
         str_holi_arr2025[3][3] = "<우수>";//우수
         str_holi_arr2025[4][0] = "2025";//경칩
         str_holi_arr2025[4][1] = "3";
         str_holi_arr2025[4][2] = "5";
         str_holi_arr2025[4][3] = "<경칩>";//경칩
         str_holi_arr2025[5][0] = "2025";//춘분
         str_holi_arr2025[5][1] = "3";
         str_holi_arr2025[5][2] = "20";
         str_holi_arr2025[5][3] = "<춘분>";//춘분
         str_holi_arr2025[6][0] = "2025";//청명
         str_holi_arr2025[6][1] = "4";
         str_holi_arr2025[6][2] = "4";
         str_holi_arr2025[6][3] = "<청명>";//청명
         str_holi_arr2025[7][0] = "2025";//곡우
         str_holi_arr2025[7][1] = "4";
         str_holi_arr2025[7][2] = "20";
         str_holi_arr2025[7][3] = "<곡우>";//곡우
         str_holi_arr2025[8][0] = "2025";//입하
         str_holi_arr2025[8][1] = "5";
         str_holi_arr2025[8][2] = "5";
         str_holi_arr2025[8][3] = "<입하>";//입하
         str_holi_arr2025[9][0] = "2025";//소만
         str_holi_arr2025[9][1] = "5";
         str_holi_arr2025[9][2] = "21";
         str_holi_arr2025[9][3] = "<소만>";//소만
         str_holi_arr2025[10][0] = "2025";//망종
         str_holi_arr2025[10][1] = "6";
         str_holi_arr2025[10][2] = "5";
         str_holi_arr2025[10][3] = "<망종>";//망종
         str_holi_arr2025[11][0] = "2025";//하지
         str_holi_arr2025[11][1] = "6";
         str_holi_arr2025[11][2] = "21";
         str_holi_arr2025[11][3] = "<하지>";//하지
         str_holi_arr2025[12][0] = "2025";//소서
         str_holi_arr2025[12][1] = "7";
         str_holi_arr2025[12][2] = "7";
         str_holi_arr2025[12][3] = "<소서>";//소서
         str_holi_arr2025[13][0] = "2025";//대서
         str_holi_arr2025[13][1] = "7";
         str_holi_arr2025[13][2] = "22";
         str_holi_arr2025[13][3] = "<대서>";//대서
         str_holi_arr2025[14][0] = "2025";//입추
         str_holi_arr2025[14][1] = "8";
         str_holi_arr2025[14][2] = "7";
         str_holi_arr2025[14][3] = "<입추>";//입추
         str_holi_arr2025[15][0] = "2025";//처서
         str_holi_arr2025[15][1] = "8";
         str_holi_arr2025[15][2] = "23";
         str_holi_arr2025[15][3] = "<처서>";//처서
         str_holi_arr2025[16][0] = "2025";//백로
         str_holi_arr2025[16][1] = "9";
         str_holi_arr2025[16][2] = "7";
         str_holi_arr2025[16][3] = "<백로>";//백로
         str_holi_arr2025[17][0] = "2025";//추분
         str_holi_arr2025[17][1] = "9";
         str_holi_arr2025[17][2] = "23";
         str_holi_arr2025[17][3] = "<추분>";//추분
         str_holi_arr2025[18][0] = "2025";//한로
         str_holi_arr2025[18][1] = "10";
         str_holi_arr2025[18][2] = "8";
         str_holi_arr2025[18][3] = "<한로>";//한로
         str_holi_arr2025[19][0] = "2025";//상강
         str_holi_arr2025[19][1] = "10";
         str_holi_arr2025[19][2] = "23";
         str_holi_arr2025[19][3] = "<상강>";//상강
         str_holi_arr2025[20][0] = "2025";//입동
         str_holi_arr2025[20][1] = "11";
         str_holi_arr2025[20][2] = "7";
         str_holi_arr2025[20][3] = "<입동>";//입동
         str_holi_arr2025[21][0] = "2025";//소설
         str_holi_arr2025[21][1] = "11";
         str_holi_arr2025[21][2] = "22";
         str_holi_arr2025[21][3] = "<소설>";//소설
         str_holi_arr2025[22][0] = "2025";//대설
         str_holi_arr2025[22][1] = "12";
         str_holi_arr2025[22][2] = "7";
         str_holi_arr2025[22][3] = "<대설>";//대설
         str_holi_arr2025[23][0] = "2025";//동지
         str_holi_arr2025[23][1] = "12";
         str_holi_arr2025[23][2] = "22";
         str_holi_arr2025[23][3] = "<동지>";//동지
         str_holi_arr2025[24][0] = "2025";//초복
         str_holi_arr2025[24][1] = "7";
         str_holi_arr2025[24][2] = "20";
         str_holi_arr2025[24][3] = "<초복>";//초복
         str_holi_arr2025[25][0] = "2025";//중복
         str_holi_arr2025[25][1] = "7";
         str_holi_arr2025[25][2] = "30";
         str_holi_arr2025[25][3] = "<중복>";//중복
         str_holi_arr2025[26][0] = "2025";//말복
         str_holi_arr2025[26][1] = "8";
         str_holi_arr2025[26][2] = "9";
         str_holi_arr2025[26][3] = "<말복>";//말복
         str_holi_arr2025[27][0] = "2025";//대보름
         str_holi_arr2025[27][1] = "2";
         str_holi_arr2025[27][2] = "12";
         str_holi_arr2025[27][3] = "·대보름";//대보름

         // The year is matched against row 0's year column, which every row of a table shares, so
         // checking one row picks the whole table.
         if (year == Integer.parseInt(str_holi_arr2025[0][0])) {

            // Linear scan of the 28 rows; the first row whose month and day both match wins and
            // its label is returned as-is.
            for (int hi = 0; hi < 28; hi++) {
               if (Integer.parseInt(str_holi_arr2025[hi][1]) == month
                     && Integer.parseInt(str_holi_arr2025[hi][2]) == day)
               {
                  return str_holi_arr2025[hi][3];
               }

            }

            // A year with a table but no matching date also falls through to the empty result.
            return strOut2;
         } else if (year == Integer.parseInt(str_holi_arr2023[0][0])) {

            for (int hi = 0; hi < 28; hi++) {
               if (Integer.parseInt(str_holi_arr2023[hi][1]) == month
                     && Integer.parseInt(str_holi_arr2023[hi][2]) == day)
               {
                  return str_holi_arr2023[hi][3];
               }

            }

            return strOut2;
         } else if (year == Integer.parseInt(str_holi_arr2024[0][0])) {

            for (int hi = 0; hi < 28; hi++) {
               if (Integer.parseInt(str_holi_arr2024[hi][1]) == month
                     && Integer.parseInt(str_holi_arr2024[hi][2]) == day)
               {
                  return str_holi_arr2024[hi][3];
               }

            }

            return strOut2;
         }

      } catch (Exception e) {

         // Only integer parsing of the constant table cells could throw here; on any exception the
         // method still returns "".
         e.printStackTrace();

      }

      return strOut2;

   }

   /**
    * Converts a Gregorian date (p1 is the zero-based Calendar month) into a LunarDate holding
    * "M/D" text and a leap flag. It moves m_Cal to the date, feeds that instant into lts, reads
    * the lunar fields, then applies fixed corrections keyed on the cycle year and month. m_Cal and
    * lts must already exist, which onCreate ensures.
    */
   public LunarDate toLunarDate(int y, int p1, int p7) {

      LunarDate lunarDate = new LunarDate();

      // m_Cal keeps its previous time of day, and only the date fields are overwritten here.
      m_Cal.set(Calendar.YEAR, y);
      m_Cal.set(Calendar.MONTH, p1);

      m_Cal.set(Calendar.DAY_OF_MONTH, p7);
      // lts converts the same instant, so the lunar result depends only on the date set just
      // above.
      lts.setTimeInMillis(m_Cal.getTimeInMillis());

      // In ICU's ChineseCalendar the YEAR field is the year within the sixty-year cycle (1 to 60),
      // not a running year. Every correction below therefore matches each Gregorian year that
      // falls on that cycle position.
      int nYYYY2 = lts.get(Calendar.YEAR);

      // The ICU month field is zero-based, so 1 is added to get a lunar month numbered from 1.
      int nLunar_month = lts.get(Calendar.MONTH) + 1;
      int nLunar_day = lts.get(Calendar.DAY_OF_MONTH);
      // 0 means a normal month, and any other value marks the result as leap.
      int nLeap_Month = lts.get(ChineseCalendar.IS_LEAP_MONTH);
      // For cycle year 34, a non-leap month 6 is relabelled month 5 and the day is left unchanged.
      // Unlike the others, this correction checks the leap flag.
      if (nYYYY2 == 34 && nLunar_month == 6 && nLeap_Month == 0) {
         nLunar_month = 5;

      }

      // The remaining corrections share one pattern: for the listed cycle year and month, the
      // lunar day moves back by one, and day 1 becomes day 30 of the previous month. Example:
      // cycle year 35, lunar 10/15 becomes 10/14 and 10/1 becomes 9/30. Each rule checks a
      // different cycle year, so at most one applies, and none changes the leap flag.
      if (nYYYY2 == 35 && nLunar_month == 10) {

         if (nLunar_day > 1) {
            nLunar_month = 10;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_month = 9;
            nLunar_day = 30;
         }

      }

      if (nYYYY2 == 36 && nLunar_month == 11) {

         if (nLunar_day > 1) {
            nLunar_month = 11;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_month = 10;
            nLunar_day = 30;
         }

      }

      if (nYYYY2 == 37 && nLunar_month == 2) {
         if (nLunar_day > 1) {
            nLunar_month = 2;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_month = 1;
            nLunar_day = 30;
         }

      }

      if (nYYYY2 == 40 && nLunar_month == 4) {

         if (nLunar_day > 1) {
            nLunar_month = 4;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_month = 3;
            nLunar_day = 30;
         }

      }

      if (nYYYY2 == 43 && nLunar_month == 9) {

         if (nLunar_day > 1) {
            nLunar_month = 9;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_month = 8;
            nLunar_day = 30;
         }

      }

      // Here month 1 wraps to month 12 on day 1, giving 12/30; cycle year 47 below does the same.
      if (nYYYY2 == 45 && nLunar_month == 1) {

         if (nLunar_day > 1) {
            nLunar_month = 1;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_month = 12;
            nLunar_day = 30;
         }

      }

      if (nYYYY2 == 46 && nLunar_month == 6) {
         if (nLunar_day > 1)
            nLunar_day = nLunar_day - 1;
         else {
            nLunar_day = 30;
            nLunar_month = 5;
         }

      }

      if (nYYYY2 == 47 && nLunar_month == 1) {
         if (nLunar_day > 1) {
            nLunar_month = 1;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_day = 30;
            nLunar_month = 12;
         }

      }

      if (nYYYY2 == 48 && nLunar_month == 2) {
         if (nLunar_day > 1) {
            nLunar_month = 2;
            nLunar_day = nLunar_day - 1;
         } else {
            nLunar_day = 30;
            nLunar_month = 1;
         }

      }

      if (nYYYY2 == 51 && nLunar_month == 12) {
         if (nLunar_day > 1) {
            nLunar_day = nLunar_day - 1;
            nLunar_month = 12;
         } else {
            nLunar_day = 30;
            nLunar_month = 11;

         }

      }

      if (nYYYY2 == 53 && nLunar_month == 11) {
         if (nLunar_day > 1) {
            nLunar_day = nLunar_day - 1;
            nLunar_month = 11;
         } else {
            nLunar_day = 30;
            nLunar_month = 10;
         }

      }

      try {

         // The date text has no zero padding, for example "9/30" or "12/1"; onCreate adds the leap
         // prefix from isLeap.
         lunarDate.setDate(String.valueOf(nLunar_month)+"/"+String.valueOf(nLunar_day));

         // Any non-zero ICU leap value, read before the corrections, marks the result as leap.
         if (nLeap_Month == 0) {
            lunarDate.setLeap(false);
         } else {
            lunarDate.setLeap(true);
         }

      } catch (NullPointerException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return lunarDate;
   }

   /**
    * Maps a Calendar DAY_OF_WEEK value (1 = Sunday through 7 = Saturday) to a one-syllable Korean
    * weekday name. For example, 1 gives "일" and 7 gives "토". Any other value, including the 0 that
    * onCreate filters out, gives "".
    */
   public String weekday(int nWeek) {

      String strWeek = "";

      switch (nWeek) {
         case 1:
            strWeek = "일";
            break;
         case 2:
            strWeek = "월";
            break;
         case 3:
            strWeek = "화";
            break;
         case 4:
            strWeek = "수";
            break;
         case 5:
            strWeek = "목";
            break;
         case 6:
            strWeek = "금";
            break;
         case 7:
            strWeek = "토";
            break;
      }

      return strWeek;

   }

   /**
    * Appends str_note to the bucket that seq selects, at slot day. An empty slot takes the text
    * as-is; otherwise the existing text is trimmed and joined with a newline. Example: slot "A "
    * plus "B" becomes "A\nB". A day outside 0 to 34, or a null slot, throws an exception that is
    * caught and printed.
    */
   public void appendHoliday() {

      try {

         // seq, day and str_note must all be set by the caller first; onCreate sets them just
         // before each call.
         if (seq == 1) {
            if (holidayNotes[day].equals(""))
               holidayNotes[day] = str_note;
            else
               holidayNotes[day] = holidayNotes[day].trim() + "\n" + str_note;

         } else if (seq == 2) {
            if (otherNotes[day].equals(""))
               otherNotes[day] = str_note;
            else
               otherNotes[day] = otherNotes[day].trim() + "\n" + str_note;

         } else if (seq == 3) {
            if (eventNotes[day].equals(""))
               eventNotes[day] = str_note;
            else
               eventNotes[day] = eventNotes[day].trim() + "\n" + str_note;

         }

      } catch (Exception e) {

         e.printStackTrace();
      }

   }

   /**
    * Appends at2 to otherNotes using the same empty-or-newline rule. The slot comes from the day
    * field; num does not choose it. onCreate therefore sets day to the same value it passes as
    * num.
    */
   public void appendNote(int num, String at2) {

      try {
         if (otherNotes[day].equals(""))
            otherNotes[day] = at2;
         else
            otherNotes[day] = otherNotes[day].trim() + "\n" + at2;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Appends memo to memoNotes[day]. Unlike the other helpers, it does not trim the existing text
    * before adding the newline.
    */
   public void appendMemo() {

      try {
         if (memoNotes[day].equals(""))
            memoNotes[day] = memo;
         else
            memoNotes[day] = memoNotes[day] + "\n" + memo;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
//----------------------------------------------------------------------------------------

   public void exportSchedules() {

      // Writes every stored month record, in sorted file order, into one text file and then places
      // that file in Downloads. StoragePaths.filesDir is concatenated directly with file names, so
      // it must end with a path separator. Any failure while listing, reading, slicing or writing
      // lands in the outer catch, which shows the error toast.
      String path = StoragePaths.filesDir;
      File dirExport = new File(path);

      // Returns with no file and no toast when the storage folder does not exist.
      if (!dirExport.exists())
         return;

      BufferedWriter buf = null;
      try {

         // Folders as well as files come back here; folders are skipped in the loop below.
         File mFile[] = dirExport.listFiles();

         // The sort order decides the order of months in the output. Mode 1 uses a different
         // sorter, matching the different file-name pattern it accepts below.
         if (ScheduleMain.altDaySetMode == 1)
            FileSorter2.sort(mFile);
         else
            FileSorter.sortFiles(mFile);

         // Temporary output file written into the same storage folder that is being listed; it is
         // removed after the copy step.
         String path2 = path + "스케줄 텍스트 파일 전체" + ".txt";

         // Encoding is set explicitly to UTF-8 so the Korean text is written the same way on every
         // device.
         buf = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path2), "UTF-8"));

         // 65279 is U+FEFF, the byte-order mark, written first so text editors detect UTF-8.
         buf.write(65279);

         for (int i = 0; i < mFile.length; i++) {

            if (!mFile[i].isFile()) {                  // 파일이 아니고 폴더일 경우
               continue;
            }

            String internalFileName = mFile[i].getName();
            int s_letters = internalFileName.length();

            // Mode 1 exports files whose names start with "Zym" (13 or 14 characters); the else
            // branch exports names starting with "ym" (12 or 13 characters). The two branches are
            // otherwise the same.
            if (ScheduleMain.altDaySetMode == 1) {
               if ((internalFileName.substring(0, 3).equals("Zym")) && (s_letters == 13 || s_letters == 14)) // Zym 파일들에 대하여서만
               {

                  // The name without its ".syn" extension is the key mStore.readRaw takes.
                  String Zym_fileName = internalFileName.substring(0, internalFileName.indexOf(".syn"));

                  String readBlob_data = mStore.readRaw(Zym_fileName);

                  // The record's characters 1 to 7 are the month label that is printed in the
                  // header line.
                  String s_date = readBlob_data.substring(1, 8);

                  // Year comes from characters 1 to 4 and month from characters 6 to 7. trim lets
                  // a single-digit month padded with a space still parse.
                  int y = Integer.parseInt(readBlob_data.substring(1, 5));
                  int m = Integer.parseInt(readBlob_data.substring(6, 8).trim());

                  cal = Calendar.getInstance();

                  cal.set(Calendar.YEAR, y);
                  // Calendar months are zero-based, so the stored 1-based month is reduced by one.
                  cal.set(Calendar.MONTH, m - 1);
                  cal.set(Calendar.DAY_OF_MONTH, 1);

                  // DAY_OF_WEEK of the 1st (1 = Sunday) gives the grid column where day 1 sits;
                  // both the cell offsets and the overflow rules below use it.
                  int firstDayOfWeekMonth = cal.get(Calendar.DAY_OF_WEEK);

                  int maxDateOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);


                  try {

                     // Cell width is chosen from the size of this month's own .syn file. A missing
                     // file, or any error here, leaves the width at 500.
                     String key_sch = mStore.getMonthFileName(y, m);

                     String pPath = StoragePaths.filesDir + key_sch + ".syn";

                     File pFile = new File(pPath);

                     if (pFile.exists())
                     {
                        // Files over 50000 bytes are read as 1500-character cells and all others
                        // as 500-character cells, so the width must match how the record was
                        // written.
                        if (pFile.length() > 50000)
                           nMaxLength = 1500;
                        else
                           nMaxLength = 500;
                     } else
                     {
                        nMaxLength = 500;
                     }

                  } catch (Exception e) {

                     e.printStackTrace();

                  }

                  // Each month starts with a blank line, a header framing the month label, and a
                  // blank line.
                  buf.write("\n");

                  buf.write("◆◆◆ [ " + s_date + " ] ◆◆◆");

                  buf.write("\n");
                  buf.write("\n");

                  //--------------------------------------------------------------------------------------------

                  // 한 화면에 들어가지 않는 말일들은 따로 모아 뒤에 출력한다.
                  int big30=0; int big31=0; int big31_2=0;

                  // A 30-day month starting on Saturday (7) would put day 30 at cell 36, past the
                  // 35-cell grid. The loop stops at day 29, and day 30 is printed afterwards. Only
                  // one of these three rules can match: once a rule shortens the month, the later
                  // checks no longer see 30 or 31.
                  if (
                        maxDateOfMonth == 30 && firstDayOfWeekMonth == 7
                  )
                  {

                     maxDateOfMonth = maxDateOfMonth - 1;

                     big30 = 1;
                  }

                  // A 31-day month starting on Saturday needs cells 36 and 37, so the loop stops
                  // at day 29 and days 30 and 31 are printed afterwards.
                  if (
                        maxDateOfMonth == 31 && firstDayOfWeekMonth == 7
                  )
                  {

                     maxDateOfMonth = maxDateOfMonth - 2;

                     big31 = 1;
                  }

                  // A 31-day month starting on Friday (6) only overflows by day 31, so the loop
                  // runs through day 30.
                  if (
                        maxDateOfMonth == 31 && firstDayOfWeekMonth == 6
                  )
                  {

                     maxDateOfMonth = maxDateOfMonth - 1;

                     big31_2 = 1;
                  }

                  //--------------------------------------------------------------------------------------------

                  String data_30="";
                  String data_31="";

                  // Writes one "day (weekday)" line, then that day's fixed-width cell text, for
                  // each day kept in the grid.
                  for (int z = 0; z < maxDateOfMonth; z++) {
                     cal.set(Calendar.DAY_OF_MONTH, (z + 1));

                     String s_week1 = String.valueOf((z + 1)) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week1);
                     buf.write("\n");

                     // The cell for day d starts after a 7-character header, at index (first
                     // column - 1 + d) × width. Example: width 500, month starting Wednesday (4),
                     // day 1: nData = 3×500 + 7 + 500 = 2007, and the slice is characters 2008 to
                     // 2507. A record shorter than the slice throws and ends the whole export.
                     int nData = (firstDayOfWeekMonth - 1) * nMaxLength + 7 + ((z + 1) * nMaxLength);

                     String data;
                     if (nMaxLength == 1500) {
                        // Each slice is exactly one cell wide and is written untrimmed, padding
                        // included.
                        data = readBlob_data.substring(nData + 1, nData + 1501);
                     } else {
                        data = readBlob_data.substring(nData + 1, nData + 501);
                     }
                     buf.write(data);

                     buf.write("\n");
                     buf.write("\n");

                     // The overflow days take the cell one week earlier, that is one grid row up.
                     // Day 30 is printed with the same slice as day 23 (cell 29 = 36 - 7), and day
                     // 31 with day 24's slice. In the Friday case, day 31 takes day 24's slice.
                     if ((big30 == 1 || big31 == 1) && (z + 1 == 23)) {
                        data_30 = data;
                     }

                     if (big31 == 1 && (z + 1 == 24))
                     {
                        data_31 = data;
                     }

                     if (big31_2 == 1 && (z + 1 == 24))
                     {
                        data_30 = data;
                     }

                  }
                  //--------------------------------------------------------------------------------------------

                  if (big30 == 1 && !data_30.equals("")) {

                     // Recomputing the weekday for day 30 keeps the label correct even though its
                     // text came from day 23's cell.
                     cal.set(Calendar.DAY_OF_MONTH, 30);

                     String s_week1 = String.valueOf(30) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week1);
                     buf.write("\n");

                     buf.write(data_30);
                     buf.write("\n");
                     buf.write("\n");

                  }

                  // In the Saturday 31-day case, days 30 and 31 are printed in order, using the
                  // slices kept from days 23 and 24.
                  if (big31 == 1 && !data_31.equals("")) {

                     cal.set(Calendar.DAY_OF_MONTH, 30);

                     String s_week1 = String.valueOf(30) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week1);
                     buf.write("\n");

                     buf.write(data_30);
                     buf.write("\n");
                     buf.write("\n");

                     cal.set(Calendar.DAY_OF_MONTH, 31);

                     String s_week2 = String.valueOf(31) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week2);
                     buf.write("\n");

                     buf.write(data_31);
                     buf.write("\n");
                     buf.write("\n");

                  }

                  // In the Friday case only day 31 is added, and its text sits in data_30 because
                  // that is where it was kept at day 24.
                  if (big31_2 == 1 && !data_30.equals("")) {

                     cal.set(Calendar.DAY_OF_MONTH, 31);

                     String s_week2 = String.valueOf(31) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week2);
                     buf.write("\n");

                     buf.write(data_30);
                     buf.write("\n");
                     buf.write("\n");

                  }

                  // Flushing after each month pushes the month's text to the file before the next
                  // record is read.
                  buf.flush();

               }
            } else
            {
               // Same month export as the mode-1 branch, for files starting with "ym" that are 12
               // or 13 characters long.
               if ((internalFileName.substring(0, 2).equals("ym")) && (s_letters == 12 || s_letters == 13)) // ym 파일들에 대하여서만
               {

                  String ym_fileName = internalFileName.substring(0, internalFileName.indexOf(".syn"));

                  String readBlob_data = mStore.readRaw(ym_fileName);

                  String s_date = readBlob_data.substring(1, 8);

                  int y = Integer.parseInt(readBlob_data.substring(1, 5));
                  int m = Integer.parseInt(readBlob_data.substring(6, 8).trim());

                  cal = Calendar.getInstance();

                  cal.set(Calendar.YEAR, y);
                  cal.set(Calendar.MONTH, m - 1);
                  cal.set(Calendar.DAY_OF_MONTH, 1);

                  int firstDayOfWeekMonth = cal.get(Calendar.DAY_OF_WEEK);

                  int maxDateOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);


                  try {

                     String key_sch = mStore.getMonthFileName(y, m);

                     String pPath = StoragePaths.filesDir + key_sch + ".syn";

                     File pFile = new File(pPath);

                     if (pFile.exists())
                     {
                        if (pFile.length() > 50000)
                           nMaxLength = 1500;
                        else nMaxLength = 500;
                     } else
                     {
                        nMaxLength = 500;
                     }

                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  buf.write("\n");

                  buf.write("◆◆◆ [ " + s_date + " ] ◆◆◆");

                  buf.write("\n");

                  buf.write("\n");

                  //--------------------------------------------------------------------------------------------

                  // 한 화면에 들어가지 않는 말일들은 따로 모아 뒤에 출력한다.
                  int big30=0; int big31=0; int big31_2=0;

                  if (
                        maxDateOfMonth == 30 && firstDayOfWeekMonth == 7
                  ) {

                     maxDateOfMonth = maxDateOfMonth - 1;

                     big30 = 1;
                  }

                  if (
                        maxDateOfMonth == 31 && firstDayOfWeekMonth == 7
                  ) {

                     maxDateOfMonth = maxDateOfMonth - 2;

                     big31 = 1;
                  }

                  if (
                        maxDateOfMonth == 31 && firstDayOfWeekMonth == 6
                  ) {

                     maxDateOfMonth = maxDateOfMonth - 1;

                     big31_2 = 1;
                  }

                  //--------------------------------------------------------------------------------------------

                  String data_30="";
                  String data_31="";

                  for (int z = 0; z < maxDateOfMonth; z++) {
                     cal.set(Calendar.DAY_OF_MONTH, (z + 1));

                     String s_week1 = String.valueOf((z + 1)) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week1);
                     buf.write("\n");

                     // Same cell offset formula and worked values as in the mode-1 branch.
                     int nData = (firstDayOfWeekMonth - 1) * nMaxLength + 7 + ((z + 1) * nMaxLength);

                     String data;
                     if (nMaxLength == 1500) {
                        data = readBlob_data.substring(nData + 1, nData + 1501);
                     } else {
                        data = readBlob_data.substring(nData + 1, nData + 501);
                     }
                     buf.write(data);

                     buf.write("\n");
                     buf.write("\n");

                     if ((big30 == 1 || big31 == 1) && (z + 1 == 23))
                     {
                        data_30 = data;
                     }

                     if (big31 == 1 && (z + 1 == 24))
                     {
                        data_31 = data;
                     }

                     if (big31_2 == 1 && (z + 1 == 24))
                     {
                        data_30 = data;
                     }

                  }

                  //--------------------------------------------------------------------------------------------

                  if (big30 == 1 && !data_30.equals("")) {

                     cal.set(Calendar.DAY_OF_MONTH, 30);

                     String s_week1 = String.valueOf(30) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week1);
                     buf.write("\n");

                     buf.write(data_30);
                     buf.write("\n");
                     buf.write("\n");

                  }

                  if (big31 == 1 && !data_31.equals("")) {

                     cal.set(Calendar.DAY_OF_MONTH, 30);

                     String s_week1 = String.valueOf(30) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week1);
                     buf.write("\n");

                     buf.write(data_30);
                     buf.write("\n");
                     buf.write("\n");

                     cal.set(Calendar.DAY_OF_MONTH, 31);

                     String s_week2 = String.valueOf(31) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week2);
                     buf.write("\n");

                     buf.write(data_31);
                     buf.write("\n");
                     buf.write("\n");

                  }

                  if (big31_2 == 1 && !data_30.equals("")) {

                     cal.set(Calendar.DAY_OF_MONTH, 31);

                     String s_week2 = String.valueOf(31) + " (" + weekday(cal.get(Calendar.DAY_OF_WEEK)) + ")";

                     buf.write(s_week2);
                     buf.write("\n");

                     buf.write(data_30);
                     buf.write("\n");
                     buf.write("\n");

                  }

                  buf.flush();

               }
            }
         }

         // The output file is closed before the copy step so that the copy reads the complete
         // file.
         buf.close();

         try {

            // Hard-coded internal path of the same output file. The copy only happens if this
            // names the same file as path2.
            File oFile = new File("/data/data/com.welvotec.scheduler/files/" + "스케줄 텍스트 파일 전체" + ".txt");

            // Target for the path-based copy: a fixed subfolder of Download on primary external
            // storage.
            String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/" + "스케줄 텍스트 파일 전체" + ".txt";

            File dFile = new File(folder);

            // When the file is not found at oFile, no copy is made, but the cleanup and the
            // success toast below still run.
            if (oFile.exists()) {

               // With `eventCounter` 1 the file goes through MediaStore into Downloads.
               // Otherwise it is copied by path into external storage.
               if (ScheduleMain.eventCounter == 1) {

                  // The whole file is read into one array sized by the file length, then decoded
                  // as UTF-8.
                  FileInputStream fis = new FileInputStream(oFile);

                  byte[] fArray = new byte[(int) oFile.length()];
                  fis.read(fArray);

                  String str_content = new String(fArray, "utf-8");

                  // The mark written at the start is removed here because it is written again just
                  // below; this keeps only one at the head of the copy.
                  str_content = str_content.replace("\uFEFF", "");

                  fis.close();

                  ContentValues values = new ContentValues();

                  values.put(MediaStore.MediaColumns.DISPLAY_NAME, "스케줄 텍스트 파일 전체" + ".txt");
                  // RELATIVE_PATH places the entry in a fixed subfolder of Downloads; each export
                  // inserts a new MediaStore row.
                  values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + "이지플래너_데이터/");

                  // insert returns the URI of the new row, and openOutputStream on it gives the
                  // stream for its contents.
                  Uri uri = activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                  OutputStream oStream = activity.getContentResolver().openOutputStream(uri);
                  BufferedWriter mBuf = new BufferedWriter(new OutputStreamWriter(oStream, StandardCharsets.UTF_8));

                  // The byte-order mark is written again ahead of the content.
                  mBuf.write(65279);

                  mBuf.write(str_content);

                  mBuf.close();
                  oStream.close();

               } else {

                  // The path-based copy streams bytes channel to channel, so the text is not
                  // decoded here.
                  FileChannel inChannel = new FileInputStream(oFile).getChannel();
                  FileChannel outChannel;
                  // If the target cannot be opened, the input channel is closed before the error
                  // is rethrown to the outer handler.
                  try {
                     outChannel = new FileOutputStream(dFile).getChannel();
                  } catch (Exception e) {
                     inChannel.close();
                     throw e;
                  }

                  int inbuffer = (int) inChannel.size();

                  // A single transferTo call is made for the file's full size, cast to int.
                  inChannel.transferTo(0, inbuffer, outChannel);

                  inChannel.close();
                  outChannel.close();

               }
            }

            // Deletes the temporary file from the storage folder by name; only the first match is
            // removed.
            String path0 = StoragePaths.filesDir;
            File dirPackageExport0 = new File(path0);
            if (dirPackageExport0.exists()) {
               File mFile0[] = dirPackageExport0.listFiles();
               for (int i = 0; i < mFile0.length; i++) {

                  String asFileName0 = mFile0[i].getName();
                  if (asFileName0.equals("스케줄 텍스트 파일 전체" + ".txt")) {
                     mFile0[i].delete();
                     break;
                  }
               }
            }

         } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing sends copy and cleanup failures to the outer handler, so the user sees
            // the error toast, not the success one.
            throw e;
         }

         // Shown only when writing, the copy branch and cleanup all finish without an exception.
         Toast toast = Toast.makeText(activity, "이지플래너_데이터 폴더에 저장 되었습니다  !", Toast.LENGTH_SHORT);
         toast.setGravity(Gravity.CENTER, 0, 0);
         toast.show();

      } catch (Exception e) {

         // Reached when listing, reading or slicing a month fails, when writing the temporary
         // file fails, or when the copy step fails.
         if (buf != null) {
            try {
               buf.close();
            } catch (Exception e2) {
               e2.printStackTrace();
            }
         }
         // The writer is closed first if it was opened, so a failed export does not leave the file
         // handle open.
         Toast toast = Toast.makeText(activity, "txt 데이터 출력 에러  !", Toast.LENGTH_SHORT);
         toast.setGravity(Gravity.CENTER, 0, 0);
         toast.show();

         e.printStackTrace();
      }

   }

   /**
    * Builds the dialog. It binds the views, creates mStore, m_Cal and lts, and reads the display
    * preferences. It collects seasonal labels for the reference month, then turns each item into a
    * list entry while filling the per-day note arrays, and finally wires the list and buttons.
    * Everything from the calendar setup to the item loop runs in one try, so an exception there
    * stops the loop, and the entries built so far are still shown.
    */
   @SuppressLint("CutPasteId")
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.dialog_allsch);

      button_file_conv = (Button) findViewById(R.id.button_file_conv);

      button_multi_onoff = (Button) findViewById(R.id.button_multi_onoff);

      m_btn_kakao = (Button) findViewById(R.id.button_kakao);
      m_btn_kakao_guide = (Button) findViewById(R.id.button_kakao_guide);

      schall_listlayout = (LinearLayout) findViewById(R.id.layout_schall_list);

      // mStore must exist before exportSchedules runs, which is why it is created here.
      mStore = new ScheduleStore(activity);

      m_list = (ListView) findViewById(R.id.schall_list);

      // The adapter wraps the entries list while it is still empty; rows added below appear once
      // the adapter is attached.
      SearchAllAdapter adapt = new SearchAllAdapter(this, activity, R.layout.schall_item, entries);

      // Every slot is set to "" because the append helpers call equals on the current text; a null
      // slot would make them fail.
      for (int a = 0; a < 35; a++) {

         holidayNotes[a] = "";
         otherNotes[a] = "";
         eventNotes[a] = "";
         memoNotes[a] = "";

      }

      try {

         // toLunarDate depends on both calendars, and the item loop below calls it.
         m_Cal = Calendar.getInstance();

         lts = new ChineseCalendar();

         // Both options default to 0 when the key is missing.
         lunar_disp = activity.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("lunar_disp", 0);

         displaySeason = activity.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("season_disp", 0);


         Date date6 = new Date();

         // Keeps only "MM-dd" from the formatted date; for example, "2025-03-07" becomes "03-07".
         date_second_display = new SimpleDateFormat("yyyy-MM-dd").format(date6);

         date_second_display = date_second_display.substring(5, 10);   // MM-dd
         str_top = date_second_display.substring(0, 2);

         // Today's month is made zero-based so it can be compared directly with item months.
         // Example: "03-07" gives month 2 and cur_day 7.
         month = Integer.parseInt(date_second_display.substring(0, 2)) - 1;
         cur_day = Integer.parseInt(date_second_display.substring(3, 5));

         // The list needs at least 21 items; with fewer, get throws, the outer catch stops the
         // setup, and the list stays empty.
         iMonth0 = items.get(20).getMonth();

         // A displaySeason of 4 skips the seasonal labels entirely.
         if (displaySeason != 4) {
            try {
               iYear0 = items.get(20).getYear();

               Calendar cal2 = Calendar.getInstance();

               cal2.set(Calendar.YEAR, iYear0);
               cal2.set(Calendar.MONTH, iMonth0);
               cal2.set(Calendar.DAY_OF_MONTH, 1);

               int first_day = cal2.get(Calendar.DAY_OF_WEEK);

               int max_day = cal2.getActualMaximum(Calendar.DAY_OF_MONTH);

               int seq_day = 0;

               // 이번 달의 절기를 날짜별로 모은다.
               for (int f = first_day; f < (first_day + max_day); f++) {
                  // f only counts iterations; seq_day runs from 1 to the month length. Example: a
                  // 31-day month makes 31 calls to strFestival.
                  seq_day++;

                  // iMonth0 is zero-based, so 1 is added for the 1-based month that the tables
                  // use.
                  String festival = strFestival(iYear0, iMonth0 + 1, seq_day);

                  if (!festival.equals("")) {
                     // day must be set before appendNote, because that method writes to slot day.
                     day = seq_day;
                     appendNote(seq_day, festival);
                  }
               }

            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Walks every item. Positive-year items that pass the gate below become one SearchEntry
         // each, and only items in iMonth0 also add to the note arrays.
         for (index = 0; index < items.size(); index++) {

            // Per-item text is reset here, so titles from one item never carry over into the next
            // entry.
            str_note = "";
            memo = "";
            str_date = "";
            strIndex = "";
            hHoli = "";

            prev_year = items.get(index).getYear();
            // Item months are zero-based, so 1 is added for display.
            int prev_month2 = items.get(index).getMonth() + 1;

            // Items with a non-positive year are blank grid cells. They get no list entry and are
            // counted in `skippedCount` instead.
            if (prev_year > 0) {
               int prev_day = items.get(index).getDay();

               // 오늘 날짜의 위치를 기억해 둔다.
               if (month == items.get(index).getMonth() && cur_day == items.get(index).getDay()) {
                  nDay0 = entries.size();
               }

               String str_month = "";
               String str_day = "";

               // Zero-pads month and day to two digits. Example: month 3, day 7 gives "03" and
               // "07".
               if (prev_month2 < 10) {
                  str_month = "0" + String.valueOf(prev_month2);
               } else {
                  str_month = String.valueOf(prev_month2);
               }

               if (prev_day < 10) {
                  str_day = "0" + String.valueOf(prev_day);
               } else {
                  str_day = String.valueOf(prev_day);
               }

               int nWeek = items.get(index).getDayOfWeek();

               // Example: a Friday item gives " (금)".
               String strWeek = " (" + weekday(nWeek) + ")";

               // The lunar date is computed for every positive-year item, even when lunar_disp
               // hides it.
               LunarDate ld = toLunarDate(items.get(index).getYear(), items.get(index).getMonth(), items.get(index).getDay());

               String lunar_day = ld.getDate();

               if (ld.isLeap())
                  lunar_day = "윤" + lunar_day;

               // An entry is added only when the day and weekday are non-zero and the item's memo
               // is not null. If today's item fails this check, nDay0 still points at the next
               // entry to be added.
               if (prev_day > 0 && nWeek != 0 && items.get(index).getMemo() != null) {

                  // With lunar display on, 40 spaces and the lunar date follow the weekday.
                  // Example: "03-07 (금)" + spaces + "(음) 윤2/8" when the lunar month is a leap
                  // month.
                  if (lunar_disp == 1) // 음력 표시
                     str_date = str_month + "-" + str_day +
                           strWeek +
                           "                                        " +
                           "(음)" + " " + lunar_day;
                  else
                     str_date = str_month + "-" + str_day + strWeek;

                  // Extra holidays go into holidayNotes (seq 1), with "○ 공휴일" in front of the
                  // title in the list text.
                  if (items.get(index).getExtraHoliday() != null) {
                     // Because the note arrays are indexed by day only, limiting them to iMonth0
                     // keeps days from neighbouring months from landing in the same slots.
                     if (iMonth0 == items.get(index).getMonth()) {
                        strIndex = "○ 공휴일" + items.get(index).getExtraHoliday().getTitle();

                        day = prev_day;
                        str_note = items.get(index).getExtraHoliday().getTitle().trim();
                        seq = 1;
                        appendHoliday();
                     }
                  }
                  if (items.get(index).getSolarHoliday() != null) {
                     if (iMonth0 == items.get(index).getMonth()) {
                        // strIndex is assigned here, not appended, so when both holiday kinds
                        // exist the list shows only the solar holiday's title. holidayNotes still
                        // receives both.
                        strIndex = "○ " + items.get(index).getSolarHoliday().getTitle();

                        day = prev_day;
                        str_note = items.get(index).getSolarHoliday().getTitle().trim();
                        seq = 1;
                        appendHoliday();
                     }
                  }

                  if (items.get(index).getBirthdays() != null) {
                     if (iMonth0 == items.get(index).getMonth()) {
                        // Each birthday title is added to the list text on a new line and appended
                        // to otherNotes (seq 2). Other birthdays below follow the same rule.
                        for (int k = 0; k < items.get(index).getBirthdays().size(); k++) {
                           strIndex = strIndex.equals("") ? items.get(index).getBirthdays().get(k).getTitle() : strIndex + "\n" +
                                 items.get(index).getBirthdays().get(k).getTitle();

                           day = prev_day;
                           str_note = items.get(index).getBirthdays().get(k).getTitle().trim();
                           seq = 2;
                           appendHoliday();

                        }
                     }
                  }

                  if (items.get(index).getOtherBirthdays() != null) {
                     if (iMonth0 == items.get(index).getMonth()) {
                        for (int k = 0; k < items.get(index).getOtherBirthdays().size(); k++) {
                           strIndex = strIndex.equals("") ? items.get(index).getOtherBirthdays().get(k).getTitle() : strIndex + "\n" +
                                 items.get(index).getOtherBirthdays().get(k).getTitle();

                           day = prev_day;
                           str_note = items.get(index).getOtherBirthdays().get(k).getTitle().trim();
                           seq = 2;
                           appendHoliday();

                        }
                     }
                  }

                  // Anniversaries go into eventNotes (seq 3) and are added to the list text in the
                  // same way.
                  if (items.get(index).getAnniversaries() != null) {
                     if (iMonth0 == items.get(index).getMonth()) {
                        for (int k = 0; k < items.get(index).getAnniversaries().size(); k++) {
                           strIndex = strIndex.equals("") ? items.get(index).getAnniversaries().get(k).getTitle() : strIndex + "\n" +
                                 items.get(index).getAnniversaries().get(k).getTitle();

                           day = prev_day;
                           str_note = items.get(index).getAnniversaries().get(k).getTitle().trim();
                           seq = 3;
                           appendHoliday();

                        }
                     }
                  }

                  // Weekly events go into memoNotes through appendMemo. They are appended once per
                  // weekly event in the list.
                  if (items.get(index).getWeeklyEvents() != null) {
                     if (iMonth0 == items.get(index).getMonth()) {
                        strNoti = null;

                        if (items.get(index).getTitle() != null)    // 메모가 있다면
                           strNoti = items.get(index).getTitle();

                        // When the item has a title, that title is used for every weekly event.
                        // Example: two weekly events and title "T" add "T" twice to both strIndex
                        // and memoNotes.
                        if (strNoti != null) {

                           for (int k = 0; k < items.get(index).getWeeklyEvents().size(); k++) {
                              strIndex = strIndex.equals("") ? strNoti : strIndex + "\n" + strNoti;

                              day = prev_day;
                              memo = strNoti.trim();
                              appendMemo();

                           }

                        } else {
                           for (int k = 0; k < items.get(index).getWeeklyEvents().size(); k++) {
                              strIndex = strIndex.equals("") ? items.get(index).getWeeklyEvents().get(k).getTitle() : strIndex + "\n" +
                                    items.get(index).getWeeklyEvents().get(k).getTitle();

                              day = prev_day;
                              memo = items.get(index).getWeeklyEvents().get(k).getTitle().trim();
                              appendMemo();

                           }
                        }

                     }
                  }


                  // The item's memo, already known to be non-null, becomes the entry's third
                  // field.
                  hHoli = items.get(index).getMemo();

                  // Each entry pairs the date text, the accumulated titles and the memo; the list
                  // shows them in item order.
                  entries.add(new SearchEntry(this, str_date, strIndex, hHoli));

               }
            } else {
               // Reached for non-positive years only; items that fail the memo or weekday gate are
               // neither added nor counted.
               skippedCount = skippedCount + 1;
            }

         }

      } catch (Exception e) {
         // Any failure during setup is printed, and the list is still attached below with whatever
         // entries exist.
         e.printStackTrace();
      }

      // Attached after the loop, so the adapter's first pass sees the full entries list.
      m_list.setAdapter(adapt);

      // `nDay0` is today's position in the list, taken from the number of entries built before it.
      m_list.setSelection(nDay0);  // 오늘 날짜 위치로 이동

      // The handlers get this dialog instance, which is how they reach its fields and methods.
      m_list.setOnItemClickListener(new ScheduleListClickListener(this));

      // The export button has both a touch listener and a click listener; DataExportClickListener
      // handles the click.
      button_file_conv.setOnTouchListener(new DataExportTouchListener(this));
      button_file_conv.setOnClickListener(new DataExportClickListener(this));

      button_multi_onoff.setOnTouchListener(new ExportTouchListener2(this));
      button_multi_onoff.setOnClickListener(new ToggleLayoutClickListener(this));

      m_btn_kakao.setOnTouchListener(new TouchHighlightListener2(this));
      m_btn_kakao.setOnClickListener(new DateShareClickListener(this));

      m_btn_kakao_guide.setOnTouchListener(new ExportTouchListener(this));
      m_btn_kakao_guide.setOnClickListener(new ShowHelpDialogClickListener(this));

   }


}
