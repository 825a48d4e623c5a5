package melvalin.android.transform;

/**
 * Turns a colour string from the server into a colour int.
 */
public interface IColorParser {
    /**
     * Reads "#RRGGBB", "#AARRGGBB" or a colour name; an absent or unreadable colour gives 0
     * (transparent).
     */
    int parseColor(String color);
}
