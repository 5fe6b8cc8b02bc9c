// Stand-in for the renamed play-services registered listener record held by a client connection.
package unnamed;

public class cn {
}
