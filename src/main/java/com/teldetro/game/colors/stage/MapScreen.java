package com.teldetro.game.colors.stage;

import a.b.a.c;
import b.d.a_2;

/**
 * Holds the map file table and the screen built from the current map. Files are keyed from 1 to
 * 113, and index 0 has no file.
 */
public final class MapScreen {

    public static final Companion Companion = new Companion(null);
    private final com.badlogic.gdx.a.e assets;
    private final com.badlogic.gdx.utils.m<String> mapNames;
    private com.badlogic.gdx.e.i screen;
    /**
     * Index of the map now shown. loadMap compares against it to skip rebuilding the same index.
     */
    private int mapIndex;

    /**
     * mapIndex must have an entry in the table below, because the first screen is built straight
     * from it with no range check.
     */
    public MapScreen(int mapIndex, com.badlogic.gdx.a.e assetManager) {
        c.b(assetManager, "assetManager");
        this.assets = assetManager;
        this.mapIndex = mapIndex;

        // Each call passes its key explicitly, so the number on the line decides the index, not
        // the line's position. Several indices share one file: gakko08b at 21, 23, 25, 27, 29 and
        // 31, and kokudokousa01 at 60 and 65. They stay separate indices for mapTypeOf and for
        // loadMap's same-index check.
        com.badlogic.gdx.utils.m names = a_2.a(0, 0.0f, 3, null);

        // Companion.mapTypeOf groups these indices by fixed numeric ranges, not by file name.
        // Renumbering an entry can therefore change its MapType.
        a_2.a(names, 1, "map/jika.tmx");

        a_2.a(names, 2, "map/sankan01.tmx");
        a_2.a(names, 3, "map/sankan02.tmx");
        a_2.a(names, 4, "map/sankan03.tmx");
        a_2.a(names, 5, "map/sankan04.tmx");
        a_2.a(names, 6, "map/sankan05.tmx");
        a_2.a(names, 7, "map/sankan06.tmx");
        a_2.a(names, 8, "map/sankan07.tmx");
        a_2.a(names, 9, "map/sankan11.tmx");
        a_2.a(names, 10, "map/sankan08.tmx");
        a_2.a(names, 11, "map/sankan09.tmx");
        a_2.a(names, 12, "map/sankan10.tmx");
        a_2.a(names, 13, "map/apart.tmx");

        a_2.a(names, 14, "map/gakko02.tmx");
        a_2.a(names, 15, "map/gakko03.tmx");
        a_2.a(names, 16, "map/gakko04.tmx");
        a_2.a(names, 17, "map/gakko05.tmx");
        a_2.a(names, 18, "map/gakko06.tmx");
        a_2.a(names, 19, "map/gakko07.tmx");
        a_2.a(names, 20, "map/gakko08.tmx");
        a_2.a(names, 21, "map/gakko08b.tmx");
        a_2.a(names, 22, "map/gakko09.tmx");
        a_2.a(names, 23, "map/gakko08b.tmx");
        a_2.a(names, 24, "map/gakko10.tmx");
        a_2.a(names, 25, "map/gakko08b.tmx");
        a_2.a(names, 26, "map/gakko11.tmx");
        a_2.a(names, 27, "map/gakko08b.tmx");
        a_2.a(names, 28, "map/gakko12.tmx");
        a_2.a(names, 29, "map/gakko08b.tmx");
        a_2.a(names, 30, "map/gakko15.tmx");
        a_2.a(names, 31, "map/gakko08b.tmx");
        a_2.a(names, 32, "map/gakko13.tmx");
        a_2.a(names, 33, "map/gakko14.tmx");
        a_2.a(names, 34, "map/gakko01.tmx");

        a_2.a(names, 35, "map/sankan12.tmx");
        a_2.a(names, 36, "map/hasiright.tmx");
        a_2.a(names, 37, "map/hasimiddle.tmx");
        a_2.a(names, 38, "map/hasileft.tmx");
        a_2.a(names, 39, "map/jutaku01.tmx");
        a_2.a(names, 40, "map/jutaku02.tmx");
        a_2.a(names, 41, "map/jutaku03.tmx");
        a_2.a(names, 42, "map/ie01.tmx");
        a_2.a(names, 43, "map/ie02.tmx");
        a_2.a(names, 44, "map/ie03.tmx");
        a_2.a(names, 45, "map/ie04.tmx");
        a_2.a(names, 46, "map/ie05.tmx");
        a_2.a(names, 47, "map/ie06.tmx");
        a_2.a(names, 48, "map/hiroba.tmx");
        a_2.a(names, 49, "map/hirobab.tmx");

        a_2.a(names, 50, "map/kokudo01.tmx");
        a_2.a(names, 51, "map/kokudo01.5.tmx");
        a_2.a(names, 52, "map/kokudo02.tmx");
        a_2.a(names, 53, "map/kokudo03.tmx");
        a_2.a(names, 54, "map/kokudo04.tmx");
        a_2.a(names, 55, "map/kokudo05.tmx");
        a_2.a(names, 56, "map/kokudo06.tmx");
        a_2.a(names, 57, "map/kokudo07.tmx");
        a_2.a(names, 58, "map/kokudo08.tmx");
        a_2.a(names, 59, "map/kokudo09.tmx");
        a_2.a(names, 60, "map/kokudokousa01.tmx");
        a_2.a(names, 61, "map/kokudo10.tmx");
        a_2.a(names, 62, "map/kokudo11.tmx");
        a_2.a(names, 63, "map/kokudo12.tmx");
        a_2.a(names, 64, "map/kokudo13.tmx");
        a_2.a(names, 65, "map/kokudokousa01.tmx");

        /*66-72 = station*/
        a_2.a(names, 66, "map/station01.tmx");
        a_2.a(names, 67, "map/station02.tmx");
        a_2.a(names, 68, "map/station03.tmx");
        a_2.a(names, 69, "map/station04.tmx");
        a_2.a(names, 70, "map/station05.tmx");
        a_2.a(names, 71, "map/station06.tmx");
        a_2.a(names, 72, "map/mole01.tmx");

        /*73-79 = market*/
        a_2.a(names, 73, "map/market01.tmx");
        a_2.a(names, 74, "map/market02.tmx");
        a_2.a(names, 75, "map/sports01.tmx");
        a_2.a(names, 76, "map/sports02.tmx");
        a_2.a(names, 77, "map/sports03.tmx");
        a_2.a(names, 78, "map/sports04.tmx");
        a_2.a(names, 79, "map/sports05.tmx");

        /*80-82*/
        a_2.a(names, 80, "map/foodcort01.tmx");
        a_2.a(names, 81, "map/foodcort02.tmx");
        a_2.a(names, 82, "map/mole02.tmx");

        /*83-94*/
        a_2.a(names, 83,"map/homecen01.tmx");
        a_2.a(names, 84,"map/homecen02.tmx");
        a_2.a(names, 85,"map/homecen03.tmx");
        a_2.a(names, 86,"map/homecen04.tmx");
        a_2.a(names, 87,"map/homecen05.tmx");
        a_2.a(names, 88,"map/homecen06.tmx");
        a_2.a(names, 89,"map/homecen07.tmx");
        a_2.a(names, 90,"map/homecen08.tmx");
        a_2.a(names, 91,"map/homecen09.tmx");
        a_2.a(names, 92,"map/homecen10.tmx");
        a_2.a(names, 93,"map/homecen11.tmx");
        a_2.a(names, 94,"map/homecen12.tmx");
        a_2.a(names, 94,"map/homecen13.tmx");

        /*95-96*/
        a_2.a(names, 95,"map/husa01.tmx");
        a_2.a(names, 96,"map/husa02.tmx");

        /*97*/
        a_2.a(names, 97,"map/husa03.tmx");

        /*98-103*/
        a_2.a(names, 98,"map/build01.tmx");
        a_2.a(names, 99,"map/build02.tmx");
        a_2.a(names, 100,"map/build03.tmx");
        a_2.a(names, 101,"map/build04.tmx");
        a_2.a(names, 102,"map/build05.tmx");
        a_2.a(names, 103,"map/build06.tmx");

        /*104-110*/
        a_2.a(names, 104,"map/kojo01.tmx");
        a_2.a(names, 105,"map/kojo02.tmx");
        a_2.a(names, 106,"map/kojo03.tmx");
        a_2.a(names, 107,"map/kojo04.tmx");
        a_2.a(names, 108,"map/kojo05.tmx");
        a_2.a(names, 109,"map/kojo06.tmx");
        a_2.a(names, 110,"map/kojo07.tmx");

        /*111-113*/
        a_2.a(names, 111,"map/last01.tmx");
        a_2.a(names, 112,"map/last02.tmx");
        a_2.a(names, 113,"map/last03.tmx");

        this.mapNames = names;

        com.badlogic.gdx.a.e manager = this.assets;
        String file = this.mapNames.a(mapIndex);
        if (file == null) {
            c.a();
        }
        // Same construction as the else branch of loadMap. Keep the two in step.
        Class<com.badlogic.gdx.e.b.b_2> type = com.badlogic.gdx.e.b.b_2.class;
        com.badlogic.gdx.a.c resolver = (com.badlogic.gdx.a.c) null;

        com.badlogic.gdx.e.b.b_2 resource =
                (com.badlogic.gdx.e.b.b_2) (new b.c.b_2(manager,
                        new com.badlogic.gdx.a.a_2(file, type, resolver))).a();
        this.screen = new com.badlogic.gdx.e.b.b.b_2(resource);
        com.badlogic.gdx.e.i target = this.screen;
        // Each screen gets a fresh camera built with 540 and 960. loadMap repeats the same values,
        // so change both together.
        com.badlogic.gdx.graphics.j camera =
                new com.badlogic.gdx.graphics.j();
        camera.a(false,
                540.0f,
                960.0f);
        target.a(camera);
    }

    /**
     * Always acts on whichever screen loadMap or the constructor stored last.
     */
    public final void update() {
        this.screen.a();
    }

    /**
     * Ignores the index already shown and index 0, which has no file. Any other index replaces the
     * screen even when the file is the same. Going from 21 to 23 rebuilds, although both name
     * gakko08b.
     */
    public final void loadMap(int mapIndex) {
        if (this.mapIndex == mapIndex || mapIndex == 0) {
            return;
        }
        // Stored before the resource is fetched. If anything below throws, mapIndex already names
        // the new map while screen still holds the old one.
        this.mapIndex = mapIndex;
        com.badlogic.gdx.e.b.b.b_2 loaded;
        // When assets.c reports the file, the resource comes from assets.a. Otherwise it goes
        // through the same path the constructor uses.
        if (this.assets.c(this.mapNames.a(mapIndex))) {
            Object raw = this.assets.a(this.mapNames.a(mapIndex));
            if (raw == null) {
                c.a();
            }
            com.badlogic.gdx.e.b.b_2 resource = (com.badlogic.gdx.e.b.b_2) raw;
            loaded = new com.badlogic.gdx.e.b.b.b_2(resource);
        } else {
            com.badlogic.gdx.a.e manager = this.assets;
            Object raw = this.mapNames.a(mapIndex);
            if (raw == null) {
                c.a();
            }
            String file = (String) raw;
            Class<com.badlogic.gdx.e.b.b_2> type = com.badlogic.gdx.e.b.b_2.class;
            com.badlogic.gdx.a.c resolver = (com.badlogic.gdx.a.c) null;
            com.badlogic.gdx.a.a_2 params = new com.badlogic.gdx.a.a_2(file, type, resolver);
            com.badlogic.gdx.e.b.b_2 resource =
                    (com.badlogic.gdx.e.b.b_2) (new b.c.b_2(manager, params)).a();
            loaded = new com.badlogic.gdx.e.b.b.b_2(resource);
        }

        this.screen = loaded;
        com.badlogic.gdx.e.i target = this.screen;
        com.badlogic.gdx.graphics.j camera =
                new com.badlogic.gdx.graphics.j();
        camera.a(false, 540.0f, 960.0f);
        target.a(camera);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * The parameter is never read. This overload exists so the static field can be built with
         * new Companion(null).
         */
        public Companion(a.b.a.b_2 defaultMarker) {
            this();
        }

        /**
         * Fixed ranges: 1-13 SANKAN, 14-33 GAKKO, 34-49 JUTAKU, 50-65 KOKUDO, 66-72 and 82
         * STATION, 73-79 MARKET, 80-81 FOODCORT, 83-94 HOMECEN, 95-96 FUSA1, 97 FUSA2, 98-103
         * URAMITI, 104-110 KOJO, 111-113 LAST. Any other index gives ERROR, and null is never
         * returned.
         */
        public final MapType mapTypeOf(int mapIndex) {
            MapType type;
            type = null;
            // Each test is true when the index lies outside one range, so control moves inward
            // until a range matches.
            if (1 > mapIndex || 13 < mapIndex) {
                if (14 > mapIndex || 33 < mapIndex) {
                    if (34 > mapIndex || 49 < mapIndex) {
                        if (50 > mapIndex || 65 < mapIndex) {
                            if (66 > mapIndex || 72 < mapIndex) {
                                if (73 > mapIndex || 79 < mapIndex) {
                                    if (80 > mapIndex || 81 < mapIndex) {
                                        if (mapIndex != 82) {
                                            if (83 > mapIndex || 94 < mapIndex) {
                                                if (95 > mapIndex || 96 < mapIndex) {
                                                    if (mapIndex == 97) {
                                                        type = MapType.FUSA2;
                                                    } else if (98 <= mapIndex && 103 >= mapIndex) {
                                                        type = MapType.URAMITI;
                                                    } else if (104 <= mapIndex && 110 >= mapIndex) {
                                                        type = MapType.KOJO;
                                                    } else if (111 > mapIndex || 113 < mapIndex) {
                                                        type = MapType.ERROR;
                                                    } else {
                                                        type = MapType.LAST;
                                                    }
                                                } else {
                                                    type = MapType.FUSA1;
                                                }
                                            } else {
                                                type = MapType.HOMECEN;
                                            }
                                        } else {
                                            // map 82 is treated as a station map
                                            type = MapType.STATION;
                                        }
                                    } else {
                                        type = MapType.FOODCORT;
                                    }
                                } else {
                                    type = MapType.MARKET;
                                }
                            } else {
                                type = MapType.STATION;
                            }
                        } else {
                            type = MapType.KOKUDO;
                        }
                    } else {
                        type = MapType.JUTAKU;
                    }
                } else {
                    type = MapType.GAKKO;
                }
            } else {
                type = MapType.SANKAN;
            }

            return type;
        }
    }
}
