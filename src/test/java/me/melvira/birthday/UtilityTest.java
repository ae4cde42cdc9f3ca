/*
 * Tests that pin down what Utility's helpers are expected to return: null checks where "NULL" and
 * empty text count as null, left padding, conversion between ASCII digits and U+0660-based digits
 * or numeric entities, joining arrays, array lookup by number, and bounded random draws.
 */
package me.melvira.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class UtilityTest {

    @Test
    public void nullChecksAndPadding() {
        assertTrue(Utility.isNull(null));
        assertTrue(Utility.isNull("NULL"));
        assertTrue(Utility.isNull(new String("")));
        assertFalse(Utility.isNotNull(new String("")));
        assertTrue(Utility.isNotNull("a"));
        assertEquals("b", Utility.nvl("null", "b"));

        assertEquals("007", Utility.lPad(7, 3, "0"));
        // The pad is expected to be added in whole pieces, so width 4 with "ab" overshoots to five
        // characters.
        assertEquals("abab7", Utility.lPad(7, 4, "ab"));
        assertEquals("007", Utility.lPad("7", 3, "0"));
        assertNull(Utility.lPad((String) null, 3, "0"));
    }

    @Test
    public void persianDigitsAndBack() {
        assertEquals("\u0661\u0662a", Utility.getUnicodeNumber("12a", false));
        assertEquals("&#1633;&#1634;", Utility.getUnicodeNumber(12));
        assertEquals("12", Utility.convertUnicodeNumberToNumber(Utility.getUnicodeNumber("12")));
        assertEquals("%u0660-", Utility.getXMLUnicodeString("\u0660-"));
    }

    @Test
    public void implodeIndexAndRandom() {
        // With the flag set, duplicates are dropped and each item is quoted and wrapped in
        // parentheses.
        assertEquals("('a','b')", Utility.implode(new String[]{"a", "b", "a"}, ",", true));
        // An empty array gives an empty string, not "()".
        assertEquals("", Utility.implode(new String[0], ",", true));
        assertEquals("a-b", Utility.implode(new String[]{"a", "b"}, "-"));

        // "07" does not match 7, so the match is on the exact text of the number.
        assertEquals(1, Utility.getIndexInArray(new String[]{"07", "7"}, 7));
        assertEquals(-1, Utility.getIndexInArray(new String[]{"1.5"}, 2.0));

        // A fixed seed makes the 100 draws the same on every run.
        Random random = new Random(1);
        for (int i = 0; i < 100; i++) {
            int die = Utility.mtRand(1, 6, random);
            assertTrue(die >= 1 && die <= 6);
        }
    }

    /**
     * A range whose minimum is above its maximum must throw.
     */
    @Test(expected = IllegalArgumentException.class)
    public void mtRandRefusesAnEmptyRange() {
        Utility.mtRand(6, 1, new Random());
    }
}
