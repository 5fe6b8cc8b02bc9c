// Stand-in for play-services api Result (renamed): a call's outcome.
package unnamed;

public interface Result {
}
