package com.melnerix.elearning;

/**
 * Shows the server's results page for the stored user.
 */
public class ResultActivity extends HelpActivity {

	public ResultActivity() {
		// Loads result.php through HelpActivity, using the results layout.
		super(R.layout.activity_result, "result");
	}
}
