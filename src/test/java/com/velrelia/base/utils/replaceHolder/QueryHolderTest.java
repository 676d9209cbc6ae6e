/*
 * Checks that queryHolder collects the names written between # marks in a SQL text as map keys,
 * each name once and mapped to itself.
 */
package com.velrelia.base.utils.replaceHolder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class QueryHolderTest {

    @Test
    void namesThePlaceholders() {
        Map<String, String> holder = QueryHolder.queryHolder("select * from t where a = #a# and b = #userName# or c = #a#");
        assertEquals("[a, userName]", new TreeSet<String>(holder.keySet()).toString());
        assertEquals("userName", holder.get("userName"));
        // A text without placeholders gives an empty map, while null or empty input gives null.
        assertTrue(QueryHolder.queryHolder("select 1").isEmpty());
        assertNull(QueryHolder.queryHolder(null));
        assertNull(QueryHolder.queryHolder(""));
    }
}
