/*
 * OK-button handler for the permission alert built by PermissionCheckClickListener; it asks that
 * handler's MainActivity to request usage access, whatever button index arrives.
 */
package app.earn.listeners;

import android.content.DialogInterface;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionCheckClickListener dialogHost;

    public PermissionDialogClickListener(PermissionCheckClickListener dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHost.activity.requestUsageAccess();
    }
}
