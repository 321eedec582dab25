/*
 * Drives the SMS activity under Robolectric. send builds a fresh activity, types the message,
 * presses the button and returns the shadow of the default SmsManager, whose last sent message the
 * tests read. One test checks the number, the text and the confirming toast. The other checks that
 * an empty message records no send and shows the prompt.
 */
package com.dorrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import android.widget.EditText;

import com.dorrarix.chemistry2.chemistryv2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SMSTest
{
	private ShadowSmsManager send(String message)
	{
		SMS sms = Robolectric.buildActivity(SMS.class).setup().get();
		((EditText) sms.findViewById(R.id.txtMessage)).setText(message);
		sms.findViewById(R.id.btnSendSMS).performClick();
		return shadowOf(SmsManager.getDefault());
	}

	@Test
	public void sendsTheTypedMessageToTheNumber()
	{
		ShadowSmsManager.TextSmsParams sent = send("H2O").getLastSentTextMessageParams();
		assertEquals("5554", sent.getDestinationAddress());
		assertEquals("H2O", sent.getText());
		assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyMessageSendsNothing()
	{
		// Null, because the click handler returns before sendTextMessage.
		assertNull(send("").getLastSentTextMessageParams());
		assertEquals("Please enter a message.", ShadowToast.getTextOfLatestToast());
	}
}
