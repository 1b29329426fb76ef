/*
 * Builds two 93-entry lookup tables for JSON string escaping, indexed by character code, so the
 * highest index is 92, the backslash. escapeStrings holds the escape text and escapeFlags holds a
 * marker; 0 means the character needs no escape.
 */
package json.codec;

public abstract class JsonEscapes {
    public static final byte[] escapeFlags;
    public static final String[] escapeStrings;

    static {
        String[] strings = new String[93];
        for (int i = 0; i < 32; i++) {
            // The shifts feed hexDigit, which masks each one to four bits. Character 31 therefore
            // gets the backslash-u form ending in 001f, with lowercase hex digits.
            strings[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        }
        strings[34] = "\\\"";
        strings[92] = "\\\\";
        // These are set after the loop, so the short forms replace the backslash-u text for tab,
        // backspace, newline, carriage return and form feed.
        strings[9] = "\\t";
        strings[8] = "\\b";
        strings[10] = "\\n";
        strings[13] = "\\r";
        strings[12] = "\\f";
        escapeStrings = strings;
        // control characters are marked with 1, the others with their escape letter
        byte[] flags = new byte[93];
        for (int i = 0; i < 32; i++) {
            flags[i] = 1;
        }
        flags[34] = 34;
        flags[92] = 92;
        flags[9] = 116;
        flags[8] = 98;
        flags[10] = 110;
        flags[13] = 114;
        flags[12] = 102;
        escapeFlags = flags;
    }

    public static final char hexDigit(int value) {
        // Only the low four bits are kept, so 11 gives 'b' and 26 gives 'a'.
        int digit = value & 15;
        if (digit < 10) {
            return (char) (digit + 48);
        }
        return (char) (digit - 10 + 97);
    }
}
