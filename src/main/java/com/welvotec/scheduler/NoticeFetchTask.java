package com.welvotec.scheduler;

import android.os.Handler;
import android.os.Looper;

/** Fetches the notice text off the main thread and hands it to handleNotice on it. */
class NoticeFetchTask implements Runnable {
    final ScheduleMain main;
    final String url;

    NoticeFetchTask(ScheduleMain main, String url) {
        this.main = main;
        this.url = url;
    }

    @Override
    public void run() {
        final String text = main.fetchText(url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                main.handleNotice(text);
            }
        });
    }
}
