/*
 * Sends the text typed in txtMessage as an SMS to a fixed number when the button is pressed, then
 * confirms with a toast. An empty message shows a prompt instead and sends nothing.
 */
package com.dorrarix;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dorrarix.chemistry2.chemistryv2.R;


public class SMS extends Activity
{
	private static final String PHONE_NUMBER = "5554";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_2);
		final EditText txtMessage = findViewById(R.id.txtMessage);
		Button btnSendSMS = findViewById(R.id.btnSendSMS);

		btnSendSMS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String message = txtMessage.getText().toString();
				if (message.length() == 0) {
					Toast.makeText(SMS.this, "Please enter a message.", Toast.LENGTH_SHORT).show();
					return;
				}
				// Null sent and delivery intents mean no result comes back, so the toast confirms
				// only that the call was made.
				SmsManager.getDefault().sendTextMessage(PHONE_NUMBER, null, message, null, null);
				Toast.makeText(SMS.this, "SMS sent.", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
