// Stand-in for androidx.appcompat.app.AlertDialog (library not served): the framework AlertDialog, with a
// Builder that collects the parts the code sets and applies them to a new dialog on create.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) { super(context, themeResId); }

    public static class Builder {
        final Context context;
        final int theme;
        CharSequence title, message, positive, negative;
        DialogInterface.OnClickListener positiveListener, negativeListener;
        View view;
        int icon;
        boolean cancelable = true;

        public Builder(Context context) { this(context, 0); }

        public Builder(Context context, int themeResId) {
            this.context = context;
            theme = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(int iconId) {
            icon = iconId;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog d = new AlertDialog(context, theme);
            if (title != null) d.setTitle(title);
            if (message != null) d.setMessage(message);
            if (view != null) d.setView(view);
            if (icon != 0) d.setIcon(icon);
            if (positive != null) d.setButton(BUTTON_POSITIVE, positive, positiveListener);
            if (negative != null) d.setButton(BUTTON_NEGATIVE, negative, negativeListener);
            // Only cancelability is set here, whereas AppCompat's create also calls
            // setCanceledOnTouchOutside(true) when the builder is cancelable.
            d.setCancelable(cancelable);
            return d;
        }

        public AlertDialog show() {
            AlertDialog d = create();
            d.show();
            return d;
        }
    }
}
