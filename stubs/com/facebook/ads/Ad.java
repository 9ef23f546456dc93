// Stand-in for the Facebook Audience Network SDK, which can't be had here: an ad handed to callbacks.
package com.facebook.ads;

public interface Ad {
}
