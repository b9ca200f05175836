/*
 * The listener is registered on the Application, so it hears every activity's lifecycle, but only
 * onActivityDestroyed acts, and only for the one activity it was built with. On a match it first
 * removes the keyboard layout listener through the unregistrar, then removes itself from the
 * Application's callbacks. The other callbacks are empty overrides the interface requires.
 */
package keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Unregisters the keyboard listener when its activity is destroyed, then stops listening itself.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final LayoutListenerUnregistrar unregistrar;
    public final Activity activity;

    public ActivityLifecycleListener(LayoutListenerUnregistrar unregistrar, Activity activity) {
        this.unregistrar = unregistrar;
        this.activity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity destroyed) {
        // Compared by identity, so the destruction of any other activity, even another instance of
        // the same class, is ignored.
        if (destroyed == activity) {
            unregistrar.unregister();
            // Dropping itself removes the Application's reference to this object and, through it,
            // to the destroyed activity.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity started) {
    }

    @Override
    public final void onActivityResumed(Activity resumed) {
    }

    @Override
    public final void onActivityPaused(Activity paused) {
    }

    @Override
    public final void onActivityStopped(Activity stopped) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }
}
