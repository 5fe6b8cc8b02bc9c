// Stand-in for protobuf-lite Utf8.UnpairedSurrogateException under another renamed name.
package unnamed;

public class LoneSurrogateException extends UnpairedSurrogateException {
    public LoneSurrogateException(int index, int length) {
        super(index, length);
    }
}
