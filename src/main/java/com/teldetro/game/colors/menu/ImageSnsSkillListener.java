package com.teldetro.game.colors.menu;

// Uses the image SNS skill when its button is clicked
public final class ImageSnsSkillListener extends com.badlogic.gdx.g.a.c.d {
   final com.badlogic.gdx.g.a.b.l button;
   final PhoneScreen screen;

   public ImageSnsSkillListener(com.badlogic.gdx.g.a.b.l button, PhoneScreen screen) {
      this.button = button;
      this.screen = screen;
   }

   @Override
   public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
      // Calls useSkill only while I() is false. The name must match the key refreshSkills uses for
      // the image SNS button.
      if (!this.button.I()) {
         PhoneScreen.getGameWorld$p(this.screen).useSkill("画像SNS");
      }

   }
}
