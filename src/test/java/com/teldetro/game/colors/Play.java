/*
 * Drives the game under Robolectric from a text script so a person or tool can play it without a
 * device. play starts AndroidLauncher, finds the game's view inside the activity's content layout
 * and then runs each step against that view. wait advances the main looper's clock, tap turns a
 * world point into a down/up touch pair and then lets one short frame run, and pause and resume go
 * through the activity controller. After the start and after every step, show reads the shown
 * screen from the KtxGame listener, finds its Stage by reflection and prints every visible label's
 * text and centre.
 */
package com.teldetro.game.colors;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import ktx.app.KtxGame;

/**
 * The host: a 540x960 touch screen, a clock and a display for the game. It launches AndroidLauncher,
 * follows the script in the system property "play" (steps split by ';': "wait S", "tap X Y" in world
 * units with y up, "pause", "resume") and after each step prints the current screen and the text of
 * every visible label and button on its stage, with the point at its centre. Run: mvn -q test -Dtest=Play -Dplay="wait 3; tap 270 480"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp")
public class Play {

    @Test
    public void play() throws Exception {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // The game view is taken as the first child of the content frame's first child. This only
        // works while the launcher keeps that nesting; another layout breaks the casts or picks
        // the wrong view.
        View gameView = ((ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // A tenth of a second of looper time lets the first frames run, so a screen is already
        // shown before show calls getClass on it.
        wait(0.1f);
        show("start");
        // An unset property gives "", which splits into one empty step and is skipped, so only the
        // start is printed. split also drops trailing empties, so "wait 1;" is a single step.
        for (String step : System.getProperty("play", "").split(";")) {
            // Trimming first keeps leading spaces from producing an empty first word: " tap 10 20"
            // gives tap, 10, 20.
            String[] words = step.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "":
                        // continue also skips show, so empty steps print nothing.
                        continue;
                    case "wait":
                        wait(Float.parseFloat(words[1]));
                        break;
                    case "tap":
                        tap(gameView, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                        break;
                    case "pause":
                        controller.pause();
                        break;
                    case "resume":
                        controller.resume();
                        break;
                    default:
                        throw new IllegalArgumentException("unknown word " + words[0]);
                }
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                throw new AssertionError("bad step '" + step.trim() + "': expected wait S, tap X Y, pause or resume", e);
            }
            show(step.trim());
        }
    }

    static void wait(float seconds) {
        // Converting to milliseconds truncates, so 0.0015 s idles 1 ms. Every task that falls due
        // inside that span runs.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    /** A tap at world (x, y), y up: a touch down and up on the game view, then one frame. */
    static void tap(View gameView, float x, float y) {
        // Both events share one down time, and the up event is stamped 50 ms later, so the pair
        // reads as a short tap rather than a long press.
        long now = SystemClock.uptimeMillis();
        // Android's y grows downward, so on a 960-high view a world y of 480 stays 480 and y 180
        // becomes 780. This matches world units only while the view is exactly as large as the
        // world.
        float screenY = gameView.getHeight() - y;
        gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, screenY, 0));
        gameView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, screenY, 0));
        // The short wait lets a frame run and consume the queued touch events before the next step
        // or show reads the stage.
        wait(0.05f);
    }

    private static void show(String step) throws Exception {
        // Assumes the application listener is a KtxGame. getShownScreen is then read without a
        // null check, so show needs a screen already set.
        Object screen = ((KtxGame<?>) Gdx.app.getApplicationListener()).getShownScreen();
        System.out.println("== " + step + " -> " + screen.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        texts(stageOf(screen).getRoot(), texts);
        System.out.print(texts);
    }

    /** The Stage a screen draws. */
    static Stage stageOf(Object screen) throws Exception {
        // Only the screen class's own declared fields are searched, not its superclasses, and the
        // field type must be exactly Stage. If there are several matches, whichever
        // getDeclaredFields lists first wins, and that order is unspecified.
        for (Field field : screen.getClass().getDeclaredFields()) {
            if (field.getType() == Stage.class) {
                field.setAccessible(true);
                return (Stage) field.get(screen);
            }
        }
        throw new IllegalStateException(screen.getClass() + " has no stage");
    }

    private static void texts(Actor actor, StringBuilder out) {
        // Returning before the Group branch hides a whole invisible subtree, not just this actor.
        if (!actor.isVisible()) {
            return;
        }
        // Labels with empty text are skipped, so blank placeholders never appear in the printout.
        if (actor instanceof Label && ((Label) actor).getText().length() > 0) {
            // Brackets mark a label whose direct parent is a Button, as a TextButton's label is. A
            // label nested deeper inside a button prints unbracketed.
            boolean button = actor.getParent() instanceof Button;
            // The centre is mapped to stage coordinates, so the printed point can go straight back
            // into a tap step. For example, a 100x20 label whose corner sits at 220,470 prints @
            // 270 480.
            Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            out.append(button ? "  [" : "  ").append(((Label) actor).getText()).append(button ? "]" : "")
                    .append(String.format(" @ %.0f %.0f%n", centre.x, centre.y));
        }
        // Recursion is depth-first in child order, so a parent label prints before its children's
        // texts.
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                texts(child, out);
            }
        }
    }
}
