package teldavio.khakhrani.miscellaneous.base;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;

/**
 * Splash screen base: runDelay waits a moment on the main thread, then calls onDelayComplete.
 */
public abstract class SplashBase extends BaseActivity {

    private static final long SPLASH_DELAY = 1500;

    protected void runDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onDelayComplete();
            }
        }, SPLASH_DELAY);
    }

    protected abstract void onDelayComplete();

    /**
     * Lets the splash screen register with EventBus, which refuses a subscriber without a handler.
     */
    @Subscribe
    public void emptyEvent(String event) {
    }
}
