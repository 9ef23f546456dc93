package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

/**
 * One ad placement's settings, parsed from a whois "todd" string of eight comma-separated fields:
 * network name, ad unit id, wait in ms, firstAfter, eachAfter, maxPerDay, shows a day, clicks a
 * day. Any other string, the empty one included, leaves "" and 0 everywhere: no ad.
 */
public class hartford {
    public String network = "";
    public String adUnitId = "";
    public long waitMs;
    public long firstAfter;
    public long eachAfter;
    public long maxPerDay;
    public long showsPerDay;
    public long clicksPerDay;

    public hartford(String settings) {
        String[] fields = settings.split(",");
        if (fields.length == 8) {
            network = fields[0];
            adUnitId = fields[1];
            waitMs = Long.parseLong(fields[2]);
            firstAfter = Long.parseLong(fields[3]);
            eachAfter = Long.parseLong(fields[4]);
            maxPerDay = Long.parseLong(fields[5]);
            showsPerDay = Long.parseLong(fields[6]);
            clicksPerDay = Long.parseLong(fields[7]);
        }
    }
}
