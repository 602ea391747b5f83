package ph.talrolor.imageslideshowmaker.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Builds a dialog that asks before an action: its positive button runs the listener.
 */
public class DialogHelper {

    public interface DialogActionListener {
        void onAction();
    }

    public static Dialog create(Context context, String title, String message, String action, final DialogActionListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(action, (dialog, which) -> listener.onAction())
                .setNegativeButton("Cancel", null).create();
    }
}
