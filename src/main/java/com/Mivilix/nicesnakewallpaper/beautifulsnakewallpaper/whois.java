/*
 * Holds twelve public String fields and five public long fields with no methods, so instances are
 * plain mutable records whose fields are set and read directly.
 */
package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

public class whois {
    public String fritz;
    public String ceilings;
    public long krishna;
    public long grant;
    public long horoscopes;
    public long subhash;
    public long marginal;
    public String todd11;
    public String todd12;
    public String todd21;
    public String todd22;
    public String qatar;
    public String academic;
    public String todd31;
    public String todd32;
    public String todd41;
    public String todd42;

}
