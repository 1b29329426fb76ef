/*
 * Holds a fixed array of twelve attribute ids: three platform attributes followed by nine numeric
 * ids.
 */
package ui.attrs;

public abstract class StyleableAttrs {
    public static final int[] attrIds = {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968632,
            2130968650,
            2130968673,
            2130968684
    };
}
