package app.session.event;

/**
 * 默认广告会话
 */
public final class DefaultAdSession extends AdSessionBase {

}
