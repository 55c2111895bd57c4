package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.StageController;
import ktx.actors.ActorsKt;

/**
 * スキルカードリスト
 */
public final class SkillCardPanel extends Table implements ScreenCallback {
	private final SkillCard seventhCard;
	private final SkillCard sixthCard;
	private final SkillCard fifthCard;
	private final SkillCard fourthCard;
	private final HorizontalGroup cardContainer;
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
		if(((Number)StatusNameTable.INSTANCE.getNameTable().get(this.secondCard.getSkillName())).intValue() > 0) {
			// Runs after every purchase click, paid or not, and once from the constructor. Most
			// runs therefore have nothing new to add.
			if(!ActorsKt.contains(this.cardContainer, this.firstCard)) {
				this.cardContainer.addActor(this.firstCard);
			}
			
			if(((Number)StatusNameTable.INSTANCE.getNameTable().get(this.firstCard.getSkillName())).intValue() > 0) {
				if(!ActorsKt.contains(this.cardContainer, this.thirdCard)) {
					this.cardContainer.addActor(this.thirdCard);
				}
				
				if(((Number)StatusNameTable.INSTANCE.getNameTable().get(this.thirdCard.getSkillName())).intValue() > 0) {
					if(!ActorsKt.contains(this.cardContainer, this.fourthCard)) {
						this.cardContainer.addActor(this.fourthCard);
					}
					
					if(((Number)StatusNameTable.INSTANCE.getNameTable().get(this.fourthCard.getSkillName())).intValue() > 0) {
						if(!ActorsKt.contains(this.cardContainer, this.fifthCard)) {
							this.cardContainer.addActor(this.fifthCard);
						}
						
						if(((Number)StatusNameTable.INSTANCE.getNameTable().get(this.fifthCard.getSkillName())).intValue() > 0) {
							if(!ActorsKt.contains(this.cardContainer, this.sixthCard)) {
								this.cardContainer.addActor(this.sixthCard);
							}
							
							if(((Number)StatusNameTable.INSTANCE.getNameTable().get(this.sixthCard.getSkillName())).intValue() > 0) {
								if(!ActorsKt.contains(this.cardContainer, this.seventhCard)) {
									this.cardContainer.addActor(this.seventhCard);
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
		this.cardContainer = new HorizontalGroup();
		// クラファン goes in first and is always shown. Every other card is appended after it in unlock
		// order.
		this.cardContainer.addActorAt(0, this.secondCard);
		ScrollPane scrollPane = new ScrollPane(this.cardContainer);
		this.setWidth(540.0F);
		this.setHeight(230.0F);
		this.add(scrollPane);
		// Shows cards already unlocked by the current levels. It must come after every card and
		// the container exist.
		this.onClose();
	}
}
