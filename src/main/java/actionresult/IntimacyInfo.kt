/*
 * Wraps the response IntimacyInfo, written fully qualified because this class has the same simple
 * name.
 */
package actionresult

data class IntimacyInfo(
    val intimacyInfo: com.torletor.logic.http.response.user.IntimacyInfo?
) : UserActionResult()
