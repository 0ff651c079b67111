package pt.solsarel.dmmsapi.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The type List util.
 *
 * @param <T> the type parameter
 */
public class ListUtil<T> {
    private final List<T> list;

    /**
     * Instantiates a new List util.
     *
     * @param list the list
     */
    public ListUtil(List<T> list) {
        this.list = list;
    }

    /**
     * Gets paginated.
     *
     * @param size the size
     * @param page the page
     * @return the paginated
     */
    public List<T> getPaginated(int size, int page) {
        // Pages are 1-based. With size 10, page 2 covers indexes 10 to 19.
        page--;
        // An empty source list is returned itself, not a new list.
        if (list.isEmpty()) return list;
        List<T> newList = new ArrayList<>();
        for (int i = size*page; i < size + page*size; i++) {
            try {
                newList.add(list.get(i));
            } catch (IndexOutOfBoundsException e) {
                // A short last page stops at the end of the list, and a page past the end comes
                // back empty.
                break;
            }
        }
        return newList;
    }
}
