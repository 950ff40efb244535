package com.welvotec.scheduler;

import app.model.ScheduleItem;
import app.model.ScheduleStore;


import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import app.adapter.MonthAdapter;
import app.adapter.ScheduleAdapter;
import app.adapter.WeekAdapter;
import app.model.LunarCalendar;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Screens are swapped inside contentContainer, and cellHeight records which one is shown: 111
 * splash, 113 month, 114 week, 119 to-do editor. Each show method returns early when its own code
 * is already set.
 */
@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends d.t_2 implements DialogInterface.OnDismissListener, e1.a_2 {

	public static Activity mainActivity;
	public static int currentYear;
	public static ArrayList dayList = new SubscriptionList();
	public static int pendingIndex = 0;
	public static int lockPending = 0;
	public static int editorPending = 0;
	public static int landscapeMode = 0;
	public static int autoOpenFlag = 0;
	public static int editorState = 0;
	public static int pendingAction = 0;
	public static int altDaySetMode = 0;
	public static int voiceEnabled = 0;

	Button btn_cansearch;
	LinearLayout bottomBar;
	private Button memoCloseButton;
	private Button memoCancelButton;
	private LayoutInflater inflater;
	private LinearLayout contentContainer;
	private View splashView;
	private View calendarView;
	EditText memoInput;
	private View listView;
	ScrollView memoScrollView;
	private View baseView;
	ScheduleStore calendarHelper;
	private TextView dayCountView;
	private int selectedIndex;
	private TextView dayOfWeekView;
	private TextView hadanAniText;
	private TextView hadanScheduleText;
	TextView hadanMonthPlanText;
	e2.a_2 interstitialAd;
	Intent recognizerIntent;
	SpeechRecognizer mRecognizer;
	GridView calendarGrid;
	private Calendar calendar;
	private MonthAdapter monthAdapter;
	Button btn_mic;
	LinearLayout buttonPairLayout;
	TextView text_mic;
	ScrollView layoutScroll;
	ScrollView landscapeScrollView;
	AudioManager audiomanager;
	private Calendar calendar2;
	private TableRow monthTitleRow;
	int dayAnchor;
	ScheduleAdapter scheduleAdapter;
	ScheduleItem weekModel;
	int currentMonth;
	GridView weekGrid;
	private int dayIndex;
	WeekAdapter weekAdapter;
	int dayOfMonth;
	private LinearLayout faqLayout;
	private LinearLayout footerLayout;
	EditText inputEditText;
	LunarCalendar calendarHelper2;
	LinearLayout bottomBar2;
	private Button prevButton;
	private Button confirmButton;
	Context context;
	TextView yearLabel;
	private TextView monthLabel2;
	EditText memoEditText;
	// Holds a screen code, not a pixel height. See the list on the class; every show method reads
	// it and then writes it.
	int cellHeight;
	private int endDay;
	int adEnabled;
	int adSuppressed;
	private int daysGoal;
	int updateFrequency;
	private int busyFlagA;
	int pendingDayCount;
	long long_ckdate;
	private int monthScrollTarget;
	private int viewModeB;
	private int prevIndex;
	// A nonzero value makes showMonthView and showWeekView rebuild even when their screen is
	// already shown. Both set it back to 0 after rebuilding.
	int dirtyFlag;
	String lastSearchQuery;
	String selectedDate;
	private int labelIndex;
	private int cursorIndex2;
	int widgetType;
	private int reminderMinutes;
	int entryMode;
	int micState;
	String str_Date1;
	private int[] cellColors;
	RecognitionListener listener;
	Button[] buttons;
	String[] dayMemos;
	String[] str_PrefKeys;
	int editState;
	ArrayList eventList;

	@SuppressWarnings("deprecation")	
	public void showTodoEditView() {

		faqLayout.setVisibility(View.GONE);
		bottomBar2.setVisibility(View.GONE);		
		bottomBar.setVisibility(View.GONE);


		// The bars are hidden before this early return, so they stay hidden even when the editor
		// is already on screen.
		if (cellHeight == 119) {

			return;
		}
		
		if (baseView == null) {
			baseView = inflater.inflate(R.layout.view_edit_todo, null);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			baseView.setLayoutParams(layoutParams);
		}	

		buttons[0] = baseView.findViewById(R.id.button_todo01);
		buttons[1] = baseView.findViewById(R.id.button_todo02);
		buttons[2] = baseView.findViewById(R.id.button_todo03);
		buttons[3] = baseView.findViewById(R.id.button_todo04);
		buttons[4] = baseView.findViewById(R.id.button_todo05);
		buttons[5] = baseView.findViewById(R.id.button_todo06);
		buttons[6] = baseView.findViewById(R.id.button_todo07);
		buttons[7] = baseView.findViewById(R.id.button_todo08);
		buttons[8] = baseView.findViewById(R.id.button_todo09);
		buttons[9] = baseView.findViewById(R.id.button_todo10);
		buttons[10] = baseView.findViewById(R.id.button_todo11);
		buttons[11] = baseView.findViewById(R.id.button_todo12);
		buttons[12] = baseView.findViewById(R.id.button_todo13);
		buttons[13] = baseView.findViewById(R.id.button_todo14);
		buttons[14] = baseView.findViewById(R.id.button_todo15);

        btn_mic = baseView.findViewById(R.id.btn_stt_start2);       
        text_mic = baseView.findViewById(R.id.text_voice2);

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplicationContext().getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");

        btn_mic.setOnClickListener(new MicButtonClickListener(this));      
		
		
		int currentapiVersion = Build.VERSION.SDK_INT; 
		if (currentapiVersion >= 23) {	
			int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);

		 	if ( permissionCheck != PackageManager.PERMISSION_GRANTED )  {    // 권한 허용 요청
		 		t.f_2.o(this,  new String[]{Manifest.permission.RECORD_AUDIO}, 1);
		 		
		 		SharedPreferences prefs = context.getSharedPreferences(
					    "SetValFile", Context.MODE_PRIVATE);
		 		
		 		 // The counter is raised and committed before the dialog opens, so the guide shows
		 		 // at most twice. Stored 0 and 1 show it and store 1 and 2; stored 2 skips it.
		 		 int ak = prefs.getInt("aper_guide", 0);
		 		 if (ak < 2) {
		 			 
			    String str_valGuide2 = "● 오디오 권한 허용 안내\n";
		    			str_valGuide2 += "\n";
		    			str_valGuide2 += "일정을 말로해도 입력되고, 또한\n";
		    			str_valGuide2 += "\n";
		    			str_valGuide2 += "자판 입력과 혼용해서 사용하려면\n";
		    			str_valGuide2 += "\n";
		    			str_valGuide2 += "권한 허용이 필요합니다.\n";	    		
		    			str_valGuide2 += "\n──────────────\n";
		    			str_valGuide2 += "\n● 음성입력 On/Off 방법\n";
		    			str_valGuide2 += "\n    입력창 상단에 있는\n";		    			
		    			str_valGuide2 += "\n    빨강색 마이크를 클릭\n";  
		        
		 			 prefs.edit().putInt("aper_guide", (ak + 1)).commit();
		 			
		 			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light));
		 			alertDialogBuilder.setMessage(str_valGuide2);							    	 			  								
					alertDialogBuilder.setPositiveButton("확인", new PermissionGuideOkListener(this));
		 			
		    		 alertDialogBuilder.setCancelable(false);
		 		
		 			AlertDialog alertDialog = alertDialogBuilder.create();
		 			alertDialog.show();	            	
		    		// These lookups come after show(), because the dialog's message and button
		    		// views exist only once it is shown.
		    		TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
		    		messageText.setTextSize(18); //폰트 사이즈 
		    		
		    		Button leftButton = (Button) alertDialog.findViewById(android.R.id.button1);	
		    			leftButton.setTextSize(18); //버튼 글꼴 사이즈		    		
		 				 
		 		} // if ak			
			
		 	} // if permissionCheck			
		} // if currentapiVer
    
SharedPreferences prefs = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE);
int getRecording = prefs.getInt("v_recording2", 0);
micState = getRecording;

// Stored states 0 and 1 both resume listening and are saved back as 1. Any other stored state, or
// voiceEnabled not 1, sets state 4 and turns the mic off.
if (voiceEnabled == 1 && (micState == 0 || micState == 1)) {
		
	micState = 1;
	btn_mic.setBackgroundResource(R.drawable.mic_on);
	text_mic.setTextColor(Color.parseColor("#0000FF")); //녹음중 blue		

	try {
	
			mRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
			mRecognizer.setRecognitionListener(listener);
			mRecognizer.startListening(recognizerIntent);	
				
	} catch (Exception ex) {
			ex.printStackTrace();
			
	}		
	
} else { //vOnOff
	
	micState = 4;
	btn_mic.setBackgroundResource(R.drawable.mic_off);
	text_mic.setTextColor(Color.parseColor("#737576")); //녹음안함 중립 회색 		
	
	// mRecognizer is only created in the branch above, so here it may be null or already
	// destroyed. Any exception is only printed.
	try {		
		
			mRecognizer.stopListening();
			mRecognizer.cancel();
			mRecognizer.destroy();
		
	} catch (Exception ex) {
			ex.printStackTrace();
	}
	
}	
        
if (entryMode != 8 && adEnabled == 1 && adSuppressed == 0) {		
		 long dateLong = System.currentTimeMillis();
		 // Minutes since long_ckdate. Example: 5,400,000 ms elapsed / 60000 = 90, and 90 >= 60
		 // with the default reminderMinutes requests an ad if none is loaded.
		 long getTimeDateGap = (dateLong - long_ckdate) / 60000;  //분 ( 시 -> 60)
			 		 
		 if (reminderMinutes == 0) { //초기상태값 ( 1시간)
			 reminderMinutes = 60; //default 
		 } 
		 
		 // abs() means a clock moved back by at least reminderMinutes also counts as enough time
		 // passed.
		 if (Math.abs(getTimeDateGap) >= reminderMinutes) { 
			 if (interstitialAd == null) {
				  
				 requestInterstitialAd();				 
			 }					 
		 }				
	}	
	
	// 보조 할일 목록은 Z 접두 키를 사용
	if (altDaySetMode == 1){
		str_PrefKeys[0] = "Zmytodo";
		str_PrefKeys[1] = "Zmytodo2";
		str_PrefKeys[2] = "Zmytodo3";
		str_PrefKeys[3] = "Zmytodo4";
		str_PrefKeys[4] = "Zmytodo5";
		str_PrefKeys[5] = "Zmytodo6";
		str_PrefKeys[6] = "Zmytodo7";
		str_PrefKeys[7] = "Zmytodo8";
		str_PrefKeys[8] = "Zmytodo9";
		str_PrefKeys[9] = "Zmytodo10";
		str_PrefKeys[10] = "Zmytodo11";
		str_PrefKeys[11] = "Zmytodo12";
		str_PrefKeys[12] = "Zmytodo13";
		str_PrefKeys[13] = "Zmytodo14";
		str_PrefKeys[14] = "Zmytodo15";		
	} else {
		str_PrefKeys[0] = "mytodo";
		str_PrefKeys[1] = "mytodo2";
		str_PrefKeys[2] = "mytodo3";
		str_PrefKeys[3] = "mytodo4";
		str_PrefKeys[4] = "mytodo5";
		str_PrefKeys[5] = "mytodo6";
		str_PrefKeys[6] = "mytodo7";
		str_PrefKeys[7] = "mytodo8";
		str_PrefKeys[8] = "mytodo9";
		str_PrefKeys[9] = "mytodo10";
		str_PrefKeys[10] = "mytodo11";		
		str_PrefKeys[11] = "mytodo12";
		str_PrefKeys[12] = "mytodo13";
		str_PrefKeys[13] = "mytodo14";
		str_PrefKeys[14] = "mytodo15";
	}
 	// Both loops index str_PrefKeys and dayMemos by buttons.length, so those arrays need at least
 	// 15 slots.
 	for (int i=0; i<buttons.length; i++) {	
		
 		dayMemos[i] = calendarHelper.getString(str_PrefKeys[i]);
		
	}
 	for (int i=0; i<buttons.length; i++) {
 		// Keys that were never saved become "", so later code always gets a string for each of the
 		// 15 memos.
 		if (dayMemos[i] == null) { dayMemos[i] = "";}	
 	}	
		
	finishOnSave();	

	memoInput = baseView.findViewById(R.id.edit_memo);
    memoEditText = baseView.findViewById(R.id.edit_memosearch);

    btn_cansearch = baseView.findViewById(R.id.button_memosearch);
    memoScrollView = baseView.findViewById(R.id.memo_scroll);
    
    // If styling fails, a toast is shown and setup goes on; the listeners below are still
    // attached.
    try {
    	refreshButtonStyles();
    	restoreSelectedButton();
    } catch (Exception e) {
    	e.printStackTrace();
    	Toast.makeText(context, "현재 스마트폰 에서는, 메모를 사용할 수 없습니다  !", Toast.LENGTH_LONG).show();
    }
	editorState = 2;
	
	memoEditText.setText("");
	memoEditText.clearFocus();		
	
	btn_cansearch.setOnTouchListener(new MemoSearchTouchListener(this));
	
	btn_cansearch.setOnClickListener(new MemoSearchClickListener(this));	
	
	memoEditText.addTextChangedListener(new MemoSearchTextWatcher(this));		
	
	memoInput.setOnTouchListener(new MemoTouchListener(this));		
	
	memoInput.addTextChangedListener(new MemoTextWatcher(this));
			
	for (int i= 0; i<buttons.length; i++) {
		buttons[i].setOnClickListener(new TodoButtonClickListener(this, i));			
	}
	
				
	SharedPreferences prefs2 = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
 	int getRead2 = prefs2.getInt("font10", 0);
 	
 	memoInput.setTextSize(getRead2);	

    memoCancelButton = baseView.findViewById(R.id.button_memo_cancel);
	memoCancelButton.setOnClickListener(new MemoCancelClickListener(this));
    
    memoCloseButton = baseView.findViewById(R.id.button_memo_close);
	memoCloseButton.setOnClickListener(new MemoCloseClickListener(this));		
    
    // The screen code is written only after the swap, so the early return at the top sees it only
    // once the editor is really shown.
    contentContainer.removeAllViews();
    contentContainer.addView(baseView);
    cellHeight = 119;

    double  xFs = context.getResources().getConfiguration().fontScale; //기계속 글꼴크기
                
    // The tiers test strict greater-than, from the largest scale down. Example: fontScale 1.3
    // takes the 1.2 tier (13, 10, 13), and the default 1.0 falls to the last branch.
    if (xFs > 1.9) {        	
    	
    	memoEditText.setTextSize(10);
    	text_mic.setTextSize(7);
    	memoCancelButton.setTextSize(11); memoCloseButton.setTextSize(11);
    	
    } else if (xFs > 1.6) {
    	
    	memoEditText.setTextSize(10);
    	text_mic.setTextSize(8);
    	memoCancelButton.setTextSize(11); memoCloseButton.setTextSize(11);                  	
    	
    } else if (xFs > 1.4) {
    	
    	memoEditText.setTextSize(12);
    	text_mic.setTextSize(9);
    	memoCancelButton.setTextSize(12); memoCloseButton.setTextSize(12);
    	
    } else if (xFs > 1.2) {
    	
    	memoEditText.setTextSize(13);
    	text_mic.setTextSize(10);
    	memoCancelButton.setTextSize(13); memoCloseButton.setTextSize(13);
    	
    } else if (xFs > 1.05) {
    	
    	memoEditText.setTextSize(15);
    	text_mic.setTextSize(11);
    	memoCancelButton.setTextSize(15); memoCloseButton.setTextSize(15);
    	
    } else {
    	
    	memoEditText.setTextSize(16);
    	text_mic.setTextSize(12);
    	memoCancelButton.setTextSize(16); memoCloseButton.setTextSize(16);
    }

    	editState = 0;
	
	}	
	public void showMonthView() {		
		
		if (landscapeMode == 0){
			faqLayout.setVisibility(View.VISIBLE);
			footerLayout.setVisibility(View.VISIBLE);
			bottomBar2.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			
			inputEditText.clearFocus();			
		} else {
					
			bottomBar2.setVisibility(View.VISIBLE);	
		}

		// These are reset before the early return, so they are cleared even when the month view is
		// not rebuilt.
		busyFlagA = 0; cursorIndex2 = 0; endDay = 0;  
		
		if (cellHeight == 113 && dirtyFlag == 0) { 
			return; 
		}
		if (calendarView == null) {
			calendarView = inflater.inflate(R.layout.view_month, null);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			calendarView.setLayoutParams(layoutParams);
		}

		prevIndex = monthScrollTarget;
		
		// A dayOfMonth below 1 means no date is set yet. Today is used instead, and calendar is
		// created only here.
		if (dayOfMonth < 1) {
			calendar = Calendar.getInstance();
			currentYear = calendar.get(Calendar.YEAR);
			currentMonth = calendar.get(Calendar.MONTH);
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		}		

		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	
		dayIndex = calendarHelper2.getDayIndex(currentYear, currentMonth, dayOfMonth);

		calendarGrid = calendarView.findViewById(R.id.grid_month);
		yearLabel.setText(String.valueOf(currentYear) + ".");
		// Calendar.MONTH counts from 0, so January shows as 1.
		monthLabel2.setText(String.valueOf(currentMonth + 1));
		

		monthTitleRow = calendarView.findViewById(R.id.table_row_title);
		monthTitleRow.setOnClickListener(new MonthTitleClickListener(this));
		
		buildMonthList();
		loadPhotoMarks();
		
		monthAdapter = new MonthAdapter(context, eventList, currentYear, cellColors);

		calendarGrid.setAdapter(monthAdapter);
		
		
		if (landscapeMode == 0) {
			calendarGrid.setOnTouchListener(new ScheduleTouchListener2(this));				
		} else {
			
			
			// In landscape, a date after the 14th scrolls the grid to cell 15 so the second half
			// of the month is in view.
			if (dayOfMonth > 14) {
				calendarGrid.setSelection(15);
			}
			
			landscapeScrollView = calendarView.findViewById(R.id.land_soroll);

			calendarGrid.setOnTouchListener(new ScheduleTouchUpListener(this));
			
			// commit() writes synchronously, so "Lwide" is stored before this method goes on.
			SharedPreferences.Editor xmlEditor = getSharedPreferences("LastValFile",Context.MODE_PRIVATE).edit();		
			xmlEditor.putInt("Lwide", landscapeMode);
			xmlEditor.commit();
			
		}
		
		if (landscapeMode == 0) { 
			if (widgetType == 0) {
							
				Date now = new Date();	
				
				Calendar calendar1 = Calendar.getInstance();
				calendar1.setTime(now);
				int myYear = calendar1.get(Calendar.YEAR);
				int myMonth = calendar1.get(Calendar.MONTH);

				
				layoutScroll = calendarView.findViewById(R.id.scrollView1);				
				
				buttonPairLayout = calendarView.findViewById(R.id.layout_hadandate);			
				dayCountView = calendarView.findViewById(R.id.text_hadandate);
			 	dayOfWeekView = calendarView.findViewById(R.id.text_hadanyoil);	
			 	hadanAniText = calendarView.findViewById(R.id.text_hadanani);
			 	hadanScheduleText = calendarView.findViewById(R.id.text_hadansch);	
			 	hadanMonthPlanText = calendarView.findViewById(R.id.text_hadan_mplan);	

		        double  xFs = context.getResources().getConfiguration().fontScale; //기계속 글꼴크기
	         
		        if (xFs > 1.9) {        	
		        	
		        	dayCountView.setTextSize(17);
		        	dayOfWeekView.setTextSize(10);
		        	
		        } else if (xFs > 1.6) {
		        	
		        	dayCountView.setTextSize(18);
		        	dayOfWeekView.setTextSize(11);       	
		        	
		        }  else if (xFs > 1.4) {
		        	
		        	dayCountView.setTextSize(19);
		        	dayOfWeekView.setTextSize(12);    	
		        	
		        } else if (xFs > 1.2) {
		        	
		        	dayCountView.setTextSize(23);		        	
		        	dayOfWeekView.setTextSize(13);
		        	
		        } else if (xFs > 1.05) {
		        	
		        	dayCountView.setTextSize(26);
		        	dayOfWeekView.setTextSize(14);
		        	
		        } else {
		        	dayCountView.setTextSize(28);
		        	dayOfWeekView.setTextSize(14);
		        }
			 	
			 	buttonPairLayout.setOnTouchListener(new HadanDateTouchListener(this));							

			 	buttonPairLayout.setOnClickListener(new HadanDateClickListener(this));							
								
								
				// The day summary is only filled when the shown month is the current month. Other
				// months clear it unless pendingDayCount is 1.
				if (myYear != currentYear || myMonth != currentMonth) {
					if (pendingDayCount != 1) {
						dayCountView.setText(""); dayOfWeekView.setText(""); hadanAniText.setText("");
						hadanScheduleText.setText(""); 	
					}						
					
				} else {					
					if (pendingDayCount != 1) {
						final Handler handler1 = new Handler(Looper.getMainLooper());
						// Posted rather than run inline, so it runs after this method has added
						// calendarView to contentContainer.
						handler1.postDelayed(new HadanRefreshRunnable(this), 100);
					}					
				}
										
				new Handler(Looper.getMainLooper()).postDelayed(new MonthPlanRunnable(this), 100);      

				if (pendingDayCount != 1) {
					SharedPreferences prefs2 = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
				 	int getRead2 = prefs2.getInt("font4", 0); //오늘의 할일 글자 크기
				 	
				 	
				 	hadanScheduleText.setTextSize(getRead2);
				 	hadanMonthPlanText.setTextSize(getRead2);
				 	
				 	
					hadanScheduleText.setOnClickListener(new HadanScheduleClickListener(this));	
					
					
					hadanMonthPlanText.setOnClickListener(new MonthPlanClickListener(this));	
					
				}				
			}
		}			

	
		contentContainer.removeAllViews();
		
		contentContainer.addView(calendarView);
		cellHeight = 113;
		
		dirtyFlag = 0;
		
		final String str_Fresh= getIntent().getDataString();
		// The intent data must be a decimal integer string; any other non-null value throws
		// NumberFormatException here. Value 15 lists all schedules, in portrait only.
		if (str_Fresh != null && Integer.parseInt(str_Fresh) == 15) {		

			if (landscapeMode == 0) {   
				showAllSchedules(eventList);				
			}
		}		
		
		// After the month view is in place, pendingDayCount 1 switches on to mode 115.
		if (pendingDayCount == 1) {			
			changeMode(115);			 
		}			
		
		if (autoOpenFlag == 1) {			
		
			// This opens after 200 ms, later than the 100 ms refreshes posted above.
			final Handler handler1 = new Handler(Looper.getMainLooper());
			handler1.postDelayed(new MonthAutoOpenRunnable(this), 200);			
		}	
		
	}	
	
	@SuppressLint("MissingPermission")
	public void loadAds() {		
    
		// Ad loading starts right after the initialize call and does not wait for its callback.
		t1.p_2.a(ScheduleMain.this, new AdsInitListener(this));

		l2.b_2.b(this, "ca-app-pub-0000000000000000/0000000000", new t1.g_2().c(), new InterstitialLoadCallback(this));
	}	
	public void showSplashView() {	
		
		// Screen code 111 means the splash is already shown.
		if (cellHeight == 111) {
			return;
		}
		
		if (splashView == null) {
			splashView = inflater.inflate(R.layout.view_splash, null);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			splashView.setLayoutParams(layoutParams);
		 
		}	    
		contentContainer.removeAllViews();
		contentContainer.addView(splashView);
		cellHeight = 111;
	}	
	public void showWeekView() { 

		if (landscapeMode == 0){
			faqLayout.setVisibility(View.VISIBLE);
			footerLayout.setVisibility(View.VISIBLE);
			bottomBar2.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);			
			
			inputEditText.clearFocus();			
		} else {
				
			bottomBar2.setVisibility(View.VISIBLE);			
		}		
		
		cursorIndex2 = 0;  endDay = 0;
		
		// Same rule as the month view: skip the rebuild only when the week view is shown and
		// dirtyFlag is 0.
		if (cellHeight == 114 && dirtyFlag == 0) { 
			return; 
		}
		if (listView == null) {
			listView = inflater.inflate(R.layout.view_week, null);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			listView.setLayoutParams(layoutParams);
		}		

		prevIndex = viewModeB;
		
		if (dayOfMonth < 1) {
			calendar = Calendar.getInstance();
			currentYear = calendar.get(Calendar.YEAR);
			currentMonth = calendar.get(Calendar.MONTH);
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		}		
		
		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		
		dayIndex = calendarHelper2.getDayIndex(currentYear, currentMonth, dayOfMonth);
		// Runs before loadPhotoMarks and the adapter, so both work on the week it selects.
		moveToAdjacentWeek();
		
		loadPhotoMarks();			 
		
		
		weekAdapter = new WeekAdapter(context, eventList,
				weekModel, currentYear, cellColors);
		weekGrid = listView.findViewById(R.id.grid_week);		
				
		weekGrid.setAdapter(weekAdapter);
		weekGrid.invalidateViews();
		
		weekGrid.setOnTouchListener(new ScheduleTouchDownListener(this));	    
	    
		yearLabel.setText(String.valueOf(currentYear) + ".");
		// The month label comes from the first cell of the week, not from currentMonth. A week
		// that crosses months shows its first day's month, and eventList must not be empty.
		monthLabel2.setText(String.valueOf(((ScheduleItem) eventList.get(0)).getMonth() + 1));
		
		contentContainer.removeAllViews();
		contentContainer.addView(listView);	  
		cellHeight = 114;
	
		dirtyFlag = 0;
	
		final String str_Fresh= getIntent().getDataString();
		if (str_Fresh != null) {		

			// Data value 15 is only handled by the month view; here it just shows a notice.
			if (Integer.parseInt(str_Fresh) == 15) {	
			
				Toast.makeText(context,"앱에서 최종 사용 화면이\n월뷰 일때만 가능합니다.",
						Toast.LENGTH_LONG).show();
			}
		}			
		
		if (autoOpenFlag == 1) {		
			
			final Handler handler1 = new Handler(Looper.getMainLooper());
			handler1.postDelayed(new WeekAutoOpenRunnable(this), 200);			
		}			
		
	}	
		
	//버튼 클릭음 
	public void playClickSound() {

	    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	    audioManager.playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_RIGHT);
	}	
}
