/*
 * Builds enemy characters for a numbered stage and appends them to one shared list. The
 * constructor fills one name list per area type and a name-to-values table, and `populate` is the
 * only public entry point. `populate` uses the stage's map type to pick a list (or two lists
 * joined) and passes it to `spawnRandom`. `spawnRandom` turns the "nanido" difficulty and the
 * stage number into one multiplier, adds stage + 1 random enemies through `addScaledEnemy`, and on
 * a few stages adds one fixed enemy through `addEnemy`. Both adders take a character from `pool`,
 * reinitialise it and append it to `enemies`.
 */
package com.teldetro.game.colors.stage;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.chara.CharaPool;
import com.teldetro.game.colors.chara.DamageListener;
import com.teldetro.game.colors.chara.EquipableChara;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import ktx.collections.MapsKt;

/**
 * Every name in the area lists is looked up in `statsTable` when it is spawned, so each list entry
 * needs a matching table key.
 */
public final class EnemySpawner {
    /**
     * Output of every `populate` call. Both adders append to it, and nothing in this class removes
     * entries, so enemies from one call stay in the list through later calls.
     */
    private final Array<EquipableChara> enemies;
    /**
     * Source of every enemy object added to `enemies`. Each object taken from it is fully
     * overwritten by `reinit` before use.
     */
    private final CharaPool pool;
    /**
     * Area name lists. `spawnRandom` picks from them uniformly by index, so a name that appears
     * twice in one list is twice as likely to be chosen.
     */
    private final String[] sankanNames;
    private final String[] gakkoNames;
    private final String[] jutakuNames;
    private final String[] kokudoNames;
    private final String[] stationNames;
    private final String[] teinNames;
    private final String[] foodcourtNames;
    private final String[] homecenNames;
    private final String[] fusa1Names;
    private final String[] fusa2Names;
    private final String[] uramitiNames;
    private final String[] kojoNames;
    private final String[] lastNames;
    /**
     * Maps a character name to an `EquipableChara` that holds only base values. `addScaledEnemy`
     * reads endurance, damage, move speed and knockback from it, and these entries are never added
     * to `enemies` themselves.
     */
    private final ObjectMap<String, EquipableChara> statsTable;

    /**
     * The name lists and the table are filled once here and never changed afterwards. Repeated
     * `populate` calls therefore draw from the same data.
     */
    public EnemySpawner() {
        this.sankanNames = new String[]{"gen_sa_f01", "gen_sa_f03", "gen_sa_m03", "gen_sa_m04", "nouka02", "gen_ya_m01", "kawasima", "kuroda", "nyanjirou2", "ryuji", "yanagi", "bukiya02", "oda"};
        this.gakkoNames = new String[]{"emi", "sakataken", "satoh", "tika", "yuki", "zmb_student01", "zmb_student02", "zmb_student03", "zmb_student04", "ameplt01", "akai", "nanami", "SUIT_F01", "SUIT_F05", "SUIT_F06", "SUIT_F07", "SUIT_M01", "SUIT_M03", "SUIT_M04", "SUIT_M05", "SUIT_M06", "SUIT_M07", "SUIT_M08", "SUIT_M09", "SUIT_M10"};
        // `gen_ya_f01`, `gen_ya_f03`, `gen_ya_f04` and `gen_ya_f05` each appear twice among these
        // 24 entries. Each of them is drawn with chance 2/24 instead of 1/24.
        this.jutakuNames = new String[]{"gen_sa_f05", "gen_sa_f06", "gen_sa_m01", "gen_sa_m02", "gen_sa_m05", "gen_ya_f01", "gen_ya_f02", "gen_ya_f03", "gen_ya_f04", "gen_ya_f05", "gen_ya_m01", "gen_ya_m02", "gen_ya_m03", "gen_ya_m05", "gen_ya_f01", "gen_ya_f03", "gen_ya_f04", "gen_ya_f05", "girl2", "hismdm", "jyusyoku", "madamy", "nekogami2", "ohtaka"};
        this.kokudoNames = new String[]{"bonze2", "bonze3", "itamae", "maruo", "nakai", "sawada", "sikaku", "yebis_mam", "yebis1", "yebis2", "yebis3", "gen_ya_f02", "gen_ya_m02", "dryamada", "mcgregor", "nagatx", "nogitx", "svsk", "watanabe", "yosiken", "SUIT_F02"};
        this.stationNames = new String[]{"gen_ma_f01", "gen_ma_f02", "gen_ma_f03", "gen_ma_f04", "gen_ma_f05", "gen_ma_m01", "gen_ma_m02", "gen_ma_m03", "gen_ma_m04", "gen_sa_f04", "gen_ya_m03", "gen_ya_m05", "dubie", "bank1", "hitomi", "koduka", "minegisi", "wilson", "SUIT_M02", "punk07"};
        this.teinNames = new String[]{"tein_F01", "tein_M01"};
        this.foodcourtNames = new String[]{"arakawa", "barten_f", "barten_m", "kurofuku", "wtls_b", "wtls_k", "wtls_o"};
        this.homecenNames = new String[]{"salesperson1", "salesperson2", "punk01", "punk02", "yakuza2"};
        this.fusa1Names = new String[]{"copkatudouf", "copkatudoum", "copkidou", "copkidoua"};
        // Holds all four names from `fusa1Names` plus three more, so a stage of the second type
        // can still spawn every first-type enemy.
        this.fusa2Names = new String[]{"copgrass", "cophigej", "copyokowake", "copkatudouf", "copkatudoum", "copkidou", "copkidoua"};
        this.uramitiNames = new String[]{"gen_sa_f02", "anzai", "girl1", "girl3", "liz", "naoko", "rocker", "rosian02", "sahalof", "sinoduka", "urajimil", "yamamura", "bukiya01", "punk04", "punk06", "punk08"};
        this.kojoNames = new String[]{"helmet03", "helmetgray", "sange", "seisouin01", "kenzaki", "goutou"};
        this.lastNames = new String[]{"blackman", "itoh", "soga", "punk03", "yakuza0", "buchi", "gows", "enemyman01", "yakuza1"};
        // `addEnemy` and `addScaledEnemy` both call `pool.obtain()`, so the pool must exist before
        // `populate` is first called.
        this.pool = new CharaPool();
        this.enemies = new Array<>();

        // base stats per character name; a later entry with the same name replaces an earlier one
        Pair<String, EquipableChara>[] pairs = new Pair[151];
        // One local is reused, but each step assigns a new `EquipableChara` before calling
        // `setStats`. Every pair therefore holds its own object, and reassigning `stats` does not
        // touch values already stored in `pairs`.
        EquipableChara stats;
        stats = new EquipableChara();
        stats.setStats(10L, 2L, 20L, 20L);
        pairs[0] = new Pair<>("gen_sa_f01", stats);
        stats = new EquipableChara();
        stats.setStats(10L, 2L, 20L, 22L);
        pairs[1] = new Pair<>("gen_sa_f03", stats);
        stats = new EquipableChara();
        stats.setStats(9L, 3L, 40L, 43L);
        pairs[2] = new Pair<>("gen_sa_m03", stats);
        stats = new EquipableChara();
        stats.setStats(9L, 3L, 45L, 40L);
        pairs[3] = new Pair<>("gen_sa_m04", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 4L, 40L, 50L);
        pairs[4] = new Pair<>("nouka02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 7L, 50L, 80L);
        pairs[5] = new Pair<>("gen_ya_m01", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 3L, 78L, 51L);
        pairs[6] = new Pair<>("kawasima", stats);
        stats = new EquipableChara();
        stats.setStats(7L, 6L, 50L, 57L);
        pairs[7] = new Pair<>("kuroda", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 6L, 54L, 58L);
        pairs[8] = new Pair<>("nyanjirou2", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 3L, 83L, 60L);
        pairs[9] = new Pair<>("ryuji", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 70L);
        pairs[10] = new Pair<>("yanagi", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 7L, 56L, 58L);
        pairs[11] = new Pair<>("bukiya02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 60L, 75L);
        pairs[12] = new Pair<>("oda", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 6L, 50L, 50L);
        pairs[13] = new Pair<>("emi", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 6L, 50L, 60L);
        pairs[14] = new Pair<>("sakataken", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 6L, 50L, 50L);
        pairs[15] = new Pair<>("satoh", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 5L, 50L, 53L);
        pairs[16] = new Pair<>("tika", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 55L);
        pairs[17] = new Pair<>("yuki", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 51L);
        pairs[18] = new Pair<>("zmb_student01", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 52L);
        pairs[19] = new Pair<>("zmb_student02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 54L);
        pairs[20] = new Pair<>("zmb_student03", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 56L);
        pairs[21] = new Pair<>("zmb_student04", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 8L, 30L, 37L);
        pairs[22] = new Pair<>("ameplt01", stats);
        stats = new EquipableChara();
        stats.setStats(7L, 7L, 50L, 50L);
        pairs[23] = new Pair<>("akai", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 6L, 50L, 50L);
        pairs[24] = new Pair<>("nanami", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 6L, 45L, 51L);
        pairs[25] = new Pair<>("SUIT_F01", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 35L, 41L);
        pairs[26] = new Pair<>("SUIT_F05", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 4L, 27L, 36L);
        pairs[27] = new Pair<>("SUIT_F06", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 3L, 25L, 35L);
        pairs[28] = new Pair<>("SUIT_F07", stats);
        stats = new EquipableChara();
        stats.setStats(1L, 9L, 46L, 51L);
        pairs[29] = new Pair<>("SUIT_M01", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 42L, 50L);
        pairs[30] = new Pair<>("SUIT_M03", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 38L, 42L);
        pairs[31] = new Pair<>("SUIT_M04", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 6L, 34L, 40L);
        pairs[32] = new Pair<>("SUIT_M05", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 28L, 34L);
        pairs[33] = new Pair<>("SUIT_M06", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 4L, 26L, 33L);
        pairs[34] = new Pair<>("SUIT_M07", stats);
        stats = new EquipableChara();
        stats.setStats(7L, 3L, 24L, 32L);
        pairs[35] = new Pair<>("SUIT_M08", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 2L, 22L, 31L);
        pairs[36] = new Pair<>("SUIT_M09", stats);
        stats = new EquipableChara();
        stats.setStats(9L, 1L, 20L, 30L);
        pairs[37] = new Pair<>("SUIT_M10", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 2L, 20L, 21L);
        pairs[38] = new Pair<>("gen_sa_f05", stats);
        stats = new EquipableChara();
        stats.setStats(9L, 1L, 20L, 22L);
        pairs[39] = new Pair<>("gen_sa_f06", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 2L, 20L, 23L);
        pairs[40] = new Pair<>("gen_sa_m01", stats);
        stats = new EquipableChara();
        stats.setStats(9L, 1L, 20L, 24L);
        pairs[41] = new Pair<>("gen_sa_m02", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 2L, 20L, 25L);
        pairs[42] = new Pair<>("gen_sa_m05", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 50L, 55L);
        // Same key as `pairs[5]`. Because this entry is put into the map later, a `gen_ya_m01`
        // spawn uses the values 2, 8, 50, 55 and not 5, 7, 50, 80.
        pairs[43] = new Pair<>("gen_ya_m01", stats);
        stats = new EquipableChara();
        stats.setStats(1L, 9L, 50L, 54L);
        pairs[44] = new Pair<>("gen_ya_m02", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 50L, 53L);
        pairs[45] = new Pair<>("gen_ya_m03", stats);
        stats = new EquipableChara();
        stats.setStats(1L, 9L, 50L, 52L);
        pairs[46] = new Pair<>("gen_ya_m05", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 50L, 51L);
        pairs[47] = new Pair<>("gen_ya_f01", stats);
        stats = new EquipableChara();
        stats.setStats(1L, 9L, 50L, 49L);
        pairs[48] = new Pair<>("gen_ya_f03", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 50L, 48L);
        pairs[49] = new Pair<>("gen_ya_f04", stats);
        stats = new EquipableChara();
        stats.setStats(1L, 9L, 50L, 47L);
        pairs[50] = new Pair<>("gen_ya_f05", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 52L);
        pairs[51] = new Pair<>("girl2", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 51L);
        pairs[52] = new Pair<>("hismdm", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 4L, 20L, 30L);
        pairs[53] = new Pair<>("jyusyoku", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 30L, 40L);
        pairs[54] = new Pair<>("madamy", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 10L, 20L);
        pairs[55] = new Pair<>("nekogami2", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[56] = new Pair<>("ohtaka", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 2L, 20L, 20L);
        pairs[57] = new Pair<>("bonze2", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 2L, 20L, 21L);
        pairs[58] = new Pair<>("bonze3", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[59] = new Pair<>("itamae", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[60] = new Pair<>("maruo", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[61] = new Pair<>("nakai", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[62] = new Pair<>("sawada", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[63] = new Pair<>("sikaku", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 30L);
        pairs[64] = new Pair<>("yebis_mam", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 40L);
        pairs[65] = new Pair<>("yebis1", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 41L);
        pairs[66] = new Pair<>("yebis2", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 42L);
        pairs[67] = new Pair<>("yebis3", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 50L, 52L);
        pairs[68] = new Pair<>("gen_ya_f02", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 50L, 53L);
        // Same key as `pairs[44]`. This later entry wins, so `gen_ya_m02` gets the values 3, 7,
        // 50, 53.
        pairs[69] = new Pair<>("gen_ya_m02", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 7L, 50L, 20L);
        pairs[70] = new Pair<>("dryamada", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[71] = new Pair<>("mcgregor", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[72] = new Pair<>("nagatx", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[73] = new Pair<>("nogitx", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[74] = new Pair<>("svsk", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[75] = new Pair<>("watanabe", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[76] = new Pair<>("yosiken", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[77] = new Pair<>("SUIT_F02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 30L, 35L);
        pairs[78] = new Pair<>("gen_ma_f01", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 5L, 30L, 36L);
        pairs[79] = new Pair<>("gen_ma_f02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 30L, 37L);
        pairs[80] = new Pair<>("gen_ma_f03", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 5L, 30L, 38L);
        pairs[81] = new Pair<>("gen_ma_f04", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 30L, 39L);
        pairs[82] = new Pair<>("gen_ma_f05", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 30L, 40L);
        pairs[83] = new Pair<>("gen_ma_m01", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 5L, 30L, 41L);
        pairs[84] = new Pair<>("gen_ma_m02", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 5L, 30L, 42L);
        pairs[85] = new Pair<>("gen_ma_m03", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 5L, 30L, 43L);
        pairs[86] = new Pair<>("gen_ma_m04", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 2L, 10L, 19L);
        pairs[87] = new Pair<>("gen_sa_f04", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        // Same key as `pairs[45]`. This later entry wins, so `gen_ya_m03` gets 5, 5, 50, 50.
        pairs[88] = new Pair<>("gen_ya_m03", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 51L);
        // Same key as `pairs[46]`. This later entry wins, so `gen_ya_m05` gets 5, 5, 50, 51.
        pairs[89] = new Pair<>("gen_ya_m05", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 40L, 52L);
        pairs[90] = new Pair<>("dubie", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 40L, 51L);
        pairs[91] = new Pair<>("bank1", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 40L, 48L);
        pairs[92] = new Pair<>("hitomi", stats);
        stats = new EquipableChara();
        stats.setStats(9L, 1L, 20L, 23L);
        pairs[93] = new Pair<>("koduka", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 40L, 52L);
        pairs[94] = new Pair<>("minegisi", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 6L, 50L, 40L);
        pairs[95] = new Pair<>("wilson", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[96] = new Pair<>("SUIT_M02", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 70L, 60L);
        pairs[97] = new Pair<>("punk07", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 20L, 30L);
        pairs[98] = new Pair<>("tein_F01", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 20L, 32L);
        pairs[99] = new Pair<>("tein_M01", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[100] = new Pair<>("arakawa", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 30L, 35L);
        pairs[101] = new Pair<>("barten_f", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 30L, 30L);
        pairs[102] = new Pair<>("barten_m", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[103] = new Pair<>("kurofuku", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 30L, 40L);
        pairs[104] = new Pair<>("wtls_b", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 6L, 30L, 41L);
        pairs[105] = new Pair<>("wtls_k", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 30L, 42L);
        pairs[106] = new Pair<>("wtls_o", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 6L, 50L, 55L);
        pairs[107] = new Pair<>("salesperson1", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 6L, 50L, 56L);
        pairs[108] = new Pair<>("salesperson2", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[109] = new Pair<>("punk01", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[110] = new Pair<>("punk02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[111] = new Pair<>("yakuza2", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 6L, 50L, 55L);
        pairs[112] = new Pair<>("copkatudouf", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 4L, 50L, 50L);
        pairs[113] = new Pair<>("copkatudoum", stats);
        stats = new EquipableChara();
        stats.setStats(11L, 3L, 20L, 36L);
        pairs[114] = new Pair<>("copkidou", stats);
        stats = new EquipableChara();
        stats.setStats(11L, 3L, 10L, 35L);
        pairs[115] = new Pair<>("copkidoua", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 35L);
        pairs[116] = new Pair<>("copgrass", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 32L);
        pairs[117] = new Pair<>("cophigej", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 30L);
        pairs[118] = new Pair<>("copkakugari", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 33L);
        pairs[119] = new Pair<>("copyokowake", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[120] = new Pair<>("gen_sa_f02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[121] = new Pair<>("anzai", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[122] = new Pair<>("girl1", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 54L);
        pairs[123] = new Pair<>("girl3", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 53L);
        pairs[124] = new Pair<>("liz", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 52L);
        pairs[125] = new Pair<>("naoko", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 51L);
        pairs[126] = new Pair<>("rocker", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 56L);
        pairs[127] = new Pair<>("rosian02", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 55L);
        pairs[128] = new Pair<>("sahalof", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 54L);
        pairs[129] = new Pair<>("sinoduka", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 53L);
        pairs[130] = new Pair<>("urajimil", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 52L);
        pairs[131] = new Pair<>("yamamura", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 51L);
        pairs[132] = new Pair<>("bukiya01", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 70L, 60L);
        pairs[133] = new Pair<>("punk04", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 70L, 61L);
        pairs[134] = new Pair<>("punk06", stats);
        stats = new EquipableChara();
        stats.setStats(3L, 7L, 70L, 62L);
        pairs[135] = new Pair<>("punk08", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[136] = new Pair<>("helmet03", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[137] = new Pair<>("helmetgray", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[138] = new Pair<>("sange", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 50L, 50L);
        pairs[139] = new Pair<>("seisouin01", stats);
        stats = new EquipableChara();
        stats.setStats(4L, 6L, 60L, 60L);
        pairs[140] = new Pair<>("kenzaki", stats);
        stats = new EquipableChara();
        stats.setStats(2L, 8L, 60L, 70L);
        pairs[141] = new Pair<>("goutou", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 30L, 51L);
        pairs[142] = new Pair<>("blackman", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 4L, 31L, 52L);
        pairs[143] = new Pair<>("itoh", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 6L, 32L, 53L);
        pairs[144] = new Pair<>("soga", stats);
        stats = new EquipableChara();
        stats.setStats(6L, 4L, 33L, 54L);
        pairs[145] = new Pair<>("punk03", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 6L, 34L, 50L);
        pairs[146] = new Pair<>("yakuza0", stats);
        stats = new EquipableChara();
        stats.setStats(8L, 3L, 36L, 39L);
        pairs[147] = new Pair<>("buchi", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 37L, 45L);
        pairs[148] = new Pair<>("gows", stats);
        stats = new EquipableChara();
        stats.setStats(5L, 5L, 38L, 48L);
        pairs[149] = new Pair<>("enemyman01", stats);
        stats = new EquipableChara();
        // Its second value, 98, lies far above the 1 to 9 range the other entries use there. Like
        // every table value, it is multiplied by the stage multiplier only if `addScaledEnemy`
        // scales that field.
        stats.setStats(2L, 98L, 79L, 70L);
        pairs[150] = new Pair<>("yakuza1", stats);
        // The initial capacity of 51 at load factor 0.8 is below the key count. `ObjectMap` grows
        // while the loop inserts. There are 151 pairs, but 4 names appear twice, so the map ends
        // with 147 keys.
        ObjectMap<String, EquipableChara> map = new ObjectMap<>(51, 0.8F);
        // Every slot of pairs must be filled. An unfilled slot is null, and pair.getFirst() would throw a
        // NullPointerException. The array is sized 151 for indices 0 to 150, so a new entry needs
        // the size raised as well.
        for (Pair<String, EquipableChara> pair : pairs) {
            // Iterates in array order, which is what makes the later duplicate replace the earlier
            // one. `MapsKt.set` puts the pair, overwriting any value already stored under that
            // name.
            MapsKt.set(map, pair.getFirst(), pair.getSecond());
        }
        // Only the fully built map is stored in the field, so `statsTable` is never seen
        // half-filled.
        this.statsTable = map;
    }

    /**
     * Returns the live list, not a copy. Changes made by the caller show up in later spawns, and
     * later spawns show up in the caller's reference.
     */
    public final Array<EquipableChara> getEnemies() {
        return this.enemies;
    }

    /**
     * Exposes the same pool the adders draw from, so outside code can work with the objects it
     * hands out.
     */
    public final CharaPool getPool() {
        return this.pool;
    }

    /**
     * Adds one enemy with explicit values instead of statsTable values. Only endurance and
     * damage are scaled, and only by difficulty. The stage number plays no part here.
     */
    private final void addEnemy(String name, float x, long endurance, long damage, long moveSpeed, DamageListener listener) {
        // The object comes from the pool, and every value passed to `reinit` below replaces its
        // previous state. No values from an earlier use carry over.
        EquipableChara enemy = pool.obtain();
        // difficulty ("nanido") scales the first two values
        float scale = 1.0f;
        // A missing "nanido" entry gives null, and null, like 2 or any other value, keeps `scale`
        // at 1.0. Example: `copf1` with endurance 600 becomes 240 on difficulty 1, 600 on
        // difficulty 2 and 1320 on difficulty 3.
        Integer difficulty = StatusNameTable.INSTANCE.getNameTable().get("nanido");
        if (difficulty != null && difficulty.intValue() == 1) {
            scale = 0.4f;
        } else if (difficulty != null && difficulty.intValue() == 3) {
            scale = 2.2f;
        }
        // The long casts truncate. For example, 164 * 2.2 = 360.8 becomes 360, and 164 * 0.4 =
        // 65.6 becomes 65. moveSpeed passes through unscaled, and knockbackPower is always 0.
        enemy.reinit(name, x, (long) (endurance * scale), (long) (damage * scale), moveSpeed, 0L, listener);
        this.enemies.add(enemy);
    }

    /**
     * Adds one enemy whose base values come from statsTable and are multiplied by scale. In
     * spawnRandom, stage is the current stage number.
     */
    private final void addScaledEnemy(String name, int stage, float scale, DamageListener listener) {
        // Each call takes a fresh object from the pool, so the stage + 1 calls from `spawnRandom`
        // add stage + 1 distinct entries to `enemies`.
        EquipableChara enemy = pool.obtain();
        // There is no null check on stats. name must be a key that the constructor put into
        // statsTable.
        EquipableChara stats = this.statsTable.get(name);
        // The x position is proportional to stage, so all enemies on stage 0 start at x = 0. scale
        // applies only to HP (endurance) and damage; speed and knockback are copied from the table
        // entry unchanged.
        enemy.reinit(name, stage * -10.0f * MathUtils.random(), (long) (stats.getEndurance() * scale), (long) (stats.getDamage() * scale), stats.getMoveSpeed(), stats.getKnockbackPower(), listener);
        this.enemies.add(enemy);
    }

    /**
     * Works out one multiplier from difficulty and stage number, then adds stage + 1
     * table-based enemies. After that it may add one fixed enemy for certain stages.
     */
    private final void spawnRandom(String[] names, int stage, DamageListener listener) {
        // `rate` depends on the stage band only for difficulties 2 and 3. The final multiplier is
        // always stage times rate, or 1.0 for other difficulties, and it is then floored at 0.5.
        float rate;
        float multiplier;
        // Read again here instead of being shared with `addEnemy`. A change to "nanido" between
        // calls affects each enemy according to the value at the time it is added.
        Integer difficulty = StatusNameTable.INSTANCE.getNameTable().get("nanido");
        // Difficulty 1 uses one flat rate for every stage. Example: stage 60 gives 60 * 0.05 =
        // 3.0, and stage 8 gives 0.4, which the floor below raises to 0.5.
        if (difficulty != null && difficulty.intValue() == 1) {
            rate = 0.05f;
            multiplier = stage * rate;
        } else if (difficulty != null && difficulty.intValue() == 2) {
            // The bands are checked in ascending order and each covers stage values from its lower
            // bound up to one below the next. A stage below 1 fails every test and lands in the
            // final else with rate 0.8, but the product with 0 or a negative stage is then caught
            // by the 0.5 floor.
            if (1 <= stage && stage < 14) {
                rate = 0.1f;
            } else if (14 <= stage && stage < 36) {
                rate = 0.15f;
            } else if (36 <= stage && stage < 66) {
                rate = 0.17f;
            } else if (66 <= stage && stage < 76) {
                rate = 0.27f;
            } else if (76 <= stage && stage < 95) {
                rate = 0.34f;
            } else if (95 <= stage && stage < 98) {
                rate = 0.43f;
            } else if (98 <= stage && stage < 104) {
                rate = 0.55f;
            } else if (104 <= stage && stage < 111) {
                rate = 0.6f;
            } else {
                rate = 0.8f;
            }
            // Example: stage 40 on difficulty 2 falls in the 36 to 65 band, so multiplier = 40 * 0.17
            // = 6.8. Stage 111 and above use 0.8, giving at least 88.8.
            multiplier = stage * rate;
        } else if (difficulty != null && difficulty.intValue() == 3) {
            // Same bands as difficulty 2 with steeper rates. Example: stage 70 falls in the 66 to
            // 75 band, giving 70 * 0.45 = about 31.5. Stage 120 uses 2.0, giving 240.
            if (1 <= stage && stage < 14) {
                rate = 0.18f;
            } else if (14 <= stage && stage < 36) {
                rate = 0.2f;
            } else if (36 <= stage && stage < 66) {
                rate = 0.28f;
            } else if (66 <= stage && stage < 76) {
                rate = 0.45f;
            } else if (76 <= stage && stage < 95) {
                rate = 0.7f;
            } else if (95 <= stage && stage < 98) {
                rate = 0.88f;
            } else if (98 <= stage && stage < 104) {
                rate = 1.1f;
            } else if (104 <= stage && stage < 111) {
                rate = 1.5f;
            } else {
                rate = 2.0f;
            }
            multiplier = stage * rate;
        } else {
            // Null or any difficulty other than 1, 2 or 3 ignores the stage completely, so every
            // random enemy keeps its table values (times 1.0).
            multiplier = 1.0f;
        }
        // The floor guarantees that HP and damage are never scaled below half their
        // table values. It matters for difficulty 1 below stage 10 and for stage numbers of 0 or
        // less.
        if (multiplier < 0.5f) {
            multiplier = 0.5f;
        }
        // stage + 1 random enemies, none on stage 113
        if (stage != 113) {
            // `i` counts from 0 up to and including `stage`. Example: stage 5 adds 6 random
            // enemies, one per pass, with `i` at 0, 1, 2, 3, 4 and 5.
            int i = 0;
            // A negative stage skips the loop entirely, so no random enemies are added. Stage 0
            // still adds exactly one.
            if (i <= stage) {
                while (true) {
                    // `MathUtils.random(int)` returns 0 to its argument inclusive, so
                    // `names.length - 1` yields every valid index. An empty list would pass -1,
                    // and the random call throws an exception.
                    addScaledEnemy(names[MathUtils.random(names.length - 1)], stage, multiplier, listener);
                    if (i == stage) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        // one fixed extra enemy on some stages, as long as "mstage" is not past that stage
        if (stage != 13) {
            if (stage != 33) {
                if (stage != 49) {
                    if (stage != 71) {
                        if (stage != 97) {
                            // Stage 113 is the only fixed spawn placed at x = 200 instead of 0,
                            // and it is the only enemy on that stage because the random loop above
                            // was skipped. The "mstage" lookup is unboxed with `intValue()`, so
                            // the table must hold that key whenever one of these six stages is
                            // spawned.
                            if (stage == 113 && StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 113) {
                                addEnemy("gen_ma_m05", 200.0f, 260000L, 1260L, 9L, listener);
                                return;
                            }
                            return;
                        } else if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 97) {
                            // With difficulty scaling in `addEnemy`, this enemy's endurance is
                            // 27200, 68000 or 149600 on difficulties 1, 2 and 3.
                            addEnemy("copkakugari", 0.0f, 68000L, 260L, 11L, listener);
                            return;
                        } else {
                            return;
                        }
                    } else if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 71) {
                        addEnemy("copgrass", 0.0f, 18000L, 164L, 11L, listener);
                        return;
                    } else {
                        return;
                    }
                } else if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 49) {
                    // This name and the fixed names at 670, 676 and 647 are not in `statsTable`.
                    // That works because `addEnemy` takes its values as arguments and never reads
                    // the table.
                    addEnemy("cop02m", 0.0f, 7500L, 90L, 11L, listener);
                    return;
                } else {
                    return;
                }
            } else if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 33) {
                addEnemy("SUIT_M11", 0.0f, 2700L, 66L, 11L, listener);
                return;
            } else {
                return;
            }
        } else if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 13) {
            // This is the lowest fixed spawn, and its speed of 15 is the only one above 11. On
            // difficulty 3 its values become 1320 and 66.
            addEnemy("copf1", 0.0f, 600L, 30L, 15L, listener);
        }
    }

    /**
     * Chooses the name list from the map type of the stage and spawns into this.enemies. The stage
     * number also drives the enemy count, the multiplier and the x positions.
     */
    public final void populate(int stage, Array<EquipableChara> units, DamageListener listener) {
        // The map type of the stage picks which names can appear. Every other number derived from
        // the stage (enemy count, multiplier, x range and fixed extras) is computed inside
        // `spawnRandom`.
        switch(MapScreen.Companion.mapTypeOf(stage)) {
            case SANKAN:
                spawnRandom(this.sankanNames, stage, listener);
                break;
            case GAKKO:
                spawnRandom(this.gakkoNames, stage, listener);
                break;
            case JUTAKU:
                spawnRandom(this.jutakuNames, stage, listener);
                break;
            case KOKUDO:
                spawnRandom(this.kokudoNames, stage, listener);
                break;
            case STATION:
                spawnRandom(this.stationNames, stage, listener);
                break;
            case MARKET:
                // `ArraysKt.plus` creates a new array of the two lists joined. Here that is 20
                // station names plus 2, so each of the two extra names is drawn with chance 1/22.
                spawnRandom(ArraysKt.plus(this.stationNames, this.teinNames), stage, listener);
                break;
            case FOODCORT:
                // Joins the 20 station names with the 7 food court names, giving 27 candidates per
                // draw.
                spawnRandom(ArraysKt.plus(this.stationNames, this.foodcourtNames), stage, listener);
                break;
            case HOMECEN:
                // Joins the 20 station names with the 5 names from `homecenNames`, giving 25
                // candidates per draw.
                spawnRandom(ArraysKt.plus(this.stationNames, this.homecenNames), stage, listener);
                break;
            case FUSA1:
                spawnRandom(this.fusa1Names, stage, listener);
                break;
            case FUSA2:
                spawnRandom(this.fusa2Names, stage, listener);
                break;
            case URAMITI:
                spawnRandom(this.uramitiNames, stage, listener);
                break;
            case KOJO:
                spawnRandom(this.kojoNames, stage, listener);
                break;
            case LAST:
                spawnRandom(this.lastNames, stage, listener);
                break;
            // Any other map type spawns nothing, not even the fixed stage extras, because those
            // are added only inside `spawnRandom`.
            default:
                break;
        }
        // Runs after the switch in every case, including the default case. Libgdx `Array.sort()`
        // with no comparator orders the elements by their natural ordering, so the element type of
        // `units` must be comparable.
        units.sort();
    }
}
