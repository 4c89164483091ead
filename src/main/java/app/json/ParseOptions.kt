package app.json

import java.util.regex.Pattern

/**
 * The type/subtype pattern of a media type such as application/json.
 */
object ParseOptions {
    val pattern: Pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")
}
