/*
 * Builds and runs a settings dialog. onCreate inflates the layout and reads saved values from the
 * "SetValFile", "LastValFile", "FontSize", "widget5" and "widget6" preference files to set the
 * starting state of switches, check boxes, radio buttons and labels. It then shrinks text sizes to
 * match the system font scale and attaches listener objects, each built with this dialog. The
 * public helpers below (midnight alarm, text export, widget refresh broadcasts, toasts,
 * sub-dialogs) are called from those listeners. The context and the alarm handles are static, so
 * every instance shares them and a later instance can cancel an alarm set by an earlier one.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.alarm.StoragePaths;
import app.model.MonthScheduleBuilder;
import app.model.ScheduleStore;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;
import com.welvotec.scheduler.ScreenReceiver;
import com.welvotec.scheduler.Widget01;
import com.welvotec.scheduler.Widget02;
import com.welvotec.scheduler.Widget03;
import com.welvotec.scheduler.Widget04;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * Settings screen built on BaseDialog. onCreate must run before any helper that touches view
 * fields, because those fields are only filled there.
 */
@SuppressLint("InlinedApi") 
public class SettingsDialog extends BaseDialog {
	 
	 /**
	  * Set by every constructor call, so all instances use the context of the dialog created most
	  * recently. Every preference read, toast, alarm and file call in this class goes through it.
	  */
	 static Context context8;

	 /**
	  * Values read from "SetValFile" in onCreate. For these three, 0 and 4 both show as off and
	  * any other value shows as on.
	  */
	 int doneState = 0;
	 int dnotiState = 0;
	 int dtodayState = 0;

	 /**
	  * Each label shows the number stored under the matching key in the "FontSize" preferences.
	  */
	 TextView font1Text, font2Text, font3Text, font4Text, font9Text, font10Text, font11Text;

	 /**
	  * Checked state is set from the three state fields above before any listener is attached.
	  */
	 Switch doneSwitch, dnotiSwitch, dtodaySwitch;

	 Button minusButton, plusButton;
	 /**
	  * The seven numbered buttons share one listener family, and uncheckRadioGroupOne clears all
	  * seven together. The three height buttons reflect "mwdViewBottom".
	  */
	 RadioButton radioBtn1, radioBtn2, radioBtn3, radioBtn4, radioBtn9, radioBtn10, radioBtn11, monthHeightRadio, weekHeightRadio, dayHeightRadio;

	 private Button adfreeButton, userColorButton, backupButton;
	 private Button fileConvButton, fileDeleteButton, termsButton, specButton;
	 private Button tabButton5;
	 /**
	  * Static, so it points at the button of the most recently built dialog. Its label is chosen
	  * from "pwdgbn" in "LastValFile".
	  */
	 public static Button pwdToggleButton;
	 Button bottomGuideButton, mviewSmButton, mviewLmButton, mviewSpButton, mviewLpButton;
	 private Button tabButton1, tabButton2, tabButton3, tabButton4;

	 // 일정파일 읽을때 필요한 변수
	 private Calendar calendar;

	 /**
	  * Source of raw month data and month file names for exportScheduleText. Created fresh in each
	  * onCreate.
	  */
	 private ScheduleStore scheduleStore;
	 /**
	  * Created in onCreate with the shared context.
	  */
	 private MonthScheduleBuilder memoStore;
	 
	 /**
	  * Number of characters read per day cell in the export. Each month sets it to 1500 or 500
	  * from that month's file size. Because it is static, a failed size check keeps the value left
	  * by the previous month or the previous export.
	  */
	 private static int dayChunkSize = 500;
	 /**
	  * Static with alarmManager so cancelNextDayAlarm can find an alarm set by any earlier
	  * instance. Both stay null until scheduleNextDayAlarm runs.
	  */
	 private static PendingIntent nextDayIntent;
	 private static AlarmManager alarmManager;

	 // 아이콘 크기, 아이콘 위치
	 private RadioButton iconSmallRadio, iconMediumRadio, iconLargeRadio;
	 /**
	  * Each of these buttons gets a touch listener and a click listener in onCreate.
	  */
	 Button wiconUpButton, wiconDownButton, wiconLeftButton, wiconRightButton;
	 // 글자 색상, 달력 폰트
	 private RadioButton fontWhiteRadio, fontBlackRadio, fontGreenRadio;
	 /**
	  * Exactly one of the two is checked at start, chosen by "disp_gbn" in "widget6".
	  */
	 private RadioButton personalRadio, workschRadio;
	 private TextView bottomGuideText, verText, d1NotiText, sangdanMemoText, sangdanTodayText, geuljaSizeText, geuljaColorText, geuljaDispText, naljaIconSizeText, naljaIconMoveText, sangdanGuideText;

	/**
	 * Starting states come from "SetValFile": vchange_onoff, wid_dv, lunar_disp and season_disp.
	 */
	CheckBox viewChangeCheck, widgetDvCheck, lunarDispCheck, season24Check;
	/**
	 * Each sub-dialog field is replaced by a new instance every time its show method runs.
	 */
	private BackupDialog backupDialog;
	private FileDeleteDialog fileDeleteDialog;
	private ColorPickerDialog colorPickerDialog;

	/**
	 * Static, so the values are shared by all instances.
	 */
	static int dataVersion;
	static String dataDirPath;
	String textBuffer1, textBuffer2, textBuffer3;

	int spareInt1, spareInt2;
	int channelOrderA = 2, channelOrderB = 3;
	String memoViewLabel = "메모장 보기";
	String todayScheduleLabel = "오늘일정 보기";
	String channelIdA = "achannel", channelIdB = "bchannel";

	private int spareInt3;
	private String spareText1, spareText2, spareText3;
	 /**
	  * The back key only closes this dialog. It does not go through the super implementation.
	  */
	 @Override
	 public void onBackPressed() {   
		 dismiss();
	}

	/**
	 * The theme goes to BaseDialog. The context is stored in the static field that every later
	 * preference and file call reads.
	 */
	public SettingsDialog(Context context, int theme) {
		super(context, theme);
		context8 = context;
		spareInt3 = 0;
		spareText1 = "";
		spareText2 = "";
		spareText3 = "";
		
	}

	/**
	 * Builds the whole screen. Each preference-driven widget gets its starting state before its
	 * listener is attached, so restoring a value does not look like a user change.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting);
		// Clears a shared flag on ScheduleMain every time this screen is built.
		ScheduleMain.flagD = 0;

		// 일정파일 읽을때 필요한 객체
		scheduleStore = new ScheduleStore(context8);
		// Created here but not read anywhere else in this class.
		memoStore = new MonthScheduleBuilder(context8);

		tabButton1 = findViewById(R.id.button_stab01);
		tabButton2 = findViewById(R.id.button_stab02);
		tabButton3 = findViewById(R.id.button_stab03);
		tabButton4 = findViewById(R.id.button_stab04);
		tabButton5 = findViewById(R.id.button_stab05);

		// Each listener object receives this dialog, so it can call back into the public helpers
		// below.
		termsButton = findViewById(R.id.button_appterms);
		termsButton.setOnClickListener(new TermsClickListener(this));
		specButton = findViewById(R.id.app_spec);
		specButton.setOnClickListener(new SpecClickListener(this));
		tabButton1.setOnClickListener(new DismissClickListener2(this));
		tabButton2.setOnClickListener(new ScheduleExitListener(this));
		tabButton3.setOnClickListener(new SetModeThreeClickListener(this));
		tabButton4.setOnClickListener(new SetModeFourClickListener(this));

		// All five tabs get the same background. Only tab 5 also gets the selected-tab text
		// colour.
		tabButton1.setBackgroundResource(R.drawable.custom_tab);
		tabButton2.setBackgroundResource(R.drawable.custom_tab);
		tabButton3.setBackgroundResource(R.drawable.custom_tab);
		tabButton4.setBackgroundResource(R.drawable.custom_tab);
		tabButton5.setBackgroundResource(R.drawable.custom_tab);
		tabButton5.setTextColor(ContextCompat.getColor(context8,R.color.tabmenusel));

		viewChangeCheck = findViewById(R.id.check_viewchange);
		// The stored value is copied into ScheduleMain.eventCountN as well as shown. Only values
		// other than 0 and 4 check the box, so an unset key (read as 0) leaves it unchecked.
		int vchangeFlag = context8.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE).getInt("vchange_onoff", 0);
		ScheduleMain.eventCountN = vchangeFlag;
		if (vchangeFlag == 0 || vchangeFlag == 4) {
			viewChangeCheck.setChecked(false);
		}else {
			viewChangeCheck.setChecked(true);
		}
		viewChangeCheck.setOnClickListener(new VchangeToggleListener(this));

		widgetDvCheck = findViewById(R.id.check_wid_dv);
		// Only an exact 1 checks the box. Any other value, including a missing key, unchecks it.
		int widgetDvState = context8.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE).getInt("wid_dv", 0);
		if (widgetDvState == 1) {
			widgetDvCheck.setChecked(true);
		}else {
			widgetDvCheck.setChecked(false);
		}
		widgetDvCheck.setOnClickListener(new WidgetDvToggleListener(this));

		lunarDispCheck = findViewById(R.id.check_lunardisp);
		// There is no else branch, so any value other than 1 leaves the box in its layout default
		// state.
		int lunarFlag = context8.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE).getInt("lunar_disp", 0);
		if (lunarFlag == 1) {
			lunarDispCheck.setChecked(true);
		}
		lunarDispCheck.setOnClickListener(new LunarToggleListener(this));

		season24Check = findViewById(R.id.check_24season);
		// Inverted compared with the others: every value except 4 checks the box, so a missing key
		// (read as 0) shows as checked.
		int seasonFlag = context8.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE).getInt("season_disp", 0);
		if (seasonFlag != 4) {
			season24Check.setChecked(true);
		}
		season24Check.setOnClickListener(new SeasonDisplayClickListener(this));

		adfreeButton = findViewById(R.id.button_set_adfree);
		fileConvButton = findViewById(R.id.button_file_conv2);
		userColorButton = findViewById(R.id.button_user_color);
		backupButton = findViewById(R.id.button_backup);
		pwdToggleButton = findViewById(R.id.button_pwd_onoff);

		// A stored 1 gives the "On" label. Any other value, including a missing key, gives the
		// "Off" label.
		SharedPreferences prefs = context8.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE);
		int pwdState = prefs.getInt("pwdgbn", 0);
		if (pwdState == 1) {
			pwdToggleButton.setText("   3. 비밀번호 On");
		}else {
			pwdToggleButton.setText("   3. 비밀번호 Off");
		}
		
		fileDeleteButton = findViewById(R.id.button_filedelete);
		// The delete button is wired to SettingsSaveClickListener, with this dialog passed in.
		fileDeleteButton.setOnClickListener(new SettingsSaveClickListener(this));
		
		bottomGuideButton = findViewById(R.id.button_bottomguide);
		// This button reacts through a touch listener, not a click listener.
		bottomGuideButton.setOnTouchListener(new ImageLinkTouchListener(this));
		
		mviewSmButton = findViewById(R.id.button_mview_sm);
		mviewLmButton = findViewById(R.id.button_mview_lm);
		mviewSpButton = findViewById(R.id.button_mview_sp);
		mviewLpButton = findViewById(R.id.button_mview_lp);		

		// 상단/하단 텍스트 보기
		bottomGuideText = findViewById(R.id.text_bottomguide);
		verText = findViewById(R.id.text_verno);
		d1NotiText = findViewById(R.id.text_d1noti);
		sangdanMemoText = findViewById(R.id.text_sangdan_memo);
		sangdanTodayText = findViewById(R.id.text_sangdan_today);

		// 글자 크기, 글자 색상, 달력 보기
		geuljaSizeText = findViewById(R.id.text_geulja_size);
		geuljaColorText = findViewById(R.id.text_geulja_color);
		geuljaDispText = findViewById(R.id.text_geulja_disp);
		// 아이콘 크기, 아이콘 이동 버튼 글자 크기
		naljaIconSizeText = findViewById(R.id.text_nalja_iconzise);
		naljaIconMoveText = findViewById(R.id.text_nalja_iconmove);
		sangdanGuideText = findViewById(R.id.text_sangdan_guide);
		
		//색상변경, 달력글씨보기 색상 및 기타 라디오버튼
		fontWhiteRadio = findViewById(R.id.radio_font_white_1x1);
		fontBlackRadio = findViewById(R.id.radio_font_black_1x1);
		fontGreenRadio = findViewById(R.id.radio_font_green_1x1);
		personalRadio = findViewById(R.id.radio_personal_1x1);
		workschRadio = findViewById(R.id.radio_worksch_1x1);
		
		radioBtn1 = findViewById(R.id.radio_btn1);
		radioBtn2 = findViewById(R.id.radio_btn2);
		radioBtn3 = findViewById(R.id.radio_btn3);
		radioBtn4 = findViewById(R.id.radio_btn4);
		radioBtn9 = findViewById(R.id.radio_btn9);
		radioBtn10 = findViewById(R.id.radio_btn10);
		radioBtn11 = findViewById(R.id.radio_btn11);

		monthHeightRadio = findViewById(R.id.radio_month_height);
		weekHeightRadio = findViewById(R.id.radio_week_height);
		dayHeightRadio = findViewById(R.id.radio_day_height);

		iconSmallRadio = findViewById(R.id.radio_icon_small);
		iconMediumRadio = findViewById(R.id.radio_icon_medium);
		iconLargeRadio = findViewById(R.id.radio_icon_large);

		// 글자 크기 보기 시작
		font1Text = findViewById(R.id.text_font1);
		font2Text = findViewById(R.id.text_font2);
		font3Text = findViewById(R.id.text_font3);
		font4Text = findViewById(R.id.text_font4);
		font9Text = findViewById(R.id.text_font9);
		font10Text = findViewById(R.id.text_font10);
		font11Text = findViewById(R.id.text_font11);
		minusButton = findViewById(R.id.button_minus);
		plusButton = findViewById(R.id.button_plus);

		// 글자 크기 보기 끝
		
		wiconUpButton = findViewById(R.id.button_wicon_up);
		wiconDownButton = findViewById(R.id.button_wicon_down);
		wiconLeftButton = findViewById(R.id.button_wicon_left);
		wiconRightButton = findViewById(R.id.button_wicon_right);

		// 스위치 버튼 
		doneSwitch = findViewById(R.id.sButton1);
		dnotiSwitch = findViewById(R.id.sButton2);
		dtodaySwitch = findViewById(R.id.sButton3);

		// fontScale is the user's system text-size multiplier, read once when the screen is built.
		Configuration cfg = context8.getResources().getConfiguration();
		// Every view used in this block was looked up above. A missing view id would throw here,
		// and the catch only logs it, leaving the remaining sizes unchanged.
		try {
			// 시스템 글자 배율에 따른 글자크기 처리
			double osFontScale = cfg.fontScale; 
			// Thresholds are checked from highest to lowest and the first match wins.
			// setTextSize(float) uses sp, which Android multiplies by fontScale again, so the
			// numbers shrink as the scale grows. For example, at scale 1.3 the first three tests
			// fail and the >1.2 branch sets the tab text to 11 sp, which shows at about 11 × 1.3 =
			// 14.3, close to the 14 sp used at scale 1.0.
			if (osFontScale > 1.9) {
				tabButton1.setTextSize(8.0f);
				tabButton2.setTextSize(8.0f);
				tabButton3.setTextSize(7.0f);
				tabButton4.setTextSize(7.0f);
				tabButton5.setTextSize(8.0f);
				verText.setTextSize(7.0f);
				termsButton.setTextSize(7.0f);
				specButton.setTextSize(7.0f);
				adfreeButton.setTextSize(8.0f);
				backupButton.setTextSize(8.0f);
				pwdToggleButton.setTextSize(8.0f);
				userColorButton.setTextSize(8.0f);
				fileConvButton.setTextSize(8.0f);
				fileDeleteButton.setTextSize(8.0f);
				
				widgetDvCheck.setTextSize(8.0f);
				lunarDispCheck.setTextSize(8.0f);
				season24Check.setTextSize(8.0f);
				viewChangeCheck.setTextSize(8.0f);
				d1NotiText.setTextSize(8.0f);
				sangdanMemoText.setTextSize(8.0f);
				sangdanTodayText.setTextSize(8.0f);
				
				// Padding is given in raw pixels, not sp. The largest scale gets the largest top
				// offsets for these three labels.
				d1NotiText.setPadding(0,28,0,0);
				sangdanMemoText.setPadding(0,48,0,0);
				sangdanTodayText.setPadding(0,50,0,0);
		
				monthHeightRadio.setTextSize(8.0f);
				weekHeightRadio.setTextSize(8.0f);
				dayHeightRadio.setTextSize(8.0f);
				bottomGuideText.setTextSize(8.0f);
				bottomGuideButton.setTextSize(8.0f);
				mviewSmButton.setTextSize(7.0f);
				mviewLmButton.setTextSize(7.0f);
				mviewSpButton.setTextSize(7.0f);
				mviewLpButton.setTextSize(7.0f);
				minusButton.setTextSize(9.0f);
				plusButton.setTextSize(9.0f);
	
				geuljaSizeText.setTextSize(8.0f);
				geuljaColorText.setTextSize(8.0f);
				geuljaDispText.setTextSize(8.0f);
	
				radioBtn1.setTextSize(8.0f);
				radioBtn2.setTextSize(8.0f);
				radioBtn3.setTextSize(8.0f);
				radioBtn4.setTextSize(8.0f);
				radioBtn9.setTextSize(8.0f);
				radioBtn10.setTextSize(8.0f);
				radioBtn11.setTextSize(8.0f);

				font1Text.setTextSize(8.0f);
				font2Text.setTextSize(8.0f);
				font3Text.setTextSize(8.0f);
				font4Text.setTextSize(8.0f);
				font9Text.setTextSize(8.0f);
				font10Text.setTextSize(8.0f);
				font11Text.setTextSize(8.0f);
	
				fontWhiteRadio.setTextSize(8.0f);
				fontBlackRadio.setTextSize(8.0f);
				fontGreenRadio.setTextSize(8.0f);
				personalRadio.setTextSize(8.0f);
				workschRadio.setTextSize(8.0f);
	
				iconSmallRadio.setTextSize(8.0f);
				iconMediumRadio.setTextSize(8.0f);
				iconLargeRadio.setTextSize(8.0f);
	
				wiconUpButton.setTextSize(8.0f);
				wiconDownButton.setTextSize(8.0f);
				wiconLeftButton.setTextSize(8.0f);
				wiconRightButton.setTextSize(8.0f);
				naljaIconSizeText.setTextSize(8.0f);
				naljaIconMoveText.setTextSize(8.0f);
				sangdanGuideText.setTextSize(9.0f);
			} else if (osFontScale>1.6) {
				tabButton1.setTextSize(9.0f);
				tabButton2.setTextSize(9.0f);
				tabButton3.setTextSize(8.0f);
				tabButton4.setTextSize(8.0f);
				tabButton5.setTextSize(9.0f);
				verText.setTextSize(9.0f);
				termsButton.setTextSize(8.0f);
				specButton.setTextSize(8.0f);
				adfreeButton.setTextSize(10.0f);
				backupButton.setTextSize(10.0f);
				pwdToggleButton.setTextSize(10.0f);
				userColorButton.setTextSize(10.0f);
				fileConvButton.setTextSize(10.0f);
				fileDeleteButton.setTextSize(10.0f);
				widgetDvCheck.setTextSize(10.0f);
				lunarDispCheck.setTextSize(10.0f);
				season24Check.setTextSize(10.0f);
				viewChangeCheck.setTextSize(10.0f);
				d1NotiText.setTextSize(10.0f);
				sangdanMemoText.setTextSize(10.0f);
				sangdanTodayText.setTextSize(10.0f);
				d1NotiText.setPadding(0,16,0,0);
				sangdanMemoText.setPadding(0,24,0,0);
				sangdanTodayText.setPadding(0,24,0,0);
				monthHeightRadio.setTextSize(10.0f);
				weekHeightRadio.setTextSize(10.0f);
				dayHeightRadio.setTextSize(10.0f);
				bottomGuideText.setTextSize(10.0f);
				bottomGuideButton.setTextSize(10.0f);
				mviewSmButton.setTextSize(8.0f);
				mviewLmButton.setTextSize(8.0f);
				mviewSpButton.setTextSize(8.0f);
				mviewLpButton.setTextSize(8.0f);
				minusButton.setTextSize(10.0f);
				plusButton.setTextSize(10.0f);
				geuljaSizeText.setTextSize(10.0f);
				geuljaColorText.setTextSize(10.0f);
				geuljaDispText.setTextSize(10.0f);

				radioBtn1.setTextSize(10.0f);
				radioBtn2.setTextSize(10.0f);
				radioBtn3.setTextSize(10.0f);
				radioBtn4.setTextSize(10.0f);
				radioBtn9.setTextSize(10.0f);
				radioBtn10.setTextSize(10.0f);
				radioBtn11.setTextSize(10.0f);
				font1Text.setTextSize(10.0f);
				font2Text.setTextSize(10.0f);
				font3Text.setTextSize(10.0f);
				font4Text.setTextSize(10.0f);
				font9Text.setTextSize(10.0f);
				font10Text.setTextSize(10.0f);
				font11Text.setTextSize(10.0f);
				fontWhiteRadio.setTextSize(10.0f);
				fontBlackRadio.setTextSize(10.0f);
				fontGreenRadio.setTextSize(10.0f);
				personalRadio.setTextSize(10.0f);
				workschRadio.setTextSize(10.0f);
				
				iconSmallRadio.setTextSize(10.0f);
				iconMediumRadio.setTextSize(10.0f);
				iconLargeRadio.setTextSize(10.0f);
				wiconUpButton.setTextSize(10.0f);
				wiconDownButton.setTextSize(10.0f);
				wiconLeftButton.setTextSize(10.0f);
				wiconRightButton.setTextSize(10.0f);
				naljaIconSizeText.setTextSize(10.0f);
				naljaIconMoveText.setTextSize(10.0f);
				sangdanGuideText.setTextSize(10.0f);
			} else if (osFontScale>1.4) {
				tabButton1.setTextSize(10.0f);
				tabButton2.setTextSize(10.0f);
				tabButton3.setTextSize(9.0f);
				tabButton4.setTextSize(9.0f);
				tabButton5.setTextSize(10.0f);
				verText.setTextSize(10.0f);
				termsButton.setTextSize(9.0f);
				specButton.setTextSize(9.0f);
				adfreeButton.setTextSize(11.0f);
				backupButton.setTextSize(11.0f);
				pwdToggleButton.setTextSize(11.0f);
				userColorButton.setTextSize(11.0f);
				fileConvButton.setTextSize(11.0f);
				fileDeleteButton.setTextSize(11.0f);
				widgetDvCheck.setTextSize(11.0f);
				lunarDispCheck.setTextSize(11.0f);
				season24Check.setTextSize(11.0f);
				viewChangeCheck.setTextSize(11.0f);
				d1NotiText.setTextSize(11.0f);
				sangdanMemoText.setTextSize(11.0f);
				sangdanTodayText.setTextSize(11.0f);
				d1NotiText.setPadding(0,6,0,0);
				sangdanMemoText.setPadding(0,14,0,0);
				sangdanTodayText.setPadding(0,14,0,0);
				monthHeightRadio.setTextSize(10.0f);
				weekHeightRadio.setTextSize(10.0f);
				dayHeightRadio.setTextSize(10.0f);
				bottomGuideText.setTextSize(10.0f);
				bottomGuideButton.setTextSize(10.0f);
				mviewSmButton.setTextSize(9.0f);
				mviewLmButton.setTextSize(9.0f);
				mviewSpButton.setTextSize(9.0f);
				mviewLpButton.setTextSize(9.0f);
				minusButton.setTextSize(10.0f);
				plusButton.setTextSize(10.0f);
				geuljaSizeText.setTextSize(10.0f);
				geuljaColorText.setTextSize(10.0f);
				geuljaDispText.setTextSize(10.0f);

				radioBtn1.setTextSize(10.0f);
				radioBtn2.setTextSize(10.0f);
				radioBtn3.setTextSize(10.0f);
				radioBtn4.setTextSize(10.0f);
				radioBtn9.setTextSize(10.0f);
				radioBtn10.setTextSize(10.0f);
				radioBtn11.setTextSize(10.0f);
				font1Text.setTextSize(10.0f);
				font2Text.setTextSize(10.0f);
				font3Text.setTextSize(10.0f);
				font4Text.setTextSize(10.0f);
				font9Text.setTextSize(10.0f);
				font10Text.setTextSize(10.0f);
				font11Text.setTextSize(10.0f);
				fontWhiteRadio.setTextSize(10.0f);
				fontBlackRadio.setTextSize(10.0f);
				fontGreenRadio.setTextSize(10.0f);
				personalRadio.setTextSize(10.0f);
				workschRadio.setTextSize(10.0f);
				
				iconSmallRadio.setTextSize(10.0f);
				iconMediumRadio.setTextSize(10.0f);
				iconLargeRadio.setTextSize(10.0f);
				wiconUpButton.setTextSize(10.0f);
				wiconDownButton.setTextSize(10.0f);
				wiconLeftButton.setTextSize(10.0f);
				wiconRightButton.setTextSize(10.0f);
				naljaIconSizeText.setTextSize(10.0f);
				naljaIconMoveText.setTextSize(10.0f);
				sangdanGuideText.setTextSize(11.0f);
			} else if (osFontScale>1.2) {
				tabButton1.setTextSize(11.0f);
				tabButton2.setTextSize(11.0f);
				tabButton3.setTextSize(10.0f);
				tabButton4.setTextSize(10.0f);
				tabButton5.setTextSize(11.0f);
				verText.setTextSize(12.0f);
				termsButton.setTextSize(11.0f);
				specButton.setTextSize(11.0f);
				adfreeButton.setTextSize(12.0f);
				backupButton.setTextSize(12.0f);
				pwdToggleButton.setTextSize(12.0f);
				userColorButton.setTextSize(12.0f);
				fileConvButton.setTextSize(12.0f);
				fileDeleteButton.setTextSize(12.0f);
				widgetDvCheck.setTextSize(12.0f);
				lunarDispCheck.setTextSize(12.0f);
				season24Check.setTextSize(12.0f);
				viewChangeCheck.setTextSize(12.0f);
				d1NotiText.setTextSize(12.0f);
				sangdanMemoText.setTextSize(12.0f);
				sangdanTodayText.setTextSize(12.0f);
				d1NotiText.setPadding(0,2,0,0);
				sangdanMemoText.setPadding(0,6,0,0);
				sangdanTodayText.setPadding(0,6,0,0);
				monthHeightRadio.setTextSize(11.0f);
				weekHeightRadio.setTextSize(11.0f);
				dayHeightRadio.setTextSize(11.0f);
				bottomGuideText.setTextSize(11.0f);
				bottomGuideButton.setTextSize(11.0f);
				mviewSmButton.setTextSize(10.0f);
				mviewLmButton.setTextSize(10.0f);
				mviewSpButton.setTextSize(10.0f);
				mviewLpButton.setTextSize(10.0f);
				minusButton.setTextSize(11.0f);
				plusButton.setTextSize(11.0f);
				geuljaSizeText.setTextSize(11.0f);
				geuljaColorText.setTextSize(11.0f);
				geuljaDispText.setTextSize(11.0f);

				radioBtn1.setTextSize(11.0f);
				radioBtn2.setTextSize(11.0f);
				radioBtn3.setTextSize(11.0f);
				radioBtn4.setTextSize(11.0f);
				radioBtn9.setTextSize(11.0f);
				radioBtn10.setTextSize(11.0f);
				radioBtn11.setTextSize(11.0f);
				font1Text.setTextSize(11.0f);
				font2Text.setTextSize(11.0f);
				font3Text.setTextSize(11.0f);
				font4Text.setTextSize(11.0f);
				font9Text.setTextSize(11.0f);
				font10Text.setTextSize(11.0f);
				font11Text.setTextSize(11.0f);
				fontWhiteRadio.setTextSize(11.0f);
				fontBlackRadio.setTextSize(11.0f);
				fontGreenRadio.setTextSize(11.0f);
				personalRadio.setTextSize(11.0f);
				workschRadio.setTextSize(11.0f);
				
				iconSmallRadio.setTextSize(11.0f);
				iconMediumRadio.setTextSize(11.0f);
				iconLargeRadio.setTextSize(11.0f);
				wiconUpButton.setTextSize(11.0f);
				wiconDownButton.setTextSize(11.0f);
				wiconLeftButton.setTextSize(11.0f);
				wiconRightButton.setTextSize(11.0f);
				naljaIconSizeText.setTextSize(11.0f);
				naljaIconMoveText.setTextSize(11.0f);
				sangdanGuideText.setTextSize(12.0f);
			} else if (osFontScale>1.05) {
				tabButton1.setTextSize(13.0f);
				tabButton2.setTextSize(13.0f);
				tabButton3.setTextSize(12.0f);
				tabButton4.setTextSize(12.0f);
				tabButton5.setTextSize(13.0f);
				verText.setTextSize(13.0f);
				termsButton.setTextSize(12.0f);
				specButton.setTextSize(12.0f);
				adfreeButton.setTextSize(14.0f);
				backupButton.setTextSize(14.0f);
				pwdToggleButton.setTextSize(14.0f);
				userColorButton.setTextSize(14.0f);
				fileConvButton.setTextSize(14.0f);
				fileDeleteButton.setTextSize(14.0f);
				widgetDvCheck.setTextSize(15.0f);
				lunarDispCheck.setTextSize(15.0f);
				season24Check.setTextSize(15.0f);
				viewChangeCheck.setTextSize(15.0f);
				d1NotiText.setTextSize(14.0f);
				sangdanMemoText.setTextSize(14.0f);
				sangdanTodayText.setTextSize(14.0f);
				d1NotiText.setPadding(0,0,0,0);
				sangdanMemoText.setPadding(0,0,0,0);
				sangdanTodayText.setPadding(0,0,0,0);
				monthHeightRadio.setTextSize(14.0f);
				weekHeightRadio.setTextSize(14.0f);
				dayHeightRadio.setTextSize(14.0f);
				bottomGuideText.setTextSize(14.0f);
				bottomGuideButton.setTextSize(14.0f);
				mviewSmButton.setTextSize(11.0f);
				mviewLmButton.setTextSize(11.0f);
				mviewSpButton.setTextSize(11.0f);
				mviewLpButton.setTextSize(11.0f);
				minusButton.setTextSize(16.0f);
				plusButton.setTextSize(16.0f);
				geuljaSizeText.setTextSize(13.0f);
				geuljaColorText.setTextSize(13.0f);
				geuljaDispText.setTextSize(13.0f);

				radioBtn1.setTextSize(13.0f);
				radioBtn2.setTextSize(13.0f);
				radioBtn3.setTextSize(13.0f);
				radioBtn4.setTextSize(13.0f);
				radioBtn9.setTextSize(13.0f);
				radioBtn10.setTextSize(13.0f);
				radioBtn11.setTextSize(13.0f);
				font1Text.setTextSize(13.0f);
				font2Text.setTextSize(13.0f);
				font3Text.setTextSize(13.0f);
				font4Text.setTextSize(13.0f);
				font9Text.setTextSize(13.0f);
				font10Text.setTextSize(13.0f);
				font11Text.setTextSize(13.0f);
				fontWhiteRadio.setTextSize(13.0f);
				fontBlackRadio.setTextSize(13.0f);
				fontGreenRadio.setTextSize(13.0f);
				personalRadio.setTextSize(13.0f);
				workschRadio.setTextSize(13.0f);
				
				iconSmallRadio.setTextSize(13.0f);
				iconMediumRadio.setTextSize(13.0f);
				iconLargeRadio.setTextSize(13.0f);
				wiconUpButton.setTextSize(13.0f);
				wiconDownButton.setTextSize(13.0f);
				wiconLeftButton.setTextSize(13.0f);
				wiconRightButton.setTextSize(13.0f);
				naljaIconSizeText.setTextSize(13.0f);
				naljaIconMoveText.setTextSize(13.0f);
				sangdanGuideText.setTextSize(15.0f);
			} else {
				tabButton1.setTextSize(14.0f);
				tabButton2.setTextSize(14.0f);
				tabButton3.setTextSize(14.0f);
				tabButton4.setTextSize(14.0f);
				tabButton5.setTextSize(14.0f);
				verText.setTextSize(14.0f);
				termsButton.setTextSize(13.0f);
				specButton.setTextSize(13.0f);
				adfreeButton.setTextSize(15.0f);
				backupButton.setTextSize(15.0f);
				pwdToggleButton.setTextSize(15.0f);
				userColorButton.setTextSize(15.0f);
				fileConvButton.setTextSize(15.0f);
				fileDeleteButton.setTextSize(15.0f);
				widgetDvCheck.setTextSize(16.0f);
				lunarDispCheck.setTextSize(16.0f);
				season24Check.setTextSize(16.0f);
				viewChangeCheck.setTextSize(16.0f);
				d1NotiText.setTextSize(15.0f);
				sangdanMemoText.setTextSize(15.0f);
				sangdanTodayText.setTextSize(15.0f);
				d1NotiText.setPadding(0,0,0,0);
				sangdanMemoText.setPadding(0,0,0,0);
				sangdanTodayText.setPadding(0,0,0,0);
				monthHeightRadio.setTextSize(15.0f);
				weekHeightRadio.setTextSize(15.0f);
				dayHeightRadio.setTextSize(15.0f);
				bottomGuideText.setTextSize(15.0f);
				bottomGuideButton.setTextSize(15.0f);
				mviewSmButton.setTextSize(12.0f);
				mviewLmButton.setTextSize(12.0f);
				mviewSpButton.setTextSize(12.0f);
				mviewLpButton.setTextSize(12.0f);
				minusButton.setTextSize(18.0f);
				plusButton.setTextSize(18.0f);
				geuljaSizeText.setTextSize(14.0f);
				geuljaColorText.setTextSize(14.0f);
				geuljaDispText.setTextSize(14.0f);

				radioBtn1.setTextSize(14.0f);
				radioBtn2.setTextSize(14.0f);
				radioBtn3.setTextSize(14.0f);
				radioBtn4.setTextSize(14.0f);
				radioBtn9.setTextSize(14.0f);
				radioBtn10.setTextSize(14.0f);
				radioBtn11.setTextSize(14.0f);
				font1Text.setTextSize(14.0f);
				font2Text.setTextSize(14.0f);
				font3Text.setTextSize(14.0f);
				font4Text.setTextSize(14.0f);
				font9Text.setTextSize(14.0f);
				font10Text.setTextSize(14.0f);
				font11Text.setTextSize(14.0f);
				fontWhiteRadio.setTextSize(14.0f);
				fontBlackRadio.setTextSize(14.0f);
				fontGreenRadio.setTextSize(14.0f);
				personalRadio.setTextSize(14.0f);
				workschRadio.setTextSize(14.0f);
				
				iconSmallRadio.setTextSize(14.0f);
				iconMediumRadio.setTextSize(14.0f);
				iconLargeRadio.setTextSize(14.0f);
				wiconUpButton.setTextSize(14.0f);
				wiconDownButton.setTextSize(14.0f);
				wiconLeftButton.setTextSize(14.0f);
				wiconRightButton.setTextSize(14.0f);
				naljaIconSizeText.setTextSize(14.0f);
				naljaIconMoveText.setTextSize(14.0f);
				sangdanGuideText.setTextSize(16.0f);
			}
			
		} catch (Exception e) {
			// Only logs the exception. Listeners and preference-driven states below are still set
			// up.
			e.printStackTrace();
		}

		// 1 selects the week button, 2 the day button, and anything else, including a missing key,
		// the month button.
		int mwbView = context8.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).getInt("mwdViewBottom", 0);
		if (mwbView == 1) {
			weekHeightRadio.setChecked(true);
		} else if (mwbView == 2) {
			dayHeightRadio.setChecked(true);
		} else {
			monthHeightRadio.setChecked(true);
		}
		
		// 달력 글자색상, 달력보기
		if (context8.getSharedPreferences("widget6", Activity.MODE_PRIVATE).getInt("onoff", 0) == 1) {
			// This runs only when "widget6" onoff is 1; otherwise none of the three colour buttons
			// is checked. Colour 2 is black, 3 is green, and any other value falls back to white.
			int widgetFontClr = context8.getSharedPreferences("widget6", Activity.MODE_PRIVATE).getInt("fontcolor", 0);
			if (widgetFontClr == 2) {
				fontBlackRadio.setChecked(true);
			} else if (widgetFontClr == 3) {
				fontGreenRadio.setChecked(true);
			} else {
				fontWhiteRadio.setChecked(true);
			}
		}
		
		fontWhiteRadio.setOnClickListener(new FontColorResetListener(this));
		fontBlackRadio.setOnClickListener(new Widget6ColorTwoClickListener(this));
		fontGreenRadio.setOnClickListener(new Widget6ColorThreeClickListener(this));

		// Unlike the colour buttons, this is not gated on "widget6" onoff, so one of the two
		// buttons is checked in every case.
		int fontViewType = context8.getSharedPreferences("widget6", Activity.MODE_PRIVATE).getInt("disp_gbn", 0);
		if (fontViewType == 1) {
			workschRadio.setChecked(true);
		} else {
			personalRadio.setChecked(true);
		}
		
		personalRadio.setOnClickListener(new DayModeClickListener(this));
		workschRadio.setOnClickListener(new MonthModeClickListener(this));

		// Missing keys read as 0 and are shown as "0". Only font11 gets a fallback.
		SharedPreferences pref2 = context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE);
		int font1Size = pref2.getInt("font1", 0);
		int font2Size = pref2.getInt("font2", 0);
		int font3Size = pref2.getInt("font3", 0);
		int font4Size = pref2.getInt("font4", 0);
		int font9Size = pref2.getInt("font9", 0);
		int font10Size = pref2.getInt("font10", 0);
		int font11Size = pref2.getInt("font11", 0);

		// default font size = 13
		if (font11Size == 0) {
			// commit() writes the default back right away, so later readers of "font11" see 13
			// instead of 0.
			font11Size = 13;
			context8.getSharedPreferences("FontSize", Activity.MODE_PRIVATE).edit().putInt("font11", 13).commit();
		}

		font1Text.setText(String.valueOf(font1Size));
		font2Text.setText(String.valueOf(font2Size));
		font3Text.setText(String.valueOf(font3Size));
		font4Text.setText(String.valueOf(font4Size));
		font9Text.setText(String.valueOf(font9Size));
		font10Text.setText(String.valueOf(font10Size));
		font11Text.setText(String.valueOf(font11Size));

		// 위젯 #5 아이콘 크기
		int widConData = context8.getSharedPreferences("widget5", Activity.MODE_PRIVATE).getInt("onoff", 0);
		// The icon size buttons are set only when "widget5" onoff is 1. Size 0 is small, 2 is
		// large, and any other value is medium.
		if (widConData == 1) {
			widConData = context8.getSharedPreferences("widget5", Activity.MODE_PRIVATE).getInt("iconsize", 0);
			if (widConData == 0) {
				iconSmallRadio.setChecked(true);
			}else if (widConData == 2) {
				iconLargeRadio.setChecked(true);
			}else {
				iconMediumRadio.setChecked(true);
			}
		}
		
		// 상단바 버튼 처리
		SharedPreferences pref3 = context8.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE);
		// These three fields keep the stored values after onCreate, for the switch listeners to
		// use.
		doneState = pref3.getInt("done", 0);
		dnotiState = pref3.getInt("dnoti", 0);
		dtodayState = pref3.getInt("dtoday", 0);
		
		// The same rule for all three switches: 0 or 4 means off, anything else means on.
		if (doneState == 0 || doneState == 4) {
			doneSwitch.setChecked(false);
		}else {
			doneSwitch.setChecked(true);
		}
		if (dnotiState == 0 || dnotiState == 4) {
			dnotiSwitch.setChecked(false);
		}else {
			dnotiSwitch.setChecked(true);
		}
		if (dtodayState == 0 || dtodayState ==4) {
			dtodaySwitch.setChecked(false);
		}else {
			dtodaySwitch.setChecked(true);
		}

		// Attached after the setChecked calls above. OnCheckedChangeListener also fires on
		// setChecked, so attaching it earlier would run the handlers while the saved state is
		// being restored.
		doneSwitch.setOnCheckedChangeListener(new DailyToggleCheckListener(this));
		dnotiSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));
		dtodaySwitch.setOnCheckedChangeListener(new NotificationToggleListener2(this));
		radioBtn1.setOnClickListener(new Radio1ClickListener(this));
		radioBtn2.setOnClickListener(new ColorSelectClickListener(this));
		radioBtn3.setOnClickListener(new ColorResetClickListener(this));
		radioBtn4.setOnClickListener(new PrimaryColorClickListener(this));
		radioBtn9.setOnClickListener(new SecondaryColorClickListener(this));
		radioBtn10.setOnClickListener(new TertiaryColorClickListener(this));
		radioBtn11.setOnClickListener(new NamColorClickListener(this));

		// 글자크기 조절 버튼
		minusButton.setOnTouchListener(new MinusTouchListener(this));
		// Each size button has a touch listener and a click listener. Both get this dialog.
		minusButton.setOnClickListener(new FontSizeIncreaseListener(this));
		plusButton.setOnTouchListener(new ButtonTouchListener2(this));
		plusButton.setOnClickListener(new FontSizeIncreaseListener2(this));

		// 하단 보기 높이 선택
		monthHeightRadio.setOnClickListener(new MwdViewBottomZeroListener(this));
		// The three height buttons share no listener class. Each choice has its own.
		weekHeightRadio.setOnClickListener(new MwdViewBottomOneListener(this));
		dayHeightRadio.setOnClickListener(new BottomViewClickListener(this));    
		
		// The four view-size buttons get a touch listener here and a click listener just below.
		mviewSmButton.setOnTouchListener(new GreenTouchListener(this));
		mviewLmButton.setOnTouchListener(new GreenBackgroundTouchListener(this));
		mviewSpButton.setOnTouchListener(new GreenBackgroundTouchListener2(this));
		mviewLpButton.setOnTouchListener(new GreenBackgroundTouchListener3(this));
		mviewSmButton.setOnClickListener(new DecreaseViewBottomClickListener(this));
		mviewLmButton.setOnClickListener(new ViewBottomAdjustClickListener(this));
		mviewSpButton.setOnClickListener(new ViewBottomAdjustListener(this));
		mviewLpButton.setOnClickListener(new IncrementBottomClickListener(this));
		
		// 위젯 아이콘 이동 버튼 처리
		wiconUpButton.setOnTouchListener(new FirstGreenTouchListener(this));
		// The four move buttons get a touch listener here and a click listener further below.
		wiconDownButton.setOnTouchListener(new SecondGreenTouchListener(this));
		wiconLeftButton.setOnTouchListener(new HighlightTouchListener2(this));
		wiconRightButton.setOnTouchListener(new WiconRightTouchListener(this));
		
		// The starting check of these buttons was set above only when widget5 is on. The listeners
		// are attached in every case.
		iconSmallRadio.setOnClickListener(new IconSmallClickListener(this));
		iconMediumRadio.setOnClickListener(new IconSizeResetListener(this));
		iconLargeRadio.setOnClickListener(new WidgetRefreshListener(this));

		wiconUpButton.setOnClickListener(new WidgetMoveUpClickListener(this));
		wiconDownButton.setOnClickListener(new WidgetMoveListener(this));
		wiconLeftButton.setOnClickListener(new WidgetLeftClickListener(this));
		wiconRightButton.setOnClickListener(new Widget5MoveClickListener(this));

		// The listeners below open other screens or toggle settings through this dialog's public
		// methods.
		fileConvButton.setOnClickListener(new ExportDataDialogListener(this));

		userColorButton.setOnClickListener(new RefreshClickListener(this));

		// Static field, so this listener works on the button of the most recently built dialog.
		pwdToggleButton.setOnClickListener(new PasswordToggleClickListener(this));

		adfreeButton.setOnClickListener(new AdRemovalInfoListener(this));

		backupButton.setOnClickListener(new BackupOpenClickListener(this));

	}

	/**
	 * Sets one exact alarm for the next midnight that sends "welvotec.nextday" to
	 * ScreenReceiver. Any earlier alarm is cancelled first, so only one stays pending.
	 */
	public void scheduleNextDayAlarm() {
		// Cancels the previous alarm through the shared static handles first, so scheduling twice
		// leaves a single pending alarm.
		cancelNextDayAlarm();
		Calendar calendar = Calendar.getInstance();
		// Calendar is lenient, so hour 24 rolls over to 00:00 of the next day. For example, a call
		// at 15:20 on day 5 gives 00:00:00 on day 6. Milliseconds are not cleared and keep the
		// value from the moment of the call.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		Intent intent = new Intent(context8, ScreenReceiver.class);
		intent.setAction("welvotec.nextday");
		// Request code 0 with an explicit component and action. FLAG_IMMUTABLE is required for
		// PendingIntents on newer Android versions.
		nextDayIntent = PendingIntent.getBroadcast(context8, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		alarmManager = (AlarmManager) context8.getSystemService(Context.ALARM_SERVICE);

		try {
			// From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze. RTC does not
			// wake a sleeping device; delivery waits until the device is awake.
			if (Build.VERSION.SDK_INT >= 23) { // M=Marshmallow
				if (Build.VERSION.SDK_INT >= 31) { // R=30(11.0) S=31(12.0)
					AlarmManager am = ContextCompat.getSystemService(context8, AlarmManager.class);
					// On API 31 and above, if exact alarms are not allowed, this opens the system
					// permission screen. The set call below still runs; if it throws because
					// permission is missing, the catch only logs it.
					if (am != null && !am.canScheduleExactAlarms()) {
						Intent intent1 = new Intent();
						intent1.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
						context8.startActivity(intent1);
					}
				}
				// The alarm fires once. Setting up the following midnight is left to whoever
				// receives the broadcast.
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, calendar.getTimeInMillis(), nextDayIntent);
			} else {
				alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), nextDayIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 글자 크기 숫자를 회색으로 표시
	public void setGrayFontColor() {
		// One resolved colour is applied to all seven font-size labels.
		int grayColorValue = ContextCompat.getColor(context8, R.color.gray); 
        font1Text.setTextColor(grayColorValue);
        font2Text.setTextColor(grayColorValue);
        font3Text.setTextColor(grayColorValue);
        font4Text.setTextColor(grayColorValue);
        font9Text.setTextColor(grayColorValue);
        font10Text.setTextColor(grayColorValue);
        font11Text.setTextColor(grayColorValue);
	}

	/**
	 * Writes every monthly schedule file in the files directory into one UTF-8 text file, copies
	 * it to the public Download folder, then deletes the private copy. If the files directory does
	 * not exist, nothing happens and no toast is shown. Any exception outside the inner try blocks,
	 * or in the copy to Download, stops the whole export and shows only the error toast.
	 */
	public void exportScheduleText() {
		// File names are appended directly to this path, so it must end with a path separator.
		String scheduleDirPath = StoragePaths.filesDir;
		String resultFileName, schedulePath, fullResultPath,
		 		currentTxtFileName, corNo, singleDateString;
		int scheduleFileNameLength ,fileYear, firstWeekday, daysInMonth, tailType, fileMonth, singleDateInt;
        
		File scheduleDir = new File(scheduleDirPath);
		if (scheduleDir.exists()) {
			try {
				// The listing is taken before the result file is created, so the result file never
				// appears in the loop. The order from listFiles is not guaranteed, so it is sorted
				// by the sorter that matches the current day-set mode.
				File[] fileArray = scheduleDir.listFiles();
				if (ScheduleMain.altDaySetMode == 1) {
					FileSorter2.sort(fileArray);
				} else {
					FileSorter.sortFiles(fileArray);
				}
				resultFileName = "스케줄 텍스트 파일 전체";
						
				// The result is written inside the same directory that is being exported. It is
				// deleted again after the copy step.
				fullResultPath = scheduleDirPath + resultFileName + ".txt";
				// The writer is closed in the finally block below. An exception from inside the
				// loop still closes it before the outer catch shows the error toast.
				BufferedWriter resultWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fullResultPath),"UTF-8"));
				try {
				// Writes the character U+FEFF as a UTF-8 byte order mark, which helps text editors
				// detect the encoding.
				resultWriter.write(0xFEFF);

				for (int fileIndex = 0; fileIndex < fileArray.length; fileIndex++) {
					// 파일 이름의 시작 문자열(Zym 혹은 ym)과 길이를 확인하여 월별 일정 파일만 처리
					if (fileArray[fileIndex].isFile()) {
						currentTxtFileName = fileArray[fileIndex].getName();
						scheduleFileNameLength = currentTxtFileName.length();
						if (ScheduleMain.altDaySetMode == 1) {
							corNo = currentTxtFileName.substring(0, 3);
							if (corNo.equals("Zym")) {
								if (scheduleFileNameLength == 13 || scheduleFileNameLength == 14) {
									// The name without the ".syn" part is the key passed to
									// readRaw. A name without ".syn" gives index −1 and throws.
									int index = currentTxtFileName.indexOf(".syn");
									String scheduleFileFullName = currentTxtFileName.substring(0, index);
									// Characters 1 to 7 of the raw data become the month header.
									// Characters 1–4 are parsed as the year and 6–7 as the month,
									// so characters 0 and 5 are skipped.
									String scheduleDbData = scheduleStore.readRaw(scheduleFileFullName);
									String dbDateStr = scheduleDbData.substring(1, 8);									
									fileYear = Integer.parseInt(scheduleDbData.substring(1, 5));
									fileMonth = (Integer.parseInt(scheduleDbData.substring(6, 8).trim()));
									calendar = Calendar.getInstance();
									calendar.set(Calendar.YEAR, fileYear);
									calendar.set(Calendar.MONTH, fileMonth - 1);
									calendar.set(Calendar.DAY_OF_MONTH, 1);									
									// Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday).
									// This value shifts every day's offset below.
									firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
									daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
									
									// 월별 파일 크기가 5만 바이트를 넘으면 하루 분량을 1500자로 읽음
									try {
										// Chunk size depends on the month file on disk: more than
										// 50000 bytes gives 1500 characters per day, otherwise
										// 500. If the lookup throws, the static value from the
										// previous month stays in use.
										String syn_year_month = scheduleStore.getMonthFileName(fileYear, fileMonth);
										String syn_file_path = StoragePaths.filesDir + syn_year_month + ".syn";
										File syn_file = new File(syn_file_path);
										if (syn_file.exists() && syn_file.length() > 50000) {
											dayChunkSize = 1500;
										}else {
											dayChunkSize = 500;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									// One header line per month, showing the date label taken from
									// the raw data.
									resultWriter.write("\n◆◆◆ [ " + dbDateStr + " ] ◆◆◆" + "\n\n");
									// 삭제해야 할 마지막 행은 tailType 통해서 구함 
									if (daysInMonth == 30 && firstWeekday == 7) {
										daysInMonth = daysInMonth - 1;
										tailType = 1;
									} else tailType = 0;
									
									// A 31-day month starting Saturday reaches the first test's
									// else branch, gets 0 there, and is then set to 2, dropping
									// days 30 and 31.
									if (daysInMonth == 31 && firstWeekday == 7) {
										daysInMonth = daysInMonth - 2; // 2일 삭제
										tailType = 2;
									}
									// 31 days starting Friday puts day 31 at 5 + 31 = 36, so only
									// day 31 is deferred.
									if (daysInMonth == 31 && firstWeekday == 6) {
										daysInMonth = daysInMonth - 1;
										tailType = 3;
									}

									String lastDayFirstData = "";
									String lastDayFirstData1 = "";
									// Writes a date line, such as the day number plus the
									// one-character weekday from weekdayName, followed by that
									// day's text chunk.
									for (int day = 0; day < daysInMonth; day++) {
										calendar.set(Calendar.DAY_OF_MONTH, day + 1);
										singleDateString = (day + 1) + " (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										// Start offset of the chunk. For example, with
										// firstWeekday 3 and size 500, day index 0 gives 2 × 500 +
										// 1 × 500 + 7 = 1507, so characters 1508 to 2007 are read.
										// The raw data must be long enough for the last cell, or
										// substring throws.
										singleDateInt = ((firstWeekday - 1) * dayChunkSize) + ((day + 1) * dayChunkSize)+7;							
									
										// Both branches read exactly dayChunkSize characters
										// starting one past the offset. The file-name variable is
										// reused to hold the day text.
										if (dayChunkSize==1500) {									
											currentTxtFileName = scheduleDbData.substring(singleDateInt+1, singleDateInt+1+1500);
										}else {									
											currentTxtFileName = scheduleDbData.substring(singleDateInt+1, singleDateInt+1+500);
										}
									
										resultWriter.write(currentTxtFileName + "\n\n");

										// Keeps the text read for day 23 (tailType 1 or 2) or day
										// 24 (tailType 2 or 3). After the loop, that text is
										// written under the day numbers that were skipped.
										if ((tailType == 1 || tailType == 2) && day + 1 == 23) {
											lastDayFirstData = currentTxtFileName;
										}
										if ((tailType == 2) && day + 1 == 24) {
											lastDayFirstData1 = currentTxtFileName;
										}
										if (tailType == 3 && day + 1 == 24) {
											lastDayFirstData = currentTxtFileName;
										}
									}
									// Each deferred day is written only if its captured text is
									// not empty, which is its starting value.
									if (tailType == 1 && !lastDayFirstData.equals("")) {
										calendar.set(Calendar.DAY_OF_MONTH, 30);
										singleDateString = "30 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData + "\n\n");
									}
									if (tailType == 2 && !lastDayFirstData1.equals("")) {
										calendar.set(Calendar.DAY_OF_MONTH, 30);
										singleDateString = "30 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData + "\n\n");
										calendar.set(Calendar.DAY_OF_MONTH, 31);
										singleDateString = "31 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData1 + "\n\n");
									}
									if (tailType == 3 && !lastDayFirstData.equals("")) {
										calendar.set(Calendar.DAY_OF_MONTH, 31);
										singleDateString = "31 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData + "\n\n");
									}
								}
							}
						}else {
							// Same process as above for mode other than 1. The prefix is "ym" and
							// names are one character shorter (12 or 13), so the same rules for
							// length, header, chunk size and deferred days apply.
							corNo = currentTxtFileName.substring(0, 2);
							if (corNo.equals("ym")) {
								if (scheduleFileNameLength == 12 || scheduleFileNameLength == 13) {		
									int index = currentTxtFileName.indexOf(".syn");
									String scheduleFileFullName = currentTxtFileName.substring(0, index);
									String scheduleDbData = scheduleStore.readRaw(scheduleFileFullName);
									String dbDateStr = scheduleDbData.substring(1, 8);	
									
									fileYear = Integer.parseInt(scheduleDbData.substring(1, 5));
									fileMonth = (Integer.parseInt(scheduleDbData.substring(6, 8).trim()));
									calendar = Calendar.getInstance();
									calendar.set(Calendar.YEAR, fileYear);
									calendar.set(Calendar.MONTH, fileMonth - 1);
									calendar.set(Calendar.DAY_OF_MONTH, 1);									
									firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
									daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
									
									// 월별 파일 크기가 5만 바이트를 넘으면 하루 분량을 1500자로 읽음
									try {
										String syn_year_month = scheduleStore.getMonthFileName(fileYear, fileMonth);
										String syn_file_path = StoragePaths.filesDir + syn_year_month + ".syn";
										File syn_file = new File(syn_file_path);
										if (syn_file.exists() && syn_file.length() > 50000) {
											dayChunkSize = 1500;
										}else {
											dayChunkSize = 500;
										}
	
									} catch (Exception e) {
										e.printStackTrace();
									}

									resultWriter.write("\n◆◆◆ [ " + dbDateStr + " ] ◆◆◆" + "\n\n");
									// 삭제해야 할 마지막 행은 tailType 통해서 구함 
									if (daysInMonth == 30 && firstWeekday == 7) {
										daysInMonth = daysInMonth - 1;
										tailType = 1;
									} else tailType = 0;
									
									if (daysInMonth == 31 && firstWeekday == 7) {
										daysInMonth = daysInMonth - 2; // 2일 삭제
										tailType = 2;
									}
									if (daysInMonth == 31 && firstWeekday == 6) {
										daysInMonth = daysInMonth - 1;
										tailType = 3;
									}

									String lastDayFirstData = "";
									String lastDayFirstData1 = "";
									for (int day = 0; day < daysInMonth; day++) {
										calendar.set(Calendar.DAY_OF_MONTH, day + 1);
										singleDateString = (day + 1) + " (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										singleDateInt = ((firstWeekday - 1) * dayChunkSize) + ((day + 1) * dayChunkSize)+7;							
									
										if (dayChunkSize==1500) {									
											currentTxtFileName = scheduleDbData.substring(singleDateInt+1, singleDateInt+1+1500);
										}else {									
											currentTxtFileName = scheduleDbData.substring(singleDateInt+1, singleDateInt+1+500);
										}
									
										resultWriter.write(currentTxtFileName + "\n\n");

										if ((tailType == 1 || tailType == 2) && day + 1 == 23) {
											lastDayFirstData = currentTxtFileName;
										}
										if ((tailType == 2) && day + 1 == 24) {
											lastDayFirstData1 = currentTxtFileName;
										}
										if (tailType == 3 && day + 1 == 24) {
											lastDayFirstData = currentTxtFileName;
										}
									}
									if (tailType == 1 && !lastDayFirstData.equals("")) {
										calendar.set(Calendar.DAY_OF_MONTH, 30);
										singleDateString = "30 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData + "\n\n");
									}
									if (tailType == 2 && !lastDayFirstData1.equals("")) {
										calendar.set(Calendar.DAY_OF_MONTH, 30);
										singleDateString = "30 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData + "\n\n");
										calendar.set(Calendar.DAY_OF_MONTH, 31);
										singleDateString = "31 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData1 + "\n\n");
									}
									if (tailType == 3 && !lastDayFirstData.equals("")) {
										calendar.set(Calendar.DAY_OF_MONTH, 31);
										singleDateString = "31 (" + weekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ")";
										resultWriter.write(singleDateString + "\n");
										resultWriter.write(lastDayFirstData + "\n\n");
									}
								}
							}
						}
						// Flushed after each regular file, so months already written reach the
						// file before the next month is parsed.
						resultWriter.flush();
					}
				}	
				} finally {
				// Closing here also flushes anything still buffered, whether the loop ended
				// normally or threw.
				resultWriter.close();
				}

				try {
					// Absolute path of the result in the app's private files directory. If it does
					// not exist, nothing is copied, but the success toast still appears.
					File outPutFile1 = new File("/data/data/com.welvotec.scheduler/files/스케줄 텍스트 파일 전체.txt");
					schedulePath = Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/Download/이지플래너_데이터/스케줄 텍스트 파일 전체.txt";
					File outPutFile2 = new File(schedulePath);
					if (outPutFile1.exists()) {
						// When ScheduleMain.eventCounter is 1, the copy goes through MediaStore
						// into the Downloads subfolder. Any other value copies the file directly
						// to the external-storage path built above.
						if (ScheduleMain.eventCounter == 1) {
							FileInputStream fis11 = new FileInputStream(outPutFile1);
							// The whole result is loaded into memory at once, sized from the file
							// length cast to int.
							byte[] buffer11 = new byte[(int) outPutFile1.length()];
							try {
								fis11.read(buffer11);
							} finally {
								fis11.close();
							}
							String str11 = new String(buffer11, "utf-8");
							// Removes every U+FEFF in the text, then writes a single one back at
							// the start, so the copy begins with exactly one byte order mark.
							str11 = str11.replace("\uFEFF", "");
							fis11.close();
							
							ContentValues values1 = new ContentValues();
				            values1.put(MediaStore.MediaColumns.DISPLAY_NAME, "스케줄 텍스트 파일 전체.txt");
				            values1.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/이지플래너_데이터/");
							// Inserts a new entry under the Downloads subfolder named by
							// RELATIVE_PATH. Its output stream receives the text.
							Uri uri1 = context8.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values1);
							OutputStream os1 = context8.getContentResolver().openOutputStream(uri1);
							
		                	BufferedWriter bufferedWriter1 = new BufferedWriter(new OutputStreamWriter(os1, StandardCharsets.UTF_8));
							bufferedWriter1.write(0xFEFF);
							bufferedWriter1.write(str11);
							bufferedWriter1.close();
							os1.close();
						} else {
							// Try-with-resources closes both channels. The explicit close calls
							// inside the block run first, and closing an already closed channel
							// does nothing.
							try (FileChannel fcin = new FileInputStream(outPutFile1).getChannel();
									FileChannel fcout = new FileOutputStream(outPutFile2).getChannel()) {
							fcin.transferTo(0, (int) fcin.size(), fcout);
							fcin.close();
							fcout.close();
							}
						}
					}

					// Deletes only the private result file, found by exact name. The loop stops
					// after the first match.
					scheduleDirPath = StoragePaths.filesDir;
					scheduleDir = new File(scheduleDirPath);
					if (scheduleDir.exists()) {
						fileArray = scheduleDir.listFiles();
						for (int file = 0; file < fileArray.length; file++) {
							currentTxtFileName = fileArray[file].getName();
							if (currentTxtFileName.equals("스케줄 텍스트 파일 전체.txt")) {
								fileArray[file].delete();
								break;
							}
						}
					}

				} catch (Exception e1) {
					// Rethrowing sends any failure in copying or deleting to the outer catch, so
					// the error toast replaces the success toast.
					e1.printStackTrace();
					throw e1;
				}
				// Shown only when the copy step succeeded. A failure there goes on to the error toast below.
				Toast doneToast = Toast.makeText(context8, "이지플래너_데이터 폴더에 저장 되었습니다  !", Toast.LENGTH_SHORT);
				doneToast.setGravity(Gravity.CENTER, 0, 0);
				doneToast.show();
			} catch (Exception e) {
				// Any failure reaches this toast, including a bad file name, an unparseable year
				// or month, raw data too short for a day offset, or a failed copy. Part of the
				// private result file may remain.
				Toast toast = Toast.makeText(context8, "txt 데이터 출력 에러  !", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows a short toast right away. After 300 ms, ResetBackgroundsTask runs on the main thread
	 * with this dialog and that toast.
	 */
	public void showDelayedToast(String message) {
		// 시스템 Toast 생성
		Toast toast = Toast.makeText(context8, message, Toast.LENGTH_SHORT);
		toast.show();
		// 0.3초 후 ResetBackgroundsTask 실행
		new Handler(Looper.getMainLooper()).postDelayed(new ResetBackgroundsTask(this, toast), 300);
	}

	/**
	 * Checks the four widget preference files in turn ("widget", "widget2", "widget3", "widget4").
	 * Each one with onoff equal to 1 gets an explicit update broadcast to its provider class. A
	 * missing key reads as 0 and sends nothing.
	 */
	public void sendWidgetUpdates() {
		SharedPreferences prefs = context8.getSharedPreferences("widget", Activity.MODE_PRIVATE);
		if (prefs.getInt("onoff", 0) == 1) {
			Intent intent1 = new Intent(context8, Widget01.class);
			intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context8.sendBroadcast(intent1);
		}
		prefs = context8.getSharedPreferences("widget2", Activity.MODE_PRIVATE);
		if (prefs.getInt("onoff", 0) == 1) {
			Intent intent2 = new Intent(context8, Widget02.class);
			intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context8.sendBroadcast(intent2);
		}

		prefs = context8.getSharedPreferences("widget3", Activity.MODE_PRIVATE);
		if (prefs.getInt("onoff", 0) == 1) {
			Intent intent3 = new Intent(context8, Widget03.class);
			intent3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context8.sendBroadcast(intent3);
		}

		prefs = context8.getSharedPreferences("widget4", Activity.MODE_PRIVATE);
		if (prefs.getInt("onoff", 0) == 1) {
			Intent intent4 = new Intent(context8, Widget04.class);
			intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context8.sendBroadcast(intent4);
		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) to one-character Korean weekday
	 * names. For example, 4 gives the Wednesday name. Any other number returns the empty string.
	 */
	public String weekdayName(int num) {
		String weekResult = "";
		if (num == 1)
			weekResult = "일";
		else if (num == 2)
			weekResult = "월";
		else if (num == 3)
			weekResult = "화";
		else if (num == 4)
			weekResult = "수";
		else if (num == 5)
			weekResult = "목";
		else if (num == 6)
			weekResult = "금";
		else if (num == 7)
			weekResult = "토";

		return weekResult;
	}

	/**
	 * Clears all seven numbered buttons, so a caller can then check exactly one of them.
	 */
	public void uncheckRadioGroupOne() {
		radioBtn1.setChecked(false);
		radioBtn2.setChecked(false);
		radioBtn3.setChecked(false);
		radioBtn4.setChecked(false);
		radioBtn9.setChecked(false);
		radioBtn10.setChecked(false);
		radioBtn11.setChecked(false);
	}

	/**
	 * Does nothing until scheduleNextDayAlarm has set both static handles in this process. Errors
	 * during cancellation are only logged.
	 */
	public void cancelNextDayAlarm() {
		if (alarmManager != null) {
			if (nextDayIntent != null) {
				try {
					nextDayIntent.cancel();
					alarmManager.cancel(nextDayIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Builds a new dialog on every call with style value 1112. requestWindowFeature has to come
	 * before setContentView, because Android rejects feature requests once content is set. The
	 * window is then made full screen with no dimming and a white background.
	 */
	public void showBackupDialog() {
		backupDialog = new BackupDialog(context8, 1112);
		backupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		backupDialog.setContentView(R.layout.dialog_backup);
		backupDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		backupDialog.getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
		backupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		backupDialog.show();
	}

	/**
	 * Same setup as showBackupDialog, with style value 1116 and the file-delete layout.
	 */
	public void showFileDeleteDialog() {
		fileDeleteDialog = new FileDeleteDialog(context8, 1116);
		fileDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		fileDeleteDialog.setContentView(R.layout.dialog_file_delete);
		fileDeleteDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		fileDeleteDialog.getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
		fileDeleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		fileDeleteDialog.show();
	}

	/**
	 * Same setup as showBackupDialog, with style value 1118 and the user-colour layout.
	 */
	public void showUserColorDialog() {
		colorPickerDialog = new ColorPickerDialog(context8, 1118);
		colorPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		colorPickerDialog.setContentView(R.layout.dialog_user_color);
		colorPickerDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		colorPickerDialog.getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
		colorPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		colorPickerDialog.show();
	}
}
