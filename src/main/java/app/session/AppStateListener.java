package app.session;

/**
 * app当前前后台状态监听
 */
public interface AppStateListener {

    /**
     * 前后台状态变化时回调
     *
     * @param foreground true 前台状态，反之为后台
     */
    void onForegroundChanged(boolean foreground);
}
