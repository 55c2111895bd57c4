package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Assets;
import com.teldetro.game.colors.animation.Prefs;
import com.teldetro.game.colors.chara.SpecialCharacter;
import com.teldetro.game.colors.stage.SupporterManager;
import java.util.Arrays;

/**
 * Card for one supporter: image, name, level and the percentage bonuses applied on sortie, with a
 * button that selects it.
 */
public final class SupporterCard extends com.badlogic.gdx.g.a.b.k {
	private final com.badlogic.gdx.g.a.b.e cardImage;
	private final com.badlogic.gdx.g.a.b.h nameLabel;
	private final com.badlogic.gdx.g.a.b.l.a_2 textButtonStyle;
	private final com.badlogic.gdx.g.a.b.h levelLabel;
	private final com.badlogic.gdx.g.a.b.h enduranceLabel;
	private final com.badlogic.gdx.g.a.b.h persuasionLabel;
	private final com.badlogic.gdx.g.a.b.h speedLabel;
	private final com.badlogic.gdx.g.a.b.l changeButton;
	private final com.badlogic.gdx.g.a.b.h.a_2 labelStyle;
	private final SupporterManager supporterManager;
	private String spName;
	
	public final void refresh() {
		// Reads the supporter and its count fresh on every call, so the card reflects changes made
		// elsewhere.
		SpecialCharacter sp = this.supporterManager.getSupporter(this.spName);
		Integer count = (Integer)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.spName);
		this.nameLabel.a((CharSequence)this.spName);
		// Only ever set to true here. A later count of 0 leaves an earlier true in place.
		if(count.intValue() > 0) {
			this.a(true);
		}
		
		this.levelLabel.a((CharSequence)String.valueOf(count));
		String format = "%.1f%%";
		// Bonuses are fractions shown as a percent with one decimal: 0.125 shows 12.5%.
		Object[] args = new Object[]{Float.valueOf(sp.getAtkBonus() * 100.0F)};
		String text = String.format(format, Arrays.copyOf(args, args.length));
		this.enduranceLabel.a((CharSequence)text);
		format = "%.1f%%";
		args = new Object[]{Float.valueOf(sp.getDefBonus() * 100.0F)};
		text = String.format(format, Arrays.copyOf(args, args.length));
		this.persuasionLabel.a((CharSequence)text);
		format = "%.1f%%";
		args = new Object[]{Float.valueOf(sp.getSpeedBonus() * 100.0F)};
		text = String.format(format, Arrays.copyOf(args, args.length));
		this.speedLabel.a((CharSequence)text);
	}
	
	public SupporterCard(String spname, SupporterManager supporterManager, final ScreenCallback cardEventListener) {
		super();
		this.spName = spname;
		this.supporterManager = supporterManager;
		// Each card builds its own style, unlike the single shared style in SkillCard.
		this.labelStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.Assets.getDefaultFont(), com.badlogic.gdx.graphics.b_2.b);
		com.badlogic.gdx.g.a.b.l.a_2 buttonStyle = new com.badlogic.gdx.g.a.b.l.a_2(Assets.Assets.getButtonUp(), Assets.Assets.getButtonDown(), (com.badlogic.gdx.g.a.c.f)null, Assets.Assets.getDefaultFont());
		buttonStyle.f = Assets.Assets.getButtonDown();
		this.textButtonStyle = buttonStyle;
		// A null supporter for spName fails here, during construction. Its image path names the
		// atlas region used for the card picture.
		String imagePath = this.supporterManager.getSupporter(this.spName).getImagePath();
		this.cardImage = new com.badlogic.gdx.g.a.b.e(new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o)Assets.Assets.getAtlas().a(imagePath)));
		this.nameLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)"", this.labelStyle);
		this.levelLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)"", this.labelStyle);
		this.enduranceLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)"", this.labelStyle);
		this.persuasionLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)"", this.labelStyle);
		this.speedLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)"", this.labelStyle);
		this.changeButton = new com.badlogic.gdx.g.a.b.l("変更", this.textButtonStyle);
		// This must precede refresh, which overrides it with true when the supporter's count is
		// above 0.
		this.a(false);
		this.refresh();
		this.changeButton.a(new com.badlogic.gdx.g.a.c.d() {
			@Override
			public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
				// select runs before refresh and onOpen, so both follow the change it makes.
				SupporterCard.this.supporterManager.select(SupporterCard.this.spName);
				SupporterCard.this.refresh();
				cardEventListener.onOpen();
			}
		});
		this.a(new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o)Assets.Assets.getAtlas().a("ui/bgwaku")));
		com.badlogic.gdx.g.a.b.j imageSkin = b.e.b_2.a.a();
		b.e.a_2 imageTable = new b.e.a_2(imageSkin);
		imageTable.d(this.cardImage).a(2).a(10.0F, 10.0F, 10.0F, 5.0F);
		imageTable.O();
		imageTable.d(this.nameLabel).d();
		com.badlogic.gdx.g.a.b.j statusSkin = b.e.b_2.a.a();
		b.e.a_2 statusTable = new b.e.a_2(statusSkin);
		statusTable.d(new com.badlogic.gdx.g.a.b.h((CharSequence)"レベル", this.labelStyle));
		statusTable.d(this.levelLabel).j().h();
		statusTable.O();
		statusTable.d(new com.badlogic.gdx.g.a.b.h((CharSequence)"出撃時効果", this.labelStyle)).a(2);
		statusTable.O();
		statusTable.d(new com.badlogic.gdx.g.a.b.h((CharSequence)"耐力", this.labelStyle));
		statusTable.d(this.enduranceLabel).i().h();
		statusTable.O();
		statusTable.d(new com.badlogic.gdx.g.a.b.h((CharSequence)"説伏力", this.labelStyle));
		statusTable.d(this.persuasionLabel).i().h();
		statusTable.O();
		statusTable.d(new com.badlogic.gdx.g.a.b.h((CharSequence)"走力", this.labelStyle));
		statusTable.d(this.speedLabel).i().h();
		statusTable.O();
		statusTable.d(this.changeButton).a(2);
		statusTable.d(160.0F);
		this.d(imageTable);
		this.d(statusTable).g(10.0F);
	}
}
