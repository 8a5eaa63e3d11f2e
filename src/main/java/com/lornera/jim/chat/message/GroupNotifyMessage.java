/*
 * Message content for a group notice, encoded as UTF-8 JSON: the type as its enum ordinal, the
 * operator and the members as {user_id, nickname, avatar} objects, and an optional name. decode
 * reverses this, and description turns the fields into one line of text. Absent fields are left
 * out on encode and read back as null, and an out-of-range type becomes OTHER. The notice is saved
 * to the conversation and shows a fixed label in the list.
 */
package com.lornera.jim.chat.message;

import android.util.Log;

import com.raldazo.im.model.MessageContent;
import com.raldazo.im.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group notice: who (operator) did what (type) to whom (members), or the new group name for a
 * rename; stored under the content type "jgd:grpntf".
 */
public class GroupNotifyMessage extends MessageContent {
    public static final String ACTION = "jgd:grpntf";

    /**
     * The JSON stores ordinal(), so the order of these constants is the wire format: reordering or
     * inserting one changes what every stored notice decodes to. RENAME, for example, is 3.
     */
    public enum GroupNotifyType {
        OTHER,
        ADD_MEMBER,
        REMOVE_MEMBER,
        RENAME,
        CHANGE_OWNER,
        JOIN
    }

    private static final String TYPE = "type";
    private static final String OPERATOR = "operator";
    private static final String MEMBERS = "members";
    private static final String NAME = "name";
    private static final String USER_ID = "user_id";
    private static final String NICKNAME = "nickname";
    private static final String AVATAR = "avatar";

    /**
     * OTHER is the default and the one type whose description is empty.
     */
    private GroupNotifyType mType = GroupNotifyType.OTHER;
    private UserInfo mOperator;
    private List<UserInfo> mMembers;
    private String mName;

    public GroupNotifyMessage() {
        mContentType = ACTION;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put(TYPE, mType.ordinal());
            if (mOperator != null) {
                json.put(OPERATOR, userToJson(mOperator));
            }
            if (mMembers != null) {
                JSONArray members = new JSONArray();
                for (UserInfo member : mMembers) {
                    members.put(userToJson(member));
                }
                json.put(MEMBERS, members);
            }
            if (mName != null) {
                json.put(NAME, mName);
            }
        } catch (JSONException e) {
            Log.e("GroupNotifyMessage", "encode JSONException " + e.getMessage());
        }
        // If one put throws, the fields added before it are still encoded.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void decode(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        // The JSONObject is parsed before any field is assigned, so bytes that are not JSON leave
        // the message unchanged.
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // optInt gives 0 for a missing type, which maps to OTHER; values such as 7 or -1 fall
            // outside the range and also become OTHER.
            int type = json.optInt(TYPE);
            GroupNotifyType[] types = GroupNotifyType.values();
            mType = type >= 0 && type < types.length ? types[type] : GroupNotifyType.OTHER;
            JSONObject operator = json.optJSONObject(OPERATOR);
            mOperator = operator == null ? null : userFromJson(operator);
            // Without a members array, mMembers keeps its earlier value rather than becoming null;
            // array entries that are not objects are skipped.
            JSONArray members = json.optJSONArray(MEMBERS);
            if (members != null) {
                mMembers = new ArrayList<>();
                for (int i = 0; i < members.length(); i++) {
                    JSONObject member = members.optJSONObject(i);
                    if (member != null) {
                        mMembers.add(userFromJson(member));
                    }
                }
            }
            // A missing name reads back as null, as encode leaves it out when null.
            mName = json.optString(NAME, null);
        } catch (JSONException e) {
            Log.e("GroupNotifyMessage", "decode JSONException " + e.getMessage());
        }
    }

    @Override
    public int getFlags() {
        return MessageFlag.IS_SAVE.getValue();
    }

    @Override
    public String conversationDigest() {
        return "[群通知]";
    }

    /**
     * Notice text for an ordinary group, e.g. "A 邀请 B、C 加入群聊".
     */
    public String description() {
        // A null operator or member becomes an empty name, so the sentence still forms.
        String operator = displayName(mOperator);
        StringBuilder members = new StringBuilder();
        if (mMembers != null) {
            for (UserInfo member : mMembers) {
                // Names are joined by 、 with nothing before the first; for example, members B and
                // C give "B、C".
                if (members.length() > 0) {
                    members.append("、");
                }
                members.append(displayName(member));
            }
        }
        switch (mType) {
            case ADD_MEMBER:
                return operator + " 邀请 " + members + " 加入群聊";
            case REMOVE_MEMBER:
                return operator + " 将 " + members + " 移出群聊";
            case RENAME:
                return operator + " 修改群名称为 " + (mName == null ? "" : mName);
            // The new owner is taken from the members, not from the operator.
            case CHANGE_OWNER:
                return members + " 已成为新群主";
            case JOIN:
                return operator + " 加入群聊";
            default:
                return "";
        }
    }

    public GroupNotifyType getType() {
        return mType;
    }

    public UserInfo getOperator() {
        return mOperator;
    }

    public List<UserInfo> getMembers() {
        return mMembers;
    }

    public String getName() {
        return mName;
    }

    /**
     * Uses the user name, falls back to the user id when the name is null or empty, and gives ""
     * when both are missing.
     */
    private static String displayName(UserInfo user) {
        if (user == null) {
            return "";
        }
        String name = user.getUserName();
        return name == null || name.isEmpty() ? (user.getUserId() == null ? "" : user.getUserId()) : name;
    }

    /**
     * org.json's put with a null value removes the key, so a null id, name or portrait is left out
     * and read back as null by userFromJson.
     */
    private static JSONObject userToJson(UserInfo user) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(USER_ID, user.getUserId());
        json.put(NICKNAME, user.getUserName());
        json.put(AVATAR, user.getPortrait());
        return json;
    }

    private static UserInfo userFromJson(JSONObject json) {
        UserInfo user = new UserInfo();
        user.setUserId(json.optString(USER_ID, null));
        user.setUserName(json.optString(NICKNAME, null));
        user.setPortrait(json.optString(AVATAR, null));
        return user;
    }
}
