package listener;

/**
 * Common contract for every ad listener type: a single close notification.
 */
public interface BaseListener {
    void onClose();

}
