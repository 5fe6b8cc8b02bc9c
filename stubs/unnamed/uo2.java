// Stand-in for the renamed media-player Timeline.Window.
package unnamed;

public class uo2 {
}
