/*
 * Dialog button listener that closes the owning activity when clicked, whichever button it is
 * attached to.
 */
package com.torreza.onyourphone;

import android.content.DialogInterface;

//custom OnClickListener for exiting the application.
class ExitOnClickListener
implements DialogInterface.OnClickListener
{

	  final MainActivity parent;

	  ExitOnClickListener(MainActivity theParent) {
	    parent = theParent;
	  }

	  @Override
	  public void onClick(DialogInterface dialog, int which) {
	    // Ignores dialog and which; ending the activity also exits the app on the no-flash path.
	    parent.finish();

	  }

}
