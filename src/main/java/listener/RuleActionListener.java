package listener;

/**
 * Marks the rule page that the selection sheets report a confirmed choice to.
 */
public interface RuleActionListener {
}
