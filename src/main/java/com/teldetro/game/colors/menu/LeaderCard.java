/*
 * Shows one leader's face, name, level and stats on a panel, with a button whose text is the cost
 * of the next level. The leader is looked up by name in the LeaderManager map when the card is
 * built, and refreshLabels writes every value. While the card is visible, act rewrites each stat
 * label only when its value changes and disables the button when the ファボ count is below that cost.
 * Clicking the button spends ファボ through the skill manager, levels the leader up, calls onClose on
 * the callback and refreshes the labels.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.Color;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.chara.TimedChara;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.ItemEquipManager;
import com.teldetro.game.colors.stage.LeaderManager;
import com.teldetro.game.colors.stage.StageController;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

public final class LeaderCard extends Table {

    private final String leaderName;

    private final Label.LabelStyle labelStyle;
    private final ImageTextButton.ImageTextButtonStyle buttonStyle;
    private final TimedChara leader;
    private final Label levelLabel;
    private final Label nameLabel;
    private final Label maxEnduranceLabel;
    private final Label enduranceLabel;
    private final Label persuasionLabel;
    private final Label runSpeedLabel;
    private final ImageTextButton upgradeButton;
    private final Image faceImage;
    private final LeaderManager leaderManager;
    private final ItemEquipManager equipManager;

    /**
     * The level read in act on each visible frame; it is used only to price the next level for the
     * button's disabled state.
     */
    private int leaderLevel;
    /**
     * Last values written by act, compared each frame to skip unchanged setText calls;
     * refreshLabels does not update them.
     */
    private long lastEndurance;
    private long lastMaxEndurance;
    private long lastPersuasion;
    private long lastRunSpeed;

    public LeaderCard(String leadername, String faceimagename, StageController gameWorld, ScreenCallback cardEventListener) {
        super();

        leaderName = leadername;

        labelStyle = new Label.LabelStyle(Assets.INSTANCE.getFont(), Color.BLACK);
        buttonStyle = new ImageTextButton.ImageTextButtonStyle(Assets.INSTANCE.getButtonUp()
                , Assets.INSTANCE.getButtonDown(), null, Assets.INSTANCE.getFont());
        // imageUp and disabled are set after construction because the style constructor fills only
        // up, down, checked and font.
        buttonStyle.imageUp = Assets.INSTANCE.getButtonDisabled();
        buttonStyle.disabled = Assets.INSTANCE.getButtonDown();

        leader = gameWorld.getLeaderManager().getLeaderMap().get(leadername);
        // A name missing from the leader map fails here with NullPointerException rather than
        // later in refreshLabels or act.
        if (leader == null) {
            throw new NullPointerException();
        }
        levelLabel = new Label("LV10000", labelStyle);
        nameLabel = new Label(leadername, labelStyle);
        maxEnduranceLabel = new Label("123456789", labelStyle);
        enduranceLabel = new Label("", labelStyle);
        persuasionLabel = new Label("000000", labelStyle);
        runSpeedLabel = new Label("123", labelStyle);
        upgradeButton = new ImageTextButton("", buttonStyle);
        upgradeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Integer level = StatusNameTable.INSTANCE.getNameTable().get(getLeaderName());
                // A level of 250 or above skips the purchase entirely. The price is the cost of
                // level + 1, the same figure the button shows.
                if (level < 250) {
                    // The level-up, the callback and the refresh run only when consumeItem returns
                    // true.
                    if (gameWorld.getSkillManager().consumeItem("ファボ", gameWorld.getLeaderManager().getLevelCost(level + 1))) {
                        gameWorld.getLeaderManager().levelUp(getLeaderName());
                        cardEventListener.onClose();
                        // Rewrites the level and the new button cost at once instead of leaving
                        // them to act, which never writes either label.
                        refreshLabels();
                    }
                }
            }
        });

        faceImage = new Image(new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion(faceimagename)));

        leaderManager = gameWorld.getLeaderManager();
        equipManager = gameWorld.getSkillManager();

        setBackground(Assets.INSTANCE.getPanelBackground());

        //中身
        KTableWidget leftTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        // The face spans both columns above the name.
        leftTable.add(faceImage).colspan(2).pad(5f, 10f, 5f, 5f);
        leftTable.row();
        leftTable.add(nameLabel).center();

        KTableWidget rightTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        rightTable.add(new Label("レベル", labelStyle));
        rightTable.add(levelLabel).expandX().right();
        rightTable.row();
        rightTable.add(new Label("耐力", labelStyle));
        rightTable.add(enduranceLabel).expand().right();
        rightTable.row();
        // The empty label keeps the maximum-endurance row at two columns, so the "/ max" text
        // lines up under the current endurance.
        rightTable.add(new Label("", labelStyle));
        rightTable.add(maxEnduranceLabel).expand().right();
        rightTable.row();
        rightTable.add(new Label("説伏力", labelStyle));
        rightTable.add(persuasionLabel).expand().right();
        rightTable.row();
        rightTable.add(new Label("走力", labelStyle));
        rightTable.add(runSpeedLabel).expand().right();
        rightTable.row();
        // The button spans both columns beneath the stats.
        rightTable.add(upgradeButton).colspan(2);
        rightTable.setWidth(160f);

        add(leftTable);
        add(rightTable).padRight(10f);

        refreshLabels();
    }

    /**
     * Writes the level, endurance, maximum endurance, persuasion, run speed and next-level cost directly. The
     * per-frame checks compare against caches that start at 0, so this write is what shows a value
     * of 0.
     */
    public final void refreshLabels() {

        Integer level = StatusNameTable.INSTANCE.getNameTable().get(leader.getName());
        levelLabel.setText(String.valueOf(level));
        enduranceLabel.setText(String.valueOf(leader.getEndurance()));
        maxEnduranceLabel.setText("/ " + leader.getMaxEndurance());
        persuasionLabel.setText(String.valueOf(leader.getDamage()));
        // Move speed is shown negated, so a move speed of -3 reads as 3.
        runSpeedLabel.setText(String.valueOf(-leader.getMoveSpeed()));
        upgradeButton.setText(String.valueOf(leaderManager.getLevelCost(level + 1)));
    }

    public final String getLeaderName() {
        return leaderName;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Hidden cards skip the level lookup, the button check and all label updates.
        if (isVisible()) {
            leaderLevel = (int) StatusNameTable.INSTANCE.getNameTable().get(leader.getName());
            // Re-evaluated each visible frame, so the button enables as soon as the ファボ count
            // reaches the next level's cost, wherever the count changed.
            upgradeButton.setDisabled(equipManager.getItemCount("ファボ") < leaderManager.getLevelCost(leaderLevel + 1));
            if (lastEndurance != leader.getEndurance()) {
                enduranceLabel.setText(String.valueOf(leader.getEndurance()));
                lastEndurance = leader.getEndurance();
            }
            if (lastMaxEndurance != leader.getMaxEndurance()) {
                maxEnduranceLabel.setText("/ " + leader.getMaxEndurance());
                lastMaxEndurance = leader.getMaxEndurance();
            }
            if (lastPersuasion != leader.getDamage()) {
                persuasionLabel.setText(String.valueOf(leader.getDamage()));
                lastPersuasion = leader.getDamage();
            }
            // The cache holds the raw move speed while the label shows it negated, so the
            // comparison is made on the raw value.
            if (lastRunSpeed != leader.getMoveSpeed()) {
                runSpeedLabel.setText(String.valueOf(-leader.getMoveSpeed()));
                lastRunSpeed = leader.getMoveSpeed();
            }
        }
    }

}
