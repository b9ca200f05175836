/*
 * Treats the held value as the pending action, so disposal means swapping it to null and running
 * the old value at most once.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableReference<T>
extends AtomicReference<T>
implements Disposable {
    private static final long serialVersionUID;

    static {
        serialVersionUID = 6537757548749041217L;
    }

    public DisposableReference(T value) {
        super(value);
    }

    @Override
    public final void dispose() {
        Object value = this.get();
        // The plain read skips the write when already disposed, and getAndSet lets only one of
        // several racing callers get the value; it must be a Runnable.
        if (value != null && (value = this.getAndSet(null)) != null) {
            ((Runnable)value).run();
        }
    }

    public final boolean isDisposed() {
        return this.get() == null;
    }
}
