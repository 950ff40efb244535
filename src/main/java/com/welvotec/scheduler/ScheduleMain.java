package com.welvotec.scheduler;

import app.model.ScheduleItem;
import app.adapter.DayAdapter;
import app.adapter.MonthAdapter;
import app.adapter.ScheduleAdapter;
import app.adapter.WeekAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import sync.DataSync;
import app.model.MonthData;
import app.ui.AllScheduleView;
import app.ui.MemoSearchDialog;
import app.ui.NoticeDialog;
import app.ui.SearchAllDialog;
import app.ui.SearchResultDialog;
import app.ui.SettingsDialog;
import app.model.ScheduleStore;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import app.model.LunarCalendar;
import base.BaseActivity;
import app.model.LunarDate;
import app.model.ScheduleEntry;
import app.ui.AniversaryAddDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.Window;
import app.alarm.StoragePaths;
import app.model.MonthScheduleBuilder;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.UriPermission;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.util.List;
import app.ui.MonthPlanDialog;
import app.ui.RichTextDialog;
import android.app.Dialog;
import android.view.inputmethod.InputMethodManager;
import app.ui.ScheduleDayDialog;
import android.appwidget.AppWidgetManager;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import androidx.documentfile.provider.DocumentFile;
import android.os.Bundle;
import android.view.GestureDetector;
import androidx.core.app.NotificationCompat;
import android.widget.ListView;
import app.ui.BaseDialog;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import androidx.core.app.ActivityCompat;

@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})public class ScheduleMain extends base.BaseActivity implements DialogInterface.OnDismissListener, e1.a0_2 {


	public static int altDaySetMode = 0;

	public static int calendarStep = 0;

	public static int lastView = 0;

	public static String statusText = "";

	DataSync dataSync = new DataSync();


	private Calendar calendar2;

	TextView yearLabel;

	private TextView dayCountView;

	private TextView dayOfWeekView;

	private TextView hadanAniText;

	private TextView hadanScheduleText;

	private View listView;

	ScheduleItem weekModel;

	GridView calendarGrid;

	Context context;

	String monthLabel;

	private TextView monthLabel2;

	private SearchAllDialog allSearchDialog;

	private MemoSearchDialog memoDialog;


	private int anchorMonth;

	WeekAdapter weekAdapter;

	ScheduleAdapter anniversaryAdapter;

	GridView weekGrid;

	private SearchResultDialog cacheStoreB;

	private NoticeDialog cacheStoreA;

	private SettingsDialog exporter;

	GridView monthGrid;


	public static int cellWidthA = 0;

	public static int landscapeMode = 0;

	private MonthAdapter dayAdapter2;

	private DayAdapter monthAdapter;

	String selectedDate;

	private String regDate;

	private String findDate;

	Button confirmButton;

	private String lastMsgNum;

	String rawNoticeData ;

	int widgetType ;
	int w3Year, w3Month, w3Date, w4Year, w4Month, w4Date, widgetYear, widgetMonth, widgetDate, evCode;
	String fontColorKey = "";

	public static int eventCount = 0;

	private long doneCount;

	private int busyFlagA = 0;

	private int busyFlagB;

	int currentMonth;

	public static int colorIndexC = 0;

	private int pendingSkip;

	private Button prevButton;

	public static int statusBarOffset;

	int cellHeight;

	public static int currentYear = 0;

	int launchCount;

	int adEnabled;

	private int noticeFlag;

	private int newAdTime;

	private int newAdTime2;

	int dayAnchorB;

	int reminderMinutes;

	int adTime2;

	int paidRegistered;

	long lastActiveTime;


	String todayDate;


	int widgetFlag;


	ArrayList eventList;

	boolean busy = false;

	boolean highlightPending;

	
	LinearLayout bottomBar2;

	


	int monthAnchor;

	public static int pendingAction = 0;


	private int cellWeekday;

	int swipeDirection;


	long lastSyncTime;

	private String lastQuery;


	public static int colorIndexE = 0;


	public static int loadStepC = 0;


	public static int loadStepD = 0;

	
	public static String noticeBody = null;

	
	private void loadLastValues() {
		try {
			SharedPreferences lastValSettings = getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
			
			// Each missing key falls back to 0.
			lastView = lastValSettings.getInt("Lview", 0);

			cellWidthA = lastValSettings.getInt("Lmnum2", 0);
			
			landscapeMode = lastValSettings.getInt("Lwide", 0);
			
			calendarStep = lastValSettings.getInt("DatePos", 0);
			colorIndexC = lastValSettings.getInt("BtnPos", 0);
			
			lastActiveTime = lastValSettings.getLong("adlast", 0);
			
			colorIndexE = lastValSettings.getInt("mViewBottom", 0);

			altDaySetMode = lastValSettings.getInt("sch_gbn", 0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private void loadMyPrefs() {		
		try {
			SharedPreferences myPrefs = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
			
			launchCount = myPrefs.getInt("cnt", 0);
			regDate = myPrefs.getString("regdate", "");
			
			findDate = myPrefs.getString("findate", "");
			lastMsgNum = myPrefs.getString("msgnum", "");
			
			rawNoticeData = myPrefs.getString("tcbody", "");
			widgetType = myPrefs.getInt("widgetgbn", 0);
			
			reminderMinutes = myPrefs.getInt("adtime", 0);
			paidRegistered = myPrefs.getInt("paidreg", 0);
			
			adTime2 = myPrefs.getInt("adtime2", 0);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This check sits outside the try, so todayDate must already be set and non-null when this
		// runs.
		if(!regDate.equals("") && !todayDate.equals("")) {
			String regDate2 = regDate;
			String todayDate2 = todayDate;

			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date reg = format.parse(regDate2);			
				Date today = format.parse(todayDate2);
				long diff = today.getTime() - reg.getTime();
				// Whole days between the two dates, truncated toward zero: a registration 48 hours
				// before today gives 172,800,000 ms, then 2, which enables ads.
				long diffDays = diff / (24 * 60 * 60 * 1000); 

				// Ads turn on only when the dates are two or more days apart, in either direction;
				// a parse failure leaves adEnabled at its previous value.
				if (Math.abs(diffDays) > 1)
					adEnabled = 1;
				else
					adEnabled = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			adEnabled = 0;
		
	}

	
	private void computeTopOffset() {
		DisplayMetrics dm;
		if (Build.VERSION.SDK_INT >= 30)
      {
		dm = context.getResources().getDisplayMetrics();
    }
      else
      {
		dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
      }
		int density = dm.densityDpi;    	
		switch(density){
		case DisplayMetrics.DENSITY_LOW :
			statusBarOffset = 19;
			break;
		case DisplayMetrics.DENSITY_MEDIUM :
			statusBarOffset = 25;
			break;
		case DisplayMetrics.DENSITY_HIGH :
			statusBarOffset = 38;
			break;
		default :
			statusBarOffset = 25;
		}
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}		
		// the final offset is the status bar height plus 10, replacing the density value
		statusBarOffset = result + 10;
	}

	
	private Boolean dispatchLoad() {
		// One-shot redirect: a pending 113 with dayAnchorB set becomes a 115 load, and clearing
		// dayAnchorB stops it from redirecting again.
		if (pendingAction == 113 && dayAnchorB == 1) {
			pendingAction = 115;
			cellHeight = 115;
			dayAnchorB = 0;
		}
		
		if (pendingSkip == 1) {
			return false;
		} else {
			try {
				// 113 drives moveMonth, 114 moveWeek and 115 shiftPage; refreshViews uses the same
				// codes to pick MonthAdapter, WeekAdapter or DayAdapter.
				switch (pendingAction) {
				case 113:
					// Months move in portrait, or in landscape only when widgetFlag is 1.
					if (landscapeMode == 0)
						moveMonth(swipeDirection);
					else if (widgetFlag == 1)
						moveMonth(swipeDirection);
					break;
				case 114:
					// Weeks move only while neither busy flag is set.
					if (busyFlagB == 0 && busyFlagA == 0)
						moveWeek(swipeDirection);
					break;
				case 115:
					// Selection is cleared on every item before the page shifts, so no old
					// selection carries into the new page.
					for (int i = 0; i < eventList.size(); i++) {
						((ScheduleItem) eventList.get(i)).setSelected(false);
					}
					shiftPage(swipeDirection);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Both paths return false, including when the move throws.
			return false;
		}
	}

	
	public void refreshViews(Boolean bool) {
		if (!dataSync.isReady())
			dataSync.prepare();
		
		// A skipped load still clears busy, pendingSkip and monthAnchor, so the next load is not
		// blocked.
		if (pendingSkip == 1) {
			busy = false;
			pendingSkip = 0;
			monthAnchor = 0;
			return;
		} else {
			try {
				switch (pendingAction) {
				case 113:
					yearLabel.setText(String.valueOf(currentYear) + ".");
					monthLabel2.setText(String.valueOf(currentMonth + 1));
					// The year label is recolored once per request; clearing highlightPending
					// first keeps later refreshes from recoloring it.
					if (highlightPending) {
						highlightPending = false;
						if (altDaySetMode == 1) yearLabel.setBackgroundColor(Color.rgb(238, 209, 127));
						else	yearLabel.setBackgroundColor(Color.rgb(194, 218, 104));
					}
					
					loadPhotoMarks();
					dayAdapter2 = new MonthAdapter(context, eventList, currentYear, cellState);
					calendarGrid.setAdapter(dayAdapter2);
					calendarGrid.invalidate();
					
					if (landscapeMode == 0) {
						  //오늘 버튼 상태설정
						 calendar2 = Calendar.getInstance();
						 // Today's detail fields are filled only when the shown month is the
						 // current one; any other month blanks them.
						 if(currentMonth == calendar2.get(Calendar.MONTH)
						   && currentYear == calendar2.get(Calendar.YEAR)) {
							 
						    resetToToday();

						 }
						 else {	// 달력을 넘기면 오늘 페이지가 아닌 경우
	                         
							  dayCountView.setText("");
							  dayOfWeekView.setText("");
							  hadanAniText.setText("");
							  hadanScheduleText.setText("");
						 }
					
						// The follow-up refresh runs on the main thread 100 ms after the grid is
						// reset.
						new Handler(Looper.getMainLooper()).postDelayed(new ScheduleRefreshRunnable(this), 100);
					}
					
					break;
				case 114:
					loadPhotoMarks();
					weekAdapter = new WeekAdapter(context, eventList, weekModel, currentYear, cellState);
					weekGrid = (GridView) listView.findViewById(R.id.grid_week);
					weekGrid.setAdapter(weekAdapter);
					weekGrid.invalidateViews();
					// Labels come from the first item, so eventList must be non-empty here; an
					// empty list throws, is caught below, and leaves the labels unchanged.
					yearLabel.setText(String.valueOf(((ScheduleItem)eventList.get(0)).getYear()) + ".");
					monthLabel2.setText(String.valueOf(((ScheduleItem)eventList.get(0)).getMonth() + 1));
					if (highlightPending) {
						highlightPending = false;
						if (altDaySetMode == 1) yearLabel.setBackgroundColor(Color.rgb(238, 209, 127));
						else	yearLabel.setBackgroundColor(Color.rgb(194, 218, 104));
					}
					break;
				case 115:
					yearLabel.setText(String.valueOf(currentYear) + ".");
					monthLabel2.setText(String.valueOf(anchorMonth + 1));
					if (highlightPending) {
						highlightPending = false;
						if (altDaySetMode == 1) yearLabel.setBackgroundColor(Color.rgb(238, 209, 127));
						else	yearLabel.setBackgroundColor(Color.rgb(194, 218, 104));
					}
					loadPhotoMarks();

					monthAdapter = new DayAdapter(context, eventList, currentYear, cellState);
					monthGrid.setAdapter(monthAdapter);
					monthGrid.invalidateViews();

					break;
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Reached even after a caught exception, so a failed redraw still releases busy.
			busy = false;
			pendingSkip = 0;
			monthAnchor = 0;
		}
	}


	String fetchText(String url) {

		URL page = null;
		try {
			page = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) page.openConnection();
		} catch (IOException e) {
			// "tcreadabnormal" marks every failed fetch: no connection, a non-200 status, or a
			// read error.
			lastQuery = "tcreadabnormal";
			e.printStackTrace();
		}

		try {
			if (conn.getResponseCode() == 200) {
				byte[] buffer = new byte[1024];
				lastQuery = "";
				InputStream iStream = conn.getInputStream();
				// Reads through a 1024-byte buffer until the stream ends, so the returned text
				// holds the whole response.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int n;
				while ((n = iStream.read(buffer)) != -1) {
					bos.write(buffer, 0, n);
				}
				lastQuery = new String(bos.toByteArray());
				iStream.close();
			} else {
				lastQuery = "tcreadabnormal";
			}
		} catch (IOException e) {
			lastQuery = "tcreadabnormal";
			e.printStackTrace();
		}
		if (conn != null)
			conn.disconnect();

		return lastQuery;
	}


	// notice format: code at 2..5, ad times before '^' and '@1', message number and body after '$', flag after '@3'
	void handleNotice(String rawNotice) {
		if (!dataSync.isReady())
			dataSync.prepare();
		try {
			String preparedNotice = rawNotice.trim();
			int openAngle = preparedNotice.indexOf("<");
			int dollarSign = preparedNotice.indexOf("$");
			int closeAngle = preparedNotice.indexOf(">");
			int caretSign = preparedNotice.indexOf("^");
			int atOne = preparedNotice.indexOf("@1");

			// The notice is used only when '<', '$' and '>' are all present and the trimmed text
			// is not empty.
			if ((rawNotice.trim().length() != 0) && !(openAngle == -1)
					&& !(dollarSign == -1) && !(closeAngle == -1)) {

				if (rawNotice.trim().length() >= 14) {
					// A '<' at index 1 marks a freshly fetched notice; otherwise the stored copy
					// in rawNoticeData is parsed instead, and it is never written back.
					if (rawNotice.substring(1, 2).equals("<")) {
						// Three-character code; 444 shows the exit dialog, anything above 719 the
						// update dialog, and any other value the regular notice path.
						this.cellWeekday = Integer.parseInt(rawNotice.substring(2, 5));					
						
						newAdTime2 = Integer.parseInt(rawNotice.substring(7, caretSign).trim());
						adTime2 = newAdTime2;

						newAdTime = Integer.parseInt(rawNotice.substring(caretSign + 1, atOne).trim());
						reminderMinutes = newAdTime;

						// With '$' at index 20, the message number is chars 21 to 22, selectedDate
						// is chars 23 to 25, and noticeBody runs from 23 up to '>'.
						monthLabel = rawNotice.substring(rawNotice.indexOf("$") + 1, rawNotice.indexOf("$") + 3);
						selectedDate = rawNotice.substring(rawNotice.indexOf("$") + 3, rawNotice.indexOf("$") + 6);
						noticeBody = rawNotice.substring(rawNotice.indexOf("$") + 3,	rawNotice.indexOf(">"));
					
						int i = rawNotice.indexOf("@3");
						if (i != -1) {
							// The flag is the single character after "@3"; if "@3" ends the text
							// this throws and the outer catch drops the rest of the notice.
							String mTemp = rawNotice.substring(i+2, i+3);
							// Only ever set to 1 in this method, never back to 0.
							if (mTemp.equals("1")) noticeFlag = 1;
						}
						
					}	else {
						if (!(rawNoticeData == null || rawNoticeData.trim().length() == 0)) {
							if (rawNoticeData.trim().length() >= 14) {
								cellWeekday = Integer.parseInt(rawNoticeData.substring(2,	5));
								monthLabel = rawNoticeData.substring(rawNoticeData.indexOf("$") + 1, rawNoticeData.indexOf("$") + 3);
								selectedDate = rawNoticeData.substring(rawNoticeData.indexOf("$") + 3, rawNoticeData.indexOf("$") + 6);
								noticeBody = rawNoticeData.substring(rawNoticeData.indexOf("$") + 3, rawNoticeData.indexOf(">"));
								
								int i = rawNoticeData.indexOf("@3");
								if (i != -1) {
									String mTemp = rawNoticeData.substring(i+2, i+3);
									if (mTemp.equals("1")) noticeFlag = 1;
								}
							}
						} else
							return;
					}

					if (cellWeekday == 444) {
						if (isFinishing()) {
								return;
						}
		    	        AlertDialog.Builder exitAlert = new AlertDialog.Builder(this);

		    	        exitAlert.setTitle("  [ 이지플래너  공지사항 ]");
	                    exitAlert.setCancelable(false);		    	        
		    	        exitAlert.setPositiveButton("확 인", new ExitDialogClickListener(this));
		    	        
		    	        String exitMsgBox ="이지플래너가 종료됩니다.\n\nhttp://www.notice-site.example 을 참조 하세요.";
		    	        exitAlert.setMessage(exitMsgBox);
		    	        AlertDialog exitAd = exitAlert.create();
		    	        exitAd.show();
		    	        ((TextView)exitAd.findViewById(android.R.id.message)).setTextSize(18);
		    	        
		    	        ((Button)exitAd.findViewById(android.R.id.button1)).setTextSize(18);
		    	        
					} else if (cellWeekday > 719) {						
						if (isFinishing()) {
							return;
						}
							
		    	        AlertDialog.Builder exitAlert = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light));
		    	        
		    	        exitAlert.setTitle("[ 업데이트 안내 ]");
		    	        
		    	        String exitMsgBox ="\n안정적인 새로운 버전이 있습니다.\n\n"
		    	        		+ "반드시, 업데이트 후 사용하세요 !\n"
		    	        		;
		    	        
		    	        exitAlert.setMessage(exitMsgBox);	    	          
		    	        exitAlert.setPositiveButton("업데이트  바로가기",             
		                        new RateAppListener(this));
		    	        AlertDialog exitAd = exitAlert.create();
		    	        exitAd.show();
		    	        ((TextView)exitAd.findViewById(android.R.id.message)).setTextSize(18);
		    	        
		    	        ((Button)exitAd.findViewById(android.R.id.button1)).setTextSize(18);
					}  else {
						// The notice counts as new unless its tag is "Msg" or its message number
						// matches the last one stored.
						if (!(selectedDate.equals("Msg") || lastMsgNum	.equals(monthLabel)) && !isFinishing()) {
    	                    
							if(noticeFlag == 1) {
								AlertDialog.Builder addMemo = new AlertDialog.Builder(this);
								addMemo.setCancelable(false);
								addMemo.setTitle("공지사항");
								if (landscapeMode == 1) {												
									addMemo.setMessage("\n●  새 공지사항이  있습니다 !\n\n\n      좌측 상단  버튼을 클릭하세요.\n\n");
								}	else {
									addMemo.setMessage("\n●  새 공지사항이  있습니다 !\n\n\n      좌측 하단  버튼을 클릭하세요.\n\n");
								}

								addMemo.setPositiveButton("확   인", new DismissDialogListener(this));
								AlertDialog dialogA = addMemo.create();
								dialogA.show();
								((TextView)dialogA.findViewById(android.R.id.message)).setTextSize(18);
								((Button)dialogA.findViewById(android.R.id.button1)).setTextSize(18);
							}						
							
							// Flags the notice button for highlighting whenever a new notice
							// arrives, whether or not the popup was shown.
							context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("noticebtn_bgcolor", 1).commit();
						}

						// Only a freshly fetched notice is saved, along with its ad times and
						// today's date as the last fetch date.
						if (rawNotice.substring(1, 2).equals("<")) {
							SharedPreferences.Editor prefsEditor = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
							findDate = todayDate;
							rawNoticeData = rawNotice.trim();
							prefsEditor.putString("findate", todayDate);

							// With the flag set, the stored msgnum is left unchanged.
							if (!(noticeFlag == 1))	prefsEditor.putString("msgnum", monthLabel);

							prefsEditor.putString("tcbody", rawNoticeData);
							prefsEditor.putInt("adtime", newAdTime);
							prefsEditor.putInt("adtime2", newAdTime2);
							prefsEditor.commit();

						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static Activity mainActivity;

	public static ArrayList dayList = new SubscriptionList();

	public static int pendingIndex = 0;

	public static int lockPending = 0;

	public static int editorPending = 0;

	public static int autoOpenFlag = 0;

	public static int editorState = 0;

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

	ScrollView memoScrollView;

	private View baseView;

	ScheduleStore calendarHelper;

	private int selectedIndex;

	TextView hadanMonthPlanText;

	e2.a_2 interstitialAd;

	Intent recognizerIntent;


	private Calendar calendar;

	private MonthAdapter calendarAdapter;


	LinearLayout buttonPairLayout;


	ScrollView layoutScroll;

	ScrollView landscapeScrollView;

	AudioManager audiomanager;

	private TableRow monthTitleRow;

	int dayAnchor;

	ScheduleAdapter scheduleAdapter;

	private int dayIndex;

	int dayOfMonth;

	private LinearLayout faqLayout;

	private LinearLayout footerLayout;

	EditText inputEditText;

	LunarCalendar calendarHelper2;

	EditText memoEditText;

	private int endDay;

	int adSuppressed;

	private int daysGoal;

	int updateFrequency;

	int pendingDayCount;

	long long_ckdate;

	private int monthScrollTarget;

	private int viewModeB;

	private int prevIndex;

	// A nonzero value makes showMonthView and showWeekView rebuild even when their screen is
	// already shown. Both set it back to 0 after rebuilding.
	int dirtyFlag = 0;

	String lastSearchQuery = "";

	private int labelIndex;

	private int cursorIndex2 = 0;

	int entryMode;

	int micState;

	String str_Date1;

	RecognitionListener listener;




	int editState;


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

		dayButtons[0] = baseView.findViewById(R.id.button_todo01);
		dayButtons[1] = baseView.findViewById(R.id.button_todo02);
		dayButtons[2] = baseView.findViewById(R.id.button_todo03);
		dayButtons[3] = baseView.findViewById(R.id.button_todo04);
		dayButtons[4] = baseView.findViewById(R.id.button_todo05);
		dayButtons[5] = baseView.findViewById(R.id.button_todo06);
		dayButtons[6] = baseView.findViewById(R.id.button_todo07);
		dayButtons[7] = baseView.findViewById(R.id.button_todo08);
		dayButtons[8] = baseView.findViewById(R.id.button_todo09);
		dayButtons[9] = baseView.findViewById(R.id.button_todo10);
		dayButtons[10] = baseView.findViewById(R.id.button_todo11);
		dayButtons[11] = baseView.findViewById(R.id.button_todo12);
		dayButtons[12] = baseView.findViewById(R.id.button_todo13);
		dayButtons[13] = baseView.findViewById(R.id.button_todo14);
		dayButtons[14] = baseView.findViewById(R.id.button_todo15);

        micButton2 = baseView.findViewById(R.id.btn_stt_start2);       
        micLabel2 = baseView.findViewById(R.id.text_voice2);

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplicationContext().getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");

        micButton2.setOnClickListener(new MicToggleListener(this));      
		
		
		if (Build.VERSION.SDK_INT >= 23) {	
			int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);

		 	if ( permissionCheck != PackageManager.PERMISSION_GRANTED )  {    // 권한 허용 요청
		 		ActivityCompat.requestPermissions(this,  new String[]{Manifest.permission.RECORD_AUDIO}, 1);
		 		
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
					alertDialogBuilder.setPositiveButton("확인", new NoopDialogClickListener(this));
		 			
		    		 alertDialogBuilder.setCancelable(false);
		 		
		 			AlertDialog alertDialog = alertDialogBuilder.create();
		 			alertDialog.show();	            	
		    		// These lookups come after show(), because the dialog's message and button
		    		// views exist only once it is shown.
		    		((TextView) alertDialog.findViewById(android.R.id.message)).setTextSize(18); //폰트 사이즈 
		    		
		    			((Button) alertDialog.findViewById(android.R.id.button1)).setTextSize(18); //버튼 글꼴 사이즈		    		
		 				 
		 		} // if ak			
			
		 	} // if permissionCheck			
		} // if currentapiVer
    
micState2 = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("v_recording2", 0);

// Stored states 0 and 1 both resume listening and are saved back as 1. Any other stored state, or
// voiceEnabled not 1, sets state 4 and turns the mic off.
if (voiceEnabled == 1 && (micState2 == 0 || micState2 == 1)) {
		
	micState2 = 1;
	micButton2.setBackgroundResource(R.drawable.mic_on);
	micLabel2.setTextColor(Color.parseColor("#0000FF")); //녹음중 blue		

	try {
	
			micRecognizer2 = SpeechRecognizer.createSpeechRecognizer(context);
			micRecognizer2.setRecognitionListener(listener);
			micRecognizer2.startListening(recognizerIntent);	
				
	} catch (Exception ex) {
			ex.printStackTrace();
			
	}		
	
} else { //vOnOff
	
	micState2 = 4;
	micButton2.setBackgroundResource(R.drawable.mic_off);
	micLabel2.setTextColor(Color.parseColor("#737576")); //녹음안함 중립 회색 		
	
	// micRecognizer2 is only created in the branch above, so here it may be null or already
	// destroyed. Any exception is only printed.
	try {		
		
			micRecognizer2.stopListening();
			micRecognizer2.cancel();
			micRecognizer2.destroy();
		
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
				  
				 loadInterstitialAd();				 
			 }					 
		 }				
	}	
	
	// 보조 할일 목록은 Z 접두 키를 사용
	if (altDaySetMode == 1){
		prefKeys[0] = "Zmytodo";
		prefKeys[1] = "Zmytodo2";
		prefKeys[2] = "Zmytodo3";
		prefKeys[3] = "Zmytodo4";
		prefKeys[4] = "Zmytodo5";
		prefKeys[5] = "Zmytodo6";
		prefKeys[6] = "Zmytodo7";
		prefKeys[7] = "Zmytodo8";
		prefKeys[8] = "Zmytodo9";
		prefKeys[9] = "Zmytodo10";
		prefKeys[10] = "Zmytodo11";
		prefKeys[11] = "Zmytodo12";
		prefKeys[12] = "Zmytodo13";
		prefKeys[13] = "Zmytodo14";
		prefKeys[14] = "Zmytodo15";		
	} else {
		prefKeys[0] = "mytodo";
		prefKeys[1] = "mytodo2";
		prefKeys[2] = "mytodo3";
		prefKeys[3] = "mytodo4";
		prefKeys[4] = "mytodo5";
		prefKeys[5] = "mytodo6";
		prefKeys[6] = "mytodo7";
		prefKeys[7] = "mytodo8";
		prefKeys[8] = "mytodo9";
		prefKeys[9] = "mytodo10";
		prefKeys[10] = "mytodo11";		
		prefKeys[11] = "mytodo12";
		prefKeys[12] = "mytodo13";
		prefKeys[13] = "mytodo14";
		prefKeys[14] = "mytodo15";
	}
 	// Both loops index prefKeys and dayLabels by dayButtons.length, so those arrays need at least
 	// 15 slots.
 	for (int i=0; i<dayButtons.length; i++) {	
		
 		dayLabels[i] = calendarHelper.getString(prefKeys[i]);
		
	}
 	for (int i=0; i<dayButtons.length; i++) {
 		// Keys that were never saved become "", so later code always gets a string for each of the
 		// 15 memos.
 		if (dayLabels[i] == null) { dayLabels[i] = "";}	
 	}	
		
	updateDayLabels();	

	memoEditText = baseView.findViewById(R.id.edit_memo);
    memoInput = baseView.findViewById(R.id.edit_memosearch);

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
	
	memoInput.setText("");
	memoInput.clearFocus();		
	
	btn_cansearch.setOnTouchListener(new MemoSearchTouchListener(this));
	
	btn_cansearch.setOnClickListener(new SearchClickListener(this));	
	
	memoInput.addTextChangedListener(new ScheduleNewlineTextWatcher(this));		
	
	memoEditText.setOnTouchListener(new ScheduleMainTouchForwarder(this));		
	
	memoEditText.addTextChangedListener(new MemoPadTextWatcher(this));
			
	for (int i= 0; i<dayButtons.length; i++) {
		dayButtons[i].setOnClickListener(new SelectTabClickListener(this, i));			
	}
	
				
 	
 	memoEditText.setTextSize(context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font10", 0));	

    memoCancelButton = baseView.findViewById(R.id.button_memo_cancel);
	memoCancelButton.setOnClickListener(new SaveInputListener(this));
    
    memoCloseButton = baseView.findViewById(R.id.button_memo_close);
	memoCloseButton.setOnClickListener(new ScheduleSaveListener(this));		
    
    // The screen code is written only after the swap, so the early return at the top sees it only
    // once the editor is really shown.
    contentContainer.removeAllViews();
    contentContainer.addView(baseView);
    cellHeight = 119;

    double  xFs = context.getResources().getConfiguration().fontScale; //기계속 글꼴크기
                
    // The tiers test strict greater-than, from the largest scale down. Example: fontScale 1.3
    // takes the 1.2 tier (13, 10, 13), and the default 1.0 falls to the last branch.
    if (xFs > 1.9) {        	
    	
    	memoInput.setTextSize(10);
    	micLabel2.setTextSize(7);
    	memoCancelButton.setTextSize(11); memoCloseButton.setTextSize(11);
    	
    } else if (xFs > 1.6) {
    	
    	memoInput.setTextSize(10);
    	micLabel2.setTextSize(8);
    	memoCancelButton.setTextSize(11); memoCloseButton.setTextSize(11);                  	
    	
    } else if (xFs > 1.4) {
    	
    	memoInput.setTextSize(12);
    	micLabel2.setTextSize(9);
    	memoCancelButton.setTextSize(12); memoCloseButton.setTextSize(12);
    	
    } else if (xFs > 1.2) {
    	
    	memoInput.setTextSize(13);
    	micLabel2.setTextSize(10);
    	memoCancelButton.setTextSize(13); memoCloseButton.setTextSize(13);
    	
    } else if (xFs > 1.05) {
    	
    	memoInput.setTextSize(15);
    	micLabel2.setTextSize(11);
    	memoCancelButton.setTextSize(15); memoCloseButton.setTextSize(15);
    	
    } else {
    	
    	memoInput.setTextSize(16);
    	micLabel2.setTextSize(12);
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
		monthTitleRow.setOnClickListener(new SelectionClickListener(this));
		
		buildCalendarCells();
		loadPhotoMarks();
		
		calendarAdapter = new MonthAdapter(context, eventList, currentYear, cellState);

		calendarGrid.setAdapter(calendarAdapter);
		
		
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
			 	
			 	buttonPairLayout.setOnTouchListener(new ButtonBgTouchListener(this));							

			 	buttonPairLayout.setOnClickListener(new DelayedClickListener2(this));							
								
								
				// The day summary is only filled when the shown month is the current month. Other
				// months clear it unless pendingDayCount is 1.
				if (myYear != currentYear || myMonth != currentMonth) {
					if (pendingDayCount != 1) {
						dayCountView.setText(""); dayOfWeekView.setText(""); hadanAniText.setText("");
						hadanScheduleText.setText(""); 	
					}						
					
				} else {					
					if (pendingDayCount != 1) {
						// Posted rather than run inline, so it runs after this method has added
						// calendarView to contentContainer.
						new Handler(Looper.getMainLooper()).postDelayed(new StartupRunnable(this), 100);
					}					
				}
										
				new Handler(Looper.getMainLooper()).postDelayed(new ScheduleRefreshTask(this), 100);      

				if (pendingDayCount != 1) {
				 	int getRead2 = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font4", 0); //오늘의 할일 글자 크기
				 	
				 	
				 	hadanScheduleText.setTextSize(getRead2);
				 	hadanMonthPlanText.setTextSize(getRead2);
				 	
				 	
					hadanScheduleText.setOnClickListener(new SelectionClickListener(this));	
					
					
					hadanMonthPlanText.setOnClickListener(new PageChangeClickListener(this));	
					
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
			new Handler(Looper.getMainLooper()).postDelayed(new ResetScheduleTask(this), 200);			
		}	
		
	}
	
	
	@SuppressLint("MissingPermission")
	public void loadAds() {		
    
		// Ad loading starts right after the initialize call and does not wait for its callback.
		t1.p_2.a(ScheduleMain.this, new ScheduleMainCallbackListener(this));

		l2.b_2.b(this, "ca-app-pub-0000000000000000/0000000000", new t1.g_2().c(), new ScheduleMainLoadCallback(this));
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
				weekModel, currentYear, cellState);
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
			
			new Handler(Looper.getMainLooper()).postDelayed(new ScheduleResetRunnable(this), 200);			
		}			
		
	}
	
		
	//버튼 클릭음 
	public void playClickSound() {

	    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	    audioManager.playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_RIGHT);
	}

    private TextView titleView;

    // Day of month computed for an n-th weekday rule; as a field it carries over between entries.
    private int dayOffset;

    // Index i holds day-of-year i + 1 of currentYear; the cells after the last day belong to next
    // January.
    private ArrayList<ScheduleItem> allCells;

    ArrayList<ScheduleEntry> anniversaryItems;

    private int newYearIndex;

    private int childrensDayIndex;

    private int march1Index;

	private int liberationDayIndex;

	private int chuseokIndex;

	private int hangulDayIndex;

	private int hangulDayAltIndex;

	private int buddhaBirthdayIndex;

	private int christmasIndex;

    // Holds an entry's day code without its leading week digit while that entry is processed.
    private String eventTitle;

    private int weekStartDay;

	public static int headerMode = 0;

	private String photoData;

    

    
	// Rebuilds allCells for currentYear: one cell per day, so a date's cell sits at DAY_OF_YEAR -
	// 1, then 14 cells of the next January. Every later pass looks up and replaces cells by that
	// index, so the first loop must add exactly one cell per day, in order.
	public void fillMonthDays() {
        String eventLabel = ""; //이날 등록된 이벤트 설명
        String weekdayName = "";
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, currentMonth);
        ScheduleItem fillItem;
        int finishDateValue = 0; // 대상일의 연중 일자 값
        // 365 or 366, depending only on currentYear.
        int maxCellCount = calendar.getActualMaximum(Calendar.DAY_OF_YEAR); // 연중 최대 일수
        int year = 0;int month = 0;int startDay = 0;

        allCells = new ArrayList< ScheduleItem >();
        
        //캘린더 셀 할당
        calendar.set(Calendar.DAY_OF_YEAR, 1);            
        for (int cellInd = 1; cellInd < maxCellCount + 1; cellInd++) {
        	try{
         		fillItem = new ScheduleItem();
           		calendar.set(Calendar.DAY_OF_YEAR, cellInd);
		        month = calendar.get(Calendar.MONTH);
	    	    startDay = calendar.get(Calendar.DAY_OF_MONTH);  

    			fillItem.setYear(currentYear); //셀 일자의 년
    			fillItem.setDay(startDay); //캘린더 셀 일자
    			fillItem.setMonth(month);//캘린더 셀 월
    			fillItem.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)); //캘린더 셀 요일
                 
	    		// month comes from Calendar.MONTH and is 0-based here; each of these holidays
	    		// applies to one year only.
	    		if (currentYear == 2022 && month == 2 && startDay == 9  ) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("대통령선거");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 
	    		
	    		if (currentYear == 2022 && month == 5 && startDay == 1  ) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("지방선거");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 

	    		if (currentYear == 2024 && month == 3 && startDay == 10) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("국회의원선거");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 

	    		if (currentYear == 2025 && month == 4 && startDay == 6) {
	    			ScheduleEntry arrayListItem = new ScheduleEntry();
	    			arrayListItem.setTitle("대체공휴일");
	    			arrayListItem.setType(1);
	    			fillItem.setSolarHoliday(arrayListItem); } 

	    		allCells.add(fillItem);
        	}
        	catch (Exception e){e.printStackTrace();}//end try
        }//end for

        //요일 지정 기념일(6), 반복 일정(7)
        for (int indexer = 0; indexer < anniversaryItems.size(); indexer++) {
        	fillItem = new ScheduleItem();
			// A fresh Calendar per entry keeps the shared calendar field and earlier entries'
			// dates out; only date fields are set and read.
			Calendar calendarTemp = Calendar.getInstance();
	
			try{	
				if (anniversaryItems.get(indexer).getType() == 6) {
					calendarTemp.set(Calendar.YEAR, currentYear);
					month = Integer.parseInt(anniversaryItems.get(indexer).getMonth()) - 1;
					calendarTemp.set(Calendar.MONTH, month);
					calendarTemp.set(Calendar.DATE, 1);
					startDay = calendarTemp.get(Calendar.DAY_OF_WEEK); //월의 시작일의 요일
					
					//대상일자 요일 파악
					eventTitle = anniversaryItems.get(indexer).getDay();
					// For these types getDay() is a week digit followed by a weekday code; year is
					// reused to hold that digit. A non-digit throws, and the catch below skips the
					// entry.
					year = Integer.parseInt(eventTitle.substring(0, 1));
					eventTitle = eventTitle.substring(1);
					// Called after eventTitle holds the code without its week digit and before
					// weekStartDay is compared below.
					parseWeekStartDay();
					
					// A week digit of 5 means the last such weekday: start at the month's last day
					// and step back by the weekday gap wrapped into 0..6; e.g. last day a Sunday
					// (1), target Monday (2): 1 - 2 = -1, plus 7 gives 6 days back.
					if (year == 5) {
						//마지막 주
						int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
						calendarTemp.set(currentYear, month, lastDay); //말일 가정
						startDay = calendarTemp.get(Calendar.DAY_OF_WEEK) - weekStartDay; //요일차이
						if (startDay < 0) {
							startDay += 7;}
						calendarTemp.set(currentYear, month, lastDay - startDay);
					}
					else{
						// With the 1st on weekday f (1 = Sunday) later than target weekday w, the
						// n-th w falls on n*7 + w - (f - 1); e.g. f = 4, w = 2, n = 1 gives 7 + 2
						// - 3 = 6.
						if (startDay > weekStartDay) {
							dayOffset = year * 7 + weekStartDay - (startDay - 1); }
							
						// When the 1st is on or before w, the first w already lies in week one, so
						// one week is dropped: (n-1)*7 + w - (f-1); e.g. f = 2, w = 4, n = 2 gives
						// 7 + 4 - 1 = 10.
						if (startDay <= weekStartDay) {
							year -= 1;
							startDay -= 1;
							dayOffset = year * 7 + weekStartDay - startDay; }
							
						// The n-th weekday can lie past the month end; the entry is then skipped
						// rather than letting the lenient Calendar roll the day into the next
						// month.
						if (dayOffset > calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)) {
							continue;
						}
						calendarTemp.set(currentYear,
								Integer.parseInt(anniversaryItems.get(indexer).getMonth()) - 1,
								dayOffset); //일자가정
					}
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
		    		fillItem = allCells.get(finishDateValue-1);
	    			eventLabel =  anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
	    			fillItem.setExtraHoliday(calendarHelper2.findWeekendSpecial(eventLabel));
	    			allCells.set(finishDateValue-1, fillItem);
				}
				else if (anniversaryItems.get(indexer).getType() == 7) {
					calendarTemp.set(Calendar.YEAR, currentYear);
					month = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
					int weekNo = Integer.parseInt(anniversaryItems.get(indexer).getDay().substring(0, 1));
					// Type 7: month 0 means every month and week digit 0 means every week, giving
					// the four layouts below.
					if (month == 0) {
						if (weekNo == 0) {
							//연중 매주
							calendarTemp.set(Calendar.MONTH, 0);
							calendarTemp.set(Calendar.DATE, 1);
							startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
							eventTitle = anniversaryItems.get(indexer).getDay().substring(1);
							parseWeekStartDay();
							if (startDay > weekStartDay) {
								// Moves to the first target weekday of the year; e.g. day 1 a
								// Thursday (5) with target Monday (2) moves 2 + 7 - 5 = 4 days
								// ahead.
								calendarTemp.add(Calendar.DATE, weekStartDay + 7 - startDay); }
							if (startDay <= weekStartDay) {
								calendarTemp.add(Calendar.DATE, weekStartDay - startDay); }
							int yearDays = (currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0 ? 366 : 365;
							// dayOfYear only counts passes; the cell index comes from
							// calendarTemp, and both advance by 7. yearDays equals maxCellCount,
							// so every match stays inside the year's cells.
							for (int dayOfYear = calendarTemp.get(Calendar.DAY_OF_YEAR); dayOfYear < yearDays + 1; dayOfYear += 7) {
								finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
					    		fillItem = allCells.get(finishDateValue-1);
				    			String temp ;
				    			if (fillItem.getTitle() != null)
				    			temp= fillItem.getTitle().trim();
				    			else
				    				temp=null;
				    			eventLabel = formatTwoDigits(0) + anniversaryItems.get(indexer).getDay();
				    			fillItem.setWeeklyEvents(calendarHelper2.findFixedWeekFestivals(eventLabel, anniversaryItems.get(indexer).getTitle()));
				    			// A cell hit by several entries collects their memos line by line:
				    			// the existing memo is trimmed and the new one added after a
				    			// newline. A null entry memo throws here, so the catch drops that
				    			// entry's remaining dates while those already written stay.
				    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
				    			if (temp != null)
				    				temp = temp+"\n"+memoTemp;
				    			else
				    				temp = anniversaryItems.get(indexer).getTitle().trim();
				    			fillItem.setTitle(temp);
				    			allCells.set(finishDateValue-1, fillItem);
				    			calendarTemp.add(Calendar.DATE, 7);
							}
						}
						else{
							//매월 지정 주차
							for (int monthNo = 1; monthNo < 13; monthNo++) {
								calendarTemp.set(Calendar.MONTH, monthNo - 1);
								calendarTemp.set(Calendar.DATE, 1);
								startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
								
								//대상일자 요일 파악
								eventTitle = anniversaryItems.get(indexer).getDay();
								// Re-parsed for every month because the branch below decrements
								// year in place.
								year = Integer.parseInt(eventTitle.substring(0, 1));
								eventTitle = eventTitle.substring(1);
								parseWeekStartDay();
								if (year == 5) {
									int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
									calendarTemp.set(currentYear, monthNo - 1, lastDay); // 말일 가정
									startDay = calendarTemp.get(Calendar.DAY_OF_WEEK) - weekStartDay; //요일차이
									if (startDay < 0) {
										startDay += 7; }
									calendarTemp.set(currentYear, monthNo - 1, lastDay - startDay);
								}
								else{
									if (startDay > weekStartDay) {
										dayOffset = year * 7 + weekStartDay - (startDay - 1); }
									if (startDay <= weekStartDay) {
										year -= 1;
										startDay -= 1;
										dayOffset = year * 7 + weekStartDay - startDay; }
									// Here continue skips only this month, and the loop goes on
									// with the next one.
									if (dayOffset > calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)){
										continue;
									}
									calendarTemp.set(currentYear, monthNo - 1, dayOffset); //일자가정
								}
			                    finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
					    		fillItem = allCells.get(finishDateValue-1);
				    			String temp ;
				    			if (fillItem.getTitle() != null)
				    			temp= fillItem.getTitle().trim();
				    			else
				    				temp=null;
				    			eventLabel = formatTwoDigits(monthNo) + anniversaryItems.get(indexer).getDay();
				    			fillItem.setWeeklyEvents(calendarHelper2.findMonthlyFestivals(eventLabel, anniversaryItems.get(indexer).getTitle()));
				    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
				    			if (temp != null)
				    				temp = temp+"\n"+memoTemp;
				    			else
				    				temp = anniversaryItems.get(indexer).getTitle().trim();
				    			fillItem.setTitle(temp);
				    			allCells.set(finishDateValue-1, fillItem);
							}
						}
					}
					else if (weekNo == 0) {
						//지정 월의 매주
						calendarTemp.set(Calendar.MONTH, month - 1);
						calendarTemp.set(Calendar.DATE, 1);
						startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
						eventTitle = anniversaryItems.get(indexer).getDay().substring(1);
						parseWeekStartDay();
						if (startDay > weekStartDay) {
							calendarTemp.add(Calendar.DATE, weekStartDay + 7 - startDay); }
						if (startDay <= weekStartDay) {
							calendarTemp.add(Calendar.DATE, weekStartDay - startDay); }
						int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
						// Steps a week at a time from the first target weekday until past the
						// month's last day.
						for (int dayNo = calendarTemp.get(Calendar.DAY_OF_MONTH); dayNo < lastDay + 1; dayNo += 7) {
							finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
				    		fillItem = allCells.get(finishDateValue-1);
			    			String temp ;
			    			if (fillItem.getTitle() != null)
			    			temp= fillItem.getTitle().trim();
			    			else
			    				temp=null;
			    			eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
			    			fillItem.setWeeklyEvents(calendarHelper2.findWeekRuleFestivals(eventLabel, anniversaryItems.get(indexer).getTitle()));
			    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
			    			if (temp != null)
			    				temp = temp+"\n"+memoTemp;
			    			else
			    				temp = anniversaryItems.get(indexer).getTitle().trim();
			    			fillItem.setTitle(temp);
			    			allCells.set(finishDateValue-1, fillItem);
			    			calendarTemp.add(Calendar.DATE, 7);
						}
					}
					else{
						//지정 월의 지정 주차
						calendarTemp.set(Calendar.MONTH, month - 1);
						calendarTemp.set(Calendar.DATE, 1);
						startDay = calendarTemp.get(Calendar.DAY_OF_WEEK);
						
						//대상일자 요일 파악
						eventTitle = anniversaryItems.get(indexer).getDay();
						year = Integer.parseInt(eventTitle.substring(0, 1));
						eventTitle = eventTitle.substring(1);
						parseWeekStartDay();
						if (year == 5) { 
							int lastDay = calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH);
							calendarTemp.set(currentYear, month - 1, lastDay); // 말일 가정
							startDay = calendarTemp.get(Calendar.DAY_OF_WEEK) - weekStartDay; // 요일차이
							if (startDay < 0) {
								startDay += 7; }
							calendarTemp.set(currentYear, month - 1, lastDay - startDay);
							finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
				    		fillItem = allCells.get(finishDateValue-1);
			    			String temp ;
			    			if (fillItem.getTitle() != null)
			    			temp= fillItem.getTitle().trim();
			    			else
			    				temp=null;
			    			eventLabel = formatTwoDigits(month) + anniversaryItems.get(indexer).getDay();
			    			fillItem.setWeeklyEvents(calendarHelper2.findMiscSpecials(eventLabel, anniversaryItems.get(indexer).getTitle()));
			    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
			    			if (temp != null)
			    				temp = temp+"\n"+memoTemp;
			    			else
			    				temp = anniversaryItems.get(indexer).getTitle().trim();
			    			fillItem.setTitle(temp);
			    			allCells.set(finishDateValue-1, fillItem);	
						}
						else{
							if (startDay > weekStartDay) {
								dayOffset = year * 7 + weekStartDay - (startDay - 1); }
								
							if (startDay <= weekStartDay){
								year -= 1;
								startDay -= 1;
								dayOffset = year * 7 + weekStartDay - startDay;	}
							if (dayOffset > calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)){
								continue;
							}
							calendarTemp.set(currentYear,
									Integer.parseInt(anniversaryItems.get(indexer).getMonth()) - 1,
									dayOffset); //일자가정
		                    finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);			                    
				    		fillItem = allCells.get(finishDateValue-1);
			    			String temp ;
			    			if (fillItem.getTitle() != null)
			    			temp= fillItem.getTitle().trim();
			    			else
			    				temp=null;				    			
			    			eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
			    			fillItem.setWeeklyEvents(calendarHelper2.findMiscSpecials(eventLabel, anniversaryItems.get(indexer).getTitle()));
			    			String memoTemp = anniversaryItems.get(indexer).getTitle().trim();
			    			if (temp != null)
			    				temp = temp+"\n"+memoTemp;
			    			else
			    				temp = anniversaryItems.get(indexer).getTitle().trim();			    			
			    			fillItem.setTitle(temp);
			    			allCells.set(finishDateValue-1, fillItem);	
						}
					}
				}
	        } catch (NullPointerException e) {
	           e.printStackTrace();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }//indexer

        // Cleared before the scan so the marking below acts only on dates found for this
        // currentYear.
        march1Index = 0;
        liberationDayIndex = 0;
        hangulDayIndex = 0;
        hangulDayAltIndex = 0;
        buddhaBirthdayIndex = 0;
        christmasIndex = 0;

        //공휴일, 기념일, 과제
        for (int indexer = 0; indexer < anniversaryItems.size(); indexer++) {
        	fillItem = new ScheduleItem();
			Calendar calendarTemp = Calendar.getInstance();

			try{
	            if (anniversaryItems.get(indexer).getType() == 1 && "S".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//양력 공휴일
	                int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
	                int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                calendarTemp.set(currentYear, tempMonth - 1, tempDay);
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                
	                if (tempMonth == 5 && tempDay == 5)
	                	childrensDayIndex=finishDateValue-1;
	                // The year guards decide from which year an index is recorded; otherwise it
	                // stays 0 and no marking follows.
	                if (tempMonth == 3 && tempDay == 1 && currentYear > 2021)
	                	march1Index=finishDateValue-1;
	                if (tempMonth == 8 && tempDay == 15 && currentYear > 2020)
	                	liberationDayIndex=finishDateValue-1;
	                if (tempMonth == 10 && tempDay == 3 && currentYear > 2020)
	                	hangulDayIndex=finishDateValue-1;
	                if (tempMonth == 10 && tempDay == 9 && currentYear > 2020)
	                	hangulDayAltIndex=finishDateValue-1;
	                if (tempMonth == 12 && tempDay == 25 && currentYear > 2022)
	                	christmasIndex=finishDateValue-1;               	

	                fillItem = allCells.get(finishDateValue - 1);
	                weekdayName = calendarHelper.makeDateKey(tempMonth, tempDay);
	                fillItem.setSolarHoliday(calendarHelper2.findSolarFestival(weekdayName));
	                allCells.set(finishDateValue - 1, fillItem);
	            } 
	            else if (anniversaryItems.get(indexer).getType() == 1 && "L".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//음력 공휴일
	                int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
	                int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                String tempDate = calendarHelper2.lunarToSolar(currentYear, tempMonth, tempDay).getDate();
	                eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
	                // getDate() is read as MMDD: the first two characters are the 1-based month,
	                // the next two the day.
	                calendarTemp.set(currentYear, Integer.parseInt(tempDate.substring(0, 2))-1 , Integer.parseInt(tempDate.substring(2, 4)));
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                if (tempMonth == 1 && tempDay == 1)
	                	newYearIndex=finishDateValue-1;
	                else if (tempMonth == 8 && tempDay == 15)
	                	chuseokIndex=finishDateValue-1;
	                else if (tempMonth == 4 && tempDay == 8)
	                	buddhaBirthdayIndex=finishDateValue-1;
	                fillItem = allCells.get(finishDateValue - 1);
	                fillItem.setLunarHoliday(calendarHelper2.findLunarFestival(eventLabel));
	                allCells.set(finishDateValue - 1, fillItem);
	            }
	            else if (anniversaryItems.get(indexer).getType() == 3 && "S".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//양력 기념일
	                int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
	                int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());      
	                calendarTemp.set(currentYear, tempMonth - 1, tempDay);
	                finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                fillItem = allCells.get(finishDateValue - 1);

	                weekdayName = calendarHelper.makeDateKey(tempMonth, tempDay);
	    			fillItem.setBirthdays(calendarHelper2.findSolarSpecials(weekdayName));

	                allCells.set(finishDateValue - 1, fillItem);
	            } 
	            else if (anniversaryItems.get(indexer).getType() == 3 && "L".equals(anniversaryItems.get(indexer).getCalendarType())) {
	            	//음력 기념일
    	            int tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
    	            int tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
    	            LunarDate tempLunarDate = calendarHelper2.lunarToSolar(currentYear, tempMonth, tempDay);
    	            
    	            //해당일의 음력연도가 올해인 경우
    	            if (LunarCalendar.solarYear == currentYear){
    	            	String tempDate = tempLunarDate.getDate();
    	            	eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
    	            	calendarTemp.set(currentYear, Integer.parseInt(tempDate.substring(0, 2))-1 , Integer.parseInt(tempDate.substring(2, 4)));
    	            	finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
    	            	fillItem = allCells.get(finishDateValue-1);
    	            	fillItem.setOtherBirthdays(calendarHelper2.findLunarSpecials(eventLabel));
    	            	allCells.set(finishDateValue-1, fillItem);
    	            }
    	            
    	            // Lunar months 11 and 12 of the previous lunar year can fall early in the
    	            // solar year, so the conversion is repeated with currentYear - 1 under the
    	            // same check.
    	            if(Integer.parseInt(anniversaryItems.get(indexer).getMonth()) > 10){ //과거년도부터 시작해야 하는 경우
    	            	tempMonth = Integer.parseInt(anniversaryItems.get(indexer).getMonth());
    	            	tempDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
    	            	tempLunarDate = calendarHelper2.lunarToSolar(currentYear - 1, tempMonth, tempDay);
    	            	
         	            if (LunarCalendar.solarYear == currentYear){      	            	
         	            	String tempDate = tempLunarDate.getDate();
         	            	eventLabel = anniversaryItems.get(indexer).getMonth()+anniversaryItems.get(indexer).getDay();
         	            	calendarTemp.set(currentYear, Integer.parseInt(tempDate.substring(0, 2))-1 , Integer.parseInt(tempDate.substring(2, 4)));
         	            	finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
         	            	fillItem = allCells.get(finishDateValue-1);             	            	
         	            	fillItem.setOtherBirthdays(calendarHelper2.findLunarSpecials(eventLabel));
         	            	allCells.set(finishDateValue-1, fillItem);
         	            }
    	            }        	            
	            }
	            else if ("T".equals(anniversaryItems.get(indexer).getCalendarType())) {              //과제 이벤트
	                int tempYear = currentYear;
	                int month2 = Integer.parseInt(anniversaryItems.get(indexer).getMonth()); 

              	    if(month2 == 0){ 
              	    	for (int t=1; t < 13; t++){
              	    		calendarTemp.set(tempYear, t-1, 1);
              	    		int taskDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                        // Months shorter than the task day are skipped; the lenient Calendar
	                        // would otherwise roll e.g. day 31 into the following month.
	                        if (taskDay <= calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH)){		                        	
	                        	calendarTemp.set(tempYear, t-1, taskDay);
	                        	finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
		                        fillItem = allCells.get(finishDateValue-1);
		                        weekdayName = calendarHelper.makeDateKey(t, taskDay);
				                fillItem.setAnniversaries(calendarHelper2.findAdjustedWorkdays(weekdayName));
		                        allCells.set(finishDateValue-1, fillItem);
	                        }
              			}
              	    }
              	    else{
              	    	int taskDay = Integer.parseInt(anniversaryItems.get(indexer).getDay());
	                    calendarTemp.set(tempYear, month2-1, taskDay);
	                    finishDateValue = calendarTemp.get(Calendar.DAY_OF_YEAR);
	                    fillItem = allCells.get(finishDateValue-1);
	                    weekdayName = calendarHelper.makeDateKey(month2, taskDay);
	                    fillItem.setAnniversaries(calendarHelper2.findAdjustedWorkdays(weekdayName));
	                    allCells.set(finishDateValue-1, fillItem);
              	    }	    
                }

	        } catch (NullPointerException e) {
	           e.printStackTrace();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }//indexer
	       
        // An index of 0 counts as not found, so a match on the first day of the year is never
        // marked.
        if ( newYearIndex > 0){
        	allCells = markWeekendHolidays(allCells, newYearIndex);
        }
        if ( chuseokIndex > 0){
        	allCells = markWeekendHolidays(allCells, chuseokIndex);
        }
        if ( childrensDayIndex > 0){
        	allCells = markHolidays(allCells, childrensDayIndex);
        }
        if ( march1Index > 0){
        	allCells = markHolidays(allCells, march1Index);
        }
        if ( liberationDayIndex > 0){
        	allCells = markHolidays(allCells, liberationDayIndex);
        }
        if ( hangulDayIndex > 0){
        	allCells = markHolidays(allCells, hangulDayIndex);
        }
        if ( hangulDayAltIndex > 0){
        	allCells = markHolidays(allCells, hangulDayAltIndex);
        }
        if ( buddhaBirthdayIndex > 0){
        	allCells = markHolidays(allCells, buddhaBirthdayIndex);
        }
        if ( christmasIndex > 0){
        	allCells = markHolidays(allCells, christmasIndex);
        }
        
        // The shared calendar moves to the next year here and is left there when the method
        // returns.
        calendar.set(Calendar.YEAR, currentYear+1);//다음 해 1월 앞부분 표기 
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_YEAR, 1);
		
	 	// Appends 14 cells of next January after the year's cells; a day whose lookup throws is
	 	// not appended.
	 	for (int indexer = 1; indexer < 15; indexer++){
    		fillItem = new ScheduleItem();
    		calendar.set(Calendar.DAY_OF_YEAR, indexer);
	        month = calendar.get(Calendar.MONTH);
    	    startDay = calendar.get(Calendar.DAY_OF_MONTH);
			fillItem.setYear(currentYear+1);
			fillItem.setDay(startDay);
			fillItem.setMonth(month);
			
			int weekday = calendar.get(Calendar.DAY_OF_WEEK);
  		
	        try{
				LunarDate lunarzed = calendarHelper2.solarToLunar(currentYear+1,month,startDay);
				String yesterday = lunarzed.getDate();
				
				// DAY_OF_WEEK 1 is Sunday; lunar date text is stored only on those cells.
				if (weekday == 1) {
						fillItem.setLunarDateText(lunarzed.getText()); //음력 날짜 기록
				}
				// month is 0-based from Calendar while the key takes the 1-based month.
				String tem = calendarHelper.makeDateKey(month + 1, startDay);
				fillItem.setSolarHoliday(calendarHelper2.findSolarFestival(tem));
				fillItem.setBirthdays(calendarHelper2.findSolarSpecials(tem));
				fillItem.setAnniversaries(calendarHelper2.findAdjustedWorkdays(tem));
				// Leap-month lunar dates get no lunar holiday or anniversary lookup.
				if (lunarzed.isLeap() == false ) {
					fillItem.setLunarHoliday(calendarHelper2.findLunarFestival(yesterday));
					fillItem.setOtherBirthdays(calendarHelper2.findLunarSpecials(yesterday));
				}
				allCells.add(fillItem);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}//end try
		}//end for indexer			
	}

	public static int selectedDayA = 0;

	public static int listScrollState = 0;

	public static int welcomeDialog = 0;


	public static int defaultViewType = 1;


	Button tabWeekButton;

	Button tabMonthButton;

	Button tabDayButton;

	Button anniversaryButton;

	private Button optionButton;

	private int daysInMonth;

	private int weekInMonth;

	private int rowCursor;

	Button tabButton1, tabButton2, tabButton3, tabButton4, tabButton5;

	ScheduleAdapter adapter;

	int focusMonth;

	private LinearLayout headerLayout;

	private AniversaryAddDialog holidayTable;

	int originDay;

	int originMonth;

	private Button menuButton;

	private int pivotStart = 0;

	boolean mChecked;

	public Handler refreshHandler;


	public void addBirthdayLabels(ArrayList items, ScheduleItem arr) {
		for (int i = 0; i < items.size(); i++) {

			TextView tempView = new TextView(context);
			tempView.setText(((ScheduleEntry) items.get(i)).getTitle());
			// Size comes from the "font9" preference, and 0 is used when it is unset.
			tempView.setTextSize(context.getSharedPreferences("FontSize", MODE_PRIVATE).getInt("font9", 0));
			headerLayout.addView(tempView);
			tempView.setTextColor(ContextCompat.getColor(context, R.color.birthday));
			// The negative bottom padding packs the labels closer together.
			tempView.setPadding(20, 0, 0, -5);
		}
	}


	public void loadMonthCells() {

		eventList = new ArrayList();

		calendar.set(Calendar.MONTH, currentMonth);
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Rolls an out-of-range day into the adjacent month. Day 33 of a 31-day month becomes day
		// 2 of the next month. Stepping below day 1 lands on the last day of the previous month.
		if (dayOfMonth > daysInMonth) {
			currentMonth = currentMonth + 1;
			dayOfMonth = dayOfMonth - daysInMonth;
			calendar.set(Calendar.YEAR, currentYear);
			calendar.set(Calendar.MONTH, currentMonth);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		} else if (dayOfMonth < 1) {
			currentMonth = currentMonth - 1;
			calendar.set(Calendar.YEAR, currentYear);
			calendar.set(Calendar.MONTH, currentMonth);
			calendar.set(Calendar.DAY_OF_MONTH, (dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
			daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		} else {
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		}

		// allCells is indexed by zero-based day of year, so February 1 (day 32) is index 31.
		int firstDayOfYear = calendar.get(Calendar.DAY_OF_YEAR) - 1;

		// 이전 위치가 있으면 그 위치부터, 없으면 해당일부터 3일을 가져온다
		if (cursorIndex2 != 0) {

			// Continues from the last shown cell. If the last run showed 10..12 (cursor 12),
			// forward shows 13..15 and backward shows 7..9. A cursor at index 0 counts as no
			// previous position.
			pivotStart = defaultViewType == 1 ? cursorIndex2 + 1 : cursorIndex2 - 5;
			for (int c = pivotStart; c < pivotStart + 3; c++) {
				eventList.add(allCells.get(c));
				// After the loop the cursor holds the last index shown, which is where the next
				// call resumes.
				cursorIndex2 = c;
				anchorMonth = (((ScheduleItem) eventList.get(0)).getMonth());
			}
		} else {
			for (int c = firstDayOfYear; c < firstDayOfYear + 3; c++) {
				eventList.add(allCells.get(c));
				cursorIndex2 = c;
				anchorMonth = (((ScheduleItem) eventList.get(0)).getMonth());
			}
		}

		loadMonthData(currentYear, currentMonth);

		try {

			for (int i = 0; i < eventList.size(); i++) {

				int currentlMonth = ((ScheduleItem) eventList.get(i)).getMonth();
				int currentDay = ((ScheduleItem) eventList.get(i)).getDay();
				ArrayList myArray = findRecordsById(currentlMonth);

				if (myArray != null) {

					// The grid position is the weekday offset of the 1st plus the day. If
					// getFirstWeekday returns 3, day 10 sits at 12.
					int indexPosition = (calendarHelper2.getFirstWeekday(currentYear, currentlMonth) - 1)
							+ currentDay;

					// The cell is flagged when the same weekday one week later would fall past the
					// fifth row but still inside this month.
					if ((indexPosition + 7) > 35 && (currentDay + 7) <= daysInMonth) {

						((ScheduleItem) eventList.get(i)).setSixWeek(true);
					}

					// 6행으로 넘어가는 경우 한 주 앞의 값을 사용
					if (indexPosition > 35 && currentDay <= daysInMonth) {
						indexPosition = indexPosition - 7;
						((ScheduleItem) eventList.get(i)).setMemo((String) myArray.get(indexPosition));
					} else {

						((ScheduleItem) eventList.get(i)).setMemo((String) myArray.get(indexPosition));
					}
				} else {
					((ScheduleItem) eventList.get(i)).setMemo(null);
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}


	public void moveToAdjacentWeek() {

		eventList = new ArrayList();
		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);

		loadMonthData(currentYear, currentMonth);

		// daysInMonth는 해당월이 가진 총일수
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// rowCursor는 해당월의 총주수
		rowCursor = calendarHelper2.getWeeksInMonth(currentYear, currentMonth);

		// December with four weeks is treated as five.
		if (currentMonth == 11 && rowCursor == 4) {
			rowCursor = 5;
		}

		if (dayIndex > rowCursor) { // 마지막 주를 넘어간 경우
			currentMonth = currentMonth + 1;
			calendar.set(Calendar.MONTH, currentMonth);
			// 해당월의 첫번째 주로 돌아가기 위한 기본셋팅
			dayIndex = 1;
			weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);

			// The week is filled from the month just left. dayOfMonth is then shifted by that
			// month's length into the new month's numbering, which can be zero or negative.
			if (dayOfMonth <= daysInMonth) {
				int dayCursor2 = calendarHelper2.getWeekday(currentYear, currentMonth - 1, dayOfMonth);
				int x2 = dayOfMonth - (dayCursor2 - 1);
				fillWeekCells(currentMonth - 1, x2, weekInMonth, daysInMonth);

				dayOfMonth = dayOfMonth - daysInMonth;
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
				daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
				return;
			} else {

				dayOfMonth = dayOfMonth - daysInMonth;

				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				// 실제 달력상으로 다음주 첫날 계산
				int dayCursor = calendarHelper2.getWeekday(currentYear, currentMonth, dayOfMonth);
				// x is the first day of the week holding dayOfMonth, assuming getWeekday returns 1
				// for the week's first day. Day 10 on weekday 4 gives 7.
				int x = dayOfMonth - (dayCursor - 1);
				if (x >= 1) {
					daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
					fillWeekCells(currentMonth, x, weekInMonth, daysInMonth);
					return;
				} else {
					// 주의 시작일이 전월에 있으면 전월 기준으로 채운다
					int fillYear = currentYear;
					// For January the previous month is December of the year before, so the
					// calendar year is stepped back as well.
					int fillMonth = 11;

					if (currentMonth == 0) {

						fillYear = fillYear - 1;

						calendar.set(Calendar.YEAR, fillYear);

					} else {
						fillMonth = currentMonth - 1;
					}

					calendar.set(Calendar.MONTH, fillMonth);

					int fillMonthMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					// A week starting before the 1st is filled from the previous month. x of -2
					// with a 31-day previous month gives day 29.
					int fillX = x + fillMonthMax;
					int fillWeekInMonth = calendarHelper2.getWeekRowLength(fillYear, fillMonth, fillX);
					fillWeekCells(fillMonth, fillX, fillWeekInMonth, fillMonthMax);
				}
			}
		} else if (dayIndex < 1) { // 첫 주 이전으로 간 경우

			currentMonth = currentMonth - 1;

			calendar.set(Calendar.MONTH, currentMonth);
			if (dayOfMonth < 1) {
				daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Converts a non-positive day into the previous month's numbering. -3 with a
				// 31-day month gives 28.
				dayOfMonth = dayOfMonth + daysInMonth;

				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			}
			weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
			rowCursor = calendarHelper2.getWeeksInMonth(currentYear, currentMonth);
			// Going back lands on the last week of the previous month.
			dayIndex = rowCursor;

			int dayCursor3 = calendarHelper2.getWeekday(currentYear, currentMonth, dayOfMonth);
			int x2A = dayOfMonth - (dayCursor3 - 1);

			fillWeekCells(currentMonth, x2A, weekInMonth, daysInMonth);
			return;

		} else { // 같은 달 안에서 이동하는 경우

			daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			weekInMonth = calendarHelper2.getWeekRowLength(currentYear, currentMonth, dayIndex);
			int dayCursor = calendarHelper2.getWeekday(currentYear, currentMonth, dayOfMonth);
			int x = dayOfMonth - (dayCursor - 1);
			// In January a week must not start in the previous year. It is pushed one week later,
			// and the dialog says the weekly view begins at the first Monday of January.
			if (currentMonth == 0 && x < 1) {
				x += 7;
				dayOfMonth = dayOfMonth + 7;
				if (!isFinishing()) {
					// create and show the alert dialog
					AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
					builder2.setMessage(
							"\n[  주간 일정표시  시작일 안내  ]\n\n주간 일정은,  매년 1월 첫 월요일부터\n\n표시 됩니다.\n\n(월뷰, 일뷰, 위젯은 정상 사용됨)\n\n이용에 착오 없으시길 바랍니다.\n")
							.setCancelable(false).setPositiveButton("확  인", new DialogDismissListener(this));
					AlertDialog alert2 = builder2.create();
					alert2.setCancelable(true);
					alert2.show();
					((TextView) alert2.findViewById(android.R.id.message)).setTextSize(18f);
					((Button) alert2.findViewById(android.R.id.button1)).setTextSize(18f);
				}

			}
			if (x >= 1) {
				fillWeekCells(currentMonth, x, weekInMonth, daysInMonth);
				return;
			} else {
				// 주의 시작일이 전월에 있으면 전월 기준으로 채운다
				int fillYear = currentYear;
				int fillMonth = 11;
				if (currentMonth == 0) {
					fillYear = fillYear - 1;
					calendar.set(Calendar.YEAR, fillYear);
				} else {
					fillMonth = currentMonth - 1;
				}
				calendar.set(Calendar.MONTH, fillMonth);
				int fillMonthMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				int fillX = x + fillMonthMax;
				int fillWeekInMonth = calendarHelper2.getWeekRowLength(fillYear, fillMonth, fillX);
				fillWeekCells(fillMonth, fillX, fillWeekInMonth, fillMonthMax);
			}

		}
		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
	}


	public void fillWeekCells(int currentMonth, int dayOfMonth, int weekInMonth, int daysInMonth) {

		ArrayList weekLists = new ArrayList();

		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		int fillFirstDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

		try {
			// Seven consecutive cells from the zero-based day-of-year index. An index past the end
			// of allCells is caught below, and the week is then left partly filled.
			int d = fillFirstDayOfYear - 1;
			for (int c2 = d; c2 < d + 7; c2++) {
				ScheduleItem getWeekCell = allCells.get(c2);

				weekLists.add(getWeekCell);

				// Only the cell matching originDay and originMonth is highlighted. Cells outside
				// this week keep their previous flag.
				if (getWeekCell.getDay() == originDay && getWeekCell.getMonth() == originMonth) {
					getWeekCell.setSelected(true);
				} else {
					getWeekCell.setSelected(false);
				}

			}
			// 앞의 6일은 eventList에, 마지막 날은 weekModel에 담는다
			eventList.add(weekLists.get(0));
			eventList.add(weekLists.get(1));
			eventList.add(weekLists.get(2));
			eventList.add(weekLists.get(3));
			eventList.add(weekLists.get(4));
			eventList.add(weekLists.get(5));
			weekModel = (ScheduleItem) weekLists.get(6);

			// The extra pass (i == size) handles the seventh cell held in weekModel.
			for (int i = 0; i <= eventList.size(); i++) {

				if (i < eventList.size()) {

					int currentlMonth = ((ScheduleItem) eventList.get(i)).getMonth();
					int currentWday = ((ScheduleItem) eventList.get(i)).getDay();
					int firstWeekday = calendarHelper2.getFirstWeekday(((ScheduleItem) eventList.get(i)).getYear(), currentlMonth);
					ArrayList myArray = findRecordsById(currentlMonth);
					// Uses the length of the month the calendar was set to (the week's first day),
					// which may differ from this cell's month.
					int lastDay = firstWeekday - 1 + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					String cellText;

					if (myArray != null) {

						// A month whose last day reaches slot 37 needs a sixth row. Days 24 and 31
						// then read slot 30 and are flagged as overflow.
						if ((lastDay == 37 && currentWday == 24) || (lastDay == 37 && currentWday == 31)) {
							cellText = (String) myArray.get(30);
							((ScheduleItem) eventList.get(i)).setSixWeek(true);
						} else {
							cellText = (String) myArray.get((firstWeekday - 1) + currentWday);
						}

					} else {
						if ((lastDay == 37 && currentWday == 24) || (lastDay == 37 && currentWday == 31)) {
							((ScheduleItem) eventList.get(i)).setSixWeek(true);
						}
						cellText = null;
					}

					// Early-month cells whose year differs from focusMonth are blanked and set
					// busyFlagA to 2.
					if (focusMonth != ((ScheduleItem) eventList.get(i)).getYear()
							&& ((ScheduleItem) eventList.get(i)).getDay() < 8) {
						((ScheduleItem) eventList.get(i)).setEventCount(0);
						((ScheduleItem) eventList.get(i)).setTitle("");
						((ScheduleItem) eventList.get(i)).setMemo("");
						((ScheduleItem) eventList.get(i)).setOtherBirthdays(null);
						((ScheduleItem) eventList.get(i)).setBirthdays(null);
						((ScheduleItem) eventList.get(i)).setAnniversaries(null);
						((ScheduleItem) eventList.get(i)).setWeeklyEvents(null);
						busyFlagA = 2;
					} else {
						((ScheduleItem) eventList.get(i)).setMemo(cellText);
					}
				} else {
					int currentlMonth = ((ScheduleItem) weekLists.get(6)).getMonth();
					int currentWday = ((ScheduleItem) weekLists.get(6)).getDay();
					int firstWeekday = calendarHelper2.getFirstWeekday(currentYear, currentlMonth);
					ArrayList myArray = findRecordsById(currentlMonth);
					int lastDay = firstWeekday - 1 + currentWday;
					int lastDay37 = firstWeekday - 1 + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					String cellText;

					if (myArray != null) {
						if (lastDay <= 35 && (lastDay37 <= 35 || currentWday != 23)
								&& (lastDay37 <= 35 || currentWday != 24)) {
							cellText = (String) myArray.get(lastDay);
						} else {
							// Sixth-row days of the seventh cell read slot 29 instead of their own
							// slot.
							int positionA6 = 29;
							cellText = (String) myArray.get(positionA6);
							weekModel.setSixWeek(true);
						}
					} else {
						if (lastDay > 35 || (lastDay37 > 35 && currentWday == 23)
								|| (lastDay37 > 35 && currentWday == 24)) {
							weekModel.setSixWeek(true);
						}
						cellText = null;
					}

					if (focusMonth != ((ScheduleItem) weekLists.get(6)).getYear()
							&& ((ScheduleItem) weekLists.get(6)).getDay() < 8) {
						weekModel.setEventCount(0);
						weekModel.setTitle("");
						weekModel.setMemo("");
						weekModel.setOtherBirthdays(null);
						weekModel.setBirthdays(null);
						weekModel.setAnniversaries(null);
						weekModel.setWeeklyEvents(null);
						busyFlagA = 2;
					} else {
						weekModel.setMemo(cellText);
						// busyFlagA ends up reflecting the seventh cell only, and December 31
						// always forces it to 2.
						busyFlagA = 0;
					}
					if (((ScheduleItem) weekLists.get(6)).getMonth() == 11
							&& ((ScheduleItem) weekLists.get(6)).getDay() == 31) {
						busyFlagA = 2;
					}
				}
			}
		} catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}


	public void addAnniversaryLabels(ArrayList items, ScheduleItem arr) {
		for (int i = 0; i < items.size(); i++) {
			ScheduleEntry items_X = ((ScheduleEntry) items.get(i));
			TextView tempView = new TextView(context);
			tempView.setText(items_X.getTitle());
			tempView.setTextSize(context.getSharedPreferences("FontSize", MODE_PRIVATE).getInt("font9", 0));
			headerLayout.addView(tempView);
			tempView.setTextColor(ContextCompat.getColor(context, R.color.scheduler_aniversary));
			tempView.setPadding(20, 0, 0, -5);
		}
	}


	public void applyButtonColors() {

		// Skipped while the activity is finishing, when the views may already be torn down.
		if (!isFinishing()) {
			tabMonthButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			tabDayButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			anniversaryButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
			menuButtonH.setTextColor(ContextCompat.getColor(context, R.color.faq));
			menuButtonC.setTextColor(ContextCompat.getColor(context, R.color.faq));
			tabWeekButton.setTextColor(ContextCompat.getColor(context, R.color.faq));
		}

	}


	public void selectTab(int position) {
		// 탭 백그라운드 색 작업
		tabButton1.setBackgroundResource(R.drawable.custom_tab);
		tabButton2.setBackgroundResource(R.drawable.custom_tab);
		tabButton3.setBackgroundResource(R.drawable.custom_tab);
		tabButton4.setBackgroundResource(R.drawable.custom_tab);
		tabButton5.setBackgroundResource(R.drawable.custom_tab);
		// Only four tabs get text colors. The fifth tab's background is still reset, and an
		// unknown id returns after the reset.
		switch (position) {
		case R.id.button_tab01:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.white));
			break;
		case R.id.button_tab02:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.white));
			break;
		case R.id.button_tab03:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.white));
			break;
		case R.id.button_tab04:
			tabButton1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton2.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton3.setTextColor(ContextCompat.getColor(context, R.color.white));
			tabButton4.setTextColor(ContextCompat.getColor(context, R.color.tabmenusel));
			break;
		default:
			return;
		}
	}

	public static int eventCounter = 0;

	private Button cancelButton2;


	public static int searchPickMonth = 0;


	public static int dayOfWeek = 0;

	public static int cursorIndex = 0;

	public static int loadStepB = 0;

	public static int savedDisplayMode = 0;

	public static int wideSwitched = 0;

	public static int eventCountO = 0;

	public static int flagG = 0;

	public static String holidayName = "";

	public static String lunarDate = "";

	public static String dayColorName = "";

	private String monthPlanText;

	private ArrayList dayKeys;

	private ArrayList dayTexts;

	private String overrideText;

	private int rowIndex;

	private MonthScheduleBuilder scheduleCache;

	String currentText;

	MonthData dayPlanLoader;


	private AniversaryAddDialog aniversaryAddDialog;

	private AllScheduleView adPreloader;


	public static int searchPickYear = 0;


	public static int listPickMonth = 0;

	public static int listPickDay = 0;

	public static int searchPickPending = 0;

	
	// Each day-set file is created only when missing, and an existing file is never rewritten.
	// Which path is used depends on altDaySetMode (Z-prefixed name when 1) and eventCounter (1
	// means the shared Downloads folder through MediaStore, otherwise the backup directory). The
	// internal file is always ensured first.
	@SuppressLint("Range")
	public void createDaySetFiles() {

		try {
			String nicknameFile = "";
			if(altDaySetMode == 1) {nicknameFile = StoragePaths.filesDir + "Zdayset.syn";}
			else {nicknameFile = StoragePaths.filesDir + "dayset.syn";}

			File f6 = new File(nicknameFile);

			if(f6.exists() == false) {

				f6.createNewFile();
				OutputStream fos6 = null;
				fos6 = new FileOutputStream(f6);
				BufferedWriter bw6 = null;
				bw6 = new BufferedWriter(new OutputStreamWriter(fos6, "UTF-8"));
				// A byte order mark goes first. Each record is a digit key, an S or L letter and a
				// name padded with trailing spaces. Records are written back to back with no
				// separator. The three copies of this list must stay identical.
				bw6.write("\uFEFF");

				bw6.write("10101S신정                                      ");
				bw6.write("10301S삼일절                                     ");
				bw6.write("10505S어린이날                                    ");
				bw6.write("10606S현충일                                     ");
				bw6.write("10815S광복절                                     ");
				bw6.write("11003S개천절                                     ");
				bw6.write("11009S한글날                                     ");
				bw6.write("11225S성탄절                                     ");
				bw6.write("10101L설날                                      ");
				bw6.write("10815L추석                                      ");
				bw6.write("10408L부처님오신날                                  ");
				bw6.close();
			}

			if (eventCounter == 1) {
				String holidayFileName = "";
				if(altDaySetMode == 1) {holidayFileName = "Zdayset.syn";}
				else {holidayFileName = "dayset.syn";}

				Uri collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
				// The selection compares RELATIVE_PATH by exact equality, so this string must
				// match the insert below, trailing slash included.
				String[] selectionArgs = {Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/"};

				Cursor cursor = getContentResolver().query(collection, null, MediaStore.Files.FileColumns.RELATIVE_PATH + "=?", selectionArgs, null);

				// No row in the folder means nothing is written here. The method sets editorState
				// to 1, shows the folder dialog and returns before any insert.
				if (cursor.getCount() == 0) {
					editorState = 1;
					showDataFolderDialog();
					cursor.close();
					return;
				}

				Uri fileUri = null;
				while (cursor.moveToNext()) {
					String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
					if (fileName.equals(holidayFileName)) {
						long fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
						fileUri = ContentUris.withAppendedId(collection, fileId);
						break;
					}
				}
				cursor.close();

				// The file is only inserted when no row with this display name was found in the
				// folder.
				if (fileUri == null) {
					ContentValues cv = new ContentValues();
					cv.put(MediaStore.Files.FileColumns.DISPLAY_NAME, holidayFileName);
					cv.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");

					collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
					fileUri = getContentResolver().insert(collection, cv);

					OutputStream fosX = getContentResolver().openOutputStream(fileUri);
					BufferedWriter bw6 = new BufferedWriter(new OutputStreamWriter(fosX, StandardCharsets.UTF_8));
					bw6.write("\uFEFF");

					bw6.write("10101S신정                                      ");
					bw6.write("10301S삼일절                                     ");
					bw6.write("10505S어린이날                                    ");
					bw6.write("10606S현충일                                     ");
					bw6.write("10815S광복절                                     ");
					bw6.write("11003S개천절                                     ");
					bw6.write("11009S한글날                                     ");
					bw6.write("11225S성탄절                                     ");
					bw6.write("10101L설날                                      ");
					bw6.write("10815L추석                                      ");
					bw6.write("10408L부처님오신날                                  ");
					bw6.close();
					fosX.close();
				}
			}
			else {
				String backupFile = "";
				if(altDaySetMode == 1) {backupFile = StoragePaths.backupDir + "Zdayset.syn";}
				else {backupFile = StoragePaths.backupDir + "dayset.syn";}
				File f7 = new File(backupFile);
				if(f7.exists() == false) {
					f7.createNewFile();
					OutputStream fos6 = null;
					fos6 = new FileOutputStream(f7);
					BufferedWriter bw6 = null;
					bw6 = new BufferedWriter(new OutputStreamWriter(fos6, "UTF-8"));

					bw6.write("\uFEFF");

					bw6.write("10101S신정                                      ");
					bw6.write("10301S삼일절                                     ");
					bw6.write("10505S어린이날                                    ");
					bw6.write("10606S현충일                                     ");
					bw6.write("10815S광복절                                     ");
					bw6.write("11003S개천절                                     ");
					bw6.write("11009S한글날                                     ");
					bw6.write("11225S성탄절                                     ");
					bw6.write("10101L설날                                      ");
					bw6.write("10815L추석                                      ");
					bw6.write("10408L부처님오신날                                  ");
					bw6.close();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}



	
	public void addScheduleLabels(ArrayList scheduleList, ScheduleItem folderSchedule) {

		String extraLabels = "";
		TextView customLabelView;
			
		if(scheduleList.size() >= 1) {
							
			for(int i1 = 0;i1 < scheduleList.size();i1++) {

				customLabelView = new TextView(context);


				// A non-null overrideText replaces the text of every entry, so each entry still
				// gets its own label, all with the same text.
				if(overrideText != null) {
					extraLabels = overrideText;
				}
				else {
					extraLabels = ((ScheduleEntry)scheduleList.get(i1)).getTitle();
				}

				customLabelView.setText(extraLabels);

				// The size comes from the "font9" preference and falls back to 0 when it was never
				// stored.
				customLabelView.setTextSize(context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font9", 0));
	    		
	    		headerLayout.addView(customLabelView);

				customLabelView.setTextColor(ContextCompat.getColor(context, R.color.green5));

	    		customLabelView.setPadding(20, 0, 0, -5);
			}
		}
	}


	// Splits the stored plan into parallel dayKeys and dayTexts lists. A missing value returns
	// early and keeps the previous lists.
	public void parseMonthPlan() {

		try {
			
			if(altDaySetMode == 1) {monthPlanText = calendarHelper.getString("ZmonthPlan");}
			else {monthPlanText = calendarHelper.getString("monthPlan");}
			
			if(monthPlanText == null) return;
				
			dayKeys = new ArrayList();
			dayTexts = new ArrayList();
			
			String xString = "";
			String yString = "";
			String zString = "";
			int xLength = 0;
			
			int i41 = 0;
			
			// Split the stored plan from the end at each marker: 6-char key, then its text
			do {
				
				i41 = i41 + 1;
				
				// The cap of 1200 segments ends parsing and keeps what was parsed so far.
				if(i41 > 1200) {
					return;
				}
				else {
					
					xString = "|ym_gubun|";
					
					// The plan is scanned from the end, so the lists hold segments in reverse
					// stored order. The marker is 10 chars and is followed by a 6-char key and
					// then the text. For example, "|ym_gubun|202401abc|ym_gubun|202402def" gives
					// ("202402","def") from index 19, then ("202401","abc") from index 0.
					xLength = monthPlanText.lastIndexOf(xString);
					
					if(xLength >= 0) {
						
						// A marker followed by fewer than 6 chars throws here. The catch below
						// then leaves the lists with the segments parsed before it.
						yString = monthPlanText.substring(xLength + 10, xLength + 16);
						zString = monthPlanText.substring(xLength + 16);
						monthPlanText = monthPlanText.substring(0, xLength);
							
						dayKeys.add(yString);
							
						dayTexts.add(zString);
						
					}

				}
				
				// Stops when no marker is left, or when the one just taken was at index 0. Any
				// text before the first marker is dropped.
				if(xLength <= 0) break;
				
			}
			while(true);
			
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void showAllSearchDialog() {
		
		// Each dialog is only shown while the activity is not finishing, because a finishing
		// activity cannot host a new window.
		if(!isFinishing())
		{
			allSearchDialog = new SearchAllDialog(context, 1110);
			allSearchDialog.setOnDismissListener(this);
			// The window feature must be requested before setContentView, or the dialog throws.
			allSearchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			allSearchDialog.setContentView(R.layout.dialog_all_search);
			allSearchDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			allSearchDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			allSearchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			allSearchDialog.show();
		}
	}

		
	public void showSetupCompleteDialog() {
		
		if(!isFinishing()) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(false);
        
			String desc = "\n설치 완료 !\n\n\n1. 아이콘에 날짜, 요일 표시방법은\n\n     상단 - 문제해결에 나와있습니다\n\n\n2. 사용 스마트폰에 맞는 각종 설정은\n\n     하단 - 설정에서 하세요\n\n";
			builder.setMessage(desc);

			builder.setCancelable(false).setPositiveButton("확  인", new ResetConfirmListener(this));
			
			AlertDialog alert = builder.create();
			alert.show();
		
			// The message and button views exist only after show(), so they are resized here
			// rather than on the builder.
			((TextView)alert.findViewById(android.R.id.message)).setTextSize(18);
		
			((Button)alert.findViewById(android.R.id.button1)).setTextSize(18);
		}
	}


	public void showAllSchedules(ArrayList allEventsList) {
		
		if(!isFinishing())
		{
			adPreloader = new AllScheduleView(context, 1106, allEventsList, currentYear);
			adPreloader.setOnDismissListener(this);
			adPreloader.requestWindowFeature(Window.FEATURE_NO_TITLE);
			adPreloader.setContentView(R.layout.dialog_allsch);
			adPreloader.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			adPreloader.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			adPreloader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			adPreloader.show();

			// PeriodicRefreshTask runs on the main thread 300 ms after the dialog is shown.
			new Handler(Looper.getMainLooper()).postDelayed(new PeriodicRefreshTask(this), 300L);
		}
	}

	

	@SuppressLint("MissingPermission")
	public void initAds() {

		t1.p_2.a(ScheduleMain.this, new ScheduleMainCallbackListener(this));

		l2.b_2.b(ScheduleMain.this,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
				new t1.g_2()
						.c(),
				new ScheduleMainLoadCallback(this));
	}


	public void showScheduleDetail(ScheduleEntry scheduleItem) {
		
		if(!isFinishing()) {
			
			aniversaryAddDialog = new AniversaryAddDialog(context, 1000, scheduleItem);
			aniversaryAddDialog.setOnDismissListener(this);
			aniversaryAddDialog.setCancelable(true);
			aniversaryAddDialog.show();
			
		}
	}

	
	public void refreshDayHeader() {
		
		dayCountView.setText(String.valueOf(cursorIndex));
		String dispDate = "(" + " " + getWeekdayName(dayOfWeek) + " " + ")";
		dayOfWeekView.setText(dispDate);

		hadanAniText.setText(holidayName);
		hadanScheduleText.setText(lunarDate);
		
		int txtColor = 0;
		
		// Only "blue" and "red" are recognised, and any other value gives black.
		if(dayColorName.equals("blue")) {
			txtColor = ContextCompat.getColor(context, R.color.icon_sat2);
			dayCountView.setTextColor(txtColor);
		}
		else if(dayColorName.equals("red")) {
			// For "red" the day number is red, while the weekday text keeps its own weekday
			// colour. Weekday 1 is red, 7 is the Saturday colour and the rest are black.
			txtColor = ContextCompat.getColor(context, R.color.icon_sunday);
			dayCountView.setTextColor(txtColor);
			
			if(dayOfWeek == 1) {
				txtColor = ContextCompat.getColor(context, R.color.icon_sunday);
			}
			else if(dayOfWeek == 7) {
				txtColor = ContextCompat.getColor(context, R.color.icon_sat2);
			}
			else {
				txtColor = ContextCompat.getColor(context, R.color.black);
			}
		}
		else {
			txtColor = ContextCompat.getColor(context, R.color.black);
			dayCountView.setTextColor(txtColor);
		}
		dayOfWeekView.setTextColor(txtColor);
		
		
		// The label update is posted to run after the current UI pass rather than inline.
		layoutScroll.post(new ScheduleScrollRunnable(this));
		
	}


	public void showMemoDialog(String item) {
		
		if(!isFinishing() ) {
			
			memoDialog = new MemoSearchDialog(context, 1105, item);
			memoDialog.setOnDismissListener(this);
			memoDialog.setCancelable(true);
			memoDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			memoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			memoDialog.show();
			
		}
	}

    // These static fields are shared with other classes. eventCounter and permissionUri select and
    // drive the MediaStore path of syncDataFiles.
    public static int searchPickDay = 0;

    public static int dialogState = 0;


    public static String permissionUri = "";

    private MonthPlanDialog monthPlanDialog;

    private NoticeDialog noticeDialog;

    private SearchResultDialog messageDialog;

    private SettingsDialog settingDialog;

    private RichTextDialog editDialog;

    private AllScheduleView scheduleListDialog;


    String lastKey;

    public static int eventCountM = 0;

    public static int eventCountN = 0;

    private int pendingReset;

    private int daysetExists;

    private int lastPosition;

    private int dayCount;

    private int startDay;

    String inputText;


    private static int calendarDirection;

    private static String calendarDirectionLabel;


    String[] prefKeys = new String[15];

    MonthData dayAdapter;

    String[] dayLabels = new String[15];

    Button[] dayButtons = new Button[15];

    // A nonzero backupMode makes the next syncDataFiles export every data file. That call then
    // resets backupMode to 0.
    public static int backupMode = 0;

    // paidRegistered 8 disables ads. adIntervalMinutesAlt 0 is treated as 60. needRefresh 1 is
    // consumed once by applyPendingChange.
    int guideOn;
    int adIntervalMinutesAlt;
    int needRefresh;


    // Returns true only when a persisted grant whose Uri string equals beforePath exactly has both
    // read and write. On success it also sets eventCounter to 1, which switches syncDataFiles to
    // its MediaStore path. A grant with only one of the two is skipped. On an exception it shows a
    // dialog and returns false.
    public boolean checkUriPermission(Activity act, String beforePath){
        boolean read = false;
        boolean write = false;
        List<UriPermission> pers;
        ContentResolver cres;
        try	{
            cres = act.getContentResolver();
            pers = cres.getPersistedUriPermissions();

            for(UriPermission per : pers)
            {
                if(per.getUri().toString().equals(beforePath)) {
                    read  = per.isReadPermission();
                    write = per.isWritePermission();

                    if(read && write) {
                        // eventCounter is only ever set here, never cleared, so a later false
                        // result leaves an earlier 1 in place.
                        eventCounter=1;
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("\n● 앱 재설치 필요 !\n\n앱 충돌 현상으로 보입니다.\n\n" +
                    "1. 앱 삭제후 (데이터는 없어지지\n\n" +
                    "     않고, 계속 사용됨)\n\n" +
                    "2. Play스토어에서 이지플래너를\n\n" +
                    "    다시 설치해서, 사용해 보세요.\n");
            builder.setPositiveButton("확  인", new MainNoopListenerTwo(this));
            AlertDialog dialog = builder.create();
            dialog.show();
            ((TextView)dialog.findViewById(android.R.id.message)).setTextSize(18F);
            ((Button)dialog.findViewById(android.R.id.button1)).setTextSize(18F);

            e.printStackTrace();
        }

        return false;
    }


    // The flag is cleared first, so repeated calls run showAdIfDue at most once per change.
    // reminderMinutes takes pendingReset before that call.
    public void applyPendingChange() {

        if (needRefresh == 1) {
            needRefresh = 0;
            reminderMinutes = pendingReset;
            showAdIfDue();
        }
    }


    // Copies the data files to the shared download folder, restoring the ones that are missing there
    public void syncDataFiles() {
        int i = 0;
        File[] files;

        if (backupMode == 0) {
            // The restore below copies at most Bcount = eventCount - doneCount files; for example,
            // eventCount 12 and doneCount 9 give Bcount 3. Exactly one more than doneCount instead
            // takes this path, which only copies rList.
            if (eventCount == doneCount + 1L) {
                File sourceListFile = new File("/data/data/com.welvotec.scheduler/files/rList");
                boolean SourceCheck = sourceListFile.exists();

                // The existence check uses a direct File path on external storage, even when the
                // write below goes through MediaStore.
                String downloadFolderPath  = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/rList";
                File DestinationFile = new File(downloadFolderPath);
                boolean DestinationCheck = DestinationFile.exists();

                // rList is copied only when it exists locally and is missing from the download
                // folder. In every other case the restore branch runs and its dialog is shown.
                if (SourceCheck && !DestinationCheck) {
                    try {
                        // eventCounter is 1 only after checkUriPermission found a read and write
                        // grant. Then the file goes through MediaStore with RELATIVE_PATH, which
                        // needs API 29 or later. Otherwise it is copied with plain File streams.
                        if (eventCounter == 1) {
                            String rListOld=null;

                            FileInputStream fr;
                            File file;
                            file = new File("/data/data/com.welvotec.scheduler/files/rList");
                            if (file.exists()){
                                fr = new FileInputStream(file);
                                // The whole file is read into one array, sized by its length cast
                                // to int.
                                byte[] data = new byte[(int) file.length()];
                                fr.read(data);
                                rListOld= new String(data, "utf-8");
                                fr.close();
                            }

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "rList");
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +"/이지플래너_데이터/");

                            Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"),values);
                            OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2,StandardCharsets.UTF_8));
                            bw.write(rListOld);
                            bw.close();
                            os2.close();
                        }  else {
                            try (FileInputStream inputStream = new FileInputStream(sourceListFile);
                                 FileOutputStream outputStream = new FileOutputStream(DestinationFile)) {
                                FileChannel fIn = inputStream.getChannel();
                                FileChannel fOut = outputStream.getChannel();
                                long size = fIn.size();
                                // The whole file is copied in one transfer call, with the size cast to
                                // int.
                                fIn.transferTo(0, (int) size, fOut);
                                fIn.close();
                                fOut.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("\n● 파일 복구 완료\n\n이 메시지가 계속 나타나면\n\n앱 삭제후, 다시 설치하세요.\n\n (앱을 삭제해도 데이터는\n\n   없어지지않고 계속 사용됨)\n\n\n그래도 안되면, 문자나 이메일\n\n주세요 (화면상단 - 문제해결)\n");
                    builder.setPositiveButton("확  인", new EmptyDialogClickListener2(this));
                    AlertDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                    ((TextView)dialog.findViewById(android.R.id.message)).setTextSize(18F);
                    ((Button)dialog.findViewById(android.R.id.button1)).setTextSize(18F);

                    try {
                        int count = 0;
                        boolean saveCheck;
                        String sourceFolderOld = StoragePaths.filesDir;
                        File file2 = new File(sourceFolderOld);
                        long Bcount = (eventCount-doneCount);
                        if (eventCounter==1) {
                            // The listing of permissionUri is taken once before the loop, so files
                            // written by this loop do not show up in it.
                            DocumentFile df = DocumentFile.fromTreeUri(context, Uri.parse(ScheduleMain.permissionUri));
                            DocumentFile[] files2 = df.listFiles();
                            FileInputStream fr;
                            files = file2.listFiles();

                            // The toast is shown before the Bcount check, so the iteration that
                            // breaks still shows one more toast. With Bcount 0 or less, one toast
                            // appears and nothing is copied.
                            for (i = 0; i < files.length; i++) {
                                Toast toast = Toast.makeText(context, "데이터 " + (count + 1) + "/" + Bcount + "개 복구중 . . .\n시간이 걸리므로 기다려주세요 !", Toast.LENGTH_SHORT);
                                toast.show();
                                new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask3(this, toast), 10);
                                if (Bcount<= count) {
                                    break;
                                }

                                if (files[i].isFile()){
                                    String f = files[i].getName();
                                    // Names containing "(" are never copied, in any branch of this
                                    // method.
                                    if (f.contains("(")) continue;
                                    saveCheck = false;
                                    // A file is skipped when its name equals the name of any
                                    // entry returned by df.listFiles().
                                    for (int k = 0; k < files2.length; k++) {
                                        if (f.equals(files2[k].getName())) {
                                            saveCheck= true;
                                            break;
                                        }
                                    }
                                    if (saveCheck) continue;
                                    String str=null;
                                    String sourceFile = (sourceFolderOld + f);
                                    File file3 = new File(sourceFile);
                                    if (file3.exists()){
                                        fr = new FileInputStream(file3);
                                        byte[] data = new byte[(int) file3.length()];
                                        fr.read(data);
                                        // A leading U+FEFF is stripped on read and one is written
                                        // back before the text, so each exported file starts with
                                        // exactly one U+FEFF, whether or not the source had one.
                                        str = new String(data, "utf-8").replace("\ufeff","");
                                        fr.close();
                                    }

                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, f);
                                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +"/이지플래너_데이터/");

                                    Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"),values);
                                    OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2,StandardCharsets.UTF_8));
                                    bw.write('\ufeff');
                                    bw.write(str);
                                    bw.close();
                                    os2.close();
                                    // count only grows for files actually written, so files
                                    // skipped for a "(" name or an existing copy do not use up
                                    // Bcount.
                                    count++;
                                }
                            }
                        } else {
                            String sourceFolderBackup = StoragePaths.backupDir;
                            File file2B = new File(sourceFolderBackup);
                            File[] filesB = file2B.listFiles();
                            files = file2.listFiles();
                            // Here the Bcount limit sits in the loop condition and count grows
                            // before the copy. Any exception leaves the whole loop, so the
                            // remaining files are not tried.
                            for (i = 0; i < files.length && Bcount> count; i++) {
                                if (files[i].isFile()){
                                    String f = files[i].getName();
                                    if (f.contains("(")) continue;
                                    saveCheck = false;
                                    for (int k = 0; k < filesB.length; k++) {
                                        if (f.equals(filesB[k].getName())) {
                                            saveCheck= true;
                                            break;
                                        }
                                    }
                                    if (saveCheck) continue;
                                    count++;
                                    String sourceFile  = (sourceFolderOld + f);
                                    // The paths are built by plain concatenation, so
                                    // StoragePaths.filesDir and backupDir must end with a
                                    // separator.
                                    String destinationFile = (sourceFolderBackup + f);
                                    try (FileInputStream inputStream = new FileInputStream(sourceFile);
                                         FileOutputStream outputStream = new FileOutputStream(destinationFile)) {
                                        FileChannel fIn = inputStream.getChannel();
                                        FileChannel fOut = outputStream.getChannel();
                                        long size2 = fIn.size();
                                        fIn.transferTo(0, (int) size2, fOut);
                                        fIn.close();
                                        fOut.close();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("\n● 파일 복구 완료\n\n이 메시지가 계속 나타나면\n\n앱 삭제후, 다시 설치하세요.\n\n (앱을 삭제해도 데이터는\n\n   없어지지않고 계속 사용됨)\n\n\n그래도 안되면, 문자나 이메일\n\n주세요 (화면상단 - 문제해결)\n");
                builder.setPositiveButton("확  인", new EmptyDialogClickListener2(this));
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
                ((TextView)dialog.findViewById(android.R.id.message)).setTextSize(18F);
                ((Button)dialog.findViewById(android.R.id.button1)).setTextSize(18F);

                try {
                    int count = 0;
                    boolean saveCheck;
                    String sourceFolderOld = StoragePaths.filesDir;
                    File file2 = new File(sourceFolderOld);
                    long Bcount = (eventCount-doneCount);
                    if (eventCounter==1) {
                        DocumentFile df = DocumentFile.fromTreeUri(context, Uri.parse(ScheduleMain.permissionUri));
                        DocumentFile[] files2 = df.listFiles();
                        FileInputStream fr;
                        files = file2.listFiles();

                        for (i = 0; i < files.length; i++) {
                            Toast toast = Toast.makeText(context, "데이터 " + (count + 1) + "/" + Bcount + "개 복구중 . . .\n시간이 걸리므로 기다려주세요 !", Toast.LENGTH_SHORT);
                            toast.show();
                            new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask3(this, toast), 10);
                            if (Bcount<= count) {
                                break;
                            }

                            if (files[i].isFile()){
                                String f = files[i].getName();
                                if (f.contains("(")) continue;
                                saveCheck = false;
                                for (int k = 0; k < files2.length; k++) {
                                    if (f.equals(files2[k].getName())) {
                                        saveCheck= true;
                                        break;
                                    }
                                }
                                if (saveCheck) continue;
                                String str=null;
                                String sourceFile = (sourceFolderOld + f);
                                File file3 = new File(sourceFile);
                                if (file3.exists()){
                                    fr = new FileInputStream(file3);
                                    byte[] data = new byte[(int) file3.length()];
                                    fr.read(data);
                                    str = new String(data, "utf-8").replace("\ufeff","");
                                    fr.close();
                                }

                                ContentValues values = new ContentValues();
                                values.put(MediaStore.MediaColumns.DISPLAY_NAME, f);
                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +"/이지플래너_데이터/");

                                Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"),values);
                                OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2,StandardCharsets.UTF_8));
                                bw.write('\ufeff');
                                bw.write(str);
                                bw.close();
                                os2.close();
                                count++;
                            }
                        }
                    } else {
                        String sourceFolderBackup = StoragePaths.backupDir;
                        File file2B = new File(sourceFolderBackup);
                        File[] filesB = file2B.listFiles();
                        files = file2.listFiles();
                        for (i = 0; i < files.length && Bcount > count; i++) {
                            if (files[i].isFile()){
                                String f = files[i].getName();
                                if (f.contains("(")) continue;
                                saveCheck = false;
                                for (int k = 0; k < filesB.length; k++) {
                                    if (f.equals(filesB[k].getName())) {
                                        saveCheck= true;
                                        break;
                                    }
                                }
                                if (saveCheck) continue;
                                count++;
                                String sourceFile  = (sourceFolderOld + f);
                                String destinationFile = (sourceFolderBackup + f);
                                try (FileInputStream inputStream = new FileInputStream(sourceFile);
                                     FileOutputStream outputStream = new FileOutputStream(destinationFile)) {
                                    FileChannel fIn = inputStream.getChannel();
                                    FileChannel fOut = outputStream.getChannel();
                                    long size2 = fIn.size();
                                    fIn.transferTo(0, (int) size2, fOut);
                                    fIn.close();
                                    fOut.close();
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // backupMode is cleared before copying, so the next call takes the normal path even
            // when this export throws.
            backupMode = 0;
            try {
                if (eventCounter==1) {
                    String sourceFolderOld = StoragePaths.filesDir;
                    File file2 = new File(sourceFolderOld);
                    files = file2.listFiles();
                    // Every file without "(" in its name is exported, with no existing-copy check
                    // and no Bcount limit.
                    for (i = 0; i < files.length; i++) {
                        if (files[i].isFile()) {
                            String f = files[i].getName();
                            if (f.contains("(")) continue;
                            String str = null;
                            String sourceFile = (sourceFolderOld + f);
                            File file3 = new File(sourceFile);
                            if (file3.exists()) {
                                FileInputStream fr = new FileInputStream(file3);
                                byte[] data = new byte[(int) file3.length()];
                                fr.read(data);
                                str = new String(data, "utf-8").replace("\ufeff", "");
                                fr.close();
                            }

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, f);
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");

                            Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                            OutputStream os2 = context.getContentResolver().openOutputStream(uri);
                            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os2, StandardCharsets.UTF_8));
                            bw.write('\ufeff');
                            bw.write(str);
                            bw.close();
                            os2.close();
                            // i is 0-based, so for five files the toasts show 0 / 5 through 4 / 5.
                            Toast toast = Toast.makeText(context, "백업 데이터 복구중 . . .\n기다리세요 ! " + i + " / " + files.length , Toast.LENGTH_SHORT);
                            toast.show();
                            new Handler(Looper.getMainLooper()).postDelayed(new ScheduleToastCancelTask(this, toast), 10);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Replaces the local files with the ".syn" files of the given folder
    public void importSyncFiles(String pathA) {
        File[] files;
        int i=0;
        try {
            String sourceFolderBackup = StoragePaths.filesDir;
            File file2 = new File(sourceFolderBackup);
            // The local files are replaced only when pathA lists at least one matching file;
            // otherwise they are kept as they are.
            File[] srcFiles = new File(pathA).listFiles();
            boolean hasSyn = false;
            if (srcFiles != null) {
                for (File src : srcFiles) {
                    String srcName = src.getName();
                    if (!srcName.contains("(") && srcName.contains(".syn")) hasSyn = true;
                }
            }
            if (!hasSyn) return;
            if (file2.exists()) {
                files = file2.listFiles();
                for (i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        files[i].delete();
                    }
                }
            }

            File file = new File(pathA);
            if (file.exists()) {
                files = file.listFiles();
                for (i = 0; i < files.length; i++) {
                    String f = files[i].getName();
                    if (f.contains("(")) continue;
                    // This matches ".syn" anywhere in the name, so "a.syn.bak" is copied too.
                    // Names with "(" were already skipped above.
                    if (f.contains(".syn")) {
                        // pathA and filesDir are concatenated with the file name, so both must end
                        // with a separator.
                        String sourceFile = (pathA + f);
                        String destinationFile = (sourceFolderBackup + f);
                        try (FileInputStream inputStream = new FileInputStream(sourceFile);
                             FileOutputStream outputStream = new FileOutputStream(destinationFile)) {
                            FileChannel fIn = inputStream.getChannel();
                            FileChannel fOut = outputStream.getChannel();
                            long size = fIn.size();
                            fIn.transferTo(0, (int) size, fOut);
                            fIn.close();
                            fOut.close();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void updateNotification() {
        // Only the memo notification depends on dnoti. The widget broadcast below is checked
        // separately and runs either way.
        if (context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("dnoti", 0) == 1) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);

            NotificationCompat.Builder mBuilder = null;
            int notificationId;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a channel's sound, vibration and importance cannot be changed
                // once it exists. Deleting and recreating it on every call makes the settings
                // below apply.
                nm.deleteNotificationChannel("achannel");
                calendarDirection = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lmnum2", 0);
                // Stored values above 4 fall back to 0. Negative values are passed through
                // unchanged.
                if (calendarDirection > 4) calendarDirection = 0;
                calendarDirectionLabel = MonthScheduleBuilder.loadTodoText(calendarDirection);
                String channelId = "achannel";
                NotificationChannel channel = new NotificationChannel(channelId, "메모장 보기", NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                channel.enableVibration(false);
                channel.setSound(null,null);
                nm.createNotificationChannel(channel);

                Intent alarmNotiIntent = new Intent(context, AlarmNoti.class);
                PendingIntent pendingAlarmNotiIntent = null;
                // From Android S on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE
                // is added only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingAlarmNotiIntent = PendingIntent.getActivity(context, 0, alarmNotiIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingAlarmNotiIntent = PendingIntent.getActivity(context, 0, alarmNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Both branches post under id 6373, so each call replaces the previous memo
                // notification rather than adding one.
                notificationId = 6373;
                mBuilder = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle("메모장")
                        .setContentText(calendarDirectionLabel)
                        .setSmallIcon(R.drawable.noti_secondary)
                        .setShowWhen(false)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(pendingAlarmNotiIntent);

                NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle(mBuilder);
                notiStyle.setBigContentTitle("메모장");
                notiStyle.bigText(calendarDirectionLabel);
                mBuilder.setStyle(notiStyle);

            } else {
                // Before O there are no channels, so the old notification is cancelled and posted
                // again instead.
                nm.cancel(6373);
                calendarDirection = context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lmnum2", 0);
                if (calendarDirection > 4) calendarDirection = 0;
                calendarDirectionLabel = MonthScheduleBuilder.loadTodoText(calendarDirection);
                notificationId = 6373;
                Intent alarmNotiIntent = new Intent(context, AlarmNoti.class);
                PendingIntent pendingAlarmNotiIntent = PendingIntent.getActivity(context, 0, alarmNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder = new NotificationCompat.Builder(context, "my_channel_id_07")
                        .setContentTitle("메모장")
                        .setContentText(calendarDirectionLabel)
                        .setSmallIcon(R.drawable.noti_secondary)
                        .setShowWhen(false)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(pendingAlarmNotiIntent);
            }

            {
                nm.notify(notificationId, mBuilder.build());
            }
        }

        if (context.getSharedPreferences("widget7", Context.MODE_PRIVATE).getInt("onoff", 0) == 1) {
            Intent widgetIntent = new Intent(this, Widget07.class);
            widgetIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            context.sendBroadcast(widgetIntent);
        }

    }



    public void showSettingDialog() {
        // No dialog is created while the activity is finishing.
        if(isFinishing()) return;

        // A paidRegistered of 8 skips the ad step entirely, as in the other dialog methods.
        if (paidRegistered != 8) {
            if (adEnabled == 1) {
                t1.p_2.a(this, new ScheduleMainResultListener(this));
            }
        }

        settingDialog = new SettingsDialog(context, 1103);
        settingDialog.setOnDismissListener(this);
        settingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingDialog.setContentView(R.layout.dialog_setting);
        settingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        settingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        settingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        settingDialog.show();
    }


    public void showEditDialog(ScheduleItem presets) {
        if(isFinishing()) return;

        if (paidRegistered != 8) {
            if (adEnabled == 1 && adSuppressed == 0) {
                // Example: lastActiveTime 90 minutes ago with the default interval gives 90 >= 60,
                // so an interstitial is loaded if none is held. Math.abs lets a clock moved
                // backwards count as well.
                long minutesOff = (System.currentTimeMillis() - lastActiveTime) / 60000L;
                // An interval of 0 is read as 60 minutes and written back to the field.
                if (adIntervalMinutesAlt == 0) {
                    adIntervalMinutesAlt = 60;
                }
                if (Math.abs(minutesOff) >= adIntervalMinutesAlt) {
                    if (interstitialAd == null) {
                        loadInterstitialAd();
                    }
                }
            }
        }

        // currentYear is static and is set before the dialog is built, so the dialog and other
        // readers of the field see the preset's year.
        currentYear = presets.getYear();
        editDialog = new RichTextDialog(context, 1104, presets, currentYear, cellState);
        editDialog.setOnDismissListener(this);
        editDialog.setCancelable(true);
        editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editDialog.show();
    }


    public void showMessageDialog(String keyword) {
        if(isFinishing()) return;

        messageDialog = new SearchResultDialog(context, 1102, keyword);
        messageDialog.setOnDismissListener(this);
        messageDialog.setCancelable(true);
        messageDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        messageDialog.show();
    }


    public void showNoticeDialog() {
        if(isFinishing()) return;

        noticeDialog = new NoticeDialog(context, 1117);
        noticeDialog.setOnDismissListener(this);
        noticeDialog.setCancelable(true);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setContentView(R.layout.dialog_notice);
        noticeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        noticeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noticeDialog.show();
    }


    public void showPlanDialog(int year, int month) {
        if(isFinishing()) return;

        if (paidRegistered != 8) {
            if (adEnabled == 1 && adSuppressed == 0) {
                long minutesOff = (System.currentTimeMillis() - lastActiveTime) / 60000L;
                if (adIntervalMinutesAlt == 0) {
                    adIntervalMinutesAlt = 60;
                }
                if (Math.abs(minutesOff) >= adIntervalMinutesAlt) {
                    if (interstitialAd == null) {
                        loadInterstitialAd();
                    }
                }
            }
        }

        // The dialog gets currentMonth + 1, so a currentMonth of 11 is passed as 12.
        monthPlanDialog = new MonthPlanDialog(context, 1113, currentYear, currentMonth + 1);
        monthPlanDialog.setOnDismissListener(this);
        monthPlanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        monthPlanDialog.setContentView(R.layout.dialog_mplan);
        monthPlanDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        monthPlanDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        monthPlanDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        monthPlanDialog.show();
    }


    // Stores the edited memo text of the selected tab when it changed
    public void saveMemo() {
        inputText = memoEditText.getText().toString();
        // The loop runs to dayButtons.length but indexes dayLabels and prefKeys, so both must be
        // at least that long. Only the tab at cellWidthA is written, and only when its text
        // changed.
        for (int i = 0; i < dayButtons.length; i++) {
            if (cellWidthA == i && !dayLabels[i].equals(inputText)) {
                calendarHelper.putString(prefKeys[i], inputText);
                dayLabels[i] = inputText;
                // needRefresh makes the applyPendingChange call below act. updateNotification runs
                // first, so it reads the newly stored memo.
                needRefresh = 1;
                break;
            }
        }
        editState = 0;
        memoEditText.clearFocus();
        hideKeyboard(memoEditText);
        updateNotification();
        applyPendingChange();
    }


    // Adds a substitute holiday to the first weekday after a holiday that falls on a weekend
    public ArrayList markHolidays(ArrayList scheduleHashMap, int monthNum) {
        int DayNum = 0;
        Calendar c = Calendar.getInstance();
        int i, data;
        boolean bl;
        // monthNum indexes the list. The last index has no following day, so the list is returned
        // unchanged.
        if (monthNum != scheduleHashMap.size() - 1) {
            DayNum = ((ScheduleItem) scheduleHashMap.get(monthNum)).getDay();
            // YEAR stays currentYear for every following item, including items whose month has
            // wrapped into the next year.
            c.set(Calendar.YEAR, currentYear);
            c.set(Calendar.MONTH, ((ScheduleItem) scheduleHashMap.get(monthNum)).getMonth());
            c.set(Calendar.DAY_OF_MONTH, DayNum);
            data = c.get(Calendar.DAY_OF_WEEK);
            bl = false;
            // Calendar numbers Sunday as 1 and Saturday as 7.
            if ((data == 1)  || (data == 7)) {
                bl = true;
            }
        } else {
            return scheduleHashMap;
        }

        if (bl) {
            // data grows by one for each weekend day found, so the loop walks forward to the first
            // weekday. For example, a Saturday holiday at index 5 with a Sunday at 6 adds the
            // entry at index 7.
            data = 1;
            for (i = 0; i < data; i++) {
                int o = monthNum+1+i;
                c.set(Calendar.MONTH, ((ScheduleItem) scheduleHashMap.get(o)).getMonth());
                c.set(Calendar.DAY_OF_MONTH, ((ScheduleItem) scheduleHashMap.get(o)).getDay());
                int temp = c.get(Calendar.DAY_OF_WEEK);
                if (!((temp == 1) || (temp == 7))) {
                    ScheduleEntry scheduleData = new ScheduleEntry();
                    scheduleData.setTitle("대체공휴일");
                    scheduleData.setType(1);
                    ((ScheduleItem) scheduleHashMap.get(monthNum+1+i)).setSolarHoliday(scheduleData);
                }
                else data++;
            }
        }
        return scheduleHashMap;
    }


	public static float textSizeF;

	public static ArrayList scheduleItems = new SubscriptionList();

	public static int resumeCount = 0;

	public static String noticeFooter = "";

	public static int landscapeMicroFlag = 0;

	public static int lastCallTime = 0;


	public static int flagC = 0;

	public static int animationDelay = 500;

	public static String searchResultText = "";


	private View dayView;

	private int pageIndex;

	private InputMethodManager inputMethodManager;

	l2.b_2 adLoader;



	AudioManager audioManager;

	int screenWidth;

	ScheduleItem datePicker;

	ScheduleDayDialog bannerAdView;

	e1.h_2 billingClient;

	int editType;


	private long startTime;

	private int retryCount;

	private long lastClickTime;

	int dayAnchorA;

	int editIndex;

	private int previousIndex = 0;

	public static int gridOffset;

	long syncTime;

	int photoFlag;

	private int activePreset;

	int savedPreset;

	int checkDayOnOff;

	private int[] cellState = new int[32];

	boolean listLoaded;

	int layoutType;


	public void updateDayMemo() {
		try {
			String memo = ""; 
			int month = currentMonth + 1;
			String monthStr = String.valueOf(month);
			if (month < 10) {
				monthStr = "0" + String.valueOf(currentMonth + 1);
			}
			// The key is year plus a two-digit one-based month. For example, currentMonth 2 in
			// 2024 gives "202403". dayKeys and dayTexts are parallel lists.
			String currentDate = String.valueOf(currentYear) + monthStr;
			if (dayKeys != null) {
				for (int i = 0; i < dayKeys.size(); i++) {
					if (currentDate.equals(dayKeys.get(i))) {
						memo = (String) dayTexts.get(i);
						break;
					}
				}
			}
			// Mode 4 shows only the month memo. Otherwise search text and memo are joined with a
			// separator line.
			if (checkDayOnOff == 4) {
				if (memo.equals(""))
					hadanMonthPlanText.setText("");
				else
					hadanMonthPlanText.setText(memo);
			} else {
				if (memo.equals(""))
					hadanMonthPlanText.setText(searchResultText);
				else if (searchResultText.equals(""))
					hadanMonthPlanText.setText(memo);
				else
					hadanMonthPlanText.setText(searchResultText + "\n" + "─────" + "\n" + memo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public ArrayList markWeekendHolidays(ArrayList eventList, int triggerIdx) {
		
		Calendar calendar = Calendar.getInstance();
		int indexLower = 0;
		int indexH = 0;
		 // The range is triggerIdx and its neighbours. At either end of the list, only the one
		 // existing neighbour is used.
		 if(triggerIdx>0 && triggerIdx<eventList.size()-1) {
			 indexLower=triggerIdx-1;
			 indexH=triggerIdx+1;
		 }
		 else if(triggerIdx==0) {
			 indexLower=triggerIdx;
			 indexH=triggerIdx+1;
		 }
		 else if(triggerIdx==eventList.size()-1) {
			 indexLower=triggerIdx-1;
			 indexH=triggerIdx;
		 }

		int counter = 0;
		for(int i=indexLower;i<=indexH;i++) {
			int day = ((ScheduleItem)eventList.get(i)).getDay();
			
			// The year is always currentYear, not the item's own year.
			calendar.set(Calendar.YEAR, currentYear);
	        calendar.set(Calendar.MONTH, ((ScheduleItem)eventList.get(i)).getMonth());
	        calendar.set(Calendar.DAY_OF_MONTH, day);
	
	        // DAY_OF_WEEK 1 is Sunday. Only the two outer entries of the range get the empty-named
	        // linked holiday. The middle entry (triggerIdx itself) can only set counter.
	        if(calendar.get(Calendar.DAY_OF_WEEK) != 1 && ((ScheduleItem)eventList.get(i)).getSolarHoliday() == null
	        		) {
	        	
		        if(i==indexLower) {
		        	ScheduleEntry  entry = new  ScheduleEntry();
					entry.setTitle("");
					entry.setType(1);
					((ScheduleItem)eventList.get(i)).setExtraHoliday(entry);
		        
		        }else if(i==indexH) {
		        	ScheduleEntry  entry = new  ScheduleEntry();
					entry.setTitle("");
					entry.setType(1);
					((ScheduleItem)eventList.get(i)).setExtraHoliday(entry);
		        }
	        } else {
	        	// 주변 날짜가 일요일이거나 이미 휴일이면 대체공휴일 검사
	        	counter = 1;
	        }
		}
		
		if(counter>0) {
			for(int i=0;i<counter;i++) {
				// The search starts two days after triggerIdx. counter grows each time a day is
				// skipped, so the loop walks forward until one weekday (not Saturday or Sunday)
				// without a holiday is marked. The list must reach that day, or get throws.
				int td = triggerIdx+2+i;

				ScheduleItem eval = ((ScheduleItem)eventList.get(td));
				calendar.set(Calendar.MONTH, eval.getMonth());
		        calendar.set(Calendar.DAY_OF_MONTH, eval.getDay());
		        int day = calendar.get(Calendar.DAY_OF_WEEK);
		        
		        if((day != 1 && day !=7) && eval.getSolarHoliday() == null) {
		        	
		        	 ScheduleEntry  entry = new  ScheduleEntry();
						entry.setTitle("대체공휴일");
						entry.setType(1);
						((ScheduleItem)eventList.get(td)).setSolarHoliday(entry);
		        	
		        }else {
		        	counter++;
		        }
			}
		}
		
		return eventList;
		
	}


	public void showDayDialog(ScheduleItem eventItem) {
		if (isFinishing()) {
			return;
		}

		if (colorIndexA != 1 && paidRegistered != 8) {
			if (adEnabled == 1 && adSuppressed == 0) {
				// Elapsed minutes since lastActiveTime. abs() keeps a clock moved backwards from
				// blocking the interval check.
				long min1 = (System.currentTimeMillis() - lastActiveTime) / 60000;
				// An unset interval defaults to 60 minutes.
				if (adTime2 == 0) {
					adTime2 = 60;
				}
				
				if (Math.abs(min1) >= adTime2 ) {
					if (interstitialAd == null) {
						loadInterstitialAd();
					}
				}
			}
		}

		// currentYear must be set before the dialog is built, since the dialog receives it.
		currentYear=eventItem.getYear();
		bannerAdView = new ScheduleDayDialog(this.context, 1100, eventItem, currentYear, cellState);

		bannerAdView.setOnDismissListener(this);
		bannerAdView.setCancelable(true);
		bannerAdView.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		bannerAdView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		bannerAdView.show();
		
		try {
			// The dialog is dismissed right after show in editor mode (116), or in portrait month
			// preview. The dismissal still reaches this activity's OnDismissListener.
			if(cellHeight==113 && landscapeMode==0 && colorIndexA==1) {
				bannerAdView.dismiss();
			}
			if(cellHeight==116) {
				
				bannerAdView.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void showTodayNotification() {

		// Nothing is posted unless the "dtoday" setting is exactly 1.
		if (context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("dtoday", 0) == 1) {
			NotificationManager androidNotificationMgr = context.getSystemService(NotificationManager.class);
			
			NotificationCompat.Builder mBuilder;
				// android version 8.0 or above....
			if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) {// 버전코드 26 이상

				String[] todayText = MonthScheduleBuilder.buildMonthData();
				String title = todayText[0];
				String message = todayText[1];
				String bigText1 = todayText[2];

				//android notification
				String channelId = "bchannel";
				String channelName = "오늘일정 보기";
				
				int check = 2;
				// An app cannot change a channel's importance or sound once it is created.
				// Deleting and recreating the channel re-applies these settings. Importance 2 is
				// IMPORTANCE_LOW.
				androidNotificationMgr.deleteNotificationChannel(channelId);

				NotificationChannel androidNotificationChannel = new NotificationChannel(channelId, channelName, check);
				androidNotificationChannel.setShowBadge(false);
				androidNotificationChannel.enableVibration(false);// 진동사용안함
				androidNotificationChannel.setSound(null,null);// 소리 사용안함

				androidNotificationMgr.createNotificationChannel(androidNotificationChannel);

				Intent notificationIntent = new Intent(context, ScheduleMain.class);
				PendingIntent pendingI = PendingIntent.getActivity(context, 0, notificationIntent,
						PendingIntent.FLAG_IMMUTABLE);

				mBuilder = new NotificationCompat.Builder(context, channelId)
						.setContentTitle(title + message)
						.setContentText(bigText1)
						.setSmallIcon(R.drawable.noti_secondary)
						.setShowWhen(false)
						.setAutoCancel(false)
						.setOngoing(true)
						.setContentIntent(pendingI);

				NotificationCompat.BigTextStyle nEb = new NotificationCompat.BigTextStyle(mBuilder);
				nEb.setBigContentTitle(title + message);
				nEb.bigText(bigText1);
				mBuilder.setStyle(nEb);

			}
			else {
				
				String[] todayText = MonthScheduleBuilder.buildMonthData();
				String title = todayText[0];
				String message = todayText[1];
				String bigText1 = todayText[2];
				// Below Android 8 there is no channel, so the old notification is cancelled before
				// reposting.
				androidNotificationMgr.cancel(6374);
				Intent notificationIntent = new Intent(context, ScheduleMain.class);
				PendingIntent pendingI = PendingIntent.getActivity(context, 0, notificationIntent, 0);

				mBuilder = new NotificationCompat.Builder(context, "my_channel_id_02")
						.setContentTitle(title + message)
						.setContentText(bigText1)
						.setSmallIcon(R.drawable.noti_secondary)
						.setShowWhen(false)
						.setAutoCancel(false)
						.setOngoing(true)
						.setContentIntent(pendingI);

			}

			// Both branches post under the same id, so each call replaces the previous today
			// notification.
			androidNotificationMgr.notify(6374, mBuilder.build());
		}
	}

	
	 // Function to request storage permission
    public void requestStoragePermission() {
        // Only act when the permission is not granted yet
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Explain why the permission is needed before asking again
                new AlertDialog.Builder(this)
                    .setTitle("파일 액세스 권한 필요")
                    .setMessage("앱을 사용하기 위해서는 권한이 필요합니다. 계속 하시겠습니까 ?")
                    .setPositiveButton("예", new StoragePermissionListener(this))
                    .setNegativeButton("아니오", new CancelAppExitListener(this))
                    .create()
                    .show();
                
            } else {
                // No explanation needed, request the permission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }
        }
    }


    public void showKeyboard(EditText listText) {
    	this.inputMethodManager.showSoftInput(listText, 0);
	}


    public void requestNotificationPermission() {
    	String PERMISSION = "android.permission.POST_NOTIFICATIONS";
        // 알림 권한이 없으면 요청
        if (ContextCompat.checkSelfPermission(context, PERMISSION) 
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 33 must match the code checked in the permission result handler.
            ActivityCompat.requestPermissions(
                this
                , new String[]{PERMISSION}
                , 33);
        }
    }

    
    public void changeMode(int preset) {
        switch (preset) {
            case 111:
                showSplashView();
                break;
            case 113:
            	// The tab highlight is applied only in portrait.
            	if(landscapeMode==0) {
	    			applyButtonColors();
	        		 tabDayButton.setTextColor(Color.rgb(204, 102, 0));
            	}
                showMonthView();
                break;
            case 114:
            	if(landscapeMode==0) {
	    			applyButtonColors();
	        		 tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
            	}
                showWeekView();
                break;
            case 115:
            	if(landscapeMode==0) {
	    			applyButtonColors();
	        		 tabMonthButton.setTextColor(Color.rgb(204, 102, 0));
            	}
                showDayView();
                break;
            case 120:
                showAnniversaryView();
                break;  
            case 116:
                showDayEditor();
                break;
            case 119:
                showTodoEditView();
                break;
        }
        // cellHeight records the active mode after the switch, and other methods branch on it (116
        // editor, 113 month, 114/115 list views).
        cellHeight=preset;
    }


    public  void loadPhotoMarks() {
		try {

    	flagC=0;
    	// cellState needs at least 32 slots because it is indexed by day of month (1..31).
    	for (int index = 0; index < 32; index++) {
			cellState[index]=0;
		}
		
		if (altDaySetMode == 1) {
			photoData = calendarHelper.getString("Zphoto");
			
		} else {
			photoData = calendarHelper.getString("photo");
		}
		
		if (photoData== null) {
			photoData= "";
		}

		// 100자 단위 레코드: yyyy?mm?dd + 메모
		if(photoData.length() > 10) {
			
			int 	len = photoData.length();
		
			int startA = 0;
			int endA = 100;
			
			while (true) {
				if (endA > len) {
					break;
				}
				
				String string = photoData.substring(startA,  endA);
				if (string != "" && string.trim().length() != 0) {
						// Fields are at fixed positions: year 0-3, month 5-6, day 8-9. A malformed
						// record stops the whole scan through the catch.
						int yyyy = Integer.parseInt(string.substring(0, 4));
						int mm = Integer.parseInt(string.substring(5, 7));
						int dd = Integer.parseInt(string.substring(8, 10));
						String memo = string.substring(10);
		        
				        	if (currentYear == yyyy && currentMonth == mm) {
									cellState[dd]=1;
									flagC=1;
				            }
					}
					
					startA=endA;
					endA=endA+100;
		}
		}
    	
		} catch (Exception e) {
			e.printStackTrace();
		}
	    }


	public int getSwipeZone(float f, float f2) {
			// Only the vertical coordinate decides the zone: 5 above textSizeF, 6 otherwise.
			return f2 < textSizeF ? 5 : 6;
		}


	public void shiftPage(int i) {
		
	    	// The argument is used only when paging by year. Otherwise the day moves three at a
	    	// time in the direction of defaultViewType.
	    	if (!highlightPending) {
				if (defaultViewType == -1) {
					dayOfMonth-=3;
				} else {
					dayOfMonth += 3;
				}
			} else {
	    		
	    	    currentYear += i;
	    	    
	    	}
	    	
			loadMonthCells();
		}


		public void resetToToday() {
			
			monthAnchor = 0;

			busyFlagB = 0;

	    	cursorIndex2=0;
			Calendar calendar = Calendar.getInstance();

			currentYear = calendar.get(Calendar.YEAR);
			currentMonth = calendar.get(Calendar.MONTH);
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

			focusMonth=currentYear;
			originMonth=currentMonth;
			originDay=dayOfMonth;
			
			fillMonthDays();
			
			// Any mode other than 114 or 115, including the editor and anniversary views, returns
			// to the month view.
			if (cellHeight == 114) {
				cellHeight = 0;
				listView = null;
				changeMode(114);
			} else {
				
				if (cellHeight == 115) {
					cellHeight = 0;
					dayView = null;
					changeMode(115);
				} else {
					cellHeight = 0;
					calendarView = null;
					dayAnchorB = 0;
					dayAnchorA = 0;
					changeMode(113);
				}
			}
		}


			// 월 데이터: 7자 머리말 뒤에 하루마다 animationDelay 길이의 칸이 이어짐
			public void saveMemo(ScheduleItem eventItem) {
				try {
					// A zero year means no month has been loaded. Saving is refused so no record
					// is written under year 0.
					if (currentYear == 0) {
						Toast.makeText(context,
								"저장이 안되었습니다. 앱 종료후, 다시 한번 해보세요 !", Toast.LENGTH_LONG)
								.show();
						
						return;
					}
					
					// monthKey takes a one-based month, while ScheduleItem months are used
					// zero-based with Calendar.
					String dateKey = calendarHelper.getMonthFileName(currentYear, eventItem.getMonth() + 1);
					String calendarData = calendarHelper.getString(dateKey);

					String size = "";
					if (calendarData != null) {
						// 기존 500자 칸을 1500자 칸으로 늘림
						if (animationDelay == 500 && photoFlag == 1) {
							animationDelay = 1500; 
							char[] array = new char[1000];
							for (int i = 0; i < 1000; i++) {
								array[i] = ' ';
							}

							size = new String(array, 0, array.length);
							StringBuilder builder = new StringBuilder();
							builder.append(calendarData.substring(0, 7));
							// Every existing 500-wide cell gets 1000 spaces appended, making it
							// 1500 wide. The record must hold all 36 cells (7 + 36*500 = 18007
							// chars), otherwise substring throws and nothing is saved.
							for (int i = 0; i < 36; i++) {
								int start = 7 + (i * 500);
								int end = 7 + ((i + 1) * 500);
								builder.append(calendarData.substring(start, end) + size);
							}
							calendarData = builder.toString();
						}
					} else {
						if (photoFlag == 1) {
							animationDelay = 1500; 

						}
					}

					String sa = contentEditText.getText().toString();
					// A memo longer than the cell width makes this negative. new char[] then
					// throws, and the catch leaves the stored month unchanged.
					int paddingLength = animationDelay - sa.length();
					char[] array = new char[paddingLength];

					for (int i = 0; i < paddingLength; i++) {
						array[i] = ' ';
					}

					String filla = new String(array, 0, array.length);
					sa = sa + filla;

					char[] array2 = new char[animationDelay];

					for (int i = 0; i < animationDelay; i++) {
						array2[i] = ' ';
					}
					filla = new String(array2, 0, array2.length);

					StringBuilder builder = new StringBuilder();
					int firstWeekday1 = calendarHelper2.getFirstWeekday(eventItem.getYear(), eventItem.getMonth());
					calendar.set(Calendar.YEAR, eventItem.getYear());
					calendar.set(Calendar.MONTH, eventItem.getMonth());
					calendar.set(Calendar.DATE, 1);
					endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
					// Counts the days that spill past the 36th cell: firstWeekday + days in month
					// - 36. For example, a month that starts on weekday 7 with 31 days gives 2, so
					// the 30th and 31st overflow; starting on weekday 6 gives 1, so only the 31st
					// does.
					endDay = (firstWeekday1 + endDay) - 36;
					if (calendarData == null) {
						int month = eventItem.getMonth() + 1;
						String mm = String.valueOf(month);
						if (month > 9) {
							mm = "-" + mm;
						} else {
							mm = "- " + mm;
						}

						builder.append(String.valueOf(currentYear) + mm);
						builder.append(filla);
						if (firstWeekday1 > 1) {
							for (int i = 1; i < firstWeekday1; i++) {
								builder.append(filla);
							}
						}

						int dd = eventItem.getDay();
						// Days that fall past the last cell are stored in the cell of the date
						// seven days earlier, which is the same weekday one row up. For example,
						// when endDay is 1, the 31st goes to the 24th's cell.
						if (endDay == 1) {
							if (dd == 31) {
								dd = dd - 7;
							}
						} else {
							if (endDay == 2) {
								if (dd == 30 || dd == 31) {
									dd = dd - 7;
								}
							}
						}

						// A new record always has 36 cells: one leading blank, firstWeekday-1
						// blanks, then 36-firstWeekday day cells. Day d therefore sits at cell
						// index firstWeekday+d-1.
						for (int i = 0; i < (36 - firstWeekday1); i++) {
							if (i + 1 == dd) {
								builder.append(sa);
							} else {
								builder.append(filla);
							}
						}
						calendarData = builder.toString();

					} else {
						
						// Offset of day d is 7 + (firstWeekday-1+d)*animationDelay. This matches
						// the cell index used when the record is first built.
						int offset = 7 + (firstWeekday1 - 1) * animationDelay
										+ eventItem.getDay() * animationDelay;
						int unclampedOffset = offset;
						if (animationDelay == 1500) {
							// 54007 and 18007 are 7 + 36 cells, which is the end of a 1500- or
							// 500-wide record. Clamping keeps substring within the stored string.
							if (offset > 54007) {
								offset = 54007;
							}
						} else {
							if (offset > 18007) {
								offset = 18007;
							}
						}

						String str1 = calendarData.substring(0, offset);
						String str3;
						if (offset + animationDelay <= calendarData.length()) {
							str3 = calendarData.substring(offset + animationDelay, calendarData.length());
							calendarData = str1 + sa + str3;
						} else {
							// Overflow days are written into cell 29 (endDay 1), or into cell 29
							// or 30 (endDay 2). This matches the dd-7 placement used for a new
							// record.
							if (endDay == 1) {
								
								String str4 = calendarData.substring(0, 7 + animationDelay * 29);
								String str5 = calendarData.substring(
										7 + animationDelay * 29 + animationDelay, calendarData.length());
								builder = new StringBuilder();
								builder.append(str4);
								builder.append(sa);
								builder.append(str5);
								calendarData = builder.toString();
							} else {
								if (endDay == 2) {
									int offset2 = unclampedOffset + animationDelay;
									String str4;
									String str5;
									if (animationDelay == 1500) {
										// An unclamped offset plus one cell equal to 55507 (or
										// 18507 at width 500) means the 30th. That maps to cell
										// 29, and the 31st maps to cell 30.
										if (offset2 == 55507) {
											str4 = calendarData.substring(0, 7 + animationDelay * 29);
											str5 = calendarData.substring(
													7 + animationDelay * 29 + animationDelay,
													calendarData.length());
										} else {
											str4 = calendarData.substring(0, 7 + animationDelay * 30);
											str5 = calendarData.substring(
													7 + animationDelay * 30 + animationDelay,
													calendarData.length());
										}
									} else {
										if (offset2 == 18507) {
											str4 = calendarData.substring(0, 7 + animationDelay * 29);
											str5 = calendarData.substring(
													7 + animationDelay * 29 + animationDelay,
													calendarData.length());
										} else {
											str4 = calendarData.substring(0, 7 + animationDelay * 30);
											str5 = calendarData.substring(
													7 + animationDelay * 30 + animationDelay,
													calendarData.length());
										}
									}
									builder = new StringBuilder();
									builder.append(str4);
									builder.append(sa);
									builder.append(str5);
									calendarData = builder.toString();
								} else {
									calendarData = str1 + sa;
								}
							}
						}
					}

					calendarHelper.putString(dateKey, calendarData);

					// The today notification is rebuilt after every save, so it reflects the
					// edited memo.
					showTodayNotification();
					
					savedPreset=activePreset;
					requestVersionCheck();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


		public void moveMonth(int i) {
	    	{
	        	if (highlightPending) {
	        		originDay=0;
	        	    currentYear += i;
	        	    fillMonthDays();
	        	
	        	} else {
	        		// Month paging applies only in month view. Day view moves dayIndex and any
	        		// other view moves the year.
	        		if (previousIndex == monthScrollTarget) {

	    	    		currentMonth += i;
	    	    	    // Wrapping sets December or January outright, so this handles steps of one
	    	    	    // month only.
	    	    	    if (currentMonth > 11) {
	    	    	    	originDay=0;
	    	    	    	originMonth=0;
	    	    	    	currentMonth = 0;
	    	    	        currentYear=currentYear+1;
	    	    	    	fillMonthDays();
	    	    	    
	    	        	} else if (currentMonth < 0) {
	    	        		currentMonth=11;
	    	        		currentYear=currentYear-1;
	    	        		originDay=0;
	    	        		originMonth=11;
	    	        		fillMonthDays();
	    	        	
	    	        	}
	    	    	} else {
	    	    		if (previousIndex == viewModeB) {//Day view
		        		    dayIndex += i;
	    	    		} else {//Year view
	    	    			currentYear += i;
	    	    		}
	    	    	}
	    		}
			}
	    	
			buildCalendarCells();
		}


		public void refreshButtonStyles() {
			
			for (int i = 0; i < dayButtons.length; i++) {
				dayButtons[i].setBackgroundResource(R.drawable.custom_button2);
				// Non-empty labels are drawn black, and empty ones gray.
				if (dayLabels[i].length() > 0) {
					dayButtons[i].setTextColor(ContextCompat.getColor(context, R.color.black));
				} else {
					dayButtons[i].setTextColor(ContextCompat.getColor(context, R.color.gray));
				}
			}
		}


		public void moveWeek(int i) {
	    	if (!highlightPending) {
	    		dayIndex += i;
	    		if (i > 0) {
	    			dayOfMonth += 7;
	    		} else {
	    			dayOfMonth -= 7;
	    		}

			} else {
	    		
	    	    currentYear += i;
	    	    
	    	}
	    	
	    	// Month 12 is one past December.
	    	if(dayOfMonth<1 && currentMonth==12) {
	    		currentMonth=11;
	    		dayOfMonth=29;
	    		
	    		dayIndex= calendarHelper2.getWeekOfMonth(currentYear, 11, 29);
	    	}
	    	
	    	moveToAdjacentWeek();
		}


	@Override
	public void e(e1.r_2 billingResult, List purchases) {
		// Purchase updates are ignored unless paidRegistered is 8.
		if (paidRegistered != 8) {
			return;
		}

		if (billingResult.b() == 0
				&& purchases != null) {
			handlePurchases(purchases);
		} else {
			// Code 7 re-queries existing "subs" purchases instead of treating the result as an
			// error.
			if (billingResult.b() == 7) {
				billingClient.g(e1.g0_2.a().b("subs").a(),
						new AlreadySubscribedCallback(this, billingResult));
			} else if (billingResult.b() == 1) {
				// Handle an error caused by a user cancelling the purchase flow.

				Toast.makeText(this.getApplicationContext(), "구독 취소", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.getApplicationContext(), "Error " + billingResult.a(), Toast.LENGTH_SHORT).show();
			}
		}
	}


	public void restoreSelectedButton() {
		for (int i = 0; i < dayButtons.length; i++) {
			// If cellWidthA is out of range, no button is highlighted.
			if (cellWidthA == i) {

					memoEditText.setText( dayLabels[i]);
					dayButtons[i].setBackgroundResource(R.drawable.custom_button_bora2);
					break;
			}
		}
	}


	public void openEventEditor(int index) {
	    // Entries with day 0 or below are not real dates and open nothing.
	    if (((ScheduleItem) eventList.get(index)).getDay() <= 0) return;
	    
	    editIndex = index;
	    datePicker = null;
	    datePicker = (ScheduleItem) eventList.get(index);
	    
	    // changeMode(116) overwrites cellHeight, so the mode to return to is kept first.
	    editType = cellHeight;
	    
	    Dialog dialog = this.bannerAdView;
	    if (dialog != null && dialog.isShowing()) {
	    	this.bannerAdView.dismiss();
	    }
	    
	    changeMode(116);
	}

	public static int cellHeightB;
 
	public static int windowWidth;
 
    public static float screenDensity;
 
    public static float textSizeB;
  
    public static float textSizeC;
  
    public static float textSizeD;
   
    public static float textSizeE;
 
    private int dayStart;
 
    
	private int gridColumns;
    	// Current month
	MonthData recordThird;

	int finishOnSave;
   
	int anniversaryTabType;
                                 
	String pendingTodoKey;
 

	// Sets each day button's text to the start of its memo, or to its number when there is no memo.
	public void updateDayLabels(){

	    // dayLabels needs an entry for every button. Button i stands for day i + 1.
	    for ( int i=0; i<dayButtons.length; i++ ) {
	        
	    	// A whitespace-only memo passes this check and, once trimmed, leaves the button blank
	    	// instead of showing the day number.
	    	if ( !dayLabels[i].equals(""))
	        {
	        	try{	      
	        		
	       			String dayText = dayLabels[i];
	        		dayText = dayText.trim();
	        		// Replacing "\r\n" first keeps a stray "\r" off the button when the text is
	        		// cut at the newline.
	        		dayText = dayText.replaceAll("\r\n", "\n");    //   "\r\n" string replacement!!	

	        		int removeStart = 0;
	        		int removeEnd = 5;
	    			
	        		// Keep only the first line, at most five characters
	        		if (dayText.indexOf("\n") != -1){
	        			// Examples: "Gym\nat 6" gives "Gym", "Lunch\nwith" gives "Lunch", and
	        			// "Birthday" gives "Birth".
	        			if(dayText.indexOf("\n") < 5){
	        				dayText = dayText.substring(removeStart,dayText.indexOf("\n")); 
	        			}
	        			else{
	        				dayText = dayText.substring(removeStart, removeEnd);        
	        			}
	        		}else{
	        			if(dayText.length() > 5){
	        				dayText = dayText.substring(removeStart, removeEnd);  
	        			}
	        		}
	        		dayButtons[i].setText(dayText);				
       			    
                }catch(Exception e){
               	    e.printStackTrace();
                }
	        }	
	        else 
	        {
	        	dayButtons[i].setText(String.valueOf(i+1));
	        }
	    }
	 }

	
	// Collects only the schedule entries that match the selected category tab.
	public ArrayList filterEntries( int tab , ArrayList input ){
		
		ArrayList output = new ArrayList();     
       
		for(int i=0; i<input.size(); i++){
			try{		
 				
			    // The filter follows anniversaryTabType. 1 keeps kind 1 without flag "T". 4 keeps
			    // kinds 1 to 5 with flag "T". 3 keeps kind 3 without "T". 6 keeps kinds 6 and 7
			    // whatever the flag. Any other value returns an empty list.
			    if(anniversaryTabType ==1){
			    	
			    	// "T".equals(...) treats a null flag as not "T".
			    	if( ((ScheduleEntry)input.get(i)).getType() == 1 && !"T".equals(((ScheduleEntry)input.get(i)).getCalendarType()) ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    } else if (anniversaryTabType ==4) {		    	
			    	
			    	if( (((ScheduleEntry)input.get(i)).getType() >=1 && ((ScheduleEntry)input.get(i)).getType() <=5) && "T".equals(((ScheduleEntry)input.get(i)).getCalendarType())  ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    } else if (anniversaryTabType ==3) {		    	
			    	
			    	if( ((ScheduleEntry)input.get(i)).getType() == 3 && !"T".equals(((ScheduleEntry)input.get(i)).getCalendarType()) ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    } else if (anniversaryTabType ==6) {		    	
			    	
			    	if( ( ((ScheduleEntry)input.get(i)).getType() == 6 || ((ScheduleEntry)input.get(i)).getType() == 7 ) ){

	    		        output.add((ScheduleEntry)input.get(i));
	    		    }
			    }
			}catch(StringIndexOutOfBoundsException e){
	   	 	    e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return output;  
	 }

	
	
	// Converts a day-of-week number (1 = Sunday) to its one-letter Korean label.
	public String getWeekdayName(int day) {
		
		// Values outside 1 to 7 return null.
		String returnValue = null;
		
		switch(day){
		
			case 1 :
				returnValue = "일";
				break;
			case 2 :
				returnValue = "월";
				break;
			case 3 :
				returnValue = "화";
				break;
			case 4 :
				returnValue = "수";
				break;
			case 5 :
				returnValue = "목";
				break;
			case 6 :
				returnValue = "금";
				break;
			case 7 :
				returnValue = "토";
				break;
		}		
		return returnValue;
	 }
 
	
   
	
	// Refreshes every widget instance the user has enabled.
	public void updateWidgets() {
	
		SharedPreferences appData;
		int widgetCount1 = 0;
		int widgetCount2 = 0;
		int widgetCount3 = 0;
		int widgetCount4 = 0;
		int widgetCount5 = 0;
		int widgetCount6 = 0;
		int widgetCount7 = 0;
		int widgetCount8 = 0;
		
		//widget1
		appData = context.getSharedPreferences("widget", Context.MODE_PRIVATE);
		// Each widget has its own preferences file. "onoff" 1 means enabled, and a missing key
		// counts as off.
		widgetCount1 = appData.getInt("onoff", 0);
		if(widgetCount1 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget01.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget2
		appData = context.getSharedPreferences("widget2", Context.MODE_PRIVATE);
		widgetCount2 = appData.getInt("onoff", 0);
		if(widgetCount2 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget02.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget3
		appData = context.getSharedPreferences("widget3", Context.MODE_PRIVATE);
		widgetCount3 = appData.getInt("onoff", 0);
		if(widgetCount3 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget03.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget4
		appData = context.getSharedPreferences("widget4", Context.MODE_PRIVATE);
		widgetCount4 = appData.getInt("onoff", 0);
		if(widgetCount4 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget04.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget5
		appData = context.getSharedPreferences("widget5", Context.MODE_PRIVATE);
		widgetCount5 = appData.getInt("onoff", 0);
		if(widgetCount5 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget05.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget6
		appData = context.getSharedPreferences("widget6", Context.MODE_PRIVATE);
		widgetCount6 = appData.getInt("onoff", 0);
		if(widgetCount6 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget06.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget7
		appData = context.getSharedPreferences("widget7", Context.MODE_PRIVATE);
		widgetCount7 = appData.getInt("onoff", 0);
		if(widgetCount7 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget07.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		//widget8
		appData = context.getSharedPreferences("widget8", Context.MODE_PRIVATE);
		widgetCount8 = appData.getInt("onoff", 0);
		if(widgetCount8 == 1){
			Intent widgetUpdateWide = new Intent(this, Widget08.class);
			widgetUpdateWide.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(widgetUpdateWide);
		}
		
		// Requesting overlay permission when an Android 14 device is in use
		if(widgetCount1 == 1 || widgetCount2 == 1 || widgetCount3 == 1 || widgetCount4 == 1 
				|| widgetCount5 == 1 || widgetCount6 == 1 || widgetCount7 == 1 || widgetCount8 == 1){
			if (Build.VERSION.SDK_INT >= 34) {
				if(!Settings.canDrawOverlays(context)){
					requestOverlayPermission();
				}
			}
		}
	 }


	
	// Creates the list of cells to place on the grid.
	public void buildCalendarCells() {
	   
		eventList = new ArrayList(); 
		
		calendar.set(Calendar.YEAR, currentYear);  
	    calendar.set(Calendar.MONTH, currentMonth);
	    calendar.set(Calendar.DAY_OF_MONTH, 1);
	    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);  
    	daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    	// cellAnchor is treated as 1-based: 1 adds no blank cells and 4 adds three.
    	int cellAnchor = calendarHelper2.getFirstWeekday(currentYear, currentMonth);

    	// Fill the first row with blank days before the 1st.
		if(cellAnchor > 1){
			for( int i=0; i<cellAnchor-1 ; i++  ){
				ScheduleItem item = new ScheduleItem(); 
		
  			    item.setDay(0);  
    			eventList.add(item);  
			}
		}	
		
        int totalNeeded = eventList.size() + 35; 
     	
     	loadMonthData(currentYear,  currentMonth);        
        
        // Memo text for each cell
        ArrayList dayLabelList = null;  
        ArrayList overflowList = new ArrayList();
            
		// presentCount is the blank cells plus the month's days plus one. startDay is taken before
		// the clamp and gives the overflow past 36. Example: 31 days with cellAnchor 6 gives 37
		// and startDay 1; with cellAnchor 7 it gives 38 and startDay 2.
		int presentCount = daysInMonth + cellAnchor;
		startDay = presentCount - 36;
		if(presentCount > 36){
			presentCount = 36;
		}
        
		// If this month's data exists
   	   	if (dayPlanLoader != null){   
   	   		dayStart = 0;  
   	   		dayLabelList = dayPlanLoader.getMemos();  
   	   		// getMemos() must hold at least presentCount entries (up to 36), because this read is
   	   		// outside any try.
   	   		for(int i=0; i<presentCount ; i++){
	        	overflowList.add((String)dayLabelList.get(i));          
   	   		}
   	   	}else{
   	   		dayStart = 1;  
   	   		for(int i=0; i<presentCount ; i++){
	        	overflowList.add(""); 
   	   		}
   	   		try{
   	   			if((startDay == 1))
   	   		 	    overflowList.add("");      
   	   			if((startDay == 2)){
   			   		overflowList.add("");   
   			   		overflowList.add("");
   	   			}
   	   		}catch(NullPointerException e){
   	   			e.printStackTrace();
   	   		}
   	   	}
   	   	
        // Memos for the days beyond the 36th cell
      	if (dayPlanLoader != null){   
      		
      		if((startDay == 1) && (dayStart != 1)){
      			// Inside this branch dayStart is always 0, so only startDay decides. Memo entries
      			// 29 and 30 follow the first 36 when one or two days spill past the 36th cell.
      			overflowList.add((String)dayLabelList.get(29));
      		}
      		
      		if((startDay == 2) && (dayStart != 1)){
      			overflowList.add((String)dayLabelList.get(29));
   			    overflowList.add((String)dayLabelList.get(30)); 
  			}
         }

        // If next month's data exists.
   	   	if (recordThird != null){   
   	   		ArrayList nextLabelList = recordThird.getMemos();
   	   		int nextAnchor = calendarHelper2.getFirstWeekday(recordThird.getYear(), recordThird.getMonth());
   	   		// A negative remaining skips the loop. Next month's memos are read from index
   	   		// nextAnchor on, so that list must cover nextAnchor + remaining entries.
   	   		int remaining = totalNeeded - overflowList.size();
   	   		for(int i=0; i<remaining ; i++){
	        	overflowList.add((String)nextLabelList.get(nextAnchor+i));
   	   		}	
   	   	}
		
     	// The loop reads totalNeeded + 1 cells from allCells, starting at the 1st of the month, so
     	// allCells must reach that far past dayOfYear - 1. The items are the stored objects
     	// themselves, so the flags set below stay on them between calls.
     	for( int i=dayOfYear-1; i < dayOfYear+totalNeeded; i++){
     		  
        	ScheduleItem item = allCells.get(i);
        	
        	// The cell also carries the date one week later
        	if(eventList.size()==28 && cellAnchor>=6 && daysInMonth + (cellAnchor)>36){
        		if(!item.isSixWeek()){ 
        			item.setSixWeek(true);  
        			item.setSecondDayText(String.valueOf(item.getDay()+7));
        		}
        	}
        	if(eventList.size()==29 && cellAnchor>6 && daysInMonth + (cellAnchor)>37){
        		if(!item.isSixWeek()){ 
        			item.setSixWeek(true);  
        			item.setSecondDayText(String.valueOf(item.getDay()+7));
        		}
        	}

 		    // Cells past the month's last day are marked as another month's. Example: 30 days with
 		    // cellAnchor 3 puts the 30th at index 31, so from index 32 on the flag is set.
 		    if(eventList.size() > (daysInMonth-1) + (cellAnchor-1) ){
      		    item.setOtherMonth(true);  
  			}  
        	
        	// The memo for the cell at index n is overflowList entry n + 1. The bound check keeps
        	// that read in range, and cells beyond it keep whatever memo they already carried.
        	if(eventList.size() < overflowList.size()-1){
 		    	if(overflowList.get(eventList.size()+1) != null){
   		    		item.setMemo((String)overflowList.get(eventList.size()+1));
   		    	}
        	}
        	
      		if(item.getDay() == originDay && item.getMonth()==originMonth){
      		    item.setSelected(true);  
  			}else{
  		    	item.setSelected(false);  
  			}  
      		
    	    eventList.add(item);		  
     	}
	 }
  
	
	  
	// Converts the week-start code ("A"~"G") into the weekStartDay value (1~7).
	public void parseWeekStartDay(){
		
		int value = 0;
		
		if(eventTitle.equals("A")){
			value = 1;
		}else if(eventTitle.equals("B")){
			value = 2;
		}else if(eventTitle.equals("C")){
			value = 3;
		}else if(eventTitle.equals("D")){
			value = 4;
		}else if(eventTitle.equals("E")){
			value = 5;
		}else if(eventTitle.equals("F")){
			value = 6;
		}else if(eventTitle.equals("G")){
			value = 7;
		}else{
			// An unknown code leaves weekStartDay unchanged. eventTitle must not be null here.
			return;
		}		
		
		weekStartDay = value;  
	}

	

	
	// Detects screen size, adjusting cell heights and area heights accordingly.
	public void computeLayoutSizes(){
		
		 WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		 
	  	 // Android 11 or higher
	   	 if (Build.VERSION.SDK_INT >= 30) {
	   		WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
	   		android.graphics.Insets insets = windowMetrics.getWindowInsets()
	   	            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
	   		// screenDensity holds the display density and windowWidth the window width in pixels, and
	   		// the later formulas scale by that density.
	   		screenDensity = context.getResources().getDisplayMetrics().density;
	   		windowWidth = windowMetrics.getBounds().width();
	   		// statusBarOffset must already be set, since it is taken off the usable height. On API 30
	   		// and above the height also excludes the system bar insets.
	   		int totalHeight = windowMetrics.getBounds().height()-insets.bottom-insets.top-statusBarOffset;
	   		cellHeightB = totalHeight;
	   		textSizeB = statusBarOffset+(screenDensity*100);
	   		textSizeC = (totalHeight+statusBarOffset)-(screenDensity*50);
		 }
	   	else{ // Android 10 or lower
			 DisplayMetrics outMetrics = new DisplayMetrics();
			 wm.getDefaultDisplay().getMetrics(outMetrics);
			 screenDensity = outMetrics.density;
			 windowWidth = outMetrics.widthPixels;
			 cellHeightB = outMetrics.heightPixels-statusBarOffset;
		 	 textSizeB = statusBarOffset+(screenDensity*100);
			 textSizeC = outMetrics.heightPixels-(screenDensity*50);			
		 }		 
       
        Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);		
	     
		// textSizeD works out to the height minus statusBarOffset minus 150 × density. Example on API
		// 30 and above: height 2400, insets 150, statusBarOffset 200 and density 3 give totalHeight
		// 2050, textSizeB 500, textSizeC 2100 and textSizeD 1600.
		textSizeD = textSizeC - textSizeB;
		// bottomBar2.getHeight() is 0 until the bar has been laid out, which changes textSizeE.
		textSizeE = windowWidth - textSizeB - bottomBar2.getHeight();
		float dsp1 = textSizeD /3 ;

		// textSizeF is two and a half thirds of textSizeD plus an offset chosen by density. A
		// density of exactly 2 falls to the 40 branch. Example: textSizeD 1600 at density 3 gives
		// 1333.3 + 120 = 1453.3.
		if(screenDensity >= 4){
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +160;
		}else if(screenDensity >= 3){
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +120;
		}else if(screenDensity > 2){
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +80;
		}else{
			textSizeF =  dsp1 * 2 + (dsp1  / 2) +40;
		}
		
		// Run the follow-up step 300 ms later on the main thread
		if(calendarStep == 0  && landscapeMode == 0 ){   
			new Handler(Looper.getMainLooper()).postDelayed(new MeasurePositionRunnable(this), 300);
		}
	 }
 
	
	
	// Adds a leading '0' to single-digit numbers: 1 → 01
	public String formatTwoDigits( int originalDate ){
		
	 	String returnValue = "";
	 	try{  
			// Negative numbers also get the prefix, so -3 gives "0-3".
			if( originalDate <10 ){				
				returnValue  =  "0" + String.valueOf(originalDate) ;   
			}else{
				returnValue  = String.valueOf(originalDate);	
			}
		}catch(Exception e){
			e.printStackTrace();
		}	
		return returnValue;

	 }

	
	
	// Prepares this month, previous month, and next month together.
	public void loadMonthData(int cYear,  int cMon) {
	      
        String previousKey =  "";
        String currentKey = "";
        String nextKey = "";
	  	  
    	// Clear the previous, current and next month data
        dayAdapter=null;  
		dayPlanLoader=null;   
        recordThird=null;
        
        // January: the previous month is December of the year before
		if(cMon == 0){    
		    previousKey = calendarHelper.getMonthFileName(cYear-1, 12);   
		}else{
			previousKey = calendarHelper.getMonthFileName(cYear,  cMon);
		}  
		// cMon is 0-based like Calendar.MONTH, while readMonthKey takes a 1-based month. So cMon
		// itself names the previous month and cMon + 2 the next. Example: cMon 4 reads the keys
		// for months 4, 5 and 6. The adapters store 0-based months, as in setMonth(11) for
		// December.
		currentKey = calendarHelper.getMonthFileName(cYear, cMon+1); 
   	    
  	 	// December: the next month is January of the year after
    	if(cMon == 11) {
    		nextKey =  calendarHelper.getMonthFileName(cYear+1, 1);
    	} else{  
    		nextKey =  calendarHelper.getMonthFileName(cYear, cMon+2);		
    	}

	    String inDataPre = calendarHelper.getString(previousKey);
	    String inData2 = calendarHelper.getString(currentKey);
	    String inDataNext = calendarHelper.getString(nextKey);
	   
		// previous month
   		if(inDataPre != null){ 
      		// A null read and a blank string both leave the adapter null.
      		if(!inDataPre.trim().equals("")){
      			dayAdapter = calendarHelper.parseMonthData(inDataPre);  
      		}
      		
      		if( dayAdapter != null ) {
     			if(cMon == 0){    		
     				dayAdapter.setYear(cYear-1);  
     				dayAdapter.setMonth(11);  
     				dayAdapter.setStartWeekday(calendarHelper2.getFirstWeekday(cYear-1, 11));  
     			}else{
     				dayAdapter.setYear(cYear);  
     				dayAdapter.setMonth(cMon-1);  
     				dayAdapter.setStartWeekday(calendarHelper2.getFirstWeekday(cYear, cMon-1));  
     			}
     		}
    	}

		// current month
   		if(inData2 != null){ 
      		if(!inData2.trim().equals("")){
      			dayPlanLoader = calendarHelper.parseMonthData(inData2);  
      		}
      		
   			if( dayPlanLoader != null ) {  
    			dayPlanLoader.setYear(cYear);   
    			dayPlanLoader.setMonth(cMon);  
    			dayPlanLoader.setStartWeekday(calendarHelper2.getFirstWeekday(cYear, cMon)); 
    		}  
    	}

		// next month
   		if(inDataNext != null){ 
      		if(!inDataNext.trim().equals("")){
      			recordThird = calendarHelper.parseMonthData(inDataNext);  
      		}

  			if( recordThird != null ) {
    			if(cMon == 11){    		
    				recordThird.setYear(cYear+1);  
    				recordThird.setMonth(0);
    				recordThird.setStartWeekday(calendarHelper2.getFirstWeekday(cYear+1, 0));     
    			}else{
    				recordThird.setYear(cYear);  
    				recordThird.setMonth(cMon+1);  
    				recordThird.setStartWeekday(calendarHelper2.getFirstWeekday(cYear, cMon+1)); 
     			}
    		}  
    	}
   		
   		// With no data for the previous and this month, look for the other mode's data and alert the user.
   		try{

   	  	   if( altDaySetMode == 1 ) {		  

   	  		   // The alerts fire only when both raw reads return null. An empty stored string does
   	  		   // not count.
   	  		   if( inDataPre == null && inData2 == null ){  
    		  
    			   	if (Build.VERSION.SDK_INT >= 30) {
    			   	 	permissionUri = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getString("permission_uri", "");
					 	if(permissionUri.equals("")){  

     	      		 	AlertDialog.Builder dlg = new AlertDialog.Builder(this); 
       				    dlg.setTitle("● 앱 재설치 필요 !");
       				    dlg.setMessage("\n앱 충돌 현상으로 보입니다.\n\n1. 앱 삭제후,\n\n     (데이터는 안 없어짐)\n\n2. Play스토어에서 이지플래너를\n\n    다시 설치해서, 사용해 보세요.\n");            

     	                // Cancelable is off on both the builder and the dialog, so the dialog
     	                // closes only through its button.
     	                dlg.setCancelable(false);    
     	                dlg.setPositiveButton("확  인", new ScheduleMainDialogNoOpListener(this));		              
   			            AlertDialog alert_dialog = dlg.create();
   			            alert_dialog.setCancelable(false);   
			            alert_dialog.show();      
 
				        // The message and button views exist only after show(), so the text sizes
				        // are set afterwards.
			            ((TextView)alert_dialog.findViewById(android.R.id.message)).setTextSize(18.0f);         
  
  		        	    ((Button)alert_dialog.findViewById(android.R.id.button1)).setTextSize(18.0f);	  				 		 
			     	    }  
		   		 	}
    		   
    			   	// In mode 1 the other mode's key is this key without its first character. An
    			   	// empty key makes substring(1) throw, and the outer catch then skips this
    			   	// alert.
    			   	String TTpreKey = previousKey.substring(1);
    			   	String TTcurrentKey = currentKey.substring(1);
    			   	String previousT = calendarHelper.getString(TTpreKey);
    			   	String currentT = calendarHelper.getString(TTcurrentKey);
    		   		// This check runs whether or not the reinstall dialog was shown, so both
    		   		// dialogs can appear in one call.
    		   		if( previousT != null || currentT != null ){

      				    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				        dialog.setTitle("● 개인용 업무용 확인 필요");
       			        dialog.setMessage("\n현재, 개인용 사용중 이라면\n\n화면 상단의 개인용을 클릭하세요.\n\n\n만일 업무용 사용이 맞다면\n\n일정이나 메모를 등록하면 됩니다.\n");

   	               		dialog.setCancelable(false); 
   	               		dialog.setPositiveButton("확  인", new ScheduleMainDialogCancelListener(this));		
			            AlertDialog myalert = dialog.create();
			            myalert.setCancelable(false);   
				        myalert.show(); 
        
		                ((TextView)myalert.findViewById(android.R.id.message)).setTextSize(18.0f);      
        
	                    ((Button)myalert.findViewById(android.R.id.button1)).setTextSize(18.0f);
  		   		 }
 		       }
   	  	   }else{
   	  		

   	  		   if( inDataPre == null && inData2 == null ){  
    		  
    			   	if (Build.VERSION.SDK_INT >= 30) {
    			   	 	permissionUri = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getString("permission_uri", "");
					 	if(permissionUri.equals("")){

     	      		 	AlertDialog.Builder dlg = new AlertDialog.Builder(this); 
       				    dlg.setTitle("● 앱 재설치 필요 !");
       				    dlg.setMessage("\n앱 충돌 현상으로 보입니다.\n\n1. 앱 삭제후,\n\n     (데이터는 안 없어짐)\n\n2. Play스토어에서 이지플래너를\n\n    다시 설치해서, 사용해 보세요.\n");            

     	                dlg.setCancelable(false);    
     	                dlg.setPositiveButton("확  인", new EmptyScheduleDialogListener(this));		              
   			            AlertDialog alert_dialog = dlg.create();
   			            alert_dialog.setCancelable(false);   
			            alert_dialog.show();      
 
			            ((TextView)alert_dialog.findViewById(android.R.id.message)).setTextSize(18.0f);         
  
  		        	    ((Button)alert_dialog.findViewById(android.R.id.button1)).setTextSize(18.0f);	  				 		 
  		   		 	}
		   		}
    		   
    			   	// Here the other mode's keys are built by adding a leading "Z".
    			   	String TTpreKey = "Z"+previousKey;
    			   	String TTcurrentKey = "Z"+currentKey;
    			   	String previousT = calendarHelper.getString(TTpreKey);
    			   	String currentT = calendarHelper.getString(TTcurrentKey);

   		   		if( previousT != null || currentT != null ){

      				    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				        dialog.setTitle("● 개인용 업무용 확인 필요");
       			        dialog.setMessage("\n현재, 업무용 사용중 이라면\n\n화면 상단의 업무용을 클릭하세요.\n\n\n만일 개인용 사용이 맞다면\n\n일정이나 메모를 등록하면 됩니다.\n");

   	               		dialog.setCancelable(false);                                                                   
   	               		dialog.setPositiveButton("확  인", new ScheduleDialogClickListener(this));		
			            AlertDialog myalert = dialog.create();
			            myalert.setCancelable(false);   
				        myalert.show(); 
				    
		                ((TextView)myalert.findViewById(android.R.id.message)).setTextSize(18.0f);            
            
	                    ((Button)myalert.findViewById(android.R.id.button1)).setTextSize(18.0f);
  		   		 	}
 		       } 
   	  	   }
   		}
   		catch(Exception e){
   			e.printStackTrace();
   		}
    }

    private RichTextDialog adDisplayController;

    EditText contentEditText;

    long savedTime;



    // Returns the records of whichever adapter has this id, checking dayPlanLoader, then
    // recordThird, then dayAdapter. The first match wins if ids repeat. Returns null when no
    // adapter matches or all are null.
    public ArrayList findRecordsById(int id) {
        MonthData adapter;
        if (dayPlanLoader != null && dayPlanLoader.getMonth() == id) {
            adapter = dayPlanLoader;
        } else if (recordThird != null && recordThird.getMonth() == id) {
            adapter = recordThird;
        } else if (dayAdapter != null && dayAdapter.getMonth() == id) {
            adapter = dayAdapter;
        } else {
            return null;
        }
        return adapter.getMemos();
    }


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
                                ((TextView) alert.findViewById(android.R.id.message)).setTextSize(17);

                                ((Button) alert.findViewById(android.R.id.button1)).setTextSize(17);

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
                            context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putString("permission_uri", uri.toString()).commit();
                            permissionUri = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getString("permission_uri", "");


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

                            DocumentFile pickedDir = DocumentFile.fromTreeUri(context, Uri.parse(permissionUri));
                            DocumentFile[] files = pickedDir.listFiles();       // 폴더 안에 파일목록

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

                                            String filename = files[k].getName();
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
                                                DocumentFile pickedDir2 = DocumentFile.fromTreeUri(context, Uri.parse(permissionUri));
                                                DocumentFile myFile2 = pickedDir2.findFile(filename);

                                                // 내부 폴더로 복사 --------------------------------
                                                ContentResolver resolver = context.getContentResolver();
                                                // One descriptor serves both the channel copy and
                                                // the text read below. transferTo with an explicit
                                                // position does not move the channel position, so
                                                // the later read still starts at offset 0.
                                                ParcelFileDescriptor pfd = resolver.openFileDescriptor(myFile2.getUri(), "r");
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
                                                if (myFile2.exists()) {

                                                    FileInputStream stream2 = new FileInputStream(pfd.getFileDescriptor());
                                                    byte[] buffer2 = new byte[(int) myFile2.length()];

                                                    stream2.read(buffer2);
                                                    text3 = new String(buffer2, "utf-8");
                                                    // The BOM is stripped here because the rewrite below
                                                    // writes its own U+FEFF first. Without this the file
                                                    // would gain one extra BOM on every import.
                                                    text3 = text3.replace("\uFEFF", "");
                                                    stream2.close();
                                                }
                                                pfd.close();

                                                // The source is deleted before the copy is inserted
                                                // under the same DISPLAY_NAME in the same
                                                // RELATIVE_PATH, so the new entry does not collide
                                                // with the old one. Afterwards each imported .syn
                                                // file exists in the folder as an entry written
                                                // through MediaStore by this app.
                                                DocumentsContract.deleteDocument(context.getContentResolver(), myFile2.getUri());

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
                                            // The toast is cancelled after 10 ms so that one toast
                                            // per file does not pile up in the queue.
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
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

                ((TextView) alert.findViewById(android.R.id.message)).setTextSize(17);

                ((Button) alert.findViewById(android.R.id.button1)).setTextSize(17);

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
                    // The confirmation toast is cancelled after 500 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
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


    public static Context appContext;

    public static Activity currentActivity;

    private int baseYear;


    public static int gridColumnCount;
    public static int flagD = 0;
    public static int permissionState = -1;
    public static int flagE = 0;

    private int storageFlag;

    int inputMode;

    Runnable refreshTask;

    Button micButton, micButton2;

    TextView micLabel, micLabel2;

    GestureDetector confirmDialog, cancelDialog2;
    String yesFlag = "Y";
    Handler touchHandler;
    int statusFlag;
    Handler releaseHandler;
    int showPressHandled;
    long lastGestureTime;
    String searchKeyword;
    public static int bannerState = 0;
    public static String partialText = "";
    public static String recognizedText = "";

    public static SpeechRecognizer speechRecognizer;

    SpeechRecognizer micRecognizer, micRecognizer2;

    private File backupDir;

    private String backupPath;

    int micState2;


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
                    Toast.makeText(this.context, "취소버튼을 누른후,  천천히 다시 한번 해보세요  !", Toast.LENGTH_SHORT).show();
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
                            commit = this.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3);
                            break;
                        case 4:
                            break;
                        case 5:
                            commit = this.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30);
                            break;
                        case 7:
                            commit = this.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6);
                            break;
                        case 8:
                            commit = this.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88);
                            break;
                        case 9:
                            commit = this.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1);
                            break;
                    }
                    if (commit != null) {
                        commit.commit();
                    }
                    updateWidgets();
                    this.widgetType = 0;
                    // The reset type 0 is persisted under widgetgbn as well as in the field.
                    this.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", this.widgetType).commit();
                    finish();
                    return;
                }
                updateWidgets();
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
                    // Lview 0, 1 and 2 map to modes 113, 114 and 115; any other stored value
                    // closes the activity.
                    switch (this.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getInt("Lview", 0)) {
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
        // The no-title feature has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both statics are overwritten by every new instance of this activity.
        appContext = this;
        currentActivity = this;

        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = this;
        View view = this.inflater.inflate(R.layout.view_base, null);
        loadLastValues();
        eventCountN = this.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("vchange_onoff", 0);
        this.guideOn = this.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("vchange_guide", 0);
        flagD = 0;

        // Landscape or portrait is fixed here, and landscape also resets lastView to 0.
        if (landscapeMode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            lastView = 0;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(view);
        computeTopOffset();

        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.calendarHelper = new ScheduleStore(this.context);
        this.scheduleCache = new MonthScheduleBuilder(this.context);
        this.confirmDialog = new GestureDetector(this.context, new ScheduleGestureListener(this));
        this.cancelDialog2 = new GestureDetector(this.context, new ScheduleGestureListener2(this));
        this.touchHandler = new YesFlagHandler(this, Looper.getMainLooper());
        this.releaseHandler = new ResetFlagHandler(this, Looper.getMainLooper());
        this.listener = new VoiceInputListener(this);
        this.speechListener = new VoiceRecognitionListener(this);
        this.contentContainer = (LinearLayout) findViewById(R.id.layout_parent);
        bindViews();
        computeLayoutSizes();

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
                this.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putString("permission_uri", "").commit();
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
                this.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putString("permission_uri", "").commit();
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
                permissionUri = this.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getString("permission_uri", "");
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
                    this.doneCount = DocumentFile.fromTreeUri(this.context, Uri.parse(permissionUri)).listFiles().length;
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
        SharedPreferences fontPrefs = getSharedPreferences("FontSize", Context.MODE_PRIVATE);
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

        updateWidgets();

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
        // The month is zero-based. For example, 15 March gives currentMonth 2 and dayOfMonth 15.
        currentYear = this.calendar.get(Calendar.YEAR);
        this.currentMonth = this.calendar.get(Calendar.MONTH);
        this.dayOfMonth = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.dayIndex = this.calendarHelper2.getWeekOfMonth(currentYear, this.currentMonth, this.dayOfMonth);
        // These are copies of today's day and month, kept separate from currentMonth and
        // dayOfMonth.
        this.originDay = this.dayOfMonth;
        this.originMonth = this.currentMonth;

        fillMonthDays();
        this.baseYear = currentYear;

        this.billingClient = e1.h_2.getInstance(this).withConfig().withListener(this).build();
        this.billingClient.queryPaidStatus(new SubscriptionQueryCallback(this));
        this.paidRegistered = this.context.getSharedPreferences("MyPrefsFile", 0).getInt("paidreg", 0);

        // The refresh task is queued with a 1 ms delay instead of being run here.
        this.refreshHandler = new Handler(Looper.getMainLooper());
        this.refreshTask = new WidgetSyncTask(this);
        this.refreshHandler.postDelayed(this.refreshTask, 1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // API 23
            // From API 23, voice input follows the saved audio_permission flag; older versions
            // always enable it.
            if (this.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("audio_permission", 0) == 1) {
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

	public static int listPickPending = 0;

	public static int listPickYear = 0;

	public static int colorIndexA = 0;

	public static int flagF = 0;

	public static int flagI = 0;

	private View editView;

	ListView anniversaryList;

	String currentDayKey;

	ArrayList filteredItems;

	int listenerId;


    @Override 
    public void onDismiss(DialogInterface dialog)
	  {
		BaseDialog baseDlg = (BaseDialog) dialog;

        if (baseDlg.getThemeId() == 1000){
         
        	AniversaryAddDialog loveAddDlg = (AniversaryAddDialog) dialog;
		    ScheduleEntry pickedEntry = loveAddDlg.getSavedData();

		    if (loveAddDlg.getState() == 3){	
			  pendingIndex = 0;
			  anniversaryList.setAdapter(anniversaryAdapter);
			  anniversaryList.invalidateViews();
			  return;
		    }

     		if (loveAddDlg.getState() == 2){	
			  try {
				String sss00, sss01, sss02;
				int nPos;

				sss00 = currentDayKey;

				// altDaySetMode picks which stored set is edited, so the read and the write in a
				// branch must use the same key.
				if (altDaySetMode == 1)
				  sss01 = calendarHelper.getString("Zdayset");
				else
				  sss01 = calendarHelper.getString("dayset");
				if (sss01 == null ) sss01 ="";
				
				// each record in the dayset string takes 46 characters
				nPos = sss01.indexOf(sss00);

				// A match at 0 drops the first record, and a record that ends the string keeps
				// only what precedes it. Otherwise both sides are joined: with records at 0, 46
				// and 92 in 138 characters, removing the one at 46 keeps 0..46 and 92..138.
				if (nPos == 0){
				  nPos += 46;
				  sss02 = sss01.substring(nPos, sss01.length());
				}else{
				   if (nPos + 46 == sss01.length()){
				      sss02 = sss01.substring(0, nPos);
				   }else{
	    			  sss02 = sss01.substring(0, nPos) +
                         sss01.substring((nPos+46), sss01.length());
				   }
				}
			    // Deleting the last record writes a placeholder record, so the stored value is
			    // never empty.
			    if (sss02.equals("") )
				  sss02 = "91231Sempty                                   ";
 
			    if (altDaySetMode == 1)
			      calendarHelper.putString("Zdayset", sss02);
			    else
			      calendarHelper.putString("dayset", sss02);
			
			    // The item list and LunarCalendar are rebuilt from the string just stored, so the
			    // list, month days and widgets match storage.
			    anniversaryItems = calendarHelper.parseEntries(sss02);
			    calendarHelper2    = new LunarCalendar(context, anniversaryItems);
			      
			    filteredItems = filterEntries(anniversaryTabType, anniversaryItems);
			    anniversaryAdapter = new ScheduleAdapter(context, filteredItems);	
			    anniversaryList.setAdapter(anniversaryAdapter);		
			    anniversaryList.invalidateViews();
			    pendingIndex = 0;
			
			    fillMonthDays();
			    updateWidgets();
			    showTodayNotification();	
			  }catch (Exception e){
			    e.printStackTrace();
			  }
		    }else{	
	    	 // State 3 only restores the list and state 2 deletes. State 1 replaces the record
	    	 // under currentDayKey, and any other state appends pickedEntry as a new record.
	    	 if (loveAddDlg.getState() != 1){	
			  if (pickedEntry != null){
			   try {
				String sss00, sss01, sss04;
				StringBuilder dbuilder;
				int i;

				// fixed-width record: title padded to 20 characters, then 20 blanks
				dbuilder = new StringBuilder();
				// The leading fields must add up to six characters. Six plus the 20-character
				// title plus two 10-blank fields makes the 46 that the delete and replace branches
				// step over.
				dbuilder.append(String.valueOf(pickedEntry.getType()));
				dbuilder.append(pickedEntry.getMonth());
				dbuilder.append(pickedEntry.getDay());
				dbuilder.append(pickedEntry.getCalendarType());
				String title = pickedEntry.getTitle();
				dbuilder.append(title);
				// Padding is 20 minus the title length. A title over 20 characters gives a
				// negative size, so new char[] throws; the catch then shows the save-failure toast
				// and nothing is stored.
				int padding = 20 - title.length();
				char[] pad = new char[padding];
				for (i=0; i<padding; i++)
				    pad[i] = ' ';
				dbuilder.append(new String(pad, 0, padding));
				char[] blanks = new char[10];
				for (i=0;i<10;i++)	
					blanks[i] = ' ';
				String blank10 = new String(blanks, 0, 10);
				dbuilder.append(blank10);
				dbuilder.append(blank10);
			   
                if (altDaySetMode == 1){
				  sss04 = dbuilder.toString();
				  sss00 = calendarHelper.getString("Zdayset");
	    		  sss01 = (sss00 != null ? sss00 : "") + sss04;
                  calendarHelper.putString("Zdayset", sss01);
				}else{
				  sss04 = dbuilder.toString();
				  sss00 = calendarHelper.getString("dayset");
	    		  sss01 = (sss00 != null ? sss00 : "") + sss04;
                  calendarHelper.putString("dayset", sss01);
                }
				if (sss01 != null ){
                  anniversaryItems = calendarHelper.parseEntries(sss01);
                  calendarHelper2  = new LunarCalendar(context, anniversaryItems);
				}
			 
				filteredItems = filterEntries(anniversaryTabType, anniversaryItems);
		        anniversaryAdapter = new ScheduleAdapter(context, filteredItems);	
				anniversaryList.setAdapter(anniversaryAdapter);	
				anniversaryList.invalidateViews();
				
				fillMonthDays();
				updateWidgets();
				showTodayNotification();
			   }catch (Exception e){
				Toast.makeText(context, "설정 저장 실패  ! ", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			   }
			  }
		     }else{
			  try {
				String keyset, sss00, sss01, sss02;
				StringBuilder dbuilder;
				int i, nPos;

				dbuilder = new StringBuilder();
				dbuilder.append(String.valueOf(pickedEntry.getType()));
				dbuilder.append(pickedEntry.getMonth());
				dbuilder.append(pickedEntry.getDay());
				dbuilder.append(pickedEntry.getCalendarType());
				String title = pickedEntry.getTitle();
				dbuilder.append(title);
				int padding = 20 - title.length();
				char[] pad = new char[padding];
				for (i=0; i<padding; i++)
				    pad[i] = ' ';
				dbuilder.append(new String(pad, 0, padding));
				char[] blanks = new char[10];
				for (i=0;i<10;i++)	
					blanks[i] = ' ';
				String blank10 = new String(blanks, 0, 10);
				dbuilder.append(blank10);
				dbuilder.append(blank10);
				keyset = dbuilder.toString();

				sss00 = currentDayKey;
				if (altDaySetMode == 1)
				  sss01 = calendarHelper.getString("Zdayset");
				else
				  sss01 = calendarHelper.getString("dayset");
				if (sss01 == null ) sss01 ="";
				
				nPos = sss01.indexOf(sss00);

				// This is the same splice as the delete branch, with the rebuilt record put in
				// place of the 46 characters at nPos.
				if (nPos == 0){
				  sss02 = keyset + sss01.substring((nPos+46), sss01.length());
				}else{
				   if (nPos + 46 != sss01.length()){
				      sss02 = sss01.substring(0, nPos) + keyset + sss01.substring((nPos+46), sss01.length());
				   }else{
				      sss02 = sss01.substring(0, nPos) + keyset;
				   }
				}
						
			    if (altDaySetMode == 1)
					calendarHelper.putString("Zdayset", sss02);
				else
					calendarHelper.putString("dayset", sss02);
				
				if (sss02 != null ){
    				anniversaryItems = calendarHelper.parseEntries(sss02);
    				calendarHelper2    = new LunarCalendar(context, anniversaryItems);
				}
				filteredItems = filterEntries(anniversaryTabType, anniversaryItems);
				anniversaryAdapter = new ScheduleAdapter(context, filteredItems);	
				anniversaryList.setAdapter(anniversaryAdapter);	
				anniversaryList.invalidateViews();
				pendingIndex = 0;
				
				fillMonthDays();
				updateWidgets();
				showTodayNotification();		
			  }catch (Exception e){
				e.printStackTrace();
			  }
	         }		
		    }
	    }
		else if (baseDlg.getThemeId() == 1100){
		  
		    ScheduleDayDialog alarmSPR = (ScheduleDayDialog) dialog;
		    try {
              // State 1 switches to mode 116 for the alarm's day. Any other state finishes a
              // pending edit, then runs the ad, widget and reload steps.
              if (alarmSPR.getState() == 1){ 
			     colorIndexA = 0;
                 // cellHeight holds the current view code (113, 114 or 115). editType keeps it so
                 // the 1103 dismissal can return to it after mode 116.
                 editType = cellHeight;
                 datePicker = alarmSPR.getDayInfo();
		         changeMode(116);
			  }else{
                 // dialogState 3 means an edit dialog opens next. Widgets 1 to 3 and 9 use the
                 // first cell, and widget 5 uses the cell stored under widselpos.
                 if (dialogState == 3){ 
			       dialogState = 0;
				      	
				   if (widgetType != 0){
				     if (widgetType == 1 || widgetType == 2 || widgetType == 3){			                       			 
					   showEditDialog((ScheduleItem) eventList.get(0));
				     }else{
				      if (widgetType == 5){	
    		              int nSelect = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("widselpos", 0);     
					      showEditDialog((ScheduleItem) eventList.get(nSelect));
	                  }else{
					   if (widgetType == 9){
					      showEditDialog((ScheduleItem) eventList.get(0));
					   }
					  }
				     }
				   }else{
				     colorIndexA = 0;
				     // A cell whose month differs from currentMonth belongs to a neighbouring
				     // month, so it gets a toast instead of the editor.
				     if (((ScheduleItem) eventList.get(eventCount)).getMonth() != currentMonth){
				       Toast.makeText(context, "●  범위  초과 입니다  !", Toast.LENGTH_SHORT).show();
				     }else{
				       showEditDialog((ScheduleItem) eventList.get(eventCount));
				     }
				   }
				 }

				 // A colorIndexA of 1 skips the ad step. It is reset to 0 below and in the catch,
				 // so the next dismissal starts clear.
				 if (colorIndexA != 1){
				   adIntervalMinutesAlt = adTime2;
				   showAdIfDue();
				 }

				 // Each widget type has its own preferences file and ing_gbn value: 1 to 3 use
				 // "widget" with 3, 5 "widget2" with 30, 8 "widget8" with 88, 7 "widget3" with 6,
				 // and 9 "widget4" with 1. The 1104 branch repeats this mapping, and the copies
				 // must stay in step.
				 if (widgetType != 0){               
					 if (widgetType == 1 || widgetType == 2 || widgetType == 3){
                        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3).commit();
					 }else{
						 if (widgetType == 5){
                        	context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30).commit();
						 }else{
							if (widgetType == 8){
                        		context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88).commit();
							}else{
							 if (widgetType == 7){
                        		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6).commit();
							 }else{
							  if (widgetType == 9){
                        		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1).commit();
							  }
							 }
							}
						 }
					 }

		             if (flagI == 1){
			            flagI = 0;
                    	reloadSchedule();
		             }

				     // Widget mode is cleared only when no previous/next step is pending. When
				     // flagF is set, the block at the end reopens a dialog instead.
				     if (flagF == 0){   
				       updateWidgets();
				       widgetType = 0;              			
                       context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();

				       // A finishOnSave of 0 closes the screen straight after a widget edit, and
				       // the return skips the previous/next block.
				       if (finishOnSave == 0){
				         finish();
				         return;
				       }
			         }
				 }else{
				   if (colorIndexA != 1 && flagI == 1){
			         flagI = 0;
                     reloadSchedule();
				     updateWidgets();
			 
		             // Only the grid for the current view code gets a new adapter over the
		             // reloaded eventList.
		             if (cellHeight == 113){
                       dayAdapter2 = new MonthAdapter(context, eventList, currentYear, cellState);
                       calendarGrid.setAdapter(dayAdapter2);		       		
				       calendarGrid.invalidate();
                     }else{
	                   if (cellHeight == 114){
				         weekAdapter = new WeekAdapter(context, eventList, weekModel, currentYear, cellState);
                         weekGrid.setAdapter(weekAdapter);		         
                         weekGrid.invalidateViews(); 
					   }else{
				         if (cellHeight == 115){
				           monthAdapter = new DayAdapter(context, eventList, currentYear, cellState);
                           monthGrid.setAdapter(monthAdapter);			         
                           monthGrid.invalidateViews(); 
					     }
					   }
	                 }
				   }
				 }
				 colorIndexA = 0;
			  }
		    }catch (Exception e){
		      colorIndexA = 0;
		      e.printStackTrace();
		    }
		}
		else if (baseDlg.getThemeId() == 1103){

			// A flagD from 1 to 4 returns to the anniversary view. Any other value restores the
			// view saved in editType.
			if (flagD > 0 && flagD < 5)
			{
			    showAnniversaryView();
			}else{
			   changeMode(editType);
			   // Button colors are reset before the active tab is marked orange, so only one tab
			   // stays highlighted.
			   applyButtonColors();
			   if (editType == 113){
			     tabDayButton.setTextColor(Color.rgb(0xCC, 0x66, 0x00));
			   }else{
		         if (editType == 114){
			       tabWeekButton.setTextColor(Color.rgb(0xCC, 0x66, 0x00));
			     }else{
			      if (editType == 115){
			       tabMonthButton.setTextColor(Color.rgb(0xCC, 0x66, 0x00));
			      }
			     }
			   }
			}
		}
		else if (baseDlg.getThemeId() == 1106){
                
			   if (listPickPending == 1){
				  listPickPending = 0;
				  int nPos = 0;
				  for (int i=0; i < eventList.size(); i++){
		              if (listPickYear == ((ScheduleItem)  eventList.get(i)).getYear() && 
		                  listPickMonth == ((ScheduleItem)  eventList.get(i)).getMonth() &&
			              listPickDay == ((ScheduleItem)  eventList.get(i)).getDay()){
		                 // The first cell matching the stored year, month and day is opened. With
		                 // no match, nPos stays 0 and the first cell opens.
		                 nPos = i;
		                 break;
		              }
	              }
	              openEventEditor(nPos);
			   }else{			                         
	             String borrowerAction = getIntent().getDataString();	 				 
	             // When present, the intent data must be a number, since parseInt throws on
	             // anything else. With 15 and landscapeMode 0, the screen closes without an ad
	             // when ads are off, suppressed or paid for.
	             if (borrowerAction != null && Integer.parseInt(borrowerAction) == 15 && landscapeMode == 0){
                    if (paidRegistered == 8 || adEnabled == 0 || adSuppressed == 1){
				        finish();
					    return;
				    }  

	    		    // This counts whole minutes since lastActiveTime, and Math.abs keeps a clock
	    		    // set back from reading as a short gap. With adTime2 at 60, 90 minutes passes
	    		    // the check and 30 closes the screen.
	    		    long elapsedMinutes = (System.currentTimeMillis() - lastActiveTime) / 60000L;
			
				    // An interval of 0 is treated as 60 minutes.
				    if (adTime2 == 0)
				      adTime2 = 60;
				    if (Math.abs(elapsedMinutes) < adTime2){
					  finish();
					  return;
				    }  
				
				    if (interstitialAd == null){
					    finish();
					    return;
				    }
	             }
	             adIntervalMinutesAlt = adTime2;     
                 showAdIfDue();
			   }
		}
		else if (baseDlg.getThemeId() == 1102 
				|| baseDlg.getThemeId() == 1110){
             if (searchPickPending == 1){
			    // searchPickYear holds the picked year, and 0 means nothing was picked.
			    int pickedYear = searchPickYear;
             
			    if (pickedYear == 0){
			       searchPickPending = 0;
			    }else{
                  try {   
				      dirtyFlag = 1;
				      currentYear = pickedYear;
                      // searchPickMonth is one above the month value used here, so 3 gives a
                      // currentMonth of 2.
                      currentMonth = searchPickMonth - 1;
				      dayOfMonth = searchPickDay;
				      // fillMonthDays and the mode switch run before the search below, which scans
				      // eventList for the picked date.
				      fillMonthDays();
                      changeMode(113);
			
				      int nPos = 0;
		              for (int i=0; i < eventList.size(); i++){
		                  if (currentYear == ((ScheduleItem)  eventList.get(i)).getYear() && 
		                      currentMonth == ((ScheduleItem)  eventList.get(i)).getMonth() &&
							  dayOfMonth == ((ScheduleItem)  eventList.get(i)).getDay()){
		                     nPos = i;
		                     break;
		                  }
	                  }
                       
	                  openEventEditor(nPos);
				  }catch (Exception e){
		             e.printStackTrace();
	              }
			    }
			 }
		}
		else if (baseDlg.getThemeId() == 1113){
			 
			if (eventCountM == 1)
			    eventCountM = 0;  
			// The settings load is posted 100 ms later on the main looper, so it runs after this
			// dismissal has returned.
			new Handler(Looper.getMainLooper()).postDelayed(new ScheduleLoadSettingsRunnable(this), 100L);
			adIntervalMinutesAlt = adTime2;     
            showAdIfDue();
		}
		else if (baseDlg.getThemeId() == 1104){   
	
		  RichTextDialog schedEditDlg = (RichTextDialog) dialog;
		  try {
              // State 1 refreshes the current view and then opens mode 116 for the dialog's date.
              // State 3 reopens the day dialog, and otherwise the view reloads when dialogState or
              // flagI asks for it.
              if (schedEditDlg.getState() == 1){  

			      dialogState = 0;
				  dirtyFlag = 1;
		          updateWidgets();
				   
		          if (cellHeight == 113)
				    refreshDayView();
				  else {
                    changeMode(cellHeight);
				  }
				
				  editType = cellHeight;
				
		          datePicker = schedEditDlg.getDateInfo();
		          changeMode(116);
				  
			      if (widgetType != 0 && schedEditDlg.getState() != 3 && flagF == 0){    
					if (widgetType == 1 || widgetType == 2 || widgetType == 3){
                        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3).commit();
					}else{
						 if (widgetType == 5){
                        	context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30).commit();
						 }else{
							if (widgetType == 8){
                        		context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88).commit();
							}else{
							 if (widgetType == 7){
                        		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6).commit();
							 }else{
							  if (widgetType == 9){
                        		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1).commit();
							  }
							 }
						    }
					     }
					}
		          } 
              }
		      else{
		        if (schedEditDlg.getState() == 3){
			      if (widgetType == 5){              
    			    // Widgets 5, 8 and 7 keep their selected cell index under widselpos in their
    			    // own file; other sources use eventCount.
    			    int nSelect = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("widselpos", 0);                 	                
				    showDayDialog(((ScheduleItem) eventList.get(nSelect)));
				  }else{
				   if (widgetType == 8){  				
    			    int nSelect = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("widselpos", 0);                        	   				 
				    showDayDialog(((ScheduleItem) eventList.get(nSelect)));
				   }else{
				    if (widgetType == 7){ 
    			      int nSelect = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("widselpos", 0);          
				      showDayDialog((ScheduleItem) eventList.get(nSelect)); 
				    }else {
				      showDayDialog((ScheduleItem) eventList.get(eventCount)); 
				    }
                   }
                  }  
			    }else{
			      if (dialogState == 1){
				    dialogState = 0;
				    dirtyFlag = 1;
			        changeMode(cellHeight);
	                if (widgetType == 0)
                       updateWidgets();
			      }else{
				   if (flagI == 1) 
		           {
			        flagI = 0;
                    reloadSchedule();
	                updateWidgets();
					
					if (cellHeight == 113){
                       dayAdapter2 = new MonthAdapter(context, eventList, currentYear, cellState);
                       calendarGrid.setAdapter(dayAdapter2);		       		
				       calendarGrid.invalidate();
                    }else{
	                   if (cellHeight == 114){
				          weekAdapter = new WeekAdapter(context, eventList, weekModel, currentYear, cellState);
                          weekGrid.setAdapter(weekAdapter);		         
                          weekGrid.invalidateViews();	 
					   }else{
				          if (cellHeight == 115){
                            monthAdapter = new DayAdapter(context, eventList, currentYear, cellState);
                            monthGrid.setAdapter(monthAdapter);			         
                            monthGrid.invalidateViews(); 
					      }
					   }
	                }
				   } 
			      }
			    }

		        adIntervalMinutesAlt = adTime2;     
                showAdIfDue();
			   
	            if (widgetType != 0 && schedEditDlg.getState() != 3 && flagF == 0){                   
			        if (widgetType == 1 || widgetType == 2 || widgetType == 3){
                        context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3).commit();
			        }else{
						 if (widgetType == 5){
                        	context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30).commit();
						 }else{
							if (widgetType == 8){
                        		context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88).commit();
							}else{
							 if (widgetType == 7){
                        		context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6).commit();
							 }else{
							  if (widgetType == 9){
                        		context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1).commit();
							  }
							 }
						    }
						 }					  
			        }

		            updateWidgets();  
                    widgetType = 0;              			
                    context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
				
		            if (finishOnSave == 0){
		              finish();
		              return;
		            }
	            }
              } 
		  }catch (Exception e){
		      e.printStackTrace();
		  }
	    }

		// flagF asks for a step to the previous cell (1) or the next cell (any other nonzero
		// value) before the dialog reopens.
		if (flagF != 0){
		  try {		
			// For widgets 5, 8 and 7, the stored widselpos replaces eventCount.
			if (widgetType == 5){                
    		   eventCount = context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("widselpos", 0);              		 
			}else{
			  if  (widgetType == 8){
    			 eventCount = context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("widselpos", 0);       				
			  }else{
				if (widgetType == 7){				   
    			   eventCount = context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("widselpos", 0);                 				
				}
			  }
			}
				  
			int iswh = ((ScheduleItem)  eventList.get(eventCount)).getDay(); 
			int nMonth = ((ScheduleItem)  eventList.get(eventCount)).getMonth();

            if (flagF == 1){    
               // Days after the 1st step back one cell. The new index is written back to widselpos
               // so the widget stays on the same cell.
               if (iswh  > 1)
			   {
	             eventCount--;
                 if (widgetType == 5){                
                   context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
	             }else{
	               if  (widgetType == 8){
				     context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				   }else{
					 if (widgetType == 7){				   
                       context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
		             }
				   }
	             }
               }else{
				 // On day 1, a step back is allowed only when that cell lies outside currentMonth.
				 // Day 1 of currentMonth itself is refused with a toast.
				 if (iswh != 1 || currentMonth == nMonth){  
                   Toast.makeText(context, "전월 보기는 지원 안됩니다 !", Toast.LENGTH_SHORT).show();
				 }else{
	               eventCount--;
                   if (widgetType == 5){                
                     context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
	               }else{
	                 if  (widgetType == 8){
				       context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				     }else{
					   if (widgetType == 7){				   
                         context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
					   }
		             }
	               }
                 }
               }
					 
               // flagF is cleared before reopening, so a later dismissal does not repeat the step.
               flagF = 0;
			   // Theme 1104 reopens the edit dialog, and every other theme reopens the day dialog.
			   if (baseDlg.getThemeId() == 1104)
			     showEditDialog(((ScheduleItem)  eventList.get(eventCount)));
		       else
				 showDayDialog(((ScheduleItem)  eventList.get(eventCount)));		 
			}else{
			   // Forward steps stop on the 31st and at index 34, so at most 35 cells are
			   // reachable. Either limit shows the toast and reopens the same cell.
			   if (iswh >= 1 && iswh < 31 && eventCount < 34){
				 eventCount++;
                 if (widgetType == 5){                
                   context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				 }else{
	               if  (widgetType == 8){
				     context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
				   }else{
					 if (widgetType == 7){				   
                       context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("widselpos", eventCount).commit();
					 }
				   }
	             }
               } else{
                 Toast.makeText(context, "익월 보기 범위초과 입니다 !", Toast.LENGTH_SHORT).show();
			   }
			   flagF = 0;
			   if (baseDlg.getThemeId() == 1104)
			     showEditDialog((ScheduleItem)  eventList.get(eventCount));
			   else
				 showDayDialog((ScheduleItem)  eventList.get(eventCount));		
	        }
		  }catch (Exception e){
		     e.printStackTrace();
	      }
		}
   }

	public static int pwdLockPending = 0;

	public static int activeState = 0;

	public static int extraState = 0;

	public static int resumeState = 0;

	public static int clearSearchFlag = 0;

	private int viewState;

	private int listState;

	// 전면광고

	// 광고 표시 전 음량
	int dayIndexA;


	private TextView titleText;




	Button footerButton;

	private long adStartTime;

	int adVolumeMuted;

	int skipRelock;

	private int[] colorArray;


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] p, int[] grantResults) {
		if (requestCode == 1000) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 권한 허용 상태
				permissionState = 0;
				// Recreates so the screen is rebuilt with the permission in place. A denial ends
				// the app.
				recreate();
			} else {
				Toast.makeText(this, "권한 거부로 앱을 종료합니다 !", Toast.LENGTH_SHORT).show();
				finish();
			}
		} else if (requestCode == 1392) {
			boolean granted = true;
			for (int g : grantResults) {
				if (g != PackageManager.PERMISSION_GRANTED) {
					granted = false;
					break;
				}
			}
		} else if (requestCode == 1) { // 오디오 권한 요청
			if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
				// 오디오 사용 허용 상태
				voiceEnabled = 1;
				// Persisted so the audio choice survives restarts.
				SharedPreferences.Editor editor = context.getSharedPreferences("SetValFile", MODE_PRIVATE).edit();
				editor.putInt("audio_permission", 1);
				editor.commit();
			}
		} else if (requestCode == 33) {
			if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				// 알림 권한이 거부된 경우
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				String bt_desp = "\n" + "● 알림허용 수동 설정이 필요합니다 !" + "\n\n" +
						"──────────────" + "\n\n" +
						"스마트폰의 설정 - 애플리케이션 -\n\n\n이지플래너 - 알림 - 알림 허용" + "\n\n";
				builder.setMessage(bt_desp);
				builder.setPositiveButton("확  인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
				builder.show();
			} else {
				// 알림권한이 허용된 경우 : 토스트 메시지 팝업
				int api33_guide = context.getSharedPreferences("SetValFile", MODE_PRIVATE).getInt("api33_guide", 0);
				if (api33_guide == 2) {
					Toast.makeText(this.context, "상단 상태바를 내리면,\n메모장이 보입니다 !", Toast.LENGTH_SHORT).show();
				} else if (api33_guide == 3) {
					Toast.makeText(this.context, "상단 상태바를 내리면,\n오늘일정이 보입니다 !", Toast.LENGTH_SHORT).show();
				} else if (api33_guide == 4) {
					Toast.makeText(this.context, "알림이 허용되어\n알람 사용이 가능합니다 !", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}


	@Override
	protected void onResume() {
		loadLastValues();
		super.onResume();

		// Nothing below runs until the permission request with code 1000 has been granted.
		if (permissionState != 0) return;

		// In landscape mode, every other resume returns here. headerMode is set to 1 now and reset
		// to 0 further down, so the two alternate.
		if (landscapeMode == 1 && headerMode == 0) {
			headerMode = 1;
			return;
		}

		int pwdgbn = context.getSharedPreferences("LastValFile", MODE_PRIVATE).getInt("pwdgbn", 0);
		int widgetgbn = context.getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getInt("widgetgbn", 0);
		int pwdok = context.getSharedPreferences("LastValFile", MODE_PRIVATE).getInt("pwdok", 0);
		// The lock screen opens only when a lock is set, the launch is not from a widget, and the
		// app is not already unlocked. editorState 1 keeps the activity alive while it leaves.
		if (pwdgbn == 1 && widgetgbn == 0 && pwdok != 1) {
			pwdLockPending = 1;
			editorState = 1;
			startActivity(new Intent(ScheduleMain.this, PwdActivity.class));
		}

		checkDayOnOff = context.getSharedPreferences("SetValFile", MODE_PRIVATE).getInt("chkday_onoff", 0);

		// 상단탭 문자열 처리
		if (landscapeMode == 0) {
			if (lastView == 0) {
				tabDayButton.setTextColor(Color.rgb(204, 102, 0));
			} else if (lastView == 1) {
				tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
			} else if (lastView == 2) {
				tabMonthButton.setTextColor(Color.rgb(204, 102, 0));
			}
		}

		Date cal1 = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		todayDate = dateFormat.format(cal1);

		loadMyPrefs();

		// 위젯 연계를 위한 변수 동기화
		if (widgetType == 5) {
			SharedPreferences.Editor edit1 = context.getSharedPreferences("widget2", MODE_PRIVATE).edit();
			edit1.putInt("ing_gbn", 30);
			edit1.commit();
		} else if (widgetType == 8) {
			SharedPreferences.Editor edit1 = context.getSharedPreferences("widget8", MODE_PRIVATE).edit();
			edit1.putInt("ing_gbn", 88);
			edit1.commit();
		}

		// 광고 중지 시작 후 720분 이내이면 전면광고를 띄우지 않음
		if (paidRegistered != 8) {
			if (adEnabled == 1) {
				adStartTime = context.getSharedPreferences("SetValFile", MODE_PRIVATE).getLong("ad24start", 0);
				if (adStartTime > 0) {
					long currentTime = System.currentTimeMillis();
					// Minutes since the stored ad-stop start time. abs() also counts a start time
					// in the future by its distance. Example: a start 3 hours ago gives 180, which
					// is under 720, so ads stay suppressed.
					long diffInMinutes = Math.abs((currentTime - adStartTime) / (1000 * 60));
					if (diffInMinutes < 720) {
						adSuppressed = 1;
					} else {
						adSuppressed = 0;
						SharedPreferences sharedPreferences = context.getSharedPreferences("SetValFile", MODE_PRIVATE);
						// Once 720 minutes have passed, the stored start is cleared to 0, so later
						// resumes go straight to the unsuppressed branch.
						sharedPreferences.edit().putLong("ad24start", 0).commit();
					}
				} else {
					adSuppressed = 0;
				}
			}
		}

		if (landscapeMode == 1) {
			headerMode = 0;

			if (paidRegistered != 8 && adEnabled == 1) {
				if (adSuppressed == 0) {
					lastActiveTime = context.getSharedPreferences("LastValFile", MODE_PRIVATE).getLong("adlast", 0);
					long currentTime = System.currentTimeMillis();
					long diffInMinutes = (currentTime - lastActiveTime) / (1000 * 60);
					// A value of 0 means unset, so a 60-minute default applies. The preload only
					// happens when no ad is held yet.
					if (reminderMinutes == 0) {
						reminderMinutes = 60;
					}
					if (Math.abs(diffInMinutes) >= reminderMinutes && interstitialAd == null) {
						loadInterstitialAd();
					}
				}
			}

			if (altDaySetMode == 1) {
				bottomBar2.setBackgroundColor(Color.rgb(238, 209 , 127));
                footerButton.setBackgroundColor(Color.rgb(238, 209 , 127));
			} else {
				bottomBar2.setBackgroundColor(Color.rgb(194, 218, 104));
                footerButton.setBackgroundColor(Color.rgb(194, 218, 104));
			}
		}

		updateWidgets();
		showTodayNotification();
		updateNotification();

		resumeState = 0;

		// 첫번째 실행, 설치 완료, 하루 한번 갱신체크
		if (launchCount == 0) {
			showSetupCompleteDialog();
		} else {
			// Without a stored date, the daily check is skipped.
			if (findDate == null) return;

			// 실행시 하루 1회 동작함.
			if (!todayDate.equals(findDate)) {
				requestVersionCheck();
				new Handler(Looper.getMainLooper()).postDelayed(new NoticeLoader(this), 1300);
			}
		}
	}


	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	protected void onStop() {
		super.onStop();
		activeState = 0;
		// 잠금 사용 중이면 화면을 벗어날 때 다시 잠금 상태로 변경
		if (context.getSharedPreferences("LastValFile", MODE_PRIVATE).getInt("pwdgbn", 0) == 1 && skipRelock == 0) {
			context.getSharedPreferences("LastValFile", MODE_PRIVATE).edit().putInt("pwdok", 0).commit();
			updateWidgets();
		}
	}


	@Override
	protected void onUserLeaveHint() {
		int state = editorState;
		// A value of 1 is a one-shot pass for leaving to our own screen, and it is reset here. Any
		// other leave finishes the activity, unless state is 2, permission is not yet granted, or
		// cellHeight is 120.
		if (state == 1) {
			editorState = 0;
			if (widgetType != 0) {
				context.getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit().putInt("widgetgbn", widgetType).commit();
			}
		} else if (state != 2 && permissionState == 0) {
			if (cellHeight == 120) {
				return;
			}
			finish();
		}
		super.onUserLeaveHint();
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (landscapeMode == 0) {
			if (hasFocus) {
				if (inputEditText != null) {
					// Search text is cleared on regaining focus unless searchPickPending is 1. The memo
					// is cleared only once per set flag.
					if (searchPickPending != 1) {
						inputEditText.setText("");
					}
					if (clearSearchFlag == 1) {
						clearSearchFlag = 0;
						try {
							memoInput.setText("");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

	}


    void handlePurchases(List<e1.y_2> purchases) {
		for (int i = 0; i < purchases.size(); i++) {
			for (int i2 = 0; i2 < dayList.size(); i2++) {
				// Each purchase is handled once for every product ID in dayList that it contains.
				if (purchases.get(i).b().contains(dayList.get(i2))) {
					if (purchases.get(i).c() == 1) {
						if (PopUpActivity.verifyLicenseSignature(purchases.get(i).a(), purchases.get(i).e())) {
							if (!purchases.get(i).f()) {
								e1.b_2 acknowledgePurchaseParams = e1.b_2.b()
										.b(purchases.get(i).d())
										.a();
								billingClient.a(acknowledgePurchaseParams, new PaidRegistrationCallback(this));
							} else {
								// Only writes the value and recreates when it changes, so repeated
								// calls do not recreate the activity again.
								if (paidRegistered != 8) {
									SharedPreferences sharedPref = context.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
									SharedPreferences.Editor editor = sharedPref.edit();
									editor.putInt("paidreg", 8);
									editor.commit();
									paidRegistered = 8;
									recreate();
								}
							}
						} else {
							Toast.makeText(getApplicationContext(), "Error : 잘못된 구독", Toast.LENGTH_SHORT).show();
						}
					} else if (purchases.get(i).c() == 2) {
						Toast.makeText(getApplicationContext(), "구독이 보류 중입니다. 거래를 완료하세요", Toast.LENGTH_SHORT).show();
					} else if (purchases.get(i).c() == 0) {
						{
							SharedPreferences sharedPref = context.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPref.edit();
							editor.putInt("paidreg", 0);
							editor.commit();
							paidRegistered = 0;
							Toast.makeText(getApplicationContext(), "구독 상태 알 수 없음", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		}

	}


	/*
	 * 키보드 감추는 부분
	 */
	public void hideKeyboard(View view) {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	public void showAdIfDue() {
		// Never shows an ad for paid status 8, for disabled ads, or inside the suppression window.
		if (paidRegistered == 8 || adEnabled != 1 || adSuppressed != 0) return;

		SharedPreferences prefs = context.getSharedPreferences("LastValFile", MODE_PRIVATE);
		lastActiveTime = prefs.getLong("adlast", 0);
		long currentTime = System.currentTimeMillis();
		long diffInMinutes = (currentTime - lastActiveTime) / (1000 * 60);

		if (adIntervalMinutesAlt == 0) adIntervalMinutesAlt = 60;

		// The ad is due when at least the interval has passed since "adlast". A never-set "adlast"
		// of 0 gives a huge difference, so the ad is shown. It also needs an ad already loaded.
		if (Math.abs(diffInMinutes) >= adIntervalMinutesAlt && interstitialAd != null) {
			// The show time is stored before showing, so a resume during the ad does not count it
			// as due again.
			lastActiveTime = currentTime;
			prefs.edit().putLong("adlast", currentTime).commit();
			// Marks the next user-leave as expected, so onUserLeaveHint does not finish this
			// activity while the ad is in front.
			editorState = 1;
			// 광고 표시 중에는 음량을 0으로 낮춤
			dayIndexA = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			adVolumeMuted = 1;
			interstitialAd.e(this);
		}
	}

    public static int gridRowCount;

    public static String lastDateText = "";

    public static int colorIndexB = 0;

    public static String lastSearchText = "";

    LinearLayout leftLayout;
    LinearLayout adLayout;

    LinearLayout yearMonthLayout, personalLayout, workScheduleLayout;

    Button menuButtonC;
    Button prevYearButton;
    Button prevMonthButton;
    Button nextYearButton;
    Button nextMonthButton;
    Button searchButton;
    Button addViewButton;
    Button notificationButton;

    private Button menuButtonH;

    private Button actionButton;

    private LinearLayout searchLayout;

    private View anniversaryView;

    int noticeType;

    String noticeMessage;
    String noticeDetail;

    int flagSource;

    TextView personalText;
    TextView workScheduleText;

    private TextView solutionText;
    private TextView infoText;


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
                // With no stored value the text is empty, so no marker is found and only the
                // notification button is hidden.
                rawNoticeData = context.getSharedPreferences("MyPrefsFile", this.MODE_PRIVATE).getString("tcbody", "");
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

                    // Only the value 1 restyles the button. The default of 0 leaves it as laid
                    // out.
                    int selectType = context.getSharedPreferences("SetValFile", this.MODE_PRIVATE).getInt("noticebtn_bgcolor", 0);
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
                    noticeMessage = noticeMessage.replaceAll("\r\n", "\n");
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
                rawNoticeData = context.getSharedPreferences("MyPrefsFile", this.MODE_PRIVATE).getString("tcbody", "");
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

                    int selectType = context.getSharedPreferences("SetValFile", this.MODE_PRIVATE).getInt("noticebtn_bgcolor", 0);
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
        this.filteredItems = filterEntries(this.anniversaryTabType, this.anniversaryItems);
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
        this.filteredItems = filterEntries(this.anniversaryTabType, this.anniversaryItems);
        this.anniversaryAdapter = new ScheduleAdapter(this.context, this.filteredItems);
        this.anniversaryList.setAdapter(this.anniversaryAdapter);
        this.anniversaryList.invalidate();
        // Each time the view is shown, the scroll state goes back to 0 and the cell height to 120.
        ScheduleMain.listScrollState = 0;
        this.cellHeight = 120;
    }


	private int currentIndex = 0;

	private long estTimeA = 0;


    //==============================================
	//일보기
    //==============================================
	public void showDayView() {
		if(ScheduleMain.landscapeMode==0){
			faqLayout.setVisibility(View.VISIBLE);footerLayout.setVisibility(View.VISIBLE);
			bottomBar2.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			inputEditText.clearFocus();
		}else{
			bottomBar2.setVisibility(View.VISIBLE);
		}
		busyFlagA = 0;
		endDay = 0;

		// 이미 일보기가 표시되어 있고 갱신할 것이 없으면 그대로 둔다
		if(cellHeight == 115 && dirtyFlag == 0){
            return;
        }

		// Inflated only once and then reused on later rebuilds.
		if(dayView == null) {
			dayView = inflater.inflate(R.layout.view_day, null);
			RelativeLayout.LayoutParams layoutParams = null;
			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			dayView.setLayoutParams(layoutParams);
		}

		previousIndex = currentIndex;
		//날짜 초기화 ======================================================================
		if(dayOfMonth<1){
			// A dayOfMonth below 1 means no date is chosen yet, so the view starts at today.
			calendar = Calendar.getInstance();
			currentYear = calendar.get(Calendar.YEAR);
			currentMonth = calendar.get(Calendar.MONTH);
			dayOfMonth= calendar.get(Calendar.DATE);
		}

        int currentDay1 = dayOfMonth;
        int currentMonth1 = currentMonth;
        // 해당 월에 없는 날짜(30일까지인 달의 31일, 2월 말일 이후)면 다시 맞춘다
        if ((currentMonth1 == 3 || currentMonth1 == 5 || currentMonth1 == 8 || currentMonth1 == 10) && currentDay1 == 31 || (currentMonth1 == 1 && currentDay1 > (new GregorianCalendar().isLeapYear(currentYear) ? 29 : 28))) {
            resetToToday();
            currentDay1 = dayOfMonth;
        } else {
            calendar.set(Calendar.YEAR, currentYear);
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.set(Calendar.DATE, currentDay1);
        }

        dayIndex = calendarHelper2.getWeekOfMonth(currentYear, currentMonth,	currentDay1);
        cursorIndex2 = 0;
        pivotStart=0;
	loadMonthCells();
        yearLabel.setText(currentYear+".");
        // anchorMonth is zero-based, hence the +1 for display.
        monthLabel2.setText(String.valueOf((anchorMonth + 1)));

		loadPhotoMarks();
		monthAdapter = new DayAdapter(context, eventList, currentYear, cellState);
        monthGrid = (GridView) dayView.findViewById(R.id.grid_day);
        monthGrid.setAdapter(monthAdapter);
        monthGrid.invalidateViews();
        monthGrid.setOnTouchListener(new ScheduleTouchListener(this));

		// dayView is reused across calls, so it is detached from the container before being added
		// back; adding a view that still has a parent throws.
		contentContainer.removeAllViews();
		contentContainer.addView(dayView);

		// Together with dirtyFlag = 0, this value makes the next call return early at the check
		// above until dirtyFlag is set again.
		cellHeight = 115;
		dirtyFlag = 0;

		String dataString = getIntent().getDataString();
		// A data string of 15 only shows a notice; the day view is still built.
		if(dataString!=null && Integer.parseInt(dataString)==15){
			Toast.makeText(context,"앱에서 최종 사용 화면이\n월뷰 일때만 가능합니다.", Toast.LENGTH_LONG).show();

		}
		if(autoOpenFlag==1){
            // Runs 200 ms later on the main thread, after this method has returned.
            new Handler(Looper.getMainLooper()).postDelayed(new ResetModeRunnable(this), 200);
		}

	}

             // button_day_copy
    private Button deleteButton;
           // button_day_delete
    private TextView monthEditLabel;
        // text_month_edit
    private TextView dateDayLabel;
     // layout_aniversary
    private TextView solarHolidayLabel;
    // text_holiday_solar
    private TextView lunarHolidayLabel;
              // edit_input
    private Button richTextButton;
         // button_edit_richtext
    private Button notifyButton;

    private Button attachButton;
           // button_edit_attach
    private Button closeButton;
            // button_close
    private Button cancelButton;
  // 음성인식기
    Intent speechIntent;
               // 음성인식 인텐트
    RecognitionListener speechListener;

    private int rowCount;

    private DataSync dayListener;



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
            if (currentMonth == 11 && calendarHelper2.getWeekOfMonth(currentYear, currentMonth, dayOfMonth) > 5 && !isFinishing()) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setMessage("\n[  주간일정 에서만 적용안내  ]\n\n12월 여섯번째주의 날짜입니다.\n\n여섯번째주는, 조회만 가능합니다.\n\n(월뷰, 일뷰, 위젯은 정상 사용됨)\n\n이용에 착오 없으시길 바랍니다.\n")
                        .setCancelable(false)
                        .setPositiveButton("확  인", new WidgetExitDialogListener(this));
                AlertDialog alertD = ad.create();
                ad.setCancelable(false);
                alertD.show();
                // The message and button views exist only after show(), so text sizes are set
                // afterwards. The same applies to the other dialogs here.
                ((TextView) alertD.findViewById(android.R.id.message)).setTextSize(18);
                ((Button) alertD.findViewById(android.R.id.button1)).setTextSize(18);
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
        String edit_date = " (" + getWeekdayName(datePicker.getDayOfWeek()) + ")";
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
            int towCnt = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("towcnt", 0);
            // The notice repeats on every shared-cell date until "towcnt" holds 4.
            if (towCnt != 4) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setMessage("\n● 알아두세요 !\n\n23/30 또는 24/31일이 겹칠때에는,\n데이터가 공용 사용되므로\n다음과 같이 중간 구분선을 입력하여\n사용하시기를 권장합니다.\n\n(1년중 겹치는 달이 2번 발생하므로\n공간 활용 위해, 한달 6주가 아니라\n5주로 구성, 더 많은 일정을 표시함)\n\n[23 / 30 겹치는 날 일정기록 예]\n\n일정 1\n일정 2\n-------------  중간 구분선 삽입 (하이픈)\n일정 3\n일정 4\n")
                        .setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
                                new TowCountDialogListener(this));
                AlertDialog alertD = ad.create();
                alertD.show();
                ((TextView) alertD.findViewById(android.R.id.message)).setTextSize(16);
                ((Button) alertD.findViewById(android.R.id.button1)).setTextSize(16);
            }
        } else if (dayOfMonth1 > 29 && dayCount1 > 35 && dayOfMonth1 <= maxDate1) {
            dateDayLabel.setText(String.valueOf(datePicker.getDay()) + "(" + String.valueOf(datePicker.getDay() - 7) + ")");
            int towCnt = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("towcnt", 0);
            if (towCnt != 4) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setMessage("\n● 알아두세요 !\n\n23/30 또는 24/31일이 겹칠때에는,\n데이터가 공용 사용되므로\n다음과 같이 중간 구분선을 입력하여\n사용하시기를 권장합니다.\n\n(1년중 겹치는 달이 2번 발생하므로\n공간 활용 위해, 한달 6주가 아니라\n5주로 구성, 더 많은 일정을 표시함)\n\n[23 / 30 겹치는 날 일정기록 예]\n\n일정 1\n일정 2\n-------------  중간 구분선 삽입 (하이픈)\n일정 3\n일정 4\n")
                        .setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
                                new TowCountDialogListener2(this));
                AlertDialog alertD = ad.create();
                alertD.show();
                ((TextView) alertD.findViewById(android.R.id.message)).setTextSize(16);
                ((Button) alertD.findViewById(android.R.id.button1)).setTextSize(16);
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
                dateDayLabel.setTextColor(ContextCompat.getColor(context, R.color.sunday));
                solarHolidayLabel.setTextSize(context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font9", 0));
                solarHolidayLabel.setPadding(20, 0, 0, -5);
            } else if (datePicker.getExtraHoliday() != null && datePicker.getExtraHoliday().getTitle().length() > 0) {
                solarHolidayLabel.setText(datePicker.getExtraHoliday().getTitle());
                dateDayLabel.setTextColor(ContextCompat.getColor(context, R.color.sunday));
                solarHolidayLabel.setTextSize(context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font9", 0));
                solarHolidayLabel.setPadding(20, 0, 0, -5);
            } else {
                if (datePicker.getYear() == 2022 && datePicker.getMonth() == 0 && datePicker.getDay() == 24) {
                    solarHolidayLabel.setText("설 전날");
                    solarHolidayLabel.setPadding(20, 0, 0, -5);
                    SpannableStringBuilder ssbh = new SpannableStringBuilder(dateDayLabel.getText().toString());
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
            dateDayLabel.setTextColor(ContextCompat.getColor(context, R.color.sunday));
            lunarHolidayLabel.setTextSize(context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font9", 0));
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
            contentEditText.setTextSize(context.getSharedPreferences("FontSize", Context.MODE_PRIVATE).getInt("font9", 0));
            // This can only be reached under the 1500 limit, when the loaded memo fills it
            // completely.
            if (contentEditText.getText().length() >= 1500) {
                AlertDialog.Builder ad = new AlertDialog.Builder(context);
                ad.setMessage("\n● 1,500자 입력 초과 안내\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n     날짜별 1,500자 까지만\n\n     저장 됩니다.\n")
                        .setPositiveButton("확  인", new EmptyDialogClickListener3(this));
                AlertDialog alertD = ad.create();
                alertD.show();
                ((TextView) alertD.findViewById(android.R.id.message)).setTextSize(18);
                ((Button) alertD.findViewById(android.R.id.button1)).setTextSize(18);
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
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                int noti = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("aper_guide", 0);
                // The permission guide is shown at most twice, since the counter is stored before
                // showing and only values 0 and 1 pass. commit writes synchronously, so a quick
                // second open sees the new count.
                if (noti < 2) {
                    context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("aper_guide", noti + 1).commit();
                    AlertDialog.Builder ad = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light));
                    ad.setMessage("● 오디오 권한 허용 안내\n\n일정을 말로해도 입력되고, 또한\n\n자판 입력과 혼용해서 사용하려면\n\n권한 허용이 필요합니다.\n\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n● 음성입력 On/Off 방법\n\n    입력창 상단에 있는\n\n    빨강색 마이크를 클릭\n")
                            .setPositiveButton("확  인", new ScheduleDialogListener(this));
                    ad.setCancelable(false);
                    AlertDialog alertD = ad.create();
                    alertD.show();
                    ((TextView) alertD.findViewById(android.R.id.message)).setTextSize(18);
                    ((Button) alertD.findViewById(android.R.id.button1)).setTextSize(18);
                }
            }
        }
        micState = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("v_recording", 0);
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
        // Posted to the main looper, so it runs after this method returns and editView is in the
        // layout, 50 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardRunnable(this), 50);
        final double fontScale = context.getResources().getConfiguration().fontScale;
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


	// 월 이동 후의 화면 갱신: 이동(dispatchLoad)한 결과로 현재 보기를 다시 그린다
	public void updateMonthState() {
		refreshViews(dispatchLoad());
	}


	// 편집 후 현재 보기의 칸을 파일에서 다시 읽는다
	public void reloadSchedule() {
		if (cellHeight == 114) {
			moveToAdjacentWeek();
		} else if (cellHeight == 115) {
			cursorIndex2 = 0;
			loadMonthCells();
		} else {
			buildCalendarCells();
		}
	}


	// 월 보기의 칸을 다시 읽고 그린다
	public void refreshDayView() {
		buildCalendarCells();
		dayAdapter2 = new MonthAdapter(context, eventList, currentYear, cellState);
		calendarGrid.setAdapter(dayAdapter2);
		calendarGrid.invalidate();
	}


	// 좌우 레이아웃 전체 초기화: 편집기가 숨긴 영역을 다시 보인다
	public void resetEditor() {
		if (landscapeMode == 0) {
			faqLayout.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
		}
		bottomBar2.setVisibility(View.VISIBLE);
	}


	// 데이터 폴더 안내 후, 폴더 선택 화면(요청 3535)을 연다
	public void showDataFolderDialog() {
		if (isFinishing()) return;
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setCancelable(false);
		dialog.setMessage("\n● 데이터 폴더 선택\n\n다음 화면에서\n\nDownload / 이지플래너_데이터 폴더를\n\n선택한 후, 이 폴더 사용을 누르세요.\n");
		dialog.setPositiveButton("확    인", new DataFolderPickListener(this));
		dialog.show();
	}


	// 다른 앱 위에 표시 권한 화면을 연다
	public void requestOverlayPermission() {
		editorState = 1;
		startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
	}


	// 공지 확인: SetValFile 의 notice_url (없으면 R.string.notice_url) 에서 공지를 받아 handleNotice 에 넘긴다
	public void requestVersionCheck() {
		String noticeUrl = getSharedPreferences("SetValFile", MODE_PRIVATE).getString("notice_url", getString(R.string.notice_url));
		if (noticeUrl.equals("")) return;
		new Thread(new NoticeFetchTask(this, noticeUrl)).start();
	}


	public void loadInterstitialAd() {
		e2.a_2.b(this, "ca-app-pub-0000000000000000/0000000000", new t1.g_2().c(), new AdLoadCallback(this));
	}


	// 보상형 광고를 보여준다 (닫히면 ScheduleClearCallback, 보상은 AdStartTimeCallback)
	public void showAdDialog() {
		if (adLoader == null || isFinishing()) return;
		editorState = 1;
		adLoader.c(new ScheduleClearCallback(this));
		adLoader.e(this, new AdStartTimeCallback(this));
	}


	// 날짜 칸을 한 번 누르면 그 날의 일정 창을 연다
	public void onDaySelected(int index) {
		ScheduleItem item = (ScheduleItem) eventList.get(index);
		if (item.isEmptyDay()) return;
		eventCount = index;
		showDayDialog(item);
	}
}
