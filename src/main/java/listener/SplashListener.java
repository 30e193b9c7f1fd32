package listener;

/**
 * Marker type for splash listeners; it adds nothing to BaseListener.
 */
public interface SplashListener extends BaseListener {

}
