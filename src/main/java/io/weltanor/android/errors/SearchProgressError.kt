/*
 * Error singleton with empty message and code, as DefaultError provides.
 */
package io.weltanor.android.errors

object SearchProgressError : DefaultError
