/*
 * An ArrayList whose indexed add grows the list instead of throwing when the index is out of
 * range.
 */
package app.main;

import java.util.ArrayList;

public final class NullPaddingList<E> extends ArrayList<E> {
    @Override
    public final void add(int index, E element) {
        // An out-of-range index pads with nulls. For example, with size 2, add(5, x) appends three
        // nulls and then x at index 5. A negative index simply appends the element.
        if (index < 0 || index > size()) {
            int size = index - size();
            for (int j = 0; j < size; j++) {
                add(null);
            }
            add(element);
            return;
        }
        super.add(index, element);
    }
}
