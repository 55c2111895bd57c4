/*
 * Builds a 540 by 230 horizontally scrolling strip: a SupporterPanel header, followed by
 * LeaderCards that appear as their counts in StatusNameTable's name table unlock them. Two cards
 * are present from the start. The other fourteen are appended one at a time along a fixed chain,
 * each only once the card before it has a count above zero. The reveal runs at the end of
 * construction and again on every onClose, so raised counts show up the next time the panel
 * closes. The header and every card receive this panel as their ScreenCallback, and onOpen makes
 * the given SupporterPanel2 visible.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.StageController;
import kotlin.jvm.internal.Intrinsics;
import ktx.actors.ActorsKt;

/**
 * This panel is handed to the header and every card as their ScreenCallback; onOpen and onClose
 * are its reactions.
 */
public final class SkillPanel extends Table implements ScreenCallback {
    /**
     * Not final, yet assigned only in the constructor; getHeader exposes it, and refreshHeader
     * repoints it at the current name.
     */
    private SupporterPanel header;
    /**
     * One card per face key; each field's name matches the key it is built with, so faceHssm07
     * uses face_hssm07.
     */
    private final LeaderCard faceHssf01;
    private final LeaderCard faceHssf07;
    private final LeaderCard faceHssm06;
    private final LeaderCard faceHssm04;
    private final LeaderCard faceHssm03;
    private final LeaderCard faceHssm02;
    private final LeaderCard faceHssm01;
    private final LeaderCard faceHssf08;
    private final LeaderCard faceHssf06;
    private final LeaderCard faceHssf05;
    private final LeaderCard faceHssf04;
    private final LeaderCard faceHssf03;
    private final LeaderCard faceHssf02;
    private final LeaderCard faceHssm05;
    private final LeaderCard faceHssm08;
    private final LeaderCard faceHssm07;
    /**
     * Holds the header first, then cards in the order they were added. addActor appends, so cards
     * unlocked later line up to the right of earlier ones.
     */
    private final HorizontalGroup listGroup;
    /**
     * Wraps listGroup so the strip can scroll when its content is wider than the panel.
     */
    private final ScrollPane scrollPane;
    /**
     * Made visible only in onOpen; nothing in this class hides it again.
     */
    private final SupporterPanel2 supporterListUI;

    public final SupporterPanel getHeader() {
        return this.header;
    }

    public final void refreshHeader() {
        // Reads the current name at call time, so the header follows whatever StatusNameTable
        // holds at that moment.
        this.header.setSupporter(StatusNameTable.INSTANCE.getCurrentName());
    }

    @Override
    public void onOpen() {
        // Only shows the supporter list; the unlock chain is not rerun here.
        this.supporterListUI.setVisible(true);
    }

    @Override
    public void onClose() {
        // The only callback that reruns the unlock chain, so counts raised while the panel was
        // open appear as new cards after closing.
        this.revealUnlockedFaces();
    }

    // Each face with a positive count unlocks the next one in the chain.
    private final void revealUnlockedFaces() {
        // Reveal order: faceHssm08, faceHssf02, faceHssf03, faceHssm05, faceHssf04, faceHssm04,
        // faceHssf05, faceHssf06, faceHssm01, faceHssm02, faceHssf07, faceHssm03, faceHssm06,
        // faceHssf01. The test is strictly above zero, so a count of zero or less stops every card
        // after it. Each count is unboxed, so every leader name read here must be a key in the
        // name table.
        if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm07.getLeaderName()).intValue() > 0) {
            // The contains guard makes reruns harmless: a card already in listGroup is neither
            // added twice nor refreshed again.
            if (!ActorsKt.contains(this.listGroup, this.faceHssm08)) {
                this.listGroup.addActor(this.faceHssm08);
                // Labels are refreshed right after the card is added, and only on the call that
                // adds it.
                this.faceHssm08.refreshLabels();
            }

            // Example: faceHssm07 at 1 and faceHssm08 at 0 adds faceHssm08 and stops, so
            // faceHssf02 stays out until faceHssm08's count rises and this method runs again.
            if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm08.getLeaderName()).intValue() > 0) {
                if (!ActorsKt.contains(this.listGroup, this.faceHssf02)) {
                    this.listGroup.addActor(this.faceHssf02);
                    this.faceHssf02.refreshLabels();
                }

                if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssf02.getLeaderName()).intValue() > 0) {
                    if (!ActorsKt.contains(this.listGroup, this.faceHssf03)) {
                        this.listGroup.addActor(this.faceHssf03);
                        this.faceHssf03.refreshLabels();
                    }

                    if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssf03.getLeaderName()).intValue() > 0) {
                        if (!ActorsKt.contains(this.listGroup, this.faceHssm05)) {
                            this.listGroup.addActor(this.faceHssm05);
                            this.faceHssm05.refreshLabels();
                        }

                        if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm05.getLeaderName()).intValue() > 0) {
                            if (!ActorsKt.contains(this.listGroup, this.faceHssf04)) {
                                this.listGroup.addActor(this.faceHssf04);
                                this.faceHssf04.refreshLabels();
                            }

                            if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssf04.getLeaderName()).intValue() > 0) {
                                if (!ActorsKt.contains(this.listGroup, this.faceHssm04)) {
                                    this.listGroup.addActor(this.faceHssm04);
                                    this.faceHssm04.refreshLabels();
                                }

                                if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm04.getLeaderName()).intValue() > 0) {
                                    if (!ActorsKt.contains(this.listGroup, this.faceHssf05)) {
                                        this.listGroup.addActor(this.faceHssf05);
                                        this.faceHssf05.refreshLabels();
                                    }

                                    if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssf05.getLeaderName()).intValue() > 0) {
                                        if (!ActorsKt.contains(this.listGroup, this.faceHssf06)) {
                                            this.listGroup.addActor(this.faceHssf06);
                                            this.faceHssf06.refreshLabels();
                                        }

                                        if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssf06.getLeaderName()).intValue() > 0) {
                                            if (!ActorsKt.contains(this.listGroup, this.faceHssm01)) {
                                                this.listGroup.addActor(this.faceHssm01);
                                                this.faceHssm01.refreshLabels();
                                            }

                                            if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm01.getLeaderName()).intValue() > 0) {
                                                // Past faceHssm01 the chain tests faceHssm08 and
                                                // faceHssf02 again. Both are already in listGroup by
                                                // this depth, so these guards add nothing, and the
                                                // first new card here is faceHssm02.
                                                if (!ActorsKt.contains(this.listGroup, this.faceHssm08)) {
                                                    this.listGroup.addActor(this.faceHssm08);
                                                    this.faceHssm08.refreshLabels();
                                                }

                                                if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm08.getLeaderName()).intValue() > 0) {
                                                    if (!ActorsKt.contains(this.listGroup, this.faceHssf02)) {
                                                        this.listGroup.addActor(this.faceHssf02);
                                                        this.faceHssf02.refreshLabels();
                                                    }

                                                    if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssf02.getLeaderName()).intValue() > 0) {
                                                        if (!ActorsKt.contains(this.listGroup, this.faceHssm02)) {
                                                            this.listGroup.addActor(this.faceHssm02);
                                                            this.faceHssm02.refreshLabels();
                                                        }

                                                        if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm02.getLeaderName()).intValue() > 0) {
                                                            if (!ActorsKt.contains(this.listGroup, this.faceHssf07)) {
                                                                this.listGroup.addActor(this.faceHssf07);
                                                                this.faceHssf07.refreshLabels();
                                                            }

                                                            if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssf07.getLeaderName()).intValue() > 0) {
                                                                if (!ActorsKt.contains(this.listGroup, this.faceHssm03)) {
                                                                    this.listGroup.addActor(this.faceHssm03);
                                                                    this.faceHssm03.refreshLabels();
                                                                }

                                                                if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm03.getLeaderName()).intValue() > 0) {
                                                                    if (!ActorsKt.contains(this.listGroup, this.faceHssm06)) {
                                                                        this.listGroup.addActor(this.faceHssm06);
                                                                        this.faceHssm06.refreshLabels();
                                                                    }

                                                                    // faceHssf01 ends the chain: its own count is never
                                                                    // read here, so it unlocks nothing.
                                                                    if (StatusNameTable.INSTANCE.getNameTable().get(this.faceHssm06.getLeaderName()).intValue() > 0) {
                                                                        if (!ActorsKt.contains(this.listGroup, this.faceHssf01)) {
                                                                            this.listGroup.addActor(this.faceHssf01);
                                                                            this.faceHssf01.refreshLabels();
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The header and every card are given this panel as callback while it is still being built.
     */
    public SkillPanel(StageController gameWorld, SupporterPanel2 supporterListUI) {
        super();
        Intrinsics.checkParameterIsNotNull(gameWorld, "gameWorld");
        Intrinsics.checkParameterIsNotNull(supporterListUI, "supporterListUI");
        this.supporterListUI = supporterListUI;
        // The header starts on the current name from StatusNameTable.
        this.header = new SupporterPanel(StatusNameTable.INSTANCE.getCurrentName(), gameWorld.getFieldManager(), (ScreenCallback) this);
        // Each card gets a name, a face key matching its field, the stage controller and this
        // callback; all sixteen are built here, but only two join listGroup directly.
        this.faceHssf01 = new LeaderCard("ナオ", "face_hssf01", gameWorld, (ScreenCallback) this);
        this.faceHssf07 = new LeaderCard("ルイ", "face_hssf07", gameWorld, (ScreenCallback) this);
        this.faceHssm06 = new LeaderCard("ヒロ", "face_hssm06", gameWorld, (ScreenCallback) this);
        this.faceHssm04 = new LeaderCard("ダイ", "face_hssm04", gameWorld, (ScreenCallback) this);
        this.faceHssm03 = new LeaderCard("キヨ", "face_hssm03", gameWorld, (ScreenCallback) this);
        this.faceHssm02 = new LeaderCard("タカ", "face_hssm02", gameWorld, (ScreenCallback) this);
        this.faceHssm01 = new LeaderCard("レン", "face_hssm01", gameWorld, (ScreenCallback) this);
        this.faceHssf08 = new LeaderCard("マナ", "face_hssf08", gameWorld, (ScreenCallback) this);
        this.faceHssf06 = new LeaderCard("シホ", "face_hssf06", gameWorld, (ScreenCallback) this);
        this.faceHssf05 = new LeaderCard("エリ", "face_hssf05", gameWorld, (ScreenCallback) this);
        this.faceHssf04 = new LeaderCard("アイ", "face_hssf04", gameWorld, (ScreenCallback) this);
        this.faceHssf03 = new LeaderCard("ヒナ", "face_hssf03", gameWorld, (ScreenCallback) this);
        this.faceHssf02 = new LeaderCard("ユカ", "face_hssf02", gameWorld, (ScreenCallback) this);
        this.faceHssm05 = new LeaderCard("ゲン", "face_hssm05", gameWorld, (ScreenCallback) this);
        this.faceHssm08 = new LeaderCard("ジョー", "face_hssm08", gameWorld, (ScreenCallback) this);
        this.faceHssm07 = new LeaderCard("カイ", "face_hssm07", gameWorld, (ScreenCallback) this);
        this.listGroup = new HorizontalGroup();
        // Added first, so the header always stays leftmost in the strip.
        this.listGroup.addActor((Actor) this.header);
        // faceHssf08 and faceHssm07 are the starting pair: both are set visible and added
        // unconditionally. faceHssm07 is the root of the chain. faceHssf08 is not part of the
        // chain, so its count unlocks nothing.
        this.faceHssf08.setVisible(true);
        this.faceHssm07.setVisible(true);
        this.listGroup.addActor((Actor) this.faceHssf08);
        this.listGroup.addActor((Actor) this.faceHssm07);
        this.scrollPane = new ScrollPane((Actor) this.listGroup);
        // Fixed panel size; the scroll pane takes the only cell.
        this.setWidth(540.0F);
        this.setHeight(230.0F);
        Cell added = this.add((Actor) this.scrollPane);
        // checkExpressionValueIsNotNull guards the returned Cell before row() closes the single
        // row.
        Intrinsics.checkExpressionValueIsNotNull(added, "this.add(scrollPane)");
        added.row();
        // Runs after listGroup exists, because the reveal adds cards into it; cards whose chain
        // counts are already above zero appear at once.
        this.revealUnlockedFaces();
        // Stats are updated as the last step, after the reveal has added any unlocked cards.
        this.header.updateStats();
    }
}
