// Stand-in for the renamed media-player MediaCodecInfo: a decoder's name.
package unnamed;

public final class Registry {
    public final String name;

    public Registry(String name) {
        this.name = name;
    }
}
