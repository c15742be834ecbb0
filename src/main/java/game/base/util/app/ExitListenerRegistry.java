package game.base.util.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * What must happen when the game exits: every registered callback is told, then every registered
 * activity that is still alive is finished.
 */
public class ExitListenerRegistry {

    public interface AppExitCallback {
        void onAppExit();
    }

    private static final ExitListenerRegistry instance = new ExitListenerRegistry();

    private final List<AppExitCallback> callbacks = new ArrayList<AppExitCallback>();
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ExitListenerRegistry getInstance() {
        return instance;
    }

    public synchronized void register(AppExitCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void register(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** A destroyed activity leaves the list, so the registry holds no screen that is gone. */
    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void dispatchAppExit() {
        List<AppExitCallback> toCall;
        List<Activity> toFinish;
        synchronized (this) {
            toCall = new ArrayList<AppExitCallback>(callbacks);
            toFinish = new ArrayList<Activity>(activities);
            activities.clear();
        }
        for (AppExitCallback callback : toCall) {
            callback.onAppExit();
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }
}
