// Stand-in for Glide's RequestOptions under another alias.
package unnamed;

public class ImageRequestOptions extends RequestOptions {
}
