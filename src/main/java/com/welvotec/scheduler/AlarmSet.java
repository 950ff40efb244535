/*
 * Lets the user create or edit one alarm. onCreate fills the date, time, repeat, weekday,
 * vibration and sound controls in one of two ways: from the extras of an existing alarm, when an
 * "id" extra other than -1 is present, or from today's date plus one hour. It then attaches
 * listener objects that each take this activity. saveAlarm reads the controls back, packs the
 * weekday flags into a seven-bit mask, writes the row through AlarmDao and calls AlarmScheduler
 * before returning to AlarmMain. The chosen ringtone persists across visits in the "alarmSetting"
 * preferences, which updateSoundTitle keeps in step with the sound checkbox and title text.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.alarm.AlarmDao;
import app.alarm.AlarmScheduler;
import app.alarm.KeyboardFocusHelper;

@SuppressLint({"ClickableViewAccessibility", "SimpleDateFormat", "ShowToast"})

public class AlarmSet extends Activity {
	// Holds the extras of the launching intent on the new-alarm path; it stays null when editing.
	public Bundle savedBundle = null;
	
	CheckBox vibCheck;
	CheckBox soundCheck;
	LinearLayout ymdLeftLayout, ymdRightLayout;
	
	TextView soundTitleView;
	Button deleteButton;
	Button returnButton;
	Button saveButton;
	
	EditText yearField;
	EditText monthField;
	EditText dateField;
	EditText hourField;
	EditText minField;
	EditText dispField;
	
	RadioButton onceRadio;
	private RadioButton everydayRadio;
	RadioButton weeklyRadio;
	RadioButton monthlyRadio;
	RadioButton yearlyRadio;
	
	TextView dayOfWeekView;
	TextView sunLabel;
	TextView monLabel;
	TextView tueLabel;
	TextView wedLabel;
	TextView thuLabel;
	TextView friLabel;
	TextView satLabel;
	TextView hyphen1Label;
	TextView hyphen2Label;
	
	private LinearLayout hourUpLayout;
	private LinearLayout minUpLayout;
	private LinearLayout hourDownLayout;
	private LinearLayout minDownLayout;
	
	// -1 means a new alarm, so saveAlarm inserts a row. Any other value comes from the "id" extra
	// and makes saveAlarm update that row.
	long alarmId = -1;
	// Repeat code shared by onCreate and saveAlarm: 1 once, 2 every day, 3 every week, 4 every
	// month, 5 every year.
	private int repeatType = 0;
	
	RelativeLayout rootLayout;
	int enteredDay;
	int inputIncomplete;
	
	KeyboardFocusHelper keyboardWatcher;
	private InputMethodManager inputMethodManager;
	
	private String display_text = "";
	private String ring_uri = "";
	private int vib_onoff = 0;
	// Defaults used only when the intent lacks the matching extra or a field fails to parse. They
	// are overwritten before any save.
	private int year = 2002;
	private int month = 12;
	private int date = 25;
	private int hour = 12;
	private int min = 0;
	
	// One flag per weekday, 0 or 1, toggled by the weekday label listeners and packed into a
	// bitmask by saveAlarm.
	int monFlag = 0;
	int tueFlag = 0;
	int wedFlag = 0;
	int thuFlag = 0;
	int friFlag = 0;
	int satFlag = 0;
	int sunFlag = 0;
	
	String dateText = null;
	
	int enteredMonth = 0;
	// Passed to startActivityForResult for the overlay settings screen. onActivityResult does not
	// test for it, so that result takes the branch for anything other than a successful picker
	// result with code 123.
	final int overlayRequestCode = 45;
	
	Context appContext;
	
	// Opens the Do Not Disturb access settings screen whenever notification policy access has not
	// been granted. The call returns at once and does not wait for the user's choice.
	private void checkNotificationPolicy() {
	    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0 and above
	        if (!notificationManager.isNotificationPolicyAccessGranted()) {
	            startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
	        }
	    }
	}
	
	// The "package:" URI makes the overlay settings screen open on this app's own entry rather
	// than the full list.
	private void requestOverlayPermission() {
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
	        if (!Settings.canDrawOverlays(this)) {
	            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), overlayRequestCode);
	        }
	    }
	}

	int hourFromButton = 0;

	// Reads every control, validates it, stores the alarm and leaves the screen. If the week check
	// or number parsing fails, it returns without touching the database.
	final void saveAlarm() {
		// If no radio button is checked, repeatType keeps its previous value.
		if (this.onceRadio.isChecked()) {
			this.repeatType = 1;
		} else if (this.everydayRadio.isChecked()) {
			this.repeatType = 2;
		} else if (this.weeklyRadio.isChecked()) {
			this.repeatType = 3;
		} else if (this.monthlyRadio.isChecked()) {
			this.repeatType = 4;
		} else if (this.yearlyRadio.isChecked()) {
			this.repeatType = 5;
		}
		
		CheckBox checkVibrate = (CheckBox) findViewById(R.id.check_vib);
		if(checkVibrate.isChecked()) {
			this.vib_onoff = 1;
		} else {
			this.vib_onoff = 0;
		}
		
		// When the sound box is checked, the stored ringtone URI from preferences replaces
		// ring_uri only if "Sound_onoff" is 1. The title is then refreshed from whichever URI
		// results.
		CheckBox checkSound = (CheckBox) findViewById(R.id.check_sound);
		if(checkSound.isChecked()) {
			if(this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).getInt("Sound_onoff", 0) == 1)
				this.ring_uri = this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).getString("Sound_uri", "");
			updateSoundTitle(Uri.parse(ring_uri));
		} else {
			this.ring_uri = "";
		}
		
		// Packs the day flags into bits Sunday=1, Monday=2, Tuesday=4, Wednesday=8, Thursday=16,
		// Friday=32 and Saturday=64. For example, Monday, Wednesday and Friday give 2|8|32 = 42.
		// onCreate decodes the same bits.
		int week = 0;
		if (this.sunFlag == 1)
			week = 1;
		if (this.monFlag == 1)
			week = week | 2;
		if (this.tueFlag == 1)
			week = week | 4;
		if (this.wedFlag == 1)
			week = week | 8;
		if (this.thuFlag == 1)
			week = week | 16;
		if (this.friFlag == 1)
			week = week | 32;
		if (this.satFlag == 1)
			week = week | 64;

		// Only the every-day and every-week types (2 and 3) need a weekday. For those, an empty
		// mask shows a toast and saves nothing. Once, monthly and yearly alarms skip this check.
		if ((this.repeatType != 1) && (this.repeatType != 4) && (this.repeatType != 5) && (week == 0)) {
			Toast.makeText(this, "요일을 선택하세요  ! ", Toast.LENGTH_SHORT).show();
		} else {
			try {
			// Year, month and date are read only for the date-based types 1, 4 and 5. For types 2
			// and 3, the fields keep whatever they held before.
			if ((this.repeatType == 1) || (this.repeatType == 4) || (this.repeatType == 5)) {
				// A year shorter than four characters, an empty field included, becomes the
				// current year. Month and date get no such fallback: on empty or non-digit text
				// parseInt throws, is caught below, and nothing is saved.
				if (this.yearField.getText().toString().length() < 4) {
					this.year = Calendar.getInstance().get(Calendar.YEAR);
				} else {
					this.year = Integer.parseInt(this.yearField.getText().toString());
				}
				this.month = Integer.parseInt(this.monthField.getText().toString());
				this.date = Integer.parseInt(this.dateField.getText().toString());
			}
			
			// Hour and minute are parsed with no range check, so any integer text is accepted.
			this.hour = Integer.parseInt(this.hourField.getText().toString());
			this.min = Integer.parseInt(this.minField.getText().toString());
			} catch (NumberFormatException ex) {
				return;
			}
			this.display_text = this.dispField.getText().toString();
			// The DAO is opened, used for a single insert or update and closed before the
			// scheduler is called.
			AlarmDao dao = new AlarmDao(this);
			dao.open();
			if (this.alarmId == -1) {
				dao.insertAlarm(1, this.repeatType, week, this.year, this.month, this.date, this.hour, this.min, this.vib_onoff, this.display_text, this.ring_uri);
			} else {
				dao.updateAlarm(this.alarmId, 1, this.repeatType, week, this.year, this.month, this.date, this.hour, this.min, this.vib_onoff, this.display_text, this.ring_uri);
			}
			dao.close();
			// Both scheduler calls run after the row is written and the DAO is closed.
			AlarmScheduler.scheduleNextAlarm(this);
			AlarmScheduler.rescheduleAll(this);
			Toast toast_complete = Toast.makeText(getBaseContext(), "알람 등록 OK ! ", Toast.LENGTH_SHORT);
			toast_complete.show();
			// Posts a runnable holding the toast to the main looper 380 ms after showing it.
			new Handler(Looper.getMainLooper()).postDelayed(new AlarmSetToastCancelRunnable(this, toast_complete), 380);
			// Starts AlarmMain explicitly and finishes, instead of popping back, so the main
			// screen is launched fresh.
			startActivity(new Intent(this, AlarmMain.class));
			finish();
		}
	}
	
	// Resolves the URI to a Ringtone. When one is found, its title is shown in a tinted span, the
	// sound box is checked, and "Sound_onoff"=1 and "Sound_uri" are saved. Otherwise the box is
	// cleared and both keys are reset. "Sound_title" is written last in either case, as an empty
	// string on failure.
	private void updateSoundTitle(Uri soundUri) {
		String ringtoneUri = null;
		String ringtoneTitle = null;
	
		Ringtone ringtone = RingtoneManager.getRingtone(this, soundUri);
		if (ringtone != null) {
			ringtoneUri = soundUri.toString();
			ringtoneTitle = ringtone.getTitle(this);
			
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append(ringtoneTitle);
			// ARGB colour applied across the whole title, from index 0 to its length.
			int fcsColor = 0xFFC4BD97;
			int start = 0;
			int end = builder.length();
			builder.setSpan( new ForegroundColorSpan(fcsColor), start, end,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			TextView soundTitleTextView = (TextView) findViewById(R.id.txt_stitle);
			soundTitleTextView.setText(builder);
			
			soundCheck.setChecked(true);
			// Each commit writes the preference file synchronously, so the separate edits land one
			// after another before the method returns.
			this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putInt("Sound_onoff", 1).commit();
			this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putString("Sound_uri", ringtoneUri).commit();
		} else {
			soundCheck.setChecked(false);
			this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putInt("Sound_onoff", 0).commit();
			ringtoneTitle = "";
			this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putString("Sound_uri", "").commit();
		}
		this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).edit().putString("Sound_title", ringtoneTitle).commit();
	}
	
	// Sets a Calendar to the given date and shows its weekday in brackets: red-pink for Sunday,
	// blue for Saturday, black otherwise.
	public void updateDayOfWeek(int year, int month, int date) {
		Calendar c = Calendar.getInstance();
		c.set(c.YEAR, year);
		// Calendar months are zero-based, hence month - 1. For example, (2024, 3, 1) sets MONTH=2,
		// which is 1 March 2024, a Friday. Calendar is lenient by default, so a date like 30
		// February rolls forward into March.
		c.set(c.MONTH, month - 1);
		c.set(c.DATE, date);
		int day_of_week = c.get(Calendar.DAY_OF_WEEK);
		this.dayOfWeekView.setText("(" + dayName(day_of_week) + ")");
		if (day_of_week == Calendar.SUNDAY) {
			this.dayOfWeekView.setTextColor(Color.rgb(204, 0, 102));
		} else if (day_of_week == Calendar.SATURDAY) {
			this.dayOfWeekView.setTextColor(Color.rgb(0, 153, 255));
		} else {
			this.dayOfWeekView.setTextColor(Color.rgb(0, 0, 0));
		}
	}
	
	// Maps Calendar's DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, to one-character
	// Korean weekday names. Any other value returns null.
	public String dayName(int day_of_week) {
		String day_name = null;
		switch (day_of_week) {
		case 1:
			day_name = "일";
			break;
		case 2:
			day_name = "월";
			break;
		case 3:
			day_name = "화";
			break;
		case 4:
			day_name = "수";
			break;
		case 5:
			day_name = "목";
			break;
		case 6:
			day_name = "금";
			break;
		case 7:
			day_name = "토";
			break;
		default:
			break;
		}
		return day_name;
	}
	
	// Fetches its own InputMethodManager, so it works regardless of whether onCreate has run.
	public void hideKeyboard(View view) {
		// 키보드 숨기기
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	// Relies on inputMethodManager, which is assigned in onCreate, so it must not be called before
	// onCreate.
	public void showKeyboard(EditText openField) {
	    inputMethodManager.showSoftInput(openField, 0);
	}
	
	// Handles the ringtone picker result. A picked URI becomes ring_uri and is shown and persisted
	// through updateSoundTitle. If no URI comes back, or the result is anything else, the sound
	// box is unchecked only when the title text is exactly one character long. Otherwise the box
	// is left as it was.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == 123 && resultCode == RESULT_OK) {
	        Uri selectedSoundUri = null;
	        // From API 33 the typed getParcelableExtra overload is used; older versions fall back
	        // to the untyped one.
	        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
	            selectedSoundUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.class);
	        } else {
	            selectedSoundUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
	        }
	        if (selectedSoundUri != null) {
	            ring_uri = selectedSoundUri.toString();
	            updateSoundTitle(selectedSoundUri);
	        } else {
	        	if(this.soundTitleView.getText().length() != 1)
	        		return;
	            soundCheck.setChecked(false);
	        }
	    } else {
	    	if(this.soundTitleView.getText().length() != 1)
	    		return;
	        soundCheck.setChecked(false);
	    }
	}
	
	// Back goes to a freshly started AlarmMain, then finishes, rather than popping the task stack.
	@Override
	public void onBackPressed() {
		try {
			startActivity(new Intent(this, AlarmMain.class));
			finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarm_set);
		
		// Permission prompts run only above Android P, before any view lookups. Each one launches
		// a settings screen on top of this activity.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
			checkNotificationPolicy();
			requestOverlayPermission();
		}
		
		// appContext is this activity itself. The preference reads below and in saveAlarm and
		// updateSoundTitle depend on it being set here, before they run.
		appContext = this;
		
		rootLayout = (RelativeLayout) findViewById(R.id.activityroot);
		inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		
		keyboardWatcher = new KeyboardFocusHelper(rootLayout, inputMethodManager);
		
		// API 31 and above get the default vibrator through VibratorManager. Older versions use
		// the legacy vibrator service. The result is handed to the vibration checkbox listener.
		Vibrator vb;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			VibratorManager vibratorManager = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
			vb = vibratorManager.getDefaultVibrator();
		} else {
			vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		}
		
		this.yearField = (EditText) findViewById(R.id.edit_year);
		this.monthField = (EditText) findViewById(R.id.edit_month);
		this.dateField = (EditText) findViewById(R.id.edit_date);
		this.dayOfWeekView = (TextView) findViewById(R.id.text_day);

		this.hyphen1Label = (TextView) findViewById(R.id.txt_hyp1);
		this.hyphen2Label = (TextView) findViewById(R.id.txt_hyp2);
		
		this.vibCheck = (CheckBox) findViewById(R.id.check_vib);
		this.soundCheck = (CheckBox) findViewById(R.id.check_sound);
		
		LinearLayout soundLayout = (LinearLayout) findViewById(R.id.layout_sound);
		soundLayout.setOnClickListener(this.soundClickListener);
		
		this.soundTitleView = (TextView) findViewById(R.id.txt_stitle);
		this.deleteButton = (Button) findViewById(R.id.button_del);
		this.returnButton = (Button) findViewById(R.id.button_return);
		this.saveButton = (Button) findViewById(R.id.button_save);
		this.hourField = (EditText) findViewById(R.id.edit_hour);
		this.minField = (EditText) findViewById(R.id.edit_min);
		this.dispField = (EditText) findViewById(R.id.edit_disp);
		
		this.sunLabel = (TextView) findViewById(R.id.txt_sun);
		this.monLabel = (TextView) findViewById(R.id.txt_mon);
		this.tueLabel = (TextView) findViewById(R.id.txt_tue);
		this.wedLabel = (TextView) findViewById(R.id.txt_wed);
		this.thuLabel = (TextView) findViewById(R.id.txt_thu);
		this.friLabel = (TextView) findViewById(R.id.txt_fri);
		this.satLabel = (TextView) findViewById(R.id.txt_sat);
		
		this.hourUpLayout = (LinearLayout) findViewById(R.id.hour_up);
		this.minUpLayout = (LinearLayout) findViewById(R.id.min_up);
		this.hourDownLayout = (LinearLayout) findViewById(R.id.hour_down);
		this.minDownLayout = (LinearLayout) findViewById(R.id.min_down);
		
		this.ymdLeftLayout = (LinearLayout) findViewById(R.id.ymd_left);
		this.ymdRightLayout = (LinearLayout) findViewById(R.id.ymd_right);
		
		this.onceRadio = (RadioButton) findViewById(R.id.rg_once);
		this.everydayRadio = (RadioButton) findViewById(R.id.rg_everyday);
		this.weeklyRadio = (RadioButton) findViewById(R.id.rg_everyweek);
		this.monthlyRadio = (RadioButton) findViewById(R.id.rg_everymonth);
		this.yearlyRadio = (RadioButton) findViewById(R.id.rg_everyyear);
		
		// The presence of an "id" extra selects between editing an existing alarm and creating a
		// new one.
		this.alarmId = getIntent().getLongExtra("id", -1); 
		if (alarmId != -1) {
			// "gbn" carries the repeat code. A code outside 1–5 leaves every radio button
			// unchecked.
			this.repeatType = getIntent().getIntExtra("gbn", 1);
			if (this.repeatType == 1) {
				onceRadio.setChecked(true);
			} else if (this.repeatType == 2) {
				everydayRadio.setChecked(true);
			} else if (this.repeatType == 3) {
				this.weeklyRadio.setChecked(true);
			} else if (this.repeatType == 4) {
				this.monthlyRadio.setChecked(true);
			} else if (this.repeatType == 5) {
				this.yearlyRadio.setChecked(true);
			}
			
			this.year = getIntent().getIntExtra("year", 2002);
			this.month = getIntent().getIntExtra("month", 12);
			this.date = getIntent().getIntExtra("date", 25);
			this.hour = getIntent().getIntExtra("hour", 12);
			this.min = getIntent().getIntExtra("min", 33);
			this.vib_onoff = getIntent().getIntExtra("vib", 0);
			this.display_text = getIntent().getStringExtra("disp");
			this.ring_uri= getIntent().getStringExtra("ring");
			int week = getIntent().getIntExtra("day", 0);
			
			this.yearField.setText(String.valueOf(this.year));
			this.monthField.setText(String.valueOf(this.month));
			this.dateField.setText(String.valueOf(this.date));
			this.hourField.setText(String.valueOf(this.hour));
			this.minField.setText(String.valueOf(this.min));
			this.dispField.setText(String.valueOf(this.display_text));
			
			// Every-day and every-week alarms have no date, so the date fields, weekday label,
			// hyphens and day-step arrows are hidden. They are made INVISIBLE rather than GONE, so
			// the layout keeps their space.
			if (everydayRadio.isChecked() || weeklyRadio.isChecked()) {
				this.yearField.setVisibility(View.INVISIBLE);
				this.monthField.setVisibility(View.INVISIBLE);
				this.dateField.setVisibility(View.INVISIBLE);
				this.dayOfWeekView.setVisibility(View.INVISIBLE);
				this.hyphen1Label.setVisibility(View.INVISIBLE);
				this.hyphen2Label.setVisibility(View.INVISIBLE);
				this.ymdLeftLayout.setVisibility(View.INVISIBLE);
				this.ymdRightLayout.setVisibility(View.INVISIBLE);
			}
			
			// Single-digit month and date are padded to two digits, for example 3 becomes "03".
			// parseInt still reads the padded text.
			if (this.monthField.getText().toString().length() == 1)
				this.monthField.setText("0" + this.monthField.getText().toString());
			if (this.dateField.getText().toString().length() == 1) 
				this.dateField.setText("0" + this.dateField.getText().toString());
			
			updateDayOfWeek(Integer.parseInt(this.yearField.getText().toString()), 
					Integer.parseInt(this.monthField.getText().toString()),
					Integer.parseInt(this.dateField.getText().toString()));
			
			if (this.minField.getText().toString().length() == 1)
				this.minField.setText("0" + this.minField.getText().toString());
			
			CheckBox checkVibrate = (CheckBox) findViewById(R.id.check_vib);
			if (this.vib_onoff == 0) {
				checkVibrate.setChecked(false);
			} else {
				checkVibrate.setChecked(true);
			}
			
			// ring_uri comes straight from the "ring" extra and is compared to the empty string. A
			// non-empty URI refreshes the title and the stored sound preferences.
			if(!this.ring_uri.equals("")) {
				updateSoundTitle(Uri.parse(this.ring_uri));
			}
			
			// Decodes the same weekday bits that saveAlarm packs, for example 42 sets Monday,
			// Wednesday and Friday. Each set bit marks its label with the checked background.
			if (((week & 1) == 1)) {
				this.sunFlag = 1;
				this.sunLabel.setBackgroundResource(R.drawable.checked);
			}
			if (((week & 2) == 2)) {
				this.monFlag = 1;
				this.monLabel.setBackgroundResource(R.drawable.checked);
			}
			if (((week & 4) == 4)) {
				this.tueFlag = 1;
				this.tueLabel.setBackgroundResource(R.drawable.checked);
			}
			if (((week & 8) == 8)) {
				this.wedFlag = 1;
				this.wedLabel.setBackgroundResource(R.drawable.checked);
			}
			if (((week & 16) == 16)) {
				this.thuFlag = 1;
				this.thuLabel.setBackgroundResource(R.drawable.checked);
			}
			if (((week & 32) == 32)) {
				this.friFlag = 1;
				this.friLabel.setBackgroundResource(R.drawable.checked);
			}
			if (((week & 64) == 64)) {
				this.satFlag = 1;
				this.satLabel.setBackgroundResource(R.drawable.checked);
			}
		} else {
			try {
				// New alarm: the fields start with today's date, cut from "yyyy-MM-dd" by fixed
				// offsets. Once, vibration, and sound (if "Sound_onoff" is 1) are preselected.
				Date date = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				dateText = dateFormat.format(date);
				this.yearField.setText(dateText.substring(0, 4));
				this.monthField.setText(dateText.substring(5, 7));
				this.dateField.setText(dateText.substring(8, 10));
				updateDayOfWeek(Integer.parseInt(dateText.substring(0, 4)), Integer.parseInt(dateText.substring(5, 7)), Integer.parseInt(dateText.substring(8, 10)));
				onceRadio.setChecked(true);
				vibCheck.setChecked(true);
				if(this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).getInt("Sound_onoff", 0) == 1) {
					soundCheck.setChecked(true);
					soundTitleView.setText(this.appContext.getSharedPreferences("alarmSetting", Context.MODE_PRIVATE).getString("Sound_title", ""));
				}
				// Extras "display", "year", "month" and "date" then overwrite today's values. If
				// the intent has no extras, getExtras returns null, and the exception is caught
				// after today's date has already been set.
				savedBundle = getIntent().getExtras();
				String day_text = savedBundle.getString("display");
				int year = savedBundle.getInt("year");
				int month = savedBundle.getInt("month");
				int dateValue = savedBundle.getInt("date");
				this.dispField.setText(day_text);
				this.yearField.setText(String.valueOf(year));
				this.monthField.setText(String.valueOf(month));
				this.dateField.setText(String.valueOf(dateValue));
				
				updateDayOfWeek(Integer.parseInt(this.yearField.getText().toString()), 
						Integer.parseInt(this.monthField.getText().toString()),
						Integer.parseInt(this.dateField.getText().toString()));
				if (this.monthField.getText().toString().length() == 1) {
					this.monthField.setText("0" + this.monthField.getText().toString());
				}
				if (this.dateField.getText().toString().length() == 1) {
					this.dateField.setText("0" + this.dateField.getText().toString());
				}
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			// The default hour is the current hour plus one. At 23 it wraps to 0, and the date
			// fields move one day ahead. For example, 2024-12-31 at 23h becomes hour 0 on
			// 2025-01-01. The minute field is not set on this path.
			try {
				Date today = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
				String timeString = dateFormat.format(today);
				int currentHour = Integer.parseInt(timeString.substring(0, 2));	
				if (currentHour < 23) {
					hourField.setText(String.valueOf(currentHour + 1));
				} else if (currentHour == 23) {
					hourField.setText("0");
					
					// Rebuilds a "yyyy-MM-dd" string from the fields. Calendar.add then handles
					// month and year rollover, and the result is re-padded to two digits before
					// display.
					String dateStr = this.yearField.getText().toString() + "-" + this.monthField.getText().toString() + "-" + this.dateField.getText().toString();
					DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					Date date = null;
					date = formatter.parse(dateStr);
					Calendar cal = Calendar.getInstance();
				    cal.setTime(date);
				    cal.add(Calendar.DATE, 1);
					
				    int convYear = cal.get(Calendar.YEAR);
					int convMonth = cal.get(Calendar.MONTH) + 1;
					int convDate = cal.get(Calendar.DATE);
					
					this.yearField.setText(String.valueOf(convYear));
					
					if (convMonth < 10)
						this.monthField.setText("0" + String.valueOf(convMonth));
					else
						this.monthField.setText(String.valueOf(convMonth));
					
					if (convDate < 10)
						this.dateField.setText("0" + String.valueOf(convDate));
					else
						this.dateField.setText(String.valueOf(convDate));
					
					updateDayOfWeek(convYear, convMonth, convDate);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// Each listener object receives this activity and works on its fields and methods. The
		// weekday labels, repeat radios, hour/minute arrows, the date and time fields, and the
		// three bottom buttons each get their own class.
		this.dispField.setOnTouchListener(new AlarmSetHintClearListener(this));
		this.sunLabel.setOnClickListener(new SlotOneToggleListener(this));
		this.monLabel.setOnClickListener(new RepeatToggleClickListener(this));
		this.tueLabel.setOnClickListener(new AlarmSetToggleFirstListener(this));
		this.wedLabel.setOnClickListener(new AlarmSetToggleSecondListener(this));
		this.thuLabel.setOnClickListener(new AlarmSetToggleThirdListener(this));
		this.friLabel.setOnClickListener(new SelectToggleListener(this));
		this.satLabel.setOnClickListener(new SlotSevenToggleListener(this));
		this.onceRadio.setOnClickListener(new AlarmTodayListener(this));
		this.monthlyRadio.setOnClickListener(new TodayResetListener(this));
		this.yearlyRadio.setOnClickListener(new TodayResetClickListener(this));
		this.everydayRadio.setOnClickListener(new AlarmResetListener(this));
		this.weeklyRadio.setOnClickListener(new AlarmClearListener(this));
		// The keyboard watcher built above is given a relay back to this activity. onDestroy stops
		// it.
		keyboardWatcher.setListener(new AlarmSetCallbackRelay(this));
		
		hourUpLayout.setOnClickListener(new AlarmHourIncrementListener(this));
		hourDownLayout.setOnClickListener(new HourDecrementListener(this));
		minUpLayout.setOnClickListener(new MinuteIncrementListener(this));
		minDownLayout.setOnClickListener(new AlarmSetMinusClickListener(this));
		
		hourField.setOnTouchListener(new EditTextTouchListener(this));
		hourField.setOnClickListener(new AlarmSetClickListener(this));
		hourField.addTextChangedListener(new HourTextWatcher(this));
		
		minField.setOnTouchListener(new SelectAllTouchListener(this));
		minField.setOnClickListener(new AlarmFocusClickListener(this));
		minField.addTextChangedListener(new MinuteInputWatcher(this));
		
		yearField.setOnTouchListener(new AlarmSetSelectTouchListener(this));
		yearField.setOnClickListener(new AlarmSetClickListener2(this));
		yearField.addTextChangedListener(new AlarmSetTextWatcher(this));
		
		monthField.setOnTouchListener(new AlarmSetFocusTouchListener(this));
		monthField.setOnClickListener(new DelayedClickListener(this));
		monthField.addTextChangedListener(new AlarmDateTextWatcher(this));
		
		dateField.setOnTouchListener(new DateFieldTouchListener(this));
		dateField.setOnClickListener(new AlarmFocusListener(this));
		dateField.addTextChangedListener(new AlarmDateTextWatcher2(this));
		
		ymdLeftLayout.setOnClickListener(new AlarmPreviousDayClickListener(this));
		ymdRightLayout.setOnClickListener(new NextDayClickListener(this));

		vibCheck.setOnClickListener(new VibrateTestClickListener(this, vb));
		soundCheck.setOnClickListener(new SoundPickerClickListener(this));
		
		deleteButton.setOnTouchListener(new AlarmSetTouchListener(this));
		deleteButton.setOnClickListener(new DeleteAlarmClickListener(this));
		
		returnButton.setOnTouchListener(new GoldHighlightTouchListener(this));
		returnButton.setOnClickListener(new AlarmMainOpenClickListener(this));
		
		saveButton.setOnTouchListener(new SecondHighlightTouchListener(this));
		saveButton.setOnClickListener(new AlarmSetSaveClickListener(this));

		// On API 33 and above, when notification permission is missing, "api33_guide" is set to 4
		// in "SetValFile". The request is then made through the activity held in
		// ScheduleMain.currentActivity, cast to ScheduleMain.
		if (Build.VERSION.SDK_INT >= 33) {
			if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				this.appContext.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("api33_guide", 4).commit();
				((ScheduleMain)ScheduleMain.currentActivity).requestNotificationPermission();
			}
		}
	}
	
	// Field initializers run during construction, so this listener already exists when onCreate
	// attaches it to the sound row, even though it is declared later.
	private View.OnClickListener soundClickListener = new SoundPickerClickListener2(this);

	// Stops the keyboard watcher started in onCreate, so it no longer reports to an activity that
	// is being destroyed.
	@Override
	public void onDestroy() {
		super.onDestroy();
		keyboardWatcher.stopWatching();
	}
}
