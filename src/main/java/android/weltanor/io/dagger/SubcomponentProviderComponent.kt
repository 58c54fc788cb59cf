/*
 * Exposes the map from fragment class to a Provider that hands out that fragment's subcomponent
 * builder on demand.
 */
package android.weltanor.io.dagger

import androidx.fragment.app.Fragment
import javax.inject.Provider

interface SubcomponentProviderComponent {

    fun getSubcomponentMap(): Map<Class<out Fragment>, Provider<FragmentSubcomponentBuilder<*, *>>>
}
