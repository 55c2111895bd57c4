package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Prefs;
import com.teldetro.game.colors.stage.StageController;

/**
 * スキルカードリスト
 */
public final class SkillCardPanel extends com.badlogic.gdx.g.a.b.k implements ScreenCallback {
	private final SkillCard seventhCard;
	private final SkillCard sixthCard;
	private final SkillCard fifthCard;
	private final SkillCard fourthCard;
	private final com.badlogic.gdx.g.a.b.d cardContainer;
	private final SkillCard thirdCard;
	private final SkillCard secondCard;
	private final SkillCard firstCard;
	
	@Override
	public void onOpen() {
	}
	
	// 前のカードのスキルを習得済みなら次のカードを追加する
	@Override
	public void onClose() {
		// Unlock chain: クラファン, ブログ, サロン, メッセンジャー, テキストSNS, 画像SNS, 動画SNS. Each card needs the one
		// before it at level 1 or more, and a level of 0 stops the chain there.
		if(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.secondCard.getSkillName())).intValue() > 0) {
			// Runs after every purchase click, paid or not, and once from the constructor. Most
			// runs therefore have nothing new to add.
			if(!b.a.a_2.a(this.cardContainer, this.firstCard)) {
				this.cardContainer.b(this.firstCard);
			}
			
			if(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.firstCard.getSkillName())).intValue() > 0) {
				if(!b.a.a_2.a(this.cardContainer, this.thirdCard)) {
					this.cardContainer.b(this.thirdCard);
				}
				
				if(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.thirdCard.getSkillName())).intValue() > 0) {
					if(!b.a.a_2.a(this.cardContainer, this.fourthCard)) {
						this.cardContainer.b(this.fourthCard);
					}
					
					if(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.fourthCard.getSkillName())).intValue() > 0) {
						if(!b.a.a_2.a(this.cardContainer, this.fifthCard)) {
							this.cardContainer.b(this.fifthCard);
						}
						
						if(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.fifthCard.getSkillName())).intValue() > 0) {
							if(!b.a.a_2.a(this.cardContainer, this.sixthCard)) {
								this.cardContainer.b(this.sixthCard);
							}
							
							if(((Number)Prefs.INSTANCE.getItemSkillSpLeaderLvMap().a(this.sixthCard.getSkillName())).intValue() > 0) {
								if(!b.a.a_2.a(this.cardContainer, this.seventhCard)) {
									this.cardContainer.b(this.seventhCard);
								}
							}
						}
					}
				}
			}
		}
		
	}
	
	public SkillCardPanel(StageController gameWorld) {
		super();
		ScreenCallback callback = this;
		this.firstCard = new SkillCard("ブログ", "耐力上昇", gameWorld.getSkillManager(), callback);
		this.secondCard = new SkillCard("クラファン", "商品券募集", gameWorld.getSkillManager(), callback);
		this.thirdCard = new SkillCard("サロン", "ファボ獲得量上昇", gameWorld.getSkillManager(), callback);
		this.fourthCard = new SkillCard("メッセンジャー", "耐力回復", gameWorld.getSkillManager(), callback);
		this.fifthCard = new SkillCard("テキストSNS", "説伏力上昇", gameWorld.getSkillManager(), callback);
		this.sixthCard = new SkillCard("画像SNS", "前に出ていく", gameWorld.getSkillManager(), callback);
		this.seventhCard = new SkillCard("動画SNS", "協力者効果上昇", gameWorld.getSkillManager(), callback);
		this.cardContainer = new com.badlogic.gdx.g.a.b.d();
		// クラファン goes in first and is always shown. Every other card is appended after it in unlock
		// order.
		this.cardContainer.a(0, this.secondCard);
		com.badlogic.gdx.g.a.b.i scrollPane = new com.badlogic.gdx.g.a.b.i(this.cardContainer);
		this.d(540.0F);
		this.e(230.0F);
		this.d(scrollPane);
		// Shows cards already unlocked by the current levels. It must come after every card and
		// the container exist.
		this.onClose();
	}
}
