/*
 * Shows the about screen as a dialog: onCreate inflates the about layout and hooks its OK button
 * to this dialog, whose onClick closes it.
 */
package com.sylabex.flashandmorse;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class AboutDialog extends Dialog implements android.view.View.OnClickListener{

	private Button okButton;

	public AboutDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("Flashlight","Dialog created");
		setContentView(R.layout.aboutlayout);

		okButton=(Button)findViewById(R.id.okbutton);
		// Any click routed here dismisses the dialog, so only the OK button is registered.
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		
	}

}
