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
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import sync.DataSync;
import app.ui.MemoSearchDialog;
import app.ui.NoticeDialog;
import app.ui.SearchAllDialog;
import app.ui.SearchResultDialog;
import app.ui.SettingsDialog;

@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})public class ScheduleMain extends base.BaseActivity implements DialogInterface.OnDismissListener, callback.ScheduleCallback {

	public static int altDaySetMode = 0;
	public static int calendarStep = 0;
	public static int lastView = 0;
	public static String statusText = "";
	DataSync dataSync;
	private DataSync noticeSync;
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
	private Button confirmButton;
	private String lastMsgNum;
	String rawNoticeData ;
	int widgetType ;
	private int eventCount;
	private long doneCount;
	private int busyFlagA;
	private int busyFlagB;
	int currentMonth;
	public static int colorIndexC = 0;
	private int pendingSkip;
	private Button prevButton;
	public static int cellWidthB;
	int cellHeight;
	public static int currentYear = 0;
	int launchCount;
	int adEnabled;
	private int noticeFlag;
	private int newAdTime;
	private int newAdTime2;
	int dayAnchorB;
	private int reminderMinutes;
	int adTime2;
	int paidRegistered;
	long lastActiveTime;

	String todayDate;

	int widgetFlag;

	ArrayList eventList;
	boolean busy;
	boolean highlightPending;
	
	LinearLayout bottomBar2;
	
	private int[] cellColors;

	int monthAnchor;
	int pendingAction;

	private int cellWeekday;
	int eventCount2;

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
			cellWidthB = 19;
			break;
		case DisplayMetrics.DENSITY_MEDIUM :
			cellWidthB = 25;
			break;
		case DisplayMetrics.DENSITY_HIGH :
			cellWidthB = 38;
			break;
		default :
			cellWidthB = 25;
		}
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}		
		// the final offset is the status bar height plus 10, replacing the density value
		cellWidthB = result + 10;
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
						moveMonth(eventCount2);
					else if (widgetFlag == 1)
						moveMonth(eventCount2);
					break;
				case 114:
					// Weeks move only while neither busy flag is set.
					if (busyFlagB == 0 && busyFlagA == 0)
						moveWeek(eventCount2);
					break;
				case 115:
					// Selection is cleared on every item before the page shifts, so no old
					// selection carries into the new page.
					for (int i = 0; i < eventList.size(); i++) {
						((ScheduleItem) eventList.get(i)).setSelected(false);
					}
					shiftPage(eventCount2);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Both paths return false, including when the move throws.
			return false;
		}
	}
	
	private void refreshViews(Boolean bool) {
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
					dayAdapter2 = new MonthAdapter(context, eventList, currentYear, cellColors);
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
					
						Handler handler = new Handler(Looper.getMainLooper());
						// The follow-up refresh runs on the main thread 100 ms after the grid is
						// reset.
						handler.postDelayed(new ScheduleRefreshRunnable(this), 100);
					}
					
					break;
				case 114:
					loadPhotoMarks();
					weekAdapter = new WeekAdapter(context, eventList, weekModel, currentYear, cellColors);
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

					monthAdapter = new DayAdapter(context, eventList, currentYear, cellColors);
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

	private String fetchText(String url) {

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
				// One read into a 1024-byte buffer, so the returned text holds at most 1024 bytes
				// of the response.
				iStream.read(buffer);
				lastQuery = new String(buffer);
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
	private void handleNotice(String rawNotice) {
		if (!noticeSync.isReady())
			noticeSync.prepare();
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
		    	        DialogInterface.OnClickListener exitDlgListner = new ExitDialogClickListener(this);
		    	        exitAlert.setPositiveButton("확 인", exitDlgListner);
		    	        
		    	        String exitMsgBox ="이지플래너가 종료됩니다.\n\nhttp://www.notice-site.example 을 참조 하세요.";
		    	        exitAlert.setMessage(exitMsgBox);
		    	        AlertDialog exitAd = exitAlert.create();
		    	        exitAd.show();
		    	        TextView exitMsgView = (TextView)exitAd.findViewById(android.R.id.message);
		    	        exitMsgView.setTextSize(18);
		    	        
		    	        Button exitBtn = (Button)exitAd.findViewById(android.R.id.button1);
		    	        exitBtn.setTextSize(18);
		    	        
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
		    	        TextView exitMsgView = (TextView)exitAd.findViewById(android.R.id.message);
		    	        exitMsgView.setTextSize(18);
		    	        
		    	        Button exitBtn = (Button)exitAd.findViewById(android.R.id.button1);
		    	        exitBtn.setTextSize(18);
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

								DialogInterface.OnClickListener listener = new DismissDialogListener(this);													
								addMemo.setPositiveButton("확   인", listener);
								AlertDialog dialogA = addMemo.create();
								dialogA.show();
								TextView dialogText = (TextView)dialogA.findViewById(android.R.id.message);
								dialogText.setTextSize(18);
								Button dialogBtn1 = (Button)dialogA.findViewById(android.R.id.button1);
								dialogBtn1.setTextSize(18);
							}						
							
							SharedPreferences settings = 
							context.getSharedPreferences(
							"SetValFile", 
							Context.MODE_PRIVATE);
							// Flags the notice button for highlighting whenever a new notice
							// arrives, whether or not the popup was shown.
							settings.edit().putInt("noticebtn_bgcolor", 1).commit();
						}

						// Only a freshly fetched notice is saved, along with its ad times and
						// today's date as the last fetch date.
						if (rawNotice.substring(1, 2).equals("<")) {
							SharedPreferences myPrefs = getSharedPreferences(
									"MyPrefsFile", Context.MODE_PRIVATE);
							SharedPreferences.Editor prefsEditor = myPrefs.edit();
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

}
