package com.quatadex.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.EMuusaawffPWDx.email.AsyncSender;
import com.quatadex.android.EMuusaawffPWDx.email.DeliveryResult;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Login dialog with a second page, reached through the forgot link, that requests password
 * recovery for an entered email.
 */
public class ForgotPasswordDialog extends LoginDialog implements View.OnClickListener, AsyncSender.Callback2 {
    View hintView;
    TextView forgotLink;
    ViewAnimator animator;
    View backButton;
    View submitButton;
    EditText emailField;
    AsyncSender passwordRecovery;

    public ForgotPasswordDialog(Context context) {
        super(context, ResourceIds.LayoutIds.forgotPasswordDialog);
        this.passwordRecovery = new AsyncSender(context);

    }

    @Override
    public void handleBack() {
        // Page 1 is the recovery form; back returns to the login page instead of closing.
        if (animator.getDisplayedChild() == 1) {
            animator.showPrevious();
        } else {
            super.handleBack();
        }
    }

    @Override
    public void show2() {
        super.show2();
        hintView = findViewById(ResourceIds.Ids.hintView);
        forgotLink = (TextView) findViewById(ResourceIds.Ids.forgotLink);
        animator = (ViewAnimator) findViewById(ResourceIds.Ids.animator);
        submitButton = findViewById(ResourceIds.Ids.submitButton);
        backButton = findViewById(ResourceIds.Ids.backButton);
        emailField = (EditText) findViewById(ResourceIds.Ids.emailField);
        EditText codeMessage = (EditText) findViewById(ResourceIds.Ids.codeMessage);
        codeMessage.setHint(ResourceIds.StringIds.codeMessageHint);
        hintView.setVisibility(View.GONE);
        forgotLink.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The forgot link is hidden when the server gave no address to request a new passcode at.
        if (TextUtils.isEmpty(model.getEndpoints().regenerateUrl)) {
            forgotLink.setVisibility(View.GONE);
        } else {
            forgotLink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestoreState(Bundle state) {
        // the displayed page comes from the overlay's stored state
        int app = this.state.getInt("app");
        try {
            // Calls ViewAnimator's private showOnly with animation off so the saved page appears
            // without a transition.
            Method declaredMethod = ViewAnimator.class.getDeclaredMethod("showOnly", int.class, boolean.class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(animator, app, false);

            // Sets the private current child index too, so getDisplayedChild() and
            // showNext/showPrevious match the shown page.
            Field declaredField = ViewAnimator.class.getDeclaredField("mWhichChild");
            declaredField.setAccessible(true);
            declaredField.setInt(animator, app);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        emailField.setText(state.getString("forgot"));
        // Parent state is restored last, after the page and email field.
        super.onRestoreState(state);
    }

    @Override
    public void onResult(DeliveryResult result) {
        // In email mode the form stays open; otherwise it returns to the login page.
        if (result.emailMode) {
            Toast.makeText(getContext(), ResourceIds.StringIds.recoveryEmailModeMessage, Toast.LENGTH_SHORT).show();
        } else {
            animator.showPrevious();
            Toast.makeText(getContext(), ResourceIds.StringIds.recoverySentMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Bundle createState() {
        Bundle bundle = super.createState();
        // Page index and email text are saved under the keys read back in onRestoreState.
        bundle.putInt("app", animator.getDisplayedChild());
        bundle.putString("forgot", emailField.getText().toString());
        return bundle;
    }

    @Override
    public void onClick(View v) {
        if (v == forgotLink) {
            animator.showNext();
        } else if (v == submitButton) {
            // The callback is set on every submit before sending.
            passwordRecovery.setCallback(this);
            passwordRecovery.send(emailField.getText().toString(), model.getEndpoints().regenerateUrl);
        } else if (v == backButton) {
            animator.showPrevious();
        }

    }
}
