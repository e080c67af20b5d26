package com.selrodor.cuetv.broadcast.utils

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.StandardCharsets

object CUEBroadcastUtils {
    /**
     * A broadcast message is the trigger's text in UTF-8, as ReceiverCallback sends it. Returns
     * null for an empty message or one that is not UTF-8.
     */
    fun parseMessage(message: ByteArray): String? {
        return try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(message)).toString().ifEmpty { null }
        } catch (e: CharacterCodingException) {
            null
        }
    }
}
