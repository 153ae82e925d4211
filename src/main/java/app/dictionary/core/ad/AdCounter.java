package app.dictionary.core.ad;

public class AdCounter {
    // Reward videos started since the last reset.
    public static int count;
}
