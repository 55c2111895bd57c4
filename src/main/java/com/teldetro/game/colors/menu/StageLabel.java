package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Assets;
import com.teldetro.game.colors.stage.StageController;

public final class StageLabel extends com.badlogic.gdx.g.a.b.h {
	private int stage;
	private int lastStage;
	private final StageController gameWorld;
	
	@Override
	public void a(float delta) {
		// ステージが変わったときだけ表示を更新する
		this.stage = this.gameWorld.getStage();
		// lastStage starts at 0, so the first call replaces the constructor's bare number with
		// "STAGE n", except at stage 0.
		if(this.lastStage != this.stage) {
			this.lastStage = this.stage;
			this.a((CharSequence)("STAGE " + this.stage));
		}
		
		super.a(delta);
	}
	
	public StageLabel(StageController gameWorld) {
		super((CharSequence)"", new com.badlogic.gdx.g.a.b.h.a_2(Assets.Assets.getStageFont(), com.badlogic.gdx.graphics.b_2.c));
		this.gameWorld = gameWorld;
		this.a((CharSequence)String.valueOf(this.gameWorld.getStage()));
	}
}
