/*
 * Part of the NetEase IM SDK stand-in (see NIMClient): the in-memory message store behind
 * MsgService, which the UIKit stand-in's chat and recent-contacts screens use too. Messages are
 * kept per conversation (the other side's account) for as long as the process runs.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemoryMsgService implements MsgService {

    private static final MemoryMsgService INSTANCE = new MemoryMsgService();

    private final Map<String, List<Message>> sessions = new LinkedHashMap<>();

    public static MemoryMsgService get() {
        return INSTANCE;
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int unread = 0;
        for (List<Message> messages : sessions.values()) {
            for (Message m : messages) {
                if (!m.read) {
                    unread++;
                }
            }
        }
        return unread;
    }

    /** Keeps a text this device sends to {@code account}, and hands it back. */
    public synchronized Message send(String account, String text) {
        Message message = new Message(account, MsgDirectionEnum.Out, text, System.currentTimeMillis());
        List<Message> messages = sessions.remove(account);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
        sessions.put(account, messages); // the latest conversation goes last
        return message;
    }

    /** The conversation with {@code account}, oldest first; reading it marks it read. */
    public synchronized List<IMMessage> messages(String account) {
        List<IMMessage> list = new ArrayList<>();
        List<Message> messages = sessions.get(account);
        if (messages != null) {
            for (Message m : messages) {
                m.read = true;
                list.add(m);
            }
        }
        return list;
    }

    /** One entry per conversation, the latest first. */
    public synchronized List<Recent> recentContacts() {
        List<Recent> list = new ArrayList<>();
        for (Map.Entry<String, List<Message>> e : sessions.entrySet()) {
            int unread = 0;
            for (Message m : e.getValue()) {
                if (!m.read) {
                    unread++;
                }
            }
            Message last = e.getValue().get(e.getValue().size() - 1);
            list.add(0, new Recent(e.getKey(), last.text, last.time, unread));
        }
        return list;
    }

    public synchronized void clear() {
        sessions.clear();
    }

    public static class Message implements IMMessage {
        private final String sessionId;
        private final MsgDirectionEnum direct;
        public final String text;
        public final long time;
        private boolean read;

        Message(String sessionId, MsgDirectionEnum direct, String text, long time) {
            this.sessionId = sessionId;
            this.direct = direct;
            this.text = text;
            this.time = time;
            this.read = direct == MsgDirectionEnum.Out;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }
    }

    public static class Recent implements RecentContact {
        private final String contactId;
        public final String lastText;
        public final long time;
        public final int unread;

        Recent(String contactId, String lastText, long time, int unread) {
            this.contactId = contactId;
            this.lastText = lastText;
            this.time = time;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return contactId;
        }
    }
}
