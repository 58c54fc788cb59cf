/*
 * Marker type bounding what FragmentSubcomponentBuilder builds; it declares no members.
 */
package android.weltanor.io.dagger

interface FragmentSubcomponent
