package listener;

/**
 * Marker type for interstitial listeners; it adds nothing to BaseListener.
 */
public interface InterstitialListener2 extends BaseListener{

}
