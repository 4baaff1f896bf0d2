/*
 * Maps java.util.UUID entity properties to 16-byte arrays for greenDAO storage and back. Reading
 * delegates to UUIDs.convertBytesToUUID, while writing gets a hex string from UUIDs, strips every
 * X and apostrophe, and parses the rest one pair at a time.
 */
package com.dalvedor.module.sdk.db;

import com.dalvedor.base.uuid.UUIDs;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UUID2BytesConverter implements PropertyConverter<java.util.UUID, byte[]> {

    /**
     * 将数据库中的字节数组转换为UUID
     *
     * @param databaseValue 字节数组
     * @return UUID
     */
    @Override
    public java.util.UUID convertToEntityProperty(byte[] databaseValue) {
        return UUIDs.convertBytesToUUID(databaseValue);
    }

    /**
     * 将UUID转换为16字节的字节数组
     *
     * @param entityProperty 要转换的UUID
     * @return 字节数组
     */
    @Override
    public byte[] convertToDatabaseValue(java.util.UUID entityProperty) {
        String str = UUIDs.convertUUIDToHexString(entityProperty);
        str = str.replace("X", "");
        str = str.replace("'", "");
        byte[] des = new byte[16];
        // Each two-character pair fills one byte, so "0a1b" puts the "0a" byte in des[0] and the
        // "1b" byte in des[1]; 32 hex digits fill all 16 slots.
        for (int i = 0; i < str.length(); i += 2) {
            des[i / 2] = UUIDs.convertHexStringToByte(str.substring(i, i + 2));
        }
        return des;
    }
}
