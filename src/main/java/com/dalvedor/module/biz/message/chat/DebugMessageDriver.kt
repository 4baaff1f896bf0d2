/*
 * Runs the SQL text carried in a debug database message against the local database and packs the
 * outcome into a DebugMsgResponse. The statement's first word picks the path. SELECT fills in
 * column names and up to 25 rows, with each value turned into a string. INSERT, DELETE and UPDATE
 * are executed with no result data, and any other statement is ignored. If the statement throws,
 * its message goes into sqlError and the partly filled response is still returned.
 */
package com.dalvedor.module.biz.message.chat

import android.database.Cursor

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.messages.DebugDatabaseMessage
import com.dalvedor.module.sdk.domain.messages.DebugMsgResponse
import com.dalvedor.module.sdk.domain.messages.MessageBody

import java.util.Locale
import java.util.UUID

/**
 * 执行调试消息中的SQL语句, 并返回查询结果或错误信息
 */
internal class DebugMessageDriver {

    companion object {

        /**
         * 5120 bytes. Blobs longer than this are shown as UNKNOWN_BLOB_LABEL instead of their
         * content.
         */
        private const val MAX_BLOB_LENGTH = 10 * 512 // 最大支持5KB的二进制
        private const val UNKNOWN_BLOB_LABEL = "{blob}"
        /**
         * Row cap for SELECT results handed to flattenRows; rows past it are never read from the
         * cursor.
         */
        private const val MAX_EXECUTE_RESULTS = 25

        fun dealDebugDatabaseMessage(msg: MessageBody<DebugDatabaseMessage>): DebugMsgResponse {
            // The body must be present, because a null body throws here, before any error capture
            // begins.
            val sql = msg.body!!.sql
            val response = DebugMsgResponse()
            // 其他错误被忽略, 仍返回当前结果
            runCatching {
                try {
                    // Example: "  select * from t" trims to "select", uppercases to SELECT and
                    // takes the query branch, so keywords match in any case.
                    when (getFirstWord(sql).uppercase(Locale.CHINA)) {
                        "SELECT" -> {
                            val cursor: Cursor = SQLiteManager.rawQuery(sql)
                            try {
                                response.columnNames = cursor.columnNames.toList()
                                response.values = flattenRows(cursor, MAX_EXECUTE_RESULTS)
                            } finally {
                                // Closed in finally so the cursor is released even when reading
                                // the rows throws.
                                cursor.close()
                            }
                        }
                        "INSERT", "DELETE", "UPDATE" -> {
                            SQLiteManager.execSQL(sql)
                        }
                        else -> {
                            /* UNSUPPORT */
                        }
                    }
                } catch (e: Exception) {
                    // A failing statement leaves columnNames and values unset and reports only the
                    // message, or an empty string when the exception has none.
                    response.sqlError = e.message ?: ""
                }
            }
            return response
        }

        private fun getFirstWord(sql: String): String {
            val trimmed = sql.trim()
            val firstSpaceIndex = trimmed.indexOf(' ')
            // With no space the whole trimmed text is the first word, so "VACUUM" yields VACUUM.
            // Empty input yields an empty string, which falls to the ignored branch.
            return if (firstSpaceIndex >= 0) trimmed.substring(0, firstSpaceIndex) else trimmed
        }

        private fun flattenRows(cursor: Cursor, maxRows: Int): ArrayList<ArrayList<String>> {
            val rows = ArrayList<ArrayList<String>>()
            val columnCount = cursor.columnCount

            var rowCount = 0
            // Checking the cap before moveToNext keeps the cursor from advancing past the last
            // returned row.
            while (rowCount < maxRows && cursor.moveToNext()) {
                val row = ArrayList<String>()
                for (columnIndex in 0 until columnCount) {
                    when (cursor.getType(columnIndex)) {
                        // SQL NULL becomes the text "null", so a row (1, 2.5, NULL) flattens to
                        // ["1", "2.5", "null"].
                        Cursor.FIELD_TYPE_NULL -> row.add("null")
                        Cursor.FIELD_TYPE_INTEGER -> row.add(cursor.getLong(columnIndex).toString())
                        Cursor.FIELD_TYPE_FLOAT -> row.add(cursor.getDouble(columnIndex).toString())
                        Cursor.FIELD_TYPE_BLOB -> {
                            val blob = cursor.getBlob(columnIndex)
                            row.add(blobToString(blob))
                        }
                        else -> row.add(cursor.getString(columnIndex))
                    }
                }
                rows.add(row)
                rowCount++
            }
            return rows
        }

        private fun blobToString(blob: ByteArray): String {
            return when {
                blob.size <= MAX_BLOB_LENGTH -> {
                    // Small all-ASCII blobs are shown as text. Others become a name-based UUID
                    // computed from the bytes, a 36-character fingerprint where equal blobs give
                    // equal strings.
                    if (fastIsAscii(blob)) String(blob, Charsets.US_ASCII)
                    else UUID.nameUUIDFromBytes(blob).toString()
                }
                else -> UNKNOWN_BLOB_LABEL
            }
        }

        private fun fastIsAscii(blob: ByteArray): Boolean {
            for (value in blob)
                // A byte with its high bit set is a negative Byte and lies outside ASCII. An empty
                // blob counts as ASCII and shows as an empty string.
                if (value.toInt() and 0x80 != 0) return false
            return true
        }
    }
}
