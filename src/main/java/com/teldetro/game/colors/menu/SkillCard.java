package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Assets;
import com.teldetro.game.colors.animation.Prefs;
import com.teldetro.game.colors.stage.ItemEquipManager;
import com.teldetro.game.colors.stage.Skill;
import java.util.Arrays;

/**
 * スキルカード：スキル名とレベル、コストボタンを表示する。<br />
 * このコンポーネントはコンストラクタで与えられたitemEquipManagerによって購入−能力反映を行う。
 */
public final class SkillCard extends com.badlogic.gdx.g.a.b.k {
	
	public static final Companion Companion = new Companion();
	
	private static final com.badlogic.gdx.g.a.b.h.a_2 labelStyle;
	private final com.badlogic.gdx.g.a.b.h descLabel;
	private final com.badlogic.gdx.g.a.b.h effectLabel;
	private final com.badlogic.gdx.g.a.b.g valueLabel;
	private final com.badlogic.gdx.g.a.b.h levelLabel;
	private final com.badlogic.gdx.g.a.b.h nameLabel;
	private final com.badlogic.gdx.g.a.b.e icon;
	private final int threshold;
	private final boolean special;
	private final com.badlogic.gdx.g.a.b.g.a_2 buttonStyle;
	private int level;
	private final ItemEquipManager itemEquipManager;
	private final String skillName;
	
	/**
	 * Ticket price rises by 100 per owned level: 100 at level 0, 400 at level 3. The level comes
	 * from the manager, not from Prefs.
	 */
	private final int getCost() {
		int skillCost = 100;
		return skillCost + this.itemEquipManager.getAmount(this.skillName) * 100;
	}
	
	// 次のクラファンのレベルに応じたファボの必要量
	private final int getNextCost() {
		// Cost of the level after the current クラファン level. Each band adds a steeper per-level
		// term: next level 5 costs 32, 10 costs 600, 100 costs 60000, 250 costs 1312500.
		int nextLevel = ((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a("クラファン")).intValue() + 1;
		if(nextLevel != 1) {
			if(2 <= nextLevel && 9 >= nextLevel) {
				return nextLevel * nextLevel + 7;
			}
			
			if(10 <= nextLevel && 49 >= nextLevel) {
				return nextLevel * nextLevel + nextLevel * 50;
			}
			
			if(50 <= nextLevel && 99 >= nextLevel) {
				return nextLevel * nextLevel + nextLevel * 100;
			}
			
			if(100 <= nextLevel && 149 >= nextLevel) {
				return nextLevel * nextLevel + nextLevel * 500;
			}
			
			if(150 <= nextLevel && 199 >= nextLevel) {
				return nextLevel * nextLevel + nextLevel * 1000;
			}
			
			if(200 <= nextLevel && 250 >= nextLevel) {
				return nextLevel * nextLevel + nextLevel * 5000;
			}
			
			// Past level 250 this fixed 90000000 is returned. The threshold of 250 keeps it from
			// being charged, but the per-call comparison still uses it.
			return 9 * 10000000;
		}
		
		// Buying the first level costs 100, more than any level from 2 to 9.
		return 100;
	}
	
	private final void refreshLabels() {
		this.level = this.itemEquipManager.getAmount(this.skillName);
		this.levelLabel.a((CharSequence)("LV " + this.level));
		// A skill at its limit shows 最大 instead of a price. The limit is checked against Prefs,
		// while the level label uses the manager.
		if(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.skillName)).intValue() < this.threshold) {
			if(this.special) {
				this.valueLabel.a((CharSequence)String.valueOf(this.getNextCost()));
			} else {
				this.valueLabel.a((CharSequence)String.valueOf(this.getCost()));
			}
		} else {
			this.valueLabel.a((CharSequence)"最大");
			// Drops the cost icon. The style was created for this card alone, so other cards keep
			// theirs.
			this.buttonStyle.m = (com.badlogic.gdx.g.a.c.f)null;
		}
		String format;
		Object[] args;
		String text;
		// A case falls through when equals fails, so a hash collision ends in the generic "+x%"
		// text.
		switch(this.skillName.hashCode()) {
		case -1732613660:
			if(this.skillName.equals("画像SNS")) {
				format = "%.2f秒間引かない";
				// Each level adds 0.06 seconds, so level 50 shows 3.00.
				args = new Object[]{Float.valueOf(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.skillName)).floatValue() * 0.06F)};
				text = String.format(format, Arrays.copyOf(args, args.length));
				this.effectLabel.a((CharSequence)text);
				return;
			}
		case -1534741033:
			if(this.skillName.equals("メッセンジャー")) {
				format = "最大の%.1f%%";
				args = new Object[]{Float.valueOf(((Skill)this.itemEquipManager.getSkills().a(this.skillName)).getPower() * 100.0F)};
				text = String.format(format, Arrays.copyOf(args, args.length));
				this.effectLabel.a((CharSequence)text);
				return;
			}
		case -989634643:
			if(this.skillName.equals("クラファン")) {
				format = "毎秒%d";
				// Power is scaled by 100 and truncated, so 0.257 shows 25.
				args = new Object[]{Integer.valueOf((int)(((Skill)this.itemEquipManager.getSkills().a(this.skillName)).getPower() * 100.0F))};
				text = String.format(format, Arrays.copyOf(args, args.length));
				this.effectLabel.a((CharSequence)text);
				return;
			}
		}
		
		format = "+%.1f%%";
		args = new Object[]{Float.valueOf(((Skill)this.itemEquipManager.getSkills().a(this.skillName)).getPower() * 100.0F)};
		text = String.format(format, Arrays.copyOf(args, args.length));
		this.effectLabel.a((CharSequence)text);
	}
	
	@Override
	public void a(float delta) {
		// 所持量がコストに満たないときはボタンを無効にする
		if(this.special) {
			// The cost is recomputed on every call, so the comparison follows level changes from
			// any source.
			int favo = this.itemEquipManager.getAmount("ファボ");
			this.valueLabel.e(favo < this.getNextCost());
		} else {
			int tickets = this.itemEquipManager.getAmount("商品券");
			this.valueLabel.e(tickets < this.getCost());
		}
		
		super.a(delta);
	}
	
	public SkillCard(String skillname, String desc, ItemEquipManager itemEquipManager, final ScreenCallback listener) {
		super();
		this.skillName = skillname;
		this.itemEquipManager = itemEquipManager;
		com.badlogic.gdx.g.a.b.g.a_2 style = new com.badlogic.gdx.g.a.b.g.a_2(Assets.Assets.getButtonUp(), Assets.Assets.getButtonDown(), (com.badlogic.gdx.g.a.c.f)null, Assets.Assets.getDefaultFont());
		style.f = Assets.Assets.getButtonDown();
		this.buttonStyle = style;
		this.special = this.skillName.equals("クラファン");
		this.levelLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)"", labelStyle);
		this.nameLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)this.skillName, labelStyle);
		this.descLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)desc, labelStyle);
		this.effectLabel = new com.badlogic.gdx.g.a.b.h((CharSequence)"", labelStyle);
		this.icon = new com.badlogic.gdx.g.a.b.e((com.badlogic.gdx.g.a.c.f)Assets.Assets.getSkillIcons().a(this.skillName));
		this.valueLabel = new com.badlogic.gdx.g.a.b.g("", this.buttonStyle);
		// メッセンジャー and 画像SNS cap at 50; every other skill caps at 250.
		this.threshold = !this.skillName.equals("メッセンジャー") && !this.skillName.equals("画像SNS") ? 250 : 50;
		this.a(Assets.Assets.getPanelBackground());
		if(!this.special) {
			// This must be set before refreshLabels, which clears it for a maxed skill. In the
			// reverse order a card showing 最大 would keep its cost icon.
			this.buttonStyle.m = Assets.Assets.getCostIcon();
		} else {
			this.buttonStyle.m = Assets.Assets.getSpecialCostIcon();
		}
		this.valueLabel.a(new com.badlogic.gdx.g.a.c.d() {
			@Override
			public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
				// The limit is checked again here, so a maxed card never charges whatever the
				// button state.
				if(!SkillCard.this.valueLabel.I() && ((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(SkillCard.this.getSkillName())).intValue() < SkillCard.this.threshold) {
					boolean paid;
					if(SkillCard.this.special) {
						paid = SkillCard.this.getItemEquipManager().spend("ファボ", SkillCard.this.getNextCost());
					} else {
						paid = SkillCard.this.getItemEquipManager().spend("商品券", SkillCard.this.getCost());
					}
					// Nothing is levelled when the spend fails.
					if(paid) {
						SkillCard.this.getItemEquipManager().levelUp(SkillCard.this.getSkillName());
					}
					
					// The panel is notified even when payment failed. It runs before
					// refreshLabels, so it reads levels before this card's labels change.
					listener.onClose();
					SkillCard.this.refreshLabels();
				}
			}
		});
		com.badlogic.gdx.g.a.b.k header = new com.badlogic.gdx.g.a.b.k();
		header.d(this.icon).a(5.0F, 10.0F, 0.0F, 5.0F).a(2);
		header.O();
		header.d(this.nameLabel);
		com.badlogic.gdx.g.a.b.k body = new com.badlogic.gdx.g.a.b.k();
		body.d(this.levelLabel).j().f().a(5.0F, 10.0F, 0.0F, 10.0F).e();
		body.O();
		body.d(this.descLabel).b(90.0F).a(0.0F, 0.0F, 0.0F, 5.0F);
		body.O();
		body.d(this.effectLabel).g(10.0F).h();
		body.O();
		body.d(this.valueLabel).g().a(0.0F, 0.0F, 5.0F, 5.0F);
		this.d(header);
		this.d(body).k();
		this.refreshLabels();
	}
	
	public final String getSkillName() {
		return this.skillName;
	}
	
	public final ItemEquipManager getItemEquipManager() {
		return this.itemEquipManager;
	}
	
	static {
		// Shared by every card: a change to this style affects the labels of all cards.
		labelStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.Assets.getDefaultFont(), com.badlogic.gdx.graphics.b_2.f);
	}
	
	public static final class Companion {
		private Companion() {
		}
	}
}
