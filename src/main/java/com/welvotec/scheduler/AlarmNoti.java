/*
 * Runs a compact memo editor with five slots, each stored under a ScheduleStore key, and keeps the
 * ongoing memo notification and a widget in step with it. onCreate chooses the key set from
 * "disp_gbn" or "sch_gbn", loads the five texts, sizes the window from stored percentages and
 * picks the starting slot from "Lmnum2". Edits set memoDirty. saveMemo writes the changed slot and
 * calls updateNotification. updateNotification rebuilds notification 6373 on channel "achannel"
 * the same way the boot receiver does, and sends an update broadcast to Widget07 when it is
 * enabled. The listener classes are all constructed with this activity.
 */
package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import androidx.core.app.NotificationCompat;
import app.model.MonthScheduleBuilder;
import app.model.ScheduleStore;
import android.view.GestureDetector;

@SuppressLint("ClickableViewAccessibility")
public class AlarmNoti extends Activity {
	private InputMethodManager inputManager;

	String prefsName = "LastValFile";
	private int lastNumber = 0; // Lmnum2 값 보관

    private ScheduleStore memoStore;

	private Button upButton, downButton, leftButton, rightButton;
	Button homeButton, cancelButton;
	EditText memoEdit;
	/**
	 * Parallel arrays indexed by slot 0 to 4 holding each slot's button, storage key and current
	 * text; after onCreate no entry of memoTexts is null.
	 */
	Button[] memoButtons = new Button[5];
	private String[] memoKeys = new String[5];
	String[] memoTexts = new String[5];
	private String currentText = "";

	/**
	 * Window size percentages read from "LscreenX" and "LscreenY"; 0 means nothing stored and a
	 * default is used.
	 */
	private int savedScreenX=0, savedScreenY=0;
	/**
	 * memoDirty and updatingUi act as 0/1 flags; dialogWidth and dialogHeight are percentages of
	 * the usable screen.
	 */
	int selectedSlot = 0, dialogWidth = 0, dialogHeight = 0, memoDirty = 0, updatingUi = 0;
	long lastTapTime = 0, lastEditTime = 0;
    int paidFlag = 0;
    private int scheduleGbn;

	private static int lastNum;
	private static String notiText;

    Context context;
    GestureDetector dataHelper;
    ScrollView scrollView;

	public void hideKeyboard(View view) {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Assumes every memoTexts entry is non-null, which onCreate ensures before the first call.
	 */
	public void updateButtonColors() {
		for (int i = 0; i < memoButtons.length; i++) {
			// A slot counts as filled when it has at least one character. An empty memo gets the
			// empty colour.
			if (memoTexts[i].length() > 0) memoButtons[i].setTextColor(ContextCompat.getColor(context, R.color.noti_in));
			else memoButtons[i].setTextColor(ContextCompat.getColor(context, R.color.noti_none));
		}
	}

	public void saveMemo() {
		try {
			// Returns unless an edit was flagged; clearing the flag first means a repeated call,
			// such as from onBackPressed, writes nothing twice.
			if (memoDirty == 0) return;
			memoDirty = 0;
			currentText = memoEdit.getText().toString();

			// 내용이 바뀐 경우에만 저장
			if (!memoTexts[selectedSlot].equals(currentText)) {
				memoStore.putString(memoKeys[selectedSlot], currentText);
				memoTexts[selectedSlot] = currentText;
			}
			// Runs whenever the flag was set, even if the text ended up unchanged, for example
			// after typing and then deleting the same characters.
			updateNotification();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InlinedApi")
	public void updateNotification() {
		try {
			SharedPreferences Nav = context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE);
			if (Nav.getInt("dnoti", 0) == 1) {
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);

				Notification noti = null;
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					// Deleting before creating again lets the low importance and the silent,
					// badge-free settings apply to an existing channel.
					notificationManager.deleteNotificationChannel("achannel");
					String channelId = "achannel";
					String channelName = "메모장 보기";

					SharedPreferences pref = context.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE);
					lastNum = pref.getInt("Lmnum2", 0);
					// The text comes from the stored "Lmnum2" index, so it follows that index, not
					// necessarily the slot being edited.
					notiText = MonthScheduleBuilder.loadTodoText(lastNum);


					NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
					channel.setShowBadge(false);
					channel.enableVibration(false);
					channel.setSound(null, null); //소리끄기
					notificationManager.createNotificationChannel(channel);

					Intent notificationIntent = new Intent(context, AlarmNoti.class);

					PendingIntent pendingIntent = null;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					} else {
						pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					}

					NotificationCompat.Builder notibuilder = new NotificationCompat.Builder(context, channelId)
							.setContentTitle("메모장").setContentText(notiText)
							.setSmallIcon(R.drawable.noti_secondary)
							.setShowWhen(false)
							.setAutoCancel(false)
							.setOngoing(true)
							.setContentIntent(pendingIntent);


					NotificationCompat.BigTextStyle notibuilderStyle = new NotificationCompat.BigTextStyle(notibuilder);
					notibuilderStyle.setBigContentTitle("메모장");
					notibuilderStyle.bigText(notiText);
					notibuilder.setStyle(notibuilderStyle);
					noti = notibuilder.build();

				}
				else {
					// Below Android 8 the old notification is removed and a plain one is posted;
					// the builder's channel id has no effect on those versions.
					notificationManager.cancel(6373);
					SharedPreferences pref = context.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE);
					lastNum = pref.getInt("Lmnum2", 0);
					notiText = MonthScheduleBuilder.loadTodoText(lastNum);

					Intent notificationIntent = new Intent(context, AlarmNoti.class);
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

					NotificationCompat.Builder notibuilder = new NotificationCompat.Builder(context, "my_channel_id_08")
							.setContentTitle("메모장").setContentText(notiText)
							.setSmallIcon(R.drawable.noti_secondary)
							.setShowWhen(false)
							.setAutoCancel(false)
							.setOngoing(true)
							.setContentIntent(pendingIntent);
					noti = notibuilder.build();
				}
				// Id 6373 replaces the notification AlarmBootReceiver posts instead of adding a
				// second one.
				notificationManager.notify(6373, noti);

			}
			SharedPreferences pref3 = context.getSharedPreferences("widget7", Activity.MODE_PRIVATE);
			if (pref3.getInt("onoff", 0) == 1) {
				// Explicit broadcast to Widget07 with the widget update action, sent only while
				// the "widget7" onoff setting is 1.
				Intent intent2 = new Intent(this, Widget07.class);
				intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
				context.sendBroadcast(intent2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Colours only the selected slot's button and loads its text into memoEdit; other buttons keep
	 * whatever colour they had, so updateButtonColors must run first to clear an older selection.
	 * updatingUi is 0 while the text is set and 1 afterwards.
	 */
	public void selectSlot() {
		updatingUi = 0;
		for (int i = 0; i < memoButtons.length; i++) {
			if (selectedSlot == i) {
				memoButtons[i].setTextColor(ContextCompat.getColor(context, R.color.noti_sel));
				memoEdit.setText(memoTexts[i]);
				continue;
			}
		}
		updatingUi = 1;
	}

	/**
	 * Sizes the window as a percentage of the usable screen. With a 1080 x 2000 area and no stored
	 * sizes, 74% and 56% give 799 x 1120. On Android 11 and later the height leaves out the top
	 * and bottom system bar insets, while older versions use the full display metrics.
	 */
	public void adjustWindowSize() {
		int width, height;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
				Insets insets = windowMetrics.getWindowInsets()
						.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
				width = windowMetrics.getBounds().width();
				height = windowMetrics.getBounds().height() - insets.bottom - insets.top;
			} else {
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				width = dm.widthPixels;
				height = dm.heightPixels;
			}
			widthPx = width;
			heightPx = height;

			dialogWidth = (savedScreenX==0)? 74 : savedScreenX;
			dialogHeight = (savedScreenY==0)? 56 : savedScreenY;

			// From here width and height hold the dialog size; widthPx and heightPx keep the
			// screen size.
			width = (int) (widthPx * (dialogWidth * 0.01));
			height = (int) (heightPx * (dialogHeight * 0.01));

		} catch (Exception e) {
			e.printStackTrace();
			// A failure while measuring leaves the window attributes untouched.
			return;
		}

		try {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// Left gravity pins the window to the left edge; no vertical gravity is set.
			params.gravity = Gravity.LEFT;

			int titlebarHeight = 0;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// 25 dp converted to pixels and rounded up: at density 2.625 this is 66.
			titlebarHeight = (int) Math.ceil(25 * metrics.density);

			// Continuing the example: (2000 - 1120) / 2 - 66 - 20 = 354, so params.y becomes -354.
			int top = ((heightPx - height) / 2) - titlebarHeight - 20;
			params.y = -top;
			params.width = width;
			params.height = height;
			getWindow().setAttributes(params);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Screen size from the last adjustWindowSize call.
	 */
	private int widthPx, heightPx;

	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarm_noti);

		context = this;
		inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		dataHelper = new GestureDetector(context, new AlarmNotiGestureListener(this));
		memoStore = new ScheduleStore(context);

		// 버튼 이름이 번호 순서대로 있으므로 그대로 사용
        int[] ids = {R.id.button_notimemo1, R.id.button_notimemo2, R.id.button_notimemo3, R.id.button_notimemo4, R.id.button_notimemo5};

        // Five ids for five slots; the bound 4 equals memoButtons.length - 1.
        for (int i = 0; i <= 4; i++) {
            memoButtons[i] = (Button) findViewById(ids[i]);
        }
		
		homeButton = (Button) findViewById(R.id.button_notihome);
		upButton = (Button) findViewById(R.id.button_notiup);
		downButton = (Button) findViewById(R.id.button_notidown);
		leftButton = (Button) findViewById(R.id.button_notileft);
		rightButton = (Button) findViewById(R.id.button_notiright);
		cancelButton = (Button) findViewById(R.id.button_noticancel);

		//-----
        if(ScheduleMain.eventCountO==1){
			ScheduleMain.eventCountO=0;
			SharedPreferences pref2 = context.getSharedPreferences("widget7", Activity.MODE_PRIVATE); //위젯클릭 값 찾기
			scheduleGbn = pref2.getInt("disp_gbn", 0);
		} else {
			SharedPreferences pref2 = context.getSharedPreferences("LastValFile", Activity.MODE_PRIVATE); //일반스케줄 값 찾기
			scheduleGbn = pref2.getInt("sch_gbn", 0);
		}
        // 1 selects the "Z" key set; any other value, including the default 0, selects the plain
        // keys.
        if(scheduleGbn==1){
            memoKeys[0] = "Zmytodo";
            memoKeys[1] = "Zmytodo2";
            memoKeys[2] = "Zmytodo3";
            memoKeys[3] = "Zmytodo4";
            memoKeys[4] = "Zmytodo5";
        } else {
            memoKeys[0] = "mytodo";
            memoKeys[1] = "mytodo2";
            memoKeys[2] = "mytodo3";
            memoKeys[3] = "mytodo4";
            memoKeys[4] = "mytodo5";
        }
		for (int i = 0; i < memoButtons.length; i++) {
			memoTexts[i] = memoStore.getString(memoKeys[i]);
		}

        // Absent keys become empty strings so updateButtonColors, saveMemo and selectSlot can call
        // methods on every entry.
        for (int i = 0; i < memoButtons.length; i++) {
            if(memoTexts[i]==null) memoTexts[i] = "";
        }

		scrollView = (ScrollView) findViewById(R.id.noti_scroll);
		memoEdit = (EditText) findViewById(R.id.edit_notimemo);
        memoEdit.setOnTouchListener(new AlarmNotiTouchListener(this));

        for (int i = 0; i < memoButtons.length; i++) {
        	final int idx = i;
        	memoButtons[idx].setOnClickListener(new AlarmNotiItemClickListener(this,idx));
        }

		// 저장된 값 가져오기
		SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		lastNumber = prefs.getInt("Lmnum2", 0);
		savedScreenX = prefs.getInt("LscreenX", 0);
		savedScreenY = prefs.getInt("LscreenY", 0);

		// Needs savedScreenX and savedScreenY, which are loaded just above.
		adjustWindowSize();
		
		SharedPreferences fontNav = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
        int font10 = fontNav.getInt("font10", 0);	
        memoEdit.setTextSize(font10);	
		for (int i = 0; i < memoButtons.length; i++) memoButtons[i].setTextSize(font10);
	    
		// A stored index above 4 falls back to slot 0; 0 to 4 select that slot directly.
		if (lastNumber >4) selectedSlot = 0;
		else selectedSlot = lastNumber;

		updateButtonColors();
		selectSlot();

        // Attached after selectSlot, so loading the first slot's text never reaches this watcher.
        memoEdit.addTextChangedListener(new MultiOnOffTouchListener(this));

		homeButton.setOnClickListener(new HomeReturnClickListener (this));
		cancelButton.setOnClickListener(new AlarmNotiRefreshListener (this));
 		upButton.setOnClickListener(new AlarmNotiMoveUpListener(this));
 		downButton.setOnClickListener(new AlarmNotiMoveDownListener(this));
 		leftButton.setOnClickListener(new AlarmNotiDecrementListener(this));
 		rightButton.setOnClickListener(new AlarmNotiIncrementListener(this));
	}

    @Override
	public void onBackPressed() {
        // Unsaved edits are written, and the notification refreshed, before the activity closes.
        if (memoDirty == 1) saveMemo();
        finish();
	}

    @Override
	protected void onResume() {
		super.onResume();
        SharedPreferences Prefs = context.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // Read again on every resume, so the value matches the stored setting each time the
        // activity returns to the foreground.
        paidFlag = Prefs.getInt("paidreg", 0);
	}
}
