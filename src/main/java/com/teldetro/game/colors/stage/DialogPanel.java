/*
 * A modal window lists one map's dialog entries from Assets in a scrolling vertical list and adds
 * one entry per press of its next label. showMap sets mapId and lineIndex, puts up the first entry
 * and shows the window. The click listener reads those same two fields to append the following
 * entry, and it hides the window once lineIndex passes the end of that map's array.
 */
package com.teldetro.game.colors.stage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.menu.FaceMessageBox;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPanel extends Window {

    /**
     * This is the key into Assets dialogs for the conversation on screen, and only showMap assigns
     * it.
     */
    private int mapId;
    /**
     * This is the index of the next entry to append; it is 1 straight after showMap.
     */
    private int lineIndex;
    private final VerticalGroup lineList = new VerticalGroup();
    private final ScrollPane scrollPane;
    private final Label nextButton;

    public DialogPanel() {

        // The title is empty and drawn in black, and the background drawable is null.
        super("",
                new Window.WindowStyle(Assets.INSTANCE.getFont(), Color.BLACK, null)
        );

        this.scrollPane = new ScrollPane(
                this.lineList);
        this.nextButton = new Label(
                "次へ",
                new Label.LabelStyle(Assets.INSTANCE.getButtonFont(), Color.FOREST)
        );

        this.setX(0.0f);
        this.setY(400.0f);
        this.setWidth(540.0f);
        this.setHeight(360.0f);
        this.setModal(true);

        // Starts at setVisible(false). showMap sets setVisible(true), and the listener sets setVisible(false) again once
        // every line is out.
        this.setVisible(false);

        // expand lets the scroll pane take the space above the button row, so long conversations
        // scroll instead of growing the window.
        this.add(this.scrollPane).expand();
        this.row();
        this.add(this.nextButton).center().bottom();
        this.nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This fails at once on a null event, before any dialog state is read.
                Intrinsics.checkParameterIsNotNull(event, "event");
                // mapId and lineIndex are read at press time. With 3 lines, showMap adds line 0,
                // two presses add lines 1 and 2, and the third press calls setVisible(false).
                if (Assets.INSTANCE.getDialogs().containsKey(mapId)) {
                    if (Assets.INSTANCE.getDialogs().get(mapId).length <= lineIndex) {
                        DialogPanel.this.setVisible(false);
                    } else {
                        Pair<String, String> entry = Assets.INSTANCE.getDialogs().get(mapId)[lineIndex];
                        lineList.addActor(new FaceMessageBox(entry.getFirst(), entry.getSecond()));
                        // layout runs first so the pane measures the new entry; the scrollTo
                        // target then starts at y 0, the bottom of the content, where the newest
                        // entry sits.
                        scrollPane.layout();
                        scrollPane.scrollTo(0.0F, 0.0F, 270.0F, scrollPane.getMaxY());
                        lineIndex++;
                    }
                }

            }
        });

    }

    /**
     * An index with no dialogs entry does nothing, and any conversation already open stays as it
     * was.
     */
    public final void showMap(int mapIndex) {

        if (Assets.INSTANCE.getDialogs().containsKey(mapIndex)) {

            this.lineIndex = 0;
            this.mapId = mapIndex;
            // Clearing here drops the previous map's entries so a reopened conversation starts
            // from an empty list.
            this.lineList.clear();
            Pair<String, String> entry = Assets.INSTANCE.getDialogs().get(this.mapId)[this.lineIndex];
            this.lineList.addActor(new FaceMessageBox(entry.getFirst(), entry.getSecond()));

            this.lineIndex++;

            this.setVisible(true);

        }
    }
}
