/*
 * Callback contract with four lifecycle hooks: prepare, resume, pause and release.
 */
package messaging;

public interface CacheListener {
    public void onPrepare();
    public void onResume();
    public void onPause();
    public void onRelease();
}
