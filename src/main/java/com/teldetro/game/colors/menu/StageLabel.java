/*
 * Shows STAGE followed by the controller's current stage number, and rewrites the text in act only
 * when that number changes.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.stage.StageController;

public final class StageLabel extends Label {
	private int stage;
	private int lastStage;
	private final StageController gameWorld;
	
	@Override
	public void act(float delta) {
		// ステージが変わったときだけ表示を更新する
		this.stage = this.gameWorld.getStage();
		// lastStage starts at 0, so the first call rewrites the constructor's text, except at
		// stage 0.
		if(this.lastStage != this.stage) {
			this.lastStage = this.stage;
			this.setText("STAGE " + this.stage);
		}
		
		super.act(delta);
	}
	
	public StageLabel(StageController gameWorld) {
		super("", new Label.LabelStyle(Assets.INSTANCE.getStageFont(), Color.WHITE));
		this.gameWorld = gameWorld;
		// Set here so the label has text before its first act.
		this.setText("STAGE " + this.gameWorld.getStage());
	}
}
