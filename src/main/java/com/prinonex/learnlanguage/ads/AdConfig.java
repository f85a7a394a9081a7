/*
 * Static counters that pace interstitial ads: callers bump adCounter and show an ad when it
 * reaches a multiple of adInterval.
 */
package com.prinonex.learnlanguage.ads;

public class AdConfig {
    public static int adInterval = 3;
    public static int adCounter = 0;
}
