/*
 * Boots the app off-device for a manual look at its first screen. It starts InstagramServer and
 * points the app at it, then builds the launcher activity. It keeps building whichever activity
 * the previous one started until one starts nothing. Finally it prints the visible text of that
 * last activity's view tree.
 */
package com.priverex.giveaway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import instagram.InstagramServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command runs it (mvn test -Dtest=StartApp). It starts the Instagram stand-in, then the
 * manifest's launcher activity, follows the activities it starts and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        InstagramServer server = InstagramServer.start().useForApp();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Each activity is set up and the looper drained so that one which forwards at once has
        // queued its next intent; the loop ends at the first activity that starts nothing.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Depth-first walk. A view that is not VISIBLE, or has no on-screen rectangle, is skipped
     * along with its whole subtree, so hidden pages and off-screen rows print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
