// Stand-in for WorkManager's runner of delayed runnables: posts them on a Handler of the main looper.
package work;

import android.os.Handler;
import android.os.Looper;

public class AlarmScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void scheduleDelayed(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
