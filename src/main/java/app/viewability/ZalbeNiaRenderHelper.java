package app.viewability;

/**
 * Something held until it is released once: DnsCacheCheck case 1 releases the one that
 * AppContainer.sessionRef points at.
 */
public interface ZalbeNiaRenderHelper {
    void release();
}
