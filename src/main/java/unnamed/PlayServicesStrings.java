/*
 * Holds one int constant, set once when the class is initialized.
 */
package unnamed;

public final class PlayServicesStrings {
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2131820603;
    }
}
