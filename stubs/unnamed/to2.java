// Stand-in for the renamed media-player Timeline.Period.
package unnamed;

public class to2 {
}
