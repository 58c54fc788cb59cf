/*
 * Marker IOException subtype with no message, cause or members of its own.
 */
package io.weltanor.android.user

import java.io.IOException
import java.io.Serializable

class UnauthorizedServerException: IOException(), Serializable
