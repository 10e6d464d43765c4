package com.melnerix.elearning;

/**
 * Shows the server's profile page for the stored user.
 */
public class MyprofileActivity extends HelpActivity {

	public MyprofileActivity() {
		// The page name is hyphenated (my-profile.php), unlike the class name.
		super(R.layout.activity_myprofile, "my-profile");
	}
}
