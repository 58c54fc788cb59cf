/*
 * Width and height of a view in pixels, as emitted by ViewSizeObservable.
 */
package android.weltanor.io.reactive

data class ViewSize(
        val width: Int,
        val height: Int
)
