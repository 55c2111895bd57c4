/*
 * Builds a shared map from name strings to integer levels once, at class load, and also holds a
 * shared current-name string. Every key is put with level 0. TimedChara.applyLevelBonus looks up
 * its own name here: a level of 0 zeroes its stat bonus, and a missing name leaves the bonus at 1.
 * No setter for levels exists here, so callers that change a level must write into the map
 * returned by getNameTable.
 */
package com.teldetro.game.colors.animation;

import com.badlogic.gdx.utils.ObjectMap;
import kotlin.Pair;
import ktx.collections.MapsKt;

public final class StatusNameTable {
    static {
        INSTANCE = new StatusNameTable();

        // The array is a raw generic array, so the compiler warns of an unchecked conversion. Its
        // size must be one more than the highest index assigned below, or the loop meets a null
        // element.
        Pair<String, Integer>[] entries = new Pair[74];
        // The first five keys are ASCII. The rest are written as Unicode escapes and compared as
        // ordinary strings.
        entries[0] = new Pair<>("cstage", 0);
        entries[1] = new Pair<>("mstage", 0);
        entries[2] = new Pair<>("shokai", 0);
        entries[3] = new Pair<>("nanido", 0);
        entries[4] = new Pair<>("rate", 0);
        entries[5] = new Pair<>("\u30d5\u30a1\u30dc", 0);
        entries[6] = new Pair<>("\u793e\u4f1a\u9000\u51fa\u62bd\u9078\u5238", 0);
        entries[7] = new Pair<>("\u5546\u54c1\u5238", 0);
        entries[8] = new Pair<>("\u6728\u306e\u679d", 0);
        entries[9] = new Pair<>("\u770b\u677f\u306e\u6301\u3061\u624b", 0);
        entries[10] = new Pair<>("\u30bf\u30a4\u30e4\u4ea4\u63db\u5177", 0);
        entries[11] = new Pair<>("\u91d1\u5c5e\u7ba1", 0);
        entries[12] = new Pair<>("\u30b9\u30dd\u30fc\u30c4\u7528\u54c1", 0);
        entries[13] = new Pair<>("\u4f38\u7e2e\u68d2", 0);
        entries[14] = new Pair<>("\u30d0\u30ca\u30ca", 0);
        entries[15] = new Pair<>("\u30ab\u30d5\u30a7\u30a4\u30f3\u98f2\u6599", 0);
        entries[16] = new Pair<>("\u30a8\u30ca\u30b8\u30fc\u98f2\u6599", 0);
        entries[17] = new Pair<>("\u6ecb\u990a\u98f2\u6599", 0);
        entries[18] = new Pair<>("\u6804\u990a\u5264", 0);
        entries[19] = new Pair<>("\u9244\u5264", 0);
        entries[20] = new Pair<>("\u56db\u3064\u8449\u306e\u30af\u30ed\u30fc\u30d0\u30fc", 0);
        entries[21] = new Pair<>("\u9280\u8272\u306e\u30b3\u30a4\u30f3", 0);
        entries[22] = new Pair<>("\u30d1\u30ef\u30fc\u30b9\u30c8\u30fc\u30f3", 0);
        entries[23] = new Pair<>("\u9752\u3044\u9ce5\u306e\u7fbd", 0);
        entries[24] = new Pair<>("\u904b\u547d\u306e\u30ab\u30fc\u30c9", 0);
        entries[25] = new Pair<>("\u5e78\u305b\u306e\u3064\u307c", 0);
        entries[26] = new Pair<>("\u30d6\u30ed\u30b0", 0);
        entries[27] = new Pair<>("\u30af\u30e9\u30d5\u30a1\u30f3", 0);
        entries[28] = new Pair<>("\u30b5\u30ed\u30f3", 0);
        entries[29] = new Pair<>("\u30e1\u30c3\u30bb\u30f3\u30b8\u30e3\u30fc", 0);
        entries[30] = new Pair<>("\u30c6\u30ad\u30b9\u30c8SNS", 0);
        entries[31] = new Pair<>("\u753b\u50cfSNS", 0);
        entries[32] = new Pair<>("\u52d5\u753bSNS", 0);
        // Entries 33 to 39 repeat the keys of entries 26 to 32 exactly. Each put below therefore
        // overwrites the earlier pair, and the map ends with 67 keys, not 74.
        entries[33] = new Pair<>("\u30d6\u30ed\u30b0", 0);
        entries[34] = new Pair<>("\u30af\u30e9\u30d5\u30a1\u30f3", 0);
        entries[35] = new Pair<>("\u30b5\u30ed\u30f3", 0);
        entries[36] = new Pair<>("\u30e1\u30c3\u30bb\u30f3\u30b8\u30e3\u30fc", 0);
        entries[37] = new Pair<>("\u30c6\u30ad\u30b9\u30c8SNS", 0);
        entries[38] = new Pair<>("\u753b\u50cfSNS", 0);
        entries[39] = new Pair<>("\u52d5\u753bSNS", 0);
        // Entries 40 to 73 hold the same 34 strings as Chara.NAMES, in a slightly different order,
        // so every name that gets the red damage tint also has a level here.
        entries[40] = new Pair<>("\u30ca\u30aa", 0);
        entries[41] = new Pair<>("\u30e6\u30ab", 0);
        entries[42] = new Pair<>("\u30d2\u30ca", 0);
        entries[43] = new Pair<>("\u30a2\u30a4", 0);
        entries[44] = new Pair<>("\u30a8\u30ea", 0);
        entries[45] = new Pair<>("\u30b7\u30db", 0);
        entries[46] = new Pair<>("\u30eb\u30a4", 0);
        entries[47] = new Pair<>("\u30de\u30ca", 0);
        entries[48] = new Pair<>("\u30ec\u30f3", 0);
        entries[49] = new Pair<>("\u30bf\u30ab", 0);
        entries[50] = new Pair<>("\u30ad\u30e8", 0);
        entries[51] = new Pair<>("\u30c0\u30a4", 0);
        entries[52] = new Pair<>("\u30b2\u30f3", 0);
        entries[53] = new Pair<>("\u30d2\u30ed", 0);
        entries[54] = new Pair<>("\u30ab\u30a4", 0);
        entries[55] = new Pair<>("\u30b8\u30e7\u30fc", 0);
        entries[56] = new Pair<>("\u5143\u5287\u56e3\u54e1", 0);
        entries[57] = new Pair<>("\u5143\u697d\u56e3\u54e1", 0);
        entries[58] = new Pair<>("\u5143\u6709\u540d\u4eba", 0);
        entries[59] = new Pair<>("\u5143\u4e57\u7d44\u54e1", 0);
        entries[60] = new Pair<>("\u5143\u5c0f\u4f5c\u8fb2", 0);
        entries[61] = new Pair<>("\u5143\u4ef2\u4ecb\u54e1", 0);
        entries[62] = new Pair<>("\u5143\u8b66\u5099\u54e1", 0);
        entries[63] = new Pair<>("\u5143\u4f1a\u793e\u54e1", 0);
        entries[64] = new Pair<>("\u5143\uff1f\uff1f\uff1f", 0);
        entries[65] = new Pair<>("\u5143\u73fe\u5834\u76e3\u7763", 0);
        entries[66] = new Pair<>("\u5143\u8ca9\u58f2\u54e1", 0);
        entries[67] = new Pair<>("\u5143\u63a5\u5ba2\u54e1", 0);
        entries[68] = new Pair<>("\u5143\u53d7\u4ed8\u54e1", 0);
        entries[69] = new Pair<>("\u5143\u55b6\u696d\u54e1", 0);
        entries[70] = new Pair<>("\u5143\u4f5c\u696d\u54e1", 0);
        entries[71] = new Pair<>("\u5143\u5de5\u54e1", 0);
        entries[72] = new Pair<>("\u5143\u4e8b\u52d9\u54e1", 0);
        entries[73] = new Pair<>("\u5143\u914d\u9054\u54e1", 0);

        // The map starts with capacity 51 and load factor 0.8. ObjectMap grows as keys are added,
        // so these numbers affect only speed, not contents.
        ObjectMap<String, Integer> table = new ObjectMap<>(51, 0.8f);

        for(Pair<String, Integer> entry : entries) {
            // The ktx set operator is a put, so order matters only for repeated keys: the later
            // pair wins. That is harmless here because every value is 0.
            MapsKt.set(table, entry.getFirst(), entry.getSecond());
        }

        nameTable = table;
    }

    private StatusNameTable() {
    }

    /**
     * Returns the live map, not a copy, so a put through it changes the level that every later
     * applyLevelBonus call reads.
     */
    public final ObjectMap<String, Integer> getNameTable() {
        return nameTable;
    }

    /**
     * Stores any string as given, with no check against the table keys.
     */
    public final void setCurrentName(String currentName) {
        StatusNameTable.currentName = currentName;
    }

    public final String getCurrentName() {
        return currentName;
    }

    public static final StatusNameTable INSTANCE;
    /**
     * The reference is final, but the map it points to stays mutable through getNameTable.
     */
    private static final ObjectMap<String, Integer> nameTable;
    private static String currentName;

    static {
        // This second static block runs after the first, so currentName starts as the same string
        // as entries[64], which is one of the table keys.
        currentName = "\u5143\uff1f\uff1f\uff1f";
    }
}
