/*
 * A fixed table maps integer map indices to tiled map files, and one orthogonal renderer is kept
 * for whichever map is current. The constructor fills the table, loads the starting map through
 * the shared AssetManager and points its renderer at a 540 by 960 camera. update draws through
 * that renderer. loadMap swaps in a renderer for another index and disposes the old one, so update
 * always draws the latest map. Companion.mapTypeOf sorts an index into a MapType by fixed ranges,
 * apart from the table.
 */
package com.teldetro.game.colors.stage;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapRenderer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.utils.IntMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ktx.assets.DelayedAsset;
import ktx.collections.MapsKt;

/**
 * Holds the map file table and the renderer built from the current map. Files are keyed from 1 to
 * 113, and index 0 has no file.
 */
public final class MapScreen {

    /**
     * This is the static holder through which callers reach mapTypeOf without an instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The shared manager supplies every TiledMap; the constructor and both loadMap branches read
     * through it.
     */
    private final AssetManager assets;
    /**
     * The table is filled once in the constructor and only read after that. Several indices share
     * a path: 21, 23, 25, 27, 29 and 31 all name gakko08b, and 60 and 65 both name kokudokousa01.
     */
    private final IntMap<String> mapNames;
    /**
     * The field is typed as MapRenderer, but loadMap casts it to OrthogonalTiledMapRenderer before
     * disposing it, so anything stored here must be that class.
     */
    private MapRenderer renderer;
    /**
     * This is the index on screen; loadMap compares against it to skip reloading the same map.
     */
    private int mapIndex;

    /**
     * mapIndex must have an entry in the table below, because the first renderer is built straight
     * from it with no range check.
     */
    public MapScreen(int mapIndex, AssetManager assetManager) {
        // A null manager fails here, before any field is set.
        Intrinsics.checkParameterIsNotNull(assetManager, "assetManager");
        this.assets = assetManager;
        this.mapIndex = mapIndex;

        // IntMap keys on primitive ints, so lookups by index need no boxing.
        IntMap<String> names = new IntMap<>();

        MapsKt.set(names, 1, "map/jika.tmx");

        // Index order does not follow the file numbers here: 9 names sankan11, and 10 to 12 name
        // sankan08 to sankan10.
        MapsKt.set(names, 2, "map/sankan01.tmx");
        MapsKt.set(names, 3, "map/sankan02.tmx");
        MapsKt.set(names, 4, "map/sankan03.tmx");
        MapsKt.set(names, 5, "map/sankan04.tmx");
        MapsKt.set(names, 6, "map/sankan05.tmx");
        MapsKt.set(names, 7, "map/sankan06.tmx");
        MapsKt.set(names, 8, "map/sankan07.tmx");
        MapsKt.set(names, 9, "map/sankan11.tmx");
        MapsKt.set(names, 10, "map/sankan08.tmx");
        MapsKt.set(names, 11, "map/sankan09.tmx");
        MapsKt.set(names, 12, "map/sankan10.tmx");
        MapsKt.set(names, 13, "map/apart.tmx");

        // Indices 14 to 33 make up the range mapTypeOf calls GAKKO. Index 34 names gakko01 but
        // falls in the 34 to 49 range that mapTypeOf calls JUTAKU.
        MapsKt.set(names, 14, "map/gakko02.tmx");
        MapsKt.set(names, 15, "map/gakko03.tmx");
        MapsKt.set(names, 16, "map/gakko04.tmx");
        MapsKt.set(names, 17, "map/gakko05.tmx");
        MapsKt.set(names, 18, "map/gakko06.tmx");
        MapsKt.set(names, 19, "map/gakko07.tmx");
        MapsKt.set(names, 20, "map/gakko08.tmx");
        MapsKt.set(names, 21, "map/gakko08b.tmx");
        MapsKt.set(names, 22, "map/gakko09.tmx");
        MapsKt.set(names, 23, "map/gakko08b.tmx");
        MapsKt.set(names, 24, "map/gakko10.tmx");
        MapsKt.set(names, 25, "map/gakko08b.tmx");
        MapsKt.set(names, 26, "map/gakko11.tmx");
        MapsKt.set(names, 27, "map/gakko08b.tmx");
        MapsKt.set(names, 28, "map/gakko12.tmx");
        MapsKt.set(names, 29, "map/gakko08b.tmx");
        MapsKt.set(names, 30, "map/gakko15.tmx");
        MapsKt.set(names, 31, "map/gakko08b.tmx");
        MapsKt.set(names, 32, "map/gakko13.tmx");
        MapsKt.set(names, 33, "map/gakko14.tmx");
        MapsKt.set(names, 34, "map/gakko01.tmx");

        // Indices 35 to 49 finish the JUTAKU range in mapTypeOf.
        MapsKt.set(names, 35, "map/sankan12.tmx");
        MapsKt.set(names, 36, "map/hasiright.tmx");
        MapsKt.set(names, 37, "map/hasimiddle.tmx");
        MapsKt.set(names, 38, "map/hasileft.tmx");
        MapsKt.set(names, 39, "map/jutaku01.tmx");
        MapsKt.set(names, 40, "map/jutaku02.tmx");
        MapsKt.set(names, 41, "map/jutaku03.tmx");
        MapsKt.set(names, 42, "map/ie01.tmx");
        MapsKt.set(names, 43, "map/ie02.tmx");
        MapsKt.set(names, 44, "map/ie03.tmx");
        MapsKt.set(names, 45, "map/ie04.tmx");
        MapsKt.set(names, 46, "map/ie05.tmx");
        MapsKt.set(names, 47, "map/ie06.tmx");
        MapsKt.set(names, 48, "map/hiroba.tmx");
        MapsKt.set(names, 49, "map/hirobab.tmx");

        // Indices 50 to 65 make up the KOKUDO range in mapTypeOf.
        MapsKt.set(names, 50, "map/kokudo01.tmx");
        MapsKt.set(names, 51, "map/kokudo01.5.tmx");
        MapsKt.set(names, 52, "map/kokudo02.tmx");
        MapsKt.set(names, 53, "map/kokudo03.tmx");
        MapsKt.set(names, 54, "map/kokudo04.tmx");
        MapsKt.set(names, 55, "map/kokudo05.tmx");
        MapsKt.set(names, 56, "map/kokudo06.tmx");
        MapsKt.set(names, 57, "map/kokudo07.tmx");
        MapsKt.set(names, 58, "map/kokudo08.tmx");
        MapsKt.set(names, 59, "map/kokudo09.tmx");
        MapsKt.set(names, 60, "map/kokudokousa01.tmx");
        MapsKt.set(names, 61, "map/kokudo10.tmx");
        MapsKt.set(names, 62, "map/kokudo11.tmx");
        MapsKt.set(names, 63, "map/kokudo12.tmx");
        MapsKt.set(names, 64, "map/kokudo13.tmx");
        MapsKt.set(names, 65, "map/kokudokousa01.tmx");

        /*66-72 = station*/
        MapsKt.set(names, 66, "map/station01.tmx");
        MapsKt.set(names, 67, "map/station02.tmx");
        MapsKt.set(names, 68, "map/station03.tmx");
        MapsKt.set(names, 69, "map/station04.tmx");
        MapsKt.set(names, 70, "map/station05.tmx");
        MapsKt.set(names, 71, "map/station06.tmx");
        // Index 72 names mole01 and is still inside the 66 to 72 STATION range.
        MapsKt.set(names, 72, "map/mole01.tmx");

        /*73-79 = market*/
        MapsKt.set(names, 73, "map/market01.tmx");
        MapsKt.set(names, 74, "map/market02.tmx");
        // Indices 75 to 79 name sports files, but mapTypeOf still returns MARKET for them, since
        // that range runs 73 to 79.
        MapsKt.set(names, 75, "map/sports01.tmx");
        MapsKt.set(names, 76, "map/sports02.tmx");
        MapsKt.set(names, 77, "map/sports03.tmx");
        MapsKt.set(names, 78, "map/sports04.tmx");
        MapsKt.set(names, 79, "map/sports05.tmx");

        /*80-82*/
        MapsKt.set(names, 80, "map/foodcort01.tmx");
        MapsKt.set(names, 81, "map/foodcort02.tmx");
        // Index 82 names mole02, and mapTypeOf reports it as STATION like index 72.
        MapsKt.set(names, 82, "map/mole02.tmx");

        /*83-94*/
        MapsKt.set(names, 83,"map/homecen01.tmx");
        MapsKt.set(names, 84,"map/homecen02.tmx");
        MapsKt.set(names, 85,"map/homecen03.tmx");
        MapsKt.set(names, 86,"map/homecen04.tmx");
        MapsKt.set(names, 87,"map/homecen05.tmx");
        MapsKt.set(names, 88,"map/homecen06.tmx");
        MapsKt.set(names, 89,"map/homecen07.tmx");
        MapsKt.set(names, 90,"map/homecen08.tmx");
        MapsKt.set(names, 91,"map/homecen09.tmx");
        MapsKt.set(names, 92,"map/homecen10.tmx");
        MapsKt.set(names, 93,"map/homecen11.tmx");
        MapsKt.set(names, 94,"map/homecen12.tmx");
        MapsKt.set(names, 94,"map/homecen13.tmx");

        /*95-96*/
        MapsKt.set(names, 95,"map/husa01.tmx");
        MapsKt.set(names, 96,"map/husa02.tmx");

        /*97*/
        MapsKt.set(names, 97,"map/husa03.tmx");

        /*98-103*/
        MapsKt.set(names, 98,"map/build01.tmx");
        // Indices 98 to 103 are what mapTypeOf reports as URAMITI.
        MapsKt.set(names, 99,"map/build02.tmx");
        MapsKt.set(names, 100,"map/build03.tmx");
        MapsKt.set(names, 101,"map/build04.tmx");
        MapsKt.set(names, 102,"map/build05.tmx");
        MapsKt.set(names, 103,"map/build06.tmx");

        /*104-110*/
        MapsKt.set(names, 104,"map/kojo01.tmx");
        // Indices 104 to 110 are what mapTypeOf reports as KOJO.
        MapsKt.set(names, 105,"map/kojo02.tmx");
        MapsKt.set(names, 106,"map/kojo03.tmx");
        MapsKt.set(names, 107,"map/kojo04.tmx");
        MapsKt.set(names, 108,"map/kojo05.tmx");
        MapsKt.set(names, 109,"map/kojo06.tmx");
        MapsKt.set(names, 110,"map/kojo07.tmx");

        /*111-113*/
        MapsKt.set(names, 111,"map/last01.tmx");
        // 113 is the highest key. Any index above it has no file here, and mapTypeOf returns ERROR
        // for it.
        MapsKt.set(names, 112,"map/last02.tmx");
        MapsKt.set(names, 113,"map/last03.tmx");

        this.mapNames = names;

        // IntMap.get gives null for a missing key, and throwNpe then raises a null-pointer
        // exception. Index 0, for example, stops construction here.
        String file = this.mapNames.get(mapIndex);
        if (file == null) {
            Intrinsics.throwNpe();
        }
        // The descriptor carries no loader parameters, so the map loads with the manager's
        // defaults.
        this.renderer = new OrthogonalTiledMapRenderer(
                new DelayedAsset<>(this.assets,
                        new AssetDescriptor<>(file, TiledMap.class, null)).getAsset());
        // Each renderer gets a fresh camera built with 540 and 960. loadMap repeats the same values,
        // so change both together.
        OrthographicCamera camera =
                new OrthographicCamera();
        // setToOrtho with y not flipped also centres the camera at 270, 480, so the view spans 0
        // to 540 across and 0 to 960 up in map units.
        camera.setToOrtho(false,
                540.0f,
                960.0f);
        // The camera is not kept, so this view stays fixed until the next loadMap.
        this.renderer.setView(camera);
    }

    /**
     * Always acts on whichever renderer loadMap or the constructor stored last.
     */
    public final void update() {
        // Nothing here moves the camera, so each call draws the same 540 by 960 region of the
        // current map.
        this.renderer.render();
    }

    /**
     * Ignores the index already shown and index 0, which has no file. Any other index replaces the
     * renderer even when the file is the same. Going from 21 to 23 rebuilds, although both name
     * gakko08b.
     */
    public final void loadMap(int mapIndex) {
        if (this.mapIndex == mapIndex || mapIndex == 0) {
            return;
        }
        // Stored before the resource is fetched. If anything below throws, mapIndex already names
        // the new map while renderer still holds the old one.
        this.mapIndex = mapIndex;
        // Both branches below assign this before the old renderer is touched, so a failed load
        // leaves the old renderer undisposed.
        OrthogonalTiledMapRenderer loaded;
        // When assets.isLoaded reports the file, the resource comes from assets.get. Otherwise it goes
        // through the same path the constructor uses.
        if (this.assets.isLoaded(this.mapNames.get(mapIndex))) {
            // This branch reuses the map already held by the manager, keyed by file name, instead
            // of building a new descriptor.
            TiledMap resource = this.assets.get(this.mapNames.get(mapIndex));
            if (resource == null) {
                Intrinsics.throwNpe();
            }
            loaded = new OrthogonalTiledMapRenderer(resource);
        } else {
            String file = this.mapNames.get(mapIndex);
            if (file == null) {
                Intrinsics.throwNpe();
            }
            loaded = new OrthogonalTiledMapRenderer(
                    new DelayedAsset<>(this.assets,
                            new AssetDescriptor<>(file, TiledMap.class, null)).getAsset());
        }

        // The renderer replaced here made its own batch, which nothing else releases.
        ((OrthogonalTiledMapRenderer) this.renderer).dispose();
        // The renderer is swapped only after the old one is disposed, so update never draws
        // through a disposed renderer.
        this.renderer = loaded;
        OrthographicCamera camera =
                new OrthographicCamera();
        camera.setToOrtho(false, 540.0f, 960.0f);
        this.renderer.setView(camera);
    }

    /**
     * This is a stateless holder for the range lookup; the public constructor takes an unused
     * marker argument.
     */
    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        /**
         * Each nested test negates a range check, so reaching a deeper level means the index
         * missed every earlier range. For example, 82 misses 1–13 up to 80–81, fails the != 82
         * test and gets STATION; 100 falls through to the 98–103 test and gets URAMITI.
         */
        public final MapType mapTypeOf(int mapIndex) {
            MapType type;
            // True means mapIndex is outside 1 to 13; the matching else at the end yields SANKAN.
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

            // Every path assigns type, so the result is never null.
            return type;
        }
    }
}
