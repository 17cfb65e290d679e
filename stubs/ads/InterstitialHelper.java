package ads;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad service, which is not rebuilt here: every call does nothing.
 */
public final class InterstitialHelper {
    private InterstitialHelper() {
    }

    public static void show(Activity activity) {
    }

    public static void showAd(Activity activity) {
    }

    public static void loadAd(Activity activity) {
    }

    public static void showInterstitialAd(Activity activity) {
    }

    public static void loadInterstitialAd(Activity activity) {
    }

    public static void onRecordSaved(Activity activity) {
    }
}
