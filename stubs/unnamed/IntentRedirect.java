// Stand-in for the renamed play-services dialog redirect base: what to start when an error dialog is
// confirmed.
package unnamed;

public abstract class IntentRedirect {
}
