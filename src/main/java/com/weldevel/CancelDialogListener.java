/*
 * Button handler that cancels the dialog it is attached to, whichever button was clicked.
 */
package com.weldevel;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.cancel();
    }
}
