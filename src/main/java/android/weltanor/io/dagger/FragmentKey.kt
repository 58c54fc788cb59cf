/*
 * Map-key annotation that lets Dagger multibindings key entries by fragment class. It is retained
 * at runtime.
 */
package android.weltanor.io.dagger

import androidx.fragment.app.Fragment
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentKey(val value: KClass<out Fragment>)
