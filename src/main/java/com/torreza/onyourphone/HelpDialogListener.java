package com.torreza.onyourphone;

import android.content.DialogInterface;

//simple OnclickListener for the help dialog
class HelpDialogListener
implements DialogInterface.OnClickListener
{

	  final MainActivity parent;

	  HelpDialogListener(MainActivity theParent) {
	    parent = theParent;
	  }

	  /**
	   * Both arguments are ignored, so every button behaves the same.
	   */
	  @Override
	  public void onClick(DialogInterface dialog, int which) {
	    // nothing to do; the dialog closes itself
	  }

}
