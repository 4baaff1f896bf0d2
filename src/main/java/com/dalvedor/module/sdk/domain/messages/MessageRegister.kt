/*
 * Builds the two Gson instances that turn message envelopes and their polymorphic IMessage
 * payloads into JSON and back, and wraps them in helper functions. One shared
 * RuntimeTypeAdapterFactory reads the "messageType" field to choose the concrete IMessage class,
 * with MsgIgnore registered as the default subtype. The remote Gson drops any field named status
 * or sendStatus. The local Gson, which the repository uses for database storage, keeps them.
 */
package com.dalvedor.module.sdk.domain.messages

import android.text.TextUtils
import com.dalvedor.module.sdk.io.RuntimeTypeAdapterFactory
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * The anonymous TypeToken captures the full reified type, generics included, such as
 * MessageBody<IMessage>. Any exception during parsing yields null instead of being thrown, so bad
 * JSON and a JSON null look the same to callers.
 */
inline fun <reified T> parseFromJson(json: String): T? {
    return try {
        msgRemoteGson.fromJson(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Uses the remote Gson, so status and sendStatus fields are left out of the output.
 */
fun parseToJson(any: Any): String {
    return msgRemoteGson.toJson(any)
}

/**
 * Same as parseFromJson but with the local Gson, so status and sendStatus are read back too.
 */
inline fun <reified T> parseFromJsonLocal(json: String): T? {
    return try {
        msgLocalGson.fromJson(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}

fun parseToJsonLocal(any: Any): String {
    return msgLocalGson.toJson(any)
}


/**
 * Takes the class and label from the given instance, so the code comes from the message's own
 * messageType and not from a literal. The instance is used only for those two values, and the
 * factory is returned for chaining.
 */
fun RuntimeTypeAdapterFactory<IMessage>.addSubtype(message: IMessage): RuntimeTypeAdapterFactory<IMessage> {
    this.registerSubtype(message::class.java, message.messageType.toString())
    return this
}

/**
 * Each label is a messageType code written as a decimal string. A payload with messageType 1
 * becomes MsgText and one with 101 becomes MsgCMS. The registrations are not in numeric order, so
 * search the whole chain before reusing a code.
 */
private val messageAdapterFactory = RuntimeTypeAdapterFactory.of(IMessage::class.java, "messageType", true)
    .registerDefaultSubtype(MsgIgnore::class.java)
    .registerSubtype(MsgText::class.java, "1")
    .registerSubtype(MsgImage::class.java, "2")
    .registerSubtype(MsgLink::class.java, "3")
    .registerSubtype(MsgAudio::class.java, "4")
    .registerSubtype(MsgCMS::class.java, "101")
    .registerSubtype(MsgMultiCMS::class.java, "102")
    .registerSubtype(MsgDalvedorCoin::class.java, "103")
    .registerSubtype(MsgApplyOverdue::class.java, "104")
    .registerSubtype(MsgAddFriend::class.java, "105")
    .registerSubtype(MsgDeleteFriend::class.java, "106")
    .registerSubtype(MsgUniversityComment::class.java, "107")
    .registerSubtype(MsgAuthorApply::class.java, "108")
    .registerSubtype(MsgDistributeHouse::class.java, "109")
    .registerSubtype(MsgMicroExperience::class.java, "112")
    .registerSubtype(MsgAuthorMachine::class.java, "113")
    .registerSubtype(MsgMicroStatistic::class.java, "201")
    .registerSubtype(MsgMicroStatistics::class.java, "207")
    .registerSubtype(MsgMicroUpvote::class.java, "202")
    .registerSubtype(MsgMicroEntrust::class.java, "203")
    .registerSubtype(MsgOrderHouse::class.java, "204")
    .registerSubtype(MsgMicroLuckDraw::class.java, "205")
    .registerSubtype(MsgMicroFeedback::class.java, "206")
    .registerSubtype(MsgApproval::class.java, "110")
    .registerSubtype(MsgPassRejectApproval::class.java, "111")
    .registerSubtype(LiveStartMessage::class.java, "114")
    .registerSubtype(MsgDealReport::class.java, "9000")
    .registerSubtype(MsgContractTaskComplete::class.java, "116")
    .registerSubtype(MsgVrOrder::class.java, "117")
    .registerSubtype(MsgQuestionnaire::class.java, "118")
    .registerSubtype(MsgReminder::class.java, "119")
    .registerSubtype(MsgAttendanceGroup::class.java, "300")
    .registerSubtype(MsgAttendanceRecord::class.java, "301")
    .registerSubtype(MsgAttendanceMiss::class.java, "302")
    .registerSubtype(MsgAttendanceStatistic::class.java, "303")
    .registerSubtype(MsgModifyHousePrice::class.java, "120")
    .registerSubtype(MsgModifyHouseState::class.java, "121")
    .registerSubtype(MsgModifyCustomerState::class.java, "122")
    .registerSubtype(MsgCommonJump::class.java, "180")
    .registerSubtype(MsgCommonJumpH5::class.java, "181")
    .registerSubtype(MsgCommon::class.java, "182")
    .registerSubtype(MsgCollegeTicket::class.java, "130")
    .registerSubtype(MsgAgentApplySuccess::class.java, "131")
    .registerSubtype(MsgAgentApply::class.java, "132")
    .registerSubtype(MsgAgentApplyFail::class.java, "133")
    .registerSubtype(MsgCommunity::class.java, "126")
    .addSubtype(MsgReportMark())
    .addSubtype(MsgContractSign())
    .addSubtype(MsgContractTaskChange())
    .addSubtype(MsgContractTaskDate())
    .addSubtype(MsgContractTaskOverDate())
    .addSubtype(MsgForceLogout())
    .addSubtype(MsgChangeSetting())
    .addSubtype(MsgBusinessOperation())

val msgRemoteGson: Gson = GsonBuilder().registerTypeAdapterFactory(messageAdapterFactory)
    .setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        // Excludes fields by name alone, in every class, so a field named status or sendStatus in
        // any envelope or payload is neither written nor read by this Gson.
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            val b: Boolean = TextUtils.equals(f.name, "status") || TextUtils.equals(f.name, "sendStatus")
            return b
        }
    }).create()

/**
 * Registers the same factory with no exclusion strategy, so local JSON keeps every field.
 */
val msgLocalGson: Gson = GsonBuilder().registerTypeAdapterFactory(messageAdapterFactory).create()
