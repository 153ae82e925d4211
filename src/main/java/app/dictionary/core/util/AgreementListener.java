package app.dictionary.core.util;

/**
 * Called once the notice is answered, to go on with the start.
 */
public interface AgreementListener {
    void onAgreed();
}
