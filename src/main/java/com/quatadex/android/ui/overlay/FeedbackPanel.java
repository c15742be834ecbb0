/*
 * Feedback variant of the overlay controller, with its own layout of pen, text and clear buttons
 * and a popup form for subject, message and contact. The text button dims the activity window and
 * drops the popup below the tools bar, and DismissListener undoes the dimming and reselects pen
 * when it closes. initViews runs from the superclass constructor, so the views and popup exist
 * before this constructor body runs.
 */
package com.quatadex.android.ui.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.quatadex.android.ResourceIds;

public class FeedbackPanel extends OverlayController {
    private static final int POPUP_Y_OFFSET = 48;

    /**
     * Assigned only after the superclass constructor returns, so it is still null while initViews
     * and createPopup run; those take the activity as a parameter.
     */
    private Activity activity;

    public ImageButton penButton2;
    public ImageButton textButton;
    public ImageButton clearButton;
    public PopupWindow popupWindow;


    public EditText messageField;
    public EditText subjectField;
    public EditText contactField;

    private int popupHeight;
    private int popupWidth;


    public FeedbackPanel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void createPopup(Activity activity) {
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        boolean isLandscape = dm.widthPixels > dm.heightPixels;
        // The shorter screen side sets the size, so the popup has the same dimensions in either
        // orientation.
        int width = isLandscape ? dm.heightPixels : dm.widthPixels;
        // Example: a 1080x1920 screen gives 1080 - 96 = 984 wide and 984 * 2 / 3 = 656 high, with
        // integer division.
        popupWidth = width - 96;
        popupHeight = popupWidth * 2 / 3;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View popupLayout = inflater.inflate(ResourceIds.LayoutIds.popupLayoutId, null);
        // The final true makes the popup focusable so its text fields can take keyboard input.
        popupWindow = new PopupWindow(popupLayout, popupWidth, popupHeight, true);

        subjectField = (EditText) popupLayout.findViewById(ResourceIds.Ids.subjectFieldId);
        messageField = (EditText) popupLayout.findViewById(ResourceIds.Ids.messageFieldId);
        contactField = (EditText) popupLayout.findViewById(ResourceIds.Ids.contactFieldId);

        loadSavedContact(activity);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new DismissListener(this, activity));
    }

    private void loadSavedContact(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        // Mode 0 is private mode; the key Contact is read with an empty default, and only a
        // non-empty value replaces the field's text.
        SharedPreferences settings = applicationContext.getSharedPreferences("QuataDexFeedback", 0);
        String contact = settings.getString("Contact", "");
        if (!TextUtils.isEmpty(contact))
            contactField.setText(contact);
    }

    @Override
    public String getMessage() {
        return messageField.getText().toString();
    }

    @Override
    public String getContact() {
        return contactField.getText().toString();
    }

    @Override
    public String getSubject() {
        return subjectField.getText().toString();
    }

    @Override
    public void initViews(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Replaces the base overlay layout entirely; the base initViews is not called, so
        // penButton and sprayButton stay null here.
        rootView = inflater.inflate(ResourceIds.LayoutIds.feedbackLayout, null);

        overlayView = (OverlayView) rootView.findViewById(ResourceIds.Ids.feedbackOverlayViewId);
        overlayView.setController(this);
        toolsView = rootView.findViewById(ResourceIds.Ids.feedbackToolsViewId);
        footerView = rootView.findViewById(ResourceIds.Ids.feedbackFooterViewId);

        penButton2 = (ImageButton) rootView.findViewById(ResourceIds.Ids.feedbackPenButtonId);
        penButton2.setOnClickListener(this);
        penButton2.setSelected(true);
        tool = Tool.PEN;

        textButton = (ImageButton) rootView.findViewById(ResourceIds.Ids.feedbackTextButtonId);
        textButton.setOnClickListener(this);

        clearButton = (ImageButton) rootView.findViewById(ResourceIds.Ids.feedbackClearButtonId);
        clearButton.setOnClickListener(this);

        optionsView = rootView.findViewById(ResourceIds.Ids.feedbackOptionsViewId);
        bottomBar = rootView.findViewById(ResourceIds.Ids.feedbackBottomBarId);

        createPopup(activity);

        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * highlightSubject and highlightText turn the matching hint red; nothing here resets the
     * colour, so it stays red for later showings.
     */
    public void showPanel(Activity activity, boolean highlightSubject, boolean highlightText) {

        if (highlightSubject)
            subjectField.setHintTextColor(Color.RED);

        if (highlightText)
            messageField.setHintTextColor(Color.RED);

        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        WindowManager.LayoutParams windowAttributes = activity.getWindow().getAttributes();
        windowAttributes.alpha = 0.4f;
        activity.getWindow().setAttributes(windowAttributes);

        // Offset from the anchor's left edge that centres the popup: a 1080 wide screen and a 984
        // popup give (1080 - 984) / 2 = 48. In landscape widthPixels is the long side, for example
        // (1920 - 984) / 2 = 468.
        int xOffset = (dm.widthPixels  - popupWidth) / 2;

        popupWindow.showAsDropDown(toolsView, xOffset, POPUP_Y_OFFSET);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Ids.feedbackClearButtonId) {
            clearCanvas();
        } else if (id == ResourceIds.Ids.feedbackPenButtonId) {
            penButton2.setSelected(true);
            tool = Tool.PEN;
        } else if (id == ResourceIds.Ids.feedbackTextButtonId) {
            // Switching to text leaves tool unchanged; the popup takes the input, and the pen
            // selection returns on dismiss.
            penButton2.setSelected(false);
            textButton.setSelected(true);
            showPanel(activity,false, false);
        }
    }
}
