package app.main;

// EventBus event: a purchase or a coin change was completed.
public final class PurchaseEvent {
}
