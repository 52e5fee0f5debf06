package connection

import okhttp3.ConnectionSpec

/** The connection specs of the app's HTTP clients: modern TLS, and plain HTTP where a URL asks for it. */
@JvmField
val DEFAULT_CONNECTION_SPECS: List<ConnectionSpec> = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
