package com.melnerix.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Push messages: registering the device from the dashboard, and a message from the GCM service. */
public class PushTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Plays Android: runs the service that the app last started. */
    private void runStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
    }

    private static void waitForMessage(TextView label, String text) throws InterruptedException {
        waitFor(() -> label.getText().toString().contains(text) ? text : null);
    }

    @Test
    public void registeringSendsTheDeviceToTheServerOnce() throws Exception {
        String email = newEmail();
        DashBoard dashboard = loginToDashboard("Meera", email);
        click(dashboard, R.id.contactbtn11apn);
        RegisterActivity register = start(RegisterActivity.class, shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Meera", ((EditText) register.findViewById(R.id.txtName)).getText().toString());
        assertEquals(email, ((EditText) register.findViewById(R.id.txtEmail)).getText().toString());
        click(register, R.id.btnRegister);

        PushMainActivity push = start(PushMainActivity.class, shadowOf(register).getNextStartedActivity());
        runStartedService();
        TextView label = push.findViewById(R.id.lblMessage);
        waitForMessage(label, app.getString(R.string.server_registered));
        assertTrue(label.getText().toString().startsWith(app.getString(R.string.gcm_registered)));
        String regId = GCMRegistrar.getRegistrationId(app);
        assertTrue(GCMRegistrar.isRegisteredOnServer(app));
        String log = Files.readString(Path.of("target/stubs/server.log"));
        assertTrue(log, log.contains("device " + regId + " registered for " + email));

        RegisterActivity again = start(RegisterActivity.class);
        Intent next = shadowOf(again).getNextStartedActivity();
        PushMainActivity registered = start(PushMainActivity.class, next);
        assertEquals(app.getString(R.string.already_registered) + "\n",
                ((TextView) registered.findViewById(R.id.lblMessage)).getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void registeringWithoutNameOrEmailOnlyAlerts() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.txtName, "Meera");
        type(register, R.id.txtEmail, " ");
        click(register, R.id.btnRegister);
        assertEquals("Registration Error!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aMessageForTheDeviceAppearsOnThePushScreen() throws Exception {
        PushMainActivity push = start(PushMainActivity.class,
                new Intent().putExtra("name", "Meera").putExtra("email", newEmail()));
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("message", "Exam moved to Monday"));
        waitFor(() -> shadowOf(app).peekNextStartedService());
        runStartedService();
        waitForMessage((TextView) push.findViewById(R.id.lblMessage), "Exam moved to Monday");
    }
}
