/*
 * Base screen for feedback forms that turns shake detection off while it is in front and restores
 * it when closing. onCreate hides the title and cancels the ongoing notification. It then
 * registers with the shared ReportBuilder as a screenshot listener, inflates the subclass layout
 * and wires the message field and submit button; onDestroy unregisters. Subclasses supply the
 * layout, which must hold views with the messageInput and submitButton ids, and the submit action
 * that the button triggers. The message field's state is saved and restored under the
 * STATE_MESSAGE key.
 */
package com.quatadex.android.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.gl.ScreenshotCallback;
import com.quatadex.android.dialog.WelcomeDialog;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.notification.NotificationHelper;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.android.core.ShakeDetector;

public abstract class BaseFeedbackActivity extends Activity implements ScreenshotCallback, View.OnClickListener,
        View.OnFocusChangeListener {

    abstract void submit();

    abstract int getLayoutId();

    /**
     * Starts the given activity in a new task without animation. If it cannot be found, shake
     * detection is enabled again, and the failure is logged and shown as a short toast naming the
     * class.
     */
    protected static void launchActivity(final Context context, final Class clazz) {
        final Intent intent = new Intent(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_NO_ANIMATION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            final ShakeDetector shakeDetector = ShakeDetector.getInstance(context);
            shakeDetector.enable();

            final String msg = context
                    .getString(ResourceIds.Strings.activityNotFound, clazz.getSimpleName());
            Logger.debug("QuataDex", msg);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static final String TAG = BaseFeedbackActivity.class.getSimpleName();
    protected EditText messageInput;
    protected WelcomeDialog welcomeDialog;

    public static final String STATE_MESSAGE = "message";

    /**
     * After closing, turns shake detection back on, undoing the disable and suspend done in
     * onResume. It then makes the notification helper calls in this fixed order.
     */
    @Override
    public void finish() {
        super.finish();
        ShakeDetector.getInstance(getApplicationContext()).resume();
        ShakeDetector.getInstance(getApplicationContext()).enable();
        NotificationHelper.getInstance(getApplicationContext()).showOngoing();
        NotificationHelper.getInstance(getApplicationContext()).showReminder();
        NotificationHelper.getInstance(getApplicationContext()).clearAll();
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if(id == ResourceIds.Ids.submitButton) {
            submit();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView below, or the framework
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        NotificationHelper.getInstance(getApplicationContext()).cancelOngoing();
        // Paired with removeListener in onDestroy.
        ReportBuilder.getInstance().addListener(this);

        setContentView(getLayoutId());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The cast assumes the subclass layout has an EditText with this id; if the view is
        // missing, the listener call below throws.
        messageInput = (EditText) findViewById(ResourceIds.Ids.messageInput);
        messageInput.setOnFocusChangeListener(this);

        findViewById(ResourceIds.Ids.submitButton).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReportBuilder.getInstance().removeListener(this);
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Only focus loss acts: the keyboard is hidden using the window token of the view that
        // lost focus.
        if(!hasFocus) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the parcel stored by onSaveInstanceState under STATE_MESSAGE. This runs after
        // onCreate, so messageInput is already set.
        messageInput.onRestoreInstanceState(savedInstanceState.getParcelable(STATE_MESSAGE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shake detection stays off while this screen is in front; finish turns it back on.
        ShakeDetector.getInstance(getApplicationContext()).disable();
        ShakeDetector.getInstance(getApplicationContext()).suspend();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_MESSAGE, messageInput.onSaveInstanceState());
    }
}
