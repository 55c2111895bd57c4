package com.teldetro.game.colors.menu;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.g;
import com.badlogic.gdx.g.a.b.h;
import com.badlogic.gdx.g.a.b.k;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.g.a.c.l;
import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.teldetro.game.colors.animation.Assets;
import com.teldetro.game.colors.chara.TimedChara;
import com.teldetro.game.colors.animation.Prefs;
import com.teldetro.game.colors.stage.ItemEquipManager;
import com.teldetro.game.colors.stage.LeaderManager;
import com.teldetro.game.colors.stage.StageController;

/**
 * Status card for one leader. It shows the leader's stats and has a button that spends ファボ to
 * raise the leader's level.
 */
public final class LeaderCard extends k {

    private final String leaderName;

    private final h.a_2 labelStyle;
    private final g.a_2 barStyle;
    private final TimedChara leader;
    private final h levelLabel;
    private final h nameLabel;
    private final h expLabel;
    private final h enduranceLabel;
    private final h persuasionLabel;
    private final h runSpeedLabel;
    private final g upgradeButton;
    private final e faceImage;
    private final LeaderManager levelCostTable;
    private final ItemEquipManager equipManager;

    private int leaderLevel;
    private long lastEndurance;
    private long lastExp;
    private long lastPersuasion;
    private long lastRunSpeed;

    public LeaderCard(String leadername, String faceimagename, StageController gameWorld, ScreenCallback cardEventListener) {
        super();

        leaderName = leadername;

        labelStyle = new h.a_2(Assets.getFont(), b_2.b);
        barStyle = new g.a_2(Assets.getButtonUp()
                , Assets.getButtonDown(), null, Assets.getFont());
        barStyle.m = Assets.getButtonDisabled();
        barStyle.f = Assets.getButtonDown();

        leader = (TimedChara) gameWorld.getLeaderManager().getLeadermap().get(leadername);
        // Fails during construction when the name has no leader, instead of failing later on first
        // use.
        if (leader == null) {
            throw new NullPointerException();
        }
        levelLabel = new h("LV10000", labelStyle);
        nameLabel = new h(leadername, labelStyle);
        expLabel = new h("123456789", labelStyle);
        enduranceLabel = new h("", labelStyle);
        persuasionLabel = new h("000000", labelStyle);
        runSpeedLabel = new h("123", labelStyle);
        upgradeButton = new g("", barStyle);
        upgradeButton.a(new d() {
            @Override
            public void b(f event, float x, float y) {
                Integer level = (Integer) Prefs.getItemSkillSpLeaderLvMap().get(getLeaderName());
                // Levels stop at 250. At 249 one more upgrade is allowed; at 250 the click does
                // nothing.
                if (level < 250) {
                    // The cost is for the level being reached: a leader at level 3 pays
                    // getLevelCost(4). The level rises only if the item could be spent.
                    if (gameWorld.getSkillManager().tryUseItem("ファボ", gameWorld.getLeaderManager().getLevelCost(level + 1))) {
                        // The level rises before the labels refresh, so the card shows the new
                        // level and the cost of the next one.
                        gameWorld.getLeaderManager().levelUp(getLeaderName());
                        cardEventListener.onClose();
                        refreshLabels();
                    }
                }
            }
        });

        faceImage = new e(new l((o) Assets.getAtlas().a(faceimagename)));

        levelCostTable = gameWorld.getLeaderManager();
        equipManager = gameWorld.getSkillManager();

        a(Assets.getPanelBackground());

        //中身
        b.e.a_2 leftTable = new b.e.a_2(b.e.b_2.a.a());
        leftTable.d(faceImage).a(2).a(5f, 10f, 5f, 5f);
        leftTable.O();
        leftTable.d(nameLabel).d();

        b.e.a_2 rightTable = new b.e.a_2(b.e.b_2.a.a());
        rightTable.d(new h("レベル", labelStyle));
        rightTable.d(levelLabel).j().h();
        rightTable.O();
        rightTable.d(new h("耐力", labelStyle));
        rightTable.d(enduranceLabel).i().h();
        rightTable.O();
        rightTable.d(new h("", labelStyle));
        rightTable.d(expLabel).i().h();
        rightTable.O();
        rightTable.d(new h("説伏力", labelStyle));
        rightTable.d(persuasionLabel).i().h();
        rightTable.O();
        rightTable.d(new h("走力", labelStyle));
        rightTable.d(runSpeedLabel).i().h();
        rightTable.O();
        rightTable.d(upgradeButton).a(2);
        rightTable.d(160f);


        d(leftTable);
        d(rightTable).g(10f);

        refreshLabels();
    }

    /**
     * Writes the level, exp, persuasion, run speed and next-level cost directly. The per-frame
     * checks compare against caches that start at 0, so this write is what shows a value of 0.
     */
    public final void refreshLabels() {

        Integer level = (Integer) Prefs.getItemSkillSpLeaderLvMap().get(leader.getCharaname());
        levelLabel.a((CharSequence) String.valueOf(level));
        expLabel.a((CharSequence) ("/ " + leader.getBaseMax()));
        persuasionLabel.a((CharSequence) String.valueOf(leader.getPersuasion()));
        // Run speed is shown with its sign flipped: a stored -3 displays as 3.
        runSpeedLabel.a((CharSequence) String.valueOf(-leader.getRunSpeed()));
        upgradeButton.a((CharSequence) String.valueOf(levelCostTable.getLevelCost(level + 1)));
    }

    public final String getLeaderName() {
        return leaderName;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (h()) {
            leaderLevel = (int) Prefs.getItemSkillSpLeaderLvMap().get(leader.getCharaname());
            // Rechecked on every call against the held ファボ count, so the button follows the
            // balance without an event. The flag is true when the count is below the next level's
            // cost.
            upgradeButton.e(equipManager.getItemCount("ファボ") < levelCostTable.getLevelCost(leaderLevel + 1));
            // Each stat label is rewritten only when its value differs from the cached one.
            if (lastEndurance != leader.getEndurance()) {
                enduranceLabel.a((CharSequence) String.valueOf(leader.getEndurance()));
                lastEndurance = leader.getEndurance();
            }
            if (lastExp != leader.getBaseMax()) {
                expLabel.a((CharSequence) ("/ " + leader.getBaseMax()));
                lastExp = leader.getBaseMax();
            }
            if (lastPersuasion != leader.getPersuasion()) {
                persuasionLabel.a((CharSequence) String.valueOf(leader.getPersuasion()));
                lastPersuasion = leader.getPersuasion();
            }
            // The cache holds the raw value; only the displayed text is negated.
            if (lastRunSpeed != leader.getRunSpeed()) {
                runSpeedLabel.a((CharSequence) String.valueOf(-leader.getRunSpeed()));
                lastRunSpeed = leader.getRunSpeed();
            }
        }
    }

}
