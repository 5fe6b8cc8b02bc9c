/*
 * Computes a string once per package name by reflectively invoking e with the context, caches it
 * in a static per-package cache, then stores l3.a of its bytes on d.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageInfoRequest extends hn2 {
  public static kn2<String> userAgentCache = new kn2<>();

  public final Context context;

  public PackageInfoRequest(
          ul2 executor,
          String className,
          String methodName,
          tv0.b request,
          int index,
          Context context) {
    super(executor, className, methodName, request, index, 29);
    this.context = context;
  }

  @Override
  public final void a() throws IllegalAccessException, InvocationTargetException {
    if (d.c) {
      d.j();
      d.c = false;
    }
    tv0.d((tv0) d.b_3, "");

    // Resolved once per package name and cached
    final AtomicReference<String> atomicRef = userAgentCache.a(context.getPackageName());
    String userAgent = atomicRef.get();

    if (userAgent == null) {
      // Double-checked locking on the shared reference lets only one thread run the reflective
      // call per package; the second get sees a value stored by a thread that held the lock first.
      synchronized (atomicRef) {
        userAgent = atomicRef.get();
        if (userAgent == null) {
          userAgent = (String) e.invoke(null, context);
          atomicRef.set(userAgent);
        }
      }
    }

    // Locking d keeps the check-and-reset of its c flag and the write together against other code
    // synchronized on d.
    synchronized (d) {
      String base64Encoded = l3.a(userAgent.getBytes(), true);
      if (d.c) {
        d.j();
        d.c = false;
      }
      tv0.d((tv0) d.b_3, base64Encoded);
    }
  }
}
