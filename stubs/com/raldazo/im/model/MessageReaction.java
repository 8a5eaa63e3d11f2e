// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; a reaction added to or removed from a message.
package com.raldazo.im.model;

public class MessageReaction {
}
