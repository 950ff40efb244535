package com.welvotec.scheduler;

import app.model.ScheduleItem;
import app.model.ScheduleStore;


import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import app.adapter.MonthAdapter;
import app.adapter.ScheduleAdapter;
import app.adapter.WeekAdapter;
import app.model.LunarCalendar;
import app.model.MonthScheduleBuilder;
import app.model.ScheduleEntry;
import app.ui.ScheduleDayDialog;
import app.ui.ScheduleListDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint({"SimpleDateFormat", "InflateParams", 	"ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends d.t_2 implements DialogInterface.OnDismissListener,
														  e1.a0_2 {
	public static Activity mainActivity;
	public static int currentYear;
	public static int selectedButtonIndex;
	static float textSizeF;
	public static ArrayList scheduleItems = new ScheduleArrayList();
	public static int lastView = 0;
	public static int pendingIndex = 0;
	public static int landscapeMode = 0;
	public static int headerMode = 0;
	public static int listScrollState = 0;
	public static int resumeCount = 0;
	public static int altDaySetMode = 0;
	public static int autoOpenFlag = 0;
	public static String noticeFooter = "";
	public static int landscapeMicroFlag = 0;
	public static int lastCallTime = 0;
	public static int previewMode = 0;
	public static int flagC = 0;
	public static int defaultViewType = 1;
	public static int animationDelay = 500;
	public static String searchResultText = "";

	Button tabDayButton;
	Button tabWeekButton;
	Button tabMonthButton;
	private View calendarView;
	boolean highlightPending;
	EditText labelEditText;
	private View listView;
	private View dayView;
	private View baseView;
	ScheduleStore calendarHelper;
	private int pageIndex;
	private InputMethodManager inputMethodManager;
	TextView hadanMonthPlanText;
	e2.a_2 adLoader;
	l2.b_2 adRequest;
	private Calendar calendar;
	private MonthAdapter monthAdapter;
	LinearLayout buttonRow;
	ScrollView dayScroll;
	ScrollView landscapeScrollView;
	AudioManager audioManager;
	int screenWidth;
	ScheduleAdapter anniversaryAdapter;
	ScheduleItem datePicker;
	int currentMonth;
	private int dayIndex;
	WeekAdapter weekAdapter;
	int dayOfMonth;
	private TextView titleView;
	int focusMonth;
	EditText memoEditText;
	ScheduleDayDialog bannerAdView;
	int originDay;
	LunarCalendar calendarHelper2;
	int originMonth;
	private ScheduleListDialog adPreloader;
	LinearLayout bottomBar2;
	private Button confirmButton;
	Context context;
	e1.h_2 billingClient;
	int editType;
	private g4.c_2 updateManager;
	int cellHeight;
	private int endDay;
	int adEnabled;
	int adSuppressed;
	private long startTime;
	private int retryCount;
	private long lastClickTime;
	private int busyFlagB;
	int dayAnchorA;
	int dayAnchorB;
	int monthAnchor;
	long lastActiveTime;
	int editIndex;
	private int monthScrollTarget;
	private int viewModeB;
	private int previousIndex;
	private ArrayList dayKeys;
	private ArrayList dayTexts;
	private int gridOffset;
	String selectedDate;
	private int lastPosition;
	long syncTime;
	private int cursorIndex2;
	int photoFlag;
	private int activePreset;
	int paidRegistered;
	int adTime2;
	int savedPreset;
	int checkDayOnOff;
	private String photoData;
	private int[] cellState;
	Button[] dayButtons;
	String[] dayLabels;
	ArrayList eventList;
	boolean listLoaded;
	final int layoutType;
	private String lastQuery;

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

		if (previewMode != 1 && paidRegistered != 8) {
			if (adEnabled == 1 && adSuppressed == 0) {
				// Elapsed minutes since lastActiveTime. abs() keeps a clock moved backwards from
				// blocking the interval check.
				long min1 = (System.currentTimeMillis() - lastActiveTime) / 60000;
				// An unset interval defaults to 60 minutes.
				if (adTime2 == 0) {
					adTime2 = 60;
				}
				
				if (Math.abs(min1) >= adTime2 ) {
					if (adLoader == null) {
						loadAd();
					}
				}
			}
		}

		// currentYear must be set before the dialog is built, since the dialog receives it.
		currentYear=eventItem.getYear();
		bannerAdView = new ScheduleDayDialog(this.context, 1100, eventItem, currentYear, cellState);

		bannerAdView.setOnDismissListener(this);
		bannerAdView.setCancelable(true);
		bannerAdView.getWindow().clearFlags(2);
		bannerAdView.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		bannerAdView.show();
		
		try {
			// The dialog is dismissed right after show in editor mode (116), or in portrait month
			// preview. The dismissal still reaches this activity's OnDismissListener.
			if(cellHeight==113 && landscapeMode==0 && previewMode==1) {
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

		SharedPreferences SharedPreferencesA = context.getSharedPreferences("SetValFile", 0);
		// Nothing is posted unless the "dtoday" setting is exactly 1.
		int set_val = SharedPreferencesA.getInt("dtoday", 0);

		if (set_val == 1) {
			NotificationManager androidNotificationMgr = context.getSystemService(NotificationManager.class);
			
			t.u_2 mBuilder;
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

				mBuilder = new t.u_2(context, channelId)
						.i(title + message)
						.h(bigText1)
						.q(R.drawable.noti_secondary)
						.p(false)
						.e(false)
						.n(true)
						.g(pendingI);

				t.s_2 nEb = new t.s_2(mBuilder);
				nEb.i(title + message);
				nEb.h(bigText1);
				mBuilder.r(nEb);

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

				mBuilder = new t.u_2(context, "my_channel_id_02")
						.i(title + message)
						.h(bigText1)
						.q(R.drawable.noti_secondary)
						.p(false)
						.e(false)
						.n(true)
						.g(pendingI);

			}

			// Both branches post under the same id, so each call replaces the previous today
			// notification.
			androidNotificationMgr.notify(6374, mBuilder.b());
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
            t.f_2.o(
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

					String sa = memoEditText.getText().toString();
					int len = sa.length();
					// A memo longer than the cell width makes this negative. new char[] then
					// throws, and the catch leaves the stored month unchanged.
					int paddingLength = animationDelay - len;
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
	    	
			loadStepB();
		}

		public void refreshButtonStyles() {
			
			for (int i = 0; i < dayButtons.length; i++) {
				dayButtons[i].setBackgroundResource(R.drawable.custom_button2);
				// Labels longer than one character are drawn black, and the rest gray.
				if (dayLabels[i].length() > 1) {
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
	    		
	    		dayIndex= calendarHelper2.getSolarTermIndex(currentYear, 11, 29);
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
			// If selectedButtonIndex is out of range, no button is highlighted.
			if (selectedButtonIndex == i) {

					labelEditText.setText( dayLabels[i]);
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

}
