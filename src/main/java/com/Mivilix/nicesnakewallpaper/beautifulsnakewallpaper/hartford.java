package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

/**
 * One ad placement's settings, parsed from a whois "todd" string of eight comma-separated fields:
 * network name, ad unit id, wait in ms, firstAfter, eachAfter, maxPerDay, shows a day, clicks a
 * day. Any other string, the empty one included, leaves "" and 0 everywhere: no ad.
 */
public class hartford {
    public String harishankar = "";
    public String ness = "";
    public long dryers;
    public long estonia;
    public long dotted;
    public long bronx;
    public long behavioral;
    public long lakhan;

    public hartford(String settings) {
        String[] fields = settings.split(",");
        if (fields.length == 8) {
            harishankar = fields[0];
            ness = fields[1];
            dryers = Long.parseLong(fields[2]);
            estonia = Long.parseLong(fields[3]);
            dotted = Long.parseLong(fields[4]);
            bronx = Long.parseLong(fields[5]);
            behavioral = Long.parseLong(fields[6]);
            lakhan = Long.parseLong(fields[7]);
        }
    }
}
