/*
 * Shows a prompt screen with a rating bar and two configurable buttons, and gates full-screen ads
 * through the static helper weaver using per-placement daily limits. onCreate reads every label,
 * marker and placement name from the "cube" preferences, parses the JSON under "suryabhan" into
 * whois, and builds hartford limits from its todd31 and todd32 strings. The rate button opens a
 * store listing, opens a link or starts supplement, while the exit button shows a preloaded ad or
 * finishes. The "assessed" preference carries a marker across a trip to another app, and onResume
 * reads it to decide whether to stay or finish.
 */
package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class tirthankara extends Activity {
    private InterstitialAd food;
    Button rateButton;
    Button exitButton;
    SharedPreferences prefs;
    /**
     * Counters copied from preferences in onCreate; storeLaunches and oneButtonShows are also
     * raised in memory whenever their preference is incremented, so checks later in the same
     * session see the new value.
     */
    long resumeCount, incur, pumps, generous, alter, encoder, storeLaunches, oneButtonShows;
    /**
     * All loaded in onCreate; baselineMarker, waitMarker, adShownMarker and linkMarker are
     * compared against "assessed" in onResume, while openPlacement, exitPlacement and
     * allPlacements are the placement keys passed to weaver.
     */
    String ldap,licensees,baselineMarker,anna,allPlacements,openPlacement,marketed,exitPlacement,dispute,offered,marketPrefix,defaultLinkFlags, claudia, anandaanand, linkBase, linkMarker,waitMarker,webPrefix,adShownMarker,order,newcomers;
    String twist;
    String storePackage,carleton;
    /**
     * Bit mask added to the intent that RateListener opens for its link branch.
     */
    int linkFlags;
    SharedPreferences.Editor editor;
    whois whoisInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With readAgain false, the defaults from R.xml.cube are written only if they were never
        // applied before, so the "" fallbacks below apply only to keys that the XML does not
        // define.
        PreferenceManager.setDefaultValues(this, "cube", Context.MODE_PRIVATE, R.xml.cube, false);
        resumeCount=0;
        whoisInfo=new whois();
        prefs = getSharedPreferences("cube", Context.MODE_PRIVATE);
        baselineMarker = prefs.getString("matrix", "");
        openPlacement=prefs.getString("salvage","");
        exitPlacement=prefs.getString("belgian","");
        waitMarker=prefs.getString("gordon","");
        adShownMarker=prefs.getString("exploring","");
        linkMarker=prefs.getString("great","");
        allPlacements=prefs.getString("tamila","");
         anandaanand=prefs.getString("magnesium","");
         marketed=prefs.getString("mesh","");
        storePackage=prefs.getString("josef","");
        order="";
        twist=prefs.getString("surajit","");
        newcomers=prefs.getString("wrote","");
        dispute=prefs.getString("composite","");
        carleton=prefs.getString("bdsm","");
        ldap=prefs.getString("pine","");
        claudia=prefs.getString("prostate","");
        offered=prefs.getString("fadlullah","");
        marketPrefix=prefs.getString("computed","");
        webPrefix=prefs.getString("buyer","");
        linkBase=prefs.getString("morton","");
        defaultLinkFlags=prefs.getString("clerks","");
        licensees=prefs.getString("maxwell","");
        anna=prefs.getString("repair","");
        // "pushpak" falls back to the "clerks" string, so the flag value comes from configuration
        // either way and is parsed as a decimal int.
        linkFlags=Integer.parseInt(prefs.getString("pushpak",defaultLinkFlags));
        // Resets "assessed" to the baseline so a marker left by an earlier instance cannot decide
        // the first onResume check.
        getSharedPreferences("cube", Context.MODE_PRIVATE).edit().putString("assessed", baselineMarker).apply();
        // todd31 feeds the open-ad limits and todd32 the exit-ad limits; subhash, ceilings and
        // academic steer the layout and RateListener.
        whois evaluation = new Gson().fromJson(prefs.getString("suryabhan", ""), whois.class);
        incur = prefs.getLong("leases", 0);
        pumps = prefs.getLong("blackpool", 0);
        generous = prefs.getLong("addendum", 0);
        alter = prefs.getLong("aircraft", 0);
        encoder = prefs.getLong("xemacs", 0);
        storeLaunches=prefs.getLong("tribes",0);
        oneButtonShows=prefs.getLong("bath",0);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.abhay);
        rateButton = findViewById(R.id.shaurav);
        rateButton.setText(prefs.getString("ultimate",""));
        exitButton = findViewById(R.id.auch);
        exitButton.setText(prefs.getString("handbags",""));
        rateButton.setOnClickListener(new RateListener(this));
        exitButton.setOnClickListener(new ExitListener(this));
        Button closeButton = findViewById(R.id.arivumani);
        RatingBar ratingBar=findViewById(R.id.graph);
        // Hidden by default; only the rating branch below makes it visible again.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));
        // hartford is built from this string, so a missing todd31 becomes "" first.
        if (evaluation.todd31 == null) {
            evaluation.todd31 = "";
        }
        boolean showOpenAd=false;
        // Settings are loaded before any showsToday, clicksToday or shouldShow query below.
        weaver.loadSettings(this);
        hartford openAd = new hartford(evaluation.todd31);
        // The open ad needs today's shows and clicks for openPlacement below the hartford caps,
        // then also "tribes" below 1, "aiman" true and shouldShow agreeing with firstAfter,
        // eachAfter and maxPerDay.
        if ((weaver.showsToday(this, openPlacement) < openAd.showsPerDay) && (weaver.clicksToday(this,openPlacement) < openAd.clicksPerDay))
        {
            if ((prefs.getLong("tribes", 0) < 1) && prefs.getBoolean("aiman", false) && (weaver.shouldShow(this, openPlacement, openAd.firstAfter, openAd.eachAfter, openAd.maxPerDay))) {
                showOpenAd = true;
            }
        }
        // The rating prompt needs zero shows today for allPlacements and no open ad pending, so
        // the two never both run in one onCreate.
        boolean showRating=weaver.showsToday(this, allPlacements) == 0 && !showOpenAd;

        // storeLaunches mirrors "tribes" and oneButtonShows mirrors "bath"; after five counted
        // displays (bath = 5) the "guidebook" text is shown instead.
        if (showRating && storeLaunches<1 && oneButtonShows<5) {
            ((TextView) (findViewById(R.id.glossy))).setText(prefs.getString("cellular",""));
            ratingBar.setVisibility(View.VISIBLE);
            // Re-parsed, so this branch works on a fresh whois and must redo the todd32 null
            // check.
            evaluation = new Gson().fromJson(prefs.getString("suryabhan", ""), whois.class);
            if (evaluation.todd32 == null)
                evaluation.todd32 = "";
            new hartford(evaluation.todd32);

            // hide the second button and center the first one
            if ((((!prefs.getBoolean("aiman", false)) || (weaver.showsToday(this, allPlacements) == 0)) && (incur + pumps > evaluation.subhash && evaluation.ceilings.equals(licensees)))
                    || ((generous + alter > 15) && (incur + pumps > 1))) {
                // Reached when either aiman is false or allPlacements has no shows today, together
                // with incur + pumps above subhash and ceilings equal to licensees; or when
                // generous + alter exceeds 15 and incur + pumps exceeds 1. Example: generous 10,
                // alter 6, incur 1, pumps 1 gives 16 > 15 and 2 > 1, so one button shows whatever
                // the first group yields.
                exitButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                // A subject of 0 drops the right-alignment rule so CENTER_IN_PARENT can take
                // effect; with both rules the button would stay pinned to the right.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);

                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                rateButton.setLayoutParams(params);
                editor = prefs.edit();
                // Written to prefs and kept in step in memory so the oneButtonShows < 5 limit holds
                // in this session too.
                editor.putLong("bath", prefs.getLong("bath", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("cube", Context.MODE_PRIVATE);
                oneButtonShows=oneButtonShows+1;
            }
        }
        else{
            ((TextView)(findViewById(R.id.glossy))).setText(prefs.getString("guidebook",""));
        }
        ((TextView)(findViewById(R.id.shashimohan))).setText(prefs.getString("sheriff",""));
        ((TextView)(findViewById(R.id.landfill))).setText(prefs.getString("remain",""));
        // setNetwork comes before loadAndShow because weaver is shared by both placements and
        // keeps the last network set.
        if(showOpenAd){
            weaver.setNetwork(openAd.network);
            weaver.loadAndShow(openAd.adUnitId,this,openAd.waitMs,openPlacement);
        }
        // evaluation may still be the first parse here, so todd32 is checked again before use.
        if (evaluation.todd32 == null)
            evaluation.todd32 = "";
        hartford exitAd = new hartford(evaluation.todd32);
        boolean preloadExitAd=false;
        if ((weaver.showsToday(this, exitPlacement) < exitAd.showsPerDay) && (weaver.clicksToday(this,exitPlacement) < exitAd.clicksPerDay))
        {
            // Same caps as the open ad but without shouldShow; that check is made only at click
            // time in ExitListener.
            if ((prefs.getLong("tribes", 0) < 1) && prefs.getBoolean("aiman", false)) {
                preloadExitAd = true;
            }
        }

        if(preloadExitAd){
            weaver.setNetwork(exitAd.network);
            weaver.preload(exitAd.adUnitId,this,exitPlacement);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the baseline in "assessed" so the next instance does not inherit this one's
        // marker.
        getSharedPreferences("cube", Context.MODE_PRIVATE).edit().putString("assessed", baselineMarker).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // resumeCount is reset in onCreate, so the first onResume after creation gives 1 and is
        // skipped; only returns to the activity run this logic.
        resumeCount = resumeCount + 1;
        boolean stay=false;
        if (resumeCount > 1) {
            if (resumeCount > 1) {
                // RateListener stores linkMarker before opening its link, so on return the
                // activity stays only if that value matches waitMarker, adShownMarker (with
                // weaver.shownPlacement equal to openPlacement) or baselineMarker.
                stay = getSharedPreferences("cube", Context.MODE_PRIVATE).getString("assessed", "").equals(waitMarker);
                if (!stay) {
                    String assessed = getSharedPreferences("cube", Context.MODE_PRIVATE).getString("assessed", "");
                    if (assessed.equals(adShownMarker)) {
                        // adShownMarker keeps the activity only when the ad weaver last showed
                        // belongs to openPlacement.
                        stay = weaver.shownPlacement.equals(openPlacement);
                    } else if (getSharedPreferences("cube", Context.MODE_PRIVATE).getString("assessed", "").equals(baselineMarker)) {
                        stay = true;
                    }
                }
            }
            if(stay)
            {
                // On staying, the exit ad is gated again exactly as in onCreate, so a preload used
                // or lost while away is replaced.
                whois evaluation = new Gson().fromJson(prefs.getString("suryabhan", ""), whois.class);
                if (evaluation.todd32 == null)
                    evaluation.todd32 = "";
                hartford exitAd = new hartford(evaluation.todd32);
                boolean preloadExitAd=false;
                if ((weaver.showsToday(this, exitPlacement) < exitAd.showsPerDay) && (weaver.clicksToday(this,exitPlacement) < exitAd.clicksPerDay))
                {
                    if ((prefs.getLong("tribes", 0) < 1) && prefs.getBoolean("aiman", false)) {
                        preloadExitAd = true;
                    }
                }
                if(preloadExitAd)
                {
                    if(weaver.isPreloaded(this))
                    {
                        // weaver tracks a single preloadPlacement, so a preload held for another
                        // placement is released before the exit ad is preloaded in its place.
                        if(!weaver.preloadPlacement.equals(exitPlacement))
                        {
                            weaver.release(this);
                            weaver.setNetwork(exitAd.network);
                            weaver.preload(exitAd.adUnitId,this,exitPlacement);
                        }
                    }
                    else
                    {
                        weaver.setNetwork(exitAd.network);
                        weaver.preload(exitAd.adUnitId,this,exitPlacement);
                    }
                }
            }
            // Both paths restore the baseline, so every later resume is judged from baselineMarker.
            if (!stay) {

                getSharedPreferences("cube", Context.MODE_PRIVATE).edit().putString("assessed", baselineMarker).apply();
                // Example: after RateListener stores linkMarker, a return finishes the activity
                // unless that value equals waitMarker, baselineMarker or, with the open ad shown,
                // adShownMarker.
                finish();

            } else {
                getSharedPreferences("cube", Context.MODE_PRIVATE).edit().putString("assessed", baselineMarker).apply();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to weaver; super is not called.
        weaver.handleActivityResult(requestCode,resultCode,data);
    }
    /**
     * Closes the screen directly, with no ad checks.
     */
    class CloseListener implements View.OnClickListener {
        final tirthankara activity;

        CloseListener(tirthankara activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
    class ExitListener implements View.OnClickListener {
        final tirthankara activity;

        ExitListener(tirthankara activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Parsed on every click, so a changed "suryabhan" value applies from the next click.
            whois evaluation = new Gson().fromJson(prefs.getString("suryabhan", ""), whois.class);
            if (evaluation.todd32 == null)
                evaluation.todd32 = "";
            hartford exitAd = new hartford(evaluation.todd32);
            // All five conditions must hold; if any fails, or weaver.isPreloaded is false, the
            // activity just finishes.
            if ((weaver.showsToday(activity, exitPlacement) < exitAd.showsPerDay) && (weaver.clicksToday(activity, exitPlacement) < exitAd.clicksPerDay)
                    && (prefs.getLong("tribes", 0) < 1) && prefs.getBoolean("aiman", false)
                    && weaver.shouldShow(activity, exitPlacement, exitAd.firstAfter, exitAd.eachAfter, exitAd.maxPerDay)) {
                if (weaver.isPreloaded(activity)) {
                    // This branch does not finish the activity itself.
                    weaver.showPreloaded(activity, exitAd.waitMs, exitPlacement);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }
    class RateListener implements View.OnClickListener {
        /**
         * Parsed once when the listener is created in onCreate, so later changes to "suryabhan"
         * are not seen by clicks.
         */
        whois evaluation = new Gson().fromJson(prefs.getString("suryabhan", ""), whois.class);
        final tirthankara activity;

        RateListener(tirthankara activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Uses the same three limits as the rating prompt in onCreate; after one store launch
            // storeLaunches is 1, so later clicks fall through to the other branches.
            if ((weaver.showsToday(activity, allPlacements) == 0 )&&(activity.storeLaunches<1)&&(activity.oneButtonShows<5)) {
                try {
                    openStore(activity, activity.getPackageName());
                    editor = activity.prefs.edit();
                    // "tribes" is raised only after openStore returns; if the launch throws, the
                    // activity finishes and nothing is counted.
                    editor.putLong("tribes", 1 + activity.prefs.getLong("tribes", 0));
                    editor.apply();
                    prefs = getSharedPreferences("cube", Context.MODE_PRIVATE);
                    activity.storeLaunches=activity.storeLaunches+1;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            }
            else if (((activity.incur + activity.pumps)%2==0)&&((evaluation.academic.toLowerCase().equals(anandaanand)))||((evaluation.academic.toLowerCase().equals(marketed)))) {

                // Reached when incur + pumps is even and academic, lowercased, equals anandaanand,
                // or when it equals marketed regardless of parity. Example: incur 2 and pumps 1
                // give 3, so only a marketed match leads here. The link is linkBase plus the
                // "colors" value.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkBase + activity.prefs.getString("colors", "")));
                intent.addFlags(linkFlags);
                try {
                    // The marker is stored before the launch so onResume finds it when the user
                    // returns.
                    getSharedPreferences("cube", Context.MODE_PRIVATE).edit().putString("assessed", linkMarker).apply();
                    activity.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else {

                // Every other case opens supplement inside this app instead of leaving it.
                activity.startActivity(new Intent(activity, supplement.class));


            }
        }
    }
    /**
     * Opens the given package in the app whose package name equals storePackage, else falls back to
     * a plain view of webPrefix + packageName.
     */
    public void openStore(Context context, String packageName) {

        // The same intent is either pinned to the store package below or, when that package cannot
        // handle it, never started.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + packageName));

        boolean marketFound = false;

        // find all applications able to handle the intent
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        // Only the first matching resolver is used; the loop breaks right after launching it.
        for (ResolveInfo otherApp : otherApps) {
            // look for the configured store package
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals(storePackage)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of this activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // clear any activities already on top of the target
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // only that package's activity may handle the intent
                intent.setComponent(componentName);

                context.startActivity(intent);
                marketFound = true;
                break;

            }
        }
        // This launch is not caught here; an ActivityNotFoundException reaches the caller, which
        // RateListener handles by finishing.
        if (!marketFound) {
            // Reached when no resolver belongs to storePackage, including when the query returns
            // an empty list.
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webPrefix + packageName));
            context.startActivity(webIntent);
        }
    }
}
