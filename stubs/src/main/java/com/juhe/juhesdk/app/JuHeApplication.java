// Stand-in for the game SDK's application class, which no registry serves: a plain Application.
package com.juhe.juhesdk.app;

import android.app.Application;

public class JuHeApplication extends Application {
}
