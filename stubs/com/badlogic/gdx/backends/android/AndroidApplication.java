/*
 * Stand-in for libGDX's Android backend (gdx-backend-android is served only as an aar, whose natives
 * are built for Android's C library and whose GL surface needs a GPU driver). An Activity that hosts
 * an ApplicationListener as the real backend does: the desktop natives, the Gdx globals, create and
 * resize to the view, a render every frame on the main looper (delta from SystemClock), pause,
 * resume and dispose from the Activity's lifecycle, the view's touches to the input processor, and
 * preferences over SharedPreferences. The GPU is the stand-in StubGL20; audio, files and the rest of
 * the graphics and input state are the headless backend's mocks.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Array<Runnable> runnables = new Array<>();
    private final Array<LifecycleListener> lifecycleListeners = new Array<>();
    private ApplicationListener listener;
    private ApplicationLogger applicationLogger;
    private int logLevel = LOG_INFO;
    private Graphics graphics;
    private Input input;
    private Audio audio;
    private Files files;
    private View view;
    private boolean created;
    private boolean running;
    private int width;
    private int height;
    private float deltaTime;
    private long frameId = -1;
    private long lastFrameTime;

    /**
     * Frames run on the main looper, with a 16 ms wait after each render. libGDX's own backend
     * instead renders on a separate GL thread at the display's refresh rate.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            renderFrame();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public View initializeForView(ApplicationListener listener) {
        GdxNativesLoader.load();
        this.listener = listener;
        final GL20 gl = StubGL20.create();
        graphics = new MockGraphics() {
            @Override
            public GL20 getGL20() {
                return gl;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public int getBackBufferWidth() {
                return width;
            }

            @Override
            public int getBackBufferHeight() {
                return height;
            }

            @Override
            public float getDeltaTime() {
                return deltaTime;
            }

            @Override
            public long getFrameId() {
                return frameId;
            }
        };
        input = new MockInput() {
            private InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
        audio = new MockAudio();
        files = new HeadlessFiles();
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        view = new GameView(this);
        return view;
    }

    private void renderFrame() {
        int viewWidth = view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int viewHeight = view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
        long now = SystemClock.uptimeMillis();
        if (!created) {
            width = viewWidth;
            height = viewHeight;
            listener.create();
            listener.resize(width, height);
            created = true;
            lastFrameTime = now;
        } else if (viewWidth != width || viewHeight != height) {
            width = viewWidth;
            height = viewHeight;
            listener.resize(width, height);
        }
        deltaTime = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        frameId++;
        Array<Runnable> pending;
        synchronized (runnables) {
            pending = new Array<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
        listener.render();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        if (created) {
            for (LifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.resume();
            }
            listener.resume();
        }
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        if (listener != null && running) {
            running = false;
            handler.removeCallbacks(frame);
            if (created) {
                for (LifecycleListener lifecycleListener : lifecycleListeners) {
                    lifecycleListener.pause();
                }
                listener.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (listener != null && created) {
            for (LifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.dispose();
            }
            listener.dispose();
            created = false;
        }
        super.onDestroy();
    }

    /** The game view: it draws nothing and hands its touches to the input processor, y down. */
    private final class GameView extends View {
        GameView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            InputProcessor processor = input.getInputProcessor();
            if (processor == null || !created) {
                return true;
            }
            int index = event.getActionIndex();
            int pointer = event.getPointerId(index);
            int x = (int) event.getX(index);
            int y = (int) event.getY(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.touchDown(x, y, pointer, Input.Buttons.LEFT);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    processor.touchUp(x, y, pointer, Input.Buttons.LEFT);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    processor.touchCancelled(x, y, pointer, Input.Buttons.LEFT);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Files getFiles() {
        return files;
    }

    @Override
    public Net getNet() {
        // Always null. libGDX's own Android backend returns a working Net.
        return null;
    }

    @Override
    public void log(String tag, String message) {
        // The logging methods write straight to android.util.Log. The logger given to
        // setApplicationLogger is stored but never used, whereas libGDX routes these calls through
        // it.
        if (logLevel >= LOG_INFO) Log.i(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) Log.i(tag, message, exception);
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) Log.e(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) Log.e(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger applicationLogger) {
        this.applicationLogger = applicationLogger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return applicationLogger;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        return Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public Clipboard getClipboard() {
        // Always null. libGDX's own Android backend returns a clipboard tied to the system
        // clipboard.
        return null;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void exit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.removeValue(listener, true);
    }
}
