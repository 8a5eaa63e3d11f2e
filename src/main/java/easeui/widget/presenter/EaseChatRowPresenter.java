package easeui.widget.presenter;

/**
 * The presenter of a custom chat row that a row provider may hand the message list; the order chat's
 * provider hands none.
 */
public abstract class EaseChatRowPresenter {
}
