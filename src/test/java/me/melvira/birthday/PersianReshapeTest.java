/*
 * Pins reshape's output for whole words as exact presentation-form code points, covering joined
 * words, letters without initial forms, and characters outside the table.
 */
package me.melvira.birthday;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {

    @Test
    public void joinedWordTakesInitialMedialFinalAndIsolatedForms() {
        assertEquals("\uFEB3\uFEE0\uFE8E\uFEE1", PersianReshape.reshape("سلام"));
        // Persian's own letters take theirs from Presentation Forms A.
        assertEquals("\uFB94\uFB7D\uFB7B", PersianReshape.reshape("گچچ"));
        assertEquals("\uFB90\uFBFD", PersianReshape.reshape("کی"));
    }

    @Test
    public void rightJoiningLettersAndHamzaNeverJoinTheLetterAfter() {
        assertEquals("\uFB58\uFEAA\uFEAD", PersianReshape.reshape("پدر"));
        // Hamza's row has only an isolated form, so it joins neither neighbour and both behs
        // around it stay isolated.
        assertEquals("\uFE8F\uFE80\uFE8F", PersianReshape.reshape("بءب"));
        assertEquals("\uFB8A\uFEE5", PersianReshape.reshape("ژن"));
    }

    @Test
    public void otherCharactersPassUnchangedAndBreakJoining() {
        assertEquals("\uFE8F \uFE8F1\uFE8F", PersianReshape.reshape("ب ب1ب"));
        assertEquals("Hi, 2024!", PersianReshape.reshape("Hi, 2024!"));
    }
}
