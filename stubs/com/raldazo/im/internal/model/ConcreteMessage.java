// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the message object that the managers create and hand out.
package com.raldazo.im.internal.model;

import com.raldazo.im.model.Message;

public class ConcreteMessage extends Message {
}
