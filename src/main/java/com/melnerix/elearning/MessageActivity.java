package com.melnerix.elearning;

/**
 * Shows the server's messages page for the stored user.
 */
public class MessageActivity extends HelpActivity {

	public MessageActivity() {
		// Loads message.php through HelpActivity, using the messages layout.
		super(R.layout.activity_message, "message");
	}
}
