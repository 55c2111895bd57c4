/*
 * Builds a 540 by 800 table with a three by three grid of result labels and portraits, and spends
 * one ticket from StatusNameTable's name table per click on drawButton. A click with a positive
 * ticket count runs fillSlots. It picks a random rankNames entry for each of the nine slots, shows
 * that entry's rank letter and portrait, and raises that supporter's affinity through
 * SupporterManager. It then tells the GameScreen listener once. clearSlots blanks every slot and
 * rereads the ticket count. The count lives only in the shared name table, and the panel keeps no
 * copy of it.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.SupporterManager;
import kotlin.jvm.internal.Intrinsics;
import ktx.collections.MapsKt;

/**
 * Draw panel with nine slots of name labels and portraits, a ticket count footer, and the
 * drawButton control that triggers a draw.
 */
public final class SidePanel extends Table {
    /**
     * Gets one raiseAffinity call per filled slot, so nine per draw, each with the drawn name; a
     * name drawn twice in one draw is raised twice.
     */
    private final SupporterManager supporterManager;
    /**
     * Notified through onSlotsFilled once per draw, after all nine slots are set.
     */
    private final GameScreen listener;
    private final Label.LabelStyle titleStyle;
    private final Label.LabelStyle nameStyle;
    private final ImageTextButton.ImageTextButtonStyle buttonStyle;
    private final Label titleLabel;
    private final Label subtitleLabel;
    private final ImageTextButton drawButton;
    /**
     * Shared by all nine portraits as their empty state; clearSlots puts it back.
     */
    private final Drawable blankDrawable;
    private final Image headerImage;
    /**
     * Shows the remaining ticket count; it stays empty until clearSlots runs or a draw succeeds.
     */
    private final Label countLabel;
    private final Image portraitImage1;
    private final Image portraitImage2;
    private final Image portraitImage3;
    private final Image portraitImage4;
    private final Image portraitImage5;
    private final Image portraitImage6;
    private final Image portraitImage7;
    private final Image portraitImage8;
    private final Image portraitImage9;
    private final Label nameLabel1;
    private final Label nameLabel2;
    private final Label nameLabel3;
    private final Label nameLabel4;
    private final Label nameLabel5;
    private final Label nameLabel6;
    private final Label nameLabel7;
    private final Label nameLabel8;
    private final Label nameLabel9;
    /**
     * Slot k of the grid is portraitImages[k] with nameLabels[k], counted left to right and then
     * top to bottom, so 0 is top left and 8 is bottom right; both loops assume exactly nine
     * entries in each array.
     */
    private final Image[] portraitImages;
    private final Label[] nameLabels;
    private final String[] rankNames;

    public SidePanel(SupporterManager supporterManager, GameScreen listener) {
        super();
        Intrinsics.checkParameterIsNotNull(supporterManager, "supporterManager");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.supporterManager = supporterManager;
        this.listener = listener;
        this.titleStyle = new Label.LabelStyle(Assets.INSTANCE.getTitleFont(), Color.BLACK);
        this.nameStyle = new Label.LabelStyle(Assets.INSTANCE.getNameFont(), Color.BLACK);
        // The button uses the up and down drawables, with the header image as its icon; disabled
        // reuses the down drawable, so a disabled button looks pressed, and the checked drawable
        // is null.
        ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle(Assets.INSTANCE.getButtonUp(),
                Assets.INSTANCE.getButtonDown(),
                (Drawable) null,
                Assets.INSTANCE.getNameFont());
        style.imageUp = Assets.INSTANCE.getHeaderImage();
        style.disabled = Assets.INSTANCE.getButtonDown();
        this.buttonStyle = style;
        this.titleLabel = new Label("ドリームジャンボ社会退出クジ", this.titleStyle);
        this.subtitleLabel = new Label("", this.titleStyle);
        this.drawButton = new ImageTextButton("1", this.buttonStyle);
        this.blankDrawable = Assets.INSTANCE.getBlankDrawable();
        this.headerImage = new Image(Assets.INSTANCE.getHeaderImage());
        this.countLabel = new Label("", this.nameStyle);
        this.portraitImage1 = new Image(this.blankDrawable);
        this.portraitImage2 = new Image(this.blankDrawable);
        this.portraitImage3 = new Image(this.blankDrawable);
        this.portraitImage4 = new Image(this.blankDrawable);
        this.portraitImage5 = new Image(this.blankDrawable);
        this.portraitImage6 = new Image(this.blankDrawable);
        this.portraitImage7 = new Image(this.blankDrawable);
        this.portraitImage8 = new Image(this.blankDrawable);
        this.portraitImage9 = new Image(this.blankDrawable);
        this.nameLabel1 = new Label("", this.nameStyle);
        this.nameLabel2 = new Label("", this.nameStyle);
        this.nameLabel3 = new Label("", this.nameStyle);
        this.nameLabel4 = new Label("", this.nameStyle);
        this.nameLabel5 = new Label("", this.nameStyle);
        this.nameLabel6 = new Label("", this.nameStyle);
        this.nameLabel7 = new Label("", this.nameStyle);
        this.nameLabel8 = new Label("", this.nameStyle);
        this.nameLabel9 = new Label("", this.nameStyle);
        this.portraitImages = new Image[]{this.portraitImage1, this.portraitImage2, this.portraitImage3, this.portraitImage4, this.portraitImage5, this.portraitImage6, this.portraitImage7, this.portraitImage8, this.portraitImage9};
        this.nameLabels = new Label[]{this.nameLabel1, this.nameLabel2, this.nameLabel3, this.nameLabel4, this.nameLabel5, this.nameLabel6, this.nameLabel7, this.nameLabel8, this.nameLabel9};
        // 46 entries, indices 0 to 45. Rank comes from the index, not the name, so each slot is SR
        // with chance 2/46, R with 8/46 and N with 36/46. Names at 2 to 5 repeat at 6 to 9, and
        // the block at 10 to 21 repeats at 22 to 33 and 34 to 45. So a name such as the one at 10,
        // 22 and 34 is drawn with chance 3/46.
        this.rankNames = new String[]{"元劇団員", "元楽団員", "元有名人", "元乗組員", "元仲介員", "元小作農", "元有名人", "元乗組員", "元仲介員", "元小作農", "元警備員", "元会社員", "元？？？", "元現場監督", "元販売員", "元接客員", "元受付員", "元営業員", "元作業員", "元工員", "元事務員", "元配達員", "元警備員", "元会社員", "元？？？", "元現場監督", "元販売員", "元接客員", "元受付員", "元営業員", "元作業員", "元工員", "元事務員", "元配達員", "元警備員", "元会社員", "元？？？", "元現場監督", "元販売員", "元接客員", "元受付員", "元営業員", "元作業員", "元工員", "元事務員", "元配達員"};
        this.setWidth(540.0F);
        this.setHeight(800.0F);
        this.setZIndex(1);
        this.setBackground(Assets.INSTANCE.getBackground());
        // Spends one ticket per draw and refreshes the remaining count.
        this.drawButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Intrinsics.checkParameterIsNotNull(event, "event");
                // The ticket value is unboxed, so the ticket key must already exist in the name
                // table; at zero or below the click does nothing and leaves slots and count as
                // they were.
                if (StatusNameTable.INSTANCE.getNameTable().get("社会退出抽選券").intValue() > 0) {
                    // Slots are filled before the ticket is taken, so onSlotsFilled still sees the
                    // count from before this draw: with 3 tickets the listener reads 3, then the
                    // label shows 2.
                    SidePanel.this.fillSlots();
                    ObjectMap<String, Integer> nameTable = StatusNameTable.INSTANCE.getNameTable();
                    // A new boxed value is written back under the same key, because the map holds
                    // Integer objects rather than a mutable counter.
                    MapsKt.set(nameTable, "社会退出抽選券", Integer.valueOf(nameTable.get("社会退出抽選券").intValue() - 1));
                    SidePanel.this.countLabel.setText(String.valueOf(StatusNameTable.INSTANCE.getNameTable().get("社会退出抽選券").intValue()));
                }
            }
        });
        // The title spans all three columns; after that, rows of three name labels alternate with
        // rows of 160 by 160 portraits, so each slot's label sits directly above its portrait.
        this.add(this.titleLabel).colspan(3);
        this.row();
        // The subtitle row has a single cell, so it sits in the first column only.
        this.add(this.subtitleLabel);
        this.row();
        this.add(this.nameLabel1);
        this.add(this.nameLabel2);
        this.add(this.nameLabel3);
        this.row();
        this.add(this.portraitImage1).width(160.0F).height(160.0F);
        this.add(this.portraitImage2).width(160.0F).height(160.0F);
        this.add(this.portraitImage3).width(160.0F).height(160.0F);
        this.row();
        this.add(this.nameLabel4);
        this.add(this.nameLabel5);
        this.add(this.nameLabel6);
        this.row();
        this.add(this.portraitImage4).width(160.0F).height(160.0F);
        this.add(this.portraitImage5).width(160.0F).height(160.0F);
        this.add(this.portraitImage6).width(160.0F).height(160.0F);
        this.row();
        this.add(this.nameLabel7);
        this.add(this.nameLabel8);
        this.add(this.nameLabel9);
        this.row();
        this.add(this.portraitImage7).width(160.0F).height(160.0F);
        this.add(this.portraitImage8).width(160.0F).height(160.0F);
        this.add(this.portraitImage9).width(160.0F).height(160.0F);
        this.row();
        // A nested table keeps the header image and the count side by side inside one cell that
        // spans the three columns.
        Table footer = new Table();
        footer.add(this.headerImage).right();
        footer.add(this.countLabel).left();
        this.add(footer).colspan(3);
        this.row();
        this.add(this.drawButton).colspan(3).center();
    }

    /**
     * Resets all nine slots to the blank portrait and empty text, then shows the current ticket
     * count; the same unboxing rule as the click applies, so the ticket key must exist.
     */
    public final void clearSlots() {
        int i = 0;

        // i++ < 8 compares the old value, so the body runs for i = 0 through 8: nine passes, one
        // per slot, and the last pass is i = 8.
        do {
            this.portraitImages[i].setDrawable(this.blankDrawable);
            this.nameLabels[i].setText("");
        } while(i++ < 8);

        this.countLabel.setText(String.valueOf(StatusNameTable.INSTANCE.getNameTable().get("社会退出抽選券").intValue()));
    }

    // Draws nine random entries: indices 0-1 rank SR, 2-9 rank R, the rest N.
    private final void fillSlots() {
        int i = 0;

        do {
            // MathUtils.random(n) includes n, so with 46 names this yields 0 to 45 and every index
            // can be drawn.
            int j = MathUtils.random(this.rankNames.length - 1);
            // The label gets only the rank letter, never the drawn name.
            if(0 <= j && 1 >= j) {
                this.nameLabels[i].setText("SR");
            } else if(2 <= j && 9 >= j) {
                this.nameLabels[i].setText("R");
            } else {
                this.nameLabels[i].setText("N");
            }

            // The portrait is found in two steps: the name is mapped to an image key through
            // getSpnameToImagePath, then that key is looked up in the atlas.
            this.portraitImages[i].setDrawable(new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion(Assets.INSTANCE.getSpnameToImagePath().get(this.rankNames[j]))));
            // The drawn name is passed on, not its index, so the same name drawn from different
            // indices raises the same supporter.
            this.supporterManager.raiseAffinity(this.rankNames[j]);
        } while(i++ < 8);

       // Called once after the loop, with all nine slots already set.
       this.listener.onSlotsFilled();
    }
}
