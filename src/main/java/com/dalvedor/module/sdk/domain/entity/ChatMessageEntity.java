/*
 * Holds one chat message row as plain public fields with matching getters and setters, filled
 * either through the nine-argument constructor or field by field. ChatMessageEntityDao reads and
 * writes these fields by position and stores from and to under the columns userFrom and userTo.
 */
package com.dalvedor.module.sdk.domain.entity;

public class ChatMessageEntity extends BaseEntity {

    /**
     * The message key, which the DAO uses as the string primary key and never derives from the
     * insert row id, so it has to be set before saving.
     */
    public String id;
    public String from;
    public String to;
    public String ope;
    public String body;
    public long timestamp;
    public int type;
    public String preview;
    public String searchContent;

    /**
     * Arguments follow the DAO's column order, which readEntity relies on when it passes cursor
     * values positionally.
     */
    public ChatMessageEntity(String id, String from, String to, String ope, String body, long timestamp, int type, String preview, String searchContent) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.ope = ope;
        this.body = body;
        this.timestamp = timestamp;
        this.type = type;
        this.preview = preview;
        this.searchContent = searchContent;
    }

    /**
     * Leaves every string null and timestamp and type at zero; hasKey then reports no key because
     * id is null.
     */
    public ChatMessageEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getOpe() {
        return ope;
    }

    public void setOpe(String ope) {
        this.ope = ope;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
