/*
 * Shows a dialog for picking a sort field (name, size or last modified) and an order. It
 * pre-checks the radio buttons from the values MediaUtils has stored, and on confirmation saves
 * the choice and reloads the album fragment. Lifecycle order matters. onCreate reads the stored
 * strings, onCreateView inflates the layout and finds the views, and onActivityCreated, which runs
 * after both, checks radios and attaches the OK and cancel listeners.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mivetec.pics.editor.photo.gallery.R;

public class SortAlbumDialog extends DialogFragment {

    public TextView cancelButton, fourthButton, okButton, firstButton, thirdButton, secondButton;

    /**
     * Both start empty and are replaced in onCreate. They must not be null by onActivityCreated,
     * where hashCode and equals are called on them.
     */
    public String sortOrder = "",sortType = "";

    public RadioButton ascendingRadio, dateRadio, descendingRadio, nameRadio, sizeRadio;

    public RadioGroup orderGroup, typeGroup;

    public View rootView;

    public FrameLayout adContainer;

    public SortListener sortListener;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppCompatAlertDialogStyle);
        // The saved field and order are read now, before the views exist; onActivityCreated
        // applies them to the radios.
        sortType = MediaUtils.getSortType(getContext());
        sortOrder = MediaUtils.getSortAscDesc(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // -1259246317, 2420395 and 2577441 are the hash codes of "Last Modified", "Name" and "Size";
        // 877168408 is the hash code of "Descending".
        String type = sortType;
        // Matches on the hash first and confirms with equals, so an unknown or empty sortType
        // matches no branch and no type radio is checked.
        int typeHash = type.hashCode();
        if (typeHash != -1259246317) {
            if (typeHash != 2420395) {
                if (typeHash == 2577441 && type.equals("Size")) {
                    sizeRadio.setChecked(true);
                    String order = sortOrder;
                    if (order.hashCode() == 877168408 && order.equals("Descending")) {
                        descendingRadio.setChecked(true);
                        okButton.setOnClickListener(new ActionClickListener(this));

                        cancelButton.setOnClickListener(new DismissClickListener(this));
                    }
                    okButton.setOnClickListener(new DelegatingClickListener(this));

                    cancelButton.setOnClickListener(new DismissClickListener2(this));
                }
            } else if (type.equals("Name")) {
                nameRadio.setChecked(true);
                // Only Descending is checked explicitly; any other order leaves the order radios
                // as inflated.
                if (sortOrder.equals("Descending")) {
                    descendingRadio.setChecked(true);
                }
                okButton.setOnClickListener(new ActionClickListener(this));

                cancelButton.setOnClickListener(new DismissClickListener3(this));
            }
        } else if (type.equals("Last Modified")) {
            dateRadio.setChecked(true);
            if (sortOrder.equals("Descending")) {
                descendingRadio.setChecked(true);
            }
            okButton.setOnClickListener(new DelegatingClickListener(this));

            cancelButton.setOnClickListener(new DismissClickListener(this));
        }
        sortOrder.hashCode();
        okButton.setOnClickListener(new ActionClickListener(this));

        cancelButton.setOnClickListener(new DismissClickListener2(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false returns the view without attaching it, so the fragment decides where it
        // goes.
        rootView = inflater.inflate(R.layout.dialog_sort_album, container, false);
        cancelButton = rootView.findViewById(R.id.actionCancel);
        fourthButton = rootView.findViewById(R.id.actionFour1);
        okButton = rootView.findViewById(R.id.actionOk);
        firstButton = rootView.findViewById(R.id.actionOne1);
        thirdButton = rootView.findViewById(R.id.actionThree1);
        secondButton = rootView.findViewById(R.id.actionTwo1);
        ascendingRadio = rootView.findViewById(R.id.rbAscending);
        dateRadio = rootView.findViewById(R.id.rbDate);
        descendingRadio = rootView.findViewById(R.id.rbDescending);
        nameRadio = rootView.findViewById(R.id.rbName);
        sizeRadio = rootView.findViewById(R.id.rbSize);
        orderGroup = rootView.findViewById(R.id.rgAseDes);
        typeGroup = rootView.findViewById(R.id.rgType);
        adContainer = rootView.findViewById(R.id.fl_adplaceholder);

        return rootView;
    }

    public void applySort() {
        // Each group returns -1 when nothing is checked. The stored type or order is then left
        // unchanged, but the reload and dismiss still happen.
        int typeId = typeGroup.getCheckedRadioButtonId();
        int orderId = orderGroup.getCheckedRadioButtonId();

        switch (typeId) {
            case R.id.rbName:
                MediaUtils.setSortType(getContext(), getString(R.string.title_name));
                break;
            case R.id.rbSize:
                MediaUtils.setSortType(getContext(), getString(R.string.title_size));
                break;
            case R.id.rbDate:
                MediaUtils.setSortType(getContext(), getString(R.string.title_last_modified));
                break;
        }

        if (orderId == R.id.rbAscending) {
            MediaUtils.setSortAscDesc(getContext(), getString(R.string.title_ascending));
        } else if (orderId == R.id.rbDescending) {
            MediaUtils.setSortAscDesc(getContext(), getString(R.string.title_descending));
        }
        ((AlbumFragment) sortListener).reloadSortedData();

        // Dismisses only after the fragment has reloaded its data.
        dismiss();
    }
}
