/*
 * Shows one supporter's card: an atlas image and name beside a column with the level from
 * StatusNameTable and three bonus percentages from SupporterManager. The card starts hidden, and
 * refresh makes it visible once the supporter's level is above zero; refresh never hides it again.
 * The 変更 button selects this supporter in the manager, refreshes the card, then calls the
 * callback's onOpen.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.chara.SpecialCharacter;
import com.teldetro.game.colors.stage.SupporterManager;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

public final class SupporterCard extends Table {
	private final Image cardImage;
	private final Label nameLabel;
	private final TextButton.TextButtonStyle textButtonStyle;
	private final Label levelLabel;
	private final Label enduranceLabel;
	private final Label persuasionLabel;
	private final Label speedLabel;
	private final TextButton changeButton;
	private final Label.LabelStyle labelStyle;
	private final SupporterManager supporterManager;
	private String spName;
	
	/**
	 * Needs spName to have an entry in both the manager and StatusNameTable, since count is
	 * unboxed for the visibility test.
	 */
	public final void refresh() {
		SpecialCharacter sp = this.supporterManager.getSupporter(this.spName);
		Integer count = StatusNameTable.INSTANCE.getNameTable().get(this.spName);
		this.nameLabel.setText(this.spName);
		if(count.intValue() > 0) {
			this.setVisible(true);
		}
		
		this.levelLabel.setText(String.valueOf(count));
		// Bonuses are fractions shown as percentages with one decimal, e.g. 0.125 becomes 12.5%.
		this.enduranceLabel.setText(String.format("%.1f%%", sp.getAtkBonus() * 100.0F));
		this.persuasionLabel.setText(String.format("%.1f%%", sp.getDefBonus() * 100.0F));
		this.speedLabel.setText(String.format("%.1f%%", sp.getSpeedBonus() * 100.0F));
	}
	
	public SupporterCard(String spname, SupporterManager supporterManager, final ScreenCallback cardEventListener) {
		super();
		this.spName = spname;
		this.supporterManager = supporterManager;
		this.labelStyle = new Label.LabelStyle(Assets.INSTANCE.getDefaultFont(), Color.BLACK);
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), (Drawable)null, Assets.INSTANCE.getDefaultFont());
		// The disabled look reuses the pressed drawable.
		buttonStyle.disabled = Assets.INSTANCE.getButtonDown();
		this.textButtonStyle = buttonStyle;
		String imagePath = this.supporterManager.getSupporter(this.spName).getImagePath();
		// The image region is looked up in the atlas by the path the supporter reports.
		this.cardImage = new Image(new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion(imagePath)));
		this.nameLabel = new Label("", this.labelStyle);
		this.levelLabel = new Label("", this.labelStyle);
		this.enduranceLabel = new Label("", this.labelStyle);
		this.persuasionLabel = new Label("", this.labelStyle);
		this.speedLabel = new Label("", this.labelStyle);
		this.changeButton = new TextButton("変更", this.textButtonStyle);
		// Hidden before the first refresh, so a supporter at level zero stays hidden until a later
		// refresh sees a higher level.
		this.setVisible(false);
		this.refresh();
		this.changeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// selectSupporter runs before refresh and onOpen, so both follow the change it makes.
				SupporterCard.this.supporterManager.selectSupporter(SupporterCard.this.spName);
				SupporterCard.this.refresh();
				cardEventListener.onOpen();
			}
		});
		this.setBackground(new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/bgwaku")));
		// Image column: the picture across two cells, with the name centred below it.
		KTableWidget imageTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
		imageTable.add(this.cardImage).colspan(2).pad(10.0F, 10.0F, 10.0F, 5.0F);
		imageTable.row();
		imageTable.add(this.nameLabel).center();
		// Status column: label and value pairs, with the change button spanning both cells at the
		// bottom.
		KTableWidget statusTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
		statusTable.add(new Label("レベル", this.labelStyle));
		statusTable.add(this.levelLabel).expandX().right();
		statusTable.row();
		statusTable.add(new Label("出撃時効果", this.labelStyle)).colspan(2);
		statusTable.row();
		statusTable.add(new Label("耐力", this.labelStyle));
		statusTable.add(this.enduranceLabel).expand().right();
		statusTable.row();
		statusTable.add(new Label("説伏力", this.labelStyle));
		statusTable.add(this.persuasionLabel).expand().right();
		statusTable.row();
		statusTable.add(new Label("走力", this.labelStyle));
		statusTable.add(this.speedLabel).expand().right();
		statusTable.row();
		statusTable.add(this.changeButton).colspan(2);
		statusTable.setWidth(160.0F);
		this.add(imageTable);
		this.add(statusTable).padRight(10.0F);
	}
}
