/*
 * Generic builder: module() takes the fragment's SubcomponentModule, and build() returns the
 * subcomponent.
 */
package android.weltanor.io.dagger

interface FragmentSubcomponentBuilder<M : SubcomponentModule, out S : FragmentSubcomponent> {

    fun module(module: M)

    fun build(): S
}
