/*
 * Dialog for viewing and editing one memo per month, with month and year navigation, search
 * controls and optional voice input. loadPlans splits the single stored plan string into parallel
 * key and value lists. refreshView shows the memo whose year-plus-two-digit-month key matches year
 * and month, and savePlan writes both lists back as one string. ScheduleMain.altDaySetMode picks
 * which stored string, ZmonthPlan or monthPlan, is used, and ScheduleMain.flagG holds the speech
 * recognizer state. onCreate must bind every view before loadPlans runs, because refreshView
 * writes to those views.
 */
package app.ui;

import app.model.ScheduleStore;


import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.util.ArrayList;

import android.view.GestureDetector;

public class MonthPlanDialog extends BaseDialog {

    private TextView yearText, monthText;
    LinearLayout yearMonthLayout;
    private LinearLayout searchLayout;
    Button prevMonthButton, nextMonthButton, prevYearButton;
    private Button saveButton, cancelButton;
    Button searchButton;
    EditText memoEdit, searchEdit;
    private MonthPlanSearchDialog messageDialog;
    private ScheduleStore settings;
    private String planData, memoText = "";
    private InputMethodManager inputMethodManager;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_mplan);

        settings = new ScheduleStore(context7);

        yearText = (TextView) findViewById(R.id.text_year_mplan);
        monthText = (TextView) findViewById(R.id.text_month_mplan);
        prevMonthButton = (Button) findViewById(R.id.button_pmonth_mplan);
        nextMonthButton = (Button) findViewById(R.id.button_nmonth_mplan);
        prevYearButton = (Button) findViewById(R.id.button_pyear_mplan);
        nextYearButton = (Button) findViewById(R.id.button_nyear_mplan);

        prevYearButton.setText("<<");
        prevMonthButton.setText("<");

        nextYearButton.setText(">>");
        nextMonthButton.setText(">");

        saveButton = (Button) findViewById(R.id.button_save_mplan);
        cancelButton = (Button) findViewById(R.id.button_cancel_mplan);
        searchButton = (Button) findViewById(R.id.button_search_mplan);

        memoEdit = (EditText) findViewById(R.id.edit_memo_mplan);
        searchEdit = (EditText) findViewById(R.id.edit_search_mplan);
        searchEdit.clearFocus();


        yearMonthLayout = (LinearLayout) findViewById(R.id.layout_ym_mplan);
        searchLayout = (LinearLayout) findViewById(R.id.layout_search_mplan);
        aniverdayLayout = (LinearLayout) findViewById(R.id.layout_mplan_aniverday);
        aniverdayText = (TextView) findViewById(R.id.text_mplan_aniverday);

        inputMethodManager = (InputMethodManager)context7.getSystemService(Context.INPUT_METHOD_SERVICE);

        SharedPreferences prefs = context7.getSharedPreferences("FontSize", Activity.MODE_PRIVATE);
        // font10 is the size that FontSizeIncreaseListener adjusts. It is read only here, when the
        // dialog is created, and an unset key gives a text size of 0.
        int font10 = prefs.getInt("font10", 0);

        aniverdayText.setTextSize((float)font10);
        memoEdit.setTextSize((float)font10);

        int colorR, colorG, colorB;
        // One colour, picked by altDaySetMode, is applied to the year-month bar and to all four
        // navigation buttons.
        if (ScheduleMain.altDaySetMode == 1) { colorR = 238; colorG = 209; colorB = 127; }
        else { colorR = 194; colorG = 218; colorB = 104; }

        yearMonthLayout.setBackgroundColor(Color.rgb(colorR, colorG, colorB));
        prevMonthButton.setBackgroundColor(Color.rgb(colorR, colorG, colorB));
        nextMonthButton.setBackgroundColor(Color.rgb(colorR, colorG, colorB));
        prevYearButton.setBackgroundColor(Color.rgb(colorR, colorG, colorB));
        nextYearButton.setBackgroundColor(Color.rgb(colorR, colorG, colorB));

        try {
            checkDay = (CheckBox) findViewById(R.id.check_chkday);
            checkDayMode = context7.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE).getInt("chkday_onoff", 0);
            // When the stored mode is 4 the box starts checked, and refreshView also hides the
            // anniversary row in that mode.
            if (checkDayMode == 4) {
                checkDay.setChecked(true);
            }

            checkDay.setOnClickListener(new WeekdayToggleListener(this));
            aniverdayText.setOnClickListener(new ToggleVisibilityListener(this));
        } catch (Exception e) { e.printStackTrace(); }

        // Reset to 0 on every open; savePlan sets it to 1.
        ScheduleMain.eventCountM = 0;

        cancelButton.setOnClickListener(new ActionClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        datePicker = new GestureDetector(context7,new DatePickListener(this));
                
        memoEdit.setOnTouchListener(new TouchForwardListener(this));

        memoEdit.addTextChangedListener(new MemoTextWatcher(this));

        yearMonthLayout.setOnTouchListener(new LayoutTouchListener(this));
        yearMonthLayout.setOnClickListener(new CalendarDateClickListener(this));
        prevYearButton.setOnTouchListener(new HighlightTouchListener(this));
        prevYearButton.setOnClickListener(new CounterDecrementClickListener(this));
        prevMonthButton.setOnTouchListener(new ColorFlashTouchListener(this));
        prevMonthButton.setOnClickListener(new DecrementTimeClickListener(this));
        nextYearButton.setOnTouchListener(new ButtonColorOwner(this));
        nextYearButton.setOnClickListener(new LayoutRunnable(this));
        nextMonthButton.setOnTouchListener(new ButtonTouchListener(this));
        nextMonthButton.setOnClickListener(new DateIncrementListener(this));

        searchLayout.setOnTouchListener(new LoadingTouchListener(this));
        searchLayout.setOnClickListener(new SearchSubmitClickListener(this));
        searchButton.setOnTouchListener(new LoadingTouchListener2(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // 음성인식
        SharedPreferences prefs2 = context7.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE);
        // flagG starts from the stored v_recording3 value (0 if unset). refreshView, called from
        // loadPlans, reads it before the voice block below can change it, so the first cursor
        // state follows the stored value.
        ScheduleMain.flagG = prefs2.getInt("v_recording3", 0);

        loadPlans();
        // 음성인식
        sttButton = (Button) findViewById(R.id.btn_stt_start3);
        voiceText = (TextView) findViewById(R.id.text_voice3);

        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,context7.getPackageName());
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
		sttButton.setOnClickListener(new VoiceInputClickListener(this));

		// Listening starts only when ScheduleMain.voiceEnabled is 1 and flagG is 0 or 1. flagG
		// becomes 1 on success and 4 on any failure or in every other case, and the mic icon and
		// label colour are set to match.
		if(ScheduleMain.voiceEnabled ==1 && (ScheduleMain.flagG ==0 || ScheduleMain.flagG ==1))
		{
            ScheduleMain.flagG = 1;
            sttButton.setBackgroundResource(R.drawable.mic_on);
            voiceText.setTextColor(Color.parseColor("#0000FF"));
            try{
                ScheduleMain.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context7);
                ScheduleMain.speechRecognizer.setRecognitionListener(speechListener);
                ScheduleMain.speechRecognizer.startListening(speechIntent);
            }catch(Exception e){
                e.printStackTrace();
                ScheduleMain.flagG = 4;
                sttButton.setBackgroundResource(R.drawable.mic_off);
                voiceText.setTextColor(Color.parseColor("#737576"));
            }
		}
        else
        {
            ScheduleMain.flagG = 4;
            sttButton.setBackgroundResource(R.drawable.mic_off);
            voiceText.setTextColor(Color.parseColor("#737576"));
            // Stops a recognizer left from an earlier open; when none exists the resulting
            // exception is printed and ignored.
            try{
                ScheduleMain.speechRecognizer.stopListening();
                ScheduleMain.speechRecognizer.cancel();
                ScheduleMain.speechRecognizer.destroy();
            }catch(Exception e){e.printStackTrace();}
        }

        // 글자크기가 큰 경우
        double dFont = context7.getResources().getConfiguration().fontScale;
        // Thresholds are checked from the largest down. For a system fontScale of 1.3 the 1.2
        // branch applies, giving search 13, voice label 10 and buttons 13, while a scale of 1.0
        // falls through to 16, 12 and 16.
        if(dFont > 1.9){
            searchEdit.setTextSize(10); voiceText.setTextSize(7);
            cancelButton.setTextSize(11); saveButton.setTextSize(11);
        }else if(dFont > 1.6){
            searchEdit.setTextSize(10); voiceText.setTextSize(8);
            cancelButton.setTextSize(11); saveButton.setTextSize(11);
        }else if(dFont > 1.4){
            searchEdit.setTextSize(12); voiceText.setTextSize(9);
            cancelButton.setTextSize(12); saveButton.setTextSize(12);
        }else if(dFont > 1.2){
            searchEdit.setTextSize(13); voiceText.setTextSize(10);
            cancelButton.setTextSize(13); saveButton.setTextSize(13);
        }else if(dFont > 1.05){
            searchEdit.setTextSize(15); voiceText.setTextSize(11);
            cancelButton.setTextSize(15); saveButton.setTextSize(15);
        }else {
            searchEdit.setTextSize(16); voiceText.setTextSize(12);
            cancelButton.setTextSize(16); saveButton.setTextSize(16);
        }
    }

    public MonthPlanDialog(Context context, int theme, int year, int month) {
        super(context, theme);
        // originYear and originMonth keep the month the dialog opened on, and refreshView compares
        // against them to decide whether the anniversary row may appear.
        context7 = context;
        this.year = year;
        this.month = month;
        originYear = year;
        originMonth = month;
    }

    Context context7;
    int year, month;
    // 음성인식
    Button sttButton;
    CheckBox checkDay;
    TextView voiceText, aniverdayText;

    Intent speechIntent;
    LinearLayout aniverdayLayout;
    Button nextYearButton;
    GestureDetector datePicker;
    String defaultText = "";

    /**
     * Set to 1 only while refreshView runs, a span that covers its setText calls on memoEdit.
     */
    int isRefreshing = 0;
    private int checkDayMode = 0;
    /**
     * Parallel lists: the 6-character year-month key at index i belongs to the memo at index i.
     * Both stay null until loadPlans runs, and refreshView needs them filled.
     */
    private ArrayList planKeys = null;
    private ArrayList planValues = null;
    /**
     * refreshView sets this to the year-month being shown, and savePlan stores the memo under it,
     * so a save always goes to the month last displayed.
     */
    private String currentKey = "";
    private int matchFound = 0;
    /**
     * savePlan resets this to 0, and onBackPressed asks before closing only when it is 1.
     */
    int changed = 0;
    private int originYear = 0;
    private int originMonth = 0;
    // 음성인식
    RecognitionListener speechListener = new SpeechRecognitionListener(this);

    public void hideKeyboard(View view)
    {
        InputMethodManager lManager = (InputMethodManager)context7.getSystemService(Context.INPUT_METHOD_SERVICE);
        lManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showMessageDialog(String msg){

		// 1114 is passed straight to the theme parameter of MonthPlanSearchDialog. The dialog is
		// cancelable and is drawn without the dim layer, on a transparent background.
		messageDialog = new MonthPlanSearchDialog(context7, 1114, msg);
        messageDialog.setCancelable(true);
        messageDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        messageDialog.show();
    }

    /**
     * Uses the manager cached in onCreate, so it must not be called before onCreate.
     */
    public void showKeyboard(EditText editText){
        inputMethodManager.showSoftInput(editText, 0);
    }

    public void loadPlans(){
	    try{
            // Reads the whole plan string; a null result is treated as empty and yields no
            // entries.
            if(ScheduleMain.altDaySetMode == 1) planData = settings.getString("ZmonthPlan");
            else planData = settings.getString("monthPlan");
            if(planData==null){
                planData = "";
            }
            planKeys = new ArrayList();
            planValues = new ArrayList();
            int counter = 0;
            // Splits from the end. lastIndexOf finds the last marker, the 6 characters after its
            // 10-character tag form the key, the rest is the memo, and the string is then cut at
            // the marker. For "|ym_gubun|202401a|ym_gubun|202402b" this yields 202402/b and then
            // 202401/a, so the lists hold entries in reverse stored order.
            while(true){
                counter++;
                int paff = planData.lastIndexOf("|ym_gubun|");
                if(paff >= 0){
                    // A marker followed by fewer than 6 characters makes substring throw; the
                    // catch prints the exception and refreshView is skipped.
                    String key = planData.substring(paff + 10, paff + 16);
                    String value = planData.substring(paff + 16);
                    planData = planData.substring(0, paff);
                    planKeys.add(key);
                    planValues.add(value);
                }
                // Stops once no marker remains or the last one found was at index 0, so any text
                // before the first marker is never read. The 1200 cap keeps only the last 1200
                // entries, and savePlan later writes back only the loaded ones.
                if(paff <= 0) {
                    break; }
                if(counter >= 1200) {
                    break; }
            }
            refreshView();
        }catch (Exception e){e.printStackTrace();}
    }

    public void refreshView(){
        if(planData == null){
            planData = "";
        }
        isRefreshing = 1;
        yearText.setText(String.valueOf(year) + ".");
        monthText.setText(String.valueOf(month));
        int month2 = month;
        String monthStr;
        // The month is zero-padded so the key matches the stored 6-character keys: year 2024 with
        // month 3 gives 202403.
        if (month2 < 10) {
            monthStr = "0" + String.valueOf(month);
        } else {
            monthStr = String.valueOf(month2);
        }
        currentKey = String.valueOf(year) + monthStr;
        String planText = "";
        // The first matching key wins; with no match, the memo box is filled with an empty string.
        for(int x=0;x<planKeys.size();x++){
            if(currentKey.equals(planKeys.get(x))){
                planText = (String)planValues.get(x);
                break;
            }
        }
        try {
            if (checkDayMode == 4) { aniverdayLayout.setVisibility(View.GONE);
                memoEdit.setText(planText); }
            else {
                // Outside mode 4, the anniversary row is shown only for the month the dialog
                // opened on and only when ScheduleMain.searchResultText is non-empty. Its text is
                // set either way.
                if (originYear == year && originMonth == month && !ScheduleMain.searchResultText.equals(""))
                { aniverdayLayout.setVisibility(View.VISIBLE); }
                else { aniverdayLayout.setVisibility(View.GONE); }
                aniverdayText.setText(ScheduleMain.searchResultText);
                memoEdit.setText(planText);
            }
        }catch (Exception e){ e.printStackTrace();}
        // 음성인식
        if(ScheduleMain.flagG ==1){
            // With flagG 1 the cursor sits at the end of the memo and the box has focus. Otherwise
            // the cursor is hidden and focusing the box does not raise the soft keyboard.
            memoEdit.setSelection(memoEdit.length());
            memoEdit.requestFocus();
            memoEdit.setCursorVisible(true);
        } else {
            memoEdit.setSelection(0);
            memoEdit.setShowSoftInputOnFocus(false);
            memoEdit.setCursorVisible(false);
        }
        isRefreshing = 0;
    }

    public void savePlan(){
        try{
            memoText = memoEdit.getText().toString();
            matchFound = 0;
            // Overwrites the entry for currentKey if it exists and appends it otherwise, so each
            // key appears once as long as the loaded lists had no duplicates.
            for (int i=0;i<planKeys.size();i++){
                if (currentKey.equals(planKeys.get(i))){
                    planValues.set(i, memoText);
                    matchFound = 1;
                    break;
                }
            }
            if (matchFound == 0){
                planKeys.add(currentKey);
                planValues.add(memoText);
            }

            // Rebuilds the whole string from both lists in list order. For example, keys 202402
            // and 202401 with memos b and a give "|ym_gubun|202402b|ym_gubun|202401a".
            String resultData = "";
            for (int i=0;i<planKeys.size();i++ ){
                resultData += "|ym_gubun|"+(String)planKeys.get(i)+(String)planValues.get(i);
            }
            // Writes to the same key that loadPlans read from, chosen again by altDaySetMode at
            // save time.
            if (ScheduleMain.altDaySetMode == 1) settings.putString("ZmonthPlan", resultData);
            else settings.putString("monthPlan", resultData);
            changed = 0;
            ScheduleMain.eventCountM = 1;
            hideKeyboard(memoEdit);

        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onBackPressed() {

        // Unless flagG is 4, the shared recognizer is stopped, cancelled and destroyed and the mic
        // is shown off; flagG itself is not changed here.
        if(ScheduleMain.flagG !=4){
            sttButton.setBackgroundResource(R.drawable.mic_off);
            voiceText.setTextColor(androidx.core.content.ContextCompat.getColor(context7, R.color.gray4));
            try{
                ScheduleMain.speechRecognizer.stopListening();
                ScheduleMain.speechRecognizer.cancel();
                ScheduleMain.speechRecognizer.destroy();
            }catch(Exception e){e.printStackTrace();}
        }

        // When there are unsaved changes, a confirm dialog is shown and this dialog stays open,
        // because the dismiss below runs only when changed is not 1. Both button listeners receive
        // this dialog.
        if (changed == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context7);
            builder.setMessage("\n\uBCC0\uACBD\uB41C \uB0B4\uC6A9\uC744 \uC800\uC7A5 \uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C ?\n\n");
            builder.setCancelable(true);
            builder.setPositiveButton("\uC800  \uC7A5", new SearchDismissListener(this));
            builder.setNegativeButton("\uCDE8  \uC18C", new CloseDialogListener2(this));
            AlertDialog alertListener = builder.create();
            alertListener.show();
            TextView messageView = (TextView)alertListener.findViewById(android.R.id.message);
            messageView.setTextSize(18);
            Button btn1 = (Button)alertListener.findViewById(android.R.id.button1);
            btn1.setTextSize(18);
            Button btn2 = (Button)alertListener.findViewById(android.R.id.button2);
            btn2.setTextSize(18);
        }
        if(changed !=1){
            dismiss();
        }
    }

}
