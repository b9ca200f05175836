package callbacks;

/**
 * A page that a dialog reports back to: ConvertCoinDialog gets the post page under this type and
 * updates its coin badge once the coins are converted.
 */
public interface FragmentEvents {
}
