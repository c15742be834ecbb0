// Stand-in for the support library's MultiDexApplication (served only as an AAR). Here the app
// runs from one class path, so there are no secondary dex files to install: it is a plain
// Application.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
