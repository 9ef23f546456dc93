/*
 * Drives tirthankara under Robolectric through its texts, layout, buttons and ad paths, changing
 * its input only through the "cube" preferences. Each test seeds cube first, with daily counters,
 * flags or a whois object stored as JSON under suryabhan. It then opens the screen and checks the
 * views, started intents, log lines, toasts and counters left behind. An ad counts as shown when
 * its network's tag logs "shown" plus the unit id. The exit AdMob ad is also reached through
 * weaver's static preloadedAdmobAd.
 */
package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.sql.Date;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class tirthankaraTest {
    /**
     * These fields follow hartford's order: network admob, unit exit-unit, no wait, firstAfter 0,
     * eachAfter 1, at most 5 a day, 3 shows and 2 clicks a day.
     */
    private static final String EXIT = "admob,exit-unit,0,0,1,5,3,2";

    /**
     * This is the preferences file the screen and weaver read. Robolectric starts each test with
     * it empty.
     */
    private static SharedPreferences cube() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cube", 0);
    }

    /** Today's key of a daily counter, as weaver writes it. */
    private static String today(String counter, String placement) {
        // java.sql.Date prints yyyy-mm-dd. So the key is the counter, today's eight digits, then
        // the placement, for example slang, the digits, then open. It only matches keys written on
        // the same day.
        return counter + new Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
    }

    /**
     * ceilings and subhash are fixed. The tests use academic "Web" or "Gallery", todd31 as the
     * open placement and todd32 as the exit placement. commit writes synchronously, so the value
     * is stored before the screen opens and reads it.
     */
    private static void whois(String academic, String todd31, String todd32) {
        whois evaluation = new whois();
        evaluation.academic = academic;
        evaluation.ceilings = "premium";
        evaluation.subhash = 3;
        evaluation.todd31 = todd31;
        evaluation.todd32 = todd32;
        cube().edit().putString("suryabhan", new Gson().toJson(evaluation)).commit();
    }

    private static ActivityController<tirthankara> open() {
        return Robolectric.buildActivity(tirthankara.class).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The match must be exact, so "shown open-unit" does not match "shown open-unit2".
     */
    private static boolean shown(String tag, String unit) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals("shown " + unit));
    }

    @Test
    public void opensWithShippedTextsAndRatingBar() {
        tirthankara screen = open().get();
        assertEquals("Thank you for using the app", text(screen, R.id.shashimohan));
        assertEquals("Do you like these wallpapers?", text(screen, R.id.landfill));
        assertEquals("Rate us five stars", text(screen, R.id.glossy));
        assertEquals("Rate", text(screen, R.id.shaurav));
        assertEquals("Exit", text(screen, R.id.auch));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.graph).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.auch).getVisibility());
    }

    @Test
    public void showCountedTodayShowsGuidebookInstead() {
        // One show already counted today under all is enough to swap the rating prompt for a
        // farewell and hide the rating bar.
        cube().edit().putLong(today("slang", "all"), 1).commit();
        tirthankara screen = open().get();
        assertEquals("See you soon", text(screen, R.id.glossy));
        assertEquals(View.GONE, screen.findViewById(R.id.graph).getVisibility());
    }

    @Test
    public void oneButtonLayoutCentresFirstButton() {
        // With addendum 16 and leases 2 the exit button is gone. The rate button drops its right
        // alignment and is centred instead, and opening records bath as 1.
        cube().edit().putLong("addendum", 16).putLong("leases", 2).commit();
        tirthankara screen = open().get();
        assertEquals(View.GONE, screen.findViewById(R.id.auch).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.shaurav).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, cube().getLong("bath", 0));
    }

    @Test
    public void closeButtonFinishes() {
        tirthankara screen = open().get();
        screen.findViewById(R.id.arivumani).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateOpensWebLinkWithoutStoreAppOnce() {
        tirthankara screen = open().get();
        screen.findViewById(R.id.shaurav).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName()), rate.getData());
        assertEquals(1, cube().getLong("tribes", 0));
        screen.findViewById(R.id.shaurav).performClick();
        assertEquals(supplement.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, cube().getLong("tribes", 0));
    }

    @Test
    public void rateOpensStoreApp() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), store);
        tirthankara screen = open().get();
        screen.findViewById(R.id.shaurav).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + packageName), rate.getData());
        assertEquals("com.android.vending", rate.getComponent().getPackageName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, rate.getFlags() & flags);
        assertEquals(1, cube().getLong("tribes", 0));
    }

    // the link, then the return finishes
    @Test
    public void linkOpensAndReturnFinishes() {
        // tribes at 1 skips the rating step. academic Web with no open placement makes the first
        // button open the link and set assessed to link.
        cube().edit().putLong("tribes", 1).commit();
        whois("Web", "", EXIT);
        ActivityController<tirthankara> controller = open();
        tirthankara screen = controller.get();
        screen.findViewById(R.id.shaurav).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/wallpapers"), link.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags());
        assertEquals("link", cube().getString("assessed", ""));
        // Pausing then resuming is the return from the link. With assessed at link, resume
        // finishes the screen.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherwiseOpensSupplement() {
        // Rating is done and academic is not Web, so the first button falls through to supplement,
        // which opens and stays open.
        cube().edit().putLong("tribes", 1).commit();
        tirthankara screen = open().get();
        screen.findViewById(R.id.shaurav).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(supplement.class.getName(), next.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(supplement.class, next).setup().get().isFinishing());
    }

    // stays on the baseline and while the wait screen is open; preloads the exit ad again
    @Test
    public void returnStaysAndPreloadsExitAdAgain() {
        // The empty exit unit id makes the preload fail. Each resume builds a new preloaded ad, so
        // the object differs, but the screen stays. assessed "waiting", the value set while
        // conception is up, also keeps it open.
        whois("Gallery", "", "admob,,0,0,1,5,3,2");
        ActivityController<tirthankara> controller = open();
        Object failed = weaver.preloadedAdmobAd;
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertNotSame(failed, weaver.preloadedAdmobAd);
        cube().edit().putString("assessed", "waiting").commit();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void adOnOpenShowsForEachNetwork() {
        // With no wait the open ad shows during setup and is counted under open and under all.
        // Returning later must not finish the screen, since assessed was not set to ad.
        whois("Gallery", "admob,open-unit,0,0,1,5,3,2", EXIT);
        ActivityController<tirthankara> controller = open();
        assertTrue(shown("AdMob", "open-unit"));
        assertEquals(1, cube().getLong(today("slang", "open"), 0));
        assertEquals(1, cube().getLong(today("slang", "all"), 0));
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        whois("Gallery", "facebook,open-placement,0,0,1,5,3,2", EXIT);
        open();
        assertTrue(shown("FacebookAds", "open-placement"));
        // The unit id is split at '#', and the part after it is the placement logged as shown.
        whois("Gallery", "unity,1234#open-video,0,0,1,5,3,2", "unity,1234#exit-video,0,0,1,5,3,2");
        open();
        assertTrue(shown("UnityAds", "open-video"));
        assertEquals(1, cube().getLong(today("rigid", "open"), 0));
        // the exit preload left the open placement ready, so the next open shows it without initialize
        ShadowLog.clear();
        // Logs otherwise accumulate within one test, so clearing them makes this check see only
        // the new open.
        open();
        assertTrue(shown("UnityAds", "open-video"));
    }

    @Test
    public void adOnOpenWithWaitOpensConceptionFirst() {
        // A wait of 800 ms starts conception for a result first, passing the wait as goes and
        // marking assessed as waiting. The ad waits for that result.
        whois("Gallery", "admob,open-unit,800,0,1,5,3,2", EXIT);
        tirthankara screen = open().get();
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(conception.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(800, wait.intent.getLongExtra("goes", 0));
        assertEquals("waiting", cube().getString("assessed", ""));
        assertFalse(shown("AdMob", "open-unit"));
    }

    @Test
    public void exitButtonShowsPreloadedAd() {
        ActivityController<tirthankara> controller = open();
        tirthankara screen = controller.get();
        // The exit ad was preloaded while opening, before any press.
        assertTrue(weaver.preloadedAdmobAd.isLoaded());
        // The press shows the ad, counts it under exit and sets assessed to ad. The screen stays
        // until the return from the ad, when resume finishes it.
        screen.findViewById(R.id.auch).performClick();
        assertTrue(shown("AdMob", "exit-unit"));
        assertEquals(1, cube().getLong(today("slang", "exit"), 0));
        assertEquals("ad", cube().getString("assessed", ""));
        assertFalse(screen.isFinishing());
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitButtonFinishesWhenCapsSayNoOrNothingLoaded() throws Exception {
        // firstAfter 1 means the first exit press gets no ad, so the press just finishes.
        whois("Gallery", "", "admob,exit-unit,0,1,1,5,3,2");
        tirthankara screen = open().get();
        screen.findViewById(R.id.auch).performClick();
        assertTrue(screen.isFinishing());
        // An empty unit id leaves nothing loaded, which gives the same result.
        whois("Gallery", "", "admob,,0,0,1,5,3,2");
        screen = open().get();
        screen.findViewById(R.id.auch).performClick();
        assertTrue(screen.isFinishing());
        // an unknown network with error toasts on, before any exit ad was shown in this process
        cube().edit().putBoolean("maori", true).commit();
        whois("Gallery", "", "other,exit-unit,0,0,1,5,3,2");
        // weaver keeps appContext in a static field that outlives the earlier opens in this test.
        // Nulling it by reflection gives the state of a fresh process.
        Field appContext = weaver.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        screen = open().get();
        screen.findViewById(R.id.auch).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitScreenShowsAdOnOkAndDropsItOnCancel() {
        // A 300 ms wait sends each exit press through conception first.
        whois("Gallery", "", "admob,exit-unit,300,0,1,5,3,2");
        tirthankara screen = open().get();
        screen.findViewById(R.id.auch).performClick();
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(300, wait.intent.getLongExtra("goes", 0));
        // conception is built from the recorded intent. Robolectric routes no result back by
        // itself, so receiveResult delivers it by hand.
        conception backedOut = Robolectric.buildActivity(conception.class, wait.intent).setup().get();
        backedOut.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backedOut).getResultCode());
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_CANCELED, null);
        // A cancelled wait drops this showing, but the preloaded ad stays loaded for the next
        // press.
        assertTrue(weaver.preloadedAdmobAd.isLoaded());

        screen.findViewById(R.id.auch).performClick();
        wait = shadowOf(screen).getNextStartedActivityForResult();
        conception waiting = Robolectric.buildActivity(conception.class, wait.intent).setup().get();
        // conception's content is one bare TextView under android.R.id.content, and its text comes
        // from the believes extra.
        assertEquals("Loading ad...", ((TextView) ((ViewGroup) waiting.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        // Robolectric's main looper is paused, so advancing its clock by the 300 ms in goes runs
        // the delayed callback, which sets RESULT_OK and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertTrue(shown("AdMob", "exit-unit"));
    }

    @Test
    public void shouldShowAnswersAfterFirstThenEachUntilMaxPerDay() {
        tirthankara screen = open().get();
        StringBuilder answers = new StringBuilder();
        for (int call = 1; call <= 7; call++) {
            // With the arguments 2, 3 and 5 the seven answers are F F T F F T F. The third call is
            // the first true one, and every third call after it is true.
            answers.append(weaver.shouldShow(screen, "p", 2L, 3L, 5L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTF", answers.toString());
        // After zakirp is set to 5, one more call is made, and the call after it must answer
        // false.
        cube().edit().putLong("zakirp", 5).commit();
        weaver.shouldShow(screen, "p", 2L, 3L, 5L);
        assertFalse(weaver.shouldShow(screen, "p", 2L, 3L, 5L));
    }

    @Test
    public void placementAtDailyShowOrClickCapGetsNoAd() {
        whois("Gallery", "admob,open-unit,0,0,1,5,3,2", EXIT);
        // 3 counted shows reach the shows-a-day cap for open, and then 2 counted clicks reach the
        // clicks-a-day cap. The single check after both opens covers both, because logs
        // accumulate.
        cube().edit().putLong(today("slang", "open"), 3).commit();
        open();
        cube().edit().putLong(today("slang", "open"), 0).putLong(today("rigid", "open"), 2).commit();
        open();
        assertFalse(shown("AdMob", "open-unit"));
    }

    @Test
    public void adMobClickCountsUnderPlacementAndAll() throws Exception {
        open();
        // The ad keeps its listener in a private field. Calling onAdLeftApplication on it directly
        // is counted as a click under exit and under all.
        Field listener = weaver.preloadedAdmobAd.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((AdListener) listener.get(weaver.preloadedAdmobAd)).onAdLeftApplication();
        assertEquals(1, cube().getLong(today("rigid", "exit"), 0));
        assertEquals(1, cube().getLong(today("rigid", "all"), 0));
    }

    // error path
    @Test
    public void emptyOrMalformedUnitIdLoadsNothingAndToastsWhy() {
        // maori turns on error toasts. The empty AdMob unit fails to load with code 1, which leads
        // the toast text.
        cube().edit().putBoolean("maori", true).commit();
        whois("Gallery", "admob,,0,0,1,5,3,2", EXIT);
        open();
        assertEquals("1 (ad error)", ShadowToast.getTextOfLatestToast());
        // A unity unit id without '#' is rejected as an unknown network before any Unity call, so
        // UnityAds logs nothing.
        whois("Gallery", "unity,1234,0,0,1,5,3,2", EXIT);
        open();
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
    }
}
