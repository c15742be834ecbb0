package com.quatadex.android.dialog;

import android.content.Context;
import android.os.Process;
import android.view.View;

import com.quatadex.android.ResourceIds;

public class ExitDialog extends ButtonDialog implements View.OnClickListener {

    /**
     * Neither back nor an outside tap closes it; the only way out is OK, which kills the process.
     */
    public ExitDialog(Context context) {
        super(context);
        setTitle(ResourceIds.Strings.exitTitle);
        setMessage(ResourceIds.Strings.exitMessage);
        setPositiveButton(ResourceIds.Strings.ok, this);
        setDismissOnBack(false);
        setDismissable(false);
    }

    @Override
    public void onClick(View view) {
        Process.killProcess(Process.myPid());
    }
}
