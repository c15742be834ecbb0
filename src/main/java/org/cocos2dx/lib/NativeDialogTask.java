/*
 * Runnable that, when run, prepares the shared NativeDialog and sets its negative button to the
 * given text, wiring click and cancel listeners that are each given this task.
 */
package org.cocos2dx.lib;

import game.sdk.util.log.Logger;

final class NativeDialogTask implements Runnable
{
  final String buttonText;

  NativeDialogTask(String paramString)
  {
    this.buttonText = paramString;
  }

  @Override
  public void run()
  {
    NativeDialog.initDialog();
    Logger.debug(NativeDialog.class.getName(), "setNegativeButton: " + this.buttonText);
    NativeDialog.sNativeDialog.setNegativeButton(this.buttonText, new NegativeClickListener(this));
    NativeDialog.sNativeDialog.setOnCancelListener(new DialogCancelListener(this));
  }
}
