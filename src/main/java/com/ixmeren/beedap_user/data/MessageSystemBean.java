package com.ixmeren.beedap_user.data;

import java.util.List;

/**
 * One page of system messages.
 */
public class MessageSystemBean {
    private List<Message> list;

    public List<Message> getList() {
        return list;
    }

    /**
     * One message. publishDatetime is in milliseconds, as TimeUtil reads it.
     */
    public static class Message {
        private String title;
        private String content;
        private long publishDatetime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getPublishDatetime() {
            return publishDatetime;
        }
    }
}
