/*
 * Debounces typing. On each edit, a caller sets lastTextEdit to the current time and posts this
 * runnable on typingHandler after delay. run fires the callback only when no newer edit came in
 * meanwhile.
 */
package com.belvarel.soco.helper;

import android.os.Handler;
import android.os.Looper;

import com.belvarel.soco.presenter.OnOkay;

/**
 * Posted again on every edit: runs its callback only once typing has paused for {@link #getDelay()}
 * milliseconds since {@link #getLastTextEdit()}.
 */
public class TypingDelay implements Runnable {

    private final Handler typingHandler = new Handler(Looper.getMainLooper());
    private long delay = 1000L;
    private long lastTextEdit = 0L;
    private OnOkay<Boolean> callback;

    public Handler getTypingHandler() {
        return typingHandler;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getLastTextEdit() {
        return lastTextEdit;
    }

    public void setLastTextEdit(long lastTextEdit) {
        this.lastTextEdit = lastTextEdit;
    }

    public OnOkay<Boolean> getCallback() {
        return callback;
    }

    public void setCallback(OnOkay<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // With delay 1000 and edits at t=0 and t=600, the run posted for t=1000 sees 1000 < 1600
        // and does nothing, while the run posted for t=1600 fires. A null callback is skipped.
        if (System.currentTimeMillis() >= lastTextEdit + delay && callback != null) {
            callback.okay(true);
        }
    }
}
