/*
 * Carries group-change payloads for the event bus. Each nested event holds a group id and a member
 * name, set in the constructor and read only through getters.
 */
package com.alrezo.eventbus;

/** What EMService posts on the EventBus when the EaseMob client reports a change in a group. */
public class EMGroupChangeListenerEvent {

    /** A member joined the group; a live room reloads its members when the group is its own. */
    public static class OnMemberJoinedEvent {
        private final String groupId;
        private final String member;

        public OnMemberJoinedEvent(String groupId, String member) {
            this.groupId = groupId;
            this.member = member;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getMember() {
            return member;
        }
    }
}
