package listener;

/**
 * Marker type for banner close listeners; it adds nothing to BaseListener.
 */
public interface BannerListener2 extends BaseListener{

}
