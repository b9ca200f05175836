package callback;

/**
 * Marks the fragment that RuleAdapter reports rule clicks to.
 */
public interface ScreenCaptureCallback {
}
