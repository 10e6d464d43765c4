package com.melnerix.elearning;

/**
 * Shows the server's certificate page for the stored user.
 */
public class CertificateActivity extends HelpActivity {

	/**
	 * Loads certificate.php through HelpActivity, using this screen's layout.
	 */
	public CertificateActivity() {
		super(R.layout.activity_certificate, "certificate");
	}
}
