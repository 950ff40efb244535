/*
 * Runs a four-digit password keypad that sets a new password, unlocks the app, or is skipped
 * entirely when a widget opens it while already unlocked. onCreate picks the path: a numeric
 * widget code plus an unlocked state only re-checks the date and closes, otherwise the keypad is
 * wired up. Each digit press goes through onDigitPressed, which fills the next of four slots. On
 * the fourth it calls checkPassword when a password exists, or confirmOrSetPassword for the
 * two-entry setup. Results are shared through the "LastValFile" preferences (pwdgbn, pwdno,
 * pwdok), and every unlock or lock ends with sendWidgetUpdates refreshing the enabled widgets.
 */
package com.welvotec.scheduler;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import app.ui.SettingsDialog;

public class PwdActivity extends Activity {
	/**
	 * Each slot flag is 0 (empty) or 1 (filled); they fill strictly in order 1 to 4, so the number
	 * of 1s equals the length of enteredPwd and decides which dots are drawn filled.
	 */
	int slot1Filled = 0;
	int slot2Filled = 0;
	int slot3Filled = 0;
	int slot4Filled = 0;

	/**
	 * Appended as-is to enteredPwd by onDigitPressed, so it must hold the new digit before each
	 * call.
	 */
	String pressedDigit = "";

	String enteredPwd = "";

	/**
	 * Holds the first of the two setup entries so the second entry can be compared against it.
	 */
	private String savedPwd = "";

	/**
	 * Incremented only in setup mode when the fourth slot fills: a value of 1 stores the first
	 * entry, and anything above 1 compares against it.
	 */
	int attemptCount = 0; //비밀번호 설정시 두번 입력을 위함

	private String storedPwd = "";
	private String devicePwd = ""; //기기번호 매핑한 값
	/**
	 * Copy of pwdgbn read in onCreate; 0 sends a full entry to confirmOrSetPassword, any other
	 * value sends it to checkPassword.
	 */
	private int passwordSet = 0;

	/**
	 * Date read from one widget's preferences in onCreate and compared field by field with today's
	 * Calendar values.
	 */
	private int savedYear = 0;
	private int savedMonth = 0;
	private int savedDay = 0;

	/**
	 * Parsed from the launching intent's data; it stays 0 when there is no data, which leads to
	 * the keypad path.
	 */
	private int widgetType;

	//화면 객체
	Context activityContext;
	private Button digitButton1;
	private Button digitButton2;
	private Button digitButton3;
	private Button digitButton4;
	private Button digitButton5;
	private Button digitButton6;
	private Button digitButton7;
	private Button digitButton8;
	private Button digitButton9;
	private Button digitButton0;
	private Button clearButton;
	private Button eraseButton;
	private Button exitButton;
	private Button findPwdButton;

	TextView pwdDot1;
	TextView pwdDot2;
	TextView pwdDot3;
	TextView pwdDot4;

	TextView messageView;
	private TextView titleView;


	/**
	 * Records one digit press, redraws the four dots from the slot flags, and once all four slots
	 * are filled hands enteredPwd to verification or setup.
	 */
	public void onDigitPressed() {
		if (slot1Filled == 0) {
			slot1Filled = 1;
			enteredPwd = enteredPwd + pressedDigit;
		} else if (slot2Filled == 0) {
			slot2Filled = 1;
			enteredPwd = enteredPwd + pressedDigit;
		} else if (slot3Filled == 0) {
			slot3Filled = 1;
			enteredPwd = enteredPwd + pressedDigit;
		} else if (slot4Filled == 0) {
			slot4Filled = 1;
			enteredPwd = enteredPwd + pressedDigit;
		}

		// Dots are redrawn from the flags rather than toggled, so the display always matches the
		// slot state after a reset elsewhere.
		if (slot1Filled == 0) {
			pwdDot1.setText("○");
		} else {
			pwdDot1.setText("●");
		}

		if (slot2Filled == 0) {
			pwdDot2.setText("○");
		} else {
			pwdDot2.setText("●");
		}

		if (slot3Filled == 0) {
			pwdDot3.setText("○");
		} else {
			pwdDot3.setText("●");
		}

		if (slot4Filled == 0) {
			pwdDot4.setText("○");
		} else {
			pwdDot4.setText("●");

			// Reached only when the fourth slot is filled, so the password passed on always has
			// four digits.
			if (passwordSet != 0) {
				checkPassword(); //비밀번호 일치 검사
			} else {
				attemptCount++;

				confirmOrSetPassword();  //신규 비밀번호 설정
			}

		}
	}


	/**
	 * Two-pass setup: with attemptCount 1 it keeps the entry and clears the keypad for a repeat;
	 * with attemptCount 2 or more it compares the repeat with the kept entry and, on a match,
	 * stores and enables the password.
	 */
	public void confirmOrSetPassword() {
		if (attemptCount > 1) {
			if (savedPwd.equals(enteredPwd)) {
				// Setting pwdgbn to 1 makes the next launch verify instead of set up, and pwdok 1
				// leaves the app unlocked right after setup.
				getApplicationContext().getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).edit().putInt("pwdgbn", 1).commit();  //pwdgbn 이값이0이면 미설정 1이면 설정
				getApplicationContext().getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).edit().putString("pwdno", enteredPwd).commit();  //pwdno
				getApplicationContext().getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).edit().putInt("pwdok", 1).commit();  //pwdok 이값이0이면 잠금중 1이면 해제중

				// Updates the settings screen's toggle label through its static field.
				SettingsDialog.pwdToggleButton.setText("   3. 비밀번호 On");

				final AlertDialog.Builder alert_confirm = new AlertDialog.Builder(PwdActivity.this);
				alert_confirm.setTitle("설정 되었습니다 !");
				alert_confirm.setMessage("- 위젯에서 사용은\n\n  해제 : 상단의 잠금중 클릭\n\n  설정 : 상단의 년월 클릭\n\n\n이용에 착오 없으시길 바랍니다.\n")
						.setCancelable(false)
						.setPositiveButton("확  인",
								new PwdExitListener2(PwdActivity.this));

				final AlertDialog alert = alert_confirm.create();
				alert.setCancelable(true);
				alert.show();

				// The dialog's message view can only be found after show(), because the dialog
				// builds its content then.
				TextView msgView = (TextView) alert.findViewById(android.R.id.message);
				msgView.setTextSize(16);
			} else {
				Toast.makeText(getApplicationContext(), "비밀번호가 틀렸습니다 !", Toast.LENGTH_SHORT).show();
			}
		} else {
			// First pass: keeps this entry, then empties the slots, dots and enteredPwd so the
			// repeat starts again at slot 1.
			savedPwd = enteredPwd;

			messageView.setText("★ 중요 : 별도관리 없으므로 꼭 기억하세요.");

			Toast.makeText(getApplicationContext(), "한번더 비밀번호를 입력 하세요 !", Toast.LENGTH_SHORT).show();

			slot1Filled = 0;
			slot2Filled = 0;
			slot3Filled = 0;
			slot4Filled = 0;

			pwdDot1.setText("○");
			pwdDot2.setText("○");
			pwdDot3.setText("○");
			pwdDot4.setText("○");

			enteredPwd = "";
		}
	}


	/**
	 * Accepts the four entered digits if they equal the stored pwdno or the device-derived code,
	 * then marks the app unlocked, refreshes widgets and closes; otherwise shows an error and
	 * leaves the keypad open.
	 */
	public void checkPassword() {
		storedPwd = getApplicationContext().getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).getString("pwdno", "");

		// 기기번호 확인부 시작
		try {

			String strOne = Build.HOST;
			String strTwo = Build.ID;

			if (strOne != null && strOne.trim().length() != 0) {
			}

			if (strTwo != null && strTwo.trim().length() != 0) {
			}

			// Builds a device code from the first two characters of Build.HOST and the last two of
			// Build.ID, replacing each character with the second digit of its decimal char value.
			// For example, "ab" and "12" give 97, 98, 49 and 50, and so "7890". Any exception
			// here, such as a string that is too short, is caught and leaves devicePwd unchanged.
			String het1 = Build.HOST.substring(0, 2);
			String het2 = Build.ID.substring(Build.ID.length() - 2, Build.ID.length());
			String mixed = het1 + het2;

			char hc1 = mixed.charAt(0);
			char hc2 = mixed.charAt(1);
			char hc3 = mixed.charAt(2);
			char hc4 = mixed.charAt(3);

			String hc1str = String.valueOf((int) hc1);
			String hc2str = String.valueOf((int) hc2);
			String hc3str = String.valueOf((int) hc3);
			String hc4str = String.valueOf((int) hc4);

			hc1str = hc1str.substring(1, 2);
			hc2str = hc2str.substring(1, 2);
			hc3str = hc3str.substring(1, 2);
			hc4str = hc4str.substring(1, 2);

			devicePwd = hc1str + hc2str + hc3str + hc4str;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 기기번호확인부 끝

		String inputStr = enteredPwd;

		// Either match unlocks the app.
		if (inputStr.equals(storedPwd) || inputStr.equals(devicePwd)) {

			getApplicationContext().getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).edit().putInt("pwdok", 1).commit();

			sendWidgetUpdates(); //모든 위젯 새로고침
			finish();
		} else {
			messageView.setText("비밀번호가 틀렸습니다 !");
		}
	}


	/**
	 * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to each widget provider whose
	 * preferences file has onoff equal to 1; the five checks are independent, so any combination
	 * can be refreshed.
	 */
	public void sendWidgetUpdates() {
		if (getApplicationContext().getSharedPreferences("widget", Activity.MODE_PRIVATE).getInt("onoff", 0) == 1) {
			Intent intent = new Intent(getApplicationContext(), Widget01.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			getApplicationContext().sendBroadcast(intent);
		}

		if (getApplicationContext().getSharedPreferences("widget2", Activity.MODE_PRIVATE).getInt("onoff", 0) == 1) {
			Intent intent = new Intent(getApplicationContext(), Widget02.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			getApplicationContext().sendBroadcast(intent);
		}

		if (getApplicationContext().getSharedPreferences("widget8", Activity.MODE_PRIVATE).getInt("onoff", 0) == 1) {
			Intent intent = new Intent(getApplicationContext(), Widget08.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			getApplicationContext().sendBroadcast(intent);
		}

		if (getApplicationContext().getSharedPreferences("widget3", Activity.MODE_PRIVATE).getInt("onoff", 0) == 1) {
			Intent intent = new Intent(getApplicationContext(), Widget03.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			getApplicationContext().sendBroadcast(intent);
		}

		if (getApplicationContext().getSharedPreferences("widget4", Activity.MODE_PRIVATE).getInt("onoff", 0) == 1) {
			Intent intent = new Intent(getApplicationContext(), Widget04.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			getApplicationContext().sendBroadcast(intent);
		}
	}


	/**
	 * Either finishes at once for a widget launch while the app is unlocked, or wires up the
	 * keypad for setup or verification.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pwd);

		activityContext = this;

		storedPwd = getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).getString("pwdno", "");
		// pwdok 1 means unlocked and 0 means locked; it defaults to 0 when it was never written.
		int bOk = activityContext.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).getInt("pwdok", 0);
		//위젯에서 시작되었는지 체크, 앱에서 진입하면 이값이 null
		String widgetStart = getIntent().getDataString();  //위젯시작

		// Integer.parseInt throws on non-numeric data, which would stop onCreate; when there is no
		// data, widgetType keeps 0.
		if (widgetStart != null) {
			//위젯에서 시작 됨, 1 이면 위젯 4, 3 이면 위젯1, 6 이면 위젯3
			widgetType = Integer.parseInt(widgetStart);
		}

		// 해제 상태에서 위젯으로 진입한 경우는 별도로 체크
		// --------------------위젯에서 해제눌렀을때는 별도로 체크 Start-----------------------------------
		if (widgetType != 0 && bOk == 1) {

			// Calendar.MONTH is zero-based, so the stored month has to use the same base for the
			// comparison below to match.
			Date today = new Date();

			Calendar tCal = Calendar.getInstance();
			tCal.setTime(today);
			int tYear4 = tCal.get(Calendar.YEAR);
			int tMonth = tCal.get(Calendar.MONTH);
			int tDay = tCal.get(Calendar.DAY_OF_MONTH);

			// Picks which widget's preferences file, and which key set, holds the date to check.
			// Codes 1, 3 and 6 read the b-prefixed keys; codes 30 and 88 read the s-prefixed keys.
			// Any other code leaves the fields at 0, which never equals today.
			if (widgetType == 1) {
				savedYear = activityContext.getSharedPreferences("widget4", Activity.MODE_PRIVATE).getInt("byear", 0);
				savedMonth = activityContext.getSharedPreferences("widget4", Activity.MODE_PRIVATE).getInt("bmonth", 0);
				savedDay = activityContext.getSharedPreferences("widget4", Activity.MODE_PRIVATE).getInt("bdate", 0);
			} else if (widgetType == 3) {
				savedYear = activityContext.getSharedPreferences("widget", Activity.MODE_PRIVATE).getInt("byear", 0);
				savedMonth = activityContext.getSharedPreferences("widget", Activity.MODE_PRIVATE).getInt("bmonth", 0);
				savedDay = activityContext.getSharedPreferences("widget", Activity.MODE_PRIVATE).getInt("bdate", 0);
			} else if (widgetType == 6) {
				savedYear = activityContext.getSharedPreferences("widget3", Activity.MODE_PRIVATE).getInt("byear", 0);
				savedMonth = activityContext.getSharedPreferences("widget3", Activity.MODE_PRIVATE).getInt("bmonth", 0);
				savedDay = activityContext.getSharedPreferences("widget3", Activity.MODE_PRIVATE).getInt("bdate", 0);
			} else if (widgetType == 30) {
				savedYear = activityContext.getSharedPreferences("widget2", Activity.MODE_PRIVATE).getInt("syear", 0);
				savedMonth = activityContext.getSharedPreferences("widget2", Activity.MODE_PRIVATE).getInt("smonth", 0);
				savedDay = activityContext.getSharedPreferences("widget2", Activity.MODE_PRIVATE).getInt("sdate", 0);
			} else if (widgetType == 88) {
				savedYear = activityContext.getSharedPreferences("widget8", Activity.MODE_PRIVATE).getInt("syear", 0);
				savedMonth = activityContext.getSharedPreferences("widget8", Activity.MODE_PRIVATE).getInt("smonth", 0);
				savedDay = activityContext.getSharedPreferences("widget8", Activity.MODE_PRIVATE).getInt("sdate", 0);
			}

			// The app is locked again only when the stored date is exactly today; otherwise it
			// stays unlocked and the widgets are still refreshed.
			if (savedYear == tYear4 && savedMonth == tMonth && savedDay == tDay) {
				//저장된 날짜가 오늘과 같으면 잠금상태로
				activityContext.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).edit().putInt("pwdok", 0).commit();
			}

			sendWidgetUpdates(); //모든 위젯 새로고침
			finish();
			return;
		}
		// --------------------위젯에서 해제눌렀을때는 별도로 체크 End -----------------------------------


		passwordSet = getApplicationContext().getSharedPreferences("LastValFile", Activity.MODE_PRIVATE).getInt("pwdgbn", 0); // pwdgbn 가져옴(설정 or 미설정여부)

		// This point is reached on an app launch, or on a widget launch while the app is locked.
		digitButton1 = (Button) findViewById(R.id.tl_button1);
		digitButton2 = (Button) findViewById(R.id.tl_button2);
		digitButton3 = (Button) findViewById(R.id.tl_button3);
		digitButton4 = (Button) findViewById(R.id.tl_button4);
		digitButton5 = (Button) findViewById(R.id.tl_button5);
		digitButton6 = (Button) findViewById(R.id.tl_button6);
		digitButton7 = (Button) findViewById(R.id.tl_button7);
		digitButton8 = (Button) findViewById(R.id.tl_button8);
		digitButton9 = (Button) findViewById(R.id.tl_button9);
		digitButton0 = (Button) findViewById(R.id.tl_button0);
		clearButton = (Button) findViewById(R.id.tl_button_clear);
		eraseButton = (Button) findViewById(R.id.tl_button_erase);
		exitButton = (Button) findViewById(R.id.tv_button_exit);
		exitButton.setVisibility(View.VISIBLE);
		findPwdButton = (Button) findViewById(R.id.button_find_pwd);

		pwdDot1 = (TextView) findViewById(R.id.tv_pwd1);
		pwdDot2 = (TextView) findViewById(R.id.tv_pwd2);
		pwdDot3 = (TextView) findViewById(R.id.tv_pwd3);
		pwdDot4 = (TextView) findViewById(R.id.tv_pwd4);

		messageView = (TextView) findViewById(R.id.tv_message);
		titleView = (TextView) findViewById(R.id.tv_title);

		// Every key and label gets its own listener object holding this activity.
		titleView.setOnClickListener(new ReqNumberClickListener(this));
		digitButton1.setOnClickListener(new PwdOneListener(this));
		digitButton2.setOnClickListener(new PwdTwoListener(this));
		digitButton3.setOnClickListener(new PwdDigit3Listener(this));
		digitButton4.setOnClickListener(new PwdDigit4Listener(this));
		digitButton5.setOnClickListener(new PwdKey5ClickListener(this));
		digitButton6.setOnClickListener(new PwdKey6ClickListener(this));
		digitButton7.setOnClickListener(new PwdDigitClickListener(this));
		digitButton8.setOnClickListener(new PwdKeypadListener(this));
		digitButton9.setOnClickListener(new PwdNineClickListener(this));
		digitButton0.setOnClickListener(new PwdResetClickListener(this));
		clearButton.setOnClickListener(new PwdClearListener(this));
		eraseButton.setOnClickListener(new PwdBackspaceListener(this));
		exitButton.setOnClickListener(new PwdExitListener(this));
		findPwdButton.setOnClickListener(new PasswordHelpClickListener(this));
	}
}
