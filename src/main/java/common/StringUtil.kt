/*
 * Null and the empty string count as empty; a string of spaces does not.
 */
package common

object StringUtil {
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
