// Stand-in for the renamed Glide Target<R> (be): the receiver of a load, only passed to listeners here.
package unnamed;

public interface be<R> {
}
