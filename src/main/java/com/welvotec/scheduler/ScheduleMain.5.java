package com.welvotec.scheduler;

import app.model.ScheduleStore;


import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.adapter.ScheduleAdapter;
import ads.AdManager;
import ads.AdRequestBuilder;
import base.BaseActivity;
import callback.ScheduleCallback;
import app.ui.AniversaryAddDialog;
import app.ui.MemoSearchDialog;
import app.ui.ScheduleListDialog;
import app.ui.SearchAllDialog;
import interstitial.AdLoader;
import model.DayAdapter;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;
import app.alarm.StoragePaths;
import app.model.MonthScheduleBuilder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak","InlinedApi"})
public class ScheduleMain extends BaseActivity implements DialogInterface.OnDismissListener, ScheduleCallback{

	Context context;
	private LinearLayout headerLayout;

	public static int editorState = 0;
	public static int altDaySetMode = 0;
	public static int eventCounter = 0;

	private Button confirmButton;
	private Button cancelButton2;

	private TextView dayCountView;
	private TextView dayOfWeekView;
	private TextView hadanAniText;
	private TextView hadanScheduleText;

	GridView weekGrid;
	ScrollView dayScroll;

	public static int currentYear;
	public static int eventCountI = 0;

	public static int dayOfWeek = 0;
	public static int cursorIndex = 0;
	public static String holidayName = "";
	public static String lunarDate = "";
	public static String dayColorName = "";

	ScheduleStore calendarHelper;
	private String monthPlanText;
	private ArrayList dayKeys;
	private ArrayList dayTexts;
	private String overrideText;
	private int rowIndex;
	private int rowCursor;
	private MonthScheduleBuilder scheduleCache;
	String currentText;
	long lastSyncTime;
	private int daysInMonth;

	ScheduleAdapter anniversaryAdapter;
	DayAdapter dayPlanLoader;

	private AniversaryAddDialog aniversaryAddDialog;
	private ScheduleListDialog adPreloader;

	private MemoSearchDialog memoDialog;

	private SearchAllDialog allSearchDialog;

	private int[] cellColors;

	public static int detailFlag = 0;

	public static int eventCountE = 0;
	public static int eventCountF = 0;
	public static int eventCountG = 0;
	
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

				String name_1 = "10101S신정                                      ";
				bw6.write(name_1);
				String name_2 = "10301S삼일절                                     ";
				bw6.write(name_2);
				String name_3 = "10505S어린이날                                    ";
				bw6.write(name_3);
				String name_4 = "10606S현충일                                     ";
				bw6.write(name_4);
				String name_5 = "10815S광복절                                     ";
				bw6.write(name_5);
				String name_6 = "11003S개천절                                     ";
				bw6.write(name_6);
				String name_7 = "11009S한글날                                     ";
				bw6.write(name_7);
				String name_8 = "11225S성탄절                                     ";
				bw6.write(name_8);
				String nick_1 = "10101L설날                                      ";
				bw6.write(nick_1);
				String nick_2 = "10815L추석                                      ";
				bw6.write(nick_2);
				String nick_3 = "10408L부처님오신날                                  ";
				bw6.write(nick_3);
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

					String name_1 = "10101S신정                                      ";
					bw6.write(name_1);
					String name_2 = "10301S삼일절                                     ";
					bw6.write(name_2);
					String name_3 = "10505S어린이날                                    ";
					bw6.write(name_3);
					String name_4 = "10606S현충일                                     ";
					bw6.write(name_4);
					String name_5 = "10815S광복절                                     ";
					bw6.write(name_5);
					String name_6 = "11003S개천절                                     ";
					bw6.write(name_6);
					String name_7 = "11009S한글날                                     ";
					bw6.write(name_7);
					String name_8 = "11225S성탄절                                     ";
					bw6.write(name_8);
					String nick_1 = "10101L설날                                      ";
					bw6.write(nick_1);
					String nick_2 = "10815L추석                                      ";
					bw6.write(nick_2);
					String nick_3 = "10408L부처님오신날                                  ";
					bw6.write(nick_3);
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

					String name_1 = "10101S신정                                      ";
					bw6.write(name_1);
					String name_2 = "10301S삼일절                                     ";
					bw6.write(name_2);
					String name_3 = "10505S어린이날                                    ";
					bw6.write(name_3);
					String name_4 = "10606S현충일                                     ";
					bw6.write(name_4);
					String name_5 = "10815S광복절                                     ";
					bw6.write(name_5);
					String name_6 = "11003S개천절                                     ";
					bw6.write(name_6);
					String name_7 = "11009S한글날                                     ";
					bw6.write(name_7);
					String name_8 = "11225S성탄절                                     ";
					bw6.write(name_8);
					String nick_1 = "10101L설날                                      ";
					bw6.write(nick_1);
					String nick_2 = "10815L추석                                      ";
					bw6.write(nick_2);
					String nick_3 = "10408L부처님오신날                                  ";
					bw6.write(nick_3);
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

                SharedPreferences sharedPreferences7 = context.getSharedPreferences("FontSize", 0);
				// The size comes from the "font9" preference and falls back to 0 when it was never
				// stored.
				int frame_2a = sharedPreferences7.getInt("font9", 0);
				customLabelView.setTextSize(frame_2a);
	    		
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

			builder.setCancelable(false).setPositiveButton("확  인", new SetupCompleteListener(this));
			
			AlertDialog alert = builder.create();
			alert.show();
		
			// The message and button views exist only after show(), so they are resized here
			// rather than on the builder.
			TextView textView = (TextView)alert.findViewById(android.R.id.message);
			textView.setTextSize(18);
		
			Button okButton = (Button)alert.findViewById(android.R.id.button1);
			okButton.setTextSize(18);
		}
	}

	public void showAllSchedules(ArrayList allEventsList) {
		
		if(!isFinishing())
		{
			adPreloader = new ScheduleListDialog(context, 1106, allEventsList, currentYear);
			adPreloader.setOnDismissListener(this);
			adPreloader.requestWindowFeature(Window.FEATURE_NO_TITLE);
			adPreloader.setContentView(R.layout.dialog_allsch);
			adPreloader.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			adPreloader.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			adPreloader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			adPreloader.show();

			// AllSchedulesDelayedTask runs on the main thread 300 ms after the dialog is shown.
			new Handler(Looper.getMainLooper()).postDelayed(new AllSchedulesDelayedTask(this), 300L);
		}
	}
	

	@SuppressLint("MissingPermission")
	public void initAds() {

		AdManager.initialize(ScheduleMain.this, new AdInitListener(this));

		AdLoader.load(ScheduleMain.this,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
				new AdRequestBuilder()
						.build(),
				new AdLoadListener(this));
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
		String dispDate = "(" + " " + getWeekdayText(dayOfWeek) + " " + ")";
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
		dayScroll.post(new UpdateLabelsTask(this));
		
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

}
