/*
 * These are the categories mapTypeOf returns; ERROR covers indices outside every range.
 */
package com.teldetro.game.colors.stage;

public enum MapType {
    SANKAN,
    GAKKO,
    JUTAKU,
    KOKUDO,
    STATION,
    MARKET,
    FOODCORT,
    HOMECEN,
    FUSA1,
    FUSA2,
    URAMITI,
    KOJO,
    LAST,
    ERROR
}
