/*
 * Shows one calendar day in a dialog: the solar date (or that date paired with the date sharing
 * its grid cell), the lunar date, the weekday, and solar, extra and lunar holiday names. It also
 * shows birthday, weekly-event and anniversary labels, the day's memo and up to four photos.
 * onCreate does all the work in one pass, reading the ScheduleItem given to the constructor,
 * ScheduleMain statics and SharedPreferences, then colouring and sizing the views. Photos come
 * from a ScheduleStore string of fixed 100-character records, which deletePhoto later edits in
 * place. When colorIndexA is 1, the dialog also writes the day's index, month, weekday, joined
 * titles, memo and colour name back into ScheduleMain statics.
 */
package app.ui;

import app.model.LunarDate;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import android.icu.util.ChineseCalendar;
import app.model.ScheduleStore;
import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A dialog built around one ScheduleItem. The constructor only stores its arguments and onCreate
 * builds every view from them. Clicks, swipes and delayed tasks go to separate listener and task
 * classes, each given this dialog.
 */
@SuppressLint("ClickableViewAccessibility")
public class ScheduleDayDialog extends BaseDialog {
    /**
     * Year that photo records must match; when it is 0, onCreate returns before drawing anything.
     */
    private int year;
    /**
     * Indexed by day of month as it stands (1-based), so a 31st needs at least 32 entries; a value
     * of 1 turns on the photo section for that day.
     */
    private int[] photoFlags;

    private Button notiButton;
    private Button periodButton;
    private Button richTextButton;

    private Button closeButton;
    private Button closeZeroButton;

    private TextView monthText;
    private TextView dateFirstText;
    private TextView dateSecondText;
    private TextView dateMainText;
    private TextView solarHolidayText;
    private TextView lunarHolidayText;
    TextView scheduleText;
    private LinearLayout eventContainer;

    private ChineseCalendar lunarCalendar;
    private Calendar calendar;

    int initialCount =0;

    // Photo fields
    private LinearLayout photoContainer;
    /**
     * Four image slots; slot i pairs with photoPathSlots[i], photoKeySlots[i] and the matching
     * photoUri field.
     */
    private ImageView[] photoViews  =new ImageView[4];

    /**
     * Set to each slot index while click listeners are attached, so it is 3 once onCreate has
     * finished that loop.
     */
    int currentSlot = 0;
    boolean photoEnabled = true;
    Uri photoUri0, photoUri1, photoUri2, photoUri3;
    /**
     * Record that deletePhoto cuts out of the store; only its first occurrence is removed.
     */
    String photoKey;
    private String photoData = "";
    /**
     * Trimmed path part of each matching record, filled in the order the records appear in the
     * store.
     */
    private String[] photoPathSlots = new String[4];
    /**
     * Full 100-character record for each slot, date prefix included, kept alongside
     * photoPathSlots.
     */
    String[] photoKeySlots = new String[4];
    /**
     * Next free slot while matching records are read.
     */
    private int photoCount = 0;

    private ScheduleStore photoStore;
    ScrollView scrollView;

    /**
     * Slot whose state and image deletePhoto clears; a value outside 0 to 3 clears no slot.
     */
    int selectedSlot = 0;

    /**
     * -1 while image permission is denied, 0 once photos may be loaded; only 0 lets onCreate read
     * the store.
     */
    private int permissionState = -1;

    /**
     * Newline-joined titles of the holidays and labels shown, in display order; published as
     * ScheduleMain.holidayName when colorIndexA is 1.
     */
    private String memoText = "";
    /**
     * When set, addEventLabels uses it as the text of every weekly-event label.
     */
    private String holidayOverride = null;

    /**
     * Ends as "white", "red" or "blue" after onCreate, following the colour steps there.
     */
    private String dayColorName = "";

    Context context6;

    private PeriodDialog photoDialog;

    ScheduleItem dayInfo;

    /**
     * Only stores the arguments; nothing is looked up or drawn until onCreate.
     */
    public ScheduleDayDialog(Context context, int themeId, ScheduleItem dayInfo, int year, int[] photoFlags) {
        super(context, themeId);
        this.context6 = context;
        this.dayInfo = dayInfo;
        this.year = year;
        this.photoFlags = photoFlags;
    }

    /**
     * Shows a PeriodDialog with dimming cleared and a transparent window background, passing the
     * three values on in the order s1, s, s0.
     */
    public void showPhotoViewer(int s, int s0, int s1) {
        photoDialog = new PeriodDialog(context6, 1108, s1, s, s0);
        photoDialog.setCancelable(true);

        photoDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        photoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        photoDialog.show();
    }

    /**
     * Removes photoKey's record from the stored photo string, then clears the selected slot. The
     * store key is Zphoto when altDaySetMode is 1 and photo otherwise, the same choice onCreate
     * makes when reading. Any exception is printed and swallowed, which also skips the toast and
     * the slot reset.
     */
    public void deletePhoto(){
        String str = "";
        try {
            if (ScheduleMain.altDaySetMode == 1) {
                str = photoStore.getString("Zphoto");
            } else {
                str = photoStore.getString("photo");
            }
            if (str == null) str = "";
            // Cuts out exactly 100 characters at the match. For a 300-character store with the key
            // at 100, neither the start nor the end case applies, so characters 0 to 100 are
            // joined with 200 to 300. If the key is absent, indexOf gives -1 and either remaining
            // branch calls substring(0, -1), which throws into the catch and leaves the store
            // unchanged.
            int s0 = str.indexOf(photoKey);
            if (s0 == 0) {
                str = str.substring(s0 + 100, str.length());
            } else if (s0 + 100 ==  str.length()) {
                str = str.substring(0, s0);
            } else
                str = str.substring(0, s0) + str.substring(s0 + 100, str.length());
            if (ScheduleMain.altDaySetMode == 1) {
                photoStore.putString("Zphoto", str);
            } else {
                photoStore.putString("photo", str);
            }
            // Reached only after the shortened string has been written back.
            ScheduleMain.flagI = 1;
            Toast toast = Toast.makeText(context6, "삭제 되었습니다  ! ", Toast.LENGTH_SHORT);
            toast.show();
            // CancelToastTaskHc is built with this dialog and the toast, and posted to the main
            // looper 500 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new CancelToastTaskHc(this, toast), 500);

            // Only the slot's in-memory state and its image are cleared; the light background that
            // onCreate set on the view stays.
            if (selectedSlot ==  0) {
                photoPathSlots[0]  = null;
                photoKeySlots[0] = null;
                photoUri0 = null;
                photoViews[0].setImageResource(0);
            } else if (selectedSlot ==   1) {
                photoPathSlots[1]  = null;
                photoKeySlots[1] = null;
                photoUri1 = null;
                photoViews[1].setImageResource(0);
            } else if (selectedSlot ==  2) {
                photoPathSlots[2]  = null;
                photoKeySlots[2] = null;
                photoUri2 = null;
                photoViews[2].setImageResource(0);
            } else if (selectedSlot ==  3) {
                photoPathSlots[3]  = null;
                photoKeySlots[3] = null;
                photoUri3 = null;
                photoViews[3].setImageResource(0);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Builds the whole dialog in one pass: window size, optional usage guide and photos, date
     * header, holiday and label texts, colours, the ScheduleMain write-back, button listeners,
     * then font sizes. The colour steps depend on their order, as the comment before the weekend
     * checks explains.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A day or year of 0 returns before setContentView, so the dialog is left without its
        // layout.
        if (dayInfo.getDay() == 0 || year ==0) {
            return;
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_view_schedule);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (ScheduleMain.landscapeMode == 1) {
            // Divides first, then scales. For example, windowWidth 1080 gives 10 * 75 = 750, not
            // 810. Landscape sets only the width.
            lp.width = (ScheduleMain.windowWidth / 100) * 75;
        } else {
            // Portrait sets both sizes, again dividing before scaling: the width is windowWidth
            // rounded down to a multiple of 100, so 1080 gives 1000.
            lp.height = (ScheduleMain.cellHeightB / 100) * 82;
            lp.width = (ScheduleMain.windowWidth / 100) * 100;
        }
        getWindow().setAttributes(lp);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        monthText = findViewById(R.id.text_dv_month);
        // getMonth() is 0-based, so month 0 is shown as "1. ".
        monthText.setText((dayInfo.getMonth() + 1) + ". ");

        dateFirstText = findViewById(R.id.text_date_first);
        dateSecondText = findViewById(R.id.text_date_second);
        dateMainText = findViewById(R.id.text_date_main);

        solarHolidayText = findViewById(R.id.text_holiday_solar);
        lunarHolidayText = findViewById(R.id.text_holiday_lunar);

        eventContainer = findViewById(R.id.layout_aniversary);

        closeButton = findViewById(R.id.button_close);
        closeZeroButton = findViewById(R.id.button_close_zero);

        photoContainer = findViewById(R.id.layout_dv_photo);

        // Ids are listed in slot order, so photoViews[i] lines up with photoPathSlots[i].
        int[] ids = {R.id.image_dv0, R.id.image_dv1, R.id.image_dv2, R.id.image_dv3};
        for (int i = 0; i <=3; i++) {
            photoViews[i] = findViewById(ids[i]);
        }

        // The usage guide and the photo section run only when colorIndexA is 0. Otherwise
        // photoContainer keeps its layout visibility and closeZeroButton its layout colour.
        if(ScheduleMain.colorIndexA == 0) {
            String paramName="click_guide";
            SharedPreferences prefs = context6.getSharedPreferences("SetValFile",Context.MODE_PRIVATE);
            final int user_selected = prefs.getInt(paramName,0);
            // click_guide stays 0 until the positive button stores 1, so the guide appears on
            // every open until then; cancelling it leaves the flag at 0.
            if(user_selected == 0){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context6);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("[ 일정 보기, 작성 사용법 ]");

                String msgStr = "" +
                        "스케줄화면 해당날짜 영역을\n\n" +
                        "● 클릭  :  일정보기 화면\n\n\n" +
                        "● 살짝 긴클릭  :  색상설정 화면\n\n" +
                        "              (색변경, 취소선등 서식관련)\n\n\n" +
                        "● 더블클릭  :  바로 일정작성 화면\n\n" +
                        "              모드로 변경됩니다.\n\n" +
                        "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n" +
                        "핵심기능 사용법은 화면상단에 있는\n\n" +
                        "문제해결 - 앱 사용법 참조 (꼭 권장)" +
                        "\n";
                alertDialogBuilder.setMessage(msgStr);
                alertDialogBuilder.setPositiveButton("다시  안보기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences prefs1 = context6.getSharedPreferences("SetValFile", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = prefs1.edit();
                        // commit() writes synchronously, so the flag is saved before the click
                        // handler returns.
                        mEditor.putInt("click_guide",1).commit();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                // The message and button views exist only after show(), which is why their sizes
                // are set afterwards.
                TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
                messageView.setTextSize(18); // 텍스트 크기 키웁니다.
                Button positiveButton = (Button)alertDialog.findViewById(android.R.id.button1);
                positiveButton.setTextSize(18);
            }


            // Photos are considered only for days whose flag is exactly 1.
            if (photoFlags[dayInfo.getDay()] == 1) {
                try {
                    // Permission is checked only when eventCounter and flagC are both 1; in every
                    // other case permissionState goes straight to 0 and photos load without a
                    // check.
                    if (ScheduleMain.eventCounter == 1 && ScheduleMain.flagC ==1) {
                        // Android 13 and later check READ_MEDIA_IMAGES and older versions
                        // READ_EXTERNAL_STORAGE; otherwise the two branches do the same thing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(context6, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                // When denied, the alert points the user to the photo button, and
                                // its only button also dismisses this dialog. setCancelable(false)
                                // means back or an outside tap will not close the alert.
                                permissionState = -1;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context6);
                                    builder.setTitle("● 사진 보기 권한 필요 ●");
                                    builder.setMessage("\n일정작성창\n\n우측상단에 있는\n\n사진 버튼을 누르세요\n");


                                    builder.setPositiveButton("확 인", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dismiss();
                                        }
                                    });
                                    android.app.AlertDialog dialog = builder.create();
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                                    messageView.setTextSize(18); // 텍스트 크기 키웁니다.
                                    Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
                                    positiveButton.setTextSize(18);
                                }
                            } else {
                                permissionState = 0;
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(context6, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                permissionState = -1;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context6);
                                    builder.setTitle("● 사진 보기 권한 필요 ●");
                                    builder.setMessage("\n일정작성창\n\n우측상단에 있는\n\n사진 버튼을 누르세요\n");


                                    builder.setPositiveButton("확 인", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dismiss();
                                        }
                                    });
                                    android.app.AlertDialog dialog = builder.create();
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                                    messageView.setTextSize(18); // 텍스트 크기 키웁니다.
                                    Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
                                    positiveButton.setTextSize(18);
                                }
                            } else {
                                permissionState = 0;
                            }
                        }
                    } else {
                        permissionState = 0;
                    }

                    // photoStore is created only here, so deletePhoto relies on onCreate having
                    // reached this point; otherwise its getString call throws and is caught.
                    if (permissionState == 0) {
                        Toast toast = Toast.makeText(context6, "사진 로딩중 . . .", Toast.LENGTH_SHORT);
                        toast.show();
                        // ToastCancelRunnable2 is posted 200 ms later with this dialog and the
                        // loading toast.
                        new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelRunnable2(this, toast), 200);

                        photoStore = new ScheduleStore(context6);

                        // Same key choice as deletePhoto: Zphoto when altDaySetMode is 1, photo
                        // otherwise.
                        if (ScheduleMain.altDaySetMode == 1) {
                            photoData = photoStore.getString("Zphoto");
                        } else {
                            photoData = photoStore.getString("photo");
                        }
                        if (photoData == null) photoData = "";

                        // Each photo record is 100 characters: date "yyyy?MM?dd" followed by the path
                        if (photoData.length() > 10) {
                            // Holds one whole record per step of the loop.
                            String strA;
                            int i2 = 0;
                            // Walks whole records at offsets 0, 100, 200 and so on; a trailing
                            // piece shorter than 100 characters is ignored, so a 250-character
                            // string yields two records.
                            while (i2 + 100 <= photoData.length()) {
                                strA = photoData.substring(i2, i2 + 100);
                                // Blank records are skipped. Year is characters 0 to 4, month 5 to
                                // 7 and day 8 to 10. A non-numeric field throws
                                // NumberFormatException into the outer catch, which shows the
                                // reset toast and dismisses.
                                if (strA != "" && strA.trim().length() != 0) {
                                    int mYear = Integer.parseInt(strA.substring(0, 4));
                                    int mMonth = Integer.parseInt(strA.substring(5, 7));
                                    int mDay = Integer.parseInt(strA.substring(8, 10));
                                    String strB = strA.substring(10);
                                    // The stored month is compared with dayInfo.getMonth() as it
                                    // is, without the +1 used for the header.
                                    if ((year == mYear) && (dayInfo.getMonth() == mMonth) && (dayInfo.getDay() == mDay)) {
                                        // Matches fill slots in store order, so the first matching
                                        // record goes to slot 0.
                                        photoPathSlots[photoCount] = strB.trim();
                                        photoKeySlots[photoCount] = strA;
                                        photoCount++;
                                    }
                                }
                                i2 += 100;
                            }
                        }
                        // Each filled slot gets its Uri, a light background and the image. An
                        // exception in any slot shows the reset toast, dismisses the dialog and
                        // returns before click listeners are attached.
                        for (int i = 0; i <= 3; i++) {
                            try {
                                if (photoPathSlots[i] != null) {
                                    if (i == 0) {
                                        photoUri0 = Uri.parse(photoPathSlots[i]);
                                        photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
                                        photoViews[i].setImageURI(photoUri0);
                                    } else if (i == 1) {
                                        photoUri1 = Uri.parse(photoPathSlots[i]);
                                        photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
                                        photoViews[i].setImageURI(photoUri1);
                                    } else if (i == 2) {
                                        photoUri2 = Uri.parse(photoPathSlots[i]);
                                        photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
                                        photoViews[i].setImageURI(photoUri2);
                                    } else if (i == 3) {
                                        photoUri3 = Uri.parse(photoPathSlots[i]);
                                        photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
                                        photoViews[i].setImageURI(photoUri3);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context6, "사진 비정상! 설정 - 문제파일\n초기화(photo.syn) 필요", Toast.LENGTH_LONG).show();
                                dismiss();
                                return;
                            }
                        }
                        // Each TabSelectListener receives its own index i, independent of
                        // currentSlot's later value.
                        for (int i = 0; i <= 3; i++) {
                            currentSlot = i;
                            photoViews[currentSlot].setOnClickListener(new TabSelectListener(this, i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context6, "사진 비정상! 설정 - 문제파일\n초기화(photo.syn) 필요", Toast.LENGTH_LONG).show();
                    dismiss();
                    return;
                }
                // Darker text on photo days; near-white (248, 248, 248) on days without photos.
                closeZeroButton.setTextColor(Color.rgb(148, 138, 84));
            } else {
                // Days without the flag hide the whole photo row.
                photoContainer.setVisibility(View.GONE);

                closeZeroButton.setTextColor(Color.rgb(248, 248, 248));
            }
        }

        // Reset before holiday and label titles are appended below.
        memoText = "";
        ScrollView myScrollView = (ScrollView) findViewById(R.id.scrollView1);
        scheduleText = (TextView) findViewById(R.id.text_schedule);

        // Set to the first of the displayed month to find the weekday that month starts on. The
        // current time of day stays in the Calendar but does not affect the values read.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, dayInfo.getYear());
        cal.set(Calendar.MONTH, dayInfo.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, 1);

        int day = dayInfo.getDay();
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 0 for Sunday up to 6 for Saturday: the number of grid cells before day 1.
        int myDayOfWeek =  cal.get(Calendar.DAY_OF_WEEK)-1;
        // The day's 1-based cell in a grid starting on Sunday; a value above 35 lies past the
        // fifth row.
        int rawIndex = myDayOfWeek +  dayInfo.getDay();

        // A day in the fifth row whose date a week later still exists shows both. For example, a
        // 31-day month starting on Saturday (offset 6): day 24 gives rawIndex 30, 37 > 35 and 31
        // <= 31, so the text is "24 (31)". In both paired forms the lunar line is hidden.
        if (rawIndex + 7 > 35 && day + 7 <= lastDay) {
            dateFirstText.setText(String.valueOf(dayInfo.getDay()) + " (" + String.valueOf(dayInfo.getDay() + 7) + ")");
            dateSecondText.setVisibility(View.GONE);
        } else if (day > 29 && rawIndex > 35 + 0 && day <= lastDay) {
            // The later day of such a pair shows the earlier one. Day 31 in that month gives
            // rawIndex 37; the first test fails because 38 > 31, and 31 > 29 yields "31 (24)".
            dateFirstText.setText(String.valueOf(dayInfo.getDay()) + " (" + String.valueOf(dayInfo.getDay() - 7) + ")");
            dateSecondText.setVisibility(View.GONE);
        } else {
            dateFirstText.setText(String.valueOf(dayInfo.getDay()));
            dateSecondText.setVisibility(View.VISIBLE);
        }
        // Touches on the scroll view go through DelegatingTouchListener with a detector that
        // reports to SwipeGestureListener.
        GestureDetector gestureDetector = new GestureDetector(context6, new SwipeGestureListener(this));
        myScrollView.setOnTouchListener(new DelegatingTouchListener(this, gestureDetector));

        // Default colour name; the holiday and weekend steps below may replace it.
        dayColorName ="white";

        // getDayOfWeek() uses Calendar's scale of 1 for Sunday to 7 for Saturday, the same scale
        // the weekend checks below use.
        String weekday = getWeekdayName(dayInfo.getDayOfWeek());
        weekday = " (" + weekday + ")";
        dateMainText.setText(weekday);

        // getMonth() is already 0-based and is passed to Calendar.MONTH unchanged.
        LunarDate lunarDate = getLunarDate(dayInfo.getYear(), dayInfo.getMonth(), dayInfo.getDay());

        String valLunar = lunarDate.getText();

        if (lunarDate.isLeap()) {
            valLunar = "윤 " + valLunar;
        } else {
            valLunar = "음 " + valLunar;
        }
        dateSecondText.setText(valLunar);

        // Only one of solar holiday, extra holiday or the single hard-coded day applies, in that
        // priority; with none, the solar line is hidden. An exception here is printed and the
        // later steps still run.
        try {

            if (dayInfo.getSolarHoliday() != null) {

                solarHolidayText.setText(dayInfo.getSolarHoliday().getTitle());
                solarHolidayText.setPadding(10,0,0,-5);

                String paramName7 = "font9";
                SharedPreferences prefs7 = context6.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
                // Text size comes from the FontSize preferences key font9 and is 0 if it was never
                // saved; every label in this dialog reads the same key.
                final int user_selected7 = prefs7.getInt(paramName7, 0);

                solarHolidayText.setTextSize(user_selected7);

                int color = ContextCompat.getColor(context6, R.color.sunday2);
                dateFirstText.setTextColor(color);

                dayColorName ="red";
                // Appends after a newline unless memoText is still empty, so the joined text never
                // begins with a blank line.
                memoText = memoText.equals("") ? dayInfo.getSolarHoliday().getTitle() : memoText + "\n" + dayInfo.getSolarHoliday().getTitle();

            } else if (dayInfo.getExtraHoliday() != null) {

                solarHolidayText.setText(dayInfo.getExtraHoliday().getTitle());
                dateFirstText.setTextColor(ContextCompat.getColor(context6, R.color.sunday2));
                dayColorName = "red";

                String paramName7 = "font9";
                SharedPreferences prefs7 = context6.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
                final int user_selected7 = prefs7.getInt(paramName7, 0);
                solarHolidayText.setTextSize(user_selected7);

                solarHolidayText.setPadding(10,0,0,-5);

                memoText = memoText.equals("") ? dayInfo.getExtraHoliday().getTitle() : memoText + "\n" + dayInfo.getExtraHoliday().getTitle();
            } else if (dayInfo.getYear() == 2022 && dayInfo.getMonth()== 0 && dayInfo.getDay() == 24) {
                // A single hard-coded day gets its own label and a colour span over characters 3
                // to 7 of the date text. setSpan throws if that text is shorter than seven
                // characters, and the catch keeps the label without the span. Unlike the two
                // branches above, this one changes neither dayColorName nor memoText.
                solarHolidayText.setText("설 전날");
                solarHolidayText.setPadding(10,0,0,-5);

                SpannableStringBuilder sp = new SpannableStringBuilder(dateFirstText.getText().toString());
                ForegroundColorSpan fcsStart = new ForegroundColorSpan(Color.parseColor("#CC0066")); // 적용시킬 컬러
                sp.setSpan(fcsStart, 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dateFirstText.setText(sp);
            }else solarHolidayText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Colour order matters. The Sunday colour overrides the solar or fixed holiday colour on
        // dateFirstText, a Saturday keeps a solar or fixed holiday's red there, and a lunar
        // holiday below overrides both. dayColorName follows the same rule, so a Saturday solar
        // holiday stays "red".
        if(dayInfo.getDayOfWeek() == 1){
            // Sunday overrides any holiday colour already set on the date and weekday texts.
            int color = ContextCompat.getColor(context6, R.color.icon_sun);
            dateFirstText.setTextColor(color);
            dateMainText.setTextColor(color);
            dayColorName ="red";
        }else
            if(dayInfo.getDayOfWeek() == 7){
                int color = ContextCompat.getColor(context6, R.color.wsatur2);
                dateMainText.setTextColor(color);
                if (!dayColorName.equals("red")) {
                    dateFirstText.setTextColor(color);
                    dayColorName = "blue";
                }
            }
        // Runs after the weekend step, so a lunar holiday's colour wins on Sundays and Saturdays
        // too, and its title is appended after any solar one.
        if (dayInfo.getLunarHoliday() != null) {

            lunarHolidayText.setText(dayInfo.getLunarHoliday().getTitle());
            lunarHolidayText.setPadding(10,0,0,-5);

            String paramName7 = "font9";
            SharedPreferences prefs7 = context6.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
            final int user_selected7 = prefs7.getInt(paramName7, 0);

            lunarHolidayText.setTextSize(user_selected7);

            dateFirstText.setTextColor(ContextCompat.getColor(context6, R.color.sunday2));

            dayColorName= "red";
            memoText = memoText.equals("") ? dayInfo.getLunarHoliday().getTitle() : memoText + "\n" + dayInfo.getLunarHoliday().getTitle();
        } else lunarHolidayText.setVisibility(View.GONE);

        // Labels are added in this order: birthdays, other birthdays, weekly events,
        // anniversaries; memoText follows the same order.
        if (dayInfo.getBirthdays() != null) {
            addBirthdayLabels(dayInfo.getBirthdays());
        }
        if (dayInfo.getOtherBirthdays() != null) {
            addBirthdayLabels(dayInfo.getOtherBirthdays());
        }

        if (dayInfo.getWeeklyEvents() != null) {
            // Cleared each time and then set to the day's title when one exists. With a title,
            // every weekly-event label shows that title instead of its own, so three entries give
            // three identical labels.
            holidayOverride = null;
            if (dayInfo.getTitle() != null) {
                holidayOverride = dayInfo.getTitle();
            }
            addEventLabels(dayInfo.getWeeklyEvents());
        }

        if (dayInfo.getAnniversaries() != null) {
            addAnniversaryLabels(dayInfo.getAnniversaries());
        }

        // Without a memo the memo view is hidden entirely.
        if (dayInfo.getMemo() != null) {
            scheduleText.setText(dayInfo.getMemo());
            scheduleText.setPadding(10,2,0,0);
            scheduleText.setLineSpacing(0.0f, 1.1f);

            String paramName7 = "font9";
            SharedPreferences prefs7 = context6.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
            final int user_selected7 = prefs7.getInt(paramName7, 0);

            scheduleText.setTextSize(user_selected7);
        } else scheduleText.setVisibility(View.GONE);

        // When colorIndexA is 1 and the day is not empty, the displayed day is copied into
        // ScheduleMain statics; an empty day leaves the previous values in place.
        if (ScheduleMain.colorIndexA == 1) {
            if (!dayInfo.isEmptyDay()) {
                ScheduleMain.cursorIndex = dayInfo.getDay();
                ScheduleMain.loadStepB = dayInfo.getMonth(); // month

                ScheduleMain.dayOfWeek = dayInfo.getDayOfWeek();
                // holidayName gets the joined titles built above, and lunarDate gets the memo
                // text, not the lunar date string.
                ScheduleMain.holidayName = memoText;
                ScheduleMain.lunarDate = dayInfo.getMemo();

                ScheduleMain.dayColorName = dayColorName;
            }
        }

        // Each button listener receives this dialog; their actions are defined in their own
        // classes.
        notiButton = (Button) findViewById(R.id.button_notireg);
        richTextButton = (Button) findViewById(R.id.button_dv_richtext);
        periodButton = (Button) findViewById(R.id.button_dv_period);
        notiButton.setOnClickListener(new OpenAlarmSetClickListener(this));
        closeZeroButton.setOnClickListener(new CloseDialogClickListener(this));
        closeButton.setOnClickListener(new CloseButtonClickListener(this));
        periodButton.setOnClickListener(new ApplyClickListener(this));
        richTextButton.setOnClickListener(new DismissDialogClickListener(this));
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        // Queued on the view's message queue, so ScrollResetTask runs after onCreate returns
        // rather than during it.
        scrollView.post(new ScrollResetTask(this));

        // Fixed sizes are picked by the system font scale, smaller for larger scales. setTextSize
        // uses sp, which the scale multiplies: at 1.3 the above-1.2 band gives 17, which renders
        // like 22.1 at scale 1, close to the default 20. A scale of exactly 1.05 or less takes the
        // default sizes.
        Configuration configuration = context6.getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        if (fontScale > 1.9) {
            monthText.setTextSize(14);
            dateFirstText.setTextSize(14);
            dateMainText.setTextSize(10);
            dateSecondText.setTextSize(10);

            richTextButton.setTextSize(8);
            periodButton.setTextSize(8);
            notiButton.setTextSize(8);

            closeButton.setTextSize(7);
            closeZeroButton.setTextSize(7);
        } else if (fontScale > 1.6) {
            monthText.setTextSize(15);
            dateFirstText.setTextSize(15);
            dateMainText.setTextSize(11);
            dateSecondText.setTextSize(11);
            richTextButton.setTextSize(9);
            periodButton.setTextSize(9);
            notiButton.setTextSize(9);

            closeButton.setTextSize(9);
            closeZeroButton.setTextSize(9);
        } else if (fontScale > 1.4) {
            monthText.setTextSize(16);
            dateFirstText.setTextSize(16);
            dateMainText.setTextSize(12);
            dateSecondText.setTextSize(12);
            richTextButton.setTextSize(10);
            periodButton.setTextSize(10);
            notiButton.setTextSize(10);

            closeButton.setTextSize(10);
            closeZeroButton.setTextSize(10);
        } else if (fontScale > 1.2) {
            monthText.setTextSize(17);
            dateFirstText.setTextSize(17);
            dateMainText.setTextSize(13);
            dateSecondText.setTextSize(13);
            richTextButton.setTextSize(11);
            periodButton.setTextSize(11);
            notiButton.setTextSize(11);

            closeButton.setTextSize(11);
            closeZeroButton.setTextSize(11);
        } else if (fontScale > 1.05) {
            monthText.setTextSize(19);
            dateFirstText.setTextSize(19);
            dateMainText.setTextSize(15);
            dateSecondText.setTextSize(14);
            richTextButton.setTextSize(11);
            periodButton.setTextSize(11);
            notiButton.setTextSize(11);

            closeButton.setTextSize(12);
            closeZeroButton.setTextSize(12);
        }  else {
            monthText.setTextSize(20);
            dateFirstText.setTextSize(20);
            dateMainText.setTextSize(16);
            dateSecondText.setTextSize(15);
            richTextButton.setTextSize(12);
            periodButton.setTextSize(12);
            notiButton.setTextSize(12);

            closeButton.setTextSize(13);
            closeZeroButton.setTextSize(13);
        }
    }

    /**
     * Convert a solar date to lunar date.
     */
    public LunarDate getLunarDate(int s, int s0, int s1) {
        // Reassigns calendar and lunarCalendar on every call. The Gregorian Calendar takes s as
        // the year, s0 as the 0-based month and s1 as the day, and the ChineseCalendar is set to
        // the same instant.
        calendar = Calendar.getInstance();
        lunarCalendar = new ChineseCalendar();
        LunarDate lunarDate = new LunarDate();
        calendar.set(Calendar.YEAR, s);
        calendar.set(Calendar.MONTH, s0);
        calendar.set(Calendar.DAY_OF_MONTH, s1);

        lunarCalendar.setTimeInMillis(calendar.getTimeInMillis());
        // ChineseCalendar's YEAR is the year within the 60-year cycle, not a Gregorian year, and
        // its MONTH is 0-based, hence the +1.
        int year = lunarCalendar.get(Calendar.YEAR);
        int month = lunarCalendar.get(Calendar.MONTH) + 1;
        int day = lunarCalendar.get(Calendar.DAY_OF_MONTH);
        // 0 for an ordinary month and 1 for a leap month.
        int leap = lunarCalendar.get(ChineseCalendar.IS_LEAP_MONTH);

        // Per-year corrections of the computed lunar month and day
        if( year == 34 &&  month == 6 &&  leap == 0){
            // Cycle year 34: a non-leap month 6 is shown as month 5, with the day unchanged.
            month = 5;
        }
        // Each remaining rule moves one month of one cycle year back by a day, and day 1 wraps to
        // day 30 of the previous month. For example, in cycle year 35, month 10: day 5 becomes
        // 10/4 and day 1 becomes 9/30.
        if (  year == 35) {
            if ( month == 10 ) {
                if (day > 1) {
                    day = day -1;
                } else {
                    month = 9;
                    day = 30;
                }
            }
        }
        if ( year == 36) {
            if ( month == 11) {
                if (day > 1) {
                    day = day -1;
                } else {
                    month = 10;
                    day = 30;
                }
            }
        }
        if ( year == 37) {
            if ( month == 2) {
                if (day > 1) {
                    day = day -1;
                } else {
                    month = 1;
                    day = 30;
                }
            }
        }
        if ( year == 40) {
            if ( month == 4) {
                if (day > 1) {
                    day = day -1;
                } else {
                    month = 3;
                    day = 30;
                }
            }
        }
        if ( year == 43) {
            if ( month == 9) {
                if (day > 1) {
                    day = day -1;
                } else {
                    month = 8;
                    day = 30;
                }
            }
        }
        // Here month 1 wraps to month 12: in cycle year 45, day 1 of month 1 becomes 12/30.
        if ( year == 45) {
            if ( month == 1) {
                if (day > 1) {
                    day = day -1;
                } else {
                    month = 12;
                    day = 30;
                }
            }
        }
        if ( year == 46) {
            if ( month == 6) {
                if (day > 1) {
                    day = day -1;
                } else {
                    month = 5;
                    day = 30;
                }
            }
        }
        // Same rule as the others; day >= 2 is the same test as day > 1 for whole-number days.
        if ( year == 47 && month == 1) {
            if (day >= 2) {
                day = day - 1;
            } else {
                month = 12;
                day = 30;
            }
        }
        if ( year == 48 && month == 2) {
            if (day > 1) {
                day = day -1;
            } else {
                month = 1;
                day = 30;
            }
        }

        if ( year == 51 && month == 12) {
            if (day > 1) {
                day = day -1;
            } else {
                month = 11;
                day = 30;
            }
        }
        if ( year == 53 ) {
            if ( month == 11) {
                if (day > 1) {
                    day = day-1;
                } else {
                    month = 10;
                    day = 30;
                }
            }
        }
        try {
            // Text is "month/day" without padding, such as "9/30". The corrections above never
            // change leap, so a corrected date keeps the flag ICU gave it.
            lunarDate.setText(month + "/" + day);
            // Any non-zero IS_LEAP_MONTH value counts as a leap month, and onCreate then prefixes
            // the date with "윤" instead of "음".
            if (leap == 0) {
                lunarDate.setLeap(false);
            } else {
                lunarDate.setLeap(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  lunarDate;
    }

    /**
     * Maps Calendar.SUNDAY to SATURDAY (1 to 7) to a one-character Korean weekday. Any other value
     * returns an empty string, which onCreate would show as " ()".
     */
    public String getWeekdayName(int day) {
        String weekday = "";
        switch(day) {
            case Calendar.SUNDAY: {
                weekday = "일";
                break;
            }
            case Calendar.MONDAY: {
                weekday = "월";
                break;
            }
            case Calendar.TUESDAY: {
                weekday = "화";
                break;
            }
            case Calendar.WEDNESDAY: {
                weekday = "수";
                break;
            }
            case Calendar.THURSDAY: {
                weekday = "목";
                break;
            }
            case Calendar.FRIDAY: {
                weekday = "금";
                break;
            }
            case Calendar.SATURDAY: {
                weekday = "토";
                break;
            }
        }
        return weekday;
    }

    public ScheduleItem getDayInfo() {
        return dayInfo;
    }

    /**
     * One label per entry, appended to eventContainer. Entries must be ScheduleEntry,
     * or the cast throws.
     */
    public void addBirthdayLabels(ArrayList entries) {
        // Each label is attached before it is styled. The preference is read again for every
        // entry, and an empty list adds nothing.
        for (int i = 0; i < entries.size(); i++) {

            TextView textView = new TextView(context6);
            textView.setText(((ScheduleEntry) entries.get(i)).getTitle());
            eventContainer.addView(textView);
            textView.setTextColor(ContextCompat.getColor(context6, R.color.birthday));

            String paramName = "font9";
            SharedPreferences prefs = context6.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
            final int user_selected = prefs.getInt(paramName, 0);

            textView.setTextSize(user_selected);

            textView.setPadding(10,0,0,-5);
            // Built from the label's own text, so memoText matches what is shown.
            memoText = memoText.equals("") ? textView.getText().toString() : memoText + "\n" + textView.getText().toString();
        }
    }


    /**
     * Works like addBirthdayLabels but uses the anniversary colour; entries must also be
     * ScheduleEntry, or the cast throws.
     */
    public void addAnniversaryLabels(ArrayList entries) {


        for (int i = 0; i < entries.size(); i++) {
            ScheduleEntry scheduleItem = (ScheduleEntry) entries.get(i);
            TextView textView = new TextView(context6);
            textView.setText(scheduleItem.getTitle());
            eventContainer.addView(textView);

            textView.setTextColor(ContextCompat.getColor(context6, R.color.scheduler_aniversary));

            String paramName = "font9";
            SharedPreferences prefs = context6.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
            final int user_selected = prefs.getInt(paramName, 0);
            textView.setTextSize(user_selected);

            textView.setPadding(10,0,0,-5);
            memoText = memoText.equals("") ? textView.getText().toString() : memoText + "\n" + textView.getText().toString();
        }
    }

    /**
     * Adds one green5 label per entry, sized by font9, and appends each label's text to memoText.
     */
    public void addEventLabels(ArrayList entries) {

        for (int i = 0; i < entries.size(); i++) {

            TextView textView = new TextView(context6);
            String text1 = null;
            // When holidayOverride is set, the entries are only counted: their titles are never
            // read and the ScheduleEntry cast is skipped.
            if (holidayOverride != null) {
                text1 = holidayOverride;
            } else text1 = ((ScheduleEntry) entries.get(i)).getTitle();
            textView.setText(text1);
            eventContainer.addView(textView);

            textView.setTextColor(ContextCompat.getColor(context6, R.color.green5));

            String fontName = "font9";
            SharedPreferences prefs7 = context6.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
            final int user_selected7 = prefs7.getInt(fontName, 0);
            textView.setTextSize(user_selected7);

            textView.setPadding(10,0,0,-5);

            memoText = memoText.equals("") ? textView.getText().toString() : memoText + "\n" + textView.getText().toString();
        }
    }
}
