/*
 * Runs a battle stage frame by frame. While the overlay is finished, update resolves hits between
 * leaders, supporters and enemy units, detects a win or loss and advances timers and effects;
 * otherwise only the overlay moves. Draw renders everything, removes dead or finished objects and
 * acts when an overlay ends. After a win or lose overlay it calls startStage, which clears the
 * field, moves the stage up one on a win or down five on a loss, repopulates the units and saves
 * the number under cstage. Cleanup and stage changes happen only in draw, so update and draw must
 * alternate.
 */
package com.teldetro.game.colors.stage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.battle.effect.CounterPool;
import com.teldetro.game.colors.battle.effect.Effect;
import com.teldetro.game.colors.battle.effect.EffectAnimation;
import com.teldetro.game.colors.battle.effect.MovingSprite;
import com.teldetro.game.colors.battle.effect.ReversedSpriteEffect04;
import com.teldetro.game.colors.battle.effect.ScoreCounter;
import com.teldetro.game.colors.battle.effect.ScreenTransition;
import com.teldetro.game.colors.battle.effect.SpriteEffect01;
import com.teldetro.game.colors.battle.effect.SpriteEffect02;
import com.teldetro.game.colors.battle.effect.SpriteEffect03;
import com.teldetro.game.colors.battle.effect.SpriteEffect06;
import com.teldetro.game.colors.battle.effect.SpriteEffect07;
import com.teldetro.game.colors.battle.effect.TransitionState;
import com.teldetro.game.colors.chara.Chara;
import com.teldetro.game.colors.chara.DamageListener;
import com.teldetro.game.colors.chara.EquipableChara;
import com.teldetro.game.colors.chara.SpecialCharacter;
import com.teldetro.game.colors.chara.TimedChara;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import ktx.collections.MapsKt;

/**
 * Processes various in game events and relays those to register listener including control of stages.
 */
public final class StageController implements DamageListener {

    /**
     * Step used for every update call in this frame, capped in update.
     */
    private float deltaTime;
    private final StageListener listener;
    /**
     * Outcome that startStage reads to choose between advancing and falling back; it starts true
     * so the constructor's startStage call advances.
     */
    private boolean won;
    /**
     * Which overlay phase is running; with NONE no overlay is drawn and draw takes no stage
     * action.
     */
    private State state;
    /**
     * Play moves forward only while this overlay reports finished, so the field pauses during the
     * start, win and lose transitions.
     */
    private final ScreenTransition overlay;
    /**
     * Each of these seven effects is a single reused instance, reset and added to effects when its
     * skill is used.
     */
    private final SpriteEffect06 cloudWidget;
    private final SpriteEffect01 blogWidget;
    private final ReversedSpriteEffect04 salonWidget;
    private final SpriteEffect03 messengerWidget;
    private final EffectAnimation textSnsWidget;
    private final SpriteEffect02 imageSnsWidget;
    private final SpriteEffect07 videoSnsWidget;
    /**
     * Current stage number, clamped by startStage to between 1 and 113.
     */
    private int stage;
    private final ItemEquipManager skillManager;
    private final LeaderManager leaderManager;
    private final EnemySpawner unitManager;
    private final SupporterManager fieldManager;
    /**
     * Snapshot of the leader map's values, rebuilt only when a leader is prepared or a stage
     * starts.
     */
    private List<TimedChara> leaders;
    private final Array<EquipableChara> units;
    private final Array<Effect> effects;
    /**
     * Source of damage counters: onDamage obtains from it, startStage frees into it, and draw
     * drops finished counters without freeing them.
     */
    private final CounterPool effectPool;
    private final Array<ScoreCounter> textEffects;

    public StageController(final StageListener listener) {
        this.listener = listener;
        won = true;
        state = State.NONE;
        overlay = new ScreenTransition();
        cloudWidget = new SpriteEffect06();
        blogWidget = new SpriteEffect01();
        salonWidget = new ReversedSpriteEffect04();
        messengerWidget = new SpriteEffect03();
        textSnsWidget = new EffectAnimation();
        imageSnsWidget = new SpriteEffect02();
        videoSnsWidget = new SpriteEffect07();
        // With no saved entry the stage starts from 0, so the first stage becomes 1. For example,
        // 0 becomes -1 here, startStage raises it to 0, and the clamp makes it 1. A saved 7
        // becomes 6, then 7 again.
        Integer savedStage = StatusNameTable.INSTANCE.getNameTable().get("cstage");
        stage = savedStage != null ? savedStage.intValue() : 0;
        skillManager = new ItemEquipManager();
        leaderManager = new LeaderManager(this, skillManager);
        unitManager = new EnemySpawner();
        fieldManager = new SupporterManager(leaderManager, this);
        leaders = CollectionsKt.toList(leaderManager.getLeaderMap().values());
        units = unitManager.getEnemies();
        effects = new Array<Effect>();
        effectPool = new CounterPool();
        textEffects = new Array<ScoreCounter>();
        // startStage() advances the stage again, so start one below the saved value
        stage = stage - 1;
        this.startStage();
    }

    /**
     * Only marks the result and restarts the overlay; the stage number changes later, when draw
     * sees the overlay finish and calls startStage.
     */
    private final void onWin() {
        state = StageController.State.WIN;
        overlay.setState(TransitionState.WIN);
        overlay.setFinished(false);
        won = true;
    }

    /**
     * Like onWin, but also resets each leader's timer before the retried stage.
     */
    private final void onLose() {
        state = StageController.State.LOSE;
        overlay.setState(TransitionState.LOSE);
        overlay.setFinished(false);
        won = false;
        for (TimedChara leader : leaders) {
            leader.resetTime();
        }
    }

    public final int getStage() {
        return stage;
    }

    public final void update(final float delta) {
        // A 0.05 second frame advances by only 0.016.
        deltaTime = Math.min(delta, 0.016F);
        // During a transition only the overlay moves, in the else branch.
        if (overlay.isFinished()) {
            boolean prepared = false;
            for (TimedChara leader : leaders) {
                switch (leader.getState()) {
                    case ONSTAGE:
                        // Each onstage leader is tested against every unit.
                        for (EquipableChara unit : units) {
                            leader.hitBy(unit);
                        }
                        // When the leader position's x falls below zero, the leader returns to
                        // the start and onWin runs.
                        if (leader.getPosition().x < 0.0F) {
                            leader.returnToStart();
                            onWin();
                        }
                        break;
                    // A prepared leader goes onstage this frame, and the flag makes the snapshot
                    // get rebuilt after the loop.
                    case PREPARE:
                        leader.setState(Chara.State.ONSTAGE);
                        prepared = true;
                        break;
                    default:
                        break;
                }
            }

            if (prepared) {
                // Rebuilt once after the loop, so the next frame iterates the map's current
                // leaders.
                leaders = CollectionsKt.toList(leaderManager.getLeaderMap().values());
            }

            for (SpecialCharacter supporter : fieldManager.getSupporters()) {
                for (EquipableChara unit : units) {
                    supporter.hitBy(unit);
                }
            }

            // Hits run both ways: the supporter loop above has units hitting supporters, and here
            // each unit is hit by every leader and supporter.
            for (EquipableChara unit : units) {
                for (TimedChara leader : leaders) {
                    unit.hitBy(leader);
                }
                for (SpecialCharacter supporter : fieldManager.getSupporters()) {
                    unit.hitBy(supporter);
                }
                // When the sum of the unit position's x and width reaches 540, onLose runs. It runs
                // once for every unit past that line in the same frame.
                if (unit.getPosition().x + unit.getPosition().width >= 540.0F) {
                    onLose();
                }
                // Units advance with the capped step and are given the stage number and skill
                // manager.
                unit.updateEquipped(deltaTime, stage, skillManager);
            }

            // Stage 113 is the cap startStage enforces. Once its units are all gone, the
            // listener's win is reported, and this check repeats on every such frame while the
            // field stays empty.
            if (stage == 113 && units.size == 0) {
                listener.onWin();
            }

            skillManager.update(deltaTime, leaderManager);
            overlay.update(deltaTime);
            for (TimedChara leader : leaders) {
                leader.update(deltaTime);
            }
            for (SpecialCharacter supporter : fieldManager.getSupporters()) {
                supporter.update(deltaTime);
            }
            Iterator<ScoreCounter> counterIterator = textEffects.iterator();
            while (counterIterator.hasNext()) {
                counterIterator.next().update(deltaTime);
            }
            for (Effect effect : effects) {
                effect.update(deltaTime);
            }
        } else {
            overlay.update(deltaTime);
        }
    }

    @Override
    public void onPosition(final float x, final float y) {
        // Each position callback spawns a fresh moving sprite at (x, y). Draw removes it once it
        // reports finished.
        MovingSprite sprite = new MovingSprite();
        sprite.setStart(x, y);
        sprite.setFinished(false);
        effects.add(sprite);
    }

    public final void setStage(final int n) {
        stage = n;
    }

    @Override
    public void onDamage(final long damage, final float dx, final float dy, final Color color) {
        // Counters come from the pool and are drawn 10 units above the hit point, so a hit at y =
        // 200 shows at 210.
        ScoreCounter counter = (ScoreCounter) effectPool.obtain();
        counter.setFinished(false);
        counter.setValue(damage);
        counter.setX(dx);
        counter.setY(dy + 10.0F);
        counter.setColor(color);
        textEffects.add(counter);
        listener.onEffectSpawned();
    }

    /**
     * Draw also prunes. Dead supporters and units, and finished counters and effects, are removed
     * after their last draw, so each one still appears on the frame it ends.
     */
    public final void draw(final Batch batch) {
        for (TimedChara leader : leaders) {
            if (leader.getState() == Chara.State.ONSTAGE) {
                leader.draw(batch);
            }
        }

        // Explicit iterators allow removal during the same pass.
        Iterator<SpecialCharacter> supporterIterator = fieldManager.getSupporters().iterator();
        while (supporterIterator.hasNext()) {
            SpecialCharacter supporter = supporterIterator.next();
            supporter.draw(batch);
            if (supporter.getState() == Chara.State.DEAD) {
                supporterIterator.remove();
            }
        }

        Iterator<EquipableChara> unitIterator = units.iterator();
        while (unitIterator.hasNext()) {
            EquipableChara unit = unitIterator.next();
            unit.draw(batch);
            if (unit.getState() == Chara.State.DEAD) {
                unitIterator.remove();
                // Only dead units are freed to the spawner's pool; units cleared by startStage are
                // not.
                unitManager.getPool().free(unit);
            }
        }

        Iterator<ScoreCounter> counterIterator = textEffects.iterator();
        while (counterIterator.hasNext()) {
            ScoreCounter counter = counterIterator.next();
            counter.draw(batch);
            if (counter.isFinished()) {
                counterIterator.remove();
            }
        }

        Iterator<Effect> effectIterator = effects.iterator();
        while (effectIterator.hasNext()) {
            Effect effect = effectIterator.next();
            effect.draw(batch);
            if (effect.isFinished()) {
                effectIterator.remove();
            }
        }

        // When a win or lose overlay ends, startStage begins the next stage and sets state to
        // START. When that start overlay ends, the listener gets the new stage number and state
        // returns to NONE.
        if (state != StageController.State.NONE) {
            overlay.draw(batch);
            if (overlay.isFinished()) {
                if (state == StageController.State.WIN || state == StageController.State.LOSE) {
                    startStage();
                } else if (state == StageController.State.START) {
                    listener.onStageStarted(stage);
                    state = StageController.State.NONE;
                }
            }
        }
    }

    public final void useSkill(final String skillname) {
        // The name must be a key in the skill map, since its entry is read without a check. An
        // unusable skill does nothing and reports nothing.
        if (!skillManager.getSkills().get(skillname).isUsable()) {
            return;
        }
        skillManager.useSkill(skillname);
        // Known names restart their widget and queue it in effects. Any other name still uses the
        // skill and notifies the listener, but shows no effect.
        switch (skillname) {
            case "クラファン":
                cloudWidget.reset();
                effects.add(cloudWidget);
                break;
            case "ブログ":
                blogWidget.reset();
                effects.add(blogWidget);
                break;
            case "サロン":
                salonWidget.reset();
                effects.add(salonWidget);
                break;
            case "メッセンジャー":
                messengerWidget.reset();
                effects.add(messengerWidget);
                break;
            case "画像SNS":
                imageSnsWidget.reset();
                effects.add(imageSnsWidget);
                break;
            case "動画SNS":
                videoSnsWidget.reset();
                effects.add(videoSnsWidget);
                break;
            case "テキストSNS":
                textSnsWidget.reset();
                effects.add(textSnsWidget);
                break;
            default:
                break;
        }

        listener.onSkillUsed(skillname);
    }

    public final ItemEquipManager getSkillManager() {
        return skillManager;
    }

    public final LeaderManager getLeaderManager() {
        return leaderManager;
    }

    public final SupporterManager getFieldManager() {
        return fieldManager;
    }

    /**
     * Clears the field for a new stage. Effects are marked finished, counters go back to
     * effectPool, and leaders return to the start and are re-read from the leader map. Units are dropped
     * without returning to the spawner's pool.
     */
    public final void startStage() {
        Iterator<Effect> effectIterator = effects.iterator();
        while (effectIterator.hasNext()) {
            effectIterator.next().setFinished(true);
            effectIterator.remove();
        }

        Iterator<ScoreCounter> counterIterator = textEffects.iterator();
        while (counterIterator.hasNext()) {
            ScoreCounter counter = counterIterator.next();
            counterIterator.remove();
            effectPool.free(counter);
        }

        // Every leader in the old snapshot is reset before the snapshot is replaced.
        for (TimedChara leader : leaders) {
            leader.returnToStart();
        }

        leaders = CollectionsKt.toList(leaderManager.getLeaderMap().values());
        fieldManager.checkAndStage();
        Iterator<EquipableChara> unitIterator = units.iterator();
        while (unitIterator.hasNext()) {
            unitIterator.next();
            unitIterator.remove();
        }

        // START makes draw report the stage to the listener once this start overlay finishes.
        state = StageController.State.START;
        overlay.setState(TransitionState.STAGESTART);
        overlay.setFinished(false);
        // A win at 113 stays at 113; a loss at 20 gives 15; a loss at 3 gives -2, which the clamp
        // below raises to 1.
        if (won) {
            stage += 1;
            if (stage > 113) {
                stage = 113;
            }
        } else {
            stage -= 5;
        }

        if (stage < 1) {
            stage = 1;
        }

        // Units are created only after the stage number is final. The number is then saved under
        // cstage, which the constructor reads to resume.
        unitManager.populate(stage, units, this);
        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "cstage", Integer.valueOf(stage));
    }

    /**
     * Relays each finished lottery draw on to the stage listener.
     */
    public final void onLotteryDrawn() {
        listener.onLotteryDrawn();
    }

    /**
     * Runs the same supporter staging step that startStage runs, outside a stage change.
     */
    public final void stageSupporter() {
        fieldManager.checkAndStage();
    }

    /**
     * Overlay phase: START while the stage-start overlay runs, WIN or LOSE while a result overlay
     * runs, and NONE during play.
     */
    public static enum State {
        START,
        WIN,
        LOSE,
        NONE;

    }
}
