package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ui.hc;

@SuppressLint({"SimpleDateFormat", "InflateParams", "ClickableViewAccessibility", "HandlerLeak", "InlinedApi"})
public class ScheduleMain extends d.t_2 implements DialogInterface.OnDismissListener, e1.a0_2 {

	// 구독 상품 ID 목록
	public static ArrayList dayList = new ProductIdList();
	public static int lastView = 0;
	public static int pwdLockPending = 0;
	public static int landscapeMode = 0;
	public static int headerMode = 0;
	public static int activeState = 0;
	public static int editorState = 0;
	public static int eventCountG = 0;
	public static int altDaySetMode = 0;
	public static int extraState = 0;
	public static int resumeState = 0;
	// 오디오 사용 허용 변수
	public static int voiceEnabled = 0;
	// 권한 부여 작업 변수
	public static int permissionState = -1;
	public static int clearSearchFlag = 0;
	Button tabDayButton;
	Button tabWeekButton;
	Button tabMonthButton;
	private int viewState;
	private int listState;
	// 전면광고
	e2.a_2 InterstitialAd;
	AudioManager audioManager;
	// 광고 표시 전 음량
	int dayIndexA;
	t3.b_2 mAdView;
	private TextView titleText;
	g4.c_2 dataSync;
	EditText inputEditText;
	hc serviceClient;
	private v3.b8 dialog_alert;
	private v3.h0_2 extraHandler;
	LinearLayout bottomBar2;
	Button footerButton;
	Context context;
	e1.h_2 billingClient;
	EditText memoInput;
	int cellHeight;
	// 전면광고 사용 설정
	int adEnabled;
	int adSuppressed;
	private long adStartTime;
	int adVolumeMuted;
	long lastActiveTime;
	String selectedDate;
	int launchCount;
	int skipRelock;
	private String findDate;
	int widgetType;
	private int reminderMinutes;
	int paidRegistered;
	// 전면광고 간격(분)
	int adIntervalMinutesAlt;
	String todayDate;
	int checkDayOnOff;
	private int[] colorArray;
	boolean busy;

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
				SharedPreferences pref = context.getSharedPreferences("SetValFile", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("audio_permission", 1);
				editor.commit();
			}
		} else if (requestCode == 33) {
			if (androidx.core.content.g_2.a(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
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
				SharedPreferences pref2 = context.getSharedPreferences("SetValFile", MODE_PRIVATE);
				int api33_guide = pref2.getInt("api33_guide", 0);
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
		refreshSettings();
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
			Intent intent = new Intent(ScheduleMain.this, PwdActivity.class);
			startActivity(intent);
		}

		SharedPreferences prefwc = context.getSharedPreferences("SetValFile", MODE_PRIVATE);
		checkDayOnOff = prefwc.getInt("chkday_onoff", 0);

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
					if (Math.abs(diffInMinutes) >= reminderMinutes && InterstitialAd == null) {
						preloadInterstitialAd();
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

		applyLockState();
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
			applyLockState();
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
					// Search text is cleared on regaining focus unless eventCountG is 1. The memo
					// is cleared only once per set flag.
					if (eventCountG != 1) {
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
						if (verifyLicenseSignature(purchases.get(i).a(), purchases.get(i).e())) {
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
		InputMethodManager ImManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		ImManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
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
		if (Math.abs(diffInMinutes) >= adIntervalMinutesAlt && InterstitialAd != null) {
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
			InterstitialAd.e(this);
		}
	}
}
