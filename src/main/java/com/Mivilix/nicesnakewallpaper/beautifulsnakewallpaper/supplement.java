package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

import android.app.Activity;

/**
 * The screen that the first button opens when there is nothing to rate and no link to open.
 */
public class supplement extends Activity {
}
