/*
 * Builds seven skill cards on the stage's skill manager and shows them in a horizontally scrolling
 * row that starts with the クラファン card alone. Each card calls onClose after a purchase attempt, and
 * the constructor calls it once. Each call rebuilds the row from StatusNameTable levels: a card
 * appears once the skill before it in the chain is above zero. onOpen does nothing here.
 */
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
	private final SkillCard videoSnsCard;
	private final SkillCard imageSnsCard;
	private final SkillCard textSnsCard;
	private final SkillCard messengerCard;
	/**
	 * Holds only the cards revealed so far, in the order they were revealed.
	 */
	private final HorizontalGroup cardContainer;
	private final SkillCard salonCard;
	private final SkillCard cloudCard;
	private final SkillCard blogCard;
	
	@Override
	public void onOpen() {
	}
	
	// 前のカードのスキルを習得済みなら次のカードを追加する
	@Override
	public void onClose() {
		// Chain order is クラファン, ブログ, サロン, メッセンジャー, テキストSNS, 画像SNS, 動画SNS, and each contains check
		// keeps a card from being added twice. For example, with クラファン and ブログ at level 1 and サロン
		// at 0, the row holds クラファン, ブログ and サロン.
		if(StatusNameTable.INSTANCE.getNameTable().get(this.cloudCard.getSkillName()).intValue() > 0) {
			if(!ActorsKt.contains(this.cardContainer, this.blogCard)) {
				this.cardContainer.addActor(this.blogCard);
			}
			
			if(StatusNameTable.INSTANCE.getNameTable().get(this.blogCard.getSkillName()).intValue() > 0) {
				if(!ActorsKt.contains(this.cardContainer, this.salonCard)) {
					this.cardContainer.addActor(this.salonCard);
				}
				
				if(StatusNameTable.INSTANCE.getNameTable().get(this.salonCard.getSkillName()).intValue() > 0) {
					if(!ActorsKt.contains(this.cardContainer, this.messengerCard)) {
						this.cardContainer.addActor(this.messengerCard);
					}
					
					if(StatusNameTable.INSTANCE.getNameTable().get(this.messengerCard.getSkillName()).intValue() > 0) {
						if(!ActorsKt.contains(this.cardContainer, this.textSnsCard)) {
							this.cardContainer.addActor(this.textSnsCard);
						}
						
						if(StatusNameTable.INSTANCE.getNameTable().get(this.textSnsCard.getSkillName()).intValue() > 0) {
							if(!ActorsKt.contains(this.cardContainer, this.imageSnsCard)) {
								this.cardContainer.addActor(this.imageSnsCard);
							}
							
							if(StatusNameTable.INSTANCE.getNameTable().get(this.imageSnsCard.getSkillName()).intValue() > 0) {
								if(!ActorsKt.contains(this.cardContainer, this.videoSnsCard)) {
									this.cardContainer.addActor(this.videoSnsCard);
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
		this.blogCard = new SkillCard("ブログ", "耐力上昇", gameWorld.getSkillManager(), callback);
		this.cloudCard = new SkillCard("クラファン", "商品券募集", gameWorld.getSkillManager(), callback);
		this.salonCard = new SkillCard("サロン", "ファボ獲得量上昇", gameWorld.getSkillManager(), callback);
		this.messengerCard = new SkillCard("メッセンジャー", "耐力回復", gameWorld.getSkillManager(), callback);
		this.textSnsCard = new SkillCard("テキストSNS", "説伏力上昇", gameWorld.getSkillManager(), callback);
		this.imageSnsCard = new SkillCard("画像SNS", "前に出ていく", gameWorld.getSkillManager(), callback);
		this.videoSnsCard = new SkillCard("動画SNS", "協力者効果上昇", gameWorld.getSkillManager(), callback);
		this.cardContainer = new HorizontalGroup();
		// The クラファン card has no prerequisite, so it is present from the start.
		this.cardContainer.addActorAt(0, this.cloudCard);
		ScrollPane scrollPane = new ScrollPane(this.cardContainer);
		this.setWidth(540.0F);
		this.setHeight(230.0F);
		this.add(scrollPane);
		// Reveals cards for any skills that already have levels when the panel is built.
		this.onClose();
	}
}
