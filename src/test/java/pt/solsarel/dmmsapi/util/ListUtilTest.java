/*
 * Checks ListUtil.getPaginated on 25 numbers. Pages are 1-based, page 3 of size 10 holds the last
 * five, and page 4 or any page of an empty list is empty.
 */
package pt.solsarel.dmmsapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class ListUtilTest {

    @Test
    void pagesAreOneBasedWithAShortLastPageAndNothingPastTheEnd() {
        final ListUtil<Integer> list = new ListUtil<>(IntStream.range(0, 25).boxed().toList());
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), list.getPaginated(10, 1));
        assertEquals(List.of(20, 21, 22, 23, 24), list.getPaginated(10, 3));
        assertTrue(list.getPaginated(10, 4).isEmpty());
        assertTrue(new ListUtil<>(List.of()).getPaginated(10, 1).isEmpty());
    }
}
