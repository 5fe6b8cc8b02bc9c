// Stand-in for androidx.fragment.app.DialogFragment (library not served): a fragment that shows its
// view in the Dialog from onCreateDialog while it is started, and is removed when dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    int theme;
    boolean showsDialog = true;
    Dialog dialog;

    /**
     * Only the theme is kept and the style argument is ignored, unlike the library, where styles
     * such as STYLE_NO_TITLE change the dialog's window.
     */
    public void setStyle(int style, int theme) { this.theme = theme; }

    public void setShowsDialog(boolean showsDialog) { this.showsDialog = showsDialog; }

    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(activity, theme); }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (fragmentManager != null && fragmentManager.fragments.contains(this)) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {}

    @Override
    public void onDismiss(DialogInterface d) {
        if (fragmentManager != null && fragmentManager.fragments.contains(this)) dismiss();
    }

    @Override
    public void onStart() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onStop() {
        if (dialog != null) dialog.hide();
    }

    @Override
    void createView(ViewGroup container) {
        dialog = showsDialog ? onCreateDialog(null) : null;
        if (dialog == null) {
            super.createView(container);
            return;
        }
        view = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (view != null) dialog.setContentView(view);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
    }

    @Override
    void destroyView() {
        super.destroyView();
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
    }
}
