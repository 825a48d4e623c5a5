package melvalin.android.model.domain;

/**
 * How a menu item's URL is opened; JSON url_type "web" or "pdf". Anything else, or none, is
 * UNKNOWN, so the value is never null.
 */
public enum UrlType
{
    WEB,
    PDF,
    /**
     * Stands for a missing or unrecognized url_type, so check for it instead of null.
     */
    UNKNOWN
}
