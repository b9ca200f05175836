/*
 * Keeps a set of disposables that are disposed together exactly once; after that, any further add
 * disposes its argument at once instead of storing it. Every method checks the volatile disposed
 * flag without a lock first, then checks it again inside synchronized(this), so a change racing
 * with dispose is either stored before the storage is detached or refused. The dispose method
 * detaches the storage under the lock but disposes the items after releasing it. Non-fatal errors
 * from items are collected so every item is still disposed, then rethrown together at the end.
 */
package app.rx.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import errors.ErrorHelper;
import internal.DisposableHolder;
import util.ExceptionUtils;
import util.ProbingHashSet;

/** Holds disposables in a hash set when kind is 0, otherwise in a linked list. */
public final class DisposableContainer
implements Disposable, DisposableHolder {
    /**
     * Volatile so the unlocked fast-path reads see a dispose from another thread; it only ever
     * goes from false to true, under the lock.
     */
    public volatile boolean disposed;
    /**
     * Stays null until the first successful add; its runtime type depends on kind, and dispose
     * sets it back to null.
     */
    public Object items;
    /**
     * Fixed at construction and read by every method to pick its branch, so the stored type and
     * the casts always agree.
     */
    public final int kind;

    public DisposableContainer(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true when the item was stored, and false after disposing the item when the container
     * is already disposed; the storage is created on first use.
     */
    public final boolean add(Disposable disposable) {
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    synchronized (this) {
                        // The second check is needed because dispose may win the lock between the
                        // first check and here; without it the item would go into storage that
                        // dispose has already detached and would never be disposed.
                        if (!this.disposed) {
                            ProbingHashSet set = (ProbingHashSet) this.items;
                            if (set == null) {
                                set = new ProbingHashSet<>();
                                this.items = set;
                            }
                            set.add(disposable);
                            return true;
                        }
                    }
                }
                // Reached only once the container is disposed, so the caller's item is not left
                // live.
                disposable.dispose();
                return false;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List list = (List) this.items;
                            if (list == null) {
                                list = new LinkedList<>();
                                this.items = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Both kinds read the same flag, so the result does not depend on kind.
     */
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }

    @Override
    public final void dispose() {
        // Created only when an item's dispose throws, so a clean run allocates nothing.
        List<Throwable> errors = null;
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    ProbingHashSet set;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        // Setting the flag and detaching the storage in one locked step means
                        // later add and remove calls see disposed and never touch the detached
                        // set, while the item callbacks below run without holding the monitor.
                        this.disposed = true;
                        set = (ProbingHashSet) this.items;
                        this.items = null;
                    }
                    if (set != null) {
                        // Walks the set's raw key table, where empty slots are null; the
                        // instanceof test skips them.
                        for (Object item : set.keys) {
                            if (item instanceof Disposable) {
                                try {
                                    ((Disposable) item).dispose();
                                } catch (Throwable throwable) {
                                    // Fatal errors leave at once, while others are kept so the
                                    // remaining items still get disposed.
                                    ErrorHelper.throwIfFatal(throwable);
                                    if (errors == null) {
                                        errors = new ArrayList<>();
                                    }
                                    errors.add(throwable);
                                }
                            }
                        }
                        if (errors != null) {
                            // One error is rethrown through wrap, and two or more are combined;
                            // for example, if 2 of 5 items throw, all 5 are disposed and one
                            // CompositeException holding 2 causes is thrown.
                            if (errors.size() == 1) {
                                throw ExceptionUtils.wrap(errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
            default:
                if (!this.disposed) {
                    List list;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        list = (List) this.items;
                        this.items = null;
                    }
                    if (list != null) {
                        for (Disposable item : (List<Disposable>) list) {
                            try {
                                item.dispose();
                            } catch (Throwable throwable) {
                                ErrorHelper.throwIfFatal(throwable);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(throwable);
                            }
                        }
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionUtils.wrap(errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final boolean remove(Disposable disposable) {
        switch (this.kind) {
            case 0: {
                // The null check comes before the disposed check, so null is rejected even on a
                // disposed container.
                Objects.requireNonNull(disposable, "disposables is null");
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            ProbingHashSet set = (ProbingHashSet) this.items;
                            if (set != null) {
                                Object[] keys = set.keys;
                                int mask = set.mask;
                                // The starting slot is the mixed hash masked to the table size,
                                // the same slot the set uses for this item.
                                int index = ProbingHashSet.mix(disposable.hashCode()) & mask;
                                Object current = keys[index];
                                if (current != null) {
                                    // Linear probing until the item or an empty slot is found
                                    while (!current.equals(disposable)) {
                                        // The expression parses as (index + 1) & mask, so the
                                        // probe wraps; with mask 15, slot 15 is followed by slot
                                        // 0.
                                        index = index + 1 & mask;
                                        current = keys[index];
                                        if (current == null) {
                                            return false;
                                        }
                                    }
                                    // The slot found by probing is handed to the set's removeEntry
                                    // together with the table and mask read under the lock.
                                    set.removeEntry(index, keys, mask);
                                    return true;
                                }
                            }
                        }
                    }
                }
                // False when the container is disposed, has never stored anything, or does not
                // hold the item.
                return false;
            }
            default: {
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List list = (List) this.items;
                            // List.remove matches by equals and drops only the first equal entry.
                            if (list != null && list.remove(disposable)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        }
    }

    /**
     * The item is disposed only if this call removed it; when it was absent or the container was
     * already disposed, the item is left untouched.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        if (this.remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }
}
