/*
 * Edits one calendar day's schedule as up to nine text lines, each with an optional palette color
 * and strike-through, and shows up to four photos stored for that day. The constructor finds this
 * month's color record in the stored color string. onCreate then sizes the window and picks the
 * per-day character limit from the month backup file's size. It also loads matching photo records,
 * splits the day's memo into the line editors and applies each line's saved color. onStop joins
 * the visible lines, writes them into the fixed-width month text through saveText when
 * saveRequested is 1, and then writes this day's block of the color record back. Keys prefixed
 * with "Z" replace the plain keys whenever ScheduleMain.altDaySetMode is 1.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.model.ScheduleStore;
import android.view.GestureDetector;
import app.model.ScheduleItem;
import app.alarm.StoragePaths;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.io.File;
import java.util.Calendar;

/**
 * The suppression covers the touch listeners set in onCreate on the scroll view, on the ninth
 * editor and on the ninth background row.
 */
@SuppressLint("ClickableViewAccessibility")
public class RichTextDialog extends BaseDialog {
	
	private TextView monthText, firstDateText, mainDateText, colorGuideText;
	private Button btnClose, btnCopy, btnInput, btnViewSchedule, btnDelete, btnCancelLine,
	btnCut, btnPaste, btnRelease, btnPhotoRelease;
	/**
	 * Nine palette buttons; button i shows palette entry i + 1, because entry 0 is the uncolored
	 * default that loadColor gives black text.
	 */
	private Button[] colorButtons = new Button[9];
	private LinearLayout photoLayout;

	/**
	 * Palette index that loadColor reads; after onCreate it keeps the last line color applied.
	 */
	int colorIndex = 0;
	int textChanged = 0;
	/**
	 * Filled by loadColor from colorIndex: the palette entry as background and the text color
	 * derived for it.
	 */
	int backgroundColor, textColor;
	private int year = 0;
	private int month = 0;
	private int day = 0;

	// 1500 when the month file is large, otherwise 500 characters per day
	private static int charLimit = 500;
	/**
	 * Calendar weekday of the month's first day, 1 for Sunday; set in onCreate and used by
	 * saveText to locate the day's slot.
	 */
	private int startWeekday = 0;
	/**
	 * Set by saveText to month length + startWeekday - 36; 1 or 2 means the month's last days fall
	 * past cell 35.
	 */
	private int weekRows = 0;
	private ScheduleItem dateInfo;
	
	/**
	 * onStop rebuilds and saves the day's text only when this is 1.
	 */
	int saveRequested = 0;
	/**
	 * Day text joined from the visible lines with "\n", built in onStop and written by saveText.
	 */
	String richText = "";
	/**
	 * Color string for all months, read once in the constructor; onStop either appends a new month
	 * record to it or splices the changed record back in.
	 */
	private String fontColorData = "";
	/**
	 * This month's 534-character record: a 7-character key, 31 day flags, then 31 blocks of 16
	 * characters.
	 */
	private String colorRecord = "";
	/**
	 * Characters 7..37 of colorRecord, one flag character per day of month; "1" means that day's
	 * color block is applied.
	 */
	private String colorEnabled = "";
	/**
	 * Offset of this month's record in fontColorData, or -1 when none exists; onStop appends a
	 * record in the first case and replaces one in the second.
	 */
	private int recordIndex = 0;
	/**
	 * For a four-digit year the key is always 7 characters, e.g. "2024- 5" for month value 5 and
	 * "2024-11" for 11, which the fixed record offsets depend on.
	 */
	private String recordKey = "";
	private String flagChar = "";
	int state2 = 0;
	private String scheduleText = "";
	/**
	 * Record as loaded; onStop writes only when the rebuilt record differs from it.
	 */
	private String originalRecord = "";
	/**
	 * 1 when the memo is empty, which skips line parsing and color loading.
	 */
	private int isTextEmpty = 0;
	
	int[] colorIndexes = new int[10];
	int[] strikeFlags = new int[10];
	/**
	 * Text of each line as parsed from the memo, indexed 1..9.
	 */
	String[] lineTexts = {"","","","","","","","","",""};
	String[] lineBackup = {"","","","","","","","","",""};
	/**
	 * View arrays indexed 1..9 like the line data; slot 0 stays null.
	 */
	final LinearLayout[] lineLayouts = new LinearLayout[10];
	final CheckBox[] lineChecks = new CheckBox[10];
	final EditText[] lineEdits = new EditText[10];
	final LinearLayout[] lineBgTouch = new LinearLayout[10];

	/**
	 * Indexed by day of month; the photo area is loaded only when this day's entry is 1.
	 */
	private int[] dayFlags;

	/**
	 * Four photo slots; each index matches photoPaths, photoRecords and photoUri0..photoUri3.
	 */
	private ImageView[] photoViews = new ImageView[4];
	Uri photoUri0, photoUri1, photoUri2, photoUri3;
	String photoKey;
	boolean initialized = true;
	/**
	 * Stored photo string: consecutive 100-character records, each a date followed by a uri.
	 */
	private String photoData = "";
	private String[] photoPaths = new String[4];
	/**
	 * The full 100-character record of each loaded photo, by slot.
	 */
	String[] photoRecords = new String[4];
	/**
	 * Number of matching records found so far; the next match goes into this slot.
	 */
	private int photoCount = 0;
	/**
	 * Slot that deletePhoto clears.
	 */
	int photoIndex = 0;
	int clickIndex = 0;
	
	private int[] colorPalette = new int[10];
	private ScheduleStore prefs;
	/**
	 * -1 until the photo permission is found granted or not checked; photos load only when it is
	 * 0.
	 */
	private int permissionState = -1;
	Context context2;
	CheckBox checkAll;
	
	
	@SuppressWarnings("deprecation")
	@SuppressLint({ "CutPasteId", "DefaultLocale" })
	public RichTextDialog(Context context, int themeResId, ScheduleItem info,
							   int position, int[] flags) {
		super(context, themeResId);
		context2 = context;
		dateInfo = info;
		
		dayFlags = flags;
		
		year = info.getYear();
		month = info.getMonth();
		day = info.getDay();
		
		// The store and palette are loaded here so that loadColor can run in onCreate.
		prefs = new ScheduleStore(context2);
		colorPalette = prefs.loadColors();

		// Color data lives under a separate key in the alternate day-set mode; a missing value is
		// treated as an empty string.
		if (ScheduleMain.altDaySetMode == 1) {
			fontColorData = prefs.getString("Zfontcolor");
		} else {
			fontColorData = prefs.getString("fontcolor");
		}

		if (fontColorData == null) {
			fontColorData = "";
		}
		
		if (month < 10) {
			recordKey = String.valueOf(year) + "- " + String.valueOf(month);
		} else {
			recordKey = String.valueOf(year) + "-" + String.valueOf(month);
		}	
		
		// indexOf returns the first place the 7-character key appears, and the record's 534
		// characters are read from there.
		recordIndex = fontColorData.indexOf(recordKey);
		
		if (recordIndex != -1) {
			try {
				// 534 = 7 + 31 + 31 * 16. A string that ends before that makes substring throw; a
				// toast reports it and colorRecord stays empty.
				colorRecord = fontColorData.substring(recordIndex, recordIndex + 534);
				colorEnabled = colorRecord.substring(7, 38);
				originalRecord = colorRecord;
			} catch (Exception e) {
				Toast.makeText(context2,
							"색상파일 에러 : 해결방법 - 이메일 주세요 !",
							   Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to one-character weekday
	 * names; any other value gives an empty string.
	 */
	public String weekdayChar(int weekday) {
		String returnChar = "";
	 	
		switch (weekday) {
			case 1:
				returnChar = "일";
				break;
			case 2:
				returnChar = "월";
				break;
			case 3:
				returnChar = "화";
				break;
			case 4:
				returnChar = "수";
				break;
			case 5:
				returnChar = "목";
				break;
			case 6:
				returnChar = "금";
				break;
			case 7:
				returnChar = "토";
				break;
		}
	
	return returnChar;
	}
	
	public ScheduleItem getDateInfo() { return dateInfo; }

	/**
	 * Uses the view's window token, so the view has to be attached to a window for the keyboard to
	 * hide.
	 */
	public void hideKeyboard(View view) {
	    InputMethodManager inputMethodManager = (InputMethodManager)context2.getSystemService(Context.INPUT_METHOD_SERVICE);
	    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	  }

	public void showKeyboard(EditText editText) {
	    InputMethodManager inputMethodManager = (InputMethodManager)context2.getSystemService(Context.INPUT_METHOD_SERVICE);
	    inputMethodManager.showSoftInput(editText, 0);
	  }

	/**
	 * For example colorIndex 3 sets backgroundColor to colorPalette[3] and textColor to the
	 * store's color for it; index 0 always gets black text.
	 */
	public void loadColor() {
	    int temp = colorPalette[colorIndex];
	    backgroundColor = temp;

	    textColor = prefs.getTextColor(temp);

	    if (colorIndex == 0) {
	      textColor = ContextCompat.getColor(context2, R.color.black);
	    }
	  }

	 	public void clearLineFocus() {
		    for (int i = 1; i < 10; i++) {
		    	lineEdits[i].clearFocus();
		        hideKeyboard(lineEdits[i]);
		    }
		  }

	/**
	 * Removes the 100-character record starting where photoKey is first found in the stored photo
	 * string, writes the string back and clears slot photoIndex. photoKey and photoIndex have to
	 * be set before the call.
	 */
	public void deletePhoto() {
		
		String photoString = "";
		int deleteIndex = 0;
		int photoLength = 0;
		
		if (ScheduleMain.altDaySetMode == 1) {
			photoString = prefs.getString("Zphoto");
		} else {
			photoString = prefs.getString("photo");
		}

		if (photoString == null) {
			photoString = "";
		}
		
		photoLength = photoString.length();
		// Three cases keep the remaining records joined: a record at the front, one at the very
		// end, or one in between. For example, with length 300 and the record at 100, characters
		// 0..99 and 200..299 are kept.
		deleteIndex = photoString.indexOf(photoKey);
		
		// each photo record is 100 characters long
		if (deleteIndex == 0) {
			photoString = photoString.substring(deleteIndex + 100, photoLength);
		} else if (deleteIndex + 100 == photoLength) {
			photoString = photoString.substring(0, deleteIndex);
		} else {
			photoString = photoString.substring(0, deleteIndex)
					+ photoString.substring(deleteIndex + 100, photoLength);
		}
		
		if (ScheduleMain.altDaySetMode == 1) {
			prefs.putString("Zphoto", photoString);
		} else {
			prefs.putString("photo", photoString);
		}

		ScheduleMain.flagI = 1;

		Toast toast = Toast.makeText(context2, "삭제 되었습니다  ! ", Toast.LENGTH_SHORT);
		toast.show();

		// ToastCanceller is posted to the main looper with the toast, 500 ms after it is shown.
		new Handler(Looper.getMainLooper()).postDelayed(new ToastCanceller(this, toast), 500);

		// Only photoIndex values 0..3 clear a slot; any other value leaves the views as they are.
		switch (photoIndex) {
			case 0:
				photoPaths[0] = null;
				photoRecords[0] = null;
				photoUri0 = null;
				photoViews[0].setImageResource(0);
				break;
			case 1:
				photoPaths[1] = null;
				photoRecords[1] = null;
				photoUri1 = null;
				photoViews[1].setImageResource(0);
				break;
			case 2:
				photoPaths[2] = null;
				photoRecords[2] = null;
				photoUri2 = null;
				photoViews[2].setImageResource(0);
				break;
			case 3:
				photoPaths[3] = null;
				photoRecords[3] = null;
				photoUri3 = null;
				photoViews[3].setImageResource(0);
				break;
		}

	}

	/**
	 * Day count of the edited month; Calendar takes the month value as zero-based, so year 2024
	 * with month 1 gives 29.
	 */
	private int savedMonthLength() {
		Calendar monthCal = Calendar.getInstance();
		monthCal.set(dateInfo.getYear(), dateInfo.getMonth(), 1);
		return monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Writes richText into this day's fixed-width slot of the month text stored under the month
	 * file name. The text gets a trailing newline and is padded with spaces to exactly charLimit
	 * characters. It then replaces the slot that starts at 7 + (startWeekday - 1 + day) *
	 * charLimit. Text over the limit is refused with a toast and nothing is written, and any
	 * exception is only printed.
	 */
	public void saveText() {
		String saveText = "";
		String dateText = "";
		String dateInfoName = "";
		
		int indexNot1500 = 0;
		int indexAferSave = 0;
		int txtLengthBefor = 0;
		
	    try {
	    	
	    	// The added newline counts toward the limit, so 500 characters without a final newline
	    	// become 501 and are refused.
	    	if (!richText.equals("")) {
	    		if (! richText.substring(richText.length() - 1).equals("\n")) {
	    			richText = richText + "\n";
	    		}
	    	}
		
	 		// This call passes the month as getMonth() + 1, while the color record key uses the
	 		// raw month value.
	 		dateInfoName = prefs.getMonthFileName(dateInfo.getYear(), dateInfo.getMonth() + 1);
			dateText = prefs.getString(dateInfoName);
			saveText = richText;	
			txtLengthBefor = saveText.length();
		
			if (charLimit == 1500) {
		
				// The limit is checked before padding; 1200 characters, for example, get 300
				// spaces appended.
				if (txtLengthBefor > 1500) {
					Toast.makeText(
							context2, "1,500바이트 초과\n일정 내용을 줄이세요 !",
						   Toast.LENGTH_SHORT).show();
					return;
				}
				
				indexNot1500 = 1500 - txtLengthBefor;
				char[] char15 = new char[indexNot1500];
				
				for (int k = 0; k < indexNot1500; k++) char15[k] = ' ';
		
				saveText = saveText + new String(char15, 0, indexNot1500);
		
				// This reads the length of the month being saved. weekRows is how far that length
				// plus the start weekday passes 36; for example, 31 days starting on Saturday (7)
				// give 2.
				int nowDate = savedMonthLength();
				weekRows = nowDate + startWeekday - 36;
		
				// Slot start is the 7-character header plus one 1500-character slot per cell
				// index. For example, startWeekday 3 and day 10 give 2 * 1500 + 7 + 10 * 1500 =
				// 18007.
				indexAferSave = (startWeekday - 1) * 1500 + 7 + dateInfo.getDay() * 1500;
			
				// 54007 = 7 + 36 * 1500, the start of cell 36.
				if (indexAferSave > 54007) {indexAferSave = 54007;}
		
				String datePrefix = dateText.substring(0, indexAferSave);
			
				// When the slot would run past the stored text, the write goes to a fixed slot
				// instead. With one overflow day that is cell 29 (43507..45007). With two, it is
				// cell 29 when the cell index is exactly 36, otherwise cell 30 (45007..46507). In
				// any other case the padded text is appended after the prefix.
				if (indexAferSave + 1500 > dateText.length()) {
					if (1 == weekRows) {
						dateText = dateText.substring(0, 43507) + saveText
									+ dateText.substring(45007, dateText.length());
					} else if (2 == weekRows) {
						if (startWeekday - 1 + dateInfo.getDay() == 36) {
							dateText = dateText.substring(0, 43507) + saveText
									+ dateText.substring(45007, dateText.length());
						} else {
							dateText = dateText.substring(0, 45007) + saveText
									+ dateText.substring(46507, dateText.length());
						}
					} else dateText = datePrefix + saveText;
				} else {
						// Normal case: the 1500-character slot is replaced in place and everything
						// after it is kept.
						dateText = dateText.substring(0, indexAferSave) + saveText
							+ dateText.substring(indexAferSave + 1500, dateText.length());
				}
				
			} else {
			
					// Same layout with 500-character slots: cap 18007 = 7 + 36 * 500, with fixed
					// fallback slots at 14507 and 15007.
					if (txtLengthBefor > 500) {
					
						Toast.makeText
								(context2, "500바이트 초과\n일정 내용을 줄이세요 !",
								 Toast.LENGTH_SHORT).show();
					return;
					}
			
				indexNot1500 = 500 - txtLengthBefor;
				char[] char15 = new char[indexNot1500];
				for (int k = 0; k < indexNot1500; k++) char15[k] = ' ';
		
				saveText = saveText + new String(char15, 0, indexNot1500);
		
				int nowDate = savedMonthLength();
				weekRows = nowDate + startWeekday - 36;
		
				// The smallest result is startWeekday 1 and day 1, giving 0 + 7 + 500 = 507, so
				// this formula never writes cell 0.
				indexAferSave = (startWeekday - 1) * 500 + 7 + dateInfo.getDay() * 500;
			
				if (indexAferSave > 18007) {indexAferSave = 18007;}
		
				String datePrefix = dateText.substring(0, indexAferSave);
				
				if (indexAferSave + 500 > dateText.length()) {
					if (1 == weekRows) {
						dateText = dateText.substring(0, 14507) + saveText
										+ dateText.substring(15007, dateText.length());
					} else if (2 == weekRows) {
						if (startWeekday - 1 + dateInfo.getDay() == 36) {
							dateText = dateText.substring(0, 14507) + saveText
									+ dateText.substring(15007, dateText.length());
						} else {
							dateText = dateText.substring(0, 15007) + saveText
									+ dateText.substring(15507, dateText.length());
						}
					} else dateText = datePrefix + saveText;
				} else {
					dateText = dateText.substring(0, indexAferSave) + saveText
												+ dateText.substring(indexAferSave + 500, dateText.length());
				}
			}
		
		// The whole month string is written back in one put; dialogState becomes 1 only after
		// that, so refused text or an exception leaves it unchanged.
		prefs.putString(dateInfoName, dateText);
		ScheduleMain.dialogState = 1;
		
	} catch (Exception e) {
		e.printStackTrace();
		}
	}

  /**
   * Order matters here: the line editors are filled from the memo before their text watchers are
   * attached, and textChanged is reset between the two steps.
   */
  @Override
  @SuppressLint({ "SdCardPath", "CutPasteId" })
  protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int paramA = 100;
		int paramB = 100;
		String nameString = "";

		setContentView(R.layout.dialog_rich_text);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		
		if (ScheduleMain.landscapeMode == 1) {
			// Integer division comes first, so the remainder is lost: a windowWidth of 1080 gives
			// 10 * 75 = 750. In landscape only the width is set.
			paramB = ScheduleMain.windowWidth / 100 * 75;
		} else {
			// Portrait sets both height (84% of cellHeightB) and width (98%), with the same
			// truncation, e.g. cellHeightB 1650 gives 16 * 84 = 1344.
			layoutParams.height = ScheduleMain.cellHeightB / 100 * 84;
			paramB = ScheduleMain.windowWidth / 100 * 98;
		}
		
		layoutParams.width = paramB;
		getWindow().setAttributes(layoutParams);
		// Dims the screen behind the dialog.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		try {
			String dateValue = "";
			dateValue = prefs.getMonthFileName(dateInfo.getYear(), dateInfo.getMonth() + 1);
			// charLimit is static, so this choice holds for every dialog until the next onCreate,
			// and saveText in onStop depends on it. A backup file over 50000 bytes selects
			// 1500-character slots; a missing file or an exception keeps or sets 500.
			nameString = StoragePaths.backupDir + dateValue + ".syn";
		
		    File nameFile = new File(nameString);
		
			if (nameFile.exists()) {
	
				if (nameFile.length() > 50000) {  
					charLimit = 1500;
				} else {
					charLimit = 500;     
				}
			} else {
				charLimit = 500;
			}
      } catch (Exception e) {
			e.printStackTrace();
      }

		this.btnClose = ((Button) findViewById(R.id.button_close));

		btnPhotoRelease = ((Button) findViewById(R.id.button_close_zero));
		photoLayout = ((LinearLayout) findViewById(R.id.layout_rich_photo));

		// Image views map to photo slots 0..3.
		int[] imageIds = { R.id.image_rich0, R.id.image_rich1, R.id.image_rich2, R.id.image_rich3 };

		for (int i = 0; i <= 3; i++) {
			photoViews[i] = ((ImageView) findViewById(imageIds[i]));
		}
		
		// The usage guide appears while "click_guide" in "SetValFile" is 0; its positive button is
		// handled by ClickGuideHideListener.
		SharedPreferences guidePreferences = context2.getSharedPreferences("SetValFile", Activity.MODE_PRIVATE);
		int guideFlag = guidePreferences.getInt("click_guide", 0);

	    if (guideFlag == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context2);

			builder.setCancelable(true);
			builder.setTitle("[ 일정 보기, 작성 사용법 ]");
			builder.setMessage("스케줄화면 해당날짜 영역을\n\n"
					+ "● 클릭  :  일정보기 화면\n\n\n" + "● 살짝 긴클릭  :  색상설정 화면\n\n"
					+ "              (색변경, 취소선등 서식관련)\n\n\n"
					+ "● 더블클릭  :  바로 일정작성 화면\n\n"
					+ "              모드로 변경됩니다.\n\n"
					+ "───────────────\n\n"
					+ "핵심기능 사용법은 화면상단에 있는\n\n"
					+ "문제해결 - 앱 사용법 참조 (꼭 권장)\n");
			builder.setPositiveButton("다시  안보기",
					new ClickGuideHideListener(this));

			final AlertDialog dialog = builder.create();
			dialog.show();

			// The message and button views are looked up after show(), once the dialog's views
			// exist.
			final TextView textView = (TextView) dialog
					.findViewById(android.R.id.message);
			textView.setTextSize(18);
			final Button button = (Button) dialog
					.findViewById(android.R.id.button1);
			button.setTextSize(18);

		}

	    // Only days flagged in dayFlags load the photo area; other days hide it.
	    if (dayFlags[dateInfo.getDay()] == 1) {

			try {

			    // The permission check runs only when eventCounter and flagC are both 1; otherwise
			    // permissionState is set to 0 and photos load directly. API 33 and later check
			    // READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE.
			    if (ScheduleMain.eventCounter == 1 && ScheduleMain.flagC == 1) {
                        // Android 13 이상 버전 체크
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(context2, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                                permissionState = -1;
                            } else {
                                permissionState = 0;
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(context2, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                                permissionState = -1;
                            } else {
                                permissionState = 0;
                            }
                        }
					// When the permission is denied, an alert points to the photo button instead
					// of requesting it here, and permissionState stays -1, so nothing is loaded.
					if (permissionState == -1) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								AlertDialog.Builder builder = new AlertDialog.Builder(context2);

								builder.setTitle("● 사진 보기 권한 필요 ●");
								builder.setMessage("\n일정작성창\n\n"
										+ "우측상단에 있는\n\n"
										+ "사진 버튼을 누르세요\n");

							builder.setPositiveButton("확 인",
									new DismissClickListener(this));

							final AlertDialog dialog = builder.create();
							dialog.setCancelable(false);
							dialog.show();

							final TextView textView = (TextView) dialog
									.findViewById(android.R.id.message);
							textView.setTextSize(18);
							final Button button = (Button) dialog
									.findViewById(android.R.id.button1);
							button.setTextSize(18);
							}
						}
						    } else {
								permissionState = 0;
							}

			    if (permissionState == 0) {

					Toast toast = Toast.makeText(context2, "사진 로딩중 . . .", Toast.LENGTH_SHORT);
					toast.show();

					// GuideToastCancelTask is posted with the loading toast 200 ms later.
					new Handler(Looper.getMainLooper()).postDelayed(new GuideToastCancelTask(this, toast), 200);

					prefs = new ScheduleStore(context2);

					if (ScheduleMain.altDaySetMode == 1) {
						photoData = prefs.getString("Zphoto");
					} else {
						photoData = prefs.getString("photo");
					}

					if (photoData == null) {
						photoData = "";
					}

					// records: "yyyy?mm?dd" followed by the photo uri, 100 characters each
					if (photoData.length() > 10) {
						int readLength = 100;
						int startIndex = 0;

						// Records are read in whole 100-character steps and a trailing partial
						// record is ignored, e.g. a 250-character string yields records at 0 and
						// 100 only.
						while (startIndex + readLength <= photoData.length()) {
		                      String singleRecord = photoData.substring(startIndex, startIndex + readLength);

						          if (singleRecord != "" && singleRecord.trim().length() != 0) {
                                          // Year is characters 0..3, month 5..6 and day 8..9; the
                                          // characters at 4 and 7 are skipped, and the uri runs
                                          // from 10 and is trimmed of its padding.
                                          int recYear = Integer.parseInt(singleRecord.substring(0, 4));
									      int recMonth = Integer.parseInt(singleRecord.substring(5, 7));
										  int recDay = Integer.parseInt(singleRecord.substring(8, 10));
									      String photoPath = singleRecord.substring(10);

										// The record's month is compared with the raw getMonth()
										// value, the same value used in the color record key.
										if (year == recYear && dateInfo.getMonth() == recMonth
												&& dateInfo.getDay() == recDay) {
									        // Matches fill photoPaths in the order they appear in
									        // the string.
									        photoPaths[photoCount] = photoPath.trim();
												photoRecords[photoCount] = singleRecord;
										        photoCount = photoCount + 1;
									  }
                            }
			                  startIndex = startIndex + readLength;
						  }
		             }

					// Each filled slot gets its uri, a light background and its image; any failure
					// shows a toast about the photo file and dismisses the dialog.
					for (int i = 0; i <= 3; i++) {
						try {
							if (photoPaths[i] != null) {

								switch (i) {
									case 0:
										photoUri0 = Uri.parse(photoPaths[i]);
										photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
										photoViews[i].setImageURI(photoUri0);
										break;
									case 1:
										photoUri1 = Uri.parse(photoPaths[i]);
										photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
										photoViews[i].setImageURI(photoUri1);
										break;
									case 2:
										photoUri2 = Uri.parse(photoPaths[i]);
										photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
										photoViews[i].setImageURI(photoUri2);
										break;
									case 3:
										photoUri3 = Uri.parse(photoPaths[i]);
										photoViews[i].setBackgroundColor(Color.rgb(230, 224, 236));
										photoViews[i].setImageURI(photoUri3);
										break;
								}
							}

						} catch (Exception e) {

							e.printStackTrace();
							Toast.makeText(context2,
											"사진 비정상! 설정 - 문제파일\n초기화(photo.syn) 필요", Toast.LENGTH_LONG).show();
							RichTextDialog.this.dismiss();
							return;
						}
					}

					// Each slot's listener receives its own index i; clickIndex is left at 3 after
					// the loop.
					for (int i = 0; i <= 3; i++) {
						this.clickIndex = i;
					    photoViews[i].setOnClickListener(new SlotClickListener(this, i));
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context2, "사진 비정상! 설정 - 문제파일\n초기화(photo.syn) 필요", Toast.LENGTH_LONG).show();
				RichTextDialog.this.dismiss();
				return;
			}

			// The release button's label and color are set only when the photo area is shown;
			// otherwise its text is drawn in near-white.
			btnPhotoRelease.setText("사진 해제 : 사진 더블클릭");

			btnPhotoRelease.setTextColor(Color.rgb(148, 138, 84));
		} else {
			photoLayout.setVisibility(View.GONE);
			btnPhotoRelease.setTextColor(Color.rgb(248, 248, 248));
		}

		this.monthText = ((TextView) findViewById(R.id.text_cv_month));
		// The month label shows the stored month value plus 1.
		this.monthText.setText(String.valueOf(this.dateInfo.getMonth() + 1) + ". ");

		// Touches on the scroll view go to ScrollTouchListener, which receives a GestureDetector
		// driven by SwipeGestureListener.
		GestureDetector gestureHelper = new GestureDetector(context2, new SwipeGestureListener(this));
		ScrollTouchListener touchListener = new ScrollTouchListener(this, gestureHelper);

		((ScrollView) findViewById(R.id.scrollViewRich1)).setOnTouchListener(touchListener);

		this.firstDateText = ((TextView) findViewById(R.id.text_date_first));
		this.mainDateText = ((TextView) findViewById(R.id.text_date_main));

		this.colorGuideText = ((TextView) findViewById(R.id.text_color_guide));

		Calendar calendar = Calendar.getInstance();
		// Moving to the 1st makes startWeekday the weekday of the month's first day, with 1 as
		// Sunday.
		calendar.set(Calendar.YEAR, this.dateInfo.getYear());
		calendar.set(Calendar.MONTH, this.dateInfo.getMonth());
		calendar.set(Calendar.DAY_OF_MONTH, 1);

		int dateValue = dateInfo.getDay();
		int nowDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		this.startWeekday = calendar.get(Calendar.DAY_OF_WEEK);

		try {
			// The cell index is startWeekday - 1 + day. This branch applies when the cell a week
			// later is past 35 and that date exists. For example, a 31-day month starting on
			// Saturday (7) with day 24 gives 6 + 24 + 7 = 37 > 35, so the label reads "24 (31)".
			if (this.startWeekday - 1 + dateValue + 7 > 35 && dateValue + 7 <= nowDate) {

					this.firstDateText.setText(String.valueOf(this.dateInfo.getDay()) + " ("
							+ String.valueOf(this.dateInfo.getDay() + 7) + ")");

					// For this one date the label is "24 (31)", and characters 3 to 6, the "(31)",
					// are drawn in dark pink.
					if ((this.dateInfo.getYear() == 2022) && (this.dateInfo.getMonth() == 0)
							&& (this.dateInfo.getDay() == 24)) {

						String darkPink = "#CC0066";
						String dateText = this.firstDateText.getText().toString();

						int sIndex = 3;
						int eIndex = 7;

						SpannableStringBuilder ssBuilder = new SpannableStringBuilder(dateText);
						ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(darkPink)), sIndex,
										  eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						this.firstDateText.setText(ssBuilder);
					}

			} else if ((dateValue > 29) && (this.startWeekday - 1 + dateValue > 35)
					&& (dateValue <= nowDate)) {

				// The later date of a shared cell, e.g. day 30 in the same month (6 + 30 = 36 >
				// 35), reads "30 (23)".
				this.firstDateText.setText(String.valueOf(this.dateInfo.getDay()) + " ("
						+ String.valueOf(this.dateInfo.getDay() - 7) + ")");

			} else {
				this.firstDateText.setText(String.valueOf(this.dateInfo.getDay()));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		this.mainDateText
				.setText(" ("
						+ this.weekdayChar(this.dateInfo.getDayOfWeek()) + ")");

		// Sunday (1) and Saturday (7) get their own colors on both date labels.
		if (this.dateInfo
				.getDayOfWeek() == 1) {

			int textColor = ContextCompat.getColor(context2, R.color.sunday);
			this.firstDateText.setTextColor(textColor);
			this.mainDateText.setTextColor(textColor);

		} else if (this.dateInfo
				.getDayOfWeek() == 7) {

			int textColor = ContextCompat.getColor(context2, R.color.wsatur2);
			this.firstDateText.setTextColor(textColor);
			this.mainDateText.setTextColor(textColor);
		}

	    // A null memo is handled as an empty one.
	    if (dateInfo.getMemo() != null) {
	      this.scheduleText = dateInfo.getMemo();
	    } else {this.scheduleText = "";}
		    
	    btnViewSchedule = (Button)findViewById(R.id.button_viewsch);
	    btnInput = (Button)findViewById(R.id.button_input);
	    btnCancelLine = (Button)findViewById(R.id.button_cancel_line);
	    btnRelease = (Button)findViewById(R.id.button_release);
		btnDelete = (Button)findViewById(R.id.button_sch_delete);

	    btnCopy = (Button)findViewById(R.id.button_rich_copy);
	    btnCut = (Button)findViewById(R.id.button_rich_cut);
	    btnPaste = (Button)findViewById(R.id.button_rich_paste);

	    // The strike button shows its own text struck through.
	    btnCancelLine.setPaintFlags(btnCancelLine.getPaintFlags()
							| Paint.STRIKE_THRU_TEXT_FLAG);

	  int[] colorButtonIds = {R.id.button_color1, R.id.button_color2, R.id.button_color3, R.id.button_color4, R.id.button_color5,
				R.id.button_color6, R.id.button_color7, R.id.button_color8, R.id.button_color9 };

		for (int i = 0; i <= 8; i++) {
	    	  colorButtons[i] = ((Button)findViewById(colorButtonIds[i]));
	    }

	    checkAll = ((CheckBox)findViewById(R.id.check_all));

		// Each id array starts with 0 so that index i matches line i.
		int[] lineLayoutIds = { 0, R.id.layout_check1, R.id.layout_check2, R.id.layout_check3,
			R.id.layout_check4, R.id.layout_check5, R.id.layout_check6,	R.id.layout_check7,
			R.id.layout_check8, R.id.layout_check9 };


	    int checkIds[] = {0, R.id.check_btn1, R.id.check_btn2, R.id.check_btn3, R.id.check_btn4,
			R.id.check_btn5, R.id.check_btn6, R.id.check_btn7, R.id.check_btn8, R.id.check_btn9};

	    int editIds[] = {0, R.id.edit_check1, R.id.edit_check2, R.id.edit_check3, R.id.edit_check4,
			R.id.edit_check5, R.id.edit_check6, R.id.edit_check7, R.id.edit_check8, R.id.edit_check9};

	    int bgTouchIds[] = {0, R.id.layout_bgtouch1, R.id.layout_bgtouch2, R.id.layout_bgtouch3, R.id.layout_bgtouch4,
			R.id.layout_bgtouch5, R.id.layout_bgtouch6, R.id.layout_bgtouch7, R.id.layout_bgtouch8, R.id.layout_bgtouch9};
	    
	    // Every editor's text size comes from "font9" in "FontSize", or 0 when it is unset.
	    SharedPreferences fontPreferences = context2.getSharedPreferences("FontSize", Activity.MODE_PRIVATE);
	    
        int font9 = fontPreferences.getInt("font9", 0);
	    
	    // All nine lines start hidden; memo parsing makes the used ones visible.
	    for (int i = 1; i < 10; i++) {
	    	this.lineLayouts[i] = ((LinearLayout)findViewById(lineLayoutIds[i]));
	    	this.lineLayouts[i].setVisibility(View.GONE);
	    	this.lineEdits[i] = ((EditText)findViewById(editIds[i]));
	    	this.lineEdits[i].setTextSize(font9);
	    	this.lineBgTouch[i] = ((LinearLayout)findViewById(bgTouchIds[i]));
		    this.lineChecks[i] = ((CheckBox)findViewById(checkIds[i]));
	      	    
	    }

		String saveText = "";
		
	    if (this.scheduleText.equals("")) {
	    this.isTextEmpty = 1;
	    for (int i = 1; i < 10; i++) {
	        this.colorIndexes[i] = 0;
	        this.strikeFlags[i] = 0;
	      }
	    }
		    
	    if (this.isTextEmpty != 1) {

	      try {
	        // CRLF is turned into LF before splitting.
	        saveText = this.scheduleText.replaceAll("\r\n", "\n");
	        int lfIndex = 0;

	        for (int i = 1; i < 10; i++) {
	          lfIndex = saveText.indexOf("\n");
	          if (lfIndex != -1) {
		            if (i == 9) {
		              this.lineTexts[i] = saveText;
		            } else {
		            	this.lineTexts[i] = saveText.substring(0, lfIndex);
		            saveText = saveText.substring(lfIndex + 1);
		            }
	            this.lineLayouts[i].setVisibility(View.VISIBLE);
	            this.lineEdits[i].setText(this.lineTexts[i]);
	          } else {
	        	  if (saveText.trim().length() <= 0) break;
	            this.lineTexts[i] = saveText;
	            this.lineLayouts[i].setVisibility(View.VISIBLE);
	            this.lineEdits[i].setText(this.lineTexts[i]);

	            break;
	          }
	        }

	      } catch (Exception e) {
	        e.printStackTrace();
	      }
	    }
	    
	    // Saved colors are read only when the month has a record and the memo has text.
	    if (this.recordIndex != -1 && this.isTextEmpty != 1) {
	      
	    try {
	    	saveText = this.colorEnabled;
	    	int dateIdex = this.day;
	    	// Day 5, for example, reads character 4 of the 31 day flags.
	    	this.flagChar = saveText.substring(dateIdex - 1, dateIdex);
	      
	    	if (this.flagChar.equals("1")) {
	    		// 16 characters per day: color index and strike flag for lines 1..8
	    		saveText = this.colorRecord;
	    		dateIdex = this.day;
	    		dateIdex = (dateIdex - 1) * 16 + 38;
	    		String dateText = saveText.substring(dateIdex, dateIdex + 16);
	    		int index = 0;

	    		for (int i = 1; i < 9; i++) {
	    			saveText = dateText.substring(index, index + 1);
	    			this.colorIndexes[i] = Integer.parseInt(saveText);
	    			saveText = dateText.substring(index + 1, index + 2);
	    			this.strikeFlags[i] = Integer.parseInt(saveText);

		          // A blank line drops its stored color and strike.
		          if (this.lineTexts[i].trim().equals("")) {
		            this.colorIndexes[i] = 0;
		            this.strikeFlags[i] = 0;
		          }

		          index = index + 2;
	          }

		        // Each colored line sets colorIndex and calls loadColor, so its colors are applied
		        // before the next line changes them.
		        for (int i = 1; i < 9; i++) {
		          int dateIndex = this.colorIndexes[i];
		          if (dateIndex > 0) {
		            this.colorIndex = dateIndex;
		            loadColor();
		            this.lineEdits[i].setTextColor(this.textColor);
		            this.lineEdits[i].setBackgroundColor(this.backgroundColor);
		          }
		          dateIndex = this.strikeFlags[i];
		          if (dateIndex > 0) {
		        	  this.lineEdits[i].setPaintFlags(this
		                .lineEdits[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		          }
		        }
	    	}	
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    }
    
	    this.btnPhotoRelease.setOnClickListener(new ColorHelpDialogListener(this));
      
	    this.btnClose.setOnClickListener(new HelpDialogClickListener2(this));
      
	    this.btnViewSchedule.setOnClickListener(new CancelDialogClickListener(this));
      
	    this.btnInput.setOnClickListener(new InputClickListener(this));
      
	    // Button i shows palette entry i + 1 and passes i to its listener.
	    for (int i = 0; i < this.colorButtons.length; i++) {
	    	this.colorButtons[i].setBackgroundColor(this.colorPalette[i + 1]);
	    	this.colorButtons[i].setOnClickListener(new CheckBoxToggleClickListener(this, i));
	    }
	    
	    this.btnRelease.setOnClickListener(new ClearCheckBoxesClickListener(this));
		this.btnDelete.setOnClickListener(new ApplyClickListener2(this));

	    this.btnCopy.setOnClickListener(new CopyItemsClickListener(this));
      
	    this.btnCut.setOnClickListener(new CutClickListener(this));
      
	    this.btnPaste.setOnClickListener(new PasteClickListener(this));
      
	    this.btnCancelLine.setOnClickListener(new ItemToggleClickListener(this));
	    
	    this.checkAll.setOnClickListener(new SelectAllToggleClickListener(this));

		for (int i = 1; i <= 9; i++) {
		    this.lineChecks[i].setOnClickListener(new LimitToastClickListener(this, i));
		}
		      
	    // Reset after the editors were filled and before the watchers below are attached, so the
	    // loaded text does not count as a change.
	    this.textChanged = 0;


	    for (int i = 1; i <= 8; i++) {
	    	this.lineEdits[i].addTextChangedListener(new LineTextWatcher(this));
	    }

	    this.lineEdits[9].setOnTouchListener(new DelayedTouchListener(this));
      
	    for (int i = 1; i <= 8; i++) {
        this.lineBgTouch[i].setOnClickListener(new FocusSelectListener(this, i));
      }
      
	    this.lineBgTouch[9].setOnTouchListener(new TouchDelayListener(this));
      
	    // LrdragGuideTask runs on the main thread 500 ms after setup.
	    new Handler(Looper.getMainLooper()).postDelayed(new LrdragGuideTask(this), 500);


			// setTextSize takes sp, which the system font scale enlarges again, so larger scales
			// get smaller base sizes. For example, scale 1.3 picks 16/16/13/10 for the labels and
			// 11 for buttons, about 21 and 14 after scaling.
			double fontScale = RichTextDialog.this.context2.getResources()
				.getConfiguration().fontScale;

		if (fontScale > 1.9) {

			monthText.setTextSize(14);
			firstDateText.setTextSize(14);
			mainDateText.setTextSize(10);
			colorGuideText.setTextSize(6);

			paramA = 8;
			btnViewSchedule.setTextSize(paramA);
			btnInput.setTextSize(paramA);
			btnCut.setTextSize(paramA);
			btnPaste.setTextSize(paramA);
			btnCopy.setTextSize(paramA);
			btnCancelLine.setTextSize(paramA);
			btnRelease.setTextSize(paramA);
			btnDelete.setTextSize(paramA);
			btnClose.setTextSize(paramA);
			btnPhotoRelease.setTextSize(paramA);

		} else if (fontScale > 1.6) {

			monthText.setTextSize(14);
			firstDateText.setTextSize(14);
			mainDateText.setTextSize(10);
			colorGuideText.setTextSize(7);

			paramA = 8;
			btnViewSchedule.setTextSize(paramA);
			btnInput.setTextSize(paramA);
			btnCut.setTextSize(paramA);
			btnPaste.setTextSize(paramA);
			btnCopy.setTextSize(paramA);
			btnCancelLine.setTextSize(paramA);
			btnRelease.setTextSize(paramA);
			btnDelete.setTextSize(paramA);
			btnClose.setTextSize(paramA);
			btnPhotoRelease.setTextSize(paramA);

		} else if (fontScale > 1.4) {

			monthText.setTextSize(15);
			firstDateText.setTextSize(15);
			mainDateText.setTextSize(11);
			colorGuideText.setTextSize(8);

			paramA = 9;
			btnViewSchedule.setTextSize(paramA);
			btnInput.setTextSize(paramA);
			btnCut.setTextSize(paramA);
			btnPaste.setTextSize(paramA);
			btnCopy.setTextSize(paramA);
			btnCancelLine.setTextSize(paramA);
			btnRelease.setTextSize(paramA);
			btnDelete.setTextSize(paramA);
			btnClose.setTextSize(paramA);
			btnPhotoRelease.setTextSize(paramA);

		} else if (fontScale > 1.2) {

			monthText.setTextSize(16);
			firstDateText.setTextSize(16);
			mainDateText.setTextSize(13);
			colorGuideText.setTextSize(10);

			paramA = 11;
			btnViewSchedule.setTextSize(paramA);
			btnInput.setTextSize(paramA);
			btnCut.setTextSize(paramA);
			btnPaste.setTextSize(paramA);
			btnCopy.setTextSize(paramA);
			btnCancelLine.setTextSize(paramA);
			btnRelease.setTextSize(paramA);
			btnDelete.setTextSize(paramA);
			btnClose.setTextSize(paramA);
			btnPhotoRelease.setTextSize(paramA);

		} else if (fontScale > 1.05) {

			monthText.setTextSize(18);
			firstDateText.setTextSize(18);
			mainDateText.setTextSize(14);
			colorGuideText.setTextSize(11);

			paramA = 12;
			btnViewSchedule.setTextSize(paramA);
			btnInput.setTextSize(paramA);
			// At the two smallest scales, cut and paste are one size smaller than the other
			// buttons.
			btnCut.setTextSize(paramA - 1);
			btnPaste.setTextSize(paramA - 1);
			btnCopy.setTextSize(paramA);
			btnCancelLine.setTextSize(paramA);
			btnRelease.setTextSize(paramA);
			btnDelete.setTextSize(paramA);
			btnClose.setTextSize(paramA);
			btnPhotoRelease.setTextSize(paramA);

		} else {

			monthText.setTextSize(20);
			firstDateText.setTextSize(20);
			mainDateText.setTextSize(15);
			colorGuideText.setTextSize(12);

			paramA = 13;
			btnViewSchedule.setTextSize(paramA);
			btnInput.setTextSize(paramA);
			btnCut.setTextSize(paramA - 1);
			btnPaste.setTextSize(paramA - 1);
			btnCopy.setTextSize(paramA);
			btnCancelLine.setTextSize(paramA);
			btnRelease.setTextSize(paramA);
			btnDelete.setTextSize(paramA);
			btnClose.setTextSize(paramA);
			btnPhotoRelease.setTextSize(paramA);
		}

  }  // onCreate
  
  /**
   * Text is saved first, and only when saveRequested is 1; the color record is handled afterwards
   * in every case.
   */
  @Override
  protected void onStop() {  
    super.onStop();

    String formatColor = "";
    
	if (this.saveRequested == 1) {
		this.richText = "";

		// Visible lines are joined in order 1..9. The separator is added only once richText is
		// non-empty, so empty lines before the first text are dropped while later ones stay, e.g.
		// "", "a", "", "b" gives "a\n\nb".
		for (int i = 1; i < 10; i++) {
			if (this.lineLayouts[i].getVisibility() == View.VISIBLE) {
				String lineText = this.lineEdits[i].getText().toString();
	          if (!this.richText.equals("")) {
				lineText = this.richText + "\n" + lineText;
	          }
	          this.richText = lineText;
			}
		}

		saveText();
	}

	int flagCtrl = 0;
	for (int i = 1; i < 9; i++) {
		if (this.colorIndexes[i] > 0 || this.strikeFlags[i] > 0) {
			flagCtrl = 1;
		} else {
			this.colorIndexes[i] = 0;
			this.strikeFlags[i] = 0;
		}
	}

    try {
    // Without a record for this month, a new 534-character record is appended only when some line
    // is formatted. Zeros come from replacing the NUL characters of new char arrays. For day 3 the
    // flags are "00", "1" and 28 zeros, and the day's block starts after 2 * 16 = 32 zeros.
    if (this.recordIndex == -1) {
    	if (flagCtrl == 1) {

    	// Each value is written as one digit, so indexes must stay 0..9 for the block to keep its
    	// 16 characters.
    	for (int i = 1; i < 9; i++) {
    		formatColor = formatColor + String.valueOf(this.colorIndexes[i]);
    		formatColor = formatColor + String.valueOf(this.strikeFlags[i]);
    	}

		  // record: key (7) + day flags (31) + 16 color characters per day (496)
		  formatColor = fontColorData
			+ recordKey
		  + ((flagCtrl == 0) ? new String(new char[31]).replace("\000",
				"0") : (new String(new char[this.day - 1]).replace("\000",
				"0")
			+ "1" + new String(new char[31 - this.day]).replace("\000", "0")))
		  + ((flagCtrl == 0) ? new String(new char[496]).replace("\000",
				"0") : (new String(new char[(this.day - 1) * 16])
				.replace("\000", "0")
			+ formatColor + new String(new char[(31 - this.day) * 16])
				.replace("\000", "0")));
      if (ScheduleMain.altDaySetMode == 1) {
    	  prefs.putString("Zfontcolor", formatColor);
      } else {
    	  prefs.putString("fontcolor", formatColor);
      }
      ScheduleMain.dialogState = 1;
    } 
    } else if (this.recordIndex != -1) {

    	// With an existing record, the string is split into prefix, the 534-character record and
    	// suffix, and only this day's flag and 16-character block are replaced. Prefix and suffix
    	// come from fontColorData as read in the constructor.
    	formatColor = this.fontColorData;
    	
    	String prefix = formatColor.substring(0, this.recordIndex);
    	int index = this.recordIndex;
    	formatColor = formatColor.substring(index, index + 534);
    	String suffix = this.fontColorData.substring(this.recordIndex + 534);
    	String dayFlagText = formatColor.substring(7, 38);
    	String colorBlock = formatColor.substring(38);

    	recordKey = formatColor.substring(0, 7);


    	formatColor = "";
    	
    	for (int i = 1; i < 9; i++) {
    		formatColor = formatColor + String.valueOf(this.colorIndexes[i]);
    	formatColor = formatColor + String.valueOf(this.strikeFlags[i]);
    	}
    	
        // index is the zero-based day: day 1 replaces flag 0 and block characters 0..15, day 3
        // replaces flag 2 and characters 32..47. The flag becomes flagCtrl, so removing all
        // formatting writes "0".
        index = this.day - 1;
      String newRecord = recordKey
    	+ ((index == 0) ? (String.valueOf(flagCtrl) + dayFlagText
    			.substring(1)) : (dayFlagText.substring(0, index) + String
    	.valueOf(flagCtrl) + dayFlagText.substring(index + 1)))
    	+ ((index == 0) ? (formatColor + colorBlock.substring(16)) : (colorBlock
    	.substring(0, index * 16) + formatColor + colorBlock
    	.substring((index + 1) * 16)));

      
      // An unchanged record is not written, which also leaves dialogState as it was.
      if (!this.originalRecord.equals(newRecord)) {
        formatColor = prefix + newRecord + suffix;
        if (ScheduleMain.altDaySetMode == 1) {
        	prefs.putString("Zfontcolor", formatColor);
        } else {
        	prefs.putString("fontcolor", formatColor);
        }
        ScheduleMain.dialogState = 1;
      }
      
    }  
    } catch (Exception e) {
      e.printStackTrace();
    }
  }  //onStop
    
}
