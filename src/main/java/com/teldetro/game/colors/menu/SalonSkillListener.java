package com.teldetro.game.colors.menu;

// Uses the salon skill when its button is clicked
public final class SalonSkillListener extends com.badlogic.gdx.g.a.c.d {
   final com.badlogic.gdx.g.a.b.l button;
   final PhoneScreen screen;

   public SalonSkillListener(com.badlogic.gdx.g.a.b.l button, PhoneScreen screen) {
      this.button = button;
      this.screen = screen;
   }

   @Override
   public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
      // useSkill runs only while I() is false. Keep this name equal to the key refreshSkills reads
      // for the salon button.
      if (!this.button.I()) {
         PhoneScreen.getGameWorld$p(this.screen).useSkill("サロン");
      }

   }
}
