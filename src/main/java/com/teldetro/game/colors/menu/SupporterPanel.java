/*
 * Shows one supporter from SupporterManager as a panel: a portrait and name on the left, and on
 * the right its level from the shared StatusNameTable, three percentage bonuses and a change
 * button. The constructor and setSupporter both mark the shown name as selected in the manager and
 * then call updateStats, which reads the current spName, so the name must be assigned first.
 * Clicks on the change button go through SupporterClickListener to the ScreenCallback's onOpen.
 * The shown supporter changes only when setSupporter is called, not on the click itself.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.chara.SpecialCharacter;
import com.teldetro.game.colors.stage.SupporterManager;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

/**
 * サポーターの画像、レベル、出撃時効果を表示するパネル。
 * 変更ボタンでcardEventListenerに通知する。
 *
 * Panel showing a supporter's image, level and sortie bonuses.
 * The change button notifies cardEventListener.
 *
 * @see SupporterClickListener
 * @see SupporterManager
 * @see StatusNameTable
 *
 */

public final class SupporterPanel extends Table {
    public SupporterPanel(String spname,
                          SupporterManager supporterManager,
                          ScreenCallback cardEventListener
    ) {
        spName = spname;
        this.supporterManager = supporterManager;
        nameLabelStyle = new Label.LabelStyle(Assets.INSTANCE.getMainFont(), Color.BLACK);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), null, Assets.INSTANCE.getMainFont());
        // With disabled set to the pressed drawable, a disabled change button looks the same as a
        // pressed one.
        style.disabled = Assets.INSTANCE.getButtonDown();
        buttonStyle = style;
        portrait = new Image(new TextureRegionDrawable(Assets.INSTANCE
                .getAtlas().findRegion(this.supporterManager.getSupporter(spName).getImagePath())));
        nameLabel = new Label("", nameLabelStyle);
        levelLabel = new Label("", nameLabelStyle);
        enduranceLabel = new Label("", nameLabelStyle);
        persuasionLabel = new Label("", nameLabelStyle);
        speedLabel = new Label("", nameLabelStyle);
        changeButton = new TextButton("変更", buttonStyle);
        this.supporterManager.selectSupporter(spName);
        updateStats();
        changeButton.addListener(new SupporterClickListener(cardEventListener));
        setBackground(Assets.INSTANCE.getWindowBackground());
        KTableWidget leftTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        // The portrait spans both columns, so the name label sits centred beneath it.
        leftTable.add(portrait).colspan(2).pad(10F, 10F, 10F, 5F);
        leftTable.row();
        leftTable.add(nameLabel).center();
        KTableWidget rightTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        // The right table has two columns: a caption on the left and its value pushed right, with
        // the 出撃時効果 heading and the change button spanning both.
        rightTable.add(new Label("レベル", nameLabelStyle));
        rightTable.add(levelLabel).expandX().right();
        rightTable.row();
        rightTable.add(new Label("出撃時効果", nameLabelStyle)).colspan(2);
        rightTable.row();
        rightTable.add(new Label("耐力", nameLabelStyle));
        rightTable.add(enduranceLabel).expand().right();
        rightTable.row();
        rightTable.add(new Label("説伏力", nameLabelStyle));
        rightTable.add(persuasionLabel).expand().right();
        rightTable.row();
        rightTable.add(new Label("走力", nameLabelStyle));
        rightTable.add(speedLabel).expand().right();
        rightTable.row();
        rightTable.add(changeButton).colspan(2);
        rightTable.setWidth(160F);
        add(leftTable);
        add(rightTable).padRight(10F);
    }

    private final Label.LabelStyle nameLabelStyle;
    private final TextButton.TextButtonStyle buttonStyle;
    private Image portrait;
    private final Label nameLabel;
    private final Label levelLabel;
    private final Label enduranceLabel;
    private final Label persuasionLabel;
    private final Label speedLabel;
    private final TextButton changeButton;
    private final SupporterManager supporterManager;
    private String spName;

    public final void updateStats() {
        SpecialCharacter sp = supporterManager.getSupporter(spName);
        // The level is looked up under the supporter's name; if the table holds no entry,
        // String.valueOf receives a null Integer and the label reads "null".
        Integer level = StatusNameTable.INSTANCE.getNameTable().get(spName);
        nameLabel.setText(spName);
        levelLabel.setText(String.valueOf(level));
        // Positive bonuses get an explicit plus sign, while zero and negatives use the plain
        // pattern, where a negative keeps its own minus. With getAtkBonus() of 0.05 the label
        // reads +5.0%, with 0 it reads 0.0%, and with -0.1 it reads -10.0%. String.format uses the
        // default locale, so the decimal mark can differ by device.
        if (sp.getAtkBonus() > 0.0F) {
            enduranceLabel.setText(String.format("+%.1f%%",
                    new Object[]{
                            Float.valueOf(100F * sp.getAtkBonus())
                    }));
        } else {
            enduranceLabel.setText(String.format("%.1f%%", new Object[]{
                    Float.valueOf(100F * sp.getAtkBonus())
            }));
        }
        // The 説伏力 row shows getDefBonus with the same sign rule.
        if (sp.getDefBonus() > 0.0F) {
            persuasionLabel.setText(String.format("+%.1f%%",
                    new Object[]{
                            Float.valueOf(100F * sp.getDefBonus())
                    }));
        } else {
            persuasionLabel.setText(String.format("%.1f%%", new Object[]{
                    Float.valueOf(100F * sp.getDefBonus())
            }));
        }
        // The 走力 row shows getSpeedBonus with the same sign rule.
        if (sp.getSpeedBonus() > 0.0F) {
            speedLabel.setText(String.format("+%.1f%%",
                    new Object[]{
                            Float.valueOf(100F * sp.getSpeedBonus())
                    }));
        } else {
            speedLabel.setText(String.format("%.1f%%", new Object[]{
                    Float.valueOf(100F * sp.getSpeedBonus())
            }));
        }
    }

    public final void setSupporter(String targetname) {
        // The portrait is swapped using targetname before spName changes, and the label updates
        // follow in updateStats.
        portrait.setDrawable(new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion(supporterManager.getSupporter(targetname).getImagePath())));
        spName = targetname;
        supporterManager.selectSupporter(spName);
        updateStats();
    }

    /**
     * Static, so it keeps only the callback and no reference to the panel; the event and click
     * position are ignored and every click calls onOpen once.
     */
    public static final class SupporterClickListener extends ClickListener {

        public SupporterClickListener(ScreenCallback cardEventListener) {
            this.cardEventListener =cardEventListener;
        }

        final ScreenCallback cardEventListener;

        @Override
        public void clicked(InputEvent event, float x, float y) {
            cardEventListener.onOpen();
        }
    }
}
