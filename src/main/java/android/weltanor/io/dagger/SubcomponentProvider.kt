/*
 * Returns the subcomponent builder registered for the given fragment class.
 */
package android.weltanor.io.dagger

import androidx.fragment.app.Fragment

interface SubcomponentProvider {

    fun provideSubcomponentBuilder(fragment: Class<out Fragment>): FragmentSubcomponentBuilder<*, *>
}
