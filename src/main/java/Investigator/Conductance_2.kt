package Investigator

/**
 * The hosts the app talks to. One setting points all of them at another server (the stand-in
 * server on this machine): the system property `whisper.server.url`, e.g. `http://127.0.0.1:8080`.
 * Without it they are the production placeholders.
 */
object Conductance_2 {
    const val SERVER_URL_PROPERTY = "whisper.server.url"

    private fun host(placeholder: String): String =
        System.getProperty(SERVER_URL_PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: placeholder

    /** The base modules' business host (BaseConfig.businessHost). */
    fun Superdiplomacy(): String = host("https://biz.whisper-chat.example")

    /** The common host: visitor login, purchase verification, the review check. */
    fun Pestilentialness(): String = host("https://common.whisper-chat.example")

    /** The app's API host: the Retrofit business calls and the chat stream. */
    fun Conductance(): String = host("https://api.whisper-chat.example")

    /** The review check's host (ReviewStatusChecker). */
    fun reviewCheckHost(): String = host("https://api.service.example")
}
