package com.quatadex.android;

import com.demostudio.kick.R;

/**
 * The feedback SDK's resources by the names its code uses, mapped to the app's R. The base overlay
 * editor's names point at the feedback editor's views, the one editor layout there is.
 */
public final class ResourceIds {

    public static final class LayoutIds {
        public static final int dialogLayout = R.layout.qd_button_dialog;
        public static final int feedbackLayout = R.layout.qd_feedback_editor;
        public static final int feedback_activity = R.layout.qd_feedback_activity;
        public static final int forgotPasswordDialog = R.layout.qd_forgot_password_dialog;
        public static final int infoDialog = R.layout.qd_info_dialog;
        public static final int loginDialog = R.layout.qd_login_dialog;
        public static final int overlayLayout = R.layout.qd_feedback_editor;
        public static final int popupLayoutId = R.layout.qd_feedback_popup;
        public static final int problem_report_activity = R.layout.qd_problem_report_activity;
        public static final int reportDialog = R.layout.qd_shake_prompt;
        public static final int report_dialog = R.layout.qd_cycle_dialog;
        public static final int screenshotElement = R.layout.qd_screenshot_element;
        public static final int splashLayout = R.layout.qd_splash;
        public static final int submitPopup = R.layout.qd_submit_popup;
        public static final int testCycleRow = R.layout.qd_test_cycle_row;
        public static final int userListRow = R.layout.qd_user_row;
        public static final int userSelectDialog = R.layout.qd_user_select_dialog;
        public static final int passwordForm = R.layout.qd_password_form;
    }

    public static final class Ids {
        public static final int action_button = R.id.qd_action_button;
        public static final int animator = R.id.qd_animator;
        public static final int attachments_panel = R.id.qd_attachments_panel;
        public static final int backButton = R.id.qd_back_button;
        public static final int bottomBarId = R.id.qd_feedback_bottom_bar;
        public static final int cancelButton = R.id.qd_cancel_button;
        public static final int clearButtonId = R.id.qd_feedback_clear_button;
        public static final int codeMessage = R.id.qd_code_message;
        public static final int contactFieldId = R.id.qd_contact_field;
        public static final int cycle_list = R.id.qd_cycle_list;
        public static final int disableShakeButton = R.id.qd_disable_shake_button;
        public static final int disableShakeGroup = R.id.qd_disable_shake_group;
        public static final int dismissButton = R.id.qd_dismiss_button;
        public static final int dismissId = R.id.qd_dismiss;
        public static final int emailField = R.id.qd_email_field;
        public static final int feedbackBottomBarId = R.id.qd_feedback_bottom_bar;
        public static final int feedbackClearButtonId = R.id.qd_feedback_clear_button;
        public static final int feedbackFooterViewId = R.id.qd_feedback_footer_view;
        public static final int feedbackOptionsViewId = R.id.qd_feedback_options_view;
        public static final int feedbackOverlayViewId = R.id.qd_feedback_overlay_view;
        public static final int feedbackPenButtonId = R.id.qd_feedback_pen_button;
        public static final int feedbackTextButtonId = R.id.qd_feedback_text_button;
        public static final int feedbackToolsViewId = R.id.qd_feedback_tools_view;
        public static final int flipper = R.id.qd_flipper;
        public static final int footerViewId = R.id.qd_feedback_footer_view;
        public static final int forgotLink = R.id.qd_forgot_link;
        public static final int hintView = R.id.qd_hint_view;
        public static final int hint_text = R.id.qd_hint_text;
        public static final int infoText = R.id.qd_info_text;
        public static final int input = R.id.qd_input;
        public static final int issue_type_panel = R.id.qd_issue_type_panel;
        public static final int messageFieldId = R.id.qd_message_field;
        public static final int messageId = R.id.qd_message;
        public static final int messageInput = R.id.qd_message_input;
        public static final int messageLinkId = R.id.qd_message_link;
        public static final int negativeButtonId = R.id.qd_negative_button;
        public static final int optionsViewId = R.id.qd_feedback_options_view;
        public static final int overlayViewId = R.id.qd_feedback_overlay_view;
        public static final int passwordAuthView = R.id.qd_password_auth_view;
        public static final int penButtonId = R.id.qd_feedback_pen_button;
        public static final int positiveButtonId = R.id.qd_positive_button;
        public static final int proceedId = R.id.qd_proceed;
        public static final int rating_bar = R.id.qd_rating_bar;
        public static final int reportButton = R.id.qd_report_button;
        public static final int screenshot_image = R.id.qd_screenshot_image;
        public static final int screenshot_progress = R.id.qd_screenshot_progress;
        public static final int send_button = R.id.qd_send_button;
        public static final int send_screenshot_checkbox = R.id.qd_send_screenshot_checkbox;
        public static final int sprayButtonId = R.id.qd_feedback_text_button;
        public static final int subjectFieldId = R.id.qd_subject_field;
        public static final int submitButton = R.id.qd_submit_button;
        public static final int summary = R.id.qd_summary;
        public static final int summaryId = R.id.qd_summary_text;
        public static final int test_cycle_panel = R.id.qd_test_cycle_panel;
        public static final int test_cycle_text = R.id.qd_test_cycle_text;
        public static final int thumbnail_list = R.id.qd_thumbnail_list;
        public static final int title = R.id.qd_title;
        public static final int titleId = R.id.qd_title;
        public static final int toolsViewId = R.id.qd_feedback_tools_view;
        public static final int userInfoLayout = R.id.qd_user_info_layout;
        public static final int userList = R.id.qd_user_list;
        public static final int userRow = R.id.qd_user_row;
        public static final int nameField = R.id.qd_name_field;
        public static final int passwordField = R.id.qd_password_field;
        public static final int statusText = R.id.qd_status_text;
        public static final int signInButton = R.id.qd_sign_in_button;
    }

    public static final class Strings {
        public static final int TOAST_MESSAGE = R.string.qd_toast_message;
        public static final int accessDenied = R.string.qd_access_denied;
        public static final int action = R.string.qd_action;
        public static final int activityNotFound = R.string.qd_activity_not_found;
        public static final int cancel = R.string.qd_cancel;
        public static final int cycle_summary = R.string.qd_cycle_summary;
        public static final int description_saved = R.string.qd_description_saved;
        public static final int error_message = R.string.qd_error_message;
        public static final int exitMessage = R.string.qd_exit_message;
        public static final int exitTitle = R.string.qd_exit_title;
        public static final int feedback_message_hint = R.string.qd_feedback_message_hint;
        public static final int feedback_message_too_short = R.string.qd_feedback_message_too_short;
        public static final int feedback_rating_required = R.string.qd_feedback_rating_required;
        public static final int invalidContact = R.string.qd_invalid_contact;
        public static final int loading_message = R.string.qd_loading_message;
        public static final int message = R.string.qd_message;
        public static final int messageRequired = R.string.qd_message_required;
        public static final int ok = R.string.qd_ok;
        public static final int subjectRequired = R.string.qd_subject_required;
        public static final int summaryFormat = R.string.qd_summary_format;
        public static final int test_cycle_label = R.string.qd_test_cycle_label;
        public static final int updateAvailable = R.string.qd_update_available;
        public static final int signedInAs = R.string.qd_signed_in_as;
        public static final int loginFailed = R.string.qd_login_failed;
        public static final int welcomeTitle = R.string.qd_welcome_title;
        public static final int reportProblem = R.string.qd_report_problem;
    }

    public static final class StringIds {
        public static final int codeMessageHint = R.string.qd_code_message_hint;
        public static final int recoveryEmailModeMessage = R.string.qd_recovery_email_mode_message;
        public static final int recoverySentMessage = R.string.qd_recovery_sent_message;
        public static final int selectedUserInfo = R.string.qd_selected_user_info;
    }

    public static final class AnimIds {
        public static final int fadeIn = android.R.anim.fade_in;
        public static final int fadeOut = android.R.anim.fade_out;
    }

    public static final class Dimens {
        public static final int horizontalMargin = R.dimen.qd_horizontal_margin;
        public static final int verticalMargin = R.dimen.qd_vertical_margin;
    }

    public static final class Drawables {
        public static final int overlayBackground = R.color.qd_overlay_background;
    }

    public static final class DrawableIds {
        public static final int placeholder = R.drawable.qd_placeholder;
    }

    public static final class FontIds {
        public static final int primary = R.raw.primary;
        public static final int secondary = R.raw.secondary;
    }

    private ResourceIds() {
    }
}
