/*
 * Looks each character up in a map built once from the FORMS rows and keyed by each row's base
 * letter, then picks one of four forms from its two neighbours alone. It joins the letter before
 * when it has a final form and that letter has an initial form. It joins the letter after when it
 * has an initial form and that letter has a final form. Output keeps the input's order and length,
 * one char for each char.
 */
package me.melvira.birthday;

import java.util.HashMap;

/**
 * Gives each Persian letter its contextual presentation form (isolated, final, initial or medial),
 * for displays that would otherwise show every letter apart. Any character that is not in FORMS
 * passes unchanged and breaks joining.
 */
public class PersianReshape {
    /**
     * letter, isolated, final, initial, medial. A letter without initial and medial forms never
     * joins the letter after it.
     */
    private static final char[][] FORMS = {
            {'\u0621', '\uFE80', 0, 0, 0},
            {'\u0622', '\uFE81', '\uFE82', 0, 0},
            {'\u0623', '\uFE83', '\uFE84', 0, 0},
            {'\u0624', '\uFE85', '\uFE86', 0, 0},
            {'\u0625', '\uFE87', '\uFE88', 0, 0},
            {'\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C'},
            {'\u0627', '\uFE8D', '\uFE8E', 0, 0},
            {'\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92'},
            {'\u0629', '\uFE93', '\uFE94', 0, 0},
            {'\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98'},
            {'\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C'},
            {'\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0'},
            {'\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4'},
            {'\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8'},
            {'\u062F', '\uFEA9', '\uFEAA', 0, 0},
            {'\u0630', '\uFEAB', '\uFEAC', 0, 0},
            {'\u0631', '\uFEAD', '\uFEAE', 0, 0},
            {'\u0632', '\uFEAF', '\uFEB0', 0, 0},
            {'\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4'},
            {'\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8'},
            {'\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC'},
            {'\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0'},
            {'\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4'},
            {'\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8'},
            {'\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC'},
            {'\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0'},
            {'\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4'},
            {'\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8'},
            {'\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC'},
            {'\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0'},
            {'\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4'},
            {'\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8'},
            {'\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC'},
            {'\u0648', '\uFEED', '\uFEEE', 0, 0},
            {'\u0649', '\uFEEF', '\uFEF0', 0, 0},
            {'\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4'},
            {'\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59'},
            {'\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D'},
            {'\u0698', '\uFB8A', '\uFB8B', 0, 0},
            {'\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91'},
            {'\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95'},
            {'\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF'},
    };
    /**
     * Indices into a FORMS row; index 0 is the base letter used as the map key.
     */
    private static final int ISOLATED = 1, FINAL = 2, INITIAL = 3, MEDIAL = 4;
    private static final HashMap<Character, char[]> LETTERS = new HashMap<Character, char[]>();

    static {
        for (char[] forms : FORMS) {
            LETTERS.put(forms[0], forms);
        }
    }

    /**
     * text must not be null, as text.length() is read at once. Worked example for "سلام": the
     * first letter has nothing before it and the second can end a join, so it is initial. The
     * second sits between letters that join it both ways, so it is medial. The third has no
     * initial form, so it takes final, and the fourth, unable to join back to it, stands isolated
     * at the end.
     */
    public static String reshape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char[] forms = LETTERS.get(text.charAt(i));
            if (forms == null) {
                out.append(text.charAt(i));
                continue;
            }
            // A letter joins a neighbour when both have the form that faces the other.
            boolean joinsBefore = forms[FINAL] != 0 && i > 0 && hasForm(text.charAt(i - 1), INITIAL);
            boolean joinsNext = forms[INITIAL] != 0 && i + 1 < text.length() && hasForm(text.charAt(i + 1), FINAL);
            out.append(forms[joinsBefore ? (joinsNext ? MEDIAL : FINAL) : (joinsNext ? INITIAL : ISOLATED)]);
        }
        return out.toString();
    }

    /**
     * A character outside the table, or a form slot holding 0, counts as not joining, which is why
     * spaces, digits and Latin letters break a word into separate shapes.
     */
    private static boolean hasForm(char letter, int form) {
        char[] forms = LETTERS.get(letter);
        return forms != null && forms[form] != 0;
    }
}
