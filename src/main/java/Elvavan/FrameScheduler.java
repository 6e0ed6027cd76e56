/*
 * Runs registered animation callbacks once per frame, with one scheduler per thread. addCallback
 * asks the provider for a frame only when the list goes from empty to non-empty. The provider
 * posts to Choreographer, or to a Handler on roughly 10 ms spacing. FrameRunner then stamps the
 * time, dispatches, and reposts while callbacks remain. Removal nulls a slot so that a running
 * dispatch loop keeps valid indices, and compaction happens after each dispatch. Callbacks added
 * with a delay are skipped until their start time has passed.
 */
package Elvavan;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.Uromancy_2;

import java.util.ArrayList;

class FrameScheduler {
    /**
     * Holds the uptime start time for each delayed callback. An entry is dropped once that time
     * passes or when the callback is removed.
     */
    private final Uromancy_2<AnimationFrameCallback, Long> delayedUntil = new Uromancy_2<>();
    final ArrayList<AnimationFrameCallback> callbacks = new ArrayList<>();
    /**
     * Each thread gets its own scheduler, and the providers bind to the calling thread's Looper or
     * Choreographer, so that thread needs a Looper.
     */
    public static final ThreadLocal<FrameScheduler> instances = new ThreadLocal<>();
    private final FrameRunner frameRunner = new FrameRunner();
    private FrameProvider provider;
    long lastFrameTime = 0;
    private boolean needsCleanup = false;

    private static class HandlerProvider extends FrameProvider {
        long lastPostTime = -1;
        private final Runnable postRunnable = new Runnable() {
            @Override
            public void run() {
                lastPostTime = SystemClock.uptimeMillis();
                frameRunner.doFrame();
            }
        };
        private final Handler handler = new Handler(Looper.myLooper());

        HandlerProvider(FrameRunner frameRunner) {
            super(frameRunner);
        }

        @Override
        void postFrame() {
            // The next post waits until 10 ms after the last run. If the last run was 4 ms ago the
            // delay is 6; if it was 15 ms ago the delay is 0. The initial lastPostTime of -1 makes
            // the first delay 0.
            long delay = Math.max(10 - (SystemClock.uptimeMillis() - lastPostTime), 0);
            handler.postDelayed(postRunnable, delay);
        }
    }

    private static class ChoreographerProvider extends FrameProvider {
        private final Choreographer choreographer = Choreographer.getInstance();
        private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                frameRunner.doFrame();
            }
        };

        ChoreographerProvider(FrameRunner frameRunner) {
            super(frameRunner);
        }

        @Override
        void postFrame() {
            choreographer.postFrameCallback(frameCallback);
        }
    }

    class FrameRunner {
        void doFrame() {
            lastFrameTime = SystemClock.uptimeMillis();
            dispatchFrame(lastFrameTime);
            // dispatchFrame has already compacted nulls, so this counts live callbacks only. When
            // none remain the loop stops, and a later addCallback restarts it.
            if (callbacks.size() > 0) {
                getProvider().postFrame();
            }
        }
    }

    private boolean isReady(AnimationFrameCallback callback, long frameTime) {
        Long delayedUntil = this.delayedUntil.get(callback);
        if (delayedUntil != null) {
            // The comparison is strict. A callback delayed 100 ms at uptime 1000 is skipped at
            // 1100 and first runs on a later frame, at which point its entry is removed.
            if (delayedUntil < frameTime) {
                this.delayedUntil.remove(callback);
                return true;
            }
            return false;
        }
        return true;
    }

    private void cleanUpNulls() {
        if (needsCleanup) {
            // Iterating backwards keeps each removal from shifting indices that are not yet
            // visited.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            needsCleanup = false;
        }
    }

    public static FrameScheduler getInstance() {
        if (instances.get() == null) {
            instances.set(new FrameScheduler());
        }
        return instances.get();
    }

    public void addCallback(AnimationFrameCallback callback, long delay) {
        // Only an empty list needs a post, because a running loop reposts itself.
        if (callbacks.size() == 0) {
            getProvider().postFrame();
        }

        // A duplicate add is not appended again, but a positive delay still resets its start time.
        // A delay of zero or less leaves any existing entry as it is.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        if (delay > 0) {
            delayedUntil.put(callback, SystemClock.uptimeMillis() + delay);
        }
    }

    public void removeCallback(AnimationFrameCallback callback) {
        delayedUntil.remove(callback);
        int id = callbacks.indexOf(callback);
        if (id >= 0) {
            // The slot is nulled rather than removed, so a dispatch loop in progress keeps valid
            // indices; cleanUpNulls removes the slot later.
            callbacks.set(id, null);
            needsCleanup = true;
        }
    }

    void dispatchFrame(long frameTime) {
        long now = SystemClock.uptimeMillis();
        // The size is re-read on every pass, so a callback added during dispatch runs in the same
        // frame unless it is delayed.
        for (int i = 0; i < callbacks.size(); i++) {
            AnimationFrameCallback callback = callbacks.get(i);
            if (callback == null) {
                continue;
            }

            // Readiness is checked against the uptime read at the start of dispatch, not
            // frameTime. The boolean returned by doAnimationFrame is ignored.
            if (isReady(callback, now)) {
                callback.doAnimationFrame(frameTime);
            }
        }
        cleanUpNulls();
    }

    FrameProvider getProvider() {
        if (provider == null) {
            // The provider is created once and reused. Choreographer.postFrameCallback exists from
            // API 16, and older versions fall back to the Handler provider.
            if (Build.VERSION.SDK_INT >= 16) {
                provider = new ChoreographerProvider(frameRunner);
            } else {
                provider = new HandlerProvider(frameRunner);
            }
        }
        return provider;
    }

    abstract static class FrameProvider {
        final FrameRunner frameRunner;

        FrameProvider(FrameRunner runner) {
            this.frameRunner = runner;
        }

        abstract void postFrame();
    }

    interface AnimationFrameCallback {
        boolean doAnimationFrame(long frameTime);
    }
}
