/*
 * Fixed mapping from screen role to activity class for the description, editor and feedback
 * screens; no method reads its context argument.
 */
package com.quatadex.android.ui;

import android.content.Context;

public class ClassResolver
{
    public static Class getDescriptionActivityClass(final Context context) {
        return ScreenshotDescriptionActivity.class;
    }
    
    public static Class getEditorClass(final Context context) {
        return FeedbackActivity2.class;
    }
    
    public static Class getFeedbackActivityClass(final Context context) {
        return FeedbackActivity.class;
    }
}
