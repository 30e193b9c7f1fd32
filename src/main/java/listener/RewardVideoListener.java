package listener;

/**
 * Marker type for reward-video listeners; it adds nothing to BaseListener.
 */
public interface RewardVideoListener extends BaseListener{

}
