package app.main;

// EventBus event: the network connection is back.
public final class ConnectionEvent {
}
