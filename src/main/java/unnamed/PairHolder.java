/*
 * Holds a render request given at construction and an image cache that starts null.
 */
package unnamed;

public final class PairHolder
{

    public ImageCache primary;

    public RenderRequest secondary;


    public PairHolder(RenderRequest request)
    {

        secondary = request;
    }
}
