/*
 * Holds the details of one mail message as immutable data: its sender, recipients, copied users,
 * attachments, body, title, tag and earlier messages, with a nested type for the elements of each
 * list. Each nested type implements Serializable because Java serialization of the outer object
 * needs every element in its lists to be serializable too.
 */
package com.dalvedor.module.sdk.domain.model

import java.io.Serializable
import java.util.ArrayList

/**
 * addresseeList and attachments are declared as mutable ArrayList, whereas ccList and
 * originalMessages are read-only List, so only the first two can be modified through this type.
 */
data class EmailDetailModel(val addresseeList: ArrayList<AddresseeBean>,
                            val attachments: ArrayList<AttachmentBean>,
                            val ccList: List<CcBean>,
                            val ccUserNameList: String,
                            val createTime: String,
                            val fromPKUser: String,
                            val fromUserName: String,
                            val isCc: Boolean,
                            val isHaveAttachments: Boolean,
                            val messageBody: String,
                            val messageTitle: String,
                            val oaMessageID: Int,
                            val originalMessages: List<OriginalMessageBean>,
                            val tag: String,
                            val tagID: Int,
                            val toUserNameList: String) : Serializable {

    data class AddresseeBean(val pkUser: String,
                             val userName: String) : Serializable


    data class AttachmentBean(val attachmentExtensions: String,
                              val attachmentName: String,
                              val attachmentSize: String,
                              val attachmentURL: String) : Serializable

    data class CcBean(val pKUser: String,
                      val userName: String) : Serializable

    data class OriginalMessageBean(val createTime: String,
                                   val fromUserName: String,
                                   val messageBody: String,
                                   val messageTitle: String,
                                   val toUserNameList: String) : Serializable

}
