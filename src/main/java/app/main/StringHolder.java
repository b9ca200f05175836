/*
 * A mutable String box; the no-argument constructor leaves value null.
 */
package app.main;

public final class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public StringHolder() {
    }
}
