package callbacks;

/**
 * The history detail list's host: GiveawayHistoryDetailActivity.
 */
public interface GiveawayHistoryDetailCallback {
}
