/*
 * Marker module type bounding the module parameter of FragmentSubcomponentBuilder.
 */
package android.weltanor.io.dagger

@dagger.Module
interface SubcomponentModule
