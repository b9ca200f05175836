/*
 * Wraps a Runnable that runs on the first dispose; toString shows the disposed flag and the held
 * value, which is null once disposed.
 */
package app.rx.disposables;

import text.StringHelper;

public final class RunnableDisposable
extends DisposableReference<Runnable> {
    private static final long serialVersionUID;

    static {
        serialVersionUID = -8219729196779211169L;
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final String toString() {
        return StringHelper.newBuilder("RunnableDisposable(disposed=").append(this.isDisposed()).append(", ").append(this.get()).append(")").toString();
    }
}
