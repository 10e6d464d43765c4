package com.melnerix.elearning;

/**
 * Shows the server's reading page for the stored user.
 */
public class ReadingActivity extends HelpActivity {

	public ReadingActivity() {
		// Loads reading.php through HelpActivity, using the reading layout.
		super(R.layout.activity_reading, "reading");
	}
}
