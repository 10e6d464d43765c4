package com.melnerix.elearning;

/**
 * Plays the webcast named by the "Txt_Key" extra for the stored user; back returns to the list.
 */
public class WatchwebcastActivity extends WatchvideoActivity {

	/**
	 * The same screen, but with the webcast layout, its contentwebview and WebcastActivity as the
	 * list to return to.
	 */
	public WatchwebcastActivity() {
		super(R.layout.activity_webcastwatch, R.id.contentwebview, WebcastActivity.class,
				"https://elearning-portal.example/elearning/API/watch-webcast.php");
	}
}
