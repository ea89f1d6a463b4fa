package com.torreza.onyourphone;

import android.view.View;

//custom OnClickListener for toggling the flashlight on and off
class FlashToggleListener
implements View.OnClickListener
{

	  final MainActivity parent;

	  FlashToggleListener (MainActivity theParent) {
	    parent = theParent;
	  }

	@Override
	//what the listener needs to do when the button is pressed
	public void onClick(View v) {
		// The extra repaint also runs when the turn-on or turn-off call returned early without
		// changing the state.
		if (parent.flashOn){
			parent.turnOffFlash();
			parent.updateButtonColor();
		}
		else{
			parent.turnOnFlash();
			parent.updateButtonColor();
		}
	}
}
