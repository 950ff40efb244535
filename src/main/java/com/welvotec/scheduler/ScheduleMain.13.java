package com.welvotec.scheduler;

import app.adapter.ScheduleAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity that binds the schedule screen. The static fields hold state shared between instances
 * and the listener classes, which take this activity in their constructors.
 */
@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends base.BaseActivity implements DialogInterface.OnDismissListener, callback.ScheduleCallback {

    public static Context appContext;
    public static int gridRowCount;
    public static int gridOffset;
    public static int landscapeMode = 0;
    public static int listScrollState = 0;
    public static int eventCounter = 0;
    public static int backupMode = 0;
    public static int altDaySetMode = 0;
    public static String lastDateText = "";
    public static String noticeFooter = "";
    public static int flagC = 0;
    public static int flagE = 0;
    public static String lunarDate = "";
    public static int dayOfWeek = 0;
    public static int colorIndexB = 0;
    public static String noticeBody = null;
    public static String lastSearchText = "";
    public static int calendarStep = 0;
    public static int cursorIndex = 0;
    public static int eventCountD = 0;
    public static int flagD = 0;
    public static int defaultViewType = 1;
    public static int animationDelay = 500;
    public static int eventCountN = 0;

    LinearLayout bottomBar;
    LinearLayout leftLayout, bottomBar2, adLayout;
    LinearLayout yearMonthLayout, personalLayout, workScheduleLayout;
    Button tabDayButton, tabWeekButton, tabMonthButton, anniversaryButton, menuButtonC, prevYearButton, prevMonthButton, nextYearButton, nextMonthButton, footerButton, searchButton, addViewButton, notificationButton;
    Button tabButton1, tabButton2, tabButton3, tabButton4, tabButton5;
    private Button menuButtonH;
    private Button actionButton;
    Context context;
    private LinearLayout searchLayout, faqLayout, footerLayout, contentContainer;
    EditText inputEditText;
    private View anniversaryView;

    private LayoutInflater inflater;
    private int[] cellColors;
    ArrayList anniversaryItems, filteredItems;
    int anniversaryTabType;

    ScheduleAdapter anniversaryAdapter;
    ListView anniversaryList;
    int cellHeight;
    int noticeType;
    String noticeMessage, noticeDetail, monthLabel, selectedDate;
    long lastSyncTime;
    String rawNoticeData, lastSearchQuery;
    private String lastQuery;
    private Calendar calendar2;
    final int flagSource;
    private int rowIndex;
    TextView yearLabel, personalText, workScheduleText;
    private TextView monthLabel2, solutionText, infoText;

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public void bindViews() {
        // A landscapeMode of 0 binds the full layout. Any other value binds only the notice button
        // and the date bar, so the other view fields stay null in that case.
        if (ScheduleMain.landscapeMode == 0) {
            faqLayout = findViewById(R.id.layout_faq);
            leftLayout = findViewById(R.id.layout_left);
            footerLayout = findViewById(R.id.layout_top);

            inputEditText = findViewById(R.id.edit_search);
            searchButton = findViewById(R.id.button_search);
            searchLayout = findViewById(R.id.layout_search);


            bottomBar2 = findViewById(R.id.layout_date);
            footerButton = findViewById(R.id.button_wide);
            prevYearButton = findViewById(R.id.button_pyear);
            prevMonthButton = findViewById(R.id.button_pmonth);
            yearMonthLayout = findViewById(R.id.layout_ym);
            yearLabel = findViewById(R.id.text_year);
            monthLabel2 = findViewById(R.id.text_month);
            personalLayout = findViewById(R.id.layout_personal);
            personalText = findViewById(R.id.text_personal);
            workScheduleLayout = findViewById(R.id.layout_worksch);
            workScheduleText = findViewById(R.id.text_worksch);
            nextMonthButton = findViewById(R.id.button_nmonth);
            nextYearButton = findViewById(R.id.button_nyear);
            adLayout = findViewById(R.id.layout_adSite);
            notificationButton = findViewById(R.id.button_noti);



            prevYearButton.setText("<<");
            prevMonthButton.setText("<");
            nextYearButton.setText(">>");
            nextMonthButton.setText(">");


            bottomBar = (LinearLayout) findViewById(R.id.layout_button);
            menuButtonC = (Button) findViewById(R.id.button_notice);
            tabDayButton = (Button) findViewById(R.id.button_month);
            tabWeekButton = (Button) findViewById(R.id.button_week);
            tabMonthButton = (Button) findViewById(R.id.button_day);
            anniversaryButton = (Button) findViewById(R.id.button_aniversary);
            menuButtonH = (Button) findViewById(R.id.button_todo);
            solutionText = (TextView) findViewById(R.id.text_solution);


            // Text sizes step down as the system font scale grows, so the fixed-width bars keep
            // fitting. For example, a scale of 1.3 falls in the "> 1.2" tier, which sets the
            // solution text to 12 and the month label to 15. Scales of 1.05 and below use the last
            // tier.
            double fontSize = this.context.getResources().getConfiguration().fontScale;
            if (fontSize > 1.9) {
                solutionText.setTextSize(8);
                personalText.setTextSize(9);
                workScheduleText.setTextSize(9);
                menuButtonC.setTextSize(8);

                yearLabel.setTextSize(10);
                monthLabel2.setTextSize(11);

                footerButton.setTextSize(8);
                notificationButton.setTextSize(8);
                inputEditText.setTextSize(8);
            } else if (fontSize > 1.6) {
                solutionText.setTextSize(9);
                personalText.setTextSize(10);
                workScheduleText.setTextSize(10);
                menuButtonC.setTextSize(9);

                yearLabel.setTextSize(10);
                monthLabel2.setTextSize(11);

                footerButton.setTextSize(9);
                notificationButton.setTextSize(9);
                inputEditText.setTextSize(10);
            } else if (fontSize > 1.4) {
                solutionText.setTextSize(10);
                personalText.setTextSize(11);
                workScheduleText.setTextSize(11);
                menuButtonC.setTextSize(10);

                yearLabel.setTextSize(11);
                monthLabel2.setTextSize(13);

                footerButton.setTextSize(10);
                notificationButton.setTextSize(10);
                inputEditText.setTextSize(11);
            } else if (fontSize > 1.2) {
                solutionText.setTextSize(12);
                personalText.setTextSize(13);
                workScheduleText.setTextSize(13);
                menuButtonC.setTextSize(12);

                yearLabel.setTextSize(12);
                monthLabel2.setTextSize(15);

                footerButton.setTextSize(11);
                notificationButton.setTextSize(11);
                inputEditText.setTextSize(13);
            } else if (fontSize > 1.05) {
                solutionText.setTextSize(14);
                personalText.setTextSize(15);
                workScheduleText.setTextSize(15);
                menuButtonC.setTextSize(14);

                yearLabel.setTextSize(13);
                monthLabel2.setTextSize(17);

                footerButton.setTextSize(12);
                notificationButton.setTextSize(12);
                inputEditText.setTextSize(15);
            } else {
                solutionText.setTextSize(15);
                personalText.setTextSize(15);
                workScheduleText.setTextSize(15);
                menuButtonC.setTextSize(14);

                yearLabel.setTextSize(14);
                monthLabel2.setTextSize(18);

                footerButton.setTextSize(13);
                notificationButton.setTextSize(13);
                inputEditText.setTextSize(16);
            }

            // Any missing marker makes a substring call throw. The catch below then skips every
            // remaining step, and fields keep whatever was assigned before the failure.
            try {
                // the stored notice text is split into fields by the markers ^, @1 to @4, $ and >
                SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", this.MODE_PRIVATE);
                // With no stored value the text is empty, so no marker is found and only the
                // notification button is hidden.
                rawNoticeData = prefs.getString("tcbody", "");
                int separatorIndex = rawNoticeData.indexOf("^");
                int typeTagIndex = rawNoticeData.indexOf("@1");
                int typeWrapgIndex = rawNoticeData.indexOf("@2");
                int openWrapgIndex = rawNoticeData.indexOf("@3");
                int closeWrapgIndex = rawNoticeData.indexOf("@4");

                int bodyEndtIndex = 0;

                // The date and footer fields are read only when both "@3" and "@4" exist. In that
                // case the notice detail ends at "@3" instead of at "$".
                if (openWrapgIndex != -1 && closeWrapgIndex != -1) {
                    bodyEndtIndex = rawNoticeData.indexOf("@3");

                    int openIndex = rawNoticeData.indexOf("$");
                    int closeIndex = rawNoticeData.indexOf("$");

                    // Both indexes point at the first "$". If "$" is at index 20, the month label
                    // is characters 21–22, the selected date is characters 23–25, and the notice
                    // body runs from 23 up to the first ">".
                    this.monthLabel = rawNoticeData.substring(closeIndex + 1, closeIndex + 3);
                    this.selectedDate = rawNoticeData.substring(closeIndex + 3, closeIndex + 6);
                    ScheduleMain.noticeBody = rawNoticeData.substring(closeIndex + 3, rawNoticeData.indexOf(">"));
                    // If "@3" is at index 10, the date text starts at 13, skipping the marker and
                    // one more character, and ends before "@4". The footer starts two characters
                    // after "@4" and ends before "$". This requires "$" to come after "@4".
                    ScheduleMain.lastDateText = rawNoticeData.substring(openWrapgIndex + 3, closeWrapgIndex);
                    ScheduleMain.noticeFooter = rawNoticeData.substring(closeWrapgIndex + 2, openIndex);
                    ScheduleMain.lastDateText = ScheduleMain.lastDateText.trim();
                    ScheduleMain.noticeFooter = ScheduleMain.noticeFooter.trim();

                    // An empty date text keeps the button's text from the layout.
                    if (!ScheduleMain.lastDateText.equals("")) {
                        menuButtonC.setText(ScheduleMain.lastDateText);
                    }

                    SharedPreferences prefs2 = context.getSharedPreferences("SetValFile", this.MODE_PRIVATE);
                    // Only the value 1 restyles the button. The default of 0 leaves it as laid
                    // out.
                    int selectType = prefs2.getInt("noticebtn_bgcolor", 0);
                    if (selectType == 1) {
                        menuButtonC.setTypeface(null, Typeface.BOLD);
                        menuButtonC.setBackgroundResource(R.drawable.custom_button_bora);
                    }
                } else {
                    // Without the "@3"/"@4" pair, the notice detail runs up to "$". That character
                    // must then exist and follow "@2".
                    bodyEndtIndex = rawNoticeData.indexOf("$");
                }
                // notification message
                if (!rawNoticeData.equals("") && separatorIndex != -1 && typeTagIndex != -1 && typeWrapgIndex != -1) {
                    // The type is the single character right after "@1". A non-digit throws
                    // NumberFormatException, which skips the rest of the block, so the button is
                    // never hidden.
                    String type = rawNoticeData.substring(typeTagIndex + 2, typeTagIndex + 3);
                    noticeType = Integer.parseInt(type);
                    noticeMessage = rawNoticeData.substring(typeTagIndex + 3, typeWrapgIndex);
                    noticeDetail = rawNoticeData.substring(typeWrapgIndex + 2, bodyEndtIndex);
                    noticeMessage = noticeMessage.trim();
                    noticeDetail = noticeDetail.trim();
                }

                // The button stays visible only for type 1 with a non-blank message. Because of
                // the type check, noticeMessage is read only after the type test has passed.
                if (noticeType == 1 && noticeMessage.trim().length() > 0) {
                    // Windows line endings are reduced to "\n" so the line-break search below
                    // finds them.
                    String work = noticeMessage.replaceAll("\r\n", "\n");
                    noticeMessage = work;
                    int lineBreakIndex = noticeMessage.trim().indexOf("\n");
                    if (lineBreakIndex != -1) {
                        String firstLine = noticeMessage.substring(0, lineBreakIndex);
                        String restLines = noticeMessage.substring(lineBreakIndex + 1);
                        notificationButton.setText(firstLine + "\n" + restLines);
                    } else {
                        notificationButton.setText(noticeMessage);
                    }
                } else {
                    notificationButton.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {

            // This branch binds only the notice button and the date bar. The portrait-only views
            // used in the guarded block further down are never looked up here.
            menuButtonC = (Button) findViewById(R.id.button_notice);
            try {
                SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", this.MODE_PRIVATE);
                rawNoticeData = prefs.getString("tcbody", "");
                // Here the names hold the positions of "@3" and "@4" in that order. Slicing is
                // otherwise the same as in the full layout.
                int typeWrapgIndex = rawNoticeData.indexOf("@3");
                int openWrapgIndex = rawNoticeData.indexOf("@4");

                if (typeWrapgIndex != -1 && openWrapgIndex != -1) {
                    int openIndex = rawNoticeData.indexOf("$");
                    int closeIndex = rawNoticeData.indexOf("$");

                    this.monthLabel = rawNoticeData.substring(closeIndex + 1, closeIndex + 3);
                    this.selectedDate = rawNoticeData.substring(closeIndex + 3, closeIndex + 6);
                    ScheduleMain.noticeBody = rawNoticeData.substring(closeIndex + 3, rawNoticeData.indexOf(">"));
                    ScheduleMain.lastDateText = rawNoticeData.substring(typeWrapgIndex + 3, openWrapgIndex);
                    ScheduleMain.noticeFooter = rawNoticeData.substring(openWrapgIndex + 2, openIndex);
                    ScheduleMain.lastDateText = ScheduleMain.lastDateText.trim();
                    ScheduleMain.noticeFooter = ScheduleMain.noticeFooter.trim();

                    if (!ScheduleMain.lastDateText.equals("")) {
                        menuButtonC.setText(ScheduleMain.lastDateText);
                    }

                    SharedPreferences prefs2 = context.getSharedPreferences("SetValFile", this.MODE_PRIVATE);
                    int selectType = prefs2.getInt("noticebtn_bgcolor", 0);
                    if (selectType == 1) {
                        menuButtonC.setTypeface(null, Typeface.BOLD);
                        menuButtonC.setBackgroundResource(R.drawable.custom_button_bora);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            bottomBar2 = findViewById(R.id.layout_date);
            prevYearButton = findViewById(R.id.button_pyear);
            prevMonthButton = findViewById(R.id.button_pmonth);
            yearMonthLayout = findViewById(R.id.layout_ym);
            yearLabel = findViewById(R.id.text_year);
            monthLabel2 = findViewById(R.id.text_month);
            nextMonthButton = findViewById(R.id.button_nmonth);
            nextYearButton = findViewById(R.id.button_nyear);
            footerButton = findViewById(R.id.button_wide);

            prevYearButton.setText("<<");
            prevMonthButton.setText("<");
            nextYearButton.setText(">>");
            nextMonthButton.setText(">");
        }


        // The date bar views are bound in both branches, so their listeners are attached
        // unconditionally.
        yearMonthLayout.setOnTouchListener(new TouchHighlightListener(this));

        prevYearButton.setOnTouchListener(new BackgroundTouchListener(this));
        prevMonthButton.setOnTouchListener(new PanelBgTouchListener(this));
        nextYearButton.setOnTouchListener(new HeaderBgTouchListener(this));
        nextMonthButton.setOnTouchListener(new FooterBgTouchListener(this));

        prevYearButton.setOnClickListener(new ScheduleMainToggleOffListener(this));
        nextYearButton.setOnClickListener(new ScheduleMainToggleOnListener(this));
        prevMonthButton.setOnClickListener(new ScheduleToggleClickListener(this));
        nextMonthButton.setOnClickListener(new MainButtonToggleListener(this));



        yearMonthLayout.setOnClickListener(new ScheduleMainRefreshClickListener(this));




        // Same condition as at binding time. Outside it, these views are null and attaching
        // listeners would throw.
        if (ScheduleMain.landscapeMode == 0) {
            tabDayButton.setOnClickListener(new MonthGuideClickListener(this));
            tabWeekButton.setOnClickListener(new WeekGuideClickListener(this));
            tabMonthButton.setOnClickListener(new GuideButtonListener(this));

            anniversaryButton.setOnClickListener(new WeekModeClickListener(this));
            menuButtonH.setOnClickListener(new MonthModeClickListener(this));



            inputEditText.setOnTouchListener(new ClearInputTouchListener(this));


            inputEditText.addTextChangedListener(new NewlineSubmitTextWatcher(this));




            searchLayout.setOnTouchListener(new InputFocusClearTouchListener(this));

            searchLayout.setOnClickListener(new SearchClickListener2(this));
            searchButton.setOnTouchListener(new SearchFocusTouchListener(this));
            searchButton.setOnClickListener(new SearchClickListener3(this));


            personalLayout.setOnTouchListener(new ScheduleMainTouchListener(this));
            personalLayout.setOnClickListener(new ScheduleTabClickListener(this));
            workScheduleLayout.setOnTouchListener(new TouchBackgroundListener(this));
            workScheduleLayout.setOnClickListener(new WorkModeListener(this));

            // An altDaySetMode of 1 marks the work schedule tab as selected and gives the header a
            // yellow scheme. Any other value selects the personal tab with a green scheme.
            if (ScheduleMain.altDaySetMode == 1) {
                workScheduleText.setTextColor(Color.rgb(83, 72, 47));
                workScheduleText.setTypeface(null, Typeface.BOLD);
                workScheduleText.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow7));
                personalText.setTextColor(Color.rgb(100, 100, 100));
                personalText.setBackgroundColor(ContextCompat.getColor(context, R.color.manbogibg));
                personalText.setTypeface(null, Typeface.NORMAL);

                footerButton.setBackgroundColor(Color.rgb(238, 209, 127));
                prevYearButton.setBackgroundColor(Color.rgb(238, 209, 127));
                prevMonthButton.setBackgroundColor(Color.rgb(238, 209, 127));
                yearMonthLayout.setBackgroundColor(Color.rgb(238, 209, 127));
                nextMonthButton.setBackgroundColor(Color.rgb(238, 209, 127));
                nextYearButton.setBackgroundColor(Color.rgb(238, 209, 127));
                adLayout.setBackgroundColor(Color.rgb(238, 209, 127));
            } else {
                personalText.setTextColor(Color.rgb(83, 72, 47));
                personalText.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow7));
                personalText.setTypeface(null, Typeface.BOLD);
                workScheduleText.setTextColor(Color.rgb(100, 100, 100));
                workScheduleText.setBackgroundColor(ContextCompat.getColor(context, R.color.manbogibg));
                workScheduleText.setTypeface(null, Typeface.NORMAL);

                footerButton.setBackgroundColor(Color.rgb(194, 218, 104));
                prevYearButton.setBackgroundColor(Color.rgb(194, 218, 104));
                prevMonthButton.setBackgroundColor(Color.rgb(194, 218, 104));
                yearMonthLayout.setBackgroundColor(Color.rgb(194, 218, 104));

                nextMonthButton.setBackgroundColor(Color.rgb(194, 218, 104));
                nextYearButton.setBackgroundColor(Color.rgb(194, 218, 104));
                adLayout.setBackgroundColor(Color.rgb(194, 218, 104));
            }
              notificationButton.setOnTouchListener(new TextColorTouchListener(this));

            notificationButton.setOnClickListener(new ScheduleLinkClickListener(this));
            adLayout.setOnClickListener(new OpenLinkClickListener(this));
            leftLayout.setOnTouchListener(new GuideLinkTouchListener(this));

        }


        // footerButton and menuButtonC are bound in both branches, so they get listeners in every
        // mode.
        footerButton.setOnTouchListener(new TouchBackgroundListener2(this));
        footerButton.setOnClickListener(new OrientationToggleListener(this));

        menuButtonC.setOnTouchListener(new DelayedResetTouchListener(this));
        menuButtonC.setOnClickListener(new RefreshClickListener(this));

    }

    // Replaces the content area with the anniversary list, whose contents are filtered by
    // anniversaryTabType. The tab is chosen from flagD, or a settings dialog is shown when flagD
    // is not 1–4.
    public void showAnniversaryView() {
        faqLayout.setVisibility(View.GONE);
        bottomBar2.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);

        // The view is inflated once and reused on later calls. Inflating with a null root drops
        // the layout params from the XML, so MATCH_PARENT is set here.
        if (this.anniversaryView == null) {
            this.anniversaryView = this.inflater.inflate(R.layout.view_aniversary, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.anniversaryView.setLayoutParams(layoutParams);
        }

        // These lookups repeat on every call but read from the cached view, so they return the
        // same buttons each time.
        tabButton1 = (Button) this.anniversaryView.findViewById(R.id.button_tab01);
        tabButton2 = (Button) this.anniversaryView.findViewById(R.id.button_tab02);
        tabButton3 = (Button) this.anniversaryView.findViewById(R.id.button_tab03);
        tabButton4 = (Button) this.anniversaryView.findViewById(R.id.button_tab04);
        tabButton5 = (Button) this.anniversaryView.findViewById(R.id.button_tab05);
        addViewButton = (Button) this.anniversaryView.findViewById(R.id.button_add_view);

        // Same font-scale tiers as in bindViews. At the default scale all six buttons use 14.
        double fontSize = this.context.getResources().getConfiguration().fontScale;
        if (fontSize > 1.9) {
            tabButton1.setTextSize(8);
            tabButton2.setTextSize(8);
            tabButton3.setTextSize(7);
            tabButton4.setTextSize(7);
            tabButton5.setTextSize(8);
            addViewButton.setTextSize(8);

        } else if (fontSize > 1.6) {
            tabButton1.setTextSize(9);
            tabButton2.setTextSize(9);
            tabButton3.setTextSize(8);
            tabButton4.setTextSize(8);
            tabButton5.setTextSize(9);
            addViewButton.setTextSize(9);
        } else if (fontSize > 1.4) {
            tabButton1.setTextSize(10);
            tabButton2.setTextSize(10);
            tabButton3.setTextSize(9);
            tabButton4.setTextSize(9);
            tabButton5.setTextSize(10);
            addViewButton.setTextSize(10);
        } else if (fontSize > 1.2) {
            tabButton1.setTextSize(11);
            tabButton2.setTextSize(11);
            tabButton3.setTextSize(10);
            tabButton4.setTextSize(10);
            tabButton5.setTextSize(11);
            addViewButton.setTextSize(11);
        } else if (fontSize > 1.05) {
            tabButton1.setTextSize(13);
            tabButton2.setTextSize(13);
            tabButton3.setTextSize(12);
            tabButton4.setTextSize(12);
            tabButton5.setTextSize(13);
            addViewButton.setTextSize(13);
        } else {
            tabButton1.setTextSize(14);
            tabButton2.setTextSize(14);
            tabButton3.setTextSize(14);
            tabButton4.setTextSize(14);
            tabButton5.setTextSize(14);
            addViewButton.setTextSize(14);
        }

        // This first build uses the tab type left from the previous call, or 0 on the first call.
        // The list is rebuilt after the tab is chosen from flagD.
        this.filteredItems = filterAnniversaries(this.anniversaryTabType, this.anniversaryItems);
        this.anniversaryAdapter = new ScheduleAdapter(this.context, this.filteredItems);
        this.anniversaryList = this.anniversaryView.findViewById(R.id.list_aniversary);
        this.anniversaryList.setAdapter(this.anniversaryAdapter);
        this.anniversaryList.setOnItemClickListener(new ScheduleItemClickListener(this));

        tabButton1.setOnClickListener(new ScheduleViewTab1Listener(this));
        tabButton2.setOnClickListener(new ScheduleViewTab3Listener(this));
        tabButton3.setOnClickListener(new ScheduleViewTab4Listener(this));
        tabButton4.setOnClickListener(new ViewModeSixClickListener(this));
        tabButton5.setOnClickListener(new TabMenuClickListener(this));
        addViewButton.setOnClickListener(new ClickHighlightListener(this));




        // On a repeat call the cached view may still be a child of this container. Clearing first
        // keeps addView from receiving a view that already has a parent, which Android rejects.
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(this.anniversaryView);

        // The mapping is flagD 1→type 1, 2→3, 3→4, 4→6. Any other flagD opens the settings dialog
        // and leaves anniversaryTabType unchanged.
        if (ScheduleMain.flagD == 1) {
            this.anniversaryTabType = 1;
            selectTab(tabButton1.getId());
        } else if (ScheduleMain.flagD == 2) {
            this.anniversaryTabType = 3;
            selectTab(tabButton2.getId());
        } else if (ScheduleMain.flagD == 3) {
            this.anniversaryTabType = 4;
            selectTab(tabButton3.getId());
        } else if (ScheduleMain.flagD == 4) {
            this.anniversaryTabType = 6;
            selectTab(tabButton4.getId());
        } else {
            showSettingDialog();
        }

        // Rebuilt so the list reflects the tab type chosen just above, not the one used for the
        // first build.
        this.filteredItems = filterAnniversaries(this.anniversaryTabType, this.anniversaryItems);
        this.anniversaryAdapter = new ScheduleAdapter(this.context, this.filteredItems);
        this.anniversaryList.setAdapter(this.anniversaryAdapter);
        this.anniversaryList.invalidate();
        // Each time the view is shown, the scroll state goes back to 0 and the cell height to 120.
        ScheduleMain.listScrollState = 0;
        this.cellHeight = 120;
    }

}
