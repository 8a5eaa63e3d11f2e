package easeui;

/**
 * The chat layer's keys and codes: the kind of an order chat (what its header shows and what a tapped
 * bubble opens) and the argument keys of the order chat's header.
 */
public class EaseConstant {
    /**
     * 0 marks an unknown kind. The values are passed as ints under the CHAT_KIND key, so keep them
     * unchanged.
     */
    public static final int CHAT_KIND_UNKNOW = 0;
    public static final int CHAT_KIND_GOODS = 1;
    public static final int CHAT_KIND_ORDER = 2;
    public static final int CHAT_KIND_SHOUHOU = 3;
    public static final int CHAT_KIND_SHOPDETAIL = 4;

    public static final String CHAT_KIND = "CHAT_KIND";
    public static final String ISBUYER = "ISBUYER";
    public static final String ORDERCHATMODEL = "ORDERCHATMODEL";
}
