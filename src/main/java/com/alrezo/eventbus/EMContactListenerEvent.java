package com.alrezo.eventbus;

/** What EMService posts on the EventBus when the EaseMob client reports a contact added or deleted. */
public class EMContactListenerEvent {

    /**
     * Carries only the added contact's user name, kept as the client reported it.
     */
    public static class OnContactAddedEvent {
        private final String userName;

        public OnContactAddedEvent(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Carries only the deleted contact's user name.
     */
    public static class OnContactDeletedEvent {
        private final String userName;

        public OnContactDeletedEvent(String userName) {
            this.userName = userName;
        }
    }
}
