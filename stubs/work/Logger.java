// Stand-in for WorkManager's logger: tags get a common prefix and fit Android's 23-character log tag
// limit; messages go to android.util.Log.
package work;

import android.util.Log;

public final class Logger {
    private static final String PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = PREFIX + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
