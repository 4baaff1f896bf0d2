/*
 * Holds one user's saved share emoji as a plain record: the ID the AddEmoji call returns, the
 * owning user's UUID, the image path and a creation time kept as text. The presenter fills in the
 * ID and the uploaded path before the record is written to the local database.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.entities;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.UUID;

public class PersonalShareEmojiEntity extends BaseEntity{
    /**
     * Stays null until the AddEmoji response is copied in. DeleteEmoji later sends it back as a
     * string.
     */
    private Long EmojiID;
    private UUID PKUser;
    /**
     * Holds a local file path before upload. It is replaced by the uploaded path before the record
     * is stored.
     */
    private String ImagePath;
    private String CreateTime;

    public PersonalShareEmojiEntity(Long emojiID, UUID PKUser, String imagePath, String createTime) {
        EmojiID = emojiID;
        this.PKUser = PKUser;
        ImagePath = imagePath;
        CreateTime = createTime;
    }

    public PersonalShareEmojiEntity() {
    }

    public Long getEmojiID() {
        return EmojiID;
    }

    public void setEmojiID(Long emojiID) {
        EmojiID = emojiID;
    }

    public UUID getPKUser() {
        return PKUser;
    }

    public void setPKUser(UUID PKUser) {
        this.PKUser = PKUser;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
