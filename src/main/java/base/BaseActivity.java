package base;

import android.app.Activity;

/** The app's base activity: ScheduleMain uses only what Activity itself offers. */
public class BaseActivity extends Activity {
}
