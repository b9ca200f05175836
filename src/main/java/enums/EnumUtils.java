/*
 * Returns an enum constant's declaration position, starting at 0; a null value throws.
 */
package enums;

public final class EnumUtils {

    // The list adapters switch on their row type's ordinal.
    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
