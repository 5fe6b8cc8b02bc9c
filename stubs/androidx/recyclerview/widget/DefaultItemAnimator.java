// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (library not served): the stand-in
// RecyclerView does not animate item changes, so this is a plain marker.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {}
