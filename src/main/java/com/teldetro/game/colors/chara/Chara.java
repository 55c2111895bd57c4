/*
 * Base class for an on-stage character. It holds a sprite animation, a hit rectangle and combat
 * stats, moves sideways on each update and plays a short knockback hop when hit. init must be
 * called after construction to load the animation and size the rectangle; until then draw shows
 * nothing. update and draw act only in the ONSTAGE state. hitBy subtracts the attacker's damage
 * from endurance and reports it to the DamageListener, and compareTo orders characters by y for
 * sorting.
 */
package com.teldetro.game.colors.chara;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.CharaAnimationCache;
import kotlin.collections.ArraysKt;

public abstract class Chara implements Comparable {
    public Chara() {
        // Field initializers have already run, so position is a zero rectangle here. This call
        // only randomizes y and clears knockback state.
        resetPosition(this.position.x);
    }

    protected final void setElapsed(float elapsed) {
        this.elapsed = elapsed;
    }

    public final DamageListener getDamageListener() {
        return this.damageListener;
    }

    public final void setState(State state) {
        this.state = state;
    }

    public final void reset() {
        this.knockbackOffset = 0.0F;
        this.knockbackHeight = 0.0F;
        this.hit = false;
        this.falling = false;
    }

    public final void setMaxEndurance(long maxEndurance) {
        this.maxEndurance = maxEndurance;
    }

    public final void resetPosition(float positionX) {
        this.position.x = positionX;
        // MathUtils.random() returns a value in [0, 1), so y lands in [370, 390); for example,
        // 0.75 gives 385.
        this.position.y = (MathUtils.random() - 0.5F) * 20.0F + 380.0F;
        this.reset();
    }

    public final void setKnockbackPower(long knockbackPower) {
        this.knockbackPower = knockbackPower;
    }

    public final void setDamage(long damage) {
        this.damage = damage;
    }

    public final void setMoveSpeed(long moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public final void setEndurance(long endurance) {
        this.endurance = endurance;
    }

    protected final void init(float initialX, String cname, DamageListener event) {
        // The cache may have no animation for cname. sprite is then null, frameWidth falls back to
        // 28, and draw skips this character.
        Animation<TextureRegion> sprite = CharaAnimationCache.instance.getAnimationMap().get(cname);
        this.sprite = sprite;
        this.damageListener = event;
        TextureRegion keyFrame = sprite != null ? sprite.getKeyFrame(0.0F) : null;
        int frameWidth = 28;
        if(keyFrame != null) {
            frameWidth = keyFrame.getRegionWidth();
        }
        this.frameWidth = frameWidth;
        // The arguments are x, y, width and height. Width is frameWidth minus 18 and height is
        // hitRange, so the 28 fallback gives width 10.
        this.position.set(initialX, 380.0F, (float)this.frameWidth - 18.0F, this.hitRange);
        this.name = cname;
        // listed names get a different damage color than everyone else
        tint = (ArraysKt.contains(NAMES, name) ? Color.RED : Color.WHITE);
        // Runs after position.set, so the 380 set there is replaced by a random y, and any
        // knockback left over from earlier use is cleared.
        resetPosition(initialX);
    }

    /**
     * Knockback has two phases. While hit and not falling, the sprite rises at knockbackSpeed and
     * drifts back at knockbackPower * 10 per second. Once knockbackHeight reaches knockbackMax it
     * falls, and on landing the drift is added to position.x. With the defaults (speed 100, max
     * 10, power 1), each phase takes about 0.1 s and x ends about 1 lower. Normal walking is
     * skipped while hit.
     */
    public void update(float delta) {
        if(state != State.ONSTAGE) return;
        elapsed += delta;
        if(hit) {
            if(!falling) {
                knockbackHeight += knockbackSpeed * delta;
                knockbackOffset -= delta * knockbackPower * 10f;
                if(knockbackHeight >= knockbackMax) {
                    falling = true;
                }
            } else {
                // The height is clamped at 0 so that the exact equality test below can fire.
                knockbackHeight = Math.max(knockbackHeight - knockbackSpeed * delta, 0f);
                if(knockbackHeight == 0f) {
                    falling = false;
                    hit = false;
                    position.x += knockbackOffset;
                    knockbackOffset = 0f;
                }
            }
        } else {
            position.x += moveSpeed * delta;
        }
    }

    public int compareByY(Chara other) {
        // Larger y sorts first: y 390 compared with y 370 returns -1.
        return this.position.y > other.position.y ? -1 : (this.position.y < other.position.y ? 1 : 0);
    }

    public void draw(Batch batch) {
        if(state != State.ONSTAGE) return;
        Animation<TextureRegion> sprite = this.sprite;
        // randomFactor shifts each instance's animation time by its own value in [0, 1).
        TextureRegion keyFrame = sprite != null ? sprite.getKeyFrame(elapsed + randomFactor) : null;
        // A name with no cached animation has no frame, and nothing is drawn.
        if(keyFrame == null) return;
        // The -9 matches the hit rectangle, which is frameWidth - 18 wide: a 50-wide frame drawn
        // from x - 9 leaves 9 pixels on each side of the 32-wide box. Knockback drift and height
        // move only the drawing until landing.
        batch.draw(keyFrame, position.x + knockbackOffset - 9.0F, position.y + knockbackHeight);
    }

    public final void setName(String n) {
        this.name = n;
    }

    public final void hitBy(Chara attacker) {
        // The !hit test allows one hit per knockback cycle; hit is cleared only when update lands
        // the character. The overlap test uses both live rectangles.
        if(Intersector.overlaps(attacker.position, position) && !hit) {
            hit = true;
            // endurance drops by the attacker's damage. Both subclasses treat a value of 0 or
            // below as death.
            endurance -= attacker.damage;
            DamageListener eventHandler = damageListener;
            if(eventHandler != null) {
                // The damage number is placed half the frame width to the right of position.x and
                // textOffset above the top of the hit box.
                float dmgX = position.x + frameWidth * 0.5f;
                float dmgY = position.y + hitRange + textOffset;
                eventHandler.onDamage(attacker.damage, dmgX, dmgY, tint);
            }
        }
    }

    @Override
    public int compareTo(Object other) {
        // Comparable is used raw, so an argument that is not a Chara throws ClassCastException.
        return compareByY((Chara) other);

    }

    public final State getState() {
        return this.state;
    }

    public final long getMaxEndurance() {
        return this.maxEndurance;
    }

    /**
     * Returns the live rectangle, so changing it moves this character.
     */
    public final Rectangle getPosition() {
        return this.position;
    }

    public final long getKnockbackPower() {
        return this.knockbackPower;
    }

    public final long getDamage() {
        return this.damage;
    }

    public final long getMoveSpeed() {
        return this.moveSpeed;
    }

    public final long getEndurance() {
        return this.endurance;
    }

    public final String getName() {
        return this.name;
    }

    public static enum State {
        ONSTAGE,
        DEAD,
        PREPARE,
    }

    /**
     * Compared with equals in init, so only exact strings match.
     */
    private static final String[] NAMES = {"\u30ca\u30aa", "\u30e6\u30ab", "\u30d2\u30ca", "\u30a2\u30a4", "\u30a8\u30ea",
            "\u30b7\u30db", "\u30eb\u30a4", "\u30de\u30ca", "\u30ec\u30f3", "\u30bf\u30ab", "\u30ad\u30e8",
            "\u30c0\u30a4", "\u30b2\u30f3", "\u30d2\u30ed", "\u30ab\u30a4", "\u30b8\u30e7\u30fc",
            "\u5143\u5287\u56e3\u54e1", "\u5143\u697d\u56e3\u54e1", "\u5143\u6709\u540d\u4eba",
            "\u5143\u4e57\u7d44\u54e1", "\u5143\u5c0f\u4f5c\u8fb2", "\u5143\u4ef2\u4ecb\u54e1",
            "\u5143\uff1f\uff1f\uff1f", "\u5143\u8b66\u5099\u54e1", "\u5143\u4f1a\u793e\u54e1",
            "\u5143\u73fe\u5834\u76e3\u7763", "\u5143\u8ca9\u58f2\u54e1", "\u5143\u63a5\u5ba2\u54e1",
            "\u5143\u53d7\u4ed8\u54e1", "\u5143\u55b6\u696d\u54e1", "\u5143\u4f5c\u696d\u54e1", "\u5143\u5de5\u54e1",
            "\u5143\u4e8b\u52d9\u54e1", "\u5143\u914d\u9054\u54e1"};
    private DamageListener damageListener;
    private String name;
    private Animation<TextureRegion> sprite;
    private float elapsed;
    private boolean hit;
    private boolean falling;
    private float knockbackOffset;
    private float knockbackHeight;
    /**
     * Starts as PREPARE, so update and draw do nothing until a caller sets ONSTAGE.
     */
    private State state = State.PREPARE;
    /**
     * Read at construction, so Assets.INSTANCE must exist before any Chara is created.
     */
    private final float textOffset = Assets.INSTANCE.getLayout().getTextOffset();
    private int frameWidth = 50;
    /**
     * Used as the hit rectangle's height and as the base height for the damage text.
     */
    private float hitRange = 120.0F;
    private Rectangle position = new Rectangle();
    private final float randomFactor = MathUtils.random();
    private Color tint = Color.PINK;
    private float knockbackSpeed = 100.0F;
    private float knockbackMax = 10.0F;
    private long maxEndurance = 10L;
    private long knockbackPower = 1L;
    private long damage = 1L;
    private long moveSpeed = 1L;
    /**
     * Field initializers run in order, so this copies maxEndurance's initial 10.
     */
    private long endurance = maxEndurance;
}
