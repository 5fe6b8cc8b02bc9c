// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps), with the renamed
// parts the app reaches into: its lifecycle helper (b), the fragment delegate (a) and that delegate's
// map-fragment binder (c). The map is not rebuilt: getMapAsync hands the callback a GoogleMap that keeps
// the camera and markers the code gives it, and nothing is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoogleMap;
import unnamed.MapDelegate;
import unnamed.MapFragmentLoader;
import unnamed.OnMapReadyCallback;
import unnamed.OnMapReadyDelegateWrapper;
import unnamed.TypedContainer;

public class SupportMapFragment extends Fragment {
    /** The deferred lifecycle helper. */
    public final b a = new b();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        a.load(bundle, new MapFragmentLoader.LoadCallback() {
            public int getState() {
                return 1;
            }

            public void onLoaded(MapDelegate delegate) {
            }
        });
    }

    /** The fragment's lifecycle delegate. */
    public static class a implements MapDelegate {
        public final c b = new c();
    }

    /** The map-fragment delegate; one map per fragment. */
    public static class c {
        public final GoogleMap map = new GoogleMap(new GoogleMap.Delegate());

        /** getMapAsync: the map is handed over on the main looper, as the real one is. */
        public void a(final OnMapReadyDelegateWrapper callback) throws android.os.RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    callback.a(map);
                }
            });
        }
    }

    public static class b extends MapFragmentLoader<a> {
        /** The delegate, once created. */
        public MapDelegate a;
        public TypedContainer<a> f;
        /** Callbacks queued until the delegate exists. */
        public final List<OnMapReadyCallback> h = new ArrayList<>();

        /** Creates the delegate, then runs what was queued for it. */
        public void a() {
            if (f == null || model != null) {
                return;
            }
            a created = new a();
            model = created;
            a = created;
            while (pendingCallbacks != null && !pendingCallbacks.isEmpty()) {
                pendingCallbacks.removeFirst().onLoaded(created);
            }
            for (OnMapReadyCallback callback : h) {
                try {
                    created.b.a(new OnMapReadyDelegateWrapper(callback));
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
            h.clear();
        }
    }
}
