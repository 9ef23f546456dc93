/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads. It picks
 * the network by comparing the name given to setNetwork with three names that loadSettings reads
 * from the "cube" SharedPreferences. Two paths share the static state: loadAndShow loads and then
 * goes from the load callback straight to showDirect, while preload fills a separate set of ad
 * objects that isPreloaded polls and showPreloaded shows. Both show methods raise per-day "slang"
 * counts, listener callbacks raise per-day "rigid" counts, and showAd does the actual show, either
 * at once or after conception returns RESULT_OK through handleActivityResult. loadSettings and
 * setNetwork have to run first, and each load call replaces the activity, context and placement
 * that later callbacks use.
 */
package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class weaver {
    /**
     * Set only by loadSettings; it ties the activity started for conception to
     * handleActivityResult.
     */
    private static int requestCode;

    /**
     * Read from the "surajit" preference by loadSettings and appended to error codes in logs and
     * toasts.
     */
    private static String errorSuffix;
    /**
     * loadSettings sets empty to an empty string and separator to "-". Every date key strips the
     * dashes from java.sql.Date text with them, so showsToday, clicksToday and the counting
     * callbacks throw NullPointerException until loadSettings has run.
     */
    private static String empty;
    private static String separator;


    /**
     * Direct-path Unity game id and placement, split from the adUnitId by loadAndShow. showAd
     * shows unityPlacement when loadedDirect is true, and isPreloaded clears both.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";

    /**
     * Preload-path counterparts, filled by preload from its adUnitId. isPreloaded checks readiness
     * of preloadUnityPlacement, and showAd shows it when loadedDirect is false.
     */
    public static String preloadUnityGameId = "";
    public static String preloadUnityPlacement = "";
    /**
     * preloadPlacement and directPlacement are read by each path's counting callbacks when they
     * fire, not when they are registered. shownPlacement is set by both show methods and
     * lastPlacement by both load methods.
     */
    public static String preloadPlacement;
    public static String directPlacement;
    public static String shownPlacement;
    public static String lastPlacement;

    /**
     * Raised by every load call and zeroed by loadSettings on its first run. isPreloaded returns
     * false while it is 0.
     */
    private static int loadCount;
    /**
     * True after showDirect and false after showPreloaded. showAd reads it to choose between the
     * direct-path and preload-path ad objects, so it follows whichever show method ran last.
     */
    private static boolean loadedDirect;

    /**
     * Activity of the most recent load call. isPreloaded and showPreloaded compare its local class
     * name with the caller's, showAd shows Unity ads on it, and showDirect starts conception from
     * it.
     */
    private static Activity hostActivity;
    /**
     * Activity given to showPreloaded. conception is started from it there, so its
     * onActivityResult receives the result.
     */
    private static Activity reloadActivity;
    /**
     * Also set by each load call. Load-path toasts and the conception intent in showDirect use it.
     */
    private static Context context;
    /**
     * Application context of the activity last given to showPreloaded. showPreloaded and showAd
     * toast with it, and it stays null until showPreloaded runs once.
     */
    private static Context appContext;


    /**
     * Lowercased name from setNetwork and null until then, which makes the network checks in the
     * load and show methods throw NullPointerException, caught by their try blocks.
     */
    private static String networkName;
    /**
     * Text read from "permalink" and parsed as requestCode when "varies" is missing.
     */
    private static String defaultRequestCode;

    /**
     * Network names from preferences. Checks run in the order AdMob, Facebook, Unity, so if two
     * stored names are equal the earlier network wins.
     */
    private static String unityNetwork;
    private static String fbNetwork;
    private static String admobNetwork;

    /**
     * Filled by preload and read by isPreloaded and showAd when the ad is shown later rather than
     * on load.
     */
    public static InterstitialAd preloadedAdmobAd;
    /**
     * Direct-path AdMob ad, replaced by each AdMob loadAndShow and shown by showAd when
     * loadedDirect is true.
     */
    private static InterstitialAd admobAd;
    /**
     * Preload-path Facebook ad, replaced by each Facebook preload; isPreloaded asks isAdLoaded on
     * it.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Direct-path Facebook ad, replaced by each Facebook loadAndShow and shown by showAd when
     * loadedDirect is true.
     */
    private static com.facebook.ads.InterstitialAd fbAd;
    /**
     * Built afresh by each AdMob load in either path and handed to loadAd right away.
     */
    private static AdRequest admobRequest;

    /**
     * Reassigned from the "cube" file by most methods and callbacks. Listeners read it when they
     * fire, so they see whatever the latest call stored.
     */
    private static SharedPreferences prefs;

    /**
     * The name must be non-null. Later checks compare it with equals against the stored network
     * names, so those names must already be lowercase to match.
     */
    public static void setNetwork(String network) {

        networkName = network.toLowerCase();
    }

    /**
     * Reads the network names, requestCode and error suffix from the "cube" preferences once. The
     * body runs only while fbNetwork is null, so later calls keep the first values and do not
     * reset loadCount. Missing keys read as empty strings.
     */
    public static void loadSettings(Activity activity)
    {
        if (fbNetwork == null)
        {
            prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("surajit",empty);
            defaultRequestCode = prefs.getString("permalink",empty);
            fbNetwork = prefs.getString("angus",empty);
            admobNetwork = prefs.getString("subjected",empty);
            unityNetwork = prefs.getString("prescribed",empty);
            // "varies" is tried first, with the "permalink" text as fallback. A value that is not
            // an integer makes Integer.parseInt throw NumberFormatException out of this method,
            // after fbNetwork is already set.
            requestCode = Integer.parseInt(prefs.getString("varies",defaultRequestCode));
            separator = "-";
        }

    }

    /**
     * Reads today's "slang" count for a placement, which showPreloaded and showDirect raise on each
     * show. java.sql.Date prints yyyy-mm-dd in the local zone, and stripping the dashes gives a key
     * like "slang" + yyyymmdd + placement. A fresh day or an unseen placement reads 0.
     */
    public static long showsToday( Activity activity, String placement)
    {
        String interstitialId = "slang" + new Date(System.currentTimeMillis()).toString().replace(separator,empty) + placement;
        // Also replaces the shared prefs field with this activity's instance, which later
        // callbacks then read.
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
        return prefs.getLong(interstitialId,0);
    }

    /**
     * Same as showsToday for today's "rigid" count, which the listener callbacks raise on clicks,
     * on leaving the app and on Unity finishes.
     */
    public static long clicksToday( Activity activity, String placement)
    {
        String interstitialId = "rigid" + new Date(System.currentTimeMillis()).toString().replace(separator,empty) + placement;
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
        return prefs.getLong(interstitialId,0);
    }



    /**
     * Counts each call per placement and decides whether an ad is due. It returns true only when
     * the new count exceeds firstAfter, the calls past firstAfter+1 are a multiple of eachAfter,
     * and the "zakir" value for the placement is below maxPerDay. Example with firstAfter 2 and
     * eachAfter 3: calls 3, 6 and 9 give diff 0, 3 and 6 and return true, while calls 1, 2, 4 and
     * 5 return false.
     */
    public static Boolean shouldShow(final Activity activity, final String placement,
                                                 Long firstAfter, Long eachAfter, Long maxPerDay) {
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // The call key has no date part, so the count keeps rising across days rather than
        // resetting.
        String callsKey = "exceeding"+placement;
        // The count includes this call, so the first call for a placement stores and tests 1.
        Long count = prefs.getLong(callsKey, 0) + 1L;
        edit.putLong(callsKey,count);
        edit.apply();
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
        Long rigidCount = prefs.getLong("zakir"+placement,0);
        Long diff = count-firstAfter-1;
        // The modulo runs only after count > firstAfter holds, so an eachAfter of 0 throws
        // ArithmeticException only once that threshold is passed.
        if (count > firstAfter && diff%eachAfter==0 && rigidCount<maxPerDay) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Loads an interstitial on the selected network and shows it as soon as it loads. AdMob and
     * Facebook go through showDirect with waitMs, while Unity calls UnityAds.show itself. Any
     * exception raised during this call, including the one from a missing setNetwork, is printed,
     * toasted when "maori" is true, and swallowed, so the caller gets no failure signal.
     */
    public static void loadAndShow(String adUnitId, final Activity activity,
                              final Long waitMs, final String placement) {
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
        try {
            hostActivity = activity;
            context = activity;
            // Click and leave counters in this path read directPlacement when they fire, so a later
            // call with another placement changes where earlier listeners count.
            directPlacement = placement;
            lastPlacement = placement;
            // Lets isPreloaded tell that some load has been requested since loadSettings.
            loadCount+=1;
            if (networkName.equals(admobNetwork)) {
                // Each call replaces admobAd, and an older ad's listener checks this field rather
                // than its own ad before calling showDirect. A late callback therefore ends up
                // calling show on the newest AdMob ad object.
                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(adUnitId);
                admobRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // the ad was loaded and is shown right away
                        if (admobAd != null) {
                            // showDirect counts the show and may open conception before showing.
                            showDirect(hostActivity, waitMs, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // ad failed to load.
                        System.out.println(errorCode + errorSuffix);
                        // Errors reach a toast only when the stored "maori" flag is true;
                        // otherwise they go to standard output alone.
                        if (prefs.getBoolean("maori",false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // AdMob calls this when the ad takes the user out of the app, and the
                        // direct path counts it as a "rigid" event.
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        // Raises today's per-placement count and the total under the "tamila" name
                        // in one editor. The result is read back by clicksToday.
                        String rigid = "rigid" + date.replace(separator, empty) + directPlacement;
                        Long count = prefs.getLong(rigid, 0);
                        edit.putLong(rigid, count + 1);
                        String rigidAll = "rigid" + date.replace(separator, empty) + prefs.getString("tamila",empty);
                        Long countAll = prefs.getLong(rigidAll, 0);
                        edit.putLong(rigidAll, countAll + 1);
                        edit.apply();
                        // hostActivity may by now belong to a later load call, so the refreshed
                        // prefs come from that activity.
                        prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad
                        // is closed.
                    }
                });
                // loadAd returns at once, and the show happens later in onAdLoaded.
                admobAd.loadAd(admobRequest);
            } else if (networkName.equals(fbNetwork)) {
                fbAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                fbAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("maori",false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and shown right away
                        if (fbAd != null) {
                            // Same showDirect call as the AdMob path. The null check reads the
                            // shared fbAd field, so a newer load's ad is the one shown.
                            showDirect(hostActivity, waitMs, placement);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Facebook reports clicks here, and the count goes to the same "rigid"
                        // keys under directPlacement.
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String rigid = "rigid" + date.replace(separator,empty) + directPlacement;
                        Long count = prefs.getLong(rigid,0);
                        edit.putLong(rigid,count+1);
                        String rigidAll = "rigid" + date.replace(separator,empty) + prefs.getString("tamila",empty);
                        Long countAll = prefs.getLong(rigidAll,0);
                        edit.putLong(rigidAll,countAll+1);
                        edit.apply();
                        prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                fbAd.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // ad unit id has the form "<game id>#<placement>"
                String[] parts = adUnitId.split("#");
                unityGameId = "";
                unityPlacement = "";
                // The id must split into exactly two parts. For "1234#video", unityGameId is "1234"
                // and unityPlacement is "video". Both are cleared first, so a malformed id leaves
                // them empty rather than holding the values from the last call.
                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacement = parts[1];
                    // If the placement is already ready, initialize is skipped and it is shown
                    // at once; otherwise onUnityAdsReady shows it.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // The "maori" flag is passed as the test-mode argument of
                        // UnityAds.initialize.
                        UnityAds.initialize(hostActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // unityPlacement is read when the event fires. A later loadAndShow
                                // changes which placement is shown, and after isPreloaded clears
                                // it no placement matches.
                                if (s.equals(unityPlacement)) {
                                    UnityAds.show(hostActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                                // Code you would like to be called when ad playback starts.
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both raise the "rigid" counts under
                                // directPlacement, and SKIPPED leaves them unchanged.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String rigid = "rigid" + date.replace(separator,empty) + directPlacement;
                                    Long count = prefs.getLong(rigid,0);
                                    edit.putLong(rigid,count+1);
                                    String rigidAll = "rigid" + date.replace(separator,empty) + prefs.getString("tamila",empty);
                                    Long countAll = prefs.getLong(rigidAll,0);
                                    edit.putLong(rigidAll,countAll+1);
                                    edit.apply();
                                    prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String rigid = "rigid" + date.replace(separator,empty) + directPlacement;
                                    Long count = prefs.getLong(rigid,0);
                                    edit.putLong(rigid,count+1);
                                    String rigidAll = "rigid" + date.replace(separator,empty) + prefs.getString("tamila",empty);
                                    Long countAll = prefs.getLong(rigidAll,0);
                                    edit.putLong(rigidAll,countAll+1);
                                    edit.apply();
                                    prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("maori",false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("maori",false));
                    } else {
                        // This call and onUnityAdsReady show without showDirect, so Unity shows
                        // from this path raise no "slang" count and never open conception.
                        UnityAds.show(hostActivity, unityPlacement);
                    }
                }
                else {
                    // A malformed id loads nothing and toasts the "udar" text when "maori" is
                    // true.
                    if (prefs.getBoolean("maori",false)) {
                        Toast.makeText(context, prefs.getString("udar",empty), Toast.LENGTH_LONG).show();
                    }
                }


            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("maori",false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. isPreloaded reports when it is ready and
     * showPreloaded shows it. Clicks and Unity finishes in this path count under preloadPlacement.
     */
    public static void preload(String adUnitId, final Activity activity, String placement) {
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
        try {
            hostActivity = activity;
            context = activity;
            // Read by this path's counting callbacks when they fire, so a later preload moves
            // where earlier listeners count.
            preloadPlacement = placement;
            lastPlacement = placement;
            loadCount+=1;
            if (networkName.equals(admobNetwork)) {
                // Replaces any earlier preloaded AdMob ad, so isPreloaded and showAd refer to this
                // one even before it loads.
                preloadedAdmobAd = new InterstitialAd(activity);
                preloadedAdmobAd.setAdUnitId(adUnitId);
                admobRequest = new AdRequest.Builder().build();
                preloadedAdmobAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // ad failed to load.
                        Log.e("cordless", errorCode + errorSuffix);
                        if (prefs.getBoolean("maori",false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Same "rigid" counting as the direct path, under preloadPlacement and the
                        // "tamila" total.
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String rigid = "rigid" + date.replace(separator, empty) + preloadPlacement;
                        Long count = prefs.getLong(rigid, 0);
                        edit.putLong(rigid, count + 1);
                        String rigidAll = "rigid" + date.replace(separator, empty) + prefs.getString("tamila",empty);
                        Long countAll = prefs.getLong(rigidAll, 0);
                        edit.putLong(rigidAll, countAll + 1);
                        edit.apply();
                        prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    // Left empty: the loaded ad stays in preloadedAdmobAd until showAd runs with
                    // loadedDirect false.
                    @Override
                    public void onAdLoaded() {
                        // the ad was loaded and is in the buffer
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad
                        // is closed.
                    }
                });
                // The request goes out now. Readiness is later polled through isLoaded, since
                // onAdLoaded does nothing.
                preloadedAdmobAd.loadAd(admobRequest);
            } else if (networkName.equals(fbNetwork)) {
                // Same replacement rule as preloadedAdmobAd. isPreloaded polls isAdLoaded on this
                // object.
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("cordless", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("maori",false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Clicks count under preloadPlacement as read now, plus the "tamila"
                        // total.
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String rigid = "rigid" + date.replace(separator,empty) + preloadPlacement;
                        Long count = prefs.getLong(rigid,0);
                        edit.putLong(rigid,count + 1);
                        String rigidAll = "rigid" + date.replace(separator,empty) + prefs.getString("tamila",empty);
                        Long countAll = prefs.getLong(rigidAll,0);
                        edit.putLong(rigidAll,countAll + 1);
                        edit.apply();
                        prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                fbInterstitial.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // ad unit id has the form "<game id>#<placement>"
                String[] parts = adUnitId.split("#");
                preloadUnityGameId = "";
                preloadUnityPlacement = "";
                if (parts.length == 2) {
                    preloadUnityGameId = parts[0];
                    preloadUnityPlacement = parts[1];
                    // When the placement is already ready, this call sets the ids and does nothing
                    // more, so it registers no listener.
                    if (!UnityAds.isReady(preloadUnityPlacement)) {
                        UnityAds.initialize(hostActivity, preloadUnityGameId, new IUnityAdsListener() {
                            // No show on ready. This path only preloads, and isPreloaded polls
                            // isReady on preloadUnityPlacement.
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                                // Code you would like to be called when ad playback starts.
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // As in loadAndShow, COMPLETED and ERROR count under
                                // preloadPlacement, and SKIPPED does not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String rigid = "rigid" + date.replace(separator,empty) + preloadPlacement;
                                    Long count = prefs.getLong(rigid,0);
                                    edit.putLong(rigid,count+1);
                                    String rigidAll = "rigid" + date.replace(separator,empty) + prefs.getString("tamila",empty);
                                    Long countAll = prefs.getLong(rigidAll,0);
                                    edit.putLong(rigidAll,countAll+1);
                                    edit.apply();
                                    prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String rigid = "rigid" + date.replace(separator,empty) + preloadPlacement;
                                    Long count = prefs.getLong(rigid,0);
                                    edit.putLong(rigid,count+1);
                                    String rigidAll = "rigid" + date.replace(separator,empty) + prefs.getString("tamila",empty);
                                    Long countAll = prefs.getLong(rigidAll,0);
                                    edit.putLong(rigidAll,countAll+1);
                                    edit.apply();
                                    prefs = hostActivity.getSharedPreferences("cube",Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("maori",false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("maori",false));
                    }
                }
            } else {
                // Unlike loadAndShow, this else belongs to the network chain, so an unknown network
                // name gets the toast.
                if (prefs.getBoolean("maori",false)) {
                    // Reads the "udar" text through context rather than the prefs field.
                    Toast.makeText(context, context.getSharedPreferences("cube",Context.MODE_PRIVATE).getString("udar",empty), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            // This catch logs both to standard output and to Log.
            Log.e("cordless", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("maori",false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the preload-path ad is ready, and only for the activity class that made the
     * latest load. A null hostActivity or argument, another local class name, loadCount 0, an
     * unknown network or any exception all give false. Classes are compared by name, so a new
     * instance of the same activity passes.
     */
    public static boolean isPreloaded(Activity activity) {
        if (hostActivity == null) {
            return false;
        }
        else if (activity==null) {
            return false;
        }
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);
        if (hostActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            try {
                if (loadCount == 0 ) {
                    return false;
                } else if (networkName.equals(admobNetwork)) {
                    if (preloadedAdmobAd == null) {
                        return false;
                    } else {
                        // isLoaded stays false while the request is in flight or after it failed.
                        return preloadedAdmobAd.isLoaded();
                    }
                } else if (networkName.equals(fbNetwork)) {
                    if (fbInterstitial == null) {
                        return false;
                    } else {
                        return fbInterstitial.isAdLoaded();
                    }
                } else if (networkName.equals(unityNetwork)) {
                    // Clears the direct-path Unity ids. Readiness is checked on
                    // preloadUnityPlacement, which preload filled.
                    unityGameId = ""; unityPlacement = "";
                    return UnityAds.isReady(preloadUnityPlacement);
                }
                else {
                    // An unknown network name toasts the "udar" text when "maori" is true.
                    if (prefs.getBoolean("maori",false)) {
                        Toast.makeText(activity, prefs.getString("udar",empty), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            } catch (Exception ex) {
                Log.e("cordless", ex.getMessage() + errorSuffix);
                if (prefs.getBoolean("maori",false)) {
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Counts the show and then shows the preloaded ad, but only for the activity class that made
     * the latest load call. Another class shows nothing and gets the "sexuality" text as a toast
     * when "maori" is true. A null hostActivity, before any load, throws inside the try and is
     * logged.
     */
    public static void showPreloaded(Activity activity, long waitMs, String placement) {
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);

        // Tells showAd to pick preloadedAdmobAd, fbInterstitial or preloadUnityPlacement rather
        // than the direct-path ads.
        loadedDirect = false;

        try {
            reloadActivity = activity;
            appContext = reloadActivity.getApplicationContext();

            // Compares local class names, not instances.
            if (hostActivity.getLocalClassName().equals(reloadActivity.getLocalClassName())) {
                //do nothing
            } else if (prefs.getBoolean("maori",false)) {
                Toast.makeText(appContext, prefs.getString("sexuality",empty), Toast.LENGTH_LONG).show();
                return;
            } else {
                return;
            }

            // Recorded in shownPlacement before the show is counted.
            shownPlacement = placement;

            // Counts per placement and under the "tamila" total before any wait. A conception
            // result other than RESULT_OK therefore leaves the count raised without a show.
            SharedPreferences.Editor edit = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String interstitialId = "slang" + date.replace(separator,empty) + placement;
            Long count = prefs.getLong(interstitialId,0);
            edit.putLong(interstitialId,count + 1);
            String interstitialIdAll = "slang" + date.replace(separator,empty) + prefs.getString("tamila",empty);
            Long countAll = prefs.getLong(interstitialIdAll,0);
            edit.putLong(interstitialIdAll,countAll + 1);
            edit.apply();
            prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);

            // A nonzero waitMs first opens conception. The ad is shown only when that activity
            // returns RESULT_OK under requestCode, through handleActivityResult.
            if (waitMs !=0) {
                Intent intent = new Intent(appContext, conception.class);
                // "goes" carries waitMs, and "believes" carries the stored "believes" text.
                intent.putExtra("goes",waitMs);


                intent.putExtra("believes",prefs.getString("believes",empty));


                // The result has to reach handleActivityResult with this requestCode, otherwise
                // the ad is not shown.
                reloadActivity.startActivityForResult(intent, requestCode);
            } else {
                // A waitMs of 0 shows at once through showAd.
                showAd();
            }
        } catch (Exception ex) {
            Log.e("cordless", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("maori",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Direct-path counterpart of showPreloaded, called from AdMob and Facebook onAdLoaded. It has
     * no activity-class check, and it starts conception from hostActivity.
     */
    public static void showDirect(Activity activity, long waitMs, String placement) {
        prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);

        // Makes showAd choose admobAd, fbAd or unityPlacement.
        loadedDirect = true;

        try {

            shownPlacement = placement;

            // Same "slang" counting as showPreloaded, raised each time an ad loads on the direct
            // path.
            SharedPreferences.Editor edit = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String interstitialId = "slang" + date.replace(separator,empty) + placement;
            Long count = prefs.getLong(interstitialId,0);
            edit.putLong(interstitialId,count + 1);
            String interstitialIdAll = "slang" + date.replace(separator,empty) + prefs.getString("tamila",empty);
            Long countAll = prefs.getLong(interstitialIdAll,0);
            edit.putLong(interstitialIdAll,countAll + 1);
            edit.apply();
            prefs = activity.getSharedPreferences("cube",Context.MODE_PRIVATE);

            if (waitMs !=0) {
                // Stores the "gordon" text under "assessed" before the wait. showAd overwrites it
                // with the "exploring" text when the ad is shown.
                prefs.edit().putString("assessed",prefs.getString("gordon",empty)).apply();

                // The intent uses context and is started from hostActivity, both from the latest
                // load call, so that activity receives the result.
                Intent intent = new Intent(context, conception.class);
                intent.putExtra("goes",waitMs);
                intent.putExtra("believes",prefs.getString("believes",empty));
                hostActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            // This catch only toasts and logs nothing.
            if (prefs.getBoolean("maori",false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Drops or destroys the current network's ads. AdMob references are set to null, Facebook ads
     * get destroy() but their fields stay set, and Unity needs nothing. A null networkName skips
     * everything.
     */
    public static void release( Activity activity) {
        try {
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (preloadedAdmobAd != null) {
                        preloadedAdmobAd = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (networkName.equals(fbNetwork)) {
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                    if (fbAd != null) {
                        fbAd.destroy();
                    }
                } else if (networkName.equals(unityNetwork)) {
                } else {
                    // An unknown network name toasts the "udar" text when "maori" is true.
                    if (prefs.getBoolean("maori",false)) {
                        Toast.makeText(activity, prefs.getString("udar",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("cordless", ex.getMessage());
            if (prefs.getBoolean("maori",false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Takes an activity result and shows the pending ad only when the code equals the requestCode
     * from loadSettings and the result is RESULT_OK. A cancelled conception therefore drops the
     * show. data is not read.
     */
    static void handleActivityResult(int requestCode1, int resultCode, Intent data) {
        if ((requestCode1 == requestCode) && (resultCode == Activity.RESULT_OK)) {
            showAd();
        }
    }

    /**
     * Shows the ad chosen by networkName and loadedDirect, writing the "exploring" text under
     * "assessed" right before the show. AdMob and Facebook skip both the write and the show when
     * the chosen ad is null. Unity writes and calls show in both branches, using hostActivity from
     * the latest load call.
     */
    static void showAd() {
        try {
            SharedPreferences.Editor edit = prefs.edit();
            // The marker is read once and reused by whichever branch runs.
            String adShownMarker = prefs.getString("exploring",empty);

            if (networkName.equals(admobNetwork)) {
                if (loadedDirect) {
                    if (admobAd != null) {
                        edit.putString("assessed",adShownMarker).apply();
                        admobAd.show();
                    }
                } else {
                    if (preloadedAdmobAd != null) {
                        edit.putString("assessed",adShownMarker).apply();
                        preloadedAdmobAd.show();
                    }
                }

            } else if (networkName.equals(fbNetwork)) {
                if (loadedDirect) {
                    if (fbAd != null) {
                        edit.putString("assessed",adShownMarker).apply();
                        fbAd.show();
                    }
                } else {
                    if (fbInterstitial != null) {
                        edit.putString("assessed",adShownMarker).apply();
                        fbInterstitial.show();
                    }
                }

            } else if (networkName.equals(unityNetwork)) {
                if (loadedDirect) {
                    edit.putString("assessed",adShownMarker).apply();
                    UnityAds.show(hostActivity, unityPlacement);
                } else {
                    edit.putString("assessed",adShownMarker).apply();
                    UnityAds.show(hostActivity, preloadUnityPlacement);
                }
            } else {
                if (prefs.getBoolean("maori",false)) {
                    Toast.makeText(appContext, prefs.getString("udar",empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("cordless", ex.getMessage());
            if (prefs.getBoolean("maori",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
