package listener;

/**
 * Marks the sheet that hosts a SelectionAdapter.
 */
public interface SelectionHost {
}
