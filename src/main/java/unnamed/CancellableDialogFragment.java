package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment to set dialogfragments that are easier to cancel.
 */
public class CancellableDialogFragment extends DialogFragment {
  /**
   * The dialog to be shown.
   */
  public Dialog dialog = null;

  /**
   * The cancel listener to be called when canceled.
   */
  public DialogInterface.OnCancelListener cancelListener = null;

  /**
   * Forwards the cancel to the cancel listener, if any.
   * @param dialogInterface DialogInterface object
   */
  @Override
  public void onCancel(DialogInterface dialogInterface) {
    if(cancelListener != null) {
      cancelListener.onCancel(dialogInterface);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState){
    // With no dialog set, showsDialog is turned off so the null return is not used as the
    // fragment's dialog.
    if(dialog == null) {
      setShowsDialog(false);
    }

    return dialog;
  }

  /**
   * Only delegates to the superclass, with no added behaviour.
   */
  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager,tag);
  }
}
