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
    Button servicing;
    Button heap;
    SharedPreferences papua;
    long excel, incur, pumps, generous, alter, encoder, scrapbook, seasonal;
    String ldap,licensees,kanwaljeet,anna,pujesh,ranked,marketed,dildos,dispute,offered,indratan,ensemble, claudia, anandaanand, vegetable, dedicated,panels,practicing,hayden,order,newcomers;
    String twist;
    String twentieth,carleton;
    int opteron;
    SharedPreferences.Editor avoidance;
    whois whoisInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.setDefaultValues(this, "cube", 0, R.xml.cube, false);
        excel=0;
        whoisInfo=new whois();
        papua = getSharedPreferences("cube", 0);
        kanwaljeet = papua.getString("matrix", "");
        ranked=papua.getString("salvage","");
        dildos=papua.getString("belgian","");
        panels=papua.getString("gordon","");
        hayden=papua.getString("exploring","");
        dedicated=papua.getString("great","");
        pujesh=papua.getString("tamila","");
         anandaanand=papua.getString("magnesium","");
         marketed=papua.getString("mesh","");
        twentieth=papua.getString("josef","");
        order="";
        twist=papua.getString("surajit","");
        newcomers=papua.getString("wrote","");
        dispute=papua.getString("composite","");
        carleton=papua.getString("bdsm","");
        ldap=papua.getString("pine","");
        claudia=papua.getString("prostate","");
        offered=papua.getString("fadlullah","");
        indratan=papua.getString("computed","");
        practicing=papua.getString("buyer","");
        vegetable=papua.getString("morton","");
        ensemble=papua.getString("clerks","");
        licensees=papua.getString("maxwell","");
        anna=papua.getString("repair","");
        // Throws NumberFormatException when "pushpak" is missing and "clerks" is empty or not a
        // number, so both must hold an integer for the intent flags used later.
        opteron=Integer.parseInt(papua.getString("pushpak",ensemble));
        // Sets the "assessed" baseline; onResume compares it with stored values to decide whether
        // to stay open.
        getSharedPreferences("cube", 0).edit().putString("assessed", kanwaljeet).apply();
        // Gson returns null for an empty "suryabhan", so this value must hold a JSON object or the
        // todd31 check below fails.
        whois evaluation = new Gson().fromJson(papua.getString("suryabhan", ""), whois.class);
        incur = papua.getLong("leases", 0);
        pumps = papua.getLong("blackpool", 0);
        generous = papua.getLong("addendum", 0);
        alter = papua.getLong("aircraft", 0);
        encoder = papua.getLong("xemacs", 0);
        scrapbook=papua.getLong("tribes",0);
        seasonal=papua.getLong("bath",0);
        setContentView(R.layout.abhay);
        servicing = (Button) findViewById(R.id.shaurav);
        servicing.setText(papua.getString("ultimate",""));
        heap = (Button) findViewById(R.id.auch);
        heap.setText(papua.getString("handbags",""));
        servicing.setOnClickListener(new tiffany(this));
        heap.setOnClickListener(new tejas(this));
        Button heavy = (Button) findViewById(R.id.arivumani);
        RatingBar meta=(RatingBar)findViewById(R.id.graph);
        meta.setVisibility(View.GONE);
        heavy.setOnClickListener(new unite(this));
        // hartford is always given a non-null string.
        if (evaluation.todd31 == null) {
            evaluation.todd31 = "";
        }
        boolean rumba=false;
        weaver.policies(this);
        hartford skating = new hartford(evaluation.todd31);
        if ((weaver.hebrew(this, ranked) < ((long) skating.behavioral)) && (weaver.limb(this,ranked) < ((long) skating.lakhan)))
        {
            // "tribes" counts store launches from the first button, so this branch applies only
            // before the first one.
            if ((papua.getLong("tribes", 0) < ((long) 1)) && papua.getBoolean("aiman", false) && (weaver.elvis(this, ranked, skating.estonia, skating.dotted, skating.bronx))) {
                rumba = true;
            }
        }
        // The rating bar is shown only when nothing else was started above.
        boolean rubba=weaver.hebrew(this, pujesh) == 0 && !rumba;

        // scrapbook mirrors "tribes" and seasonal mirrors "bath"; after five counted displays
        // (bath = 5) the "guidebook" text is shown instead.
        if (rubba && scrapbook<1 && seasonal<5) {
            ((TextView) (findViewById(R.id.glossy))).setText(papua.getString("cellular",""));
            meta.setVisibility(View.VISIBLE);
            evaluation = new Gson().fromJson(papua.getString("suryabhan", ""), whois.class);
            if (evaluation.todd32 == null)
                evaluation.todd32 = "";
            new hartford(evaluation.todd32);

            // hide the second button and center the first one
            if ((((!papua.getBoolean("aiman", false)) || (weaver.hebrew(this, pujesh) == 0)) && (incur + pumps > evaluation.subhash && evaluation.ceilings.equals(licensees)))
                    || ((generous + alter > ((long) 15)) && (incur + pumps > ((long) 1)))) {
                heap.setVisibility(View.GONE);
                Button nike = (Button) findViewById(R.id.shaurav);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nike.getLayoutParams();
                // Passing 0 removes ALIGN_PARENT_RIGHT; left in place it would override the
                // horizontal centring.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);

                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                nike.setLayoutParams(params);
                avoidance = papua.edit();
                // Written to prefs and kept in step in memory so the seasonal < 5 limit holds in
                // this session too.
                avoidance.putLong("bath", papua.getLong("bath", 0) + 1);
                avoidance.apply();
                papua = getSharedPreferences("cube", 0);
                seasonal=seasonal+1;
            }
        }
        else{
            ((TextView)(findViewById(R.id.glossy))).setText(papua.getString("guidebook",""));
        }
        ((TextView)(findViewById(R.id.shashimohan))).setText(papua.getString("sheriff",""));
        ((TextView)(findViewById(R.id.landfill))).setText(papua.getString("remain",""));
        if(rumba){
            weaver.oxford(skating.harishankar);
            weaver.gregg(skating.ness,this,skating.dryers,ranked);
        }
        if (evaluation.todd32 == null)
            evaluation.todd32 = "";
        hartford ters = new hartford(evaluation.todd32);
        boolean fight=false;
        if ((weaver.hebrew(this, dildos) < ((long) ters.behavioral)) && (weaver.limb(this,dildos) < ((long) ters.lakhan)))
        {
            if ((papua.getLong("tribes", 0) < ((long) 1)) && papua.getBoolean("aiman", false)) {
                fight = true;
            }
        }

        if(fight){
            weaver.oxford(ters.harishankar);
            weaver.precinct(ters.ness,this,dildos);
        }
    }

    @Override
    protected void onDestroy() {
        // Restores the baseline so a later onResume does not see a value left by a launched
        // intent.
        getSharedPreferences("cube", 0).edit().putString("assessed", kanwaljeet).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // excel is reset in onCreate, so the first onResume after creation gives 1 and is skipped;
        // only returns to the activity run this logic.
        excel = excel + 1;
        boolean fight=false;
        if (excel > (((long) 1))) {
            if (excel > ((long) 1)) {
                // tiffany stores "dedicated" before opening its link, so on return the activity
                // stays only if that value matches panels, hayden (with weaver.dave equal to
                // ranked) or kanwaljeet.
                fight = getSharedPreferences("cube", 0).getString("assessed", "").equals(panels);
                if (!fight) {
                    String vampire = getSharedPreferences("cube", 0).getString("assessed", "");
                    if (vampire.equals(hayden)) {
                        fight = weaver.dave.equals(ranked);
                    } else if (getSharedPreferences("cube", 0).getString("assessed", "").equals(kanwaljeet)) {
                        fight = true;
                    }
                }
            }
            if(fight)
            {
                whois evaluation = new Gson().fromJson(papua.getString("suryabhan", ""), whois.class);
                hartford ters = null;
                if (evaluation.todd32 == null)
                    evaluation.todd32 = "";
                ters = new hartford(evaluation.todd32);
                boolean fi=false;
                if ((weaver.hebrew(this, dildos) < ((long) ters.behavioral)) && (weaver.limb(this,dildos) < ((long) ters.lakhan)))
                {
                    if ((papua.getLong("tribes", 0) < ((long) 1)) && papua.getBoolean("aiman", false)) {
                        fi = true;
                    }
                }
                if(fi)
                {
                    if(weaver.backs(this))
                    {
                        if(!weaver.timeshare.equals(dildos))
                        {
                            weaver.intrusion(this);
                            weaver.oxford(ters.harishankar);
                            weaver.precinct(ters.ness,this,dildos);
                        }
                    }
                    else
                    {
                        weaver.oxford(ters.harishankar);
                        weaver.precinct(ters.ness,this,dildos);
                    }
                }
            }
            // Both paths restore the baseline, so every later resume is judged from kanwaljeet.
            if (!fight) {

                getSharedPreferences("cube", 0).edit().putString("assessed", kanwaljeet).apply();
                finish();

            } else {
                getSharedPreferences("cube", 0).edit().putString("assessed", kanwaljeet).apply();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        weaver.handleActivityResult(requestCode,resultCode,data);
    }
    /**
     * Close button; it only finishes the activity.
     */
    class unite implements View.OnClickListener {
        final tirthankara mainak;

        unite(tirthankara mainak) {
            this.mainak = mainak;
        }

        @Override
        public void onClick(View v) {
            mainak.finish();
        }
    }
    class tejas implements View.OnClickListener {
        final tirthankara mainak;

        tejas(tirthankara mainak) {
            this.mainak = mainak;
        }

        @Override
        public void onClick(View v) {
            whois evaluation = new Gson().fromJson(papua.getString("suryabhan", ""), whois.class);
            if (evaluation.todd32 == null)
                evaluation.todd32 = "";
            hartford ters = new hartford(evaluation.todd32);
            // All five conditions must hold; if any fails, or weaver.backs is false, the activity
            // just finishes.
            if ((weaver.hebrew(mainak, dildos) < ters.behavioral) && (weaver.limb(mainak, dildos) < ters.lakhan)
                    && (papua.getLong("tribes", 0) < 1) && papua.getBoolean("aiman", false)
                    && weaver.elvis(mainak, dildos, ters.estonia, ters.dotted, ters.bronx)) {
                if (weaver.backs(mainak)) {
                    weaver.reload(mainak, ters.dryers, dildos);
                } else {
                    mainak.finish();
                }
            } else {
                mainak.finish();
            }
        }
    }
    class tiffany implements View.OnClickListener {
        /**
         * Parsed once, when the listener is created in onCreate, so later changes to "suryabhan"
         * are not seen by onClick.
         */
        whois evaluation = new Gson().fromJson(papua.getString("suryabhan", ""), whois.class);
        final tirthankara gzip;

        tiffany(tirthankara gzip) {
            this.gzip = gzip;
        }

        @Override
        public void onClick(View v) {
            if ((weaver.hebrew(gzip, pujesh) == 0 )&&(gzip.scrapbook<1)&&(gzip.seasonal<5)) {
                try {
                    // tribes is incremented only after this returns; a failed launch throws
                    // ActivityNotFoundException first and is not counted.
                    cadillac(gzip, gzip.getPackageName() + "");
                    avoidance = gzip.papua.edit();
                    avoidance.putLong("tribes", 1 + gzip.papua.getLong("tribes", 0));
                    avoidance.apply();
                    papua = getSharedPreferences("cube", 0);
                    gzip.scrapbook=gzip.scrapbook+1;
                } catch (ActivityNotFoundException e) {
                    gzip.finish();
                }
            }
            else if (((gzip.incur + gzip.pumps)%2==0)&&((evaluation.academic.toLowerCase().equals(anandaanand)))||((evaluation.academic.toLowerCase().equals(marketed)))) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vegetable + gzip.papua.getString("colors", "")));
                // Flags come from the integer parsed in onCreate.
                intent.addFlags(opteron);
                try {
                    // Set before starting so onResume can tell that this link was opened.
                    getSharedPreferences("cube", 0).edit().putString("assessed", dedicated).apply();
                    gzip.startActivity(intent);

                } catch (ActivityNotFoundException forge) {
                    gzip.finish();
                }
            } else {

                gzip.startActivity(new Intent(gzip, supplement.class));


            }
        }
    }
    /**
     * Opens the given package in the app whose package name equals twentieth, else falls back to a
     * plain view of practicing + packageName.
     */
    public void cadillac(Context context, String packageName) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(indratan + packageName));

        boolean marketFound = false;

        // find all applications able to handle the intent
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        // The first matching activity is used; the loop stops there.
        for (ResolveInfo otherApp : otherApps) {
            // look for the configured store package
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals(twentieth)) {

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
        // tiffany handles by finishing.
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(practicing + packageName));
            context.startActivity(webIntent);
        }
    }
}
