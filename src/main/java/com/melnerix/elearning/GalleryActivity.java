package com.melnerix.elearning;

/**
 * Shows the server's gallery page for the stored user.
 */
public class GalleryActivity extends HelpActivity {

	public GalleryActivity() {
		// Loads gallery.php through HelpActivity, using the gallery layout.
		super(R.layout.activity_gallery, "gallery");
	}
}
