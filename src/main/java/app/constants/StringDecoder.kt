/*
 * Every caller gets data back exactly as passed; the key plays no part.
 */
package app.constants

/** Hands every hidden string back as given: nothing is decoded. */
object StringDecoder {
    @JvmStatic
    fun decode(data: String, key: String): String = data
}
