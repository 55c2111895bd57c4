/*
 * Stand-in for libGDX's Android backend (work in progress).
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

public abstract class AndroidApplication extends Activity {
    public View initializeForView(ApplicationListener listener) {
        return new View(this);
    }
}
