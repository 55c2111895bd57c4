/*
 * Launches the real AndroidLauncher activity under Robolectric, first writing any saved values
 * into the preferences file named "colors", and then finds the game view inside its layout. Taps
 * and elapsed time go through the Play helper. Private state is read by reflection on a field
 * declared by the object's own class. Label lookup walks the current screen's stage depth-first
 * and skips any hidden subtree. The static methods work without a running instance, while frames,
 * tap and label need the one created by launch.
 */
package com.teldetro.game.colors;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.BattleScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Test helper: launches the game through AndroidLauncher and drives it as the host does, with taps
 * on the game view and time through the main looper.
 */
final class Harness {
    final ActivityController<AndroidLauncher> controller;
    final AndroidLauncher launcher;
    final View gameView;

    private Harness() {
        // setup drives the activity through creation to the resumed state; the content view's
        // first child is the layout, and the game view is that layout's first child.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        gameView = layout.getChildAt(0);
        // Runs 0.1 seconds of frames so that the game has drawn before the test makes its first
        // step.
        frames(0.1f);
    }

    /** Starts the game; the saved preferences given as key, value pairs are stored first. */
    static Harness launch(Object... saved) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < saved.length; i += 2) {
            // Values are read in key, value pairs: a String value is stored as a string and any
            // other value is cast to Integer, so other types throw and an odd-length list runs
            // past the end.
            if (saved[i + 1] instanceof String) {
                editor.putString((String) saved[i], (String) saved[i + 1]);
            } else {
                editor.putInt((String) saved[i], (Integer) saved[i + 1]);
            }
        }
        // commit writes synchronously, so the values are stored before the activity is built and
        // reads them.
        editor.commit();
        return new Harness();
    }

    /** Starts the game past its opening, taps the title and lets the first stage's transition run. */
    static Harness battle(Object... saved) {
        Object[] all = new Object[saved.length + 2];
        // shokai comes first as 1, so a caller that passes the same key overrides it.
        all[0] = "shokai";
        all[1] = 1;
        System.arraycopy(saved, 0, all, 2, saved.length);
        Harness harness = launch(all);
        // Waits 2.1 seconds so that the title accepts taps, taps the screen centre, then allows 2
        // seconds for the stage transition.
        harness.frames(2.1f);
        harness.tap(270, 480);
        harness.frames(2f);
        return harness;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("colors", Context.MODE_PRIVATE);
    }

    static ObjectMap<String, Integer> table() {
        return StatusNameTable.INSTANCE.getNameTable();
    }

    GameScreen game() {
        return (GameScreen) Gdx.app.getApplicationListener();
    }

    Screen current() {
        return game().getShownScreen();
    }

    <T extends Screen> T screen(Class<T> type) {
        return game().getScreen(type);
    }

    BattleScreen battleScreen() {
        return screen(BattleScreen.class);
    }

    /** A private field of the game's own objects, read as the screens hold it. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class, so a field inherited from a
            // superclass is not found and surfaces as an AssertionError.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Stage stage(Object screen) {
        try {
            return Play.stageOf(screen);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    void frames(float seconds) {
        Play.wait(seconds);
    }

    void tap(float x, float y) {
        Play.tap(gameView, x, y);
    }

    /** Taps the centre of an actor on the current screen. */
    void tap(Actor actor) {
        // Converts the actor's centre from its own coordinates into stage coordinates before
        // tapping.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(centre.x, centre.y);
    }

    /** The visible label showing exactly this text on the current screen, or null. */
    Label label(String text) {
        return label(stage(current()).getRoot(), text);
    }

    /**
     * Returns the first matching label in child order, and a hidden actor hides its whole subtree.
     */
    private static Label label(Actor actor, String text) {
        if (!actor.isVisible()) {
            return null;
        }
        if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
            return (Label) actor;
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                Label found = label(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible label, or the button holding it, that shows this text. */
    void tap(String text) {
        Label label = label(text);
        if (label == null) {
            // The message names the current screen class, which shows where the text was expected.
            throw new AssertionError("no visible '" + text + "' on " + current().getClass().getSimpleName());
        }
        tap(label);
    }
}
