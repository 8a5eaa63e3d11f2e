package easeui.domain;

/**
 * One emoji of the chat: its picture and the text code ("[001]") that stands for it in a message.
 */
public class EaseEmojicon {
    public enum Type {
        NORMAL
    }

    private final int icon;
    private final String emojiText;
    private final Type type;

    /**
     * All fields are final, so an emoji does not change after it is built.
     */
    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
