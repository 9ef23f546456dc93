package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Wait screen before an ad: shows the "believes" text and, after "goes" ms, returns RESULT_OK.
 * Left before that (back), it returns the default cancel and weaver drops the ad.
 */
public class conception extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("believes"));
        setContentView(message);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("goes", 0));
    }
}
