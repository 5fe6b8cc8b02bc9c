/*
 * Decodes bitmaps from app resources for the shared image-loading pipeline. It resolves a resource
 * id either directly from the request or by parsing the request URI, decodes it with the
 * pipeline's options, and asks for disk caching.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class AndroidResourceImageLoader
  extends BaseImageLoader
{
  public final Context context;
  
  public AndroidResourceImageLoader(Context context, CachePolicy cachePolicy, Decoder decoder, BitmapCache bitmapCache, RequestPolicy requestPolicy, Stats stats)
  {
    super(cachePolicy, decoder, bitmapCache, requestPolicy, stats);
    this.context = context;
  }
  
  @Override
  public Bitmap decode(ImageRequest request)
    throws IOException
  {
    // Resources are looked up per request, so the URI's authority and the Resources used can
    // differ from this app's own.
    Resources resources = ResourceUtils.getResources(context, request);
    Uri uri;
    int resourceId;
    // A nonzero resourceId always wins; the URI is parsed only when the id is 0 and a URI is
    // present, otherwise the id (possibly 0) is used as is.
    if ((request.resourceId == 0) && ((uri = request.uri) != null))
    {
      String authority = uri.getAuthority();
      if (authority == null) {
        throw new FileNotFoundException(CollectionUtils.newBuilder("No package provided: ").append(request.uri).toString());
      }
      List<String> pathSegments = request.uri.getPathSegments();
      if ((pathSegments == null) || (pathSegments.isEmpty())) {
        throw new FileNotFoundException(CollectionUtils.newBuilder("No path segments: ").append(request.uri).toString());
      }
      // One segment must be a numeric id, so "/42" gives 42, while a non-numeric segment throws
      // FileNotFoundException.
      if (pathSegments.size() == 1)
      {
        try
        {
          resourceId = Integer.parseInt(pathSegments.get(0));
        }
        catch (NumberFormatException e)
        {
          throw new FileNotFoundException(CollectionUtils.newBuilder("Last path segment is not a resource ID: ").append(request.uri).toString());
        }
      }
      else if (pathSegments.size() == 2)
      {
        // Two segments are type then name, so "/drawable/icon" looks up "icon" of type "drawable"
        // in the authority's package; getIdentifier returns 0 when nothing matches.
        String type = pathSegments.get(0);
        resourceId = resources.getIdentifier(pathSegments.get(1), type, authority);
      }
      else
      {
        throw new FileNotFoundException(CollectionUtils.newBuilder("More than two path segments: ").append(request.uri).toString());
      }
    }
    else
    {
      resourceId = request.resourceId;
    }
    BitmapFactory.Options options = BaseImageLoader.createOptions(request);
    // When the options call for it, a first decode only fills in the options so
    // calculateSampleSize can adjust them from the target size; the second decode yields the
    // returned bitmap.
    if (BaseImageLoader.needsBounds(options))
    {
      BitmapFactory.decodeResource(resources, resourceId, options);
      BaseImageLoader.calculateSampleSize(request.targetWidth, request.targetHeight, options);
    }
    return BitmapFactory.decodeResource(resources, resourceId, options);
  }
  
  @Override
  public CachePolicy.Strategy getDiskCacheStrategy()
  {
    return CachePolicy.Strategy.DISK;
  }
}
