/*
 * Turns a colour string into a colour int, giving 0 for null, empty or unreadable input and
 * logging a warning only in the unreadable case.
 */
package melvalin.android.transform;

import android.graphics.Color;

import timber.log.Timber;

/**
 * Parses with Color.parseColor, falling back to 0 instead of throwing.
 */
public class ColorParser implements IColorParser {
    private static final int FALLBACK_COLOR = 0;

    @Override
    public int parseColor(String color) {
        // Checked first so a missing colour returns quietly instead of going through the exception
        // and the log.
        if (color == null || color.isEmpty()) {
            return FALLBACK_COLOR;
        }

        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException exception) {
            Timber.w(exception, "Unreadable colour %s", color);
            return FALLBACK_COLOR;
        }
    }
}
