package com.torreza.onyourphone;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {  
	  
    Button flashButton; 
    private Camera camera;  
    boolean flashOn;  
    private boolean hasFlash;  
    Camera.Parameters cameraParameters;  
    private AdView adView;
    
    /**
     * Updates button color. cyan = on, red = off 
     */
    final void updateButtonColor(){
    	if (flashOn){
    		flashButton.setBackgroundColor(Color.CYAN);
    	}
    	else {
    		flashButton.setBackgroundColor(Color.RED);
    	}
    	
    }
    
    /**
     * open camera, get camera parameters
     */
    private void openCamera(){
    	// Opens only when no camera is held. onStop nulls the field, so onStart opens a fresh one
    	// after each stop.
    	if (camera == null) {  
            try {  
                camera = Camera.open();  
                cameraParameters = camera.getParameters();
            } catch (RuntimeException e) {
                // A failed open leaves camera and cameraParameters null, and the flash methods
                // then return without acting.
                Log.e("Camera Error. Failed to Open. Error: ", e.getMessage());  
            }  
        }  
    }
    
    /**
     * turn on flash
     */
    final void turnOnFlash() {  
        if (!flashOn) {  
            // Returns while flashOn is still false, so a later tap or resume tries again.
            if (camera == null || cameraParameters == null) {  
                return;  
            }  
            // Parameters are read again so the camera's current settings are kept and only the
            // flash mode changes.
            cameraParameters = camera.getParameters();  
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);  
            camera.setParameters(cameraParameters);  
            // Preview starts together with torch mode and is stopped in turnOffFlash, so the two
            // stay paired.
            camera.startPreview();  
            // Set only after the camera calls, so an early return leaves the state as it was.
            flashOn = true;                                    
            // update the button color
            updateButtonColor();                       
        }  
    } 
    
    /**
     * turn off flash
     */
    final void turnOffFlash() {  
        if (flashOn) {  
            // With no camera, flashOn stays true and the button stays cyan.
            if (camera == null || cameraParameters == null) {  
                return;  
            }  
            cameraParameters = camera.getParameters();  
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);  
            camera.setParameters(cameraParameters);  
            camera.stopPreview();  
            flashOn = false;  
            // update the button color
            updateButtonColor();  
        }  
    }
  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_main);  
  
        hasFlash = getApplicationContext().getPackageManager()  
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);  
  
        // On this path no button listener is set and adView stays null, which is why the lifecycle
        // methods check adView for null.
        if (!hasFlash) {  
            // device doesn't support flash
            AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();  
            alert.setIcon(android.R.drawable.ic_dialog_alert);
        	alert.setTitle("Sorry!");
        	alert.setMessage("No flash on your device, exiting now");           		
        	alert.setButton("Ok", new ExitOnClickListener(MainActivity.this));  
        	alert.show();                  
        } else {  
        	//open the camera. Runtime exception appears if this fails to open
        	openCamera();
          
        	//find the flash button by the assigned ID
        	flashButton = (Button) findViewById(R.id.button1);
        	//set the click listener 
        	flashButton.setOnClickListener(new FlashToggleListener(MainActivity.this));
        	      
        	//adView addition
        	//find the relative layout by its ID (as found in activity_main.xml)        	
        	RelativeLayout rl = (RelativeLayout)findViewById (R.id.addlayout);
	        //Create the adview
	        adView = new AdView(this);
	        adView.setAdSize (AdSize.BANNER);
	        adView.setAdUnitId ("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");	       	
			// Index 0 makes the ad view the first child of the layout.
			rl.addView (adView, 0);
			// Build the ad request and start loading the ad.
	        //ad needs to be requested every time the app launches
	        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());	        
      }  
  }  
  
    /**
     * Inflate the menu; this adds items to the action bar if it is present.	
     */
    @Override  
    public boolean onCreateOptionsMenu(Menu menu) {  
        // Inflate the menu; this adds items to the action bar if it is present.  
        getMenuInflater().inflate(R.menu.main, menu);  
        return true;  
    }
    
    /**
     * Called when the Activity is being shut down
     */
    @Override
    public void onDestroy() {
      if (adView != null) {
        adView.destroy();
      }
      super.onDestroy();
    }
  	/**
  	 * Handles the options menu items: help, privacy policy and exit
  	 */
    @Override  
    public boolean onOptionsItemSelected(MenuItem item) {  
  
        final int itemSelected = item.getItemId();  
        if (itemSelected == R.id.action_settings) { 
        	//create a new alert dialog
            AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();  
            //title
            alert.setTitle("Help");
            //message
            alert.setMessage("Simply press the Flash button to toggle the flashlight on and off.");           		
            //button
            //closes the alert dialog if pressed
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new HelpDialogListener(MainActivity.this));
            //icon            
            alert.setIcon(android.R.drawable.ic_dialog_alert);
            //show the alert
            alert.show();                  
        }  
        if (itemSelected == R.id.privacy_policy) {
        	  // fire off a view intent for the privacy policy web page
              Uri pg= Uri.parse("http://flashlight.example/PrivacyPolicyFlashlight.htm");
              //fire off an intent
              startActivity(new Intent(Intent.ACTION_VIEW, pg));
          }
        if(itemSelected == R.id.exit){
        	//close the application
        	finish();            
        }
        // Every item, handled or not, is still passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);  
    }  
    
    //Admob: Called when an activity is going into the background, but has not (yet) been killed.
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        //turn off the flash
        turnOffFlash();
        //pause the activity
        super.onPause();
    }
    
    /**
     * Resumes the ad and turns the flash on if the device has one
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
        	//Called when the Activity should be resumed 
            adView.resume();
        }
        // The flash turns on by itself every time the activity comes back to the foreground.
        if (hasFlash){
        	turnOnFlash();
        }
    }  
  
    @Override  
	protected void onStart() {  
        super.onStart();  
        openCamera();
    }  
  
    @Override  
    protected void onStop() {  
        if (camera != null) {  
            // Releasing in onStop frees the camera for other apps. Nulling it lets openCamera
            // reopen it in onStart.
            camera.release();  
            camera = null;  
        }  
        super.onStop();  
    }  
       
}
