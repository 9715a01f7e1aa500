/*
 * Dialog click listener that keeps nothing from its PackageInstallClickListener argument and takes
 * no action on click.
 */
package app.earn.listeners;

import android.content.DialogInterface;

public class SecondConfirmDialogListener implements DialogInterface.OnClickListener {
    public SecondConfirmDialogListener(PackageInstallClickListener packageInstallClickListener) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
