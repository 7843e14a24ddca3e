package teldavio.khakhrani.miscellaneous.listeners;

/**
 * Interface definition for an error dialog callback. (Single Button)
 */
public interface AlertSingleBtnActionListener {
    /**
     * Called when the dialog's only button is pressed.
     */
    void onPositiveActionListener();
}
