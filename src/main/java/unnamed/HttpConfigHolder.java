/*
 * Holds one shared HttpConfig, created once when this class is first loaded.
 */
package unnamed;

public final class HttpConfigHolder {
    public static final HttpConfig instance = new HttpConfig();
}
