// Stand-in for the zeta.android.utils library, which no registry serves: the members this app calls.
package zeta.android.utils.lang;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
