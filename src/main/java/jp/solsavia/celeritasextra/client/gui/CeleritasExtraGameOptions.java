package jp.solsavia.celeritasextra.client.gui;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import com.google.gson.Gson;

/** The mod's options. */
public class CeleritasExtraGameOptions {

    /**
     * Kept when the JSON lacks this key, since Gson builds the object with the no-argument
     * constructor.
     */
    public LeafCullingSettings leafCullingSettings = new LeafCullingSettings();

    public static class LeafCullingSettings {

        /** Random rejection in percent; 0 is off. */
        public int randomRejection;

        /** The random rejection as a chance in [0, 1]. */
        public float getEffectiveRandomRejection() {
            // 30 gives 0.3f.
            return randomRejection / 100.0f;
        }
    }

    /** Reads the options from a JSON file; a missing or empty file gives the defaults. */
    public static CeleritasExtraGameOptions load(File file) {
        // A missing file's FileNotFoundException lands in the catch.
        try (Reader reader = new FileReader(file)) {
            // Empty input gives null; malformed JSON throws a JsonSyntaxException, which is not
            // caught here.
            CeleritasExtraGameOptions options = new Gson().fromJson(reader, CeleritasExtraGameOptions.class);
            if (options != null) {
                return options;
            }
        } catch (IOException e) {
            // No file: the defaults.
        }
        return new CeleritasExtraGameOptions();
    }
}
