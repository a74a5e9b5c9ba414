// Stand-in for the AdMob adapter (not served): only its class names the request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
