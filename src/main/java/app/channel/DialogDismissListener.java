package app.channel;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog it was built with when the view is clicked.
 */
public final class DialogDismissListener implements View.OnClickListener
{
  public final AlertDialog dialog;
  public DialogDismissListener(AlertDialog dialog) { this.dialog = dialog; }

  @Override
  public void onClick(View view) { dialog.dismiss(); }
}
