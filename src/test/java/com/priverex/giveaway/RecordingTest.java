/*
 * Exercises screen recording from GiveawayRuleActivity through to GiveawayActivity. The save
 * switch, or the first Start's dialog, opens the capture prompt. grantCapture answers the prompt
 * with a handmade projection token and checks that ScreenRecordService is started with that exact
 * grant; the test then builds the service from that intent. running() sets the system's
 * running-service list, because the pages read it to tell whether a recording is on.
 * FileProvider's process-wide root cache is cleared before and after each test.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.priverex.giveaway.service.ScreenRecordService;
import com.priverex.giveaway.ui.giveaway.GiveawayActivity;
import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;
import com.priverex.giveaway.ui.rule.GiveawayRuleActivity;
import com.priverex.giveaway.ui.rule.RuleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.main.AppPrefs;
import instagram.InstagramServer;

/**
 * Recording the draw: the save switch (or the first Start's dialog) gets the storage and capture
 * grants and starts ScreenRecordService; the saved video is offered on the result screen. The
 * screen capture is the framework's own MediaProjection over a stand-in system token, the
 * recorder Robolectric's shadow. Basic rows: 0 save, 1 name, 2 winners, 3 start.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private InstagramServer server;

    @Before
    public void setUp() throws Exception {
        // The cache is cleared before the test as well, since roots cached by an earlier test
        // point at that test's folders.
        forgetFileProviderRoots();
        server = InstagramServer.start().useForApp();
        // Storage is granted in advance, so asking to record leads only to the capture prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppPrefs.setCoinCount(context, 20);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots it found for the whole process; each test has its own folders. */
    private static void forgetFileProviderRoots() throws Exception {
        // The private static field is read by name; if it is missing, getDeclaredField throws
        // NoSuchFieldException and setUp fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** What the system's capture prompt returns on "Start now": a media projection token. */
    private static Intent captureGrant() {
        // This Binder is the projection token. attachInterface, further down, makes a lookup of
        // the IMediaProjection descriptor on it return the proxy directly.
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    // asBinder maps the proxy back to the token, and equals and hashCode work by
                    // identity. applyVirtualDisplayFlags returns the flags unchanged, and every
                    // other call answers true, 0 or null according to its return type.
                    switch (method.getName()) {
                        case "asBinder":
                            return token;
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "applyVirtualDisplayFlags":
                            return args[0];
                        default:
                            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? (Object) 0 : null;
                    }
                });
        token.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // MediaProjectionManager reads the projection binder from the result intent under this
        // extra key.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    /** Answers the capture prompt the page has opened; returns the service start it leads to. */
    private static Intent grantCapture(Activity activity) {
        // The activity opens the prompt for a result, and Robolectric only records it; the next
        // line fails with a NullPointerException if nothing was opened.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        Context context = RuntimeEnvironment.getApplication();
        Intent expected = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        // Only the components are compared, because the expected intent is built here anew.
        assertEquals(expected.getComponent(), prompt.intent.getComponent());
        Intent grant = captureGrant();
        // Delivering RESULT_OK with the grant runs the activity's result handling, which must
        // start the service.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, grant);
        // Idles so any posted service start has run before it is read.
        RulesTest.idle();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), service.getComponent().getClassName());
        // assertSame requires the very same Intent instance to be forwarded as the service's
        // INTENT_DATA extra.
        assertSame(grant, service.getParcelableExtra(ScreenRecordService.INTENT_DATA));
        return service;
    }

    /** The system's list of running services, as the pages ask it. */
    private void running(boolean recording) {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        if (recording) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(context, ScreenRecordService.class);
            services.add(info);
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }

    private static CompoundButton saveSwitch(RuleFragment fragment) {
        // The save switch sits in row 0 of the basic tab.
        return RulesTest.row(fragment, 0).findViewById(R.id.cell_rule_save_switch);
    }

    private static void nameOneWinnerAndStart(RuleFragment fragment) {
        RulesTest.type(fragment, 1, "Headphones");
        RulesTest.pick(fragment, 2, R.id.cell_rule_double_multiple_selection_rl_1, R.id.number_selection_imb_increase);
        // Tapping the start cell in row 3 either opens the draw or, on a first start, shows the
        // record dialog.
        RulesTest.click(RulesTest.row(fragment, 3).findViewById(R.id.cell_rule_start_giveaway));
    }

    private static Intent nextDraw(Activity activity) {
        Intent draw = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiveawayActivity.class.getName(), draw.getComponent().getClassName());
        return draw;
    }

    @Test
    public void switchRecordsTheDrawAndTheResultOpensTheVideo() {
        GiveawayRuleActivity rules = RulesTest.open();
        RuleFragment basic = RulesTest.tab(rules, 0);
        RulesTest.click(saveSwitch(basic));
        // The service is built from the intent grantCapture returned and sent one start command,
        // with flags 0 and start id 1, as the system would deliver it.
        ServiceController<ScreenRecordService> recorder = Robolectric.buildService(ScreenRecordService.class, grantCapture(rules)).create().startCommand(0, 1);
        String video = recorder.get().videoPath;
        // The shadow recorder must be recording into the service's videoPath, the same path the
        // result screen later opens.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder.get().mediaRecorder).getState());
        assertEquals(video, shadowOf(recorder.get().mediaRecorder).getOutputPath());
        assertTrue(saveSwitch(basic).isChecked());
        // Marks the service as running, as the pages will see it from now on.
        running(true);

        nameOneWinnerAndStart(basic);
        // The draw screen is built from the intent the rules screen recorded.
        GiveawayActivity giveaway = Robolectric.buildActivity(GiveawayActivity.class, nextDraw(rules)).setup().get();
        // Waits until ResultGiveawayFragment is the resumed fragment in the container.
        Waits.until(() -> {
            Fragment fragment = giveaway.getSupportFragmentManager().findFragmentById(R.id.container);
            return fragment instanceof ResultGiveawayFragment && fragment.isResumed();
        });
        // A second after the result shows, the recording is stopped; the service saves the video.
        Intent stop = Waits.until(() -> shadowOf(giveaway).getNextStoppedService());
        assertEquals(ScreenRecordService.class.getName(), stop.getComponent().getClassName());
        // Stopping is only recorded, so the test marks the service as gone and destroys it itself;
        // idling then lets the snackbar appear.
        running(false);
        recorder.destroy();
        RulesTest.idle();

        TextView message = giveaway.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(context.getString(R.string.screen_recording_completed), message.getText().toString());
        // Tapping the snackbar action opens the video through the app's FileProvider; the checks
        // below cover the authority and the file name.
        RulesTest.click(giveaway.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action));
        Intent view = shadowOf(giveaway).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals(context.getPackageName() + ".provider", view.getData().getAuthority());
        // The content path ends in the recorded file's name, which links the result back to the
        // service's videoPath.
        assertTrue(view.getData().getPath().endsWith("/" + new File(video).getName()));
    }

    @Test
    public void dialogStartRecordsThenDraws() {
        GiveawayRuleActivity rules = RulesTest.open();
        RuleFragment basic = RulesTest.tab(rules, 0);
        nameOneWinnerAndStart(basic);
        // The first start asks whether to record (skip: RulesTest); start asks for the grants.
        RulesTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_screen_record_btn_start));
        // Answering the prompt starts the recording service.
        grantCapture(rules);
        // The draw starts next, and the rules activity finishes.
        nextDraw(rules);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void switchingOffBeforeTheStartDropsTheRecording() {
        GiveawayRuleActivity rules = RulesTest.open();
        RuleFragment basic = RulesTest.tab(rules, 0);
        RulesTest.click(saveSwitch(basic));
        // Recording is started exactly as in the first test, so switching off has a live service
        // to stop.
        ServiceController<ScreenRecordService> recorder = Robolectric.buildService(ScreenRecordService.class, grantCapture(rules)).create().startCommand(0, 1);
        running(true);

        // Switching off asks the rules activity to stop the service.
        RulesTest.click(saveSwitch(basic));
        assertEquals(ScreenRecordService.class.getName(), shadowOf(rules).getNextStoppedService().getComponent().getClassName());
        running(false);
        recorder.destroy();
        RulesTest.idle();
        // After the service is gone, the switch reads off.
        assertFalse(saveSwitch(basic).isChecked());

        nameOneWinnerAndStart(basic);
        // Choosing skip in the record dialog starts the draw without recording.
        RulesTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_screen_record_btn_skip));
        // The draw intent carries no KEY_VIDEO_PATH once the recording has been dropped.
        assertNull(nextDraw(rules).getStringExtra("KEY_VIDEO_PATH"));
    }
}
