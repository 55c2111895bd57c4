/*
 * Builds one upgrade card for a named skill, reading its level and effect back from the shared
 * ItemEquipManager and StatusNameTable. Each frame, act enables the button only when the owner
 * holds enough currency: 商品券 for ordinary skills and ファボ for クラファン. A click pays through the
 * manager and upgrades the skill if the payment went through. It then calls the callback's onClose
 * and refreshLabels, which rewrites the level, the price or 最大, and the effect text.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.ItemEquipManager;

/**
 * スキルカード：スキル名とレベル、コストボタンを表示する。<br />
 * このコンポーネントはコンストラクタで与えられたitemEquipManagerによって購入−能力反映を行う。
 */
public final class SkillCard extends Table {
	
	/**
	 * Built once in the static initializer and shared by every label of every card.
	 */
	private static final Label.LabelStyle labelStyle;
	private final Label descLabel;
	private final Label effectLabel;
	private final ImageTextButton upgradeButton;
	private final Label levelLabel;
	private final Label nameLabel;
	private final Image icon;
	/**
	 * Level cap checked against StatusNameTable: 50 for メッセンジャー and 画像SNS, 250 for every other
	 * skill.
	 */
	private final int threshold;
	/**
	 * True only for クラファン; this switches pricing to getNextCost, the currency to ファボ and the
	 * button icon to the special cost icon.
	 */
	private final boolean special;
	/**
	 * Each card builds its own style, so clearing imageUp at the cap removes the cost icon from
	 * this card's button only.
	 */
	private final ImageTextButton.ImageTextButtonStyle buttonStyle;
	private int level;
	private final ItemEquipManager itemEquipManager;
	private final String skillName;
	
	/**
	 * Ticket price rises by 100 per owned level: 100 at level 0, 400 at level 3. The level comes
	 * from the manager, not from StatusNameTable.
	 */
	private final int getCost() {
		int skillCost = 100;
		return skillCost + this.itemEquipManager.getItemCount(this.skillName) * 100;
	}
	
	// 次のクラファンのレベルに応じたファボの必要量
	private final int getNextCost() {
		// Prices the next level from the クラファン level in StatusNameTable; only the クラファン card calls
		// this. Level 0 gives next level 1 and the flat 100 below. Level 4 gives 5*5+7 = 32, and
		// level 9 gives 10*10+10*50 = 600.
		int nextLevel = StatusNameTable.INSTANCE.getNameTable().get("クラファン").intValue() + 1;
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
			
			// Any next level outside 1 to 250 reaches this fixed price of 90,000,000.
			return 9 * 10000000;
		}
		
		return 100;
	}
	
	private final void refreshLabels() {
		this.level = this.itemEquipManager.getItemCount(this.skillName);
		this.levelLabel.setText("LV " + this.level);
		// A skill at its limit shows 最大 instead of a price. The limit is checked against StatusNameTable,
		// while the level label uses the manager.
		if(StatusNameTable.INSTANCE.getNameTable().get(this.skillName).intValue() < this.threshold) {
			if(this.special) {
				this.upgradeButton.setText(String.valueOf(this.getNextCost()));
			} else {
				this.upgradeButton.setText(String.valueOf(this.getCost()));
			}
		} else {
			this.upgradeButton.setText("最大");
			this.buttonStyle.imageUp = (Drawable)null;
		}
		// Switch on the skill name picks a specific effect format, and each matched case returns
		// early; every other name ends at the generic percent text below.
		switch(this.skillName.hashCode()) {
		case -1732613660:
			if(this.skillName.equals("画像SNS")) {
				// Seconds are the StatusNameTable level times 0.06, e.g. level 10 shows 0.60秒.
				this.effectLabel.setText(String.format("%.2f秒間引かない", StatusNameTable.INSTANCE.getNameTable().get(this.skillName).floatValue() * 0.06F));
				return;
			}
		case -1534741033:
			if(this.skillName.equals("メッセンジャー")) {
				this.effectLabel.setText(String.format("最大の%.1f%%", this.itemEquipManager.getSkills().get(this.skillName).getPower() * 100.0F));
				return;
			}
		case -989634643:
			if(this.skillName.equals("クラファン")) {
				// Power is scaled by 100 and truncated to an integer, e.g. power 0.257 shows 毎秒25.
				this.effectLabel.setText(String.format("毎秒%d", (int)(this.itemEquipManager.getSkills().get(this.skillName).getPower() * 100.0F)));
				return;
			}
		}
		
		// Remaining skills show power as a percentage with one decimal, e.g. 0.15 shows +15.0%.
		this.effectLabel.setText(String.format("+%.1f%%", this.itemEquipManager.getSkills().get(this.skillName).getPower() * 100.0F));
	}
	
	@Override
	public void act(float delta) {
		// 所持量がコストに満たないときはボタンを無効にする
		if(this.special) {
			int favo = this.itemEquipManager.getItemCount("ファボ");
			// Recomputed every frame so the button follows spending made elsewhere; the click
			// handler also tests isDisabled before paying.
			this.upgradeButton.setDisabled(favo < this.getNextCost());
		} else {
			int tickets = this.itemEquipManager.getItemCount("商品券");
			this.upgradeButton.setDisabled(tickets < this.getCost());
		}
		
		super.act(delta);
	}
	
	public SkillCard(String skillname, String desc, ItemEquipManager itemEquipManager, final ScreenCallback listener) {
		super();
		this.skillName = skillname;
		this.itemEquipManager = itemEquipManager;
		ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), (Drawable)null, Assets.INSTANCE.getDefaultFont());
		style.disabled = Assets.INSTANCE.getButtonDown();
		this.buttonStyle = style;
		this.special = this.skillName.equals("クラファン");
		this.levelLabel = new Label("", labelStyle);
		this.nameLabel = new Label(this.skillName, labelStyle);
		this.descLabel = new Label(desc, labelStyle);
		this.effectLabel = new Label("", labelStyle);
		this.icon = new Image(Assets.INSTANCE.getSkillIcons().get(this.skillName));
		// The button holds buttonStyle itself, so the imageUp chosen below still reaches it.
		this.upgradeButton = new ImageTextButton("", this.buttonStyle);
		this.threshold = !this.skillName.equals("メッセンジャー") && !this.skillName.equals("画像SNS") ? 250 : 50;
		this.setBackground(Assets.INSTANCE.getPanelBackground());
		if(!this.special) {
			this.buttonStyle.imageUp = Assets.INSTANCE.getCostIcon();
		} else {
			this.buttonStyle.imageUp = Assets.INSTANCE.getSpecialCostIcon();
		}
		this.upgradeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The cap is rechecked here because act disables the button only for lack of
				// funds.
				if(!SkillCard.this.upgradeButton.isDisabled() && StatusNameTable.INSTANCE.getNameTable().get(SkillCard.this.getSkillName()).intValue() < SkillCard.this.threshold) {
					boolean paid;
					if(SkillCard.this.special) {
						// consumeItem reports whether payment went through, and the skill is
						// upgraded only then.
						paid = SkillCard.this.getItemEquipManager().consumeItem("ファボ", SkillCard.this.getNextCost());
					} else {
						paid = SkillCard.this.getItemEquipManager().consumeItem("商品券", SkillCard.this.getCost());
					}
					if(paid) {
						SkillCard.this.getItemEquipManager().upgradeSkill(SkillCard.this.getSkillName());
					}
					
					// onClose and the relabel run even when payment fails; the panel uses onClose
					// to reveal the next card once this skill has a level.
					listener.onClose();
					SkillCard.this.refreshLabels();
				}
			}
		});
		Table header = new Table();
		header.add(this.icon).pad(5.0F, 10.0F, 0.0F, 5.0F).colspan(2);
		header.row();
		header.add(this.nameLabel);
		Table body = new Table();
		body.add(this.levelLabel).expandX().left().pad(5.0F, 10.0F, 0.0F, 10.0F).top();
		body.row();
		body.add(this.descLabel).height(90.0F).pad(0.0F, 0.0F, 0.0F, 5.0F);
		body.row();
		body.add(this.effectLabel).padRight(10.0F).right();
		body.row();
		body.add(this.upgradeButton).bottom().pad(0.0F, 0.0F, 5.0F, 5.0F);
		this.add(header);
		this.add(body).expandY();
		// Runs last because it writes to the labels and the button created above.
		this.refreshLabels();
	}
	
	public final String getSkillName() {
		return this.skillName;
	}
	
	public final ItemEquipManager getItemEquipManager() {
		return this.itemEquipManager;
	}
	
	static {
		labelStyle = new Label.LabelStyle(Assets.INSTANCE.getDefaultFont(), Color.DARK_GRAY);
	}
}
