package jp.solsavia.celeritasextra.client;

import java.io.File;

import jp.solsavia.celeritasextra.client.gui.CeleritasExtraGameOptions;

/** The client mod's options holder. */
public final class CeleritasExtraClientMod {

    /**
     * Loaded once and shared; field changes, as the tests make, reach every later caller.
     */
    private static CeleritasExtraGameOptions options;

    private CeleritasExtraClientMod() {}

    /** The options, loaded on first use from config/celeritas-extra-options.json in the game directory. */
    public static CeleritasExtraGameOptions options() {
        if (options == null) {
            // Relative path, resolved against the working directory.
            options = CeleritasExtraGameOptions.load(new File("config/celeritas-extra-options.json"));
        }
        return options;
    }
}
