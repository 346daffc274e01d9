/*
 * Switches the camera flash between torch and off through android.hardware.Camera. enable holds
 * one open camera while the torch is lit, and isAvailable uses a short-lived camera of its own
 * just to read the flash modes.
 */
package com.sylabex.flashandmorse;

import java.util.List;

import android.hardware.Camera;

/**
 * The camera's LED used as a torch. Making one opens nothing: the camera is opened only to ask
 * for the torch or to light it, and released when the LED is put out.
 */
public class LedLight {

	/**
	 * Null except while the torch is lit.
	 */
	private Camera camera;

	/**
	 * Whether the camera offers the torch flash mode; false where there is no camera.
	 */
	public boolean isAvailable() {
		Camera cam;
		try {
			cam = Camera.open();
		} catch (RuntimeException e) {
			return false;
		}
		if (cam == null) return false;
		List<String> modes = cam.getParameters().getSupportedFlashModes();
		cam.release();
		return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
	}

	/**
	 * true lights the torch; false puts it out and releases the camera.
	 */
	public void enable(boolean on) {
		if (on) {
			// A repeated enable(true) reuses the camera already held instead of opening another.
			if (camera == null) camera = Camera.open();
			if (camera == null) return;
			setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.startPreview();
		} else if (camera != null) {
			setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * Callers must have checked that camera is not null.
	 */
	private void setFlashMode(String mode) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(mode);
		camera.setParameters(parameters);
	}
}
